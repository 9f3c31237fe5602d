// Stand-in for material-intro's FragmentSlide (not served by any registry): a slide showing a
// given fragment, with an optional call-to-action button shown by the IntroActivity under it.
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.heinrichreimersoftware.materialintro.app.SlideFragment;

public class FragmentSlide implements Slide {
    private Fragment fragment;
    private final int background;
    private final int backgroundDark;
    private final int buttonCtaLabel;
    private final View.OnClickListener buttonCtaClickListener;

    private FragmentSlide(Builder builder) {
        fragment = builder.fragment;
        background = builder.background;
        backgroundDark = builder.backgroundDark;
        buttonCtaLabel = builder.buttonCtaLabel;
        buttonCtaClickListener = builder.buttonCtaClickListener;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getBackground() {
        return background;
    }

    @Override
    public int getBackgroundDark() {
        return backgroundDark;
    }

    /** String resource of the call-to-action button, 0 for none. */
    public int getButtonCtaLabel() {
        return buttonCtaLabel;
    }

    public View.OnClickListener getButtonCtaClickListener() {
        return buttonCtaClickListener;
    }

    @Override
    public boolean canGoForward(Context context) {
        if (!(fragment instanceof SlideFragment)) return true;
        SlideFragment slideFragment = (SlideFragment) fragment;
        return slideFragment.isSkippable() && slideFragment.isSetUpComplete();
    }

    public static class Builder {
        private Fragment fragment;
        private int background;
        private int backgroundDark;
        private int buttonCtaLabel;
        private View.OnClickListener buttonCtaClickListener;

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder background(int colorRes) {
            this.background = colorRes;
            return this;
        }

        public Builder backgroundDark(int colorRes) {
            this.backgroundDark = colorRes;
            return this;
        }

        public Builder buttonCtaLabel(int stringRes) {
            this.buttonCtaLabel = stringRes;
            return this;
        }

        public Builder buttonCtaClickListener(View.OnClickListener listener) {
            this.buttonCtaClickListener = listener;
            return this;
        }

        public FragmentSlide build() {
            return new FragmentSlide(this);
        }
    }
}
