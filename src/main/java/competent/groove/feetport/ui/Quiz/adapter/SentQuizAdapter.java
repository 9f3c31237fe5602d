/*
 * Shows sent quizzes in a sticky-header list, one section for each run of equal quiz dates.
 * setData groups the models into Section objects and stores the theme colours and click listener.
 * The list then reads the section and item counts, creates header and row holders, and binds them
 * from sections. Rows use the theme colours for the status badge and progress bar. A tap checks
 * the current GMT time against the quiz's start and end before calling the listener, so setData
 * must run before any row is bound or tapped.
 */
package competent.groove.feetport.ui.Quiz.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.callback.QuizActionListener;
import competent.groove.feetport.ui.Quiz.model.QuizListModel;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;
import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class SentQuizAdapter extends SectioningAdapter {

    List<QuizListModel> quizzes;
    ModifyThemeColour themeColour;
    QuizActionListener clickListener;
    /**
     * Sections in display order; each setData call clears and rebuilds them, and every count and
     * bind reads from here.
     */
    ArrayList<Section> sections = new ArrayList<>();

    public SentQuizAdapter() {
        new ArrayList<>();
    }

    /**
     * Returns a blank full-width view of wrap-content height; nothing is ever bound into it.
     */
    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(v);
    }

    /**
     * Every header uses the same layout whatever headerType is; it is inflated without attaching
     * because the list adds it itself.
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderViewHolder(inflater.inflate(R.layout.task_single_sticky_header, parent, false));
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.quiz_pending_row_layout, parent, false));
    }


    /**
     * Groups only neighbouring models: a new section opens when a model's quiz date differs,
     * ignoring case, from the one before, so input should already be ordered by date. Dates A, A,
     * B, A give sections A with two items, B with one and A with one. Each quiz date must be
     * non-null or equalsIgnoreCase throws.
     */
    public void setData(List<QuizListModel> models, Activity activity, ModifyThemeColour colours, QuizActionListener clickListener) {
        quizzes = models;
        this.clickListener = clickListener;
        themeColour = colours;
        String temp = "";
        Section section = null;
        sections.clear();
        for (int i = 0; i < models.size(); i++) {
            if (!models.get(i).getQuizDate().equalsIgnoreCase(temp)) {
                // A finished section is stored only when the next date begins, so the loop never
                // stores the last one.
                if (section != null)
                    sections.add(section);
                section = new Section();
                temp = models.get(i).getQuizDate();
                section.title = temp;
            }

            if (section != null)
                section.items.add(models.get(i));
        }
        // Stores the last open section; with an empty list no section exists and sections stays
        // empty.
        if (section != null)
            sections.add(section);

        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        return sections.get(section).items.size();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    /**
     * No section has a footer, and below, every section has a header that carries its date.
     */
    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    /**
     * Writes only the section's date into the header; text_counts and the container keep their
     * layout state. A bad index or a holder of another type is printed and the header keeps its
     * old text.
     */
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, final int section, int sectionOffset) {
        try {
            SentQuizAdapter.Section sect = sections.get(section);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            String date = sect.title;
            Timber.d("SentQuiz header text " + date);
            headerViewHolder.text_single_header.setText(date + "");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The first int picks the section and the second the item within it; the last is not read.
     * Each field is set in its own try, so one failing setter leaves the rest of the row filled.
     */
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int position, int sectionOffset, int itemIndex) {

        try {
            final QuizListModel q = sections.get(position).items.get(sectionOffset);
            final SentQuizAdapter.ItemViewHolder holder = (SentQuizAdapter.ItemViewHolder) viewHolder;
            if (q != null) {
                try {
                    holder.text_quiz_name.setText(q.getQuizName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    holder.text_quiz_date.setText(q.getQuizDate() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    holder.text_quiz_status.setText(q.getQuizStatus());
                    // The status background must be a GradientDrawable; otherwise the cast throws
                    // after the text is set and the text colour is skipped. The badge fill takes
                    // the dark primary colour and the text the primary colour.
                    GradientDrawable background = (GradientDrawable) holder.text_quiz_status.getBackground();
                    background.setColor(themeColour.getPrimaryDarkColorInt());
                    holder.text_quiz_status.setTextColor(themeColour.getPrimaryColorInt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Type "ongoing", in any case, hides the progress row and every other type
                    // shows it; a null type throws and leaves the earlier visibility.
                    if (q.getQuizType().equalsIgnoreCase("ongoing")) {
                        holder.layout_progressbar_wrapper.setVisibility(View.GONE);
                    } else {
                        holder.layout_progressbar_wrapper.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Progress tint lists exist only from API 21, so older devices keep the
                    // default bar colours.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.progressbar.setProgressTintList(ColorStateList.valueOf(themeColour.getPrimaryDarkColorInt()));
                        holder.progressbar.setProgressBackgroundTintList(ColorStateList.valueOf(themeColour.getPrimaryColorInt()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String participants = FormMediaCounts.enlargeText(" • ");
                    // A flag of "0" shows the participants text; any other value shows the
                    // question count, so 12 gives "12 Questions", whether or not participants is
                    // null.
                    if (q.getShowNoOfQues().equalsIgnoreCase("0")) {
                        participants = q.getQuizParticipants();
                        holder.text_participants.setText(participants);
                    } else {
                        if (q.getQuizParticipants() != null) {
                            participants = q.getQuizParticipants();
                            holder.text_participants.setText(q.getQuizQuestions() + " Questions");
                        } else {
                            holder.text_participants.setText(q.getQuizQuestions() + " Questions");

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each bind replaces the listener left from the holder's earlier row and captures this
            // row's model.
            holder.layout_wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Before the start the listener gets id "-1" with a message naming the
                        // formatted start, after the end "-1" with the end, and only inside the
                        // window, ends included, the quiz id, name and status.
                        if (DateUtils.getCurrentGmtDate().before(q.getStartDate())) {
                            clickListener.onQuizAction("-1", "Quiz can not be start before " + (DateUtils.formatDateLabel(q.getStartDate()) + ""), "", q, null);
                        } else if (DateUtils.getCurrentGmtDate().after(q.getEndDate())) {
                            clickListener.onQuizAction("-1", "Quiz can not be end after " + (DateUtils.formatDateLabel(q.getEndDate()) + ""), "", q, null);
                        } else {
                            clickListener.onQuizAction(q.getQuizId(), q.getQuizName(), q.getQuizStatus() + "", q, null);
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });

        } catch (IllegalStateException e) {
            e.printStackTrace();

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();

            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
    }


    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class, which throws if the row layout lacks any of these ids.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.text_quiz_name)
        TextView text_quiz_name;
        @BindView(R.id.text_quiz_date)
        TextView text_quiz_date;
        @BindView(R.id.text_quiz_status)
        TextView text_quiz_status;
        @BindView(R.id.text_participants)
        TextView text_participants;
        @BindView(R.id.layout_wrapper)
        LinearLayout layout_wrapper;
        @BindView(R.id.layout_progressbar_wrapper)
        LinearLayout layout_progressbar_wrapper;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {


        @BindView(R.id.text_sticky_header)
        public TextView text_single_header;
        @BindView(R.id.text_counts)
        public TextView text_counts;
        @BindView(R.id.lnr_container_header)
        public LinearLayout lnr_container_header;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * One date group: title is the shared quiz date string, and items keep their input order.
     */
    private class Section {
        String title;
        List<QuizListModel> items = new ArrayList<>();
    }


}
