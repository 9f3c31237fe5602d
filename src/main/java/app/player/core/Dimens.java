/*
 * Integer id constants for dimension resources, holding no logic.
 */
package app.player.core;

/**
 * Dimension resource ids.
 */
public final class Dimens {
  public static final int firstResId = 0x7f07034b;

  public static final int secondResId = 0x7f07034c;

}
