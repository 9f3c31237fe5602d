package competent.groove.feetport.utils;

/**
 * App-wide switches shared between screens of one run.
 */
public class GlobalFlags {

    /** Set while a task is being finished from the pending list. */
    public static boolean isFinishFlow = false;
}
