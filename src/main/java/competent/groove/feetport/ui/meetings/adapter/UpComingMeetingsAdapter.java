/*
 * Groups tasks into sticky-header sections, one for each run of consecutive rows that share a
 * date; stage 3 tasks are headed by the active text instead. loadSections takes parallel task and
 * display-model lists, stores the activity and theme colours, rebuilds the shared sections list
 * and notifies the base adapter. The count and bind callbacks then read that list, so loadSections
 * must run first. Active headers take theme colours and all other headers are grey, while rows use
 * the meeting row layout with MyItemViewHolder.
 */
package competent.groove.feetport.ui.meetings.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

public class UpComingMeetingsAdapter extends SectioningAdapter {

    /**
     * Set by loadSections and used for header strings and colours, so it is null before that call.
     */
    Activity activity;
    ArrayList<Section> sections = new ArrayList<>();
    ModifyThemeColour themeColour;

    public UpComingMeetingsAdapter(final ActionListener listener) {

    }


    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return super.onCreateFooterViewHolder(viewGroup, i);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {

        // An empty view as wide as the parent, standing in for the ghost header.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_single_sticky_header, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(v);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_meeting_schedule_row, parent, false);
        return new MyItemViewHolder(v);
    }

    /**
     * tasks and adapterModels must run in parallel: index i of each describes the same row, so
     * adapterModels must be at least as long as tasks. A task that is not stage 3 needs a non-null
     * date, because its key is compared unguarded.
     */
    public void loadSections(ModifyThemeColour themeColour, CustomTapTarget customTapTarget, PrefsDataManager prefsDataManager, Activity activity, DataManager dataRepository, ArrayList<TaskMetaData> tasks, ArrayList<TaskListAdapterModel> adapterModels) {
        this.themeColour = themeColour;
        this.activity = activity;

        sections.clear();

        // STEP put header and tasks
        Section section = null;
        String header = "";
        // Only consecutive equal keys merge. For example, dates A, A, then a stage 3 task, then A
        // again give three sections: A with two rows, the active section with one, and a second A
        // with one.
        for (int i = 0; i < tasks.size(); i++) {
            // one section for each header; stage 3 tasks are grouped under the active header
            String key = tasks.get(i).getStage() == 3
                    ? activity.getResources().getString(R.string.text_active)
                    : adapterModels.get(i).getDate();
            // Keys are compared ignoring case, so dates that differ only in case share a section.
            if (!key.equalsIgnoreCase(header)) {
                // A section is added only when the key changes, so the one still open after the
                // loop needs the final add below.
                if (section != null) {
                    sections.add(section);
                }
                section = new Section();
                header = key;
                section.title = header;
            }
            // adding tasks in sections
            if (section != null) {
                // The section is null here only if the first key matched the initial header, and
                // such rows are skipped. Each task and its model go in at the same index, which
                // keeps the two lists in step for binding.
                section.tasks.add(tasks.get(i));
                section.models.add(adapterModels.get(i));
            }
        }
        // adding last section
        if (section != null) {
            sections.add(section);
        }

        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Counts by tasks. The models list has the same size because loadSections fills both
        // together.
        return sections.get(sectionIndex).tasks.size();
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public void onBindFooterViewHolder(FooterViewHolder holder, int sectionIndex, int itemIndex) {
        super.onBindFooterViewHolder(holder, sectionIndex, itemIndex);

    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        // An unset activity or theme, or a holder of another type, is caught and logged.
        try {
            Section section = sections.get(sectionIndex);
            competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder headerViewHolder = (competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) viewHolder;
            // Only a title equal to the active text, ignoring case, gets the theme's dark primary
            // background with primary-coloured text. Date titles get the grey background and grey
            // text.
            if (section.title.equalsIgnoreCase(activity.getString(R.string.text_active))) {
                headerViewHolder.lnr_container_header.setBackgroundColor(themeColour.getPrimaryDarkColorInt());
                headerViewHolder.text_single_header.setTextColor(themeColour.getPrimaryColorInt());
            } else {
                headerViewHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                headerViewHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorGreyTaskText));
            }
            headerViewHolder.text_single_header.setText("" + section.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // Looks up the row by section first, then by item. The task and its display model share
        // that item index.
        Section section = sections.get(sectionIndex);
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) viewHolder;
        final TaskMetaData taskMetaData = section.tasks.get(itemIndex);

        final TaskListAdapterModel taskListAdapterModel = section.models.get(itemIndex);

    }


    /**
     * Internal data model representing a section
     */
    private class Section {
        String title;
        ArrayList<TaskMetaData> tasks = new ArrayList<>();
        ArrayList<TaskListAdapterModel> models = new ArrayList<>();
    }


    public class MyItemViewHolder extends ItemViewHolder {

        @BindView(R.id.lnr_wrapper_layout)
        LinearLayout lnr_wrapper_layout;

        @BindView(R.id.cal_date)
        TextView cal_date;
        @BindView(R.id.cardview)
        CardView cardview;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.text_address)
        TextView text_address;
        @BindView(R.id.text_name)
        TextView text_name;

        @BindView(R.id.btn_action)
        Button btn_action;
        @BindView(R.id.text_stage)
        TextView text_stage;

        public MyItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
