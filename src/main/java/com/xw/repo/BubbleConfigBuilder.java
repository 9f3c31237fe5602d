package com.xw.repo;

/**
 * Chained settings for a {@link BubbleSeekBar}, handed to the bar by {@link #build()}.
 * The settings builder the app names (part of the BubbleSeekBar library copy beside it).
 */
public class BubbleConfigBuilder {
    /**
     * The fields are package-private so the bar can read them once this object is
     * handed over. Setters only store values here.
     */
    boolean seekBySection;
    int bubbleColor;
    int bubbleTextSize;
    int bubbleTextColor;
    boolean alwaysShowBubble;
    long alwaysShowBubbleDelay;
    boolean hideBubble;
    boolean rtl;
    float min;
    float max;
    float progress;
    boolean floatType;
    int trackSize;
    int secondTrackSize;
    int thumbRadius;
    int thumbRadiusOnDragging;
    int trackColor;
    int secondTrackColor;
    int thumbColor;
    int sectionCount;
    boolean showSectionMark;
    boolean autoAdjustSectionMark;
    boolean showSectionText;
    int sectionTextSize;
    int sectionTextColor;
    int sectionTextPosition;
    int sectionTextInterval;
    boolean showThumbText;
    int thumbTextSize;
    int thumbTextColor;
    boolean showProgressInFloat;
    long animDuration;
    boolean touchToSeek;
    boolean seekStepSection;
    private BubbleSeekBar mBubbleSeekBar;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        mBubbleSeekBar = bubbleSeekBar;
    }

    public BubbleConfigBuilder bubbleColor(int value) {
        bubbleColor = value;
        return this;
    }

    /**
     * The value goes through BubbleUtils.dp2px before it is stored. The setters bubbleColor, thumbColor,
     * thumbTextColor and sectionTextColor store theirs unchanged.
     */
    public BubbleConfigBuilder bubbleTextSize(int value) {
        bubbleTextSize = BubbleUtils.dp2px(value);
        return this;
    }

    /**
     * Passes this object to the bar given at construction. Until this runs, no setter has any
     * effect on the bar.
     */
    public void build() {
        mBubbleSeekBar.config(this);
    }

    public BubbleConfigBuilder max(float value) {
        max = value;
        return this;
    }

    /**
     * Sets secondTrackColor, thumbColor, thumbTextColor and bubbleColor together. Call thumbColor,
     * thumbTextColor or bubbleColor after this to change just one of them.
     */
    public BubbleConfigBuilder secondTrackColor(int value) {
        secondTrackColor = value;
        thumbColor = value;
        thumbTextColor = value;
        bubbleColor = value;
        return this;
    }

    public BubbleConfigBuilder sectionTextColor(int value) {
        sectionTextColor = value;
        return this;
    }

    public BubbleConfigBuilder sectionTextSize(int value) {
        sectionTextSize = BubbleUtils.dp2px(value);
        return this;
    }

    public BubbleConfigBuilder thumbColor(int value) {
        thumbColor = value;
        return this;
    }

    public BubbleConfigBuilder thumbTextColor(int value) {
        thumbTextColor = value;
        return this;
    }

    public BubbleConfigBuilder thumbTextSize(int value) {
        thumbTextSize = BubbleUtils.dp2px(value);
        return this;

    }

    /**
     * Sets both trackColor and sectionTextColor. Call sectionTextColor afterwards to give
     * sectionTextColor a different value.
     */
    public BubbleConfigBuilder trackColor(int value) {
        trackColor = value;
        sectionTextColor = value;
        return this;
    }

}
