/*
 * Integer id constants for drawable resources, holding no logic and nothing to compute.
 */
package app.player.core;

/**
 * Drawable resource ids.
 */
public final class Drawables {
  public static final int firstResId = 0x7f080072;

  public static final int secondResId = 0x7f080073;

  public static final int thirdResId = 0x7f080075;

  public static final int fourthResId = 0x7f080076;

}
