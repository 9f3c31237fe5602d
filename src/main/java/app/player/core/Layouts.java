/*
 * Integer id constants for layout resources, holding no logic and nothing to compute.
 */
package app.player.core;

/**
 * Layout resource ids.
 */
public final class Layouts {
  public static final int firstResId = 0x7f0d00b3;

  public static final int secondResId = 0x7f0d00b4;

  public static final int thirdResId = 0x7f0d00b5;

  public static final int fourthResId = 0x7f0d00b6;

}
