// Stand-in for TagsLayout (not served by any registry): lays out its tags left to right, wrapping
// into rows; a tap toggles a tag's selection. Unselected tags follow the light or dark theme.
// setTags(Context, List) puts the tags in (the library's own name for it is not known).
package okqapps.com.tagslayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagsLayout extends ViewGroup {
    private final List<TagItem> tags = new ArrayList<>();
    private TagTheme unselectedTheme = TagTheme.LIGHT;

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(Context context, List<TagItem> items) {
        tags.clear();
        tags.addAll(items);
        removeAllViews();
        for (TagItem item : items) {
            TextView tag = new TextView(context);
            tag.setText(item.getText());
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tag.setPadding(pad * 2, pad, pad * 2, pad);
            tag.setOnClickListener(v -> {
                item.setSelected(!item.isSelected());
                style(tag, item);
            });
            style(tag, item);
            addView(tag);
        }
    }

    public List<TagItem> getSelectedTags() {
        List<TagItem> selected = new ArrayList<>();
        for (TagItem t : tags) if (t.isSelected()) selected.add(t);
        return selected;
    }

    public void setUnSelectedTagTheme(TagTheme theme) {
        unselectedTheme = theme;
        for (int i = 0; i < getChildCount(); i++) style((TextView) getChildAt(i), tags.get(i));
    }

    private void style(TextView tag, TagItem item) {
        boolean dark = unselectedTheme == TagTheme.DARK;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        shape.setColor(item.isSelected() ? Color.DKGRAY : dark ? Color.GRAY : Color.parseColor("#EEEEEE"));
        tag.setBackground(shape);
        tag.setTextColor(item.isSelected() || dark ? Color.WHITE : Color.DKGRAY);
    }

    private int gap() {
        return (int) (4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(inner, 0), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                x = 0;
                y += rowHeight + gap();
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                x = 0;
                y += rowHeight + gap();
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
