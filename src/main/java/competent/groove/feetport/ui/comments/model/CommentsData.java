/*
 * Gson model for a comments response: a status, a count, a message and a list of comment records.
 * Each record keeps its text as a loose Object so that getTitle and getContent can read either a
 * plain value or a title/content object.
 */
package competent.groove.feetport.ui.comments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsData {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the response has no "data" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Integer getCount() {
        return count;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each Datum is tied to an enclosing CommentsData instance.
     */
    public class Datum {

        @SerializedName("auto_id")
        @Expose
        private String autoId;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("user_type")
        @Expose
        private String userType;
        @SerializedName("col_unq_id")
        @Expose
        private Object colUnqId;
        @SerializedName("task_unq_id")
        @Expose
        private String taskUnqId;
        @SerializedName("task_id")
        @Expose
        private String taskId;
        @SerializedName("activity_code")
        @Expose
        private String activityCode;
        @SerializedName("operation")
        @Expose
        private String operation;
        /**
         * Declared as Object because Gson turns a JSON object into a Map, a string into a String
         * and a number into a Double, and the getters below branch on which one arrives.
         */
        @SerializedName("msg")
        @Expose
        private Object msg;
        @SerializedName("timestamp")
        @Expose
        private String timestamp;
        @SerializedName("type")
        @Expose
        private String type;


        public Object getMsg() {
            return msg;
        }

        public String getOperation() {
            return operation;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Returns the same timestamp field as getTimestamp.
         */
        public String getCreatedAt() {
            return timestamp;
        }

        /**
         * Returns the same username field as getUsername.
         */
        public String getUserName() {
            return username;
        }

        /** A comment's msg is its text (or image URL), or an object with a title and a content. */
        public String getTitle() {
            // String concatenation turns a missing key or a null msg into "null"; for example
            // {"title":"Hi"} gives "Hi" here but "null" from getContent, and a numeric msg 5 gives
            // "5.0".
            return msg instanceof java.util.Map ? "" + ((java.util.Map<?, ?>) msg).get("title") : "" + msg;
        }

        public String getContent() {
            return msg instanceof java.util.Map ? "" + ((java.util.Map<?, ?>) msg).get("content") : "" + msg;
        }
    }
}
