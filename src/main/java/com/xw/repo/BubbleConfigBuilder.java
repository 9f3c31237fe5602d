package com.xw.repo;

/**
 * The settings builder the app names; its setters are those of {@link a}, which it extends
 * (part of the BubbleSeekBar library copy beside it).
 */
public class BubbleConfigBuilder extends a {

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        super(bubbleSeekBar);
    }
}
