/*
 * Uploads one local file to an S3 bucket and reports the result through an UploadCallback, passing
 * the file's URL and a success flag. uploadFile reads the bucket, region and Cognito identity pool
 * from the stored company record and builds the object key and URL. It then calls initS3Client,
 * which builds credentials and the client, and initTransferUtility, which builds the transfer
 * utility and starts the upload. attachTransferListener turns transfer events into callback calls.
 * All per-upload data lives in fields of this singleton, so each uploadFile call overwrites the
 * values left by the previous one.
 */
package competent.groove.feetport.network.awsrequest;

import android.content.Context;
import android.os.NetworkOnMainThreadException;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.utils.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
public class AwsRequestApi {
    AmazonS3 s3Client;
    /**
     * Built by initTransferUtility around whatever s3Client is current at that moment, so it has
     * to be rebuilt after createS3Client.
     */
    protected TransferUtility transferUtility;
    UploadCallback callback;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    SyncProgressNotification syncProgressNotification;
    File file;
    /**
     * Both are set by uploadFile from the tag and folder: objectKey is the S3 key and fileUrl is
     * the value handed to the callback.
     */
    String objectKey = "";
    String fileUrl = "";
    private String bucketName = "";
    private String region = "";
    /**
     * Holds the region and the company's pool id joined by a colon; for example, region us-east-1
     * and id abc give us-east-1:abc.
     */
    private String identityPoolId = "";
    DataManager dataManager;
    Context context;

    /**
     * Only dataManager and context arrive here. mPrefsDataManager and syncProgressNotification are
     * set by member injection afterwards, so they are still null while this constructor runs.
     */
    @Inject
    public AwsRequestApi(DataManager dataManager, Context context) {
        this.dataManager = dataManager;
        this.context = context;
    }

    /**
     * Matches the region field against a fixed list of region names, ignoring case, so it only has
     * a meaningful input after uploadFile has set region; for example, EU-WEST-1 returns
     * Regions.EU_WEST_1.
     */
    private Regions resolveRegion() {
        if (region.equalsIgnoreCase("us-east-2")) {
            return Regions.US_EAST_2;
        }
        if (region.equalsIgnoreCase("us-east-1")) {
            return Regions.US_EAST_1;
        }
        if (region.equalsIgnoreCase("us-west-1")) {
            return Regions.US_WEST_1;
        }
        if (region.equalsIgnoreCase("us-west-2")) {
            return Regions.US_WEST_2;
        }
        if (region.equalsIgnoreCase("ca-central-1")) {
            return Regions.CA_CENTRAL_1;
        }
        if (region.equalsIgnoreCase("ap-south-1")) {
            return Regions.AP_SOUTH_1;
        }
        if (region.equalsIgnoreCase("ap-northeast-2")) {
            return Regions.AP_NORTHEAST_2;
        }
        if (region.equalsIgnoreCase("ap-southeast-1")) {
            return Regions.AP_SOUTHEAST_1;
        }
        if (region.equalsIgnoreCase("ap-southeast-2")) {
            return Regions.AP_SOUTHEAST_2;
        }
        if (region.equalsIgnoreCase("ap-northeast-1")) {
            return Regions.AP_NORTHEAST_1;
        }
        if (region.equalsIgnoreCase("cn-north-1")) {
            return Regions.CN_NORTH_1;
        }
        if (region.equalsIgnoreCase("cn-northwest-1")) {
            return Regions.CN_NORTHWEST_1;
        }
        if (region.equalsIgnoreCase("eu-central-1")) {
            return Regions.EU_CENTRAL_1;
        }
        if (region.equalsIgnoreCase("eu-west-1")) {
            return Regions.EU_WEST_1;
        }
        if (region.equalsIgnoreCase("eu-west-2")) {
            return Regions.EU_WEST_2;
        }
        if (region.equalsIgnoreCase("eu-west-3")) {
            return Regions.EU_WEST_3;
        }
        if (region.equalsIgnoreCase("sa-east-1")) {
            return Regions.SA_EAST_1;
        }
        // Any name not in the list above yields null.
        return null;
    }

    /**
     * Needs identityPoolId and region from uploadFile; a new provider and client are made on every
     * call instead of being reused.
     */
    public void initS3Client() {
        // Initialize the Amazon Cognito credentials provider
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context, "" + identityPoolId,
                resolveRegion());
        createS3Client(credentialsProvider);
    }

    /**
     * The client region comes from resolveRegion again, so the credentials and the bucket use the
     * same region string.
     */
    public void createS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(resolveRegion()));
    }

    /**
     * Uses bucketName, objectKey and file left by uploadFile, and transferUtility from
     * initTransferUtility. A recover_db key such as v2/s1/dev-logs/db/<date>/app.db contains
     * /dev-logs/ with both slashes because the server key segment comes before it.
     */
    public void startUpload() {

        // Media is shown from its public URL; a database copy under dev-logs stays private.
        TransferObserver observer = transferUtility.upload(
                bucketName + "",
                objectKey + "",
                file,
                objectKey.contains("/dev-logs/") ? CannedAccessControlList.Private : CannedAccessControlList.PublicRead
        );
        attachTransferListener(observer);
    }

    /**
     * The upload starts at the end of this method, which fixes the call order: initS3Client first,
     * then this method.
     */
    public void initTransferUtility() {
        TransferUtility.Builder transferUtilityBuilder = TransferUtility.builder();
        transferUtilityBuilder.context(context);
        transferUtilityBuilder.s3Client(s3Client);
        transferUtility = transferUtilityBuilder.build();
        startUpload();
    }

    public void attachTransferListener(TransferObserver observer) {
        // The callback and URL are copied into final locals so the listener reports this upload's
        // values even if a later uploadFile overwrites the fields before the transfer ends.
        final UploadCallback callback = this.callback;
        final String fileUrl = this.fileUrl;
        observer.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                try {
                    Timber.d("onStateChanged  " + state);
                    // Only COMPLETED counts as success; every other state is only logged here.
                    if (state.equals(TransferState.COMPLETED)) {
                        callback.onResult(fileUrl + "", true);
                    }

                } catch (Exception e) {
                    // If the success call itself throws, the same callback is called a second time
                    // with false.
                    e.printStackTrace();
                    callback.onResult(fileUrl + "", false);
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
                // Progress is not reported
            }

            @Override
            public void onError(int id, Exception ex) {
                Timber.d("onError  " + ex);
                // Failures reported here carry the real URL, unlike the empty URL that uploadFile
                // reports for setup errors.
                callback.onResult(fileUrl + "", false);
            }

        });
    }


    /**
     * tag chooses the key scheme: empty for an upload into folder, recover_db for a database copy,
     * and any other value is read as an existing URL whose key is reused.
     */
    public void uploadFile(String uuid, String tag, String mFilePath, String folder, UploadCallback mCallback) {
        Timber.d("AwsRequestApi" + mFilePath);
        // A null path returns without calling the callback at all.
        if (mFilePath == null) {
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("EEE', 'dd' 'MMM' 'yyyy' 'HH:mm:ss' 'Z", Locale.US);
        String currentDateandTime = sdf.format(new Date());
        file = new File(mFilePath);
        String server_key = mPrefsDataManager.getServerUrl();
        String date_compact = DateUtils.getCurrentDateCompact();
        // The callback is stored before the first try block so both catch paths can report to it.
        callback = mCallback;

        try {
            // A missing company or a null region makes this block throw, and the caller then gets
            // an empty URL with false.
            Company company = dataManager.getCompany();
            bucketName = company.getFs_bucket();
            String identity_pool_id = company.getAws_identity_pool_id();
            region = company.getAws_region();
            identityPoolId = region.concat(":").concat(identity_pool_id);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("", false);
            return;
        }

        try {

            if (tag.equalsIgnoreCase("")) {
                fileUrl = "https://" + bucketName + ".s3.amazonaws.com/v2/" + server_key + "/" + folder + "/" + date_compact + "/" + file.getName();
                objectKey = "v2/" + server_key + "/" + folder + "/" + date_compact + "/" + file.getName();
            } else if (tag.equalsIgnoreCase("recover_db")) {
                fileUrl = "https://" + bucketName + ".s3.amazonaws.com/v2/" + server_key + "/dev-logs/db/" + date_compact + "/" + file.getName();
                objectKey = "v2/" + server_key + "/dev-logs/db/" + date_compact + "/" + file.getName();
            } else {                                                            //Fetch URL from given url
                fileUrl = tag;
                Timber.d("substringg  " + tag.substring(tag.indexOf("v2/"), tag.length()));
                objectKey = tag.substring(tag.indexOf("v2/"), tag.length());
            }

            Timber.d("AwsRequestApi" + "url " + fileUrl);

            // The client comes first, then the transfer utility, which also starts the upload.
            initS3Client();
            initTransferUtility();

        } catch (NetworkOnMainThreadException e) {
            // Both catches report an empty URL rather than fileUrl.
            e.printStackTrace();
            callback.onResult("", false);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("", false);
        }
    }
}
