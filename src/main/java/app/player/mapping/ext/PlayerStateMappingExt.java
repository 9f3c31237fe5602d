package app.player.mapping.ext;

import app.player.core.playback.state.PlayerState;

public final class PlayerStateMappingExt {
  /**
   * Covers four states by ordinal; any other state reads as 0.
   */
  public static final int[] playerStateCases = new int[PlayerState.values().length];
  public static final int[] allPlayerStateCases;

  static {
    PlayerState ended = PlayerState.ENDED;
    playerStateCases[ended.ordinal()] = 1;
    PlayerState paused = PlayerState.PAUSED;
    playerStateCases[paused.ordinal()] = 2;
    PlayerState playing = PlayerState.PLAYING;
    playerStateCases[playing.ordinal()] = 3;
    PlayerState unstarted = PlayerState.UNSTARTED;
    playerStateCases[unstarted.ordinal()] = 4;
    // A second table with its own numbering, covering seven states. PLAYING is 1 here, not 3.
    // Every other state reads as 0.
    allPlayerStateCases = new int[PlayerState.values().length];
    allPlayerStateCases[playing.ordinal()] = 1;
    allPlayerStateCases[paused.ordinal()] = 2;
    allPlayerStateCases[PlayerState.VIDEO_CUED.ordinal()] = 3;
    allPlayerStateCases[PlayerState.BUFFERING.ordinal()] = 4;
    allPlayerStateCases[unstarted.ordinal()] = 5;
    allPlayerStateCases[PlayerState.UNKNOWN.ordinal()] = 6;
    allPlayerStateCases[ended.ordinal()] = 7;
  }
}
