/*
 * Declares no fields or methods, so its instances carry no data.
 */
package competent.groove.feetport.ui.collection.model;

public class MeetingsModel {
}
