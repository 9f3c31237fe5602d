/*
 * Holds the listing fields of one completed quiz; the constructor sets the header to "One Time
 * Quiz", and every other field keeps its Java default of null or false.
 */
package competent.groove.feetport.ui.Quiz.model;

import java.util.Date;

public class QuizCompletedListModel {
    private Date end_date;
    private boolean is_pending;
    private String quiz_date;
    private String quiz_header;
    private String quiz_id;
    private String quiz_name;
    private String quiz_participants;
    private String quiz_questions;
    private String quiz_status;
    private String quiz_type;
    private Date start_date;

    public QuizCompletedListModel() {
        this.quiz_header = "One Time Quiz";
    }
}
