// Stand-in for TagsLayout (not served by any registry): the colour theme of unselected tags.
// The library's own names for this enum, the tag item and the tag setter are not known; they are
// named from their use.
package okqapps.com.tagslayout;

public enum TagTheme {
    LIGHT, DARK
}
