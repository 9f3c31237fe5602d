/*
 * Runs a six-page swipeable tour: onCreate injects dependencies, tints the navigation bar, fills a
 * TourPagerAdapter with six page fragments, binds it to the ViewPager and its circle indicator,
 * then installs a page transformer. The transformer is called for each visible page during a swipe
 * with that page's position relative to the centre. It looks up the page's illustration views by
 * id and moves or rotates them by amounts that grow as the page nears the centre. Which
 * illustration set moves is decided by which ids exist in the page's layout, since lookups for
 * other ids return null.
 */
package competent.groove.feetport.ui.tour;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.tour.pages.Tour1Fragment;
import competent.groove.feetport.ui.tour.pages.Tour2Fragment;
import competent.groove.feetport.ui.tour.pages.Tour3Fragment;
import competent.groove.feetport.ui.tour.pages.Tour4Fragment;
import competent.groove.feetport.ui.tour.pages.Tour5Fragment;
import competent.groove.feetport.ui.tour.pages.Tour6Fragment;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

public class TakeTour extends BaseActivity {

    ViewPager viewPager;
    CirclePageIndicator pageIndicator;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * These image fields are shared by all pages and overwritten on every transformPage call, so
     * they only hold the views of the page transformed last.
     */
    ImageView taskVisitImage1;
    ImageView taskVisitImage2;

    ImageView activitiesImage1;
    ImageView activitiesImage2;
    ImageView activitiesImage3;

    ImageView attendanceImage1;
    ImageView attendanceImage2;
    ImageView attendanceImage3;

    ImageView locationTrackingImage1;
    ImageView locationTrackingImage2;
    ImageView locationTrackingImage3;

    ImageView digitalFormImage1;
    ImageView digitalFormImage2;
    ImageView digitalFormImage3;

    ImageView graphImage1;
    ImageView graphImage2;
    ImageView graphImage3;

    TourPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_tour);
        // Injection fills the @Inject fields, including modifyThemeColour, through the activity
        // component.
        activityComponent().inject(this);

        try {
            // setNavigationBarColor exists only from Lollipop (API 21), so older devices keep
            // their default bar colour.
            int color = Color.parseColor("#1A57B4");
            int sdk = android.os.Build.VERSION.SDK_INT;
            if (sdk >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.setNavigationBarColor(color);
                }
            }

        } catch (Exception e) {
            // Any failure while tinting is only logged, so the tour still opens with the default
            // bar colour.
            e.printStackTrace();
        }


        // Both lookups depend on the layout defining these ids; a missing id leaves a null view
        // and the setAdapter or setViewPager call below would throw.
        viewPager = (ViewPager) findViewById(R.id.pager);


        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        pagerAdapter = new TourPagerAdapter(getSupportFragmentManager());

        // Fragments are added in display order and before setAdapter, because the pager reads the
        // count when the adapter is attached.
        pagerAdapter.addFragment(Tour1Fragment.newInstance("", ""));
        pagerAdapter.addFragment(Tour2Fragment.newInstance("", ""));
        pagerAdapter.addFragment(Tour3Fragment.newInstance("", ""));
        pagerAdapter.addFragment(Tour4Fragment.newInstance("", ""));
        pagerAdapter.addFragment(Tour5Fragment.newInstance("", ""));
        pagerAdapter.addFragment(Tour6Fragment.newInstance("", ""));

        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after the adapter is set, since it needs the pager's adapter to
        // count its dots.
        pageIndicator.setViewPager(viewPager);

        int colorZero = getResources().getColor(R.color.frag3);
        int colorOne = getResources().getColor(R.color.frag2);
        int colorTwo = getResources().getColor(R.color.frag1);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int state) {

            }
        });

        // Shifts and rotates the illustrations of the visible tour pages while swiping
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            // ViewPager passes position 0 for the centred page, 1 for a page one width to the
            // right and -1 for one width to the left; the true argument asks the pager to draw
            // pages from last to first.
            @Override
            public void transformPage(View page, float position) {

                // Each lookup returns null when the current page's layout lacks that id, which is
                // what lets the null checks below pick the matching illustration set.
                attendanceImage1 = (ImageView) (page.findViewById(R.id.attendance1));
                attendanceImage2 = (ImageView) (page.findViewById(R.id.attendance2));
                attendanceImage3 = (ImageView) (page.findViewById(R.id.attendance3));

                locationTrackingImage1 = (ImageView) (page.findViewById(R.id.location_tracking_1));
                locationTrackingImage2 = (ImageView) (page.findViewById(R.id.location_tracking_2));
                locationTrackingImage3 = (ImageView) (page.findViewById(R.id.location_tracking_3));

                digitalFormImage1 = (ImageView) (page.findViewById(R.id.digital_form1));
                digitalFormImage2 = (ImageView) (page.findViewById(R.id.digital_form2));
                digitalFormImage3 = (ImageView) (page.findViewById(R.id.digital_form3));

                graphImage1 = (ImageView) (page.findViewById(R.id.graph_1));
                graphImage2 = (ImageView) (page.findViewById(R.id.graph_2));
                graphImage3 = (ImageView) (page.findViewById(R.id.graph_3));

                taskVisitImage1 = (ImageView) (page.findViewById(R.id.task_visit1));
                taskVisitImage2 = (ImageView) (page.findViewById(R.id.task_visit2));

                activitiesImage1 = (ImageView) (page.findViewById(R.id.activities1));
                activitiesImage2 = (ImageView) (page.findViewById(R.id.activities2));
                activitiesImage3 = (ImageView) (page.findViewById(R.id.activities3));

                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();

                // This is the page's width-to-height ratio, e.g. 1080 / 1920 = 0.5625; a zero
                // height makes it infinite or NaN through float division.
                float correctedPageWidth = (pageWidth) / (float) pageHeight;

                // Pages outside [-1, 1] are left untouched, so their illustrations keep the
                // offsets from their last in-range call.
                if (position < -1) {    // [-Infinity,-1)
                    // This page is way off-screen to the left.
                } else if (position <= 1) { // [-1,1]

                    // For a page coming in from the right, x = (1 - position) * pageWidth grows
                    // from 0 at the right edge to pageWidth when centred; with width 1080, height
                    // 1920 and position 0.5, x = 540, x1 = -540 / 3 * 0.5625 = -101.25 and x2 =
                    // 540 / 8 * 0.5625 ≈ 37.97, so image 1 rises 101.25 px, image 3 drops the same
                    // and image 2 shifts right about 38 px.
                    if (position > 0 && position <= 1) {
                        if (attendanceImage1 != null && attendanceImage2 != null && attendanceImage3 != null) {

                            float x = (1 - position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            attendanceImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            attendanceImage2.setTranslationX(x2);
                            attendanceImage3.setTranslationY(-x1);
                        }

                        if (locationTrackingImage1 != null && locationTrackingImage2 != null && locationTrackingImage3 != null) {

                            float x = (1 - position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            locationTrackingImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            locationTrackingImage2.setTranslationX(x2);
                            locationTrackingImage3.setTranslationY(-x1);
                        }

                        if (digitalFormImage1 != null && digitalFormImage2 != null && digitalFormImage3 != null) {

                            float x = (1 - position) * pageWidth;
                            // The digital-form set fans out instead: image 2 shifts by x / 20 and
                            // image 3 by x / 10 on both axes, and images 1 and 2 tilt by up to -6
                            // and -2 degrees; at position 0.5 and width 1080 that is 27 px, 54 px,
                            // -3° and -1°.
                            digitalFormImage2.setTranslationX(x / 20);
                            digitalFormImage2.setTranslationY(x / 20);
                            digitalFormImage3.setTranslationX(x / 10);
                            digitalFormImage3.setTranslationY(x / 10);
                            digitalFormImage1.setRotation((1 - position) * -6f);
                            digitalFormImage2.setRotation((1 - position) * -2f);
                        }

                        if (graphImage1 != null && graphImage2 != null && graphImage3 != null) {

                            float x = (1 - position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            graphImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            graphImage2.setTranslationX(x2);
                            graphImage3.setTranslationY(-x1);

                        }

                        // The task-visit set has only two images, so only the vertical move of
                        // image 1 and the horizontal move of image 2 apply.
                        if (taskVisitImage1 != null && taskVisitImage2 != null) {

                            float x = (1 - position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            taskVisitImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            taskVisitImage2.setTranslationX(x2);

                        }


                        // Activities uses the same fan and tilt as the digital-form set.
                        if (activitiesImage1 != null && activitiesImage2 != null && activitiesImage3 != null) {

                            float x = (1 - position) * pageWidth;
                            activitiesImage2.setTranslationX(x / 20);
                            activitiesImage2.setTranslationY(x / 20);
                            activitiesImage3.setTranslationX(x / 10);
                            activitiesImage3.setTranslationY(x / 10);
                            activitiesImage1.setRotation((1 - position) * -6f);
                            activitiesImage2.setRotation((1 - position) * -2f);
                        }

                    } else if (position <= 0 && position > -1) {

                        // For a page leaving to the left, position is negated so the same formula
                        // runs with 1 - |position|; e.g. -0.25 becomes 0.25 and x = 0.75 *
                        // pageWidth, while at position 0 (the centred page) x equals pageWidth and
                        // the offsets are largest. Only the attendance, location, graph and
                        // task-visit images move here; the digital-form and activities images keep
                        // their last values, and position exactly -1 falls in neither branch.
                        if (attendanceImage1 != null && attendanceImage2 != null && attendanceImage3 != null) {

                            // The negation is written back into position itself, so any later
                            // block in this branch that also matches starts from the flipped
                            // value.
                            position = -position;
                            float x = (1 - position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            attendanceImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            attendanceImage2.setTranslationX(x2);
                            attendanceImage3.setTranslationY(-x1);
                        }

                        if (locationTrackingImage1 != null && locationTrackingImage2 != null && locationTrackingImage3 != null) {

                            position = -position;
                            float x = (1 - position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            locationTrackingImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            locationTrackingImage2.setTranslationX(x2);
                            locationTrackingImage3.setTranslationY(-x1);
                        }


                        if (graphImage1 != null && graphImage2 != null && graphImage3 != null) {

                            position = -position;
                            float x = (1 - position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            graphImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            graphImage2.setTranslationX(x2);
                            graphImage3.setTranslationY(-x1);

                        }

                        if (taskVisitImage1 != null && taskVisitImage2 != null) {

                            // Here -position is used inline and position itself is not changed;
                            // for an unflipped negative position the factor is 1 - |position|.
                            float x = (1 - -position) * pageWidth;
                            float x1 = -x / 3 * correctedPageWidth;
                            taskVisitImage1.setTranslationY(x1);
                            float x2 = x / 8 * correctedPageWidth;
                            taskVisitImage2.setTranslationX(x2);

                        }


                    }
                } else {                // (1,+Infinity]
                    // This page is way off-screen to the right.
                }

            }
        });
    }


    /**
     * Serves fragments from an in-memory list in insertion order. getItem indexes the list
     * directly, so when the pager asks again for a page whose state was dropped, it gets back the
     * same stored instance.
     */
    public class TourPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TourPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows the list, so fragments added after the adapter is attached need
            // notifyDataSetChanged before the pager sees them.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Appends at the end with no duplicate check; the list position becomes the page index.
         */
        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

    }
}
