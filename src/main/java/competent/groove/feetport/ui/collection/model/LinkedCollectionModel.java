/*
 * Holds six priority strings, a table name and an int id. Only priority1 to priority3 have getters
 * and setters. tablename can only be set, and no method reads or writes priority4 to priority6 or
 * id.
 */
package competent.groove.feetport.ui.collection.model;

public class LinkedCollectionModel {
    private String priority1, priority2, priority3, priority4, priority5, priority6, tablename;
    private int id;

    public String getPriority1() {
        return priority1;
    }

    public void setPriority1(String priority1) {
        this.priority1 = priority1;
    }

    public String getPriority2() {
        return priority2;
    }

    public void setPriority2(String priority2) {
        this.priority2 = priority2;
    }

    public String getPriority3() {
        return priority3;
    }

    public void setPriority3(String priority3) {
        this.priority3 = priority3;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

}
