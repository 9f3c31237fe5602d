/*
 * Shows attendance entries in a RecyclerView under sticky month headers. setAttendance splits the
 * input list into DateGroup sections, one for each run of consecutive entries with the same month
 * string. It also stores the activity and callback used later, then redraws every section. The
 * SectioningAdapter overrides read groups to report section and item counts and to bind views. A
 * header shows its group's month. A row shows the date, a status label and colour chosen by the
 * entry's status, and an HTML line of location names. setAttendance has to run before any bind,
 * because binding reads activity for every string and colour.
 */
package competent.groove.feetport.ui.calender.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.calender.callbacks.ResultCallback;
import competent.groove.feetport.ui.calender.model.AttendanceAdapterModel;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class UpComingStickyHeaderAdapter extends SectioningAdapter {

    /**
     * Sections in display order; setAttendance rebuilds them, and every count and bind method
     * reads them.
     */
    ArrayList<DateGroup> groups = new ArrayList<>();
    /**
     * Last header holder bound; each header bind overwrites it.
     */
    HeaderViewHolder headerHolder;
    /**
     * Receives object.getTime() when a row with a non-blank location is tapped; set by
     * setAttendance.
     */
    ResultCallback listener;
    /**
     * Source of strings and colours for binding. Until setAttendance sets it, binds throw
     * NullPointerException inside their try blocks, which only print the trace.
     */
    Activity activity;


    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // An empty full-width view with wrap-content height fills the library's ghost header slot;
        // it has no content to bind.
        final View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.task_single_sticky_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_past_view_row,parent, false);
        return new ItemViewHolder(view);
    }

    public void setAttendance(ArrayList<AttendanceAdapterModel> attendances, Activity activity, ResultCallback listener) {

        this.listener = listener;
        this.activity = activity;

        // Starting from an empty string, the first entry with a non-empty month opens the first
        // group. An entry with an empty month seen before any group exists is skipped, because
        // dateGroup is still null.
        String prevHeader = "";
        DateGroup dateGroup = null;

        // Clearing first means each call replaces the earlier sections instead of appending to
        // them.
        groups.clear();

        // Consecutive entries of the same month form one section
        for (int i = 0; i < attendances.size(); i++) {

            // Entries whose month is null are dropped entirely and do not break a run.
            if (attendances.get(i).getMonth() != null) {

                // Example: months A, A, B, A give three groups, [A,A], [B] and [A], because only
                // adjacent entries merge. The comparison ignores case, so the header keeps the
                // spelling of the run's first entry.
                if (!attendances.get(i).getMonth().equalsIgnoreCase(prevHeader)) {
                    // The previous group is closed and stored before the next one starts.
                    if (dateGroup != null)
                        groups.add(dateGroup);
                    dateGroup = new DateGroup();

                    prevHeader = attendances.get(i).getMonth();
                    dateGroup.header = prevHeader;
                }

                if (dateGroup != null)
                    dateGroup.items.add(attendances.get(i));
            }
        }

        // The loop never stores the group that is still open at the end, so it is added here. If
        // no entry had a non-null month, groups stays empty.
        if (dateGroup != null)
            groups.add(dateGroup);

        // All sections are redrawn, because the number of sections and their contents may both
        // have changed.
        notifyAllSectionsDataSetChanged();

    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        DateGroup groupSetup = groups.get(section);
        return groupSetup.items.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        // Every section gets a header and none gets a footer, so a month label always comes before
        // its entries.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int i) {
        return false;
    }

    @Override
    public int getNumberOfSections() {
        return groups.size();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int sectionOrientation) {

        // Any failure, such as a null activity or a holder of another type, is printed, and the
        // header keeps whatever it showed before.
        try {
            final DateGroup dateGroup = groups.get(section);

            headerHolder = (HeaderViewHolder) viewHolder;

            headerHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));

                headerHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorGreyTaskText));

            // Prefixing "" turns the header into a string; setAttendance always assigns a non-null
            // month as the header.
            headerHolder.text_single_header.setText("" + dateGroup.header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int section, int itemIndex, int itemType) {

        // A failure while binding a row is only printed, and the recycled views keep their earlier
        // state.
        try {
            final DateGroup dateGroup = groups.get(section);

            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

            // itemIndex counts within the section, not across the whole list.
            final AttendanceAdapterModel object = dateGroup.items.get(itemIndex);

            itemViewHolder.cal_date.setText(object.getDate());

            // With a null status all status handling is skipped, and only the date and the click
            // listener are set for this row.
            if (object.getStatus() != null) {
                Timber.d("attendancelocatin  " + object.getStatus());
                // Each status constant selects a label and a colour. statusRejected shows
                // leave_status_leave_applied in orange, statusActive shows
                // leave_status_leave_approved in yellow, and statusDone shows
                // leave_status_leave_rejected in maroon. statusHold shows leave_status_holiday in
                // blue, and any other status shows status_area_planned in green. Matching ignores
                // case.
                if (object.getStatus().equalsIgnoreCase(AppConstants.statusRejected)) {
                    itemViewHolder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_leave_applied));
                    itemViewHolder.cal_time.setText("");
                    itemViewHolder.btn_refresh_leave_status.setVisibility(View.GONE);
                    itemViewHolder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_orange));
                    itemViewHolder.cal_time.setVisibility(View.GONE);
                    // Every branch empties cal_time and hides the refresh icon and the timings
                    // wrapper.
                    itemViewHolder.timings_wrapper.setVisibility(View.GONE);

                    try {
                        // The location line is shown only when the location string is non-null and
                        // non-blank. The names displayed come from getLocationNames, not from this
                        // string.
                        if (object.getLocation() != null) {
                            if (object.getLocation().trim().length() != 0) {
                                itemViewHolder.lnr_location.setVisibility(View.VISIBLE);
                                showLocations(object, itemViewHolder);
                            } else {
                                itemViewHolder.lnr_location.setVisibility(View.GONE);
                            }
                        } else {
                            itemViewHolder.lnr_location.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (object.getStatus().equalsIgnoreCase(AppConstants.statusActive)) {
                    itemViewHolder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_leave_approved));
                    itemViewHolder.cal_time.setText("");
                    itemViewHolder.btn_refresh_leave_status.setVisibility(View.GONE);
                    itemViewHolder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_yellow));
                    itemViewHolder.cal_time.setVisibility(View.GONE);
                    itemViewHolder.timings_wrapper.setVisibility(View.GONE);

                    try {
                        if (object.getLocation() != null) {
                            if (object.getLocation().trim().length() != 0) {
                                itemViewHolder.lnr_location.setVisibility(View.VISIBLE);
                                showLocations(object, itemViewHolder);
                            } else {
                                itemViewHolder.lnr_location.setVisibility(View.GONE);
                            }
                        } else {
                            itemViewHolder.lnr_location.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (object.getStatus().equalsIgnoreCase(AppConstants.statusDone)) {
                    itemViewHolder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_leave_rejected));
                    itemViewHolder.cal_time.setText("");
                    itemViewHolder.btn_refresh_leave_status.setVisibility(View.GONE);
                    itemViewHolder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_maroon));
                    itemViewHolder.cal_time.setVisibility(View.GONE);
                    itemViewHolder.timings_wrapper.setVisibility(View.GONE);

                    try {
                        if (object.getLocation() != null) {
                            if (object.getLocation().trim().length() != 0) {
                                itemViewHolder.lnr_location.setVisibility(View.VISIBLE);
                                showLocations(object, itemViewHolder);
                            } else {
                                itemViewHolder.lnr_location.setVisibility(View.GONE);
                            }
                        } else {
                            itemViewHolder.lnr_location.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (object.getStatus().equalsIgnoreCase(AppConstants.statusHold)) {
                    itemViewHolder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_holiday));
                    itemViewHolder.cal_time.setText("");
                    itemViewHolder.btn_refresh_leave_status.setVisibility(View.GONE);
                    itemViewHolder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_blue));
                    // The holiday branch and the default branch empty cal_time but do not set its
                    // visibility, so it stays as this recycled holder last had it.
                    itemViewHolder.timings_wrapper.setVisibility(View.GONE);

                    try {
                        if (object.getLocation() != null) {
                            if (object.getLocation().trim().length() != 0) {
                                itemViewHolder.lnr_location.setVisibility(View.VISIBLE);
                                showLocations(object, itemViewHolder);
                            } else {
                                itemViewHolder.lnr_location.setVisibility(View.GONE);
                            }
                        } else {
                            itemViewHolder.lnr_location.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    itemViewHolder.cal_status.setText("" + activity.getResources().getString(R.string.status_area_planned));
                    itemViewHolder.cal_time.setText("");
                    itemViewHolder.btn_refresh_leave_status.setVisibility(View.GONE);
                    itemViewHolder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_green));
                    itemViewHolder.timings_wrapper.setVisibility(View.GONE);

                    try {
                        if (object.getLocation() != null) {
                            if (object.getLocation().trim().length() != 0) {
                                itemViewHolder.lnr_location.setVisibility(View.VISIBLE);
                                showLocations(object, itemViewHolder);
                            } else {
                                itemViewHolder.lnr_location.setVisibility(View.GONE);
                            }
                        } else {
                            itemViewHolder.lnr_location.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            // The listener is set again on every bind so that it captures this row's entry. Taps
            // on rows without a non-blank location do nothing.
            itemViewHolder.lnr_wrapper_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (object.getLocation() != null) {
                        if (object.getLocation().trim().length() != 0) {
                            // Sends the entry's time, not its location, to the callback.
                            listener.onResult(object.getTime());
                        }
                    }
                }
            });
        }
        catch (IllegalStateException e){
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. ButterKnife.bind
     * fills the fields through UpComingStickyHeaderAdapter$ItemViewHolder_ViewBinding, which
     * requires every ID to be present in calendar_past_view_row.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.lnr_wrapper_layout)
        LinearLayout lnr_wrapper_layout;

        @BindView(R.id.cal_location)
        TextView cal_location;

        @BindView(R.id.lnr_location)
        LinearLayout lnr_location;

        @BindView(R.id.cal_date)
        TextView cal_date;

        @BindView(R.id.cal_time)
        TextView cal_time;

        @BindView(R.id.cal_status)
        TextView cal_status;

        @BindView(R.id.btn_refresh_leave_status)
        MaterialIconView btn_refresh_leave_status;

        @BindView(R.id.timings_wrapper)
        LinearLayout timings_wrapper;

        @BindView(R.id.out_timing_layout1)
        LinearLayout out_timing_layout1;

        @BindView(R.id.in_timing_layout1)
        LinearLayout in_timing_layout1;

        @BindView(R.id.out_timing_layout)
        LinearLayout out_timing_layout;

        @BindView(R.id.in_timing_layout)
        LinearLayout in_timing_layout;

        @BindView(R.id.text_in_timings)
        TextView text_in_timings;

        @BindView(R.id.text_out_timings)
        TextView text_out_timings;

        @BindView(R.id.text_in_timings1)
        TextView text_in_timings1;

        @BindView(R.id.text_out_timings1)
        TextView text_out_timings1;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Holds the month label, the counts text and their container, all bound once from
     * task_single_sticky_header when the holder is built.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.text_sticky_header)
        public TextView text_single_header;

        @BindView(R.id.text_counts)
        public TextView text_counts;

        @BindView(R.id.lnr_container_header)
        public LinearLayout lnr_container_header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds one HTML string with a span for each location name and renders it into cal_location
     * with Html.fromHtml. Each span holds the literal {gmd_location_on} text in colour #66AE69,
     * then a space, the name and two spaces. Example: names [X, Y] give
     * <html><body><span>…{gmd_location_on}… X  </span><span>…{gmd_location_on}… Y
     * </span></body></html>. With an empty list only the html and body tags remain, so the text
     * shown is empty.
     */
    private void showLocations(AttendanceAdapterModel object, ItemViewHolder itemViewHolder) {

        try {

            String locationNameText = "<html><body>";

            // getLocationNames() is called on every pass. A null list throws NullPointerException,
            // which is caught below, and cal_location keeps its previous text.
            for (int i = 0; i < object.getLocationNames().size(); i++) {

                locationNameText = locationNameText.concat("<span>")
                        .concat("<font color=#66AE69>" + "{gmd_location_on}"

                                + "</font>")
                        .concat(" ".concat(object.getLocationNames().get(i)).concat("  ")).concat("</span>");

            }

            locationNameText = locationNameText.concat("</body></html>");

            itemViewHolder.cal_location.setText(Html.fromHtml(locationNameText));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * One section: the month header and its entries, kept in input order.
     */
    private class DateGroup {
        ArrayList<AttendanceAdapterModel> items = new ArrayList<>();
        String header;
    }

}
