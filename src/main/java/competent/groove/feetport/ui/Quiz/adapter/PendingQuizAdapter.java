/*
 * Shows quizzes in sticky-header sections: setData cuts the list into runs of neighbouring quizzes
 * with the same pending status, and each run becomes a section headed by that status.
 * SectioningAdapter reads section and item counts from headerGroups and calls the bind methods,
 * which fill headers with the status and rows with name, date label, media icons, progress, status
 * chip and question count. A row tap checks the current GMT date against the quiz's start and end
 * dates before reporting to QuizActionListener. setData must run first, as the groups, listener
 * and theme colours used in binding come from it.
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
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.zakariya.stickyheaders.SectioningAdapter;

import timber.log.Timber;

public class PendingQuizAdapter extends SectioningAdapter {


    /**
     * The list last passed to setData, kept as the caller's reference; binding reads from
     * headerGroups instead.
     */
    List<QuizListModel> quizzes;
    QuizActionListener quizListener;
    /**
     * Supplies the progress bar tints and the status chip colours during item binding.
     */
    ModifyThemeColour themeColour;
    /**
     * Rebuilt by every setData; its order is the section order and its size the section count.
     */
    ArrayList<QuizGroup> headerGroups = new ArrayList<>();


    /**
     * Sections stay empty until setData fills headerGroups.
     */
    public PendingQuizAdapter() {
        List<QuizListModel> s = new ArrayList<>();

    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        // Every section header uses task_single_sticky_header; headerUserType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_single_sticky_header, parent, false);
        return new HeaderViewHolder(view);
    }


    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_pending_row_layout, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<QuizListModel> quizzes, Activity activity,ModifyThemeColour themeColour,QuizActionListener actionListener) {

        this.quizzes = quizzes;
        this.quizListener=actionListener;
        this.themeColour=themeColour;
        // Clearing first makes setData a full replacement rather than an append.
        headerGroups.clear();
        // Starting from an empty id, the first quiz with any other status opens the first group;
        // earlier quizzes whose status equals the empty id have no group yet and are dropped by
        // the null check below.
        String previousquizGroup_id = "";
        QuizGroup previousquizGroup = null;
        for (int i = 0; i < quizzes.size(); i++) {
            // Only neighbouring quizzes are grouped and case is ignored: statuses Pending,
            // pending, Done, Pending give three sections, the first holding two quizzes under the
            // label Pending, because a group keeps the spelling of its first quiz.
            if (!quizzes.get(i).getIsPending().equalsIgnoreCase(previousquizGroup_id)) {
                if (previousquizGroup != null) {
                    // A group is stored only when the next one opens, so the loop itself never
                    // stores the last group.
                    headerGroups.add(previousquizGroup);
                }
                previousquizGroup = new QuizGroup();
                Timber.d("setData quiz status  "+quizzes.get(i).getIsPending());

                previousquizGroup_id = quizzes.get(i).getIsPending() + "";
                previousquizGroup.status = previousquizGroup_id;
            }
            if (previousquizGroup != null) {

                previousquizGroup.quizzes.add(quizzes.get(i));
            }
        }
        // Stores the final group; an empty list opens no group and gives zero sections.
        if (previousquizGroup != null) {
            headerGroups.add(previousquizGroup);
        }
        // Refreshes all sections at once, since both the number and the makeup of sections may
        // have changed.
        notifyAllSectionsDataSetChanged();
    }


    @Override
    public int getNumberOfItemsInSection(int section) {
        // Every group holds at least one quiz, because a new group receives the quiz that opened
        // it straight away.
        return headerGroups.get(section).quizzes.size();
    }

    @Override
    public int getNumberOfSections() {
        return headerGroups.size();
    }

    /**
     * Sections never have footers but always have headers.
     */
    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, int section, int headerOrientation) {

        try {
            QuizGroup header = headerGroups.get(section);
            HeaderViewHolder textHeaderViewHolder = (HeaderViewHolder) headerViewHolder;
            // The header shows only the status; text_counts and lnr_container_header stay as the
            // layout sets them.
            String headerText = header.status;

            Timber.d("PendingQuiz header text "+headerText);

            textHeaderViewHolder.text_single_header.setText(headerText + "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int section, int position, int itemUserType) {
        try {
            // section and position index into headerGroups, so they follow the grouping built by
            // setData.
            QuizListModel model = headerGroups.get(section).quizzes.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (model != null) {


                // Each part of the row is bound in its own try block, so an exception in one part
                // leaves earlier parts set and still runs the later ones.
                try {

                    itemViewHolder.text_quiz_name.setText((model.getQuizName()));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Each icon is set both ways so a recycled row never keeps an icon from its
                    // previous quiz; a quiz can show any mix of the three.
                    if (model.isLink()) {
                        itemViewHolder.ic_link.setVisibility(View.VISIBLE);
                    } else if (!model.isLink()) {
                        itemViewHolder.ic_link.setVisibility(View.GONE);
                    }
                    if (model.isPdf()) {
                        itemViewHolder.ic_pdf.setVisibility(View.VISIBLE);
                    } else if (!model.isPdf()) {
                        itemViewHolder.ic_pdf.setVisibility(View.GONE);
                    }
                    if (model.isVideo()) {
                        itemViewHolder.ic_video.setVisibility(View.VISIBLE);
                    } else if (!model.isVideo()) {
                        itemViewHolder.ic_video.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try
                {
                    // Ongoing quizzes read UNTIL and others DUE, and the words Today, Tomorrow and
                    // Yesterday drop the ON: an ongoing quiz dated Today shows UNTIL Today, while
                    // any other date text follows DUE ON or UNTIL ON.
                    if(model.getQuizType().equalsIgnoreCase("ongoing"))
                    {
                        if(model.getQuizDate().equalsIgnoreCase("Today")||model.getQuizDate().equalsIgnoreCase("Tomorrow")||model.getQuizDate().equalsIgnoreCase("Yesterday"))
                        {
                            itemViewHolder.text_quiz_date.setText("UNTIL " + model.getQuizDate());

                        }
                        else {
                            itemViewHolder.text_quiz_date.setText("UNTIL ON " + model.getQuizDate());

                        }
                    }
                    else {
                        if(model.getQuizDate().equalsIgnoreCase("Today")||model.getQuizDate().equalsIgnoreCase("Tomorrow")||model.getQuizDate().equalsIgnoreCase("Yesterday"))
                        {
                            itemViewHolder.text_quiz_date.setText("DUE  " + model.getQuizDate());

                        }
                        else {
                            itemViewHolder.text_quiz_date.setText("DUE ON " + model.getQuizDate());

                        }
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    if(model.getQuizType().equalsIgnoreCase("ongoing"))
                    {
                        // Ongoing quizzes hide the progress area; all others show it with the
                        // model's progress.
                        itemViewHolder.layout_progressbar_wrapper.setVisibility(View.GONE);
                    }
                    else {

                        itemViewHolder.progressbar.setProgress(model.getProgress());

                        Timber.d("progresssss adapter progress "+model.getProgress()+"quiz name "+model.getQuizName());

                        itemViewHolder.layout_progressbar_wrapper.setVisibility(View.VISIBLE);
                        try {
                            // setProgressTintList and setProgressBackgroundTintList exist only
                            // from Lollipop on, so older devices keep the default bar colours.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // The filled part takes the primary dark colour and the track the
                                // primary colour.
                                itemViewHolder.progressbar.setProgressTintList(ColorStateList.valueOf(themeColour.getPrimaryDarkColorInt()));
                                itemViewHolder.progressbar.setProgressBackgroundTintList(ColorStateList.valueOf(themeColour.getPrimaryColorInt()));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try {
                    // Trimming first means a status made only of spaces is hidden like an empty
                    // one; Read, in any case, is hidden too.
                    if(model.getQuizStatus().trim().equalsIgnoreCase("Read"))
                    {
                        itemViewHolder.text_quiz_status.setVisibility(View.GONE);
                    }
                    else if(model.getQuizStatus().trim().equalsIgnoreCase(""))
                    {
                        itemViewHolder.text_quiz_status.setVisibility(View.GONE);
                    }
                    else {
                        Timber.d("getQuiz_status "+model.getQuizStatus());
                        if (model.getQuizStatus() != null) {
                            try {
                                // The text "null", in any case, is hidden like a missing status.
                                if (model.getQuizStatus().equalsIgnoreCase("null")) {
                                    itemViewHolder.text_quiz_status.setVisibility(View.GONE);

                                } else {
                                    itemViewHolder.text_quiz_status.setText(model.getQuizStatus());
                                    itemViewHolder.text_quiz_status.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                itemViewHolder.text_quiz_status.setText(model.getQuizStatus());
                                itemViewHolder.text_quiz_status.setVisibility(View.VISIBLE);
                            }
                        } else {
                            itemViewHolder.text_quiz_status.setVisibility(View.GONE);

                        }
                        ((GradientDrawable)itemViewHolder.text_quiz_status.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());

                        // Chip text takes the primary colour over the primary dark fill.
                        itemViewHolder.text_quiz_status.setTextColor(themeColour.getPrimaryColorInt());


                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    FormMediaCounts.enlargeText(" \u2022 ");
                    // A flag of "0" clears the text. Any other flag shows the count, so 10
                    // gives "10 Questions".
                    if(model.getShowNoOfQues().equalsIgnoreCase("0"))
                    {
                        itemViewHolder.text_participants.setText("");
                        if(model.getQuizParticipants()!=null)
                        {
                            itemViewHolder.text_participants.setText("");


                        }
                    }
                    else {
                        if(model.getQuizParticipants()!=null)
                        {
                            itemViewHolder.text_participants.setText(model.getQuizQuestions()+" Questions");


                        }
                        else
                        {
                            itemViewHolder.text_participants.setText(model.getQuizQuestions()+" Questions");


                        }
                    }



                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // The click listener is attached even when the row has no model.
            try {
                itemViewHolder.layout_wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Three outcomes: before the start date the listener gets "-1" and a
                        // not-started message, after the end date "-1" and an ended message,
                        // otherwise the quiz id, name and status; the completed model is always
                        // null.
                        try {
                            // A null model throws here, and the catch means the listener is not
                            // called.
                            Timber.d("onClick  "+model.getQuizId());
                            // before and after are strict, so a tap at exactly the start or end
                            // instant passes through to the quiz id branch.
                            if (DateUtils.getCurrentGmtDate().before(model.getStartDate())) {
                                quizListener.onQuizAction("-1", "Quiz can not be start before " +  DateUtils.formatDateLabel(model.getStartDate())+"", "",model, null);

                            } else if (DateUtils.getCurrentGmtDate().after(model.getEndDate())) {
                                quizListener.onQuizAction("-1", "Quiz can not be end after " +  DateUtils.formatDateLabel(model.getEndDate())+"", "",model, null);
                            } else {
                                quizListener.onQuizAction(model.getQuizId(),model.getQuizName(),model.getQuizStatus()+"",model, null);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Holds the header's three views; onBindHeaderViewHolder writes only text_single_header.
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
     * Holds the quiz row's ten views, filled by ButterKnife.bind through the matching ViewBinding
     * class.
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

        @BindView(R.id.ic_pdf)
        MaterialIconView ic_pdf;
        @BindView(R.id.ic_link)
        MaterialIconView ic_link;
        @BindView(R.id.ic_video)
        MaterialIconView ic_video;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One section: a run of neighbouring quizzes plus the status text of the run's first quiz,
     * shown as its header.
     */
    private class QuizGroup {

        List<QuizListModel> quizzes = new ArrayList<>();
        String status;

    }
}
