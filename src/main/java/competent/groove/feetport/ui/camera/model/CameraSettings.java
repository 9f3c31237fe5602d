/*
 * Holds the settings for one camera capture as plain strings and carries them between Android
 * components as a Parcelable. Most fields start non-null: three take defaults from FormConstants,
 * two start as "false", and the rest start empty. writeToParcel and readFromParcel must list the
 * same 21 fields in the same order, because a Parcel is read back by position and not by name. The
 * six fields declared after CREATOR are never parceled, so they do not survive a round trip.
 * getImageName and setImageName share one field with getImagePath and setImagePath.
 */
package competent.groove.feetport.ui.camera.model;

import android.os.Parcel;
import android.os.Parcelable;

import competent.groove.feetport.utils.FormConstants;

public class CameraSettings implements Parcelable {
    /**
     * Orientation, mode and quality take their starting values from FormConstants, so a new
     * instance already has a usable camera setup before any setter runs.
     */
    private String camera_orientation = FormConstants.accessId1;
    private String camera_mode = FormConstants.backCameraKey;
    private String overlay_view = "";
    private String overlay_coordinated = "";
    private String image_quality = FormConstants.stateId3;
    private String card_id = "";
    private String col_name = "";
    private String label_name = "";
    private String image_path = "";
    /**
     * This field has no setter or getter; only its initializer and readFromParcel assign it, and
     * writeToParcel passes it along.
     */
    private String save_in_sdcard = "";
    private String sub_type = "";
    private String interface_type = "";
    private String task_id = "";
    private String id = "";
    /**
     * Face-detection flags are stored as the text "false" rather than booleans, so callers must
     * compare strings, and any value set here is parceled unchanged.
     */
    private String is_face_detection = "false";
    private String is_face_detected = "false";
    private String camera_access_type = "";
    private String acknowledgement_text = "";
    private String acknowledgement_page_url = "";
    private String acknowledgement_status = "";
    private String is_allow_edit_image = "";

    public void setCardId(String cid) {
        this.card_id = cid;
    }

    public void setColName(String col_name) {
        this.col_name = col_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String path) {
        this.image_path = path;
    }

    public void setImageQuality(String quality) {
        this.image_quality = quality;
    }

    public void setInterfaceType(String interface_type) {
        this.interface_type = interface_type;
    }

    public void setIsAllowEditImage(String is_allow_edit_image) {
        this.is_allow_edit_image = is_allow_edit_image;
    }

    public void setIsFaceDetected(String detected) {
        this.is_face_detected = detected;
    }

    public void setIsFaceDetection(String detection) {
        this.is_face_detection = detection;
    }

    public void setLabelName(String name) {
        this.label_name = name;
    }

    public void setOverlayCoordinated(String coordinated) {
        this.overlay_coordinated = coordinated;
    }

    public void setOverlayView(String view) {
        this.overlay_view = view;
    }

    public void setSubType(String view) {
        this.sub_type = view;
    }

    public void setTaskId(String taskId) {
        this.task_id = taskId;
    }

    public void setAcknowledgementText(String text) {
        this.acknowledgement_text = text;
    }

    public void setAcknowledgementPageUrl(String url) {
        this.acknowledgement_page_url = url;
    }

    public void setAcknowledgementStatus(String status) {
        this.acknowledgement_status = status;
    }

    public void setCameraAccessType(String access_type) {
        this.camera_access_type = access_type;
    }

    public void setCameraMode(String mode) {
        this.camera_mode = mode;
    }

    public void setCameraOrientation(String orientation) {
        this.camera_orientation = orientation;
    }

    public String getAcknowledgementPageUrl() {
        return acknowledgement_page_url;
    }

    public String getAcknowledgementStatus() {
        return acknowledgement_status;
    }

    public String getAcknowledgementText() {
        return acknowledgement_text;
    }

    public String getCameraAccessType() {
        return camera_access_type;
    }

    public String getCameraMode() {
        return camera_mode;
    }

    public String getCameraOrientation() {
        return camera_orientation;
    }

    public String getCardId() {
        return card_id;
    }

    public String getColName() {
        return col_name;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return image_path;
    }

    public String getImageQuality() {
        return image_quality;
    }

    public String getInterfaceType() {
        return interface_type;
    }

    public String getIsAllowEditImage() {
        return is_allow_edit_image;
    }

    public String getIsFaceDetection() {
        return is_face_detection;
    }

    public String getLabelName() {
        return label_name;
    }

    public String getOverlayCoordinated() {
        return overlay_coordinated;
    }

    public String getOverlayView() {
        return overlay_view;
    }

    public String getSubType() {
        return sub_type;
    }

    public String getTaskId() {
        return task_id;
    }

    public CameraSettings() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format: moving or adding one write without the same
        // change in readFromParcel shifts every later field into the wrong slot.
        dest.writeString(this.camera_orientation);
        dest.writeString(this.camera_mode);
        // overlay_coordinated is written before overlay_view, the reverse of their declaration
        // order; readFromParcel reads them in this same order, so the two stay in step.
        dest.writeString(this.overlay_coordinated);
        dest.writeString(this.overlay_view);
        dest.writeString(this.image_quality);
        dest.writeString(this.card_id);
        dest.writeString(this.col_name);
        dest.writeString(this.label_name);
        dest.writeString(this.image_path);
        dest.writeString(this.save_in_sdcard);
        dest.writeString(this.sub_type);
        dest.writeString(this.interface_type);
        dest.writeString(this.task_id);
        dest.writeString(this.id);
        dest.writeString(this.is_face_detection);
        dest.writeString(this.is_face_detected);
        dest.writeString(this.camera_access_type);
        dest.writeString(this.acknowledgement_text);
        dest.writeString(this.acknowledgement_page_url);
        dest.writeString(this.acknowledgement_status);
        dest.writeString(this.is_allow_edit_image);
    }

    private void readFromParcel(Parcel in) {
        // Reads each string back in exactly the write order. A null set before parceling comes
        // back as null, so after a round trip the non-null defaults no longer hold.
        camera_orientation = in.readString();
        camera_mode = in.readString();
        overlay_coordinated = in.readString();
        overlay_view = in.readString();
        image_quality = in.readString();
        card_id = in.readString();
        col_name = in.readString();
        label_name = in.readString();
        image_path = in.readString();
        save_in_sdcard = in.readString();
        sub_type = in.readString();
        interface_type = in.readString();
        task_id = in.readString();
        id = in.readString();
        is_face_detection = in.readString();
        is_face_detected = in.readString();
        camera_access_type = in.readString();
        acknowledgement_text = in.readString();
        acknowledgement_page_url = in.readString();
        acknowledgement_status = in.readString();
        is_allow_edit_image = in.readString();
    }

    /**
     * Field initializers run before readFromParcel, and then each parceled field is overwritten
     * with its stored value.
     */
    public CameraSettings(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild Parcelable objects,
     * so renaming it stops unparceling.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {

        @Override
        public CameraSettings createFromParcel(Parcel source) {
            return new CameraSettings(source);
        }

        @Override
        public CameraSettings[] newArray(int size) {
            // The array holds only null slots; the framework fills them by calling
            // createFromParcel.
            return new CameraSettings[size] ;
        }

    };

    /**
     * These six fields start null, unlike the fields above, and are left out of writeToParcel and
     * readFromParcel, so any values set here are lost when the object is parceled.
     */
    private String cameraFacing;
    private String defaultFacing;
    private String frontOnly;
    private String markType;
    private String imageType;
    private String galleryAllowed;

    public void setCameraFacing(String cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setDefaultFacing(String defaultFacing) {
        this.defaultFacing = defaultFacing;
    }

    public void setFrontOnly(String frontOnly) {
        this.frontOnly = frontOnly;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setGalleryAllowed(String galleryAllowed) {
        this.galleryAllowed = galleryAllowed;
    }

    /** The saved file's name, the one the form reads as getImagePath. */
    public String getImageName() {
        return image_path;
    }

    /**
     * Writes image_path, the same field setImagePath writes, so whichever of the two runs last
     * wins.
     */
    public void setImageName(String imageName) {
        this.image_path = imageName;
    }
}
