package competent.groove.feetport.ui.dynamicform;

/**
 * A pager page told when it stops and starts being the shown page.
 */
public interface FragmentLifecycle {
    void onPauseFragment();

    void onResumeFragment();
}
