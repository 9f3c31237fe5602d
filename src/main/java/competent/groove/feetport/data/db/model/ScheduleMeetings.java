/*
 * Declares only private String fields for a scheduled meeting. Unlike the other models in this
 * package, it does not extend RealmObject and has no constructor logic or accessors.
 */
package competent.groove.feetport.data.db.model;

public class ScheduleMeetings {

    private String id;
    private String unq_id;
    private String title;
    private String activity;
    private String name;
    private String address;
    private String date;
    private String time_to;
    private String reminder;
    private String desc;
    private String collection_unq_id;
    private String json_data;
    private String video;
    private String attachment;
}
