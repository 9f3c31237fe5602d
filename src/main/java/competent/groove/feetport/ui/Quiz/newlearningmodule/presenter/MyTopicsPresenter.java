/*
 * Builds display models for the quiz topics assigned to the user and hands them to the attached
 * view. Both public methods read the assigned topics from the DataManager. Each topic becomes a
 * TopicModel holding a formatted time label, a parsed level count, an image, an id and a status
 * for each of its first five levels. The raw topic list and the models then go to the view
 * together. showMyTopics converts only the first three topics and calls showTopics, while
 * refreshMyTopics converts every topic and calls showUpdatedTopics. A view must be attached
 * through onAttach before either method runs, since both end by calling getAttachedView.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.MyTopicsView;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class MyTopicsPresenter extends BasePresenter<MyTopicsView> {

    /**
     * Source of both the assigned topic list and the per-level status rows; it is set once in the
     * constructor and read by both conversion methods.
     */
    DataManager dataManager;

    @Inject
    public MyTopicsPresenter(Context context, DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Registers the view that showMyTopics and refreshMyTopics report to; it must run before them
     * or their final view call fails inside the outer catch.
     */
    public void onAttach(MyTopicsView baseView) {
        super.attachView(baseView);
    }


    /**
     * Converts at most the first three assigned topics, converts all of them when there are fewer,
     * and sends an empty model list when there are none. The view still receives the full topic
     * list alongside the shortened model list, so the two lists match by index only for the first
     * three entries.
     */
    public void showMyTopics() {
        try {
            ArrayList<AssignedQuizTopics> topicsArrayList = dataManager.getAssignedQuizTopicsList();
            ArrayList<TopicModel> topicModels = new ArrayList<>();

            // only the first three topics are shown here
            int jlimit = topicsArrayList.size() >= 3 ? 3 : topicsArrayList.size();
            for (int j = 0; j < jlimit; j++) {

                // Each topic gets a fresh model. A field whose conversion throws keeps its default
                // value, and the topic is still added at the end of the loop body.
                TopicModel topicModel = new TopicModel();
                topicModel.setTopic_name(topicsArrayList.get(j).getTopic_name());
                try {
                    String time_required = topicsArrayList.get(j).getTime_required();

                    // Minutes become a label. Below 60 the raw text is reused, so "45" gives "45
                    // mins required". Otherwise the value splits into hours and remainder, so 120
                    // gives "2 hrs required" and 90 gives "1 hrs, 30 mins required". Text that is
                    // not an integer throws NumberFormatException, which is caught and leaves the
                    // label unset.
                    if (time_required != null && !time_required.equalsIgnoreCase("")) {
                        int hours;
                        int minutes;
                        int time = Integer.parseInt(time_required);

                        if (time < 60) {
                            topicModel.setTime_required(time_required + " mins required");
                        } else {
                            hours = time / 60; //since both are ints, you get an int
                            minutes = time % 60;

                            if (hours != 0 && minutes == 0) {
                                topicModel.setTime_required(hours + " hrs required");
                            } else if (hours == 0 && minutes != 0) {
                                topicModel.setTime_required(minutes + " mins required");
                            } else if (hours != 0 && minutes != 0) {
                                topicModel.setTime_required(hours + " hrs, " + minutes + " mins required");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String level_count = topicsArrayList.get(j).getLevel_count();
                    // A missing or empty count leaves the model's default; non-numeric text throws
                    // and is caught below, with the same result.
                    if (level_count != null && !level_count.equalsIgnoreCase("")) {
                        topicModel.setLevel_count(Integer.parseInt(level_count));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    topicModel.setImage(topicsArrayList.get(j).getImage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    topicModel.setTopic_id(topicsArrayList.get(j).getTopic_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The level index k picks which of the five status slots is filled, so levels
                    // after the fifth are looked up but never stored. If getLevels throws, the
                    // remaining levels are skipped but the topic is still added.
                    for (int k = 0; k < topicsArrayList.get(j).getLevels().size(); k++) {
                        // Status rows are looked up by the level's auto_id turned into a string.
                        ArrayList<AssignedTopicsLevelsStatus> count = dataManager.getTopicLevelStatuses("" + topicsArrayList.get(j).getLevels().get(k).getAuto_id());
                        Timber.d("updateAAssignedTopicsLevelsStatus m list" + count);
                        // -1 marks a started level, otherwise the number of completed entries
                        int value = 0;
                        // The scan stops at the first "start" row, so [Completed, start] yields
                        // -1; otherwise it counts "Completed" rows, ignoring case. A row whose
                        // status access throws, such as one with a null status, is skipped and the
                        // scan goes on.
                        for (int i = 0; i < count.size(); i++) {
                            try {
                                if (count.get(i).getQuiz_status().equalsIgnoreCase("start")) {
                                    value = -1;
                                    break;
                                } else if (count.get(i).getQuiz_status().equalsIgnoreCase("Completed")) {
                                    value += 1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Timber.d("updateAAssignedTopicsLevelsStatus m " + k);
                        Timber.d("updateAAssignedTopicsLevelsStatus m value " + value);
                        // Rule shared by all five cases: no completed rows, including an empty
                        // list, gives "pending"; -1 gives "start"; and every row completed gives
                        // "completed". Two rows with only one completed give 1 of 2, which matches
                        // no branch and leaves the slot unset.
                        switch (k) {
                            case 0:

                                if (value == 0) {
                                    topicModel.setSet_level_one("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_one("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_one("completed");
                                }
                                break;
                            case 1:
                                if (value == 0) {
                                    topicModel.setSet_level_two("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_two("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_two("completed");
                                }
                                break;
                            case 2:
                                if (value == 0) {
                                    topicModel.setSet_level_three("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_three("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_three("completed");
                                }
                                break;
                            case 3:
                                if (value == 0) {
                                    topicModel.setSet_level_four("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_four("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_four("completed");
                                }
                                break;
                            case 4:
                                if (value == 0) {
                                    topicModel.setSet_level_five("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_five("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_five("completed");
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                topicModels.add(topicModel);

            }


            Timber.d("topicsArrayList  " + topicsArrayList);


            // The view gets the unfiltered topic list together with the models. Any exception
            // outside the inner try blocks, such as a null topic entry, is printed and nothing is
            // shown.
            getAttachedView().showTopics(topicsArrayList, topicModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same conversion as showMyTopics but without the three-topic cap, and reports
     * through showUpdatedTopics instead of showTopics.
     */
    public void refreshMyTopics() {
        try {
            ArrayList<AssignedQuizTopics> topicsArrayList = dataManager.getAssignedQuizTopicsList();
            ArrayList<TopicModel> topicModels = new ArrayList<>();

            // With no cap, one model is built per topic, so the model list matches the topic list
            // index for index unless the outer catch aborts the loop.
            int jlimit = topicsArrayList.size();
            for (int j = 0; j < jlimit; j++) {

                TopicModel topicModel = new TopicModel();
                topicModel.setTopic_name(topicsArrayList.get(j).getTopic_name());
                try {
                    String time_required = topicsArrayList.get(j).getTime_required();

                    // Same label rule as above: 45 gives "45 mins required", 150 gives "2 hrs, 30
                    // mins required", and non-numeric text leaves the label unset.
                    if (time_required != null && !time_required.equalsIgnoreCase("")) {
                        int hours;
                        int minutes;
                        int time = Integer.parseInt(time_required);

                        if (time < 60) {
                            topicModel.setTime_required(time_required + " mins required");
                        } else {
                            hours = time / 60; //since both are ints, you get an int
                            minutes = time % 60;

                            if (hours != 0 && minutes == 0) {
                                topicModel.setTime_required(hours + " hrs required");
                            } else if (hours == 0 && minutes != 0) {
                                topicModel.setTime_required(minutes + " mins required");
                            } else if (hours != 0 && minutes != 0) {
                                topicModel.setTime_required(hours + " hrs, " + minutes + " mins required");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String level_count = topicsArrayList.get(j).getLevel_count();
                    if (level_count != null && !level_count.equalsIgnoreCase("")) {
                        topicModel.setLevel_count(Integer.parseInt(level_count));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    topicModel.setImage(topicsArrayList.get(j).getImage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    topicModel.setTopic_id(topicsArrayList.get(j).getTopic_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Only level indexes 0 to 4 reach a status slot in the switch below. A failure
                    // while reading levels stops this topic's level loop but still keeps the
                    // model.
                    for (int k = 0; k < topicsArrayList.get(j).getLevels().size(); k++) {
                        ArrayList<AssignedTopicsLevelsStatus> count = dataManager.getTopicLevelStatuses("" + topicsArrayList.get(j).getLevels().get(k).getAuto_id());
                        // -1 marks a started level, otherwise the number of completed entries
                        int value = 0;
                        // Stops at the first "start" row; otherwise counts "Completed" rows, so
                        // three rows that are all completed give 3.
                        for (int i = 0; i < count.size(); i++) {
                            try {
                                if (count.get(i).getQuiz_status().equalsIgnoreCase("start")) {
                                    value = -1;
                                    break;
                                } else if (count.get(i).getQuiz_status().equalsIgnoreCase("Completed")) {
                                    value += 1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A slot is set to "completed" only when the count equals the number of
                        // rows, so with 3 rows and 2 completed the slot stays unset.
                        switch (k) {
                            case 0:
                                if (value == 0) {
                                    topicModel.setSet_level_one("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_one("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_one("completed");
                                }
                                break;
                            case 1:
                                if (value == 0) {
                                    topicModel.setSet_level_two("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_two("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_two("completed");
                                }
                                break;
                            case 2:
                                if (value == 0) {
                                    topicModel.setSet_level_three("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_three("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_three("completed");
                                }
                                break;
                            case 3:
                                if (value == 0) {
                                    topicModel.setSet_level_four("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_four("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_four("completed");
                                }
                                break;
                            case 4:
                                if (value == 0) {
                                    topicModel.setSet_level_five("pending");
                                } else if (value == -1) {
                                    topicModel.setSet_level_five("start");
                                } else if (value == count.size()) {
                                    topicModel.setSet_level_five("completed");
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                topicModels.add(topicModel);

            }


            Timber.d("topicsArrayList  " + topicsArrayList);


            // Sends every topic with its matching model; failures before this point are printed
            // and leave the view untouched.
            getAttachedView().showUpdatedTopics(topicsArrayList, topicModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
