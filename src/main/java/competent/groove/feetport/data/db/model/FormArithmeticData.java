/*
 * Stores one arithmetic expression string for a form as a Realm object, with no parsing or
 * validation.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class FormArithmeticData extends RealmObject {

    private String expression;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
