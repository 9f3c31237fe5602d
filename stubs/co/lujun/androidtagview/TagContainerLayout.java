// Stand-in for AndroidTagView's TagContainerLayout (not served by any registry): lays out its tags
// (TagViews) left to right, wrapping into rows, and reports taps to its OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<String> tags = new ArrayList<>();
    private final float density;
    private int borderColor = Color.TRANSPARENT;
    private int tagBorderColor = Color.parseColor("#88F44336");
    private int tagBackgroundColor = Color.parseColor("#33F44336");
    private int tagTextColor = Color.parseColor("#FF666666");
    private float tagTextSize;
    private int tagHorizontalPadding;
    private int tagVerticalPadding;
    private int theme;
    private boolean tagViewClickable = true;
    private boolean tagViewSelectable;
    private TagView.OnTagClickListener listener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the view's own attributes are read from attrs; the library's tag attributes in XML,
        // such as tag_theme, take no effect in this stub and the field defaults apply.
        density = getResources().getDisplayMetrics().density;
        tagTextSize = 13 * density;
        tagHorizontalPadding = (int) (10 * density);
        tagVerticalPadding = (int) (8 * density);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void addTag(String text) {
        tags.add(text);
        final TagView tag = new TagView(getContext(), text);
        styleTag(tag);
        tag.setOnClickListener(v -> {
            if (tagViewClickable && listener != null) {
                listener.onTagClick(indexOfChild(v), text);
            }
        });
        tag.setOnLongClickListener(v -> {
            if (tagViewClickable && listener != null) {
                listener.onTagLongClick(indexOfChild(v), text);
                return true;
            }
            return false;
        });
        addView(tag);
    }

    public void setTags(List<String> list) {
        removeAllTags();
        for (String s : list) {
            addTag(s);
        }
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    private void styleTag(TagView tag) {
        tag.style(tagBorderColor, tagBackgroundColor, tagTextColor, tagTextSize,
                tagHorizontalPadding, tagVerticalPadding);
    }

    private void restyle() {
        for (int i = 0; i < getChildCount(); i++) {
            styleTag((TagView) getChildAt(i));
        }
        requestLayout();
        invalidate();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setIsTagViewClickable(boolean clickable) {
        tagViewClickable = clickable;
    }

    public void setIsTagViewSelectable(boolean selectable) {
        // The flag is only stored; this stub offers no tag selection, which the library does.
        tagViewSelectable = selectable;
    }

    /** Keeps the theme number; the colours come from the tag colour setters. */
    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public int getTagBorderColor() {
        return tagBorderColor;
    }

    public void setTagBorderColor(int color) {
        tagBorderColor = color;
        restyle();
    }

    public int getTagBackgroundColor() {
        return tagBackgroundColor;
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
        restyle();
    }

    public int getTagTextColor() {
        return tagTextColor;
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
        restyle();
    }

    public float getTagTextSize() {
        return tagTextSize;
    }

    /** Text size in pixels. */
    public void setTagTextSize(float size) {
        tagTextSize = size;
        restyle();
    }

    public int getTagHorizontalPadding() {
        return tagHorizontalPadding;
    }

    public void setTagHorizontalPadding(int padding) {
        tagHorizontalPadding = padding;
        restyle();
    }

    public int getTagVerticalPadding() {
        return tagVerticalPadding;
    }

    public void setTagVerticalPadding(int padding) {
        tagVerticalPadding = padding;
        restyle();
    }

    private int gap() {
        return (int) (5 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int inner = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(unbounded ? 0 : inner, unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (!unbounded && x > 0 && x + child.getMeasuredWidth() > inner) {
                x = 0;
                y += rowHeight + gap();
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap();
            widest = Math.max(widest, x - gap());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(unbounded ? widest + getPaddingLeft() + getPaddingRight() : width,
                resolveSize(height, heightMeasureSpec));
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Color.alpha(borderColor) != 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(density);
            canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
        }
    }
}
