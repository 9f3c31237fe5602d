package competent.groove.feetport.utils;

/**
 * Intent keys of the call tracking screens.
 */
public class Constants {

    /** The raw call data handed from the call popup to the feedback screen, which reads it under paramKey. */
    public static final String INTENT_PARAM_ = AppConstants.paramKey;

    public static final String param1Key = AppConstants.param1Key;
}
