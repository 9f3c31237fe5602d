/*
 * Groups attendance records into month sections for a sticky-header list built on
 * SectioningAdapter. setItems splits the input into consecutive runs that share a month and stores
 * them as SectionGroups, then refreshes the list. onBindHeaderViewHolder shows each run's month.
 * onBindItemViewHolder picks a status label and colour for each row and, depending on the status,
 * shows in and out times, time spent and location. Row clicks report the model's time through the
 * ResultCallback. setItems must run before any bind, because binds read the activity and listener
 * it stores.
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

public class PastStickyHeaderAdapter extends SectioningAdapter {

    /**
     * Holds one group per run of adjacent items with the same month, compared without case. Its
     * index is the section number that the SectioningAdapter callbacks pass in.
     */
    ArrayList<SectionGroup> sections = new ArrayList<>();
    /**
     * Set only by setItems. It is read inside click listeners, so it is used after bind returns.
     */
    ResultCallback listener;
    Activity activity;

    @Override
    public int getNumberOfItemsInSection(int section) {
        // Groups built by setItems always hold at least one item, because each new group receives
        // the item that started it.
        return sections.get(section).items.size();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        // Sections never have footers.
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        // Every section has a header, so every month run shows its label.
        return true;
    }


    /**
     * date holds the getMonth value shared by every item in the group, not a day.
     */
    private class SectionGroup {
        String date;
        ArrayList<AttendanceAdapterModel> items = new ArrayList<>();

    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is an empty View that fills the parent's width and wraps its height; it
        // has no content of its own.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }

    /**
     * The bound fields are public and are filled through
     * PastStickyHeaderAdapter$HeaderViewHolder_ViewBinding.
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
            // Runs after super so the annotated fields are set before any bind; a missing id
            // throws IllegalStateException.
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // Passing parent with attachToRoot false applies the layout's params without attaching the
        // view; RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_single_sticky_header, parent, false);
        return new HeaderViewHolder(v);
    }


    /**
     * The fields are package-private so the binding class in the same package can assign them.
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
        @BindView(R.id.time_spent)
        TextView time_spent;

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

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int layoutType) {
        // Every item uses the same row layout, so layoutType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_past_view_row, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Rebuilds sections from src in order. For months Jan, Jan, Feb, jan the result is three
     * sections: Jan with two items, then Feb, then jan. Only adjacent items merge, so src should
     * arrive sorted by month. Each getMonth must be non-null, or equalsIgnoreCase throws and
     * nothing here catches it. An empty src leaves no sections.
     */
    public void setItems(ArrayList<AttendanceAdapterModel> src, final Activity activity, ResultCallback callback) {

        this.listener = callback;
        this.activity = activity;
        sections.clear();
        String date = "";
        SectionGroup sectionGroup = null;
        for (int i = 0; i < src.size(); i++) {
            if (!src.get(i).getMonth().equalsIgnoreCase(date)) {
                // A group is closed and added only when the month changes, so the final open group
                // needs the add after the loop.
                if (sectionGroup != null) {
                    sections.add(sectionGroup);
                }
                sectionGroup = new SectionGroup();
                date = src.get(i).getMonth();
                sectionGroup.date = date;
            }
            if (sectionGroup != null)
                sectionGroup.items.add(src.get(i));
        }
        if (sectionGroup != null)
            sections.add(sectionGroup);
        // Tells the library that every section changed, so headers and rows are rebuilt from the
        // new groups.
        notifyAllSectionsDataSetChanged();

    }

    /**
     * Overwritten on every header bind and used only inside onBindHeaderViewHolder.
     */
    HeaderViewHolder headerHolder;

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, final int section, int headerType) {
        // Any exception, such as activity still null before setItems or a holder of another type,
        // is printed and the header is left unbound.
        try {

            SectionGroup sectionGroup = sections.get(section);
            headerHolder = ((HeaderViewHolder) headerViewHolder);
            headerHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
            headerHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorGreyTaskText));
            headerHolder.text_single_header.setText(sectionGroup.date + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int section, int index, int itemType) {
        try {
            final SectionGroup sectionGroup = sections.get(section);
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final AttendanceAdapterModel model;

            // index is the position within the section, not in the whole list.
            model = sectionGroup.items.get(index);


            // A row whose date is null or only whitespace hides its whole wrapper and skips status
            // binding. The wrapper's click listener below is still attached.
            if(model.getDate()==null){

                holder.lnr_wrapper_layout.setVisibility(View.GONE);
            }else if(model.getDate().trim().length()==0){

                holder.lnr_wrapper_layout.setVisibility(View.GONE);
            }else {
                holder.lnr_wrapper_layout.setVisibility(View.VISIBLE);
                holder.cal_date.setText(model.getDate());

                // Status is compared without case against the AppConstants values in order, and
                // the first match decides the row. Every branch hides btn_refresh_leave_status.
                if(model.getStatus()!=null) {
                    // A status matching AppConstants.statusPending shows leave_status_present in
                    // green. It is the only branch that shows the timings block and time spent,
                    // and it leaves cal_time untouched.
                    if (model.getStatus().equalsIgnoreCase(AppConstants.statusPending)) {
                        holder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_present));
                        holder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_green));


                        holder.timings_wrapper.setVisibility(View.VISIBLE);

                        holder.btn_refresh_leave_status.setVisibility(View.GONE);
                        // Location shows only when it is non-null and not blank; otherwise its row
                        // is hidden.
                        if (model.getLocation() != null) {
                            if (model.getLocation().trim().length() != 0) {
                                holder.lnr_location.setVisibility(View.VISIBLE);
                                showLocation(model, holder);
                            } else {
                                holder.lnr_location.setVisibility(View.GONE);
                            }
                        } else {
                            holder.lnr_location.setVisibility(View.GONE);
                        }

                        // All four time texts are set first, and each slot's visibility is then
                        // decided on its own.
                        holder.text_in_timings.setText(model.getInTime());
                        holder.text_in_timings1.setText(model.getInTime1());
                        holder.text_out_timings.setText(model.getOutTime());
                        holder.text_out_timings1.setText(model.getOutTime1());


                        // Each time slot is visible only when its string is non-null and
                        // non-empty. There is no trim here, unlike the date and location checks,
                        // so a value of three spaces keeps the slot visible.
                        if (model.getInTime() != null) {
                            if (model.getInTime().length() != 0) {
                                holder.in_timing_layout.setVisibility(View.VISIBLE);
                            } else {
                                holder.in_timing_layout.setVisibility(View.GONE);
                            }
                        } else {
                            holder.in_timing_layout.setVisibility(View.GONE);
                        }

                        if (model.getOutTime() != null) {
                            if (model.getOutTime().length() != 0) {
                                holder.out_timing_layout.setVisibility(View.VISIBLE);
                            } else {
                                holder.out_timing_layout.setVisibility(View.GONE);
                            }
                        } else {
                            holder.out_timing_layout.setVisibility(View.GONE);
                        }


                        if (model.getInTime1() != null) {
                            if (model.getInTime1().length() != 0) {
                                holder.in_timing_layout1.setVisibility(View.VISIBLE);
                            } else {
                                holder.in_timing_layout1.setVisibility(View.GONE);
                            }
                        } else {
                            holder.in_timing_layout1.setVisibility(View.GONE);
                        }


                        if (model.getOutTime1() != null) {
                            if (model.getOutTime1().length() != 0) {
                                holder.out_timing_layout1.setVisibility(View.VISIBLE);
                            } else {
                                holder.out_timing_layout1.setVisibility(View.GONE);
                            }
                        } else {
                            holder.out_timing_layout1.setVisibility(View.GONE);
                        }


                        // Time spent shows when it is not blank. It turns lv_color_red when
                        // getMissingOutColor equals "true" without case, and colorBlackOpacity50
                        // otherwise.
                        try {
                            if (model.getTimeSpent() != null) {
                                if (model.getTimeSpent().trim().length() != 0) {
                                    holder.time_spent.setVisibility(View.VISIBLE);
                                    holder.time_spent.setText(model.getTimeSpent() + "");

                                    // A null getMissingOutColor throws here; the exception is
                                    // printed, and the text is shown without this bind setting its
                                    // colour.
                                    try {
                                        if (model.getMissingOutColor().equalsIgnoreCase("true")) {
                                            holder.time_spent.setTextColor(activity.getResources().getColor(R.color.lv_color_red));
                                        } else {
                                            holder.time_spent.setTextColor(activity.getResources().getColor(R.color.colorBlackOpacity50));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    holder.time_spent.setVisibility(View.GONE);
                                }
                            } else {
                                holder.time_spent.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (model.getStatus().equalsIgnoreCase(AppConstants.statusWaiting)) {

                        holder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_absent));
                        holder.cal_time.setText("");
                        holder.btn_refresh_leave_status.setVisibility(View.GONE);
                        holder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_red));


                        holder.timings_wrapper.setVisibility(View.GONE);
                        holder.lnr_location.setVisibility(View.GONE);
                        holder.time_spent.setVisibility(View.GONE);

                    } else if (model.getStatus().equalsIgnoreCase(AppConstants.statusRejected)) {
                        holder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_leave_consumed));
                        holder.cal_time.setText("");
                        holder.btn_refresh_leave_status.setVisibility(View.GONE);
                        holder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_orange));

                        holder.timings_wrapper.setVisibility(View.GONE);
                        holder.lnr_location.setVisibility(View.GONE);
                        holder.time_spent.setVisibility(View.GONE);
                    } else if (model.getStatus().equalsIgnoreCase(AppConstants.statusActive)) {
                        holder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_leave_approved));
                        holder.cal_time.setText("");
                        holder.btn_refresh_leave_status.setVisibility(View.GONE);
                        holder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_yellow));


                        holder.timings_wrapper.setVisibility(View.GONE);
                        holder.lnr_location.setVisibility(View.GONE);
                        holder.time_spent.setVisibility(View.GONE);

                    } else if (model.getStatus().equalsIgnoreCase(AppConstants.statusDone)) {
                        holder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_leave_rejected));
                        holder.cal_time.setText("");
                        holder.btn_refresh_leave_status.setVisibility(View.GONE);
                        holder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_maroon));

                        holder.timings_wrapper.setVisibility(View.GONE);
                        holder.lnr_location.setVisibility(View.GONE);
                        holder.time_spent.setVisibility(View.GONE);
                    } else if (model.getStatus().equalsIgnoreCase(AppConstants.statusHold)) {
                        holder.cal_status.setText("" + activity.getResources().getString(R.string.leave_status_holiday));
                        holder.cal_time.setText("");
                        holder.btn_refresh_leave_status.setVisibility(View.GONE);
                        holder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_blue));

                        holder.timings_wrapper.setVisibility(View.GONE);
                        holder.lnr_location.setVisibility(View.GONE);
                        holder.time_spent.setVisibility(View.GONE);
                    } else {
                        holder.cal_status.setText("" + activity.getResources().getString(R.string.status_area_planned));
                        holder.cal_time.setText("");
                        holder.btn_refresh_leave_status.setVisibility(View.GONE);
                        holder.cal_status.setTextColor(activity.getResources().getColor(R.color.lv_color_green));

                        holder.timings_wrapper.setVisibility(View.GONE);
                        holder.time_spent.setVisibility(View.GONE);

                        // Location errors here are printed without abandoning the rest of the row.
                        try {
                            if (model.getLocation() != null) {
                                if (model.getLocation().trim().length() != 0) {
                                    holder.lnr_location.setVisibility(View.VISIBLE);
                                    showLocation(model, holder);
                                } else {
                                    holder.lnr_location.setVisibility(View.GONE);
                                }
                            } else {
                                holder.lnr_location.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


                // The listener is attached only to rows with a date. It sends the date as it is
                // displayed; appending "" turns the CharSequence into a String.
                holder.btn_refresh_leave_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onResult(holder.cal_date.getText() + "");
                    }
                });
            }

            // Clicking a row sends model.getTime() for a Pending status. For a status equal to
            // "PLANNED" without case, it sends the time only when the location is not blank. Every
            // other status sends nothing.
            holder.lnr_wrapper_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // equalsIgnoreCase is called on the constant side, so a null status returns
                    // false instead of throwing, given that AppConstants.statusPending is
                    // non-null.
                    if (AppConstants.statusPending.equalsIgnoreCase(model.getStatus())) {
                        listener.onResult(model.getTime());
                    } else {

                        if ("PLANNED".equalsIgnoreCase(model.getStatus())) {
                            if (model.getLocation() != null && model.getLocation().trim().length() != 0) {
                                listener.onResult(model.getTime());
                            }
                        }


                    }


                }
            });


        } catch (IllegalStateException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the location in a span inside an html body, with one leading space and two trailing
     * spaces, and renders it through Html.fromHtml. For location "Hall A" the source is
     * "<html><body><span> Hall A  </span></body></html>". The callers only pass models with a
     * non-blank location; a failure is printed and leaves cal_location unchanged.
     */
    private void showLocation(AttendanceAdapterModel model, ItemViewHolder holder) {
        try {
            String html = "<html><body>";
            html += "<span>";

            html += " ".concat(model.getLocation()) + "  ";
            html += "</span>";


            html += "</body></html>";
            holder.cal_location.setText(Html.fromHtml(html));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
