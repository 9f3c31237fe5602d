/*
 * Mutable holder for one finish-screen element's display state plus the identifiers and dependency
 * data that go with it. A new instance has empty title, message and hint, and required, enabled
 * and visible all false, so it stays hidden and disabled until set otherwise. Every JSONArray and
 * List field is null until its setter runs. Setters store the given references as they are, so a
 * caller's later change to an array shows through the getters.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment;

import java.util.List;

import org.json.JSONArray;

/**
 * Setters and getters only: nothing here checks or derives values, so callers must set related
 * fields such as visible and defaultVisible consistently themselves.
 */
public class FinishState {

    private String title = "";
    private String message = "";
    /**
     * Null until setItems is called, so getItems can return null on a fresh state.
     */
    private JSONArray items;
    private List<String> errors;

    private boolean required;
    private boolean enabled;
    /**
     * Not set in the constructor, so it starts at Java's default false and a new state is hidden
     * until setVisible(true).
     */
    private boolean visible;
    private String hint;

    /**
     * Resets title and message to empty strings again and adds an empty hint, so getHint returns
     * "" rather than null unless setHint(null) is called.
     */
    public FinishState() {
        this.required = false;
        this.enabled = false;
        this.message = "";
        this.title = "";
        this.hint = "";
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public JSONArray getItems() {
        return items;
    }

    public String getHint() {
        return hint;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAllowEdit(boolean allowEdit) {
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Identity, column and dependency data for the element; strings stay null and flags false
     * until each setter runs.
     */
    private String interfaceId;
    private boolean defaultVisible;
    private String columnName;
    private String columnValue;
    private boolean hasDependency;
    private boolean dependency;
    private JSONArray dependencyArray;
    private List<String> hidableList;

    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getInterfaceId() {
        return interfaceId;
    }

    public void setDefaultVisible(boolean defaultVisible) {
        this.defaultVisible = defaultVisible;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue;
    }

    public String getColumnValue() {
        return columnValue;
    }

    public void setHasDependency(boolean hasDependency) {
        this.hasDependency = hasDependency;
    }

    /**
     * Boolean accessor named without the usual is prefix; it returns only what setHasDependency
     * stored and does not look at dependencyArray.
     */
    public boolean hasDependency() {
        return hasDependency;
    }

    /**
     * Stored by reference like items; getDependencyArray returns null until this is called.
     */
    public void setDependencyArray(JSONArray dependencyArray) {
        this.dependencyArray = dependencyArray;
    }

    public JSONArray getDependencyArray() {
        return dependencyArray;
    }

    public void setHidableList(List<String> hidableList) {
        this.hidableList = hidableList;
    }
}
