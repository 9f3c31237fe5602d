// Stand-in for TagsLayout (not served by any registry): one tag, an id and its text (minified
// name kept, see j_2).
package okqapps.com.tagslayout;

public class h_2 {
    private final String id;
    private final String text;
    private boolean selected;

    public h_2(String id, String text) {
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
