// Stand-in for AndroidTagView's TagView (not served by any registry): one tag of a
// TagContainerLayout, a text with a rounded border.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /**
         * This stub's container never calls this or onTagCrossClick; the library calls them for
         * dragging selected tags and tapping a tag's cross.
         */
        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    void style(int borderColor, int backgroundColor, int textColor, float textSizePx,
               int horizontalPadding, int verticalPadding) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(getResources().getDisplayMetrics().density * 15);
        shape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density * 0.5f)), borderColor);
        shape.setColor(backgroundColor);
        setBackground(shape);
        setTextColor(textColor);
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSizePx);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
