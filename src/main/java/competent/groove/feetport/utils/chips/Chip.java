/*
 * Holds one chip's display data: its start and end values, text, a count, left and right padding
 * and a visibility flag. All of these are fixed at construction and read through getters. Only the
 * selection flag can change after creation.
 */
package competent.groove.feetport.utils.chips;

public class Chip  {

    private int start, end, count,padLeft, padRight;
    private boolean visible;
    private CharSequence text;
    /**
     * Starts unselected, and setSelected is the only way to change any field after construction.
     */
    private boolean selected = false;


    public Chip(String canonicalName, int start, CharSequence text, int end, int count, int padLeft, int padRight, boolean visible) {
        this.start = start;
        this.text = text;
        this.end = end;
        this.count = count;
        this.padLeft = padLeft;
        this.padRight = padRight;
        this.visible = visible;
    }

    public int getStart() {
        return start;
    }

    public CharSequence getText() {
        return text;
    }

    public int getPadLeft() {
        return padLeft;
    }

    public int getPadRight() {
        return padRight;
    }

    public int getEnd() {
        return end;
    }

    public int getCount(){
        return count;
    }

    public boolean isVisible(){
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
