package competent.groove.feetport.ui.dynamicform.activity.presenter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.UrlValidator;
import competent.groove.feetport.utils.FormValidator;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;

import io.realm.RealmList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the dynamic form activity. It stamps images, saves collection item records with
 * the device position when available, and builds the list of field validation errors the view
 * shows.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {

    private boolean isBusy = false;
    Context context;

    DataManager dataManager;
    PrefsDataManager prefsDataManager;


    /**
     * Draws s into a translucent band along the bottom 10% of a mutable copy. When type matches
     * the date, time or timestamp key, it adds a top band with that text, then saves the result to
     * filepath with EXIF data. Any exception is caught, and the bitmap as it stands at that point
     * is returned.
     */
    public Bitmap stampBitmap(Bitmap bitmap, String s, String filename, String filepath, String type, CameraSettings cameraSettings) {
        Bitmap bitmap1 = null;

        try{


            t.a.a.d( "canvasDrawing location  "+s+" overlay_view "+type);

            // the original bitmap is returned if the copy fails
            bitmap1 = bitmap;
            // Drawing needs a mutable bitmap; the copy leaves the caller's bitmap unchanged.
            bitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(bitmap1);

            Paint rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(context.getResources().getColor(R.color.colorPrimaryTransparent));//transprent

            Paint rectPaint1 = new Paint();
            rectPaint1.setStyle(Paint.Style.FILL);
            rectPaint1.setColor(Color.BLACK);
            rectPaint1.setTextAlign(Paint.Align.LEFT);

            // Text size scales with the square root of the pixel count: 4000 x 3000 gives
            // sqrt(12,000,000) / 250 * 12, about 166 px. The width times height product is int
            // arithmetic.
            float size = (float) (Math.sqrt(canvas.getWidth() * canvas.getHeight()) / 250 * 12);
            rectPaint1.setTextSize(size);

            // Integer percent: a 3000 px tall image gets a 300 px band.
            int rectHeight = (canvas.getHeight() * 10) / 100;
            Rect fullRectangle = new Rect(0, 0, canvas.getWidth() , rectHeight);//full rect

            Rect rectangle = new Rect(0, canvas.getHeight()-rectHeight, canvas.getWidth() , canvas.getHeight());//full rect2
            t.a.a.d( "rectangle bottom "+canvas.getWidth() +"  "+(canvas.getHeight()-rectHeight)+" height  "+canvas.getHeight());
            canvas.drawRect(rectangle,rectPaint);//draw on canvas

            t.a.a.d( "location co "+s);
            // Baseline at 97% of the height and x at 5% of the width. For a 3000 px tall image the
            // baseline sits at 2910, inside the band that starts at 2700.
            canvas.drawText(""+s, (canvas.getWidth() * 5) / 100,
                    canvas.getHeight()-(canvas.getHeight()*3)/100, rectPaint1);


            // A null type throws here, and the catch returns the drawn copy without saving it.
            if (type.length() != 0) {
                if(type.equalsIgnoreCase(FormConstants.dateKey)){

                    canvas.drawRect(fullRectangle,rectPaint);//draw on canvas

                    String current_time = DateUtils.getTodayLabel();
                    t.a.a.d( "current_time "+current_time);
                    // The y below places the text's vertical middle at the band middle. For a band
                    // of 300 with ascent -150 and descent 40, y is 150 + 55 = 205.
                    int xPosition = (canvas.getWidth() * 5) / 100;

                    //centred text
                    int yPosition =   (int) (rectHeight/2 - (rectPaint1.descent() + rectPaint1.ascent()) / 2) ;
                    canvas.drawText(""+current_time, xPosition, yPosition, rectPaint1);


                }else if(type.equalsIgnoreCase(FormConstants.timeKey)){

                    canvas.drawRect(fullRectangle,rectPaint);//draw on canvas

                    String current_time = DateUtils.getCurrentTime12h();
                    t.a.a.d( "current_time "+current_time);
                    int xPosition = (canvas.getWidth() * 5) / 100;

                    //centred text
                    int yPosition =   (int) (rectHeight/2 - (rectPaint1.descent() + rectPaint1.ascent()) / 2) ;
                    canvas.drawText(""+current_time, xPosition, yPosition, rectPaint1);

                }else if(type.equalsIgnoreCase(FormConstants.timestampKey)){

                    canvas.drawRect(fullRectangle,rectPaint);//draw on canvas

                    // The date and the 12-hour time, joined by a comma and a space.
                    String current_time = DateUtils.getTodayLabel().concat(", ").concat(DateUtils.getCurrentTime12h());
                    t.a.a.d( "current_time "+current_time);
                    int xPosition = (canvas.getWidth() * 5) / 100;

                    //centred text
                    int yPosition =   (int) (rectHeight/2 - (rectPaint1.descent() + rectPaint1.ascent()) / 2) ;
                    canvas.drawText(""+current_time, xPosition, yPosition, rectPaint1);

                }


            }

            // The file at filepath is written before the EXIF data for that same path.
            saveBitmapToFile(bitmap1, filepath);
            saveImageExif(bitmap1,s,filepath,cameraSettings,filename);

        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap1;
    }


    SyncQueueManager collectionSyncItem = null;
    SyncQueueManager syncQueueItem;
    /**
     * Saves the value for row_id and column_id under ref_id with the current GMT time. With
     * onboarding done and GPS enabled, the value is "lat,lon" from a location result; otherwise it
     * is "0".
     */
    public void updateCollectionItem(int row_id,int column_id,String  ref_id){



                // Captured once, so the record carries the time of this call even when the GPS
                // branch saves later from the location callback.
                final Date major = DateUtils.getCurrentGmtDate();
                t.a.a.d( "updateCollectionItemData  "+major);

                boolean isOnboardingDone = prefsDataManager.isOnboardingDone();
                if (isOnboardingDone) {

                boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context);
                if (isGpsEnabled) {

                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                            // A null result saves nothing and leaves the view unchanged.
                            if (locationTrackingRequest != null) {

                                t.a.a.d( "default log getLocation lat  "+locationTrackingRequest.getLatitude() + " longitude  "+ locationTrackingRequest.getLongitude()+" speed  "+locationTrackingRequest.getSpeed()+" addresss  "+locationTrackingRequest.getAddress());

                                try {
                                    // Joined with a comma and no space, latitude first.
                                    String lat_lon = "" + locationTrackingRequest.getLatitude() + "," + locationTrackingRequest.getLongitude();
                                    boolean isSaved = dataManager.saveRecordWithDate(row_id,lat_lon,column_id,ref_id,major,AppConstants.actionUpdateCollectionItem);
                                    if(isSaved) {
                                        try {

                                            collectionSyncItem = new SyncQueueManager();
                                            collectionSyncItem.setAction_unq_id(ref_id);
                                            collectionSyncItem.setAction_name(AppConstants.actionUpdateCollectionItem);
                                            collectionSyncItem.setTimestamp(DateUtils.getCurrentMillis());
                                            collectionSyncItem.setTask_unq_id(ref_id);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Called whether or not the save succeeded.
                                    getAttachedView().showEmptyState();

                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                        }
                    });
                    // The save happens in the callback above, whenever the tracker delivers a
                    // result.
                    geoLocationTracker.onResume();



                } else {

                    try {
                        // Without GPS the saved value is the string "0" instead of coordinates.
                        String lat_lon = "" + "0";
                        boolean isSaved = dataManager.saveRecordWithDate(row_id,lat_lon,column_id,ref_id,major,AppConstants.actionUpdateCollectionItem);
                        if(isSaved) {
                            try {

                                collectionSyncItem = new SyncQueueManager();
                                collectionSyncItem.setAction_unq_id(ref_id);
                                collectionSyncItem.setAction_name(AppConstants.actionAddContactItem);
                                collectionSyncItem.setTimestamp(DateUtils.getCurrentMillis());
                                collectionSyncItem.setTask_unq_id(ref_id);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        getAttachedView().showEmptyState();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {

                try {
                    String lat_lon = "" + "0";
                    boolean isSaved = dataManager.saveRecordWithDate(row_id,lat_lon,column_id,ref_id,major,AppConstants.actionUpdateCollectionItem);
                    if(isSaved) {
                        try {

                            collectionSyncItem = new SyncQueueManager();
                            collectionSyncItem.setAction_unq_id(ref_id);
                            collectionSyncItem.setAction_name(AppConstants.actionAddContactItem);
                            collectionSyncItem.setTimestamp(DateUtils.getCurrentMillis());
                            collectionSyncItem.setTask_unq_id(ref_id);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().showEmptyState();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
    }


    int currentPage  = 0;
    FormsMetaData formsMetaData;
    JSONArray dataArray;
    int columnIndex = 0;
    JSONObject requestJson;


    /**
     * Validates task values against the form fields from index onward and passes the error
     * objects, with source, to the view. Each error comes from createValidationObject with the
     * field's label and a message resource.
     */
    public void checkValidations(int index,String source,boolean is_collection){

        try{
            t.a.a.d("checkValidations  action "+source+" index "+index);
        // Paired with the hideLoading calls at the end and in the catch.
        getAttachedView().showLoading();

        // A new array on every call, so errors from an earlier run are not carried over; this same
        // object is passed to the view.
        dataArray = new JSONArray();

        if(!is_collection){
            RealmList<FormsStructureData> fields =  dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getFields();

            RealmList<TaskData> datas =  dataManager.getTaskMetaDataByUid(prefsDataManager.getCityName()).getData();

            HashMap<String, String> DataMap = new HashMap<>();
            HashMap<String, String> interMap = new HashMap<>();
            HashMap<String, Boolean> interMapreq = new HashMap<>();

            HashMap<String, Boolean> interMapdepman = new HashMap<>();

            HashMap<String, JSONArray> interMapArray = new HashMap<>();

            // A key repeated in the task data keeps its last entry, since put overwrites.
            for (int x = 0; x < datas.size(); x++) {
            DataMap.put(datas.get(x).getKey(), datas.get(x).getValue());
            interMap.put(datas.get(x).getKey(), datas.get(x).getDependent_action());
            interMapreq.put(datas.get(x).getKey(), datas.get(x).is_required());
            interMapdepman.put(datas.get(x).getKey(), datas.get(x).is_dependent_mandatory());
            }



            String col_value ="";
            String col_name = "";
            String labelValue ="";
            String dependent_action = "";
            boolean is_required = false;
            boolean is_dependent_mandatory = false;

            t.a.a.d("validationn  col_name index  "+index);
            // Starts at index, so earlier fields are not checked; an index at or past the end
            // yields an empty error array.
            for(int i=index; i<fields.size(); i++){
                    FormsStructureData data =   fields.get(i);
                    String interface_id = data.getInterface_id();
                    t.a.a.d("validationn  col_name interface_id  "+interface_id);
                    if(!interface_id.equalsIgnoreCase(FormConstants.interfaceId40)){

                        if(data.getColumn_name() != null){
                            col_name = data.getColumn_name();
                        }else {
                            col_name = "";
                        }

                        t.a.a.d("validationn  col_name "+col_name);
                        col_value = DataMap.get(col_name);
                        if(col_value == null){
                            col_value="";
                        }
                        dependent_action = interMap.get(col_name);
                        if(dependent_action == null){
                            dependent_action="";
                        }


                        if(data.getColumn_name() != null){
                            try{
                                // Map.get returns null for an unknown column, and unboxing that
                                // null Boolean throws; the catch turns it into false.
                                is_required = interMapreq.get(col_name);
                            }catch (NullPointerException e){
                                e.printStackTrace();
                                is_required = false;
                            }
                        }else {
                            is_required = false;
                        }

                        if(data.getColumn_name() != null){
                            try{
                                is_dependent_mandatory = interMapdepman.get(col_name);
                            }catch (NullPointerException e){
                                e.printStackTrace();
                                is_dependent_mandatory = false;
                            }
                        }else {
                            is_dependent_mandatory = false;
                        }

                        labelValue = data.getLabel_name();

                        if (interface_id.equalsIgnoreCase(FormConstants.interfaceId42)) {
                            if (data.getSub_type() != null) {
                                if (!data.getSub_type().equalsIgnoreCase("single")) {

                                    // Only multi-part name fields with the first part enabled
                                    // switch to that part's column and flags.
                                    if (data.getSub_fields().getFirst() != null) {
                                        if (data.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                        col_name = data.getSub_fields().getFirst_column();
                        col_value = DataMap.get(col_name);
                        dependent_action = interMap.get(col_name);
                                            // Unlike the guarded lookups above, these unbox
                                            // without a catch. A sub-field column missing from the
                                            // task data throws here, and the outer catch then
                                            // hides loading without calling showResponse.
                                            is_required = interMapreq.get(col_name);
                                            is_dependent_mandatory = interMapdepman.get(col_name);
                        t.a.a.d("validation_error map name nulti " + col_name + " col_value  " + col_value + " dependent_action " + dependent_action);
                                        }
                                    }
                                }
                            }
                        } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId43)) {

                            if (data.getSub_type() != null) {
                                if (!data.getSub_type().equalsIgnoreCase("single")) {

                                    // Only multi-part address fields with address1 enabled switch
                                    // to that part's column and flags.
                                    if (data.getSub_fields().getAddress1() != null) {
                                        if (data.getSub_fields().getAddress1().equalsIgnoreCase("true")) {

                                        col_name = data.getSub_fields().getAddress1_column();
                        col_value = DataMap.get(col_name);
                        dependent_action = interMap.get(col_name);
                                            // Same unguarded unboxing as for the name sub-field:
                                            // an unmapped address column ends the whole run in the
                                            // outer catch.
                                            is_required = interMapreq.get(col_name);
                                            is_dependent_mandatory = interMapdepman.get(col_name);
                        t.a.a.d("validation_error map address nulti " + col_name + " col_value  " + col_value + " dependent_action " + dependent_action);
                                        }
                                    }
                                }
                            }


                        } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId79)) {

                            if (data.getSub_type() != null) {
                                if (!data.getSub_type().equalsIgnoreCase("without_address")) {

                                    try {
                                        // For this subtype the stored value is JSON, and only its
                                        // location text is validated when present. An empty or
                                        // non-JSON value throws here and col_value is kept as is.
                                        JSONObject json = new JSONObject(col_value);
                                        if (json.has("location")) {
                                            col_value = json.getString("location");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }


                            t.a.a.d("validationn  "+is_required +"col  "+col_name +"  val  "+col_value);
                            // Blank or whitespace-only counts as missing. After a sub-field
                            // lookup, col_value can be null again, and trim then throws into the
                            // outer catch.
                            if (is_required && col_value.trim().length() == 0) {

                                JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_required_field));

                                t.a.a.d("validationn  obj "+obj);
                                if (obj != null) {
                                    dataArray.put(obj);
                                }

                            }

                                // format checks run even when a required-field error was added
                                if(is_dependent_mandatory){
                                    if(interface_id.equalsIgnoreCase(FormConstants.interfaceId78)){
                                        if(!EmailValidator.isValidEmail(""+col_value)){
                                            JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_email_validation));
                                            if (obj != null) {
                                                dataArray.put(obj);
                                            }
                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId44)){
                                        if(!UrlValidator.isValidUrl(""+col_value)){
                                            JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_url_validation));
                                            if (obj != null) {
                                                dataArray.put(obj);
                                            }
                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId42)){

                                        if(data.getSub_type() != null){
                                            if(!data.getSub_type().equalsIgnoreCase("single")){

                                                if(data.getSub_fields().getFirst() != null) {
                                                    if (data.getSub_fields().getFirst().equalsIgnoreCase("true")) {

                                                        String n_col = data.getSub_fields().getFirst_column();
                                                        // This re-reads the first-part value from the map.
                                                        // It can be null, and it is also the value
                                                        // validateTextField receives below.
                                                        col_value = DataMap.get(n_col);
                                                        dependent_action = interMap.get(n_col);

                                                        try {
                                                            if (!FormValidator.isValidName(col_value)) {
                                                                JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                                if (obj != null) {
                                                                    dataArray.put(obj);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    }
                                                }


                                                // The middle and last parts are checked separately.
                                                // Each adds its own entry under the same label, so
                                                // one name field can add up to three errors.
                                                if(data.getSub_fields().getMiddle() != null) {
                                                    if (data.getSub_fields().getMiddle().equalsIgnoreCase("true")) {

                                                        String middle_value = DataMap.get(data.getSub_fields().getMidle_column());

                                                        try {
                                                            if (!FormValidator.isValidName(middle_value)) {
                                                                JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                                if (obj != null) {
                                                                    dataArray.put(obj);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    }
                                                }




                                                if(data.getSub_fields().getLast() != null){
                                                    if(data.getSub_fields().getLast().equalsIgnoreCase("true")){

                                                        String last_value = DataMap.get(data.getSub_fields().getLast_column());

                                                        try {
                                                            if (!FormValidator.isValidName(last_value)) {
                                                                JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                                if (obj != null) {
                                                                    dataArray.put(obj);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }



                                                    }
                                                }


                                            }else {


                                                // A single-part name is checked on the field's own
                                                // column value.
                                                try {
                                                    if (!FormValidator.isValidName(col_value)) {
                                                        JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                        if (obj != null) {
                                                            dataArray.put(obj);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)){

                                        if(data.getSub_type() != null){

                                            // All three subtypes report the same number message; a
                                            // null sub_type skips the format check.
                                            if(data.getSub_type().equalsIgnoreCase("int")){
                                                if(!FormValidator.isValidNumber(col_value)){
                                                    JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                                    if (obj != null) {
                                                        dataArray.put(obj);
                                                    }
                                                }
                                            }else if(data.getSub_type().equalsIgnoreCase("phone")){
                                                if(!FormValidator.isValidPhone(col_value)){
                                                    JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                                    if (obj != null) {
                                                        dataArray.put(obj);
                                                    }
                                                }
                                            }else{
                                                if(!FormValidator.isValidNumeric(col_value)){
                                                    JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                                    if (obj != null) {
                                                        dataArray.put(obj);
                                                    }
                                                }
                                            }

                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId45)){
                                        if(!FormValidator.isValidNumeric(col_value)){
                                            JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                            if (obj != null) {
                                                dataArray.put(obj);
                                            }
                                        }
                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId79)){
                                        if (data.getSub_type() != null) {
                                            // The location check applies only to without_address,
                                            // so it sees the raw stored value rather than an
                                            // extracted location.
                                            if (data.getSub_type().equalsIgnoreCase("without_address")) {

                                                try {
                                                    if (!FormValidator.isValidLocation(col_value)) {
                                                        JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_location_validation));
                                                        if (obj != null) {
                                                            dataArray.put(obj);
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    }





                                    // These length or range rules run only for dependent-mandatory
                                    // fields, after the format checks above.
                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId1Alt) || interface_id.equalsIgnoreCase(FormConstants.interfaceId43) || interface_id.equalsIgnoreCase(FormConstants.interfaceId42) || interface_id.equalsIgnoreCase(FormConstants.interfaceId86)) {
                                        validateTextField(data,dependent_action,col_value);
                                    }
                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt) || interface_id.equalsIgnoreCase(FormConstants.interfaceId45)) {
                                        validateNumberField(data,dependent_action,col_value);


                                    }

                                }


                    } else {
                        // validation stops at the first field of this type
                        break;
                    }

            }


            t.a.a.d("validationn  validationArray "+dataArray);
        }else {
            dataManager.getCollectionMetaData(prefsDataManager.getChannelId()).getFields();
        }


        // hideLoading runs on both the normal path and in the catch; showResponse runs only when
        // no exception escaped.
        getAttachedView().hideLoading();


        getAttachedView().showResponse(dataArray,source);

        }catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
        }

    }

}
