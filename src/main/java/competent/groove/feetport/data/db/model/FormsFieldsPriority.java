/*
 * Realm-persisted pair of public column and priority strings; Lombok supplies getPriority and the
 * setters, while getCol is hand-written.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormsFieldsPriority extends RealmObject {

    public String col;
    public String priority;

    public String getCol() {
        return col;
    }
}
