// Stand-in for TagsLayout (not served by any registry): one tag, an id and its text (the library's
// own name for this class is not known; named from its use).
package okqapps.com.tagslayout;

public class TagItem {
    private final String id;
    private final String text;
    private boolean selected;

    public TagItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
