// Stand-in for material-intro's IntroActivity (not served by any registry): pages through the
// slides added with addSlide (a ViewPager of the slides' fragments) with back and next buttons
// under it, and a call-to-action button for a FragmentSlide that has one. Paging forward past a
// slide that does not allow it (by button or by swiping) returns to that slide and tells the
// OnNavigationBlockedListeners. The background and status bar follow the current slide's colours.
package com.heinrichreimersoftware.materialintro.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;
import com.heinrichreimersoftware.materialintro.slide.Slide;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {
    /** The back button jumps forward to the first slide that holds the user (or the last slide). */
    public static final int BUTTON_BACK_FUNCTION_SKIP = 0;
    /** The back button goes to the previous slide. */
    public static final int BUTTON_BACK_FUNCTION_BACK = 1;

    // Fixed, so the pager finds its fragments again after the activity is recreated.
    private static final int PAGER_ID = 0x00ff1170;

    private final List<Slide> slides = new ArrayList<>();
    private final List<OnNavigationBlockedListener> blockedListeners = new ArrayList<>();
    private LinearLayout root;
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private Button backButton;
    private Button ctaButton;
    private Button nextButton;
    private int backFunction = BUTTON_BACK_FUNCTION_SKIP;
    private boolean backVisible = true;
    private boolean nextVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        backButton = new Button(this);
        ctaButton = new Button(this);
        nextButton = new Button(this);
        nextButton.setText("Next");
        bar.addView(backButton);
        bar.addView(ctaButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(nextButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position).getFragment();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                slides.get(position).setFragment(fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < position; i++) {
                    if (!slides.get(i).canGoForward(IntroActivity.this)) {
                        pager.setCurrentItem(i);
                        blocked(i);
                        return;
                    }
                }
                updateViews();
            }
        });
        backButton.setOnClickListener(v -> {
            int current = pager.getCurrentItem();
            if (backFunction == BUTTON_BACK_FUNCTION_BACK) {
                if (current > 0) pager.setCurrentItem(current - 1);
                return;
            }
            int target = current;
            while (target < slides.size() - 1 && slides.get(target).canGoForward(this)) target++;
            pager.setCurrentItem(target);
        });
        nextButton.setOnClickListener(v -> {
            int current = pager.getCurrentItem();
            if (current >= slides.size()) return;
            if (!slides.get(current).canGoForward(this)) {
                blocked(current);
            } else if (current < slides.size() - 1) {
                pager.setCurrentItem(current + 1);
            } else {
                // Finishes without calling setResult, so a caller that started the intro for a
                // result gets RESULT_CANCELED even when the user reaches the end. The
                // material-intro library reports RESULT_OK when the intro is finished.
                finish();
            }
        });
        ctaButton.setOnClickListener(v -> {
            Slide slide = getSlide(pager.getCurrentItem());
            if (slide instanceof FragmentSlide && ((FragmentSlide) slide).getButtonCtaClickListener() != null) {
                ((FragmentSlide) slide).getButtonCtaClickListener().onClick(v);
            }
        });
        updateViews();
    }

    private void blocked(int position) {
        for (OnNavigationBlockedListener listener : new ArrayList<>(blockedListeners)) {
            listener.onNavigationBlocked(position, OnNavigationBlockedListener.DIRECTION_FORWARD);
        }
    }

    private void updateViews() {
        int position = pager.getCurrentItem();
        backButton.setText(backFunction == BUTTON_BACK_FUNCTION_BACK ? "Back" : "Skip");
        backButton.setVisibility(backVisible ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(nextVisible ? View.VISIBLE : View.INVISIBLE);
        Slide slide = position < slides.size() ? slides.get(position) : null;
        int label = slide instanceof FragmentSlide ? ((FragmentSlide) slide).getButtonCtaLabel() : 0;
        ctaButton.setVisibility(label != 0 ? View.VISIBLE : View.INVISIBLE);
        if (label != 0) ctaButton.setText(label);
        if (slide != null && slide.getBackground() != 0) {
            root.setBackgroundColor(ContextCompat.getColor(this, slide.getBackground()));
        }
        if (slide != null && slide.getBackgroundDark() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, slide.getBackgroundDark()));
        }
    }

    public void addSlide(Slide slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        updateViews();
    }

    public Slide getSlide(int position) {
        return slides.get(position);
    }

    public List<Slide> getSlides() {
        return slides;
    }

    public void addOnNavigationBlockedListener(OnNavigationBlockedListener listener) {
        blockedListeners.add(listener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /** BUTTON_BACK_FUNCTION_SKIP or BUTTON_BACK_FUNCTION_BACK. */
    public void setButtonBackFunction(int function) {
        backFunction = function;
        updateViews();
    }

    public void setButtonBackVisible(boolean visible) {
        backVisible = visible;
        updateViews();
    }

    public void setButtonNextVisible(boolean visible) {
        nextVisible = visible;
        updateViews();
    }
}
