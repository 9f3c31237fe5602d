/*
 * Realm model for one stored record that pairs an image name with the screen, task, collection,
 * territory, activity and beat plan it belongs to, plus a numeric timestamp. Each field is a
 * column reached only through its getter and setter pair, with no logic beyond plain field access.
 * On an object already managed by Realm, setters must run inside a write transaction, while an
 * unmanaged instance can be filled freely before it is copied in.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class ScreenShotObserver extends RealmObject {

    private String beatplan_name;
    private String img_name;
    private String collection_id;
    private String task_id;
    private String screen_name;
    private String territory_name;
    private String territory_code;
    private String activity_name;
    private String activity_code;
    private String collection_name;
    /**
     * A primitive long, so an unset row reads 0 rather than null; no unit is fixed here.
     */
    private long timestamp;


    public String getActivity_code() {
        return activity_code;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getBeatplan_name() {
        return beatplan_name;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public String getImg_name() {
        return img_name;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTerritory_code() {
        return territory_code;
    }

    public String getTerritory_name() {
        return territory_name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setBeatplan_name(String beatplan_name) {
        this.beatplan_name = beatplan_name;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTerritory_code(String territory_code) {
        this.territory_code = territory_code;
    }

    public void setTerritory_name(String territory_name) {
        this.territory_name = territory_name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
