/*
 * Shows a day's route plans: picking a date on the horizontal picker asks the presenter for that
 * day's plans, and showRoutePlans either fills the sticky-header list through RoutePlanAdapter or
 * shows an empty-state panel. onCreateView injects, attaches the presenter, creates the adapter,
 * binds views and styles the picker. The FAB, the list's layout manager and adapter, and the day
 * picker's range are set up in setupFabAndList. That runs from setUserVisibleHint when the
 * fragment is visible and resumed, or from onCreateView when a visible hint came first.
 */
package competent.groove.feetport.ui.calender.routeplan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.calender.callbacks.ResultCallback;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import org.joda.time.DateTime;
import timber.log.Timber;

public class RoutePlanFragment extends BaseFragment implements RoutePlanView, DatePickerListener, Refreshable {
    @Inject
    RoutePlanPresenter mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.day_date_picker)
    DayScrollDatePicker day_date_picker;
    @BindView(R.id.datePicker)
    HorizontalPicker datePicker;
    @BindView(R.id.fab_icon)
    FloatingActionButton fab_icon;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;

    /**
     * Created anew in each onCreateView but attached to the list only in setupFabAndList, so data
     * set before that is held until the list reads it.
     */
    RoutePlanAdapter adapter;
    /**
     * setupDone and pendingSetup record whether list setup has run or waits for onCreateView;
     * visibilityHandled turns true at the first visible hint and gates the reset on hide.
     */
    private boolean setupDone = false;
    private boolean pendingSetup = false;
    private boolean visibilityHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.route_plan_layout_fragment, container, false);

        // Injection must come before attachView, because mPresenter is null until the component
        // fills it.
        this.activityComponent().inject(this);
        this.mPresenter.attachView(this);

        adapter = new RoutePlanAdapter();

        // All @BindView fields stay null before this call, so the setup and picker code below must
        // follow it.
        ButterKnife.bind(this, rootView);

         /*
         attach to recycler/adapter in setupFabAndList()
         */

        try {
            // Runs setup here only when a visible hint came before the view existed;
            // setUserVisibleHint skipped setup in that case because the fragment was not yet
            // resumed.
            if (!setupDone && pendingSetup) {
                try {
                    setupFabAndList();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }




        try {
            // The primary dark colour goes to the selected day, month, labels and today's text;
            // the primary colour to the selected day's text, today's background and the picker
            // background.
            int color = modifyThemeColour.getPrimaryDarkColorInt();
            int primaryColor = modifyThemeColour.getPrimaryColorInt();
            // configure the horizontal date picker with the theme colours
            datePicker.setListener(this);
            datePicker.setDays(20);
            datePicker.setOffset(10);
            datePicker.setDateSelectedColor(color);
            datePicker.setDateSelectedTextColor(primaryColor);
            datePicker.setMonthAndYearTextColor(color);
            datePicker.setTodayButtonTextColor(color);
            datePicker.setTodayDateTextColor(color);
            datePicker.setTodayDateBackgroundColor(primaryColor);
            datePicker.setUnselectedDayTextColor(color);
            datePicker.setDayOfWeekTextColor(color);
            datePicker.showTodayButton(false);
            datePicker.init();
            datePicker.setBackgroundColor(primaryColor);
            datePicker.setDate(new DateTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Hides the parent's FAB in favour of this fragment's own, styles it and routes its tap to the
     * parent's area mapping dialog, then attaches the adapter and sets the day picker range.
     */
    private void setupFabAndList() {
        try {
            // A parent of another type, or none, throws here; the catch skips only the FAB steps,
            // since the list and day picker setup below sit outside this try.
            final CalendarActivity calendarActivity = (CalendarActivity) getParentFragment();
            calendarActivity.fab_icon.setVisibility(View.GONE);
            // Tinting needs API 21; on older systems the FAB keeps its default look but still gets
            // the click listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                // newDrawable plus mutate give this FAB its own drawable state, so the colour
                // filter does not tint other uses of the same resource.
                Drawable dr = getResources().getDrawable(R.drawable.map_marker_plus).getConstantState().newDrawable();
                dr.mutate().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.MULTIPLY);
                fab_icon.setImageDrawable(dr);
            }

            fab_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calendarActivity.showAreaMappingDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // StickyHeaderLayoutManager pins each section header while its items scroll.
        recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerview.setAdapter(adapter);

        setupDayPicker();

    }

    /**
     * Limits the day picker to the range from 15 days before to 15 days after the current date.
     */
    private void setupDayPicker() {


        Date d = DateUtils.getDatePlusDaysDate(15);
        Date d1 = DateUtils.getDateDaysAgo(15);

        Timber.d("onDateSelected after  date value " + d);
        Timber.d("onDateSelected  before date value " + d1);

        try {
            Calendar c = Calendar.getInstance();
            c.setTime(d1);

            // Both bounds take day of month, month (1-based) and year in that order. Each has
            // its own try, so a failure on one still lets the other be set.
            day_date_picker.setStartDate(
                    c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(d);

            day_date_picker.setEndDate(
                    c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDateSelected(DateTime date) {
        if (date != null) {
            Timber.d("onDateSelected  date value " + date.toString());
            // Integer division drops the remainder. For example, a getMillis() value of 1234567 becomes
            // 1234 and is sent as the string "1234".
            long d = date.getMillis() / 1000;
            Timber.d("onDateSelected  date value d " + d);

            // The presenter gets the selection as whole seconds since the Unix epoch, in string
            // form.
            mPresenter.loadRoutePlans(d + "");
        }
    }

    @Override
    public void showRoutePlans(ArrayList<RoutePlanItem> modelArrayList) {
        try {
            Timber.d("modelArrayList  " + modelArrayList);
            // Each branch hides whichever of the list and the empty panel the other branch showed,
            // since successive dates can switch between data and no data.
            if (modelArrayList.size() != 0) {
                lnr_empty_wrapper.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                // The adapter keeps this activity and callback; the callback runs each time a card
                // expands, receiving that item's areas as a string, and here parses it back into a
                // JSONArray for logging, with parse errors caught.
                adapter.setData(modelArrayList, this.getActivity(), new ResultCallback() {
                    @Override
                    public void onResult(String result) {

                        try {
                            JSONArray areas = new JSONArray(result);
                            Timber.d("modelArrayList areas " + areas);
                            ((LayoutInflater) RoutePlanFragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_text, null);
                        } catch (JSONException je) {
                            je.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // An empty list goes to showError with a message before the list is hidden and the
                // empty panel shown.
                this.showError("No Data Found");
                recyclerview.setVisibility(View.GONE);
                showEmptyState();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both Refreshable hooks are empty, so calling them has no effect on this screen.
     */
    @Override
    public void reset() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // If visible and isResumed() passes, setup runs now. If visible only, pendingSetup defers it
            // to onCreateView. If hidden after an earlier visible call, both flags are cleared so
            // the next visible call sets up again.
            if (isVisibleToUser && isResumed()) {
                setupDone = true;
                pendingSetup = false;
                visibilityHandled = true;
                try {
                    setupFabAndList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                setupDone = false;
                pendingSetup = true;
                visibilityHandled = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && visibilityHandled) {
                pendingSetup = false;
                setupDone = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * INVISIBLE hides the subtitle text but keeps its space in the layout, unlike GONE.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_calendarview);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
