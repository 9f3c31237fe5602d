/*
 * Holds one kiosk activity's display and selection data: its name, territory count, colours,
 * letters, codes, and four lists of territory and state names and ids. KiosKSettingsPresenter
 * fills it through the setters, and the adapter reads it. It can travel in a Parcel: writeToParcel
 * and readFromParcel handle the same fields in the same order, and CREATOR rebuilds an instance
 * through the Parcel constructor.
 */
package competent.groove.feetport.ui.kiosk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KioskSettingsModel implements Parcelable {

    private String activity_code;
    private String state_id;
    private String territory_code;
    private String territory_counts;

    private String activity_name;
    private String canonical_name;
    private String form_id;

    public String getActivityCode() {
        return activity_code;
    }

    public void setActivityCode(String activity_code) {
        this.activity_code = activity_code;
    }

    private String primary_dark_color;
    private String first_letter;
    private String primary_color;

    public String getCanonicalName() {
        return canonical_name;
    }

    public void setCanonicalName(String canonical_name) {
        this.canonical_name = canonical_name;
    }

    public String getFormId() {
        return form_id;
    }

    public void setFormId(String form_id) {
        this.form_id = form_id;
    }


    /**
     * In models built by KiosKSettingsPresenter, this list and territoriesCodeList are filled from
     * the same org entries in the same loop, names here and codes there.
     */
    public List<String> getTerritoriesList() {
        return territoriesList;
    }

    public void setTerritoriesList(List<String> territoriesList) {
        this.territoriesList = territoriesList;
    }

    public List<String> getTerritoriesCodeList() {
        return territoriesCodeList;
    }

    public void setTerritoriesCodeList(List<String> territoriesCodeList) {
        this.territoriesCodeList = territoriesCodeList;
    }

    /**
     * In the same way, statesList holds labels and statesIdList holds ids, both taken from the
     * states that allow manual tasks.
     */
    public List<String> getStatesList() {
        return statesList;
    }

    public void setStatesList(List<String> statesList) {
        this.statesList = statesList;
    }

    public List<String> getStatesIdList() {
        return statesIdList;
    }

    public void setStatesIdList(List<String> statesIdList) {
        this.statesIdList = statesIdList;
    }

    private List<String> territoriesList;
    private List<String> territoriesCodeList;

    private List<String> statesList;
    private List<String> statesIdList;

    public String getActivityName() {
        return activity_name;
    }

    public void setActivityName(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getPrimaryDarkColor() {
        return primary_dark_color;
    }

    public void setPrimaryDarkColor(String primary_dark_color) {
        this.primary_dark_color = primary_dark_color;
    }

    public String getFirstLetter() {
        return first_letter;
    }

    public void setFirstLetter(String first_letter) {
        this.first_letter = first_letter;
    }

    public String getPrimaryColor() {
        return primary_color;
    }

    public void setPrimaryColor(String primary_color) {
        this.primary_color = primary_color;
    }

    public String getTerritoryCounts() {
        return territory_counts;
    }

    public void setTerritoryCounts(String territory_counts) {
        this.territory_counts = territory_counts;
    }


    /**
     * Used by the presenter, which then sets the fields one at a time; every field starts as null.
     */
    public KioskSettingsModel() {
    }

    public KioskSettingsModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android calls createFromParcel to rebuild a model from a Parcel and newArray to allocate
     * arrays of models.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public KioskSettingsModel createFromParcel(Parcel in) {
            return new KioskSettingsModel(in);
        }

        @Override
        public KioskSettingsModel[] newArray(int size) {
            return new KioskSettingsModel[size];
        }
    };


    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving, adding or dropping a
     * read without the matching write shifts every field after it.
     */
    private void readFromParcel(Parcel in) {
        activity_name = in.readString();
        territory_counts = in.readString();
        // A list that was written as null comes back null; otherwise this returns a new ArrayList
        // holding the written strings.
        territoriesList = in.readArrayList(String.class.getClassLoader());
        territoriesCodeList = in.readArrayList(String.class.getClassLoader());
        statesList = in.readArrayList(String.class.getClassLoader());
        statesIdList = in.readArrayList(String.class.getClassLoader());

        primary_color = in.readString();
        primary_dark_color = in.readString();
        first_letter = in.readString();
        activity_code = in.readString();
        territory_code = in.readString();
        state_id = in.readString();

        canonical_name = in.readString();
        form_id = in.readString();


    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(activity_name);
        dest.writeString(territory_counts);
        dest.writeList(territoriesList);
        dest.writeList(territoriesCodeList);
        dest.writeList(statesList);
        dest.writeList(statesIdList);

        dest.writeString(primary_color);
        dest.writeString(primary_dark_color);
        dest.writeString(first_letter);
        dest.writeString(activity_code);
        dest.writeString(territory_code);
        dest.writeString(state_id);

        dest.writeString(canonical_name);
        dest.writeString(form_id);
    }

}
