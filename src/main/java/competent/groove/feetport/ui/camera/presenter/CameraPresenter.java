/*
 * Opens a camera preview on a TextureView, takes a still, turns and may shrink it, names it by the
 * settings' access type, may stamp a date or time band across its top, and writes it as a JPEG
 * into app-private storage with EXIF attributes. openCamera must run first: it stores the
 * CameraSettings in settings and sets camera once the preview starts, and isCameraOpen guards the
 * other camera actions. A capture flows from captureImage to processCapture, then to saveImage or
 * saveDefaultImage, and then to writeExifData. These steps pass imageName, imagePath, settings and
 * cameraMode between them as fields. cameraMode is set by the two config builders and flipped by
 * switchCamera, and it decides how a capture is rotated.
 */
package competent.groove.feetport.ui.camera.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import app.camera.CameraPreview;
import app.camera.FrameData;
import app.camera.core.config.CameraSettings2;
import app.camera.core.config.FocusAreaCalculator;
import app.camera.core.callback.ShutterCallback;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.exifInfo.ExifWriter;
import competent.groove.feetport.exifInfo.model.ExiInfo;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.camera.view.CameraView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;

import timber.log.Timber;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class CameraPresenter extends BasePresenter<CameraView> {
    /**
     * Assigned by openCamera before camera can be set, so any method that passes isCameraOpen sees
     * it. It is read by the rotation, quality, naming, overlay and EXIF steps.
     */
    CameraSettings settings;
    /**
     * Null until openCamera's create step emits, then set again when startPreview emits;
     * isCameraOpen also requires isActive().
     */
    public CameraPreview camera;
    /**
     * Updated only from the flash subscribers' success callbacks; an onError leaves it unchanged,
     * and toggleFlash decides direction from it.
     */
    private boolean flashOn = false;
    Context context;
    /**
     * Rebuilt by processCapture for each frame and then read by the save and EXIF steps, so those
     * steps always use the name of the latest capture.
     */
    String imageName = "";
    String imagePath = "";
    /**
     * Defaults stay until detectPreviewSize finds a front camera; both values are passed in
     * (height, width) order to the preview Point, the focus area and takePicture.
     */
    int previewWidth = 1920;
    int previewHeight = 2560;
    /**
     * createSizedConfig sets the front key, createBasicConfig the back key, and switchCamera flips
     * between them; processCapture rotates 270 degrees only for the front key.
     */
    private String cameraMode = "";
    DataManager dataManager;
    /**
     * Holds the last processed frame after rotation and scaling; it is passed on to the save step.
     */
    Bitmap compressedBitmap = null;

    /**
     * Built by CameraPresenterFactory, which supplies the context and DataManager.
     */
    @Inject
    public CameraPresenter(Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }


    /**
     * Overlay path: draws the label, writes a quality-100 JPEG under imageName, then adds EXIF
     * with no location. If the file write fails it returns before EXIF and before the view hears
     * anything; an EXIF failure is only logged, and the view still gets showMessage(imageName).
     */
    private void saveImage(Bitmap bitmap, String imageQuality) {
        try {
            bitmap = drawOverlay(bitmap, imageQuality);
            Timber.d("camera save image captured canvas drawing for timestamp");
            try {
                // MODE_PRIVATE opens a file in the app's own files directory and replaces any file
                // of the same name.
                FileOutputStream out = context.openFileOutput(imageName, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // EXIF is written into the file on disk, so this must come after the stream is
                // closed.
                writeExifData(bitmap, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getAttachedView().showMessage(imageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* draw overlay on bitmap*/

    private Bitmap drawOverlay(Bitmap bitmap2, String imageQuality) {
        // Canvas needs a mutable bitmap. The stateId5 quality always gets a mutable ARGB_8888
        // copy here, and other qualities get one when the bitmap passed in is immutable. If
        // Canvas still rejects it, the outer catch returns it with no label.
        Bitmap bmp = bitmap2;
        try {
            if (imageQuality != null) {
                if (imageQuality.equalsIgnoreCase(FormConstants.stateId5)) {
                    bmp = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
                }
            }
            if (!bmp.isMutable()) {
                bmp = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
            }
        } catch (Exception e) {
            // If the first copy attempt threw, one more copy is tried; if that also throws, the
            // original bitmap is returned unlabelled.
            try {
                e.printStackTrace();
                bmp = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception e1) {
                e1.printStackTrace();
                return bmp;
            }
        }
        try {
            Timber.d("canvasDrawing bmp " + bitmap2);
            final Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(context.getResources().getColor(R.color.colorPrimaryTransparent));
            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Text size grows with the geometric mean of the sides, 12 px per 250 px. Example:
            // 1080×1920 gives sqrt(2073600) = 1440, then 1440 / 250 × 12 = 69.12.
            float textSize = (float) ((Math.sqrt(canvas.getWidth() * canvas.getHeight()) / 250) * 12);
            textPaint.setTextSize(textSize);

            // The label band is the top 10% of the height, by integer division: 1920 × 10 / 100 =
            // 192.
            int rectangleH = canvas.getHeight() * 10 / 100;
            int rectangleW = canvas.getWidth();
            int height = canvas.getHeight();
            Timber.d("rectangle top " + rectangleW + "  " + rectangleH + " height  " + height);
            Rect rectangleTop = new Rect(0, 0, rectangleW, rectangleH);
            int rectangleH1 = height - (canvas.getHeight() * 10 / 100);
            Timber.d("rectangle bottom " + rectangleW + "  " + rectangleH1 + " height  " + height);

            // Only the date, time and timestamp keys draw anything; a null or other overlay value
            // returns bmp with no label, though it may be a copy.
            if (settings.getOverlayView() != null) {
                if (settings.getOverlayView().equalsIgnoreCase(FormConstants.dateKey)) {
                    canvas.drawRect(rectangleTop, paint);
                    // Label is today's label followed by the default time zone ID in parentheses,
                    // for example " (Europe/London)".
                    String current_time = DateUtils.getTodayLabel();
                    current_time = current_time.concat(" (" + TimeZone.getDefault().getID() + ")");
                    Timber.d("current_time " + current_time);

                    // x is 5% of the width (1080 gives 54). The y baseline centres the text in the
                    // band: ascent is negative, so subtracting half of descent plus ascent moves
                    // the baseline below the middle. Example: band 192, ascent −64, descent 17
                    // gives 96 − (−23.5) = 119.5, cast to 119.
                    int x1 = rectangleW * 5 / 100;

                    //top date
                    int y1 = (int) ((rectangleH / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));

                    canvas.drawText("" + current_time, x1, y1, textPaint);
                    return bmp;
                } else if (settings.getOverlayView().equalsIgnoreCase(FormConstants.timeKey)) {
                    canvas.drawRect(rectangleTop, paint);
                    String current_time = DateUtils.getCurrentTime12h();
                    current_time = current_time.concat(" (" + TimeZone.getDefault().getID() + ")");
                    Timber.d("current_time " + current_time);
                    int x1 = rectangleW * 5 / 100;

                    //top
                    int y1 = (int) ((rectangleH / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
                    canvas.drawText("" + current_time, x1, y1, textPaint);
                    return bmp;
                } else if (settings.getOverlayView().equalsIgnoreCase(FormConstants.timestampKey)) {
                    canvas.drawRect(rectangleTop, paint);
                    String current_time = DateUtils.getTodayLabel();
                    // Timestamp label joins the date label, ", " and the 12-hour time before the
                    // time zone ID.
                    current_time = current_time.concat(", ").concat(DateUtils.getCurrentTime12h());
                    current_time = current_time.concat(" (" + TimeZone.getDefault().getID() + ")");
                    Timber.d("current_time " + current_time);
                    int x1 = rectangleW * 5 / 100;

                    //top
                    int y1 = (int) ((rectangleH / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
                    canvas.drawText("" + current_time, x1, y1, textPaint);
                    return bmp;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Opens each front-facing camera in turn only to read the first entry of its supported preview
     * sizes, releasing it right away. With several front cameras the last one wins; with none the
     * defaults stay.
     */
    private void detectPreviewSize(Context context) {

        Camera camera;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(i);
                Camera.Parameters parameters = camera.getParameters();
                previewWidth = parameters.getSupportedPreviewSizes().get(0).width;
                previewHeight = parameters.getSupportedPreviewSizes().get(0).height;
                camera.release();

            }
        }

        Timber.i("Height: " + previewHeight + " // Width : " + previewWidth);

    }

    /* save default image if we don't want to show overlay/ timeStamp on image case */

    private void saveDefaultImage(Bitmap bitmap) {
        try {
            FileOutputStream out = context.openFileOutput(imageName, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            Timber.d("img_path image_name saveDefaultImage " + imageName);
            try {
                writeExifData(bitmap, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getAttachedView().showMessage(imageName);
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().showMessage(imageName);
        }
    }


    /**
     * Decodes the captured JPEG bytes, orients them, scales them by quality, builds imageName and
     * hands off to the overlay or plain save. Any exception here only prints a stack trace, and
     * the view is not told.
     */
    private void processCapture(FrameData data) {
        try {
            byte[] bmpData = data.data;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bmpData, 0, bmpData.length);
            // With the accessId2 orientation the bitmap is copied with no transform; otherwise the
            // front key rotates 270 degrees and any other mode uses the matrix carried with the
            // frame.
            if (settings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId2)) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null, false);
            } else {
                Timber.d("cameramode id  " + camera.getSettings().cameraId + " camera mode " + cameraMode);
                if (cameraMode.equalsIgnoreCase(FormConstants.frontCameraKey)) {
                    try {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(270);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), data.matrix, false);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            String imageQuality = settings.getImageQuality();
            Timber.d("signature settings " + settings.getSubType() + "  quality  " + imageQuality);
            // stateId1 keeps 50% of the width and stateId3 keeps 70%; any other value, null or
            // empty keeps full size. scaleBitmap keeps the aspect ratio.
            if (imageQuality != null && !imageQuality.isEmpty() && imageQuality.equalsIgnoreCase(FormConstants.stateId1)) {
                int reducePercentage = 50;
                compressedBitmap = scaleBitmap(reducePercentage, bitmap);
            } else if (imageQuality != null && !imageQuality.isEmpty() && imageQuality.equalsIgnoreCase(FormConstants.stateId3)) {
                int reducePercentage = 70;
                compressedBitmap = scaleBitmap(reducePercentage, bitmap);
            } else {
                compressedBitmap = bitmap;
            }
            Timber.d("camera save image captured and reduce quality");

            String field_id = dataManager.getLoginUserId();
            Timber.d("img_path field_id  " + field_id);

            // Names start with a DateUtils timestamp id, except task_comments and the default
            // case, which start with settings.getId(). The default case gives
            // id_timestamp_user_col_I.JPEG.
            imageName = "";
            if (settings.getCameraAccessType().equalsIgnoreCase("geo_attendance")) {
                imageName = DateUtils.getTimestampId() + "_" + field_id + "_" + settings.getColName() + ".JPEG";
            } else if (settings.getCameraAccessType().equalsIgnoreCase("profile_pic")) {
                imageName = DateUtils.getTimestampId() + ".JPEG";
            } else if (settings.getCameraAccessType().equalsIgnoreCase("leave_document")) {
                imageName = DateUtils.getTimestampId() + "_" + field_id + "_" + ".JPEG";
            } else if (settings.getCameraAccessType().equalsIgnoreCase("task_comments")) {
                imageName = settings.getId() + "_" + DateUtils.getTimestampId() + "_" + field_id + "_" + "C" + ".JPEG";
            } else {
                imageName = settings.getId() + "_" + DateUtils.getTimestampId() + "_" + field_id + "_" + settings.getColName() + "_I" + ".JPEG";
            }
            Timber.d("img_path image_name  " + imageName);
            Timber.d("img_path image_name compressed_bitmap " + compressedBitmap);
            // A null or "false" overlayCoordinated goes through the overlay path; any other value,
            // "true" included, saves without an overlay.
            if (settings.getOverlayCoordinated() == null) {
                saveImage(compressedBitmap, imageQuality);
            } else if (settings.getOverlayCoordinated().equalsIgnoreCase("false")) {
                saveImage(compressedBitmap, imageQuality);
            } else {
                saveDefaultImage(compressedBitmap);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Recomputes imagePath from imageName, so it describes the file last written under that name.
     * A failure anywhere, such as a null camera, is logged and no EXIF is written. Location fields
     * are filled only for a non-null request, and both callers pass null.
     */
    private void writeExifData(Bitmap compressedBitmap, LocationTrackingRequest request) {
        try {
            //write exif data
            imagePath = FileUtils.getInternalFilePath(context, imageName);
            // The user comment is a JSON object of company name, task id and column name; if
            // building it fails, the comment stays empty.
            String userComment = "";
            try {
                JSONObject obj = new JSONObject();
                obj.put("company_name", "" + dataManager.getCompanyName());
                obj.put("task_unq_id", "" + settings.getTaskId());
                obj.put("field id", "" + settings.getColName());
                userComment = "" + obj;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The size is read from the file on disk, so the JPEG must already be written and
            // closed.
            long fileSizeKb = FileUtils.getFileSizeKb(imagePath);
            ExiInfo exiInfo = new ExiInfo();
            exiInfo.setImageWidth("" + compressedBitmap.getWidth());
            exiInfo.setImageHeight("" + compressedBitmap.getHeight());
            String todayLabel = DateUtils.getTodayLabel();
            String currentTime = DateUtils.getCurrentTime12h();
            // Date label and time are joined with the literal "and" and no spaces.
            exiInfo.setTimestamp("" + todayLabel.concat("and").concat(currentTime));
            exiInfo.setFilePath("" + imagePath);
            exiInfo.setFileSize("" + fileSizeKb);
            exiInfo.setDeviceModel("" + DeviceUtils.getModel());
            exiInfo.setDeviceBrand("" + DeviceUtils.getBrand());
            exiInfo.setUserComments("" + userComment);
            exiInfo.setOrientation("" + camera.getSettings().orientation);
            exiInfo.setArtist("" + dataManager.getUsername());
            if (request != null) {
                try {
                    final boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context);
                    Timber.d("isgpsenable  " + isGpsEnabled);
                    String latitude = request.getLatitude();
                    Timber.d("getLocation on camera  " + latitude + " addresss  " + request.getAddress());
                    exiInfo.setLatitude(request.getLatitude());
                    exiInfo.setLongitude(request.getLongitude());
                    exiInfo.setAddress(request.getAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ExifWriter.writeExifAttributes(imagePath, exiInfo);
            Timber.d("camera save image captured write exif data");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Front-mode config: full defaults, autofocus, 15–30 fps, low latency, and a preview Point of
     * (previewHeight, previewWidth). With the defaults this is Point(2560, 1920).
     */
    public CameraSettings2 createSizedConfig() {
        Timber.i("Height2: " + previewHeight + " // Width2 : " + previewWidth);
        cameraMode = FormConstants.frontCameraKey;
        return new CameraSettings2.Builder()
                .setDefaults()
                .setAutoFocus(true)
                .setFrameRate(15, 30)
                .setPreviewSize(new Point(previewHeight, previewWidth), false)
                .setLowLatency(true)
                .build();
    }


    /**
     * Flips cameraMode and tells the view the new key each time observeRunning emits true; a false
     * emission changes nothing.
     */
    public void switchCamera() {
        if (!isCameraOpen()) {
            return;
        }
        camera.observeRunning().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                Timber.d("switch camera result: " + aBoolean);
                if (aBoolean) {
                    if (cameraMode.equalsIgnoreCase(FormConstants.frontCameraKey)) {
                        cameraMode = FormConstants.backCameraKey;
                        getAttachedView().showError3(FormConstants.backCameraKey);
                    } else {
                        cameraMode = FormConstants.frontCameraKey;
                        getAttachedView().showError3(FormConstants.frontCameraKey);
                    }
                }
            }
        });
    }

    /**
     * flashOn is cleared only when setFlash(false) emits; errors are only logged.
     */
    public void turnOffFlash() {
        if (!isCameraOpen()) {
            return;
        }
        camera.builder().setFlash(false).subscribe(new Subscriber<CameraPreview>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(CameraPreview builder) {
                Timber.d("close flash");
                flashOn = false;
                getAttachedView().showProgress(false);
            }

            @Override
            public void onError(Throwable e) {
                Timber.i("close flash error: " + e.getMessage());
            }
        });
    }

    /**
     * Direction comes from flashOn alone, so it depends on the earlier flash callbacks having run.
     */
    public void toggleFlash() {
        Timber.d("actionFlash flash " + flashOn);
        if (this.flashOn) {
            try {
                turnOffFlash();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            turnOnFlash();
        }
    }

    /**
     * flashOn is set on both onNext and onCompleted, so a completion with no item still marks the
     * flash as on.
     */
    public void turnOnFlash() {
        if (!isCameraOpen()) {
            return;
        }
        camera.builder().setFlash(true).subscribe(new Subscriber<CameraPreview>() {
            @Override
            public void onCompleted() {
                flashOn = true;
            }

            @Override
            public void onNext(CameraPreview builder) {
                Timber.d("open flash");
                flashOn = true;
                getAttachedView().showProgress(true);
            }

            @Override
            public void onError(Throwable e) {
                Timber.i("open flash error: " + e.getMessage());
            }
        });
    }

    /**
     * Callbacks here call getAttachedView(), so a view should be attached through this method
     * before the camera is used.
     */
    public void attachView9(CameraView view) {
        super.attachView(view);
    }

    public boolean isCameraOpen() {
        if (camera == null || !camera.isActive()) {
            return false;
        }
        return true;
    }

    /**
     * Back-mode config: basic defaults, autofocus, 15–30 fps and low latency, with no explicit
     * preview size.
     */
    public CameraSettings2 createBasicConfig() {
        cameraMode = FormConstants.backCameraKey;
        return new CameraSettings2.Builder()
                .setBasicDefaults()
                .setAutoFocus(true)
                .setFrameRate(15, 30)
                .setLowLatency(true)
                .build();
    }


    /**
     * Each frame with faces sets the settings' face-detected flag to "true"; nothing here resets
     * it. Exceptions thrown while subscribing are swallowed.
     */
    public void enableFaceDetection() {
        try {
            camera.faceDetection().observe().subscribe(new Action1<FrameData>() {
                @Override
                public void call(FrameData frameData) {
                    Timber.d("on face detection: " + frameData.faces);
                    settings.setIsFaceDetected("true");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clamps percent to 0–100, scales the width by it, and derives the height as height × newWidth
     * / width to keep the aspect ratio. Example: 4000×3000 at 50 gives width 2000 and height 3000
     * × 2000 / 4000 = 1500.
     */
    public Bitmap scaleBitmap(int percent, Bitmap bitmapH) {
        if (percent < 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }
        int percentWidth = bitmapH.getWidth() * percent / 100;
        double ratio = bitmapH.getHeight() * percentWidth;
        double x = bitmapH.getWidth();
        return Bitmap.createScaledBitmap(bitmapH, percentWidth, (int) (ratio / x), true);
    }

    /**
     * On ACTION_DOWN, computes an area from the touch point, the preview size in (height, width)
     * order and 100, and asks for focus and metering on it with weight 1000, the top Camera.Area
     * weight. The result is only logged. It always returns false, so the touch event is not
     * consumed.
     */
    public boolean handleTouchFocus(View cameraView, MotionEvent event) {
        if (!isCameraOpen()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final float x = event.getX();
            final float y = event.getY();
            final Rect area = FocusAreaCalculator.calculateArea(
                    new Point((int) x, (int) y),
                    new Point(previewHeight, previewWidth),
                    100
            );
            final List<Camera.Area> areas = Collections.singletonList(new Camera.Area(area, 1000));
            // zip emits only after both the focus and metering requests emit, and merge keeps the
            // first builder.
            Observable.zip(camera.builder().focus(areas), camera.builder().metering(areas), new Func2<Object, Object, Object>() {
                @Override
                public Object call(Object o, Object o2) {
                    return merge((CameraPreview) o, (CameraPreview) o2);
                }

                public CameraPreview merge(CameraPreview builder1, CameraPreview builder2) {
                    return builder1;
                }
            }).subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object o) {
                    Timber.d(String.format("area focus and metering success, x: %s, y: %s, area: %s", x, y, area.toShortString()));
                }

                @Override
                public void onError(Throwable e) {
                    Timber.d("area focus and metering failed: " + e.getMessage());
                }
            });
        }
        return false;
    }


    /**
     * Stores the settings, probes the front camera's preview size, then picks the config: front
     * key gives the sized config, and any other mode or any exception (such as a null mode) gives
     * the basic config. The preview is then created, attached to the texture and started, with
     * results delivered on the main thread.
     */
    public void openCamera(CameraSettings cameraSettings, final TextureView textureView) {
        settings = cameraSettings;
        detectPreviewSize(context);
        CameraSettings2 config = null;
        try {
            if (cameraSettings.getCameraMode().equalsIgnoreCase(FormConstants.frontCameraKey)) {
                config = createSizedConfig();
            } else {
                config = createBasicConfig();
            }
        } catch (Exception e) {
            e.printStackTrace();
            config = createBasicConfig();
        }
        CameraPreview.create(context, config)
                .flatMap(new Func1<CameraPreview, Observable<CameraPreview>>() {
                    @Override
                    public Observable<CameraPreview> call(CameraPreview builder) {
                        // camera is assigned before the texture is attached, so isCameraOpen can
                        // see it early; isActive() still gates use.
                        camera = builder;
                        return builder.attachTexture(textureView);
                    }
                })
                .flatMap(new Func1<CameraPreview, Observable<CameraPreview>>() {
                    @Override
                    public Observable<CameraPreview> call(CameraPreview builder) {
                        return builder.startPreview();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CameraPreview>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CameraPreview builder) {
                        camera = builder;
                        Timber.d("open camera success: " + camera);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i("open camera error: " + e.getMessage());
                    }
                });
    }

    /**
     * Does nothing unless the camera is open. Face detection is enabled only for "true". A null
     * flag is swallowed. The picture is requested with the preview size in (height, width) order,
     * and each frame goes to processCapture. A request that fails at once (the subscription has no
     * error handler) throws OnErrorNotImplementedException to the caller.
     */
    public void captureImage() {
        if (!isCameraOpen()) {
            return;
        }
        try {
            String isFaceDetection = settings.getIsFaceDetection();
            if (isFaceDetection.equalsIgnoreCase("true")) {
                enableFaceDetection();
            }
        } catch (Exception e) {
        }
        camera.faceDetection()
                .takePicture(true, new ShutterCallback() {
                    @Override
                    public void call() {
                        Timber.d("Captured!");
                    }
                },
                        previewHeight, previewWidth, 256, false)
                .subscribe(new Action1<FrameData>() {
                    @Override
                    public void call(FrameData data) {
                        Timber.i("Height3: " + previewHeight + " // Width3 : " + previewWidth);
                        Timber.d("camera image captured");
                        // Every emitted frame runs the full processing and save path, so imageName
                        // is rebuilt each time.
                        processCapture(data);
                    }
                });
    }

}
