/*
 * Holds two lookup tables indexed by PlayerState ordinal, filled once in the static block. The
 * first numbers ENDED, PAUSED, PLAYING and UNSTARTED 1 to 4. The second numbers seven states 1 to
 * 7 in a different order, so PLAYING is 3 in the first but 1 in the second.
 */
package app.player.mapping.ext;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;

public final class PlayerStateMappingExt {
  public static final int[] playerStateCases = new int[PlayerState.values().length];
  public static final int[] allPlayerStateCases;

  static {
    playerStateCases[PlayerState.ENDED.ordinal()] = 1;
    playerStateCases[PlayerState.PAUSED.ordinal()] = 2;
    playerStateCases[PlayerState.PLAYING.ordinal()] = 3;
    playerStateCases[PlayerState.UNSTARTED.ordinal()] = 4;
    // Allocated here rather than at declaration; states not assigned below still read 0.
    allPlayerStateCases = new int[PlayerState.values().length];
    allPlayerStateCases[PlayerState.PLAYING.ordinal()] = 1;
    allPlayerStateCases[PlayerState.PAUSED.ordinal()] = 2;
    allPlayerStateCases[PlayerState.VIDEO_CUED.ordinal()] = 3;
    allPlayerStateCases[PlayerState.BUFFERING.ordinal()] = 4;
    allPlayerStateCases[PlayerState.UNSTARTED.ordinal()] = 5;
    allPlayerStateCases[PlayerState.UNKNOWN.ordinal()] = 6;
    allPlayerStateCases[PlayerState.ENDED.ordinal()] = 7;
  }
}
