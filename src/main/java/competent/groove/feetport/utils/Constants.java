package competent.groove.feetport.utils;

/**
 * Intent keys of the call tracking screens.
 */
public class Constants {

    /** The raw call data handed from the call popup to the feedback screen. */
    public static final String INTENT_PARAM_ = "intent_param";

    public static final String param1Key = AppConstants.param1Key;
}
