/*
 * Turns an image into a list of suggested text items for the attached SuggestionsView, either on
 * the device with the Google Mobile Vision TextRecognizer (recognizeBitmap) or through AWS
 * Rekognition in a background task (recognizeImageFile). Both paths gather the detected lines into
 * a JSONArray and then read the OCR settings: the logged-in user's claim-management settings when
 * the OCR type is "claim", otherwise the form settings. When the first OCR entry's ml value is
 * "google_nlp", the lines go to NlpEntityTask, which asks the Google Natural Language entity
 * endpoint for entities and tags the items with their types. Otherwise each line becomes an item
 * with name set to the line and type "other". The Rekognition path also adds one to a
 * per-organization usage counter that is stored as a JSON string.
 */
package competent.groove.feetport.ui.OCR.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.rekognition.AmazonRekognitionClient;
import com.amazonaws.services.rekognition.model.DetectTextRequest;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.TextDetection;
import com.amazonaws.util.IOUtils;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ClaimOCRSettings;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.OCRSettings;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.OCR.view.SuggestionsView;
import competent.groove.feetport.ui.base.BasePresenter;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ProcessOCRPresenter extends BasePresenter<SuggestionsView> {

    /**
     * Set by both recognize methods and read later in TextDetectionTask.onPostExecute, so a second
     * recognizeImageFile call made before the first task finishes changes the branch the first
     * result takes.
     */
    String ocrType = "";
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * Used for the Vision recognizer, the Cognito credentials provider and resource strings.
     */
    Context context;

    /**
     * All three dependencies are injected; none of them is replaced after construction.
     */
    @Inject
    public ProcessOCRPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, Context context) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.context = context;
    }

    // Maps an AWS region code to its Regions constant; null when the code is unknown.
    private Regions toRegion(String region){

        // The match ignores case, so "AP-SOUTH-1" gives AP_SOUTH_1. Any code not in the chain
        // leaves null, and that null goes straight into the credentials provider. A null argument
        // throws NullPointerException at the first equalsIgnoreCase call.
        Regions regions = null;

        if (region.equalsIgnoreCase("us-east-2"))
            regions = Regions.US_EAST_2;

        else if (region.equalsIgnoreCase("us-east-1"))
            regions = Regions.US_EAST_1;

        else if (region.equalsIgnoreCase("us-west-1"))
            regions = Regions.US_WEST_1;

        else if (region.equalsIgnoreCase("us-west-2"))
            regions = Regions.US_WEST_2;

        else if (region.equalsIgnoreCase("ca-central-1"))
            regions = Regions.CA_CENTRAL_1;

        else if (region.equalsIgnoreCase("ap-south-1"))
            regions = Regions.AP_SOUTH_1;

        else if (region.equalsIgnoreCase("ap-northeast-2"))
            regions = Regions.AP_NORTHEAST_2;

        else if (region.equalsIgnoreCase("ap-southeast-1"))
            regions = Regions.AP_SOUTHEAST_1;

        else if (region.equalsIgnoreCase("ap-southeast-2"))
            regions = Regions.AP_SOUTHEAST_2;

        else if (region.equalsIgnoreCase("ap-northeast-1"))
            regions = Regions.AP_NORTHEAST_1;

        else if (region.equalsIgnoreCase("cn-north-1"))
            regions = Regions.CN_NORTH_1;

        else if (region.equalsIgnoreCase("cn-northwest-1"))
            regions = Regions.CN_NORTHWEST_1;


        else if (region.equalsIgnoreCase("eu-central-1"))
            regions = Regions.EU_CENTRAL_1;


        else if (region.equalsIgnoreCase("eu-west-1"))
            regions = Regions.EU_WEST_1;


        else if (region.equalsIgnoreCase("eu-west-2"))
            regions = Regions.EU_WEST_2;


        else if (region.equalsIgnoreCase("eu-west-3"))
            regions = Regions.EU_WEST_3;

        else if (region.equalsIgnoreCase("sa-east-1"))
            regions = Regions.SA_EAST_1;

        return regions;
    }

    /**
     * Sends text to the Natural Language analyzeEntities endpoint and returns the raw response
     * body. It blocks until the response arrives, so it is only called from
     * NlpEntityTask.doInBackground. Any exception along the way, in building, sending or reading,
     * makes it return "" instead of throwing.
     */
    private String requestEntityAnalysis(String response_output) {
        try {
            String url = "https://language.googleapis.com/v1beta1/documents:analyzeEntities?key=YOUR_API_KEY";
            // The body has the form
            // {"document":{"type":"PLAIN_TEXT","language":"EN","content":text},"encodingType":"UTF8"}.
            JSONObject postData = new JSONObject();
            try {
                JSONObject documentObj = new JSONObject();
                documentObj.put("type", "PLAIN_TEXT");
                documentObj.put("language", "EN");
                documentObj.put("content", response_output);
                postData.put("document", documentObj);
                postData.put("encodingType", "UTF8");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Timber.d("textDetections obj " + postData);
            OkHttpClient client = new OkHttpClient();
            // Concatenating with "" turns the JSONObject into its JSON text through toString.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), ""+postData);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(body);
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("cache-control", "no-cache");
            requestBuilder.addHeader("Postman-Token", "a2c0a9e6-1064-4845-88ba-d3d8fb3ee4a8");
            Request request = requestBuilder.build();
            // Runs the call through the Firebase Performance wrapper, so it is recorded as a
            // network trace, and returns the Response synchronously.
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            // The HTTP status is not checked, so an error body is returned as well. The caller
            // then finds no "entities" key in it and leaves every item as "other".
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Must be called before any recognize or show method, because each of them reaches the view
     * through getAttachedView.
     */
    public void attachOcrView(SuggestionsView ocrView) {
        super.attachView(ocrView);
    }

    /**
     * Runs recognition synchronously on the caller's thread and reports to the view. It hands off
     * to a background task only for the NLP step.
     */
    public void recognizeBitmap(Bitmap bitmap, String ocr_type) {

        try {

            ocrType = ocr_type;

            // A new recognizer is built on every call, from the application context.
            TextRecognizer txtRecognizer = new TextRecognizer.Builder(context.getApplicationContext()).build();

            Timber.d("txtRecognizer " + txtRecognizer);
            // isOperational is false while the Mobile Vision native parts are not available. In
            // that case the user gets the error prompt and no suggestions.
            if (!txtRecognizer.isOperational()) {
                getAttachedView().showError(R.string.error_prompt);
            } else {
                Frame.Builder frame = new Frame.Builder();
                frame.setBitmap(bitmap);
                SparseArray<TextBlock> items = txtRecognizer.detect(frame.build());

                StringBuilder strBuilder = new StringBuilder();
                JSONArray detectedTextOutput = new JSONArray();

                // SparseArray keys need not run from 0 upward, so the loop indexes by position and
                // reads each block with valueAt.
                for (int i = 0; i < items.size(); ++i) {
                    TextBlock item = items.valueAt(i);

                    // The "/"-joined block text is used only in the debug log below.
                    strBuilder.append(item.getValue());
                    strBuilder.append("/");

                    // One entry is added per recognized line, not per block. The inner loop over
                    // word elements adds nothing.
                    for (Text line : item.getComponents()) {
                        detectedTextOutput.put("" + line.getValue());
                        for (Text element : line.getComponents()) {
                        }
                    }
                }

                // The substring drops the trailing "/". With zero blocks the length is 0, so
                // substring(0, -1) throws StringIndexOutOfBoundsException. The outer catch then
                // shows the same "Image does not contain any text" title as the empty branch.
                Timber.d("txtRecognizer response google vision  " + strBuilder.toString().substring(0, strBuilder.toString().length() - 1));
                Timber.d("detectedTextOutput response  " + detectedTextOutput);
                Timber.d("detectedTextOutput   " + detectedTextOutput);
                Timber.d("detectedTextOutput lenght  " + detectedTextOutput.length());
                // The text is empty here only if blocks were found but none of them had a line.
                if (detectedTextOutput.length() != 0) {

                    // The type comparison ignores case, so "Claim" also takes the claim-settings
                    // branch.
                    if (ocr_type.equalsIgnoreCase("claim")) {
                        // Reads the first OCR entry of the claim settings. An empty OCR list or a
                        // null link in this chain throws, and the outer catch shows the "no text"
                        // title.
                        if (dataManager.getLoginUserLogged().getClaim_management().getOcr().get(0).getMl() != null) {
                            if (dataManager.getLoginUserLogged().getClaim_management().getOcr().get(0).getMl().equalsIgnoreCase("google_nlp")) {
                                // Runs on the thread pool rather than the default serial executor.
                                // Its onPreExecute shows loading, and its onPostExecute delivers
                                // the suggestions.
                                new NlpEntityTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, detectedTextOutput);
                            } else {
                                try {
                                    // Without NLP, each line maps to one item. For example,
                                    // ["Invoice 42","Total 10"] gives [{"name":"Invoice
                                    // 42","type":"other"},{"name":"Total 10","type":"other"}].
                                    JSONArray jsonArr = new JSONArray();
                                    for (int i = 0; i < detectedTextOutput.length(); i++) {

                                        try {
                                            org.json.JSONObject timeObj = new org.json.JSONObject();
                                            timeObj.put("name", detectedTextOutput.get(i));
                                            timeObj.put("type", "other");
                                            jsonArr.put(timeObj);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    getAttachedView().showSuggestions(jsonArr);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                JSONArray jsonArr = new JSONArray();
                                for (int i = 0; i < detectedTextOutput.length(); i++) {

                                    try {
                                        org.json.JSONObject timeObj = new org.json.JSONObject();
                                        timeObj.put("name", detectedTextOutput.get(i));
                                        timeObj.put("type", "other");
                                        jsonArr.put(timeObj);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                getAttachedView().showSuggestions(jsonArr);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else {
                        // For types other than claim, the form metadata is looked up by name using
                        // the value of getLastSyncTime. Only the first form setting and its first
                        // OCR entry are read.
                        if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getMl() != null) {
                            if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getMl().equalsIgnoreCase("google_nlp")) {
                                new NlpEntityTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, detectedTextOutput);
                            } else {
                                try {
                                    JSONArray jsonArr = new JSONArray();
                                    for (int i = 0; i < detectedTextOutput.length(); i++) {

                                        try {
                                            org.json.JSONObject timeObj = new org.json.JSONObject();
                                            timeObj.put("name", detectedTextOutput.get(i));
                                            timeObj.put("type", "other");
                                            jsonArr.put(timeObj);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    getAttachedView().showSuggestions(jsonArr);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                JSONArray jsonArr = new JSONArray();
                                for (int i = 0; i < detectedTextOutput.length(); i++) {

                                    try {
                                        org.json.JSONObject timeObj = new org.json.JSONObject();
                                        timeObj.put("name", detectedTextOutput.get(i));
                                        timeObj.put("type", "other");
                                        jsonArr.put(timeObj);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                getAttachedView().showSuggestions(jsonArr);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }else{
                    // The title call has its own catch, so a view failure here is only logged.
                    try {
                        getAttachedView().showTitle("Image does not contain any text");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().showTitle("Image does not contain any text");
        }
    }

    /**
     * Shows loading, reads the whole file into memory and starts Rekognition text detection in the
     * background. A read failure, such as a missing file, is only logged and no task starts.
     */
    public void recognizeImageFile(String path, String ocr_type) {

        File file = new File(path);

        try {

            getAttachedView().showLoading();
            // Stored so that TextDetectionTask.onPostExecute can choose between claim and form
            // settings once detection completes.
            ocrType = ocr_type;
            FileInputStream inputStream = new FileInputStream(file.getAbsolutePath());

            byte[] imageBytes = IOUtils.toByteArray(inputStream);
            // wrap shares imageBytes without copying, so the Image sends exactly the bytes read
            // from the file.
            final ByteBuffer imageBuffer = ByteBuffer.wrap(imageBytes);

            final Image req = new Image();

            req.setBytes(imageBuffer);

            // The thread pool lets this task run alongside other AsyncTasks instead of queuing
            // behind them on the serial executor.
            new TextDetectionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the configured OCR library string to the view: from claim settings for "claim",
     * otherwise from the first form setting. A missing entry throws and is only logged, so no
     * message appears.
     */
    public void showOcrLibrary(String ocr_type) {
        try {
            if (ocr_type.equalsIgnoreCase("claim")) {
                String OcrLibrary = dataManager.getLoginUserLogged().getClaim_management().getOcr().get(0).getLibrary();
                getAttachedView().showMessage(OcrLibrary);
            } else {
                String OcrLibrary = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getLibrary();
                getAttachedView().showMessage(OcrLibrary);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs AWS Rekognition text detection on an image and forwards the detected lines.
     */
    private class TextDetectionTask extends AsyncTask<Image, Void, List<TextDetection>> {

        /**
         * Builds a Rekognition client from the company's AWS settings and returns every text
         * detection for the one image passed in. Any exception returns null, which onPostExecute
         * reports as a network connectivity error.
         */
        @Override
        protected List<TextDetection> doInBackground(Image... reqs) {

            try {

                Company company = dataManager.getCompany();

                String aws_identity_pool_id = company.getAws_identity_pool_id();
                String aws_region = company.getAws_region();

                // The pool id is formed as region, then ":", then the stored id. For example,
                // region "ap-south-1" gives "ap-south-1:" followed by the stored pool id value.
                String cognitoIdentityPoolId = aws_region.concat(":").concat(aws_identity_pool_id);

                // A new client is built on each run. The Cognito provider obtains temporary AWS
                // credentials for that identity pool in the region chosen by toRegion.
                AmazonRekognitionClient rekognitionClient = new AmazonRekognitionClient(new CognitoCachingCredentialsProvider(context, "" + cognitoIdentityPoolId, toRegion(aws_region)));

                DetectTextRequest textRequest = new DetectTextRequest();
                // Only the first Image argument is used.
                textRequest.setImage(reqs[0]);

                // Rekognition returns both LINE and WORD detections. onPostExecute keeps only the
                // lines.
                return rekognitionClient.detectText(textRequest).getTextDetections();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. It updates the usage counter, builds suggestions or starts NLP,
         * and hides loading on every path except an exception thrown by the final hideLoading call
         * itself.
         */
        @Override
        protected void onPostExecute(List<TextDetection> result) {
            super.onPostExecute(result);
            try {
                Timber.d("textDetections   " + result);
                JSONArray detectedTextOutput = new JSONArray();

                if (result != null) {

                    // Increment the stored AWS OCR usage count for the organization
                    try {
                        // ocr_library_hits holds a JSON array of {"api","count"} objects, and the
                        // array is rebuilt entry by entry. For example,
                        // [{"api":"aws","count":4},{"api":"x","count":2}] becomes
                        // [{"api":"aws","count":5},{"api":"x","count":2}]. A non-empty array with
                        // no "aws" entry is copied as it is, with no aws entry added.
                        String orgObject = dataManager.getTaskMetaDataByUid(prefsDataManager.getOrganization()).getOcr_library_hits();
                        JSONArray newArray = new JSONArray();
                        // A null or empty stored value starts the counter at
                        // [{"api":"aws","count":1}].
                        if (orgObject != null) {
                            JSONArray cusMainJsonArr = new JSONArray(orgObject);

                            if (cusMainJsonArr.length() != 0) {
                                for (int i = 0; i < cusMainJsonArr.length(); i++) {
                                    if (cusMainJsonArr.getJSONObject(i).getString("api").equalsIgnoreCase("aws")) {
                                        int count = cusMainJsonArr.getJSONObject(i).getInt("count");
                                        int aws_update = count + 1;

                                        org.json.JSONObject newObject = new org.json.JSONObject();
                                        newObject.put("api", "aws");
                                        newObject.put("count", aws_update);
                                        newArray.put(newObject);
                                    } else {
                                        org.json.JSONObject newObject = new org.json.JSONObject();
                                        newObject.put("api", "" + cusMainJsonArr.getJSONObject(i).getString("api"));
                                        newObject.put("count", cusMainJsonArr.getJSONObject(i).getInt("count"));
                                        newArray.put(newObject);
                                    }
                                }
                            } else {

                                org.json.JSONObject newObject = new org.json.JSONObject();
                                newObject.put("api", "aws");
                                newObject.put("count", 1);
                                newArray.put(newObject);
                            }
                        } else {
                            org.json.JSONObject newObject = new org.json.JSONObject();
                            newObject.put("api", "aws");
                            newObject.put("count", 1);
                            newArray.put(newObject);
                        }
                        Timber.d("newArray  " + newArray);
                        // The new array is written back as a string for the organization. A
                        // failure anywhere in this counter block is only logged and does not stop
                        // the suggestions.
                        dataManager.updateOcrLibraryHits("" + newArray, prefsDataManager.getOrganization());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        for (TextDetection text : result) {
                            // Filtering on type "Line" keeps each word from appearing twice, once
                            // in its line and once on its own.
                            if (text.getType().equalsIgnoreCase("Line"))
                                detectedTextOutput.put(text.getDetectedText());
                        }


                        Timber.d("detectedTextOutput   " + detectedTextOutput);
                        Timber.d("detectedTextOutput lenght  " + detectedTextOutput.length());
                        if (detectedTextOutput.length() != 0) {

                            // Uses the ocrType field, because the recognizeImageFile parameter is
                            // not available in this callback.
                            if (ocrType.equalsIgnoreCase("claim")) {
                                if (dataManager.getLoginUserLogged().getClaim_management().getOcr().get(0).getMl() != null) {
                                    // Same settings chain as in recognizeBitmap: a null ml value
                                    // or a value other than "google_nlp" gives the plain "other"
                                    // mapping.
                                    if (dataManager.getLoginUserLogged().getClaim_management().getOcr().get(0).getMl().equalsIgnoreCase("google_nlp")) {
                                        new NlpEntityTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, detectedTextOutput);
                                    } else {
                                        try {
                                            JSONArray jsonArr = new JSONArray();
                                            for (int i = 0; i < detectedTextOutput.length(); i++) {

                                                try {
                                                    org.json.JSONObject timeObj = new org.json.JSONObject();
                                                    timeObj.put("name", detectedTextOutput.get(i));
                                                    timeObj.put("type", "other");
                                                    jsonArr.put(timeObj);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            getAttachedView().showSuggestions(jsonArr);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        JSONArray jsonArr = new JSONArray();
                                        for (int i = 0; i < detectedTextOutput.length(); i++) {

                                            try {
                                                org.json.JSONObject timeObj = new org.json.JSONObject();
                                                timeObj.put("name", detectedTextOutput.get(i));
                                                timeObj.put("type", "other");
                                                jsonArr.put(timeObj);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        getAttachedView().showSuggestions(jsonArr);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else {
                                // Form-settings branch, the same as the one in recognizeBitmap.
                                if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getMl() != null) {
                                    if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getMl().equalsIgnoreCase("google_nlp")) {
                                        new NlpEntityTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, detectedTextOutput);
                                    } else {
                                        try {
                                            JSONArray jsonArr = new JSONArray();
                                            for (int i = 0; i < detectedTextOutput.length(); i++) {

                                                try {
                                                    org.json.JSONObject timeObj = new org.json.JSONObject();
                                                    timeObj.put("name", detectedTextOutput.get(i));
                                                    timeObj.put("type", "other");
                                                    jsonArr.put(timeObj);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            getAttachedView().showSuggestions(jsonArr);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        JSONArray jsonArr = new JSONArray();
                                        for (int i = 0; i < detectedTextOutput.length(); i++) {

                                            try {
                                                org.json.JSONObject timeObj = new org.json.JSONObject();
                                                timeObj.put("name", detectedTextOutput.get(i));
                                                timeObj.put("type", "other");
                                                jsonArr.put(timeObj);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        getAttachedView().showSuggestions(jsonArr);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }else{
                            // Empty here means Rekognition returned detections but none of type
                            // LINE.
                            try {
                                getAttachedView().showTitle("Image does not contain any text");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // Hides loading and returns, so the hideLoading call after the branches is
                        // not reached a second time.
                        e.printStackTrace();
                        getAttachedView().hideLoading();
                        return;
                    }
                } else {
                    // A null result comes from any exception in doInBackground, such as a
                    // credentials or region failure, yet the user always sees the network
                    // connectivity message.
                    try {
                        getAttachedView().showType("" + context.getResources().getString(R.string.error_network_connectivity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached after the sync suggestion paths, the empty-text path and the null-result
                // path.
                getAttachedView().hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                getAttachedView().hideLoading();
            }
        }
    }

    /**
     * Sends the detected text to the Google Natural Language API and tags the entities it finds.
     */
    private class NlpEntityTask extends AsyncTask<JSONArray, Void, String> {

        /**
         * Runs on the main thread before doInBackground, so loading stays visible while the entity
         * request blocks.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                Timber.d("reponseoutput name onPreExecute ");
                getAttachedView().showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(JSONArray... params) {
            // Every line first becomes an "other" item, and all lines are joined into one text for
            // a single request. For example, ["Invoice 42","Total 10"] gives "Invoice 42, Total
            // 10, ", trailing separator included.
            try {
                JSONArray Params = params[0];
                JSONArray JsonArray = new JSONArray();
                Timber.d("reponseoutput name doInBackground " + JsonArray);
                String joinedString = "";

                for (int j = 0; j < Params.length(); j++) {
                    joinedString = joinedString.concat("" + Params.get(j)).concat(", ");
                    try {
                        org.json.JSONObject jsonObj = new org.json.JSONObject();
                        jsonObj.put("name", Params.get(j));
                        jsonObj.put("type", "other");
                        JsonArray.put(jsonObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If the request fails, the body is "". new JSONObject("") throws, the outer catch
                // returns "", and onPostExecute then fails to parse it, so no suggestions are
                // shown and loading is only hidden.
                String nlp_output = requestEntityAnalysis("" + joinedString);
                org.json.JSONObject responseObject = new org.json.JSONObject(nlp_output);

                try {
                    // Without an "entities" key, for example in an error body, the result stays
                    // the plain list of "other" items.
                    if (responseObject.has("entities")) {
                        JSONArray jsonArray = responseObject.getJSONArray("entities");
                        for (int k = 0; k < jsonArray.length(); k++) {
                            // Entities whose type is "OTHER", in any case, are skipped and add
                            // nothing.
                            if (!jsonArray.getJSONObject(k).getString("type").equalsIgnoreCase("other")) {

                                try {
                                        // Retag a matching detected line, otherwise add the entity as a new item
                                        boolean flag = false;
                                        for (int i = 0; i < JsonArray.length(); i++) {

                                            org.json.JSONObject jsonObject = JsonArray.getJSONObject(i);
                                            Timber.d("reponse_output name  " + jsonObject.getString("name"));
                                            Timber.d("reponse_output name 111  " + jsonArray.getJSONObject(k).getString("name"));
                                            // The entity name must equal a whole line, ignoring
                                            // case, to retag that line. For example, line "Paris"
                                            // with entity {"name":"paris","type":"LOCATION"}
                                            // becomes type "LOCATION". An entity "Total" does not
                                            // equal the line "Total 10", so it is added as a new
                                            // item instead.
                                            if (jsonObject.getString("name").equalsIgnoreCase(jsonArray.getJSONObject(k).getString("name"))) {
                                                jsonObject.put("type", jsonArray.getJSONObject(k).getString("type"));
                                                Timber.d("reponse_output flag if  ");
                                                flag = true;
                                                // Only the first matching line is retagged, so
                                                // duplicate lines after it keep the type "other".
                                                break;
                                            }
                                        }
                                    Timber.d("reponse_output flag  22 " + JsonArray);
                                        // Entities that matched no line are appended with their
                                        // own name and type after the detected lines.
                                        if (flag == false) {
                                            org.json.JSONObject jsonObj = new org.json.JSONObject();
                                            jsonObj.put("name", jsonArray.getJSONObject(k).getString("name"));
                                            jsonObj.put("type", jsonArray.getJSONObject(k).getString("type"));
                                            JsonArray.put(jsonObj);
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        Timber.d("reponse_output  " + JsonArray);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The array is returned as a JSON string, and onPostExecute parses it back on the
                // main thread.
                return "" + JsonArray;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Runs on the main thread. Loading is hidden before parsing, so it disappears even when
         * the result cannot be parsed.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                getAttachedView().hideLoading();
                // An empty result makes this constructor throw. The outer catch only logs it, and
                // no suggestions are delivered.
                JSONArray jsonArray = new JSONArray(result);
                Timber.d("responseObject  jsonArray obj " + jsonArray);
                try {
                    // Delivers the items, both the retagged and the appended entities, in the same
                    // name/type form as the paths that do not use NLP.
                    getAttachedView().showSuggestions(jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
