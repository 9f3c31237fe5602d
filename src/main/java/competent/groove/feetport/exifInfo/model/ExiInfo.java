/*
 * Plain string holder for one photo's location and EXIF details: coordinates, address, file path
 * and size, camera settings, timestamp, comments, device and image size. Every value is kept as a
 * String, so numbers such as sizes, dimensions and coordinates arrive already formatted and are
 * stored without checking. Many fields can be reached through two accessor names, one set matching
 * the field names and one matching EXIF tag names. Both names read and write the same field, so
 * the last setter called wins, whichever name it used.
 */
package competent.groove.feetport.exifInfo.model;

public class ExiInfo {
    private String latitude;
    private String longitude;
    private String address;
    private String file_path;
    private String file_size;
    private String exposure;
    private String iso;
    private String white_balance;
    private String focal_length;
    private String flash;
    private String orientation;
    private String timestamp;
    private String user_comments;
    private String device_brand;
    private String device_model;
    private String artist;
    private String image_height;
    private String image_width;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDeviceBrand() {
        return device_brand;
    }

    public void setDeviceBrand(String device_brand) {
        this.device_brand = device_brand;
    }

    public String getDeviceModel() {
        return device_model;
    }

    public void setDeviceModel(String device_model) {
        this.device_model = device_model;
    }

    public String getExposure() {
        return exposure;
    }

    public void setFilePath(String file_path) {
        this.file_path = file_path;
    }

    public String getFileSize() {
        return file_size;
    }

    public void setFileSize(String file_size) {
        this.file_size = file_size;
    }

    public String getFlash() {
        return flash;
    }

    public String getFocalLength() {
        return focal_length;
    }

    public String getImageHeight() {
        return image_height;
    }

    public void setImageHeight(String image_height) {
        this.image_height = image_height;
    }

    public String getImageWidth() {
        return image_width;
    }

    public void setImageWidth(String image_width) {
        this.image_width = image_width;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserComments() {
        return user_comments;
    }

    public void setUserComments(String user_comments) {
        this.user_comments = user_comments;
    }

    public String getWhiteBalance() {
        return white_balance;
    }

    // The names the EXIF writer and reader use stand for the fields above.
    public void setUserComment(String userComment) {
        // Writes user_comments, the same field that setUserComments writes, so getUserComments
        // sees this value too.
        this.user_comments = userComment;
    }

    public String getUserComment() {
        return user_comments;
    }

    /**
     * EXIF Make is stored in device_brand, so setMake("X") followed by getDeviceBrand() returns
     * "X".
     */
    public void setMake(String make) {
        this.device_brand = make;
    }

    public String getMake() {
        return device_brand;
    }

    /**
     * EXIF Model shares device_model with setDeviceModel and getDeviceModel.
     */
    public void setModel(String model) {
        this.device_model = model;
    }

    public String getModel() {
        return device_model;
    }

    /**
     * EXIF ImageLength is the image height, so it lands in image_height and getImageHeight returns
     * it.
     */
    public void setImageLength(String imageLength) {
        this.image_height = imageLength;
    }

    public String getImageLength() {
        return image_height;
    }

    /**
     * EXIF DateTime and the timestamp accessors share one field, so either setter replaces the
     * other's value.
     */
    public void setDateTime(String dateTime) {
        this.timestamp = dateTime;
    }

    public String getDateTime() {
        return timestamp;
    }

    /**
     * GPS area information is stored as the address, so getAddress returns whatever was written
     * here.
     */
    public void setGpsAreaInformation(String gpsAreaInformation) {
        this.address = gpsAreaInformation;
    }

    public String getGpsAreaInformation() {
        return address;
    }

    /**
     * Same field as setFilePath.
     */
    public void setPath(String path) {
        this.file_path = path;
    }

    /**
     * Same field as setFileSize and getFileSize.
     */
    public void setSize(String size) {
        this.file_size = size;
    }

    public String getSize() {
        return file_size;
    }

    /**
     * Read-only alias of getExposure for the EXIF exposure time name.
     */
    public String getExposureTime() {
        return exposure;
    }
}
