package app.player.switchmap;

public final class PlayerStateSwitchMap {
  /**
   * Indexed by ordinal and sized from values(), so it tracks enum changes. Unlisted states stay 0.
   */
  public static final int[] playerStateCases = new int[app.player.core.playback.state.PlayerState.values().length];

  static {
    playerStateCases[app.player.core.playback.state.PlayerState.ENDED.ordinal()] = 1;
    playerStateCases[app.player.core.playback.state.PlayerState.PAUSED.ordinal()] = 2;
    playerStateCases[app.player.core.playback.state.PlayerState.PLAYING.ordinal()] = 3;
  }
}
