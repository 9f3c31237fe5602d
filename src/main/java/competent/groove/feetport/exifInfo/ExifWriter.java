/*
 * Copies the fields of an ExiInfo into the EXIF tags of an existing image file and saves them.
 * Coordinates go through GpsCoordinates into rational degree strings plus hemisphere letters, and
 * every other tag is written as the field's text. After saving, the tags are read back only to log
 * them.
 */
package competent.groove.feetport.exifInfo;

import android.media.ExifInterface;

import competent.groove.feetport.exifInfo.model.ExiInfo;
import timber.log.Timber;

public class ExifWriter {
    /**
     * Overwrites EXIF tags of the existing file at path. Nothing is stored until saveAttributes,
     * so an exception before it leaves the file unchanged. Returns false if the file could not be
     * read or saved.
     */
    public static boolean writeExifAttributes(String path, ExiInfo exifinfo) {
        try {
            ExifInterface intf = new ExifInterface(path);
            Timber.d("exifinfo  " + exifinfo);
            try {
                // Double.parseDouble throws on a null or non-numeric coordinate, and this inner
                // catch then skips the remaining GPS tags while the other tags are still written.
                // A latitude of "-33.5" becomes "33/1,30/1,0/1000," with reference "S".
                intf.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "" + GpsCoordinates.toDms(Double.parseDouble(exifinfo.getLatitude())));
                intf.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "" + GpsCoordinates.latitudeRef(Double.parseDouble(exifinfo.getLatitude())));
                intf.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "" + GpsCoordinates.toDms(Double.parseDouble(exifinfo.getLongitude())));
                intf.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "" + GpsCoordinates.longitudeRef(Double.parseDouble(exifinfo.getLongitude())));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Concatenating with "" turns a null field into the text "null", which is stored in
            // the tag as is; ExifInfo.displayExifInfo treats that text as missing.
            intf.setAttribute(ExifInterface.TAG_MODEL, "" + exifinfo.getModel());
            intf.setAttribute(ExifInterface.TAG_MAKE, "" + exifinfo.getMake());
            intf.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, "" + exifinfo.getExposureTime());
            intf.setAttribute(ExifInterface.TAG_FLASH, "" + exifinfo.getFlash());
            intf.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, "" + exifinfo.getImageLength());
            intf.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, "" + exifinfo.getImageWidth());
            intf.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "" + exifinfo.getFocalLength());
            intf.setAttribute(ExifInterface.TAG_ORIENTATION, "" + exifinfo.getOrientation());
            intf.setAttribute(ExifInterface.TAG_WHITE_BALANCE, "" + exifinfo.getWhiteBalance());
            intf.setAttribute(ExifInterface.TAG_DATETIME, "" + exifinfo.getDateTime());
            intf.setAttribute(ExifInterface.TAG_ARTIST, "" + exifinfo.getArtist());
            intf.setAttribute(ExifInterface.TAG_USER_COMMENT, "" + exifinfo.getUserComment());
            intf.setAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION, "" + exifinfo.getGpsAreaInformation());
            // Rewrites the file with every tag set above; an exception here is caught below and
            // the method returns false.
            intf.saveAttributes();
            Timber.d("Exif info has written succesfully");
            // These reads come from the same ExifInterface object, so they show the values just
            // set rather than a fresh read of the file.
            Timber.d("Exif exif info " + intf.getAttribute(ExifInterface.TAG_DATETIME));
            Timber.d("Exif exif ExifInterface.TAG_GPS_LATITUDE " + intf.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            Timber.d("Exif exif TAG_GPS_LONGITUDE " + intf.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            Timber.d("Exif exif TAG_MODEL " + intf.getAttribute(ExifInterface.TAG_MODEL));
            Timber.d("Exif exif TAG_MAKE " + intf.getAttribute(ExifInterface.TAG_MAKE));
            Timber.d("Exif exif TAG_IMAGE_LENGTH " + intf.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            Timber.d("Exif exif TAG_IMAGE_WIDTH " + intf.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            Timber.d("Exif exif TAG_GPS_AREA_INFORMATION " + intf.getAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION));
            Timber.d("Exif exif TAG_ARTIST " + intf.getAttribute(ExifInterface.TAG_ARTIST));
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
