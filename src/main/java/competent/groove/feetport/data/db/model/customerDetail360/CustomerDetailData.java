package competent.groove.feetport.data.db.model.customerDetail360;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import competent.groove.feetport.ui.newMeeting.model.MeetingListData;

import java.util.ArrayList;
import java.util.List;

/**
 * One customer's 360 view: its record (full items), when it was created and last contacted, and
 * its meetings, tasks and reminders. Missing lists read as empty.
 */
public class CustomerDetailData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("contacted_at")
    @Expose
    private String contactedAt;

    @SerializedName("full_items")
    @Expose
    private List<FullItem> fullItems;

    @SerializedName("items")
    @Expose
    private List<Item> items;

    @SerializedName("meetings")
    @Expose
    private List<MeetingListData> meetings;

    @SerializedName("tasks")
    @Expose
    private List<Task> tasks;

    @SerializedName("reminders")
    @Expose
    private List<Reminder> reminders;

    public String getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getContactedAt() {
        return contactedAt;
    }

    public List<FullItem> getFullItems() {
        return fullItems == null ? new ArrayList<>() : fullItems;
    }

    public List<Item> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public List<MeetingListData> getMeetings() {
        return meetings == null ? new ArrayList<>() : meetings;
    }

    public List<Task> getTasks() {
        return tasks == null ? new ArrayList<>() : tasks;
    }

    public List<Reminder> getReminders() {
        return reminders == null ? new ArrayList<>() : reminders;
    }

    /** One column of the customer record by its name (key) and its value. */
    public static class Item {
        @SerializedName("key")
        @Expose
        private String key;

        @SerializedName("value")
        @Expose
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /** One field of the customer record. */
    public static class FullItem {
        @SerializedName("col_value")
        @Expose
        private String colValue;

        @SerializedName("icon_name")
        @Expose
        private String iconName;

        @SerializedName("interface_id")
        @Expose
        private int interfaceId;

        @SerializedName("label_name")
        @Expose
        private String labelName;

        @SerializedName("sub_type")
        @Expose
        private String subType;

        public String getColValue() {
            return colValue;
        }

        public String getIconName() {
            return iconName;
        }

        public int getInterfaceId() {
            return interfaceId;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getSubType() {
            return subType;
        }
    }

    /** A task linked to the customer, with its named data values. */
    public static class Task {
        @SerializedName("task_data")
        @Expose
        private List<TaskDataItem> taskDataList;

        public List<TaskDataItem> getTaskDataList() {
            return taskDataList == null ? new ArrayList<>() : taskDataList;
        }
    }

    public static class TaskDataItem {
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Reminder {
        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("message")
        @Expose
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
