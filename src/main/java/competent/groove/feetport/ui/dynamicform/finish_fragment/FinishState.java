package competent.groove.feetport.ui.dynamicform.finish_fragment;

import java.util.List;

import org.json.JSONArray;

/**
 * Display state for one finish-screen item. Text fields start as empty strings, not null. items
 * and errors stay null until set, and required, enabled and visible all start false.
 */
public class FinishState {

    private String title = "";
    private String message = "";
    private JSONArray items;
    private List<String> errors;

    private boolean required;
    private boolean enabled;
    private boolean visible;
    private String hint;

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

    /**
     * Setters store their argument as given, so passing null makes the matching getter return null
     * despite the empty-string defaults.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAllowEdit(boolean allowEdit) {
    }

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


}
