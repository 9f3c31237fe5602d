/*
 * Lookup table indexed by PlayerState ordinal that gives case numbers 1 to 3 for ENDED, PAUSED and
 * PLAYING.
 */
package app.player.switchmap;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;

public final class PlayerStateSwitchMap {
  /**
   * Sized to the enum's count so any ordinal is in range; unlisted states read 0.
   */
  public static final int[] playerStateCases = new int[PlayerState.values().length];

  static {
    playerStateCases[PlayerState.ENDED.ordinal()] = 1;
    playerStateCases[PlayerState.PAUSED.ordinal()] = 2;
    playerStateCases[PlayerState.PLAYING.ordinal()] = 3;
  }
}
