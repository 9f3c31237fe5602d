/*
 * Holds a set of permission flags as Strings and carries them across Android Parcel boundaries.
 * writeToParcel writes all fields in one fixed sequence, and the Parcel constructor reads them
 * back in that same sequence through readFromParcel. Parcel strings are positional, so adding,
 * removing or reordering a field in one method and not the other shifts every later value. For
 * example, a value written seventh as editable would be read into a different field. CREATOR is
 * the hook Android uses to rebuild single instances and arrays from a parcel.
 */
package competent.groove.feetport.ui.manuals.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for twelve permission flags, each kept as a String.
 */
public class ModelMetaData implements Parcelable {

    private String is_download;
    private String is_external_share;
    private String is_internal_share;
    private String is_share;
    private String is_personal_contact;
    private String is_edit_template;

    /**
     * Leaves every flag null. Any getter called before the matching setter returns null.
     */
    public ModelMetaData() {
    }



    /**
     * Called only from the Parcel constructor. A null string written by writeToParcel comes back
     * as null here.
     */
    private void readFromParcel(Parcel source) {
        is_download = source.readString();
        is_external_share = source.readString();
        is_internal_share = source.readString();
        is_share = source.readString();
        is_personal_contact = source.readString();
        is_edit_template = source.readString();
        // Positions seven to twelve hold the fields declared lower in the class. They must stay
        // after the six is_ flags, in step with the write side.
        editable = source.readString();
        directShare = source.readString();
        canShareToCustomer = source.readString();
        canShareExternal = source.readString();
        canDownload = source.readString();
        canShare = source.readString();
    }

    public String getIsDownload() {
        return is_download;
    }

    public String getIsEditTemplate() {
        return is_edit_template;
    }

    public String getIsExternalShare() {
        return is_external_share;
    }

    public String getIsInternalShare() {
        return is_internal_share;
    }

    public String getIsPersonalContact() {
        return is_personal_contact;
    }

    public String getIsShare() {
        return is_share;
    }

    public void setIsDownload(String is_download) {
        this.is_download = is_download;
    }

    public void setIsEditTemplate(String is_edit_template) {
        this.is_edit_template = is_edit_template;
    }

    public void setIsExternalShare(String is_external_share) {
        this.is_external_share = is_external_share;
    }

    public void setIsInternalShare(String is_internal_share) {
        this.is_internal_share = is_internal_share;
    }


    public void setIsPersonalContact(String is_personal_contact) {
        this.is_personal_contact = is_personal_contact;
    }

    public void setIsShare(String is_share) {
        this.is_share = is_share;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel content is plain strings with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as readFromParcel
        dest.writeString(is_download);
        dest.writeString(is_external_share);
        dest.writeString(is_internal_share);
        dest.writeString(is_share);
        dest.writeString(is_personal_contact);
        dest.writeString(is_edit_template);
        // Written seventh to twelfth, matching the slots readFromParcel assigns to these same
        // fields.
        dest.writeString(editable);
        dest.writeString(directShare);
        dest.writeString(canShareToCustomer);
        dest.writeString(canShareExternal);
        dest.writeString(canDownload);
        dest.writeString(canShare);
    }

    public ModelMetaData(Parcel source) {
        readFromParcel(source);
    }


    /**
     * Android looks up this static CREATOR field to unmarshal the class, so it must remain public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public ModelMetaData createFromParcel(Parcel source) {

            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new ModelMetaData(source);
        }

        @Override
        public ModelMetaData[] newArray(int size) {
            // Returns an array of the requested length with every element null, ready for the
            // caller to fill.
            return new ModelMetaData[size];
        }
    };

    /**
     * Declaring these after CREATOR has no effect on the wire format. Only the order of calls in
     * the two parcel methods decides it.
     */
    private String editable;
    private String directShare;
    private String canShareToCustomer;
    private String canShareExternal;
    private String canDownload;
    private String canShare;

    public String getEditable() {
        return editable;
    }

    public String getDirectShare() {
        return directShare;
    }

    public String getCanShareToCustomer() {
        return canShareToCustomer;
    }

    public String getCanShareExternal() {
        return canShareExternal;
    }

    public String getCanDownload() {
        return canDownload;
    }

    public String getCanShare() {
        return canShare;
    }
}
