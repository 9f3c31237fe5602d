/*
 * Tracks the quiz status of one level within a topic as a Realm record keyed by id, linking level,
 * quiz and topic identifiers. New instances start with the status Pending, and callers overwrite
 * it through the setter.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AssignedTopicsLevelsStatus extends RealmObject {

   /**
    * Must be unique; a plain insert with an existing id fails, so rewriting a row needs an
    * update-style write.
    */
   @PrimaryKey
   private  String id ;
   private  String level_id ;
   private  String quiz_id ;
   private  String quiz_status ;
   private  String topic_id ;


   public AssignedTopicsLevelsStatus(){
      super();
      this.quiz_status = "Pending";
   }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getQuiz_status() {
        return quiz_status;
    }

    public void setQuiz_status(String quiz_status) {
        this.quiz_status = quiz_status;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

}
