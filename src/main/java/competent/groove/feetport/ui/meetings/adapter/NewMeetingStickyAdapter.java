/*
 * Turns two lists of meeting models into a sticky-header list with at most two sections, Upcoming
 * then Past, and binds each row's card. A caller passes both lists to updateMeetings, which stores
 * them with the activity as context, rebuilds the shared sections list and notifies the base
 * adapter. All later count and bind callbacks read that sections list, so updateMeetings must run
 * before the list is shown. Headers reuse the task list's header layout and holder, and rows use
 * the meeting row layout with FiltersViewHolder. A card tap hands the meeting's task id to the
 * ActionListener given at construction.
 */
package competent.groove.feetport.ui.meetings.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.meetings.model.NewMeetingsModel;
import competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class NewMeetingStickyAdapter extends SectioningAdapter {

    /**
     * Set by updateMeetings. Section building, header binding and row binding all read strings and
     * colours through it, so it stays null until that call.
     */
    Context context;
    /**
     * Rebuilt on every updateMeetings call. Index 0 holds Upcoming when that list has rows;
     * otherwise it holds Past.
     */
    ArrayList<Section> sections = new ArrayList<>();
    ArrayList<NewMeetingsModel> upcomingMeetings = new ArrayList<>();
    ArrayList<NewMeetingsModel> pastMeetings = new ArrayList<>();
    /**
     * Receives card taps from onBindItemViewHolder.
     */
    ActionListener listener;

    public NewMeetingStickyAdapter(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // An empty view as wide as the parent, so the ghost header shows no content of its own.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.task_single_sticky_header,
                parent, false);
        // Uses the task list's header holder, which onBindHeaderViewHolder casts back to.
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(v);
    }

    @Override
    public FiltersViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.new_meeting_schedule_row,
                parent, false);
        return new FiltersViewHolder(v);
    }

    /**
     * upcomingMeetings must be non-null because its size is read unguarded. pastMeetings may be
     * null, in which case no Past section is added. For example, 3 upcoming and 0 past meetings
     * give one section, Upcoming, with 3 rows.
     */
    public void updateMeetings(ModifyThemeColour themeColour, Activity activity, PrefsDataManager prefsDataManager, ArrayList<NewMeetingsModel> upcomingMeetings, ArrayList<NewMeetingsModel> pastMeetings) {
        // Must be set before the sections are built, because their titles come from string
        // resources.
        context = activity;
        this.upcomingMeetings = upcomingMeetings;
        this.pastMeetings = pastMeetings;

        // Clearing first keeps repeated calls from stacking duplicate sections.
        sections.clear();

        addUpcomingSection();

        // Makes the base adapter re-query section counts and rebind every header and row.
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Adds Upcoming only when that list has rows. It then goes on to Past whenever pastMeetings is
     * non-null, so Past is still added when Upcoming is empty.
     */
    private void addUpcomingSection() {
        if (upcomingMeetings.size() != 0) {
// STEP add section title
            Section tempSection = new Section();
            tempSection.title = context.getResources().getString(R.string.title_upcoming);
            // Copies the references into the section's own list, so later changes to the caller's
            // list leave the section alone until the next update.
            tempSection.items.addAll(upcomingMeetings);
            sections.add(tempSection);

            Timber.d("sections size " + sections.size());
            Timber.d("sections list size " + upcomingMeetings.size());

        }

        if ((pastMeetings != null)) {
            addPastSection();
        }
    }

    /**
     * Only reached after the caller's null check, so pastMeetings is non-null here. An empty list
     * adds nothing.
     */
    private void addPastSection() {
        if (pastMeetings.size() != 0) {
            // STEP add section title
            Section tempSection = new Section();
            tempSection.title = context.getResources().getString(R.string.title_past);
            tempSection.items.addAll(pastMeetings);
            sections.add(tempSection);
            Timber.d("sections size " + sections.size());
            Timber.d("sections list size " + pastMeetings.size());
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // An out-of-range index is caught, logged and reported as a section with 0 rows.
        try {
            Section section = sections.get(sectionIndex);
            return section.items.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, and the header shows that section's title.
        return true;
    }

    @Override
    public int getNumberOfSections() {
        Timber.d("sectionIndex size " + sections.size());
        return sections.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        // A failed cast or an unset context is caught and logged, and the header keeps whatever it
        // showed last.
        try {
            Section section = sections.get(sectionIndex);
            competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder headerViewHolder = (competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) viewHolder;
            String headerText = section.title;
            Timber.d("header text " + headerText);
            // A title equal to the active text, ignoring case, gets a primary background with
            // white text. Any other title gets the grey background and grey text.
            if (headerText.equalsIgnoreCase(context.getString(R.string.text_active))) {
                headerViewHolder.lnr_container_header.setBackgroundColor(
                        context.getResources().getColor(R.color.colorPrimary));
                headerViewHolder.text_single_header.setTextColor(
                        context.getResources().getColor(R.color.colorWhite));
            } else {
                headerViewHolder.lnr_container_header.setBackgroundColor(
                        context.getResources().getColor(R.color.colorGreyBg));
                headerViewHolder.text_single_header.setTextColor(
                        context.getResources().getColor(R.color.colorGreyTaskText));
            }
            headerViewHolder.text_single_header.setText("" + section.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each field is set in its own try, so one failing field does not stop the rest. A field that
     * fails keeps whatever the recycled view last showed. A failure in the outer lookup skips the
     * whole row.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, final int itemIndex, final int sectionIndex, int itemType) {
        try {
            // The parameter named itemIndex selects the section, and sectionIndex selects the row
            // within that section's items. For example, arguments (1, 2) bind the third meeting of
            // the second section.
            final Section section = sections.get(itemIndex);
            FiltersViewHolder filtersViewHolder = (FiltersViewHolder) viewHolder;


            try {
                // The click handler captures this section and row index, so a tap reports the task
                // id of the meeting bound here, with 0 and null as the other arguments.
                filtersViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onActionSelected(section.items.get(sectionIndex).getTaskId(), 0, null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                filtersViewHolder.cal_date.setText(section.items.get(sectionIndex).getCalDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Paints the stage label's background green. The cast needs that background to be a
            // GradientDrawable; any other drawable throws, and the exception is caught.
            try {
                ((GradientDrawable) filtersViewHolder.text_stage.getBackground()).setColor(context.getResources().getColor(R.color.completedGreenPrimary));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                filtersViewHolder.text_stage.setText(section.items.get(sectionIndex).getActivityName());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null value and the literal text "null" both show as empty, so a recycled row never
            // keeps a stale title. The time, address and name fields below follow the same rule.
            try {
                if (section.items.get(sectionIndex).getTextTitle() != null) {
                    if (!section.items.get(sectionIndex).getTextTitle().equals("null")) {
                        filtersViewHolder.text_title.setText(section.items.get(sectionIndex).getTextTitle());
                    } else {
                        filtersViewHolder.text_title.setText("");
                    }
                } else {
                    filtersViewHolder.text_title.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (section.items.get(sectionIndex).getTextTime() != null) {
                    if (!section.items.get(sectionIndex).getTextTime().equals("null")) {
                        filtersViewHolder.text_time.setText(section.items.get(sectionIndex).getTextTime());
                    } else {
                        filtersViewHolder.text_time.setText("");
                    }
                } else {
                    filtersViewHolder.text_time.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (section.items.get(sectionIndex).getTextAddress() != null) {
                    if (!section.items.get(sectionIndex).getTextAddress().equals("null")) {
                        filtersViewHolder.text_address.setText(section.items.get(sectionIndex).getTextAddress());
                    } else {
                        filtersViewHolder.text_address.setText("");
                    }
                } else {
                    filtersViewHolder.text_address.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (section.items.get(sectionIndex).getTextName() != null) {
                    if (!section.items.get(sectionIndex).getTextName().equals("null")) {
                        filtersViewHolder.text_name.setText(section.items.get(sectionIndex).getTextName());
                    } else {
                        filtersViewHolder.text_name.setText("");
                    }
                } else {
                    filtersViewHolder.text_name.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Internal data model representing a section
     */
    private class Section {
        /**
         * Header text, which is compared with the active text when the header is bound.
         */
        String title;
        /**
         * This section's rows, copied from the caller's list at update time.
         */
        ArrayList<NewMeetingsModel> items = new ArrayList<>();
    }


    /**
     * Holds the meeting row's views. ButterKnife fills the annotated fields in the constructor, so
     * they are set before any bind call.
     */
    public class FiltersViewHolder extends ItemViewHolder {

        @BindView(R.id.cal_date)
        TextView cal_date;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.text_address)
        TextView text_address;
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.cardview)
        CardView cardview;
        @BindView(R.id.text_stage)
        TextView text_stage;
        @BindView(R.id.btn_action)
        Button btn_action;

        public FiltersViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }
}
