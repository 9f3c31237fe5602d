// Stand-in for TagsLayout (not served by any registry): the colour theme of unselected tags.
// The library's own names for this enum, the tag item and the setter k are not known; the app
// uses these minified names, so they are kept.
package okqapps.com.tagslayout;

public enum j_2 {
    LIGHT, DARK
}
