/*
 * Turns the strokes on a signature pad into a bitmap for the attached SignatureView, and later
 * writes an accepted bitmap to app-private storage. prepareSignature picks a transparent or
 * white-background capture from the settings' sub type, may shrink it by the image quality
 * setting, may stamp a date or time band through addWatermark, and hands the result to the view
 * with onSignatureReady. saveImage is a separate step: it builds a file name, writes the bitmap,
 * and reports either the name or an error back to the view. Both steps call getAttachedView, so a
 * view must be attached through attachView43 first.
 */
package competent.groove.feetport.ui.signature.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.williamww.silkysignature.views.SignaturePad;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.signature.view.SignatureView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TimeZone;

import javax.inject.Inject;
import timber.log.Timber;

public class SignaturePresenter extends BasePresenter<SignatureView> {
    /**
     * Used both to read colour resources and to open files in the app's private storage.
     */
    Context context;
    DataManager dataManager;
    /**
     * Last bitmap built by prepareSignature; each call overwrites it.
     */
    Bitmap resultBitmap = null;
    /**
     * Name of the last file saveImage wrote, or null when its last write failed.
     */
    String fileName;

    @Inject
    public SignaturePresenter(Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Only forwards to BasePresenter.attachView; it must run before prepareSignature or saveImage
     * reach the view.
     */
    public void attachView43(SignatureView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * Delegates to prepareSignature with the same arguments.
     */
    public void handleSignature(SignaturePad signaturePad, CameraSettings cameraSettings, int maximumlimit, Bitmap bm) {
        prepareSignature(signaturePad, cameraSettings, maximumlimit, bm);
    }

    /**
     * Errors from the pad while clearing are printed and swallowed, so the caller gets no signal
     * that a clear failed.
     */
    public void clearSignature(SignaturePad signaturePad) {
        try {
            signaturePad.clear();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Resizes to compressionRate percent of the original width and keeps the aspect ratio. For
     * example, an 800x400 bitmap at 50 gives destWidth 400 and a height of 400*400/800 = 200.
     * Rates are first clamped to 0..100; a rate of 0 gives a zero width, which createScaledBitmap
     * rejects with an exception.
     */
    public Bitmap scaleBitmap(int compressionRate, Bitmap bitmap, boolean isTransparent) {
        if (compressionRate < 0) {
            compressionRate = 0;
        } else if (compressionRate > 100) {
            compressionRate = 100;
        }

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        // Integer division truncates, so a 333 px width at 50 becomes 166.
        int destWidth = originalWidth * compressionRate / 100;
        double ratio = ((double) (destWidth * originalHeight)) / ((double) originalWidth);
        Bitmap newBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(newBitmap);
        c.drawColor(Color.WHITE);
        c.drawBitmap(bitmap, 0, 0, null);
        return Bitmap.createScaledBitmap(bitmap, destWidth, (int) ratio, true);
    }

    public Bitmap getTransparentSignature(SignaturePad sp) {
        Bitmap bmp = sp.getTransparentSignatureBitmap();
        Timber.d("signaturesettings getTransparent bmp " + bmp);

        return bmp;
    }

    public Bitmap getWhiteSignature(SignaturePad sp) {
        Bitmap bmp = sp.getSignatureBitmap();
        Timber.d("signaturesettings getWhiteBackground bmp " + bmp);
        return bmp;
    }

    /**
     * Writes to the app's private files directory under a name built from the settings id, a
     * timestamp id, the login user id and the column name. openFileOutput with MODE_PRIVATE
     * replaces any existing file of that name, and try-with-resources closes the stream on every
     * path.
     */
    public void saveImage(CameraSettings cameraSettings, Bitmap bitmap) {
        String tripId = dataManager.getLoginUserId();
        if (cameraSettings.getSubType() != null && !cameraSettings.getSubType().isEmpty()
                && cameraSettings.getSubType().equalsIgnoreCase(FormConstants.transparentKey)) {
            fileName = "" + cameraSettings.getId() + "_" + DateUtils.getTimestampId() + "_" + tripId + "_" + cameraSettings.getColName() + "_S.PNG";

            try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                // PNG keeps the alpha channel that the transparent signature relies on. PNG is
                // lossless, so the quality argument has no effect here. compress returns false
                // when the stream fails to take the bytes, e.g. on a full storage.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw new IOException("image not written");
            } catch (IOException e) {
                // Any failure clears fileName, so the check below reports an error instead of a
                // name.
                e.printStackTrace();
                fileName = null;
            } catch (Exception e) {
                e.printStackTrace();
                fileName = null;
            }
        } else {
            fileName = "" + cameraSettings.getId() + "_" + DateUtils.getTimestampId() + "_" + tripId + "_" + cameraSettings.getColName() + "_S.PNG";
            try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                // JPEG carries no alpha channel, which the white-background capture does not need.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("image not written");

            } catch (IOException e) {
                e.printStackTrace();
                fileName = null;
            } catch (Exception e) {
                e.printStackTrace();
                fileName = null;
            }
        }
        // A failed write is shown as an error and keeps the screen open, so the user can save
        // again; only a written file's name is passed on.
        if (fileName == null) {
            getAttachedView().showError(R.string.error_prompt);
            return;
        }
        getAttachedView().onImageNameSaved(fileName);

    }


    /**
     * Runs the whole capture on the caller's thread: choose a capture by sub type, scale it by
     * quality, optionally watermark it, then call hideLoading and onSignatureReady in that order.
     */
    public void prepareSignature(SignaturePad signaturePad, CameraSettings cameraSettings, int maximumlimit, Bitmap bm) {

        boolean isTransparentBackground = false;
        try {

            Bitmap bmp1 = null;
            // The sub type is compared with transparentKey ignoring case; a null or empty sub type
            // falls through to the white-background capture.
            if (cameraSettings.getSubType() != null && !cameraSettings.getSubType().isEmpty() && cameraSettings.getSubType().equalsIgnoreCase(FormConstants.transparentKey)) {
                isTransparentBackground = true;
                bmp1 = getTransparentSignature(signaturePad);
            } else {
                isTransparentBackground = false;
                bmp1 = getWhiteSignature(signaturePad);
            }
            Timber.d("signaturesettings bmp " + bmp1);
            String dpiValue = cameraSettings.getImageQuality();
            Timber.d("signaturesettings " + cameraSettings.getSubType() + "  quality  " + dpiValue);
            // A quality equal to stateId1 scales to 50% and one equal to stateId3 to 70%; null,
            // empty or any other value keeps the capture at full size.
            if (dpiValue != null && !dpiValue.isEmpty() && dpiValue.equalsIgnoreCase(FormConstants.stateId1)) {
                resultBitmap = scaleBitmap(50, bmp1, isTransparentBackground);
            } else if (dpiValue != null && !dpiValue.isEmpty() && dpiValue.equalsIgnoreCase(FormConstants.stateId3)) {
                resultBitmap = scaleBitmap(70, bmp1, isTransparentBackground);
            } else {
                resultBitmap = bmp1;
            }
            String location = "";


            // Only an overlay flag equal to "true" (in any case) skips addWatermark; null or any
            // other value stamps the bitmap before it reaches the view.
            if (cameraSettings.getOverlayCoordinated() != null) {
                if (cameraSettings.getOverlayCoordinated().equalsIgnoreCase("true")) {
                    getAttachedView().hideLoading();
                    getAttachedView().onSignatureReady(resultBitmap);
                } else {
                    resultBitmap = addWatermark(resultBitmap, cameraSettings, location, maximumlimit);
                    getAttachedView().hideLoading();
                    getAttachedView().onSignatureReady(resultBitmap);
                }
            } else {
                resultBitmap = addWatermark(resultBitmap, cameraSettings, location, maximumlimit);
                getAttachedView().hideLoading();
                getAttachedView().onSignatureReady(resultBitmap);
            }

        } catch (Exception e) {
            // An exception anywhere above is printed, and then neither hideLoading nor
            // onSignatureReady is called.
            e.printStackTrace();
        }
    }

    /**
     * Draws directly onto the given bitmap and returns the same object. A Canvas can only wrap a
     * mutable bitmap, so an immutable one makes the constructor throw, and the bitmap comes back
     * unchanged.
     */
    private Bitmap addWatermark(Bitmap resultBitmap, CameraSettings cameraSettings, String location, int maximumlimit) {
        Bitmap bm = resultBitmap;
        Canvas canvas = null;
        Paint whitePaint = null;
        Paint textPaint = null;
        try {
            canvas = new Canvas(bm);
            whitePaint = new Paint();
            whitePaint.setStyle(Paint.Style.FILL);
            whitePaint.setColor(context.getResources().getColor(R.color.colorPrimaryTransparent));

            textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Text size grows with the square root of the area: a 1000x250 bitmap gives
            // sqrt(250000) = 500, and 500/250*12 = 24 px.
            double area = Math.sqrt(canvas.getWidth() * canvas.getHeight());
            float height = (float) (((area / 250) * 12));
            textPaint.setTextSize(height);


            // For a 250 px tall bitmap both bands are 25 px, so the bottom band starts at y = 225.
            int rectheight = canvas.getHeight() * 10 / 100;//10% of full size
            int rectWidth = canvas.getWidth();

            Rect rectangle = new Rect(0, 0, rectWidth, rectheight);
            Timber.d("rectangle top " + rectWidth + "  " + rectheight + " height  " + canvas.getHeight());


            // top edge of the bottom band, 10% above the bottom
            int rectheightBottom = canvas.getHeight() - rectheight;
            int rectWidthBottom = canvas.getWidth();

            Timber.d("rectangle bottom " + rectWidthBottom + "  " + rectheightBottom + " height  " + canvas.getHeight());


            // The bottom band is drawn only when the overlay flag is "true". Its text starts 5% in
            // from the left, with its baseline 3% above the bottom edge.
            if (null != cameraSettings.getOverlayCoordinated() && cameraSettings.getOverlayCoordinated().equalsIgnoreCase("true")) {
                Rect rectangleBottom = new Rect(0, rectheightBottom, rectWidthBottom, canvas.getHeight());
                canvas.drawRect(rectangleBottom, whitePaint);
                Timber.d("location co " + location);

                String gh = "" + location;

                int x = (canvas.getWidth() * 5 / 100);
                int y = canvas.getHeight() * 3 / 100;
                y = (canvas.getHeight() - y);

                canvas.drawText(gh, x, y, textPaint);
            }

            // The overlay view picks the top-band text: the date, the 12-hour time, or both joined
            // by a comma, each followed by the default time zone id. Any other value leaves the
            // top band undrawn.
            if (null != cameraSettings.getOverlayView()) {
                String current_time = "";
                if (cameraSettings.getOverlayView().equalsIgnoreCase(FormConstants.dateKey)) {
                    canvas.drawRect(rectangle, whitePaint);
                    current_time = DateUtils.getTodayLabel().concat(" (" + TimeZone.getDefault().getID() + ")");
                    Timber.d("current_time " + current_time);
                    String bmpText = current_time;
                    int x = (canvas.getWidth() * 5 / 100);
                    // ascent is negative, so subtracting half of (descent + ascent) moves the
                    // baseline down and centres the glyphs in the band. For a 25 px band, 24 px
                    // text with ascent -22 and descent 6 gives 12 + 8 = 20.
                    int y = (int) (rectheight / 2 - ((textPaint.descent() + textPaint.ascent()) / 2));
                    canvas.drawText("" + bmpText, x, y, textPaint);
                } else if (cameraSettings.getOverlayView().equalsIgnoreCase(FormConstants.timeKey)) {
                    canvas.drawRect(rectangle, whitePaint);
                    current_time = DateUtils.getCurrentTime12h().concat(" (" + TimeZone.getDefault().getID() + ")");
                    Timber.d("current_time " + current_time);
                    String bmpText = current_time;
                    int x = (canvas.getWidth() * 5 / 100);
                    int y = (int) (rectheight / 2 - ((textPaint.descent() + textPaint.ascent()) / 2));
                    canvas.drawText("" + bmpText, x, y, textPaint);
                } else if (cameraSettings.getOverlayView().equalsIgnoreCase(FormConstants.timestampKey)) {
                    canvas.drawRect(rectangle, whitePaint);
                    current_time = DateUtils.getTodayLabel().concat(", ").concat(DateUtils.getCurrentTime12h()).concat(" (" + TimeZone.getDefault().getID() + ")");
                    Timber.d("current_time " + current_time);
                    String bmpText = current_time;
                    int x = (canvas.getWidth() * 5 / 100);
                    int y = (int) (rectheight / 2 - ((textPaint.descent() + textPaint.ascent()) / 2));
                    canvas.drawText("" + bmpText, x, y, textPaint);
                }
            }
        } catch (Exception e) {
            // Drawing errors are printed, and the bitmap is returned with whatever was drawn
            // before the failure.
            e.printStackTrace();
        }
        return bm;
    }
}
