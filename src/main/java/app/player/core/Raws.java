package app.player.core;

/**
 * Raw resource ids.
 */
public final class Raws {
  /**
   * A fixed integer id; changing it makes lookups resolve to another resource.
   */
  public static final int resId = 0x7f120000;
}
