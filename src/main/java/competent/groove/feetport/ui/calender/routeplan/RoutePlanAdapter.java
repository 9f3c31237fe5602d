/*
 * Shows route plan items as sticky-header sections of a RecyclerView, one section per run of
 * adjacent items with the same status. setData stores the activity and area callback, splits the
 * list into StatusGroup entries and notifies the base class, whose count and bind callbacks then
 * read groups by section index. Headers take an approved or pending style from the group status.
 * Tapping a card toggles it between a day count and an expanded view with its date range and one
 * row per area, and each expand passes the areas to the callback.
 */
package competent.groove.feetport.ui.calender.routeplan;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.calender.callbacks.ResultCallback;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class RoutePlanAdapter extends SectioningAdapter {

    /**
     * One entry per section, in section order; rebuilt by setData and read by every count and bind
     * callback, so section index i means groups.get(i).
     */
    ArrayList<StatusGroup> groups = new ArrayList<StatusGroup>();
    /**
     * Both are null until setData runs; the bind methods use activity for colours and inflation
     * and areaListener when a card expands.
     */
    Activity activity;
    ResultCallback areaListener;

    /**
     * The sectioning base class asks for a ghost header; an empty View with full width and wrapped
     * height fills that slot without drawing anything.
     */
    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }


    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {

        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.route_plan_sticky_header_row, parent, false);
        return new HeaderViewHolder(root);
    }


    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.routeplan_layout, parent, false);
        return new ItemViewHolder(root);
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        return groups.get(section).items.size();
    }

    @Override
    public int getNumberOfSections() {
        return groups.size();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int offset) {
        try {
            StatusGroup group = groups.get(section);
            // The cast holder is also kept in the classHeaderHolder field, which holds whichever
            // header was bound last.
            classHeaderHolder = (HeaderViewHolder) viewHolder;
            Timber.d("onBindHeaderViewHolder approba " + group.status);
            // Only a status of "1", in any case, counts as approved; any other value, such as "0"
            // or an empty string, gets the pending style. A null status throws here and the catch
            // leaves the header as it was.
            if (group.status.equalsIgnoreCase("1")) {
                classHeaderHolder.text.setText("Approved");
                classHeaderHolder.text.setTextColor(activity.getResources().getColor(R.color.colorGreen));
                classHeaderHolder.icon.setIcon(MaterialDrawableBuilder.IconValue.CHECK);
                classHeaderHolder.icon.setColor(activity.getResources().getColor(R.color.colorGreen));
            } else {
                classHeaderHolder.text.setText("Pending Approval");
                classHeaderHolder.text.setTextColor(activity.getResources().getColor(R.color.colorRed));
                classHeaderHolder.icon.setIcon(MaterialDrawableBuilder.IconValue.CLOCK);
                classHeaderHolder.icon.setColor(activity.getResources().getColor(R.color.colorRed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    HeaderViewHolder classHeaderHolder;


    /**
     * Puts the card back in its collapsed state on each bind, since holders are reused across
     * items, then installs a click listener that captures this item and holder.
     */
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int section, int itemIndex, int flags) {

        try {
            StatusGroup group = groups.get(section);
            final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            final RoutePlanItem item = group.items.get(itemIndex);

            if (item != null) {

                itemHolder.text_area.setText(item.getAreaCount() + " Areas");
                itemHolder.text_route.setText(item.getRouteName());
                itemHolder.text_days.setText(item.getDays() + " Days");
                itemHolder.areas_layout.setVisibility(View.GONE);

                // A new listener replaces the old one on each bind, so for non-null items a tap
                // acts on the item bound last.
                itemHolder.cardview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Timber.d("modelArrayList on click visibility " + itemHolder.areas_layout.getVisibility());
                            // The areas container's visibility is the expanded flag: GONE means
                            // collapsed, so a tap expands; any other value collapses.
                            if (itemHolder.areas_layout.getVisibility() == View.GONE) {
                                itemHolder.text_days.setText(item.getStartDate() + " - " + item.getEndDate());
                                itemHolder.areas_layout.setVisibility(View.VISIBLE);
                                // Old rows are cleared before new ones are added; without this,
                                // each expand of the same holder would append duplicate area rows.
                                itemHolder.areas_layout.removeAllViews();

                                areaListener.onResult(item.getAreas() + "");


                                // One row per element of the areas JSON array, labelled with that
                                // element's name; for [{"name":"A"},{"name":"B"}] the card gets
                                // two rows, A then B.
                                for (int i = 0; i < item.getAreas().length(); i++) {
                                    View inflatedLayout;
                                    inflatedLayout = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.routeplan_layout_row, null);
                                    itemHolder.areas_layout.addView(inflatedLayout);


                                    // Each row has its own try, so an element lacking a name keeps
                                    // its row with the layout's default text while the loop goes
                                    // on to the rest.
                                    try {
                                        TextView textview = (TextView) inflatedLayout.findViewById(R.id.text);
                                        textview.setText(item.getAreas().getJSONObject(i).getString("name") + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                itemHolder.text_days.setText(item.getDays() + " Days");
                                itemHolder.areas_layout.setVisibility(View.GONE);
                                Timber.d("modelArrayList on click visibility else gone " + itemHolder.areas_layout.getVisibility());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.icon)
        public MaterialIconView icon;

        @BindView(R.id.text)
        public TextView text;
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {


        @BindView(R.id.text_route)
        TextView text_route;

        @BindView(R.id.text_area)
        TextView text_area;

        @BindView(R.id.text_days)
        TextView text_days;

        @BindView(R.id.cardview)
        CardView cardview;

        @BindView(R.id.areas_layout)
        LinearLayout areas_layout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class StatusGroup {
        ArrayList<RoutePlanItem> items = new ArrayList<>();
        String status;
    }

    public RoutePlanAdapter() {

    }

    /**
     * Stores the activity and callback for later binds, then regroups the list. Only adjacent
     * items merge, so statuses 1, 1, 0, 1 give three sections: two items under 1, one under 0,
     * then one under 1 again.
     */
    public void setData(ArrayList<RoutePlanItem> modelArrayList, Activity activity, ResultCallback areaListener) {

        this.areaListener = areaListener;
        this.activity = activity;
        groups.clear();

        // Starting from an empty status makes the first item open a group unless its own status is
        // empty; then group stays null and the check below skips items until a different status
        // appears.
        String status = "";
        StatusGroup group = null;

        for (int i = 0; i < modelArrayList.size(); i++) {

            if (!modelArrayList.get(i).getStatus().equalsIgnoreCase(status)) {

                // A group is added only when the next status begins, so the final group is still
                // open after the loop and is added there.
                if (group != null)
                    groups.add(group);

                group = new StatusGroup();
                status = modelArrayList.get(i).getStatus();
                group.status = status;
            }
            if (group != null)
                group.items.add(modelArrayList.get(i));
        }

        // add last grouping
        groups.add(group);

        notifyAllSectionsDataSetChanged();
    }
}
