/*
 * Holds a shared text for recording a successful action.
 */
package competent.groove.feetport.log;

public class ActionMessages {
    public static String ACTION_SUCCESS = "action sucess";
}
