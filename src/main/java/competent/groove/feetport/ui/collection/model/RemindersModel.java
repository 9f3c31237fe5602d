/*
 * Declares five private strings, from title to action, with no methods that read or write them.
 */
package competent.groove.feetport.ui.collection.model;

public class RemindersModel {

    private String title, desc, time, date, action;
}
