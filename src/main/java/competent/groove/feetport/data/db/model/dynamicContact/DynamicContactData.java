/*
 * DynamicContactData is one contact row in DynamicContactDataResponse.data. It maps the JSON keys
 * id, primary_field and seconday_field_1 to seconday_field_3 onto private Realm fields. Gson reads
 * the snake_case keys through @SerializedName, while Java code uses the camelCase getter and
 * setter pairs.
 */
package competent.groove.feetport.data.db.model.dynamicContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class DynamicContactData extends RealmObject {

    /**
     * id is a boxed Integer, so it stays null when the JSON leaves it out. It is not marked as a
     * Realm primary key.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("primary_field")
    @Expose
    private String primaryField;

    @SerializedName("seconday_field_1")
    @Expose
    private String secondayField1;

    @SerializedName("seconday_field_2")
    @Expose
    private String secondayField2;

    @SerializedName("seconday_field_3")
    @Expose
    private String secondayField3;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPrimaryField() {
        return primaryField;
    }

    public void setPrimaryField(String primaryField) {
        this.primaryField = primaryField;
    }

    public String getSecondayField1() {
        return secondayField1;
    }

    public void setSecondayField1(String secondayField1) {
        this.secondayField1 = secondayField1;
    }

    public String getSecondayField2() {
        return secondayField2;
    }

    public void setSecondayField2(String secondayField2) {
        this.secondayField2 = secondayField2;
    }

    public String getSecondayField3() {
        return secondayField3;
    }

    public void setSecondayField3(String secondayField3) {
        this.secondayField3 = secondayField3;
    }

}
