/*
 * Builds, on a worker thread, the two lists a quiz screen shows: quizzes still pending and quizzes
 * completed, each made of QuizListModel rows. Both lists start from the presenter's assigned
 * quizzes and its quiz meta analytics records. An assigned quiz whose auto id appears as a quiz id
 * among those records goes to the completed list, and the rest go to the pending list. Each row
 * gets a category, dates, a date label, a status and a progress percentage taken from the meta
 * record. Nearly every step sits in its own try block, so a failing field is logged and skipped
 * while the row is still added.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.ui.Quiz.model.QuizListModel;
import competent.groove.feetport.utils.CommonUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * As an AsyncTaskLoader, loadInBackground runs off the UI thread, so every presenter lookup below
 * also runs on that worker thread.
 */
public class QuizListLoader extends AsyncTaskLoader<HashMap<String, List<QuizListModel>>> {

    /**
     * Used only to resolve the today, yesterday and tomorrow label strings.
     */
    Context context;
    /**
     * Only logged; it takes no part in selecting quizzes.
     */
    String levelId;
    /**
     * Source of all quiz data; each list builder queries it afresh.
     */
    PendingQuizPresentser presenter;

    public QuizListLoader(Context context, PendingQuizPresentser presenter,String levelID) {
        super(context);
        this.context = context;
        this.levelId = levelID;
        this.presenter = presenter;
    }


    @Override
    public HashMap<String, List<QuizListModel>> loadInBackground() {
        Timber.d("quiz_view_name level_id " + levelId);

        // Exactly two keys are put here, "Pending" and "Completed", and consumers must read the
        // lists by these same strings. The two builders query the presenter separately, so the
        // lists come from two separate reads of the data.
        HashMap<String, List<QuizListModel>> quizmodelMap = new HashMap<>();

        quizmodelMap.put("Pending", loadPendingQuizzes());

        quizmodelMap.put("Completed", loadCompletedQuizzes());


        return quizmodelMap;
    }


    /**
     * Returns the assigned quizzes that have no matching meta analytics record in the full list.
     * For each one, a second lookup by quiz id supplies reading status, next date and progress
     * when it returns a record.
     */
    private List<QuizListModel> loadPendingQuizzes() {
        List<QuizListModel> quizListModels = new ArrayList<>();

        List<AssignedQuiz> assignedQuizList = presenter.getAssignedQuizzes();

        List<QuizMetaAnalytics> pendingQuizList = presenter.getAllQuizMetaAnalytics();

        Timber.d("quiz_view_name PendingQuiz assignedquiz list " + assignedQuizList.size());
        Timber.d("quiz_view_name PendingQuiz pendingQuizList list size " + pendingQuizList.size());
        Timber.d("quiz_view_name PendingQuiz pendingQuizList list " + pendingQuizList);

        // Holds the quiz ids and topic ids of every meta record, in record order; only the quiz
        // ids are used for matching.
        List<String> completedQuizIds = new ArrayList<>();
        List<String> completedQuizTopicIds = new ArrayList<>();
        try {
            // An empty record list leaves both id lists empty, so every assigned quiz counts as
            // pending.
            if (pendingQuizList.size() != 0) {
                for (int i = 0; i < pendingQuizList.size(); i++) {
                    completedQuizIds.add(pendingQuizList.get(i).getQuiz_id());
                    completedQuizTopicIds.add(pendingQuizList.get(i).getTopic_id());
                }
            }

            Timber.d("quiz_view_name PendingQuiz completedQuizIds list " + completedQuizIds);
            Timber.d("quiz_view_name PendingQuiz completedQuizTopicIds list " + completedQuizTopicIds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int i = 0; i < assignedQuizList.size(); i++) {
                Timber.d("quiz_view_name PendingQuiz assignedQuizList list id " + assignedQuizList.get(i).getAuto_id());
                Timber.d("quiz_view_name PendingQuiz assignedQuizList list id topicod " + assignedQuizList.get(i).getTopic_id());
                // Matching compares the assigned quiz's auto id with the records' quiz ids using
                // equals, so ids must match exactly, including case.
                if (!completedQuizIds.contains(assignedQuizList.get(i).getAuto_id())) {
                    Timber.d("quiz_view_name PendingQuiz pendingQuizList not contains " + assignedQuizList.get(i).getAuto_id());

                    QuizMetaAnalytics quizMetaAnalytics = presenter.getQuizMetaAnalytics(assignedQuizList.get(i).getAuto_id());

                    QuizListModel quizModel = new QuizListModel();
                    try {
                        quizModel.setQuizCategory("Pending");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // leaving it null.
                    quizModel.setQuizName(assignedQuizList.get(i).getQuiz_name() + "");
                    quizModel.setQuizId(assignedQuizList.get(i).getAuto_id());

                    quizModel.setShowNoOfQues(assignedQuizList.get(i).getShow_no_of_ques());

                    // Flag which kinds of documents are attached to the quiz
                    try {
                        if (assignedQuizList.get(i).getDocs().size() != 0) {
                            for (int j = 0; j < assignedQuizList.get(i).getDocs().size(); j++) {
                                try {
                                    // The scan stops early once the model reports both a pdf and a
                                    // link, so a video entry after that point is not flagged.
                                    // Types compare ignoring case, and a doc with a null type
                                    // throws inside the inner try, so only that doc is skipped.
                                    if (quizModel.isPdfAttached() && quizModel.isLinkAttached()) {
                                        break;
                                    } else {
                                        if (assignedQuizList.get(i).getDocs().get(j).getType().equalsIgnoreCase("link")) {
                                            quizModel.setHasLink(true);
                                        } else if (assignedQuizList.get(i).getDocs().get(j).getType().equalsIgnoreCase("pdf")) {
                                            quizModel.setHasPdf(true);
                                        } else if (assignedQuizList.get(i).getDocs().get(j).getType().equalsIgnoreCase("video")) {
                                            quizModel.setHasVideo(true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        quizModel.setShowCorrectAns(assignedQuizList.get(i).getShow_correct_ans());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (assignedQuizList.get(i).getEnd_date() != null) {
                            String quizDate = CommonUtils.formatDate(assignedQuizList.get(i).getEnd_date());
                            String c_date = CommonUtils.getCurrentDate();
                            String y_date = CommonUtils.getYesterdayDate();
                            String t_date = CommonUtils.getDateAfterDays(1);

                            Timber.d("prepareModelData " + " date " + quizDate + "  current_date  " + c_date);

                            // The formatted end date is compared with today's, yesterday's and
                            // tomorrow's date strings as trimmed text, ignoring case, so a match
                            // needs formatDate and the date helpers to produce the same text form.
                            // Any other date shows its formatted text, and a null end date gives
                            // an empty label.
                            if (quizDate.trim().equalsIgnoreCase(c_date.trim())) {
                                quizModel.setDateLabel(context.getResources().getString(R.string.sticky_header_for_today_task) + "");

                            } else if (quizDate.trim().equalsIgnoreCase(y_date.trim())) {
                                quizModel.setDateLabel(context.getResources().getString(R.string.sticky_header_for_yesterday_task) + "");

                            } else if (quizDate.trim().equalsIgnoreCase(t_date.trim())) {
                                quizModel.setDateLabel(context.getResources().getString(R.string.sticky_header_for_tomorrow_task) + "");

                            } else
                                quizModel.setDateLabel(quizDate + "");

                        } else {
                            quizModel.setDateLabel("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (assignedQuizList.get(i).getStart_date() != null)
                            quizModel.setStartDate(assignedQuizList.get(i).getStart_date());
                        if (assignedQuizList.get(i).getEnd_date() != null)
                            quizModel.setEndDate(assignedQuizList.get(i).getEnd_date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Timber.d("quiz_status quizMetaAnalytics " + quizMetaAnalytics);


                    // With a meta record, a quiz with attached docs shows the record's reading
                    // status and one without docs shows "Read". With no record, docs give "Reading
                    // Pending " (with a trailing space) and no docs give "Read". A null docs list
                    // here is outside any inner try, so it ends the whole loop through the outer
                    // catch and only earlier rows are returned.
                    if (quizMetaAnalytics != null)
                        if (assignedQuizList.get(i).getDocs().size() > 0) {
                            quizModel.setStatus(quizMetaAnalytics.getReading_status() + "");
                        } else
                            quizModel.setStatus("Read");
                    else {
                        if (assignedQuizList.get(i).getDocs().size() > 0) {
                            quizModel.setStatus("Reading Pending ");
                        } else {
                            quizModel.setStatus("Read");
                        }
                    }

                    // Counts become strings here, so consumers receive text, not numbers.
                    quizModel.setNoOfQuestions(assignedQuizList.get(i).getNo_of_questions() + "");
                    quizModel.setParticipants(assignedQuizList.get(i).getParticipants() + "");
                    quizModel.setType(assignedQuizList.get(i).getType() + "");

                    try {
                        quizModel.setFrequency(assignedQuizList.get(i).getFrequency() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        quizModel.setForFreqQuesLimit(assignedQuizList.get(i).getFor_freq_ques_limit() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Next date and progress are set only when a meta record exists; otherwise
                    // they keep the model's defaults.
                    if (quizMetaAnalytics != null) {
                        try {
                            quizModel.setNextDate(quizMetaAnalytics.getNext_date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (quizMetaAnalytics != null) {
                        try {
                            int currentQuestion = quizMetaAnalytics.getQ_index();
                            int totalQuestion = assignedQuizList.get(i).getNo_of_questions();
                            Timber.d("progresssss pending " + currentQuestion + "total " + totalQuestion);

                            // Integer division truncates: question index 2 of 3 gives 200 / 3 =
                            // 66. A zero question count throws ArithmeticException, which the
                            // catch logs, leaving progress unset.
                            int precentageCompleted = (currentQuestion * 100) / totalQuestion;
                            Timber.d("progresssss pending progress " + precentageCompleted);
                            quizModel.setProgress(precentageCompleted);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    quizListModels.add(quizModel);
                }

                Timber.d("PendingQuiz assignedquiz quizModelList " + quizListModels.size());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("PendingQuiz assignedquiz quizModelList 1111 " + quizListModels.size());
        Timber.d("PendingQuiz assignedquiz quizModelList 1222 " + quizListModels);


        return quizListModels;
    }



    /**
     * Returns the assigned quizzes that do have a meta analytics record, labelled with their
     * completion time and a result status.
     */
    private List<QuizListModel> loadCompletedQuizzes() {
        List<QuizListModel> quizListModels = new ArrayList<>();


        List<AssignedQuiz> assignedQuizList = presenter.getAssignedQuizzes();

        List<QuizMetaAnalytics> pendingQuizList = presenter.getAllQuizMetaAnalytics();

        Timber.d("quiz_view_name SentQuiz assignedquiz list " + assignedQuizList.size());
        Timber.d("quiz_view_name SentQuiz pendingQuizList list size " + pendingQuizList.size());
        Timber.d("quiz_view_name SentQuiz pendingQuizList list " + pendingQuizList);

        // Built the same way as in the pending builder, and positions line up with the record
        // list; the lookups below rely on this when they map an index back to a record.
        List<String> completedQuizIds = new ArrayList<>();
        List<String> completedQuizTopicIds = new ArrayList<>();
        try {
            if (pendingQuizList.size() != 0) {
                for (int i = 0; i < pendingQuizList.size(); i++) {
                    completedQuizIds.add(pendingQuizList.get(i).getQuiz_id());
                    completedQuizTopicIds.add(pendingQuizList.get(i).getTopic_id());
                }
            }

            Timber.d("quiz_view_name SentQuiz completedQuizIds list " + completedQuizIds);
            Timber.d("quiz_view_name SentQuiz completedQuizTopicIds list " + completedQuizTopicIds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int i = 0; i < assignedQuizList.size(); i++) {
                // This is the inverse of the pending test, so for the same records an assigned
                // quiz lands in exactly one of the two lists.
                if (completedQuizIds.contains(assignedQuizList.get(i).getAuto_id())) {
                    Timber.d("quiz_view_name SentQuiz pendingQuizList not contains " + assignedQuizList.get(i).getAuto_id());
                    Timber.d("quiz_view_name SentQuiz pendingQuizList getTopic_id contains " + assignedQuizList.get(i).getTopic_id());


                    QuizListModel quizModel = new QuizListModel();
                    try {
                        quizModel.setQuizCategory("Completed");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    quizModel.setQuizName(assignedQuizList.get(i).getQuiz_name() + "");
                    quizModel.setQuizId(assignedQuizList.get(i).getAuto_id());
                    quizModel.setShowNoOfQues(assignedQuizList.get(i).getShow_no_of_ques());
                    try {
                        if (assignedQuizList.get(i).getEnd_date() != null) {
                            // Set first as a fallback; the completion time below replaces it when
                            // it can be read.
                            quizModel.setDateLabel("UPDATED " + CommonUtils.formatDate(assignedQuizList.get(i).getEnd_date()));

                        } else {
                            quizModel.setDateLabel("");
                        }

                        // Prefer the time the quiz was actually finished
                        try {
                            // indexOf returns the first match, so duplicate records for one quiz
                            // resolve to the earliest one in the list.
                            int index = completedQuizIds.indexOf(assignedQuizList.get(i).getAuto_id());

                            QuizMetaAnalytics quizMetaAnalytics = pendingQuizList.get(index);

                            long completed_date = quizMetaAnalytics.getQuiz_end_time();
                            Timber.d("Sentquizdate getQuiz_end_time  UPDATED ON " + quizMetaAnalytics.getQuiz_end_time());

                            // The stored end time is in seconds and Date takes milliseconds, hence
                            // the multiply; the 1000L literal makes the product a long. For
                            // example, 1,000 seconds becomes 1,000,000 ms. If this block throws,
                            // the end-date label set above stays.
                            Date date = new Date(completed_date * 1000L);

                            String updatedon = CommonUtils.formatDate(date);


                            quizModel.setDateLabel("UPDATED " + updatedon);

                            Timber.d("Sentquizdate  UPDATED ON " + updatedon);


                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (assignedQuizList.get(i).getStart_date() != null)
                            quizModel.setStartDate(assignedQuizList.get(i).getStart_date());
                        if (assignedQuizList.get(i).getEnd_date() != null)
                            quizModel.setEndDate(assignedQuizList.get(i).getEnd_date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only quizzes that reveal answers after completion can show "Result Awaited":
                    // a non-empty completed status declares the result, while a null or empty one
                    // keeps it awaited. Any other show-correct-answer value, including null, is
                    // treated as declared. This block has no inner try, so a failure ends the loop
                    // through the outer catch.
                    if ("after_quiz_completion".equalsIgnoreCase(assignedQuizList.get(i).getShow_correct_ans())) {

                        int index = completedQuizIds.indexOf(assignedQuizList.get(i).getAuto_id());

                        QuizMetaAnalytics quizMetaAnalytics = pendingQuizList.get(index);

                        Timber.d("SentQuiz completedQuizIds index " + index);
                        Timber.d("SentQuiz completedQuizIds list " + completedQuizIds);

                        if (quizMetaAnalytics.getCompleted_status() != null) {
                            if (!quizMetaAnalytics.getCompleted_status().equalsIgnoreCase("")) {
                                quizModel.setStatus("Result Declared");
                            } else {
                                quizModel.setStatus("Result Awaited");
                            }
                        } else {
                            quizModel.setStatus("Result Awaited");

                        }
                    } else
                        quizModel.setStatus("Result Declared");


                    quizModel.setNoOfQuestions(assignedQuizList.get(i).getNo_of_questions() + "");
                    quizModel.setParticipants(assignedQuizList.get(i).getParticipants() + "");
                    quizModel.setType(assignedQuizList.get(i).getType() + "");

                    try {
                        quizModel.setShowCorrectAns(assignedQuizList.get(i).getShow_correct_ans());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        // Uses the same record lookup and truncating percentage as the pending
                        // builder; a zero question count throws and leaves progress unset.
                        int index = completedQuizIds.indexOf(assignedQuizList.get(i).getAuto_id());
                        QuizMetaAnalytics quizMetaAnalytics = pendingQuizList.get(index);
                        if (quizMetaAnalytics != null) {
                            int currentQuestion = quizMetaAnalytics.getQ_index();
                            int totalQuestion = assignedQuizList.get(i).getNo_of_questions();
                            Timber.d("progresssss completed" + currentQuestion + "total " + totalQuestion);

                            int precentageCompleted = (currentQuestion * 100) / totalQuestion;
                            Timber.d("progresssss completed progress " + precentageCompleted);
                            quizModel.setProgress(precentageCompleted);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    quizListModels.add(quizModel);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quizListModels;
    }


}
