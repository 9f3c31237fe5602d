/*
 * Form page for assigning routes to a duty date. onCreateView injects dependencies, attaches to
 * the presenter and asks it for routes. The presenter answers through showRoutes, which builds one
 * themed checkbox per route, wires each box to keep selectedRoutes in step and pre-checks boxes
 * that match the saved areas. The date arrives through showDate after the select_date picker.
 * Submit requires a date and at least one route, reformats the date and sends both to the
 * presenter. Its onSaveSuccess closes the dialog through the parent fragment and falls back to the
 * activity.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.AttendanceDetail;
import competent.groove.feetport.ui.calender.views.AreaMappingView;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import androidx.core.widget.CompoundButtonCompat;

public class AreaMappingFragment extends BaseFragment implements AreaMappingView {
    /**
     * Static field set by newInstance; markSavedAreas reads it to pre-check boxes.
     */
    private static ArrayList<MyGeoFencingArea> savedAreas;
    @BindView(R.id.lnr_checkbox_container)
    LinearLayout lnr_checkbox_container;
    @BindView(R.id.et_date)
    TextView et_date;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;
    @Inject
    ModifyThemeColour modifyThemeColour;
    AreaMappingDialogFragment dialogFragment;
    @Inject
    AreaMappingDialogPresenter mPresenter;
    /**
     * Static theme set by newInstance; colours the cancel and submit text and tints each checkbox.
     */
    static ModifyThemeColour themeColour;
    View rootView;
    AttendanceDetail attendanceDetail;
    /**
     * Holds the route_id strings of checked boxes; it is replaced with a fresh array in
     * onCreateView, and submit requires it to be non-empty.
     */
    JSONArray selectedRoutes = new JSONArray();

    /**
     * Checks each box whose label equals a saved area name, ignoring case and surrounding spaces;
     * a null or empty area list changes nothing. For example, a box labelled " North " is checked
     * for a saved area named "north". Checking a box fires its listener, which adds the box's
     * route_id to selectedRoutes.
     */
    private void markSavedAreas() {
        try {
            if (savedAreas != null && savedAreas.size() != 0) {
                for (int j = 0; j < lnr_checkbox_container.getChildCount(); j++) {
                    CheckBox v = (CheckBox) lnr_checkbox_container.getChildAt(j);
                    String text = v.getText().toString();
                    for (int k = 0; k < savedAreas.size(); k++) {
                        String areaName = savedAreas.get(k).getName();
                        if (text.trim().equalsIgnoreCase(areaName.trim())) {
                            v.setChecked(true);
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Exact match, so an id is not taken as selected just because it is part of another id
    private boolean isRouteSelected(String routeId) {
        // Lets the checkbox listener skip a route_id that is already in the array, so it is never
        // added twice.
        for (int k = 0; k < selectedRoutes.length(); k++) {
            if (routeId.equals(selectedRoutes.opt(k))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The areas and theme must be passed here, because they go into static fields before
     * construction; the most recent call applies to every instance.
     */
    public static AreaMappingFragment newInstance(ModifyThemeColour themeColour, ArrayList<MyGeoFencingArea> areas) {
        AreaMappingFragment.savedAreas = areas;
        AreaMappingFragment.themeColour = themeColour;
        return new AreaMappingFragment();
    }

    @Override
    public void showError2(String text) {
        try {
            showSnackbarOverView(rootView, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showDate(String formattedDate) {
        try {
            // Submit later reads this text back and reformats it between the dd MMM yyyy and
            // yyyy-MM-dd patterns.
            et_date.setText("" + formattedDate);
            String displayDate = "" + DateUtils.reformatDate(et_date.getText().toString(), "dd MMM yyyy", "yyyy-MM-dd");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_area_mapping, container, false);
        //Inject the dependencies
        activityComponent().inject(this);
        //Attach the view
        mPresenter.attachAreaMappingView(this);
        // Routes are requested before the views are bound below, so showRoutes depends on the
        // answer arriving after bind has run.
        mPresenter.getRoutesData();
        // Reset on each view creation so that selections from an earlier view do not carry over.
        selectedRoutes = new JSONArray();
        ButterKnife.bind(this, rootView);
        try {
            dialogFragment = (AreaMappingDialogFragment) getParentFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the host activity is not an AttendanceDetail, the cast throws, the catch ignores
            // it and the field is not set; it serves only as the fallback for closing the dialog.
            attendanceDetail = (AttendanceDetail) getActivity();
        } catch (Exception e) {

        }
        try {
            cancel.setTextColor(themeColour.getPrimaryColorInt());
            submit.setTextColor(themeColour.getPrimaryColorInt());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    @Override
    public void showRoutes(final JSONArray routes) {
        try {
            // An empty route list leaves the existing checkboxes and selections as they are.
            if (routes.length() == 0) {
                return;
            } else {

                try {
                    // Existing boxes are removed so that a repeated reply does not duplicate them;
                    // child index j has to keep matching route index j.
                    if(lnr_checkbox_container.getChildCount()>0) {

                        lnr_checkbox_container.removeAllViews();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                for (int i = 0; i < routes.length(); i++) {
                    LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // setMargins takes raw pixels, so the top gap is 10 pixels.
                    margin.setMargins(0, 10, 0, 0);
                    final CheckBox checkBox = new CheckBox(getActivity());
                    checkBox.setText("" + routes.getJSONObject(i).getString("route_name"));
                    checkBox.setLayoutParams(margin);
                    lnr_checkbox_container.addView(checkBox);
                    try {
                        // Both the unchecked and checked states get the primary colour, so the
                        // tint stays constant and only the check mark shows the state.
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked}
                        };
                        int[] colors = new int[]{
                                themeColour.getPrimaryColorInt(),
                                themeColour.getPrimaryColorInt()
                        };
                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        // Below Lollipop the compat helper applies the tint; from Lollipop on, the
                        // platform setter is used directly.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
                        } else {
                            checkBox.setButtonTintList(colorStateList);//set the color tint list
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                // On any change the listener rescans every box, not just the
                                // clicked one, and uses child index j as the route index, so the
                                // checkbox order must mirror routes. A checked box adds its
                                // route_id once; an unchecked box has its route_id removed.
                                for (int j = 0; j < lnr_checkbox_container.getChildCount(); j++) {
                                    CheckBox v = (CheckBox) lnr_checkbox_container.getChildAt(j);
                                    if (v.isChecked()) {
                                        if (!isRouteSelected(routes.getJSONObject(j).getString("route_id"))) {
                                            selectedRoutes.put(routes.getJSONObject(j).getString("route_id"));
                                        }
                                    } else {
                                        // A quick test on the array's JSON text runs before the
                                        // per-element search below.
                                        if (selectedRoutes.toString().contains(routes.getJSONObject(j).getString("route_id"))) {
                                            for (int k = 0; k < selectedRoutes.length(); k++) {
                                                if (selectedRoutes.get(k).equals(routes.getJSONObject(j).getString("route_id"))) {
                                                    // JSONArray.remove(int) exists from API 19 (KitKat),
                                                    // hence the version guard.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                        selectedRoutes.remove(k);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }
                try {
                    // Runs after all boxes and listeners exist, so pre-checking the saved areas
                    // also fills selectedRoutes.
                    markSavedAreas();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(value = {R.id.select_date,
            R.id.cancel, R.id.submit})
    void onCLick(View view) {
        switch (view.getId()) {
            // Hides the keyboard before the presenter shows the picker; the chosen date comes back
            // through showDate.
            case R.id.select_date:
                try {
                    KeyboardUtils.hideKeyboard(getActivity());
                    mPresenter.showDatePicker(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.cancel:
                try {
                    // Closing goes through the parent dialog; if that throws, for example because
                    // dialogFragment is null, the activity's dismissAreaDialog is tried instead.
                    dialogFragment.closeDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        attendanceDetail.dismissAreaDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                break;
            case R.id.submit:
                try {

                    // Checks the date first, then that at least one route is selected; each
                    // failure shows a snackbar and returns before the presenter is called.
                    if (et_date.getText().toString().trim().length() == 0) {
                        showSnackbarOverView(rootView, getString(R.string.error_date_required));
                        return;
                    }
                    if (selectedRoutes.length() == 0) {
                        showSnackbarOverView(rootView, getString(R.string.error_area_mapping_required));
                        return;
                    }
                    // Reformats the displayed date between the dd MMM yyyy and yyyy-MM-dd
                    // patterns, then sends it with the selected route ids.
                    String duty_date = "" + DateUtils.reformatDate(et_date.getText().toString(), "dd MMM yyyy", "yyyy-MM-dd");
                    mPresenter.assignArea(selectedRoutes,duty_date);



                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        try {
            // Closing and the detail refresh are both delegated to the parent dialog; if closing
            // throws, the refresh is skipped and the activity fallback runs.
            dialogFragment.closeDialog();
            try {
                // Has its own catch, so a failure in the page switch or the refresh does not
                // trigger the activity fallback.
                dialogFragment.viewPager.setCurrentItem(1);
                dialogFragment.backToDetail();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                attendanceDetail.dismissAreaDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

}
