/*
 * Maps a JSON reply that carries a message, a numeric status and a list of chat threads; Gson
 * reads and writes it through @SerializedName keys. Each Datum is one thread with ids, platform,
 * collection, timestamps kept as strings, counts, and lists of assignees and tags.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Chats {

    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Declared as Integer, not int, so it is null when the key is absent, and unboxing it without
     * a check throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Stays null when the response lacks the data key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public class Datum {

        @SerializedName("_id")
        @Expose
        public String id;
        @SerializedName("thread_id")
        @Expose
        public String threadId;
        @SerializedName("platform")
        @Expose
        public String platform;
        @SerializedName("collection")
        @Expose
        public String collection;
        @SerializedName("created_date")
        @Expose
        public String createdDate;
        @SerializedName("closed_at")
        @Expose
        public String closedAt;
        @SerializedName("no_of_media")
        @Expose
        public Integer noOfMedia;
        @SerializedName("no_of_chats")
        @Expose
        public Integer noOfChats;
        @SerializedName("assigned_to")
        @Expose
        public List<String> assignedTo = null;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("col_id")
        @Expose
        public Integer colId;
        @SerializedName("first_reply")
        @Expose
        public String firstReply;
        /**
         * Reads the key no_of_nedia, which is separate from no_of_media above; each of the two
         * fields is filled only from its own key.
         */
        @SerializedName("no_of_nedia")
        @Expose
        public Integer noOfNedia;
        @SerializedName("chat_id")
        @Expose
        public String chatId;
        @SerializedName("tags")
        @Expose
        public List<String> tags = null;
        @SerializedName("time_taken")
        @Expose
        public Integer timeTaken;

    }
}
