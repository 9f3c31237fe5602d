package app.player.core;

/**
 * String resource ids.
 */
public final class Strings {
  /**
   * A fixed integer id; changing it makes lookups resolve to another resource.
   */
  public static final int resId = 0x7f130073;
}
