/*
 * Collects the details of one stage update for a task: stage and state numbers, form id and
 * canonical name, latitude and longitude as strings, a long timestamp, identifiers, and flags for
 * face match and image capture. It is a plain holder filled only through setters. The no-argument
 * constructor leaves numbers at 0, flags false and strings null.
 */
package competent.groove.feetport.ui.tasklist.model;

public class TaskUpdateStages {

    private boolean is_face_match;
    private int stage;
    private String longitude;
    private int state;
    private String form_id;
    private long id;
    private long timestamp;
    private String canonical_name;
    private String latitude;
    private long stage_action_id;
    private String unq_id;

    public TaskUpdateStages(){

    }

    public void setCanonicalName(String canonical_name) {
        this.canonical_name = canonical_name;
    }

    public void setFormId(String form_id) {
        this.form_id = form_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFaceMatch(boolean is_face_match) {
        this.is_face_match = is_face_match;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStageActionId(long stage_action_id) {
        this.stage_action_id = stage_action_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUnqId(String unq_id) {
        this.unq_id = unq_id;
    }

    /**
     * setUnqId and setTaskId store separate identifiers, unq_id as a String and taskId as a long.
     */
    private boolean imgTaken;
    private long taskId;

    public void setImgTaken(boolean imgTaken) {
        this.imgTaken = imgTaken;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
