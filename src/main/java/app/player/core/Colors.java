package app.player.core;

/**
 * Color resource ids.
 */
public final class Colors {
  /**
   * A fixed integer id; changing it makes lookups resolve to another resource.
   */
  public static final int resId = 0x7f060023;
}
