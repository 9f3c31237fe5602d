/*
 * Uploads a local file to an Azure Blob Storage container. uploadFile reads the account name, key
 * and container from the company record. It derives the blob path and the reported URL from the
 * server URL, a type folder and a compact date, and stores everything in fields. It then calls
 * startUpload, which runs uploadBlob against that stored state. Failures come back through the
 * callback as false, but a null filePath returns without any callback.
 */
package competent.groove.feetport.network.azureRequest;

import android.content.Context;
import android.os.NetworkOnMainThreadException;
import android.webkit.MimeTypeMap;

import com.azure.storage.blob.BlobContainerClient;
import com.azure.storage.blob.BlobContainerClientBuilder;
import com.azure.storage.blob.models.BlobHttpHeaders;
import com.azure.storage.blob.models.BlockBlobItem;
import com.azure.storage.blob.options.BlobUploadFromFileOptions;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.utils.DateUtils;

import com.azure.core.http.rest.Response;

import com.azure.storage.common.StorageSharedKeyCredential;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
public class AzureRequestApi {


    DataManager dataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    SyncProgressNotification syncProgressNotification;
    /**
     * These three values are overwritten on each uploadFile call and read by uploadBlob, so
     * uploadBlob depends on uploadFile having run first.
     */
    private String accountName = "";
    private String containerName = "";
    private String accountKey = ""; // aws_identity_pool_id
    String blobPath = "";
    String fileUrl = "";
    File file;
    UploadCallback callback;

    @Inject
    public AzureRequestApi(DataManager dataManager, Context context) {
        this.dataManager = dataManager;
    }

    public void startUpload(){
        uploadBlob();
    }

    /**
     * Takes the extension Android finds in the path and maps it to a MIME type; returns null when
     * there is no extension or the platform has no mapping for it.
     */
    public String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }


    public void uploadBlob() {
        try {
            // A new client is built for each upload from the current fields, so changes to the
            // company record apply on the next call.
            BlobContainerClient blobContainerClient = new BlobContainerClientBuilder()
                    .endpoint("https://" + accountName + ".blob.core.windows.net")
                    .containerName(containerName)
                    .credential(new StorageSharedKeyCredential(accountName, accountKey))
                    .buildClient();
            BlobHttpHeaders headers = new BlobHttpHeaders();
            headers.setContentType(getMimeType(file.getPath()));
            Response<BlockBlobItem> response = blobContainerClient.getBlobClient(blobPath).uploadFromFileWithResponse(new BlobUploadFromFileOptions(file.getPath()).setHeaders(headers),null, com.azure.core.util.Context.NONE);
            // Both 200 and 201 count as success; success and failure both pass the stored fileUrl
            // to the callback.
            if (response.getStatusCode()==200 || response.getStatusCode()==201) {
                callback.onResult(""+fileUrl,true);
            }else {
                callback.onResult(""+fileUrl,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(""+fileUrl,false);
        }
    }

    /**
     * file_url selects the target: empty builds a new path under type, recover_db builds one under
     * dev-logs/db, and anything else is taken as an existing URL whose part from v2/ onward
     * becomes the blob name.
     */
    public void uploadFile(String bucket_name, String file_url, String filePath, String type, UploadCallback callback) {
        Timber.d("AwsRequestApi" + filePath);
        if (filePath != null) {
            String requestDate = new SimpleDateFormat(
                    "EEE', 'dd' 'MMM' 'yyyy' 'HH:mm:ss' 'Z", Locale.US).format(new Date());

            file = new File(filePath);

            String server_url = mPrefsDataManager.getServerUrl();
            String cdate = DateUtils.getCurrentDateCompact();
            // Stored because uploadBlob takes no arguments and reports through this field.
            this.callback = callback;

            Company company;
            // If the company lookup throws, failure is reported and nothing is uploaded.
            try {
                company = dataManager.getCompany();
                accountName = company.getFs_bucket();
                accountKey = company.getAws_identity_pool_id();
                containerName = company.getAws_region(); // region
            }catch (Exception e) {
                e.printStackTrace();
                callback.onResult("",false);
                return;
            }

            String connStr = "DefaultEndpointsProtocol=https;AccountName=" + accountName + ";AccountKey=" + accountKey;
            try {
                String urlStr;
                // Example: server URL s, type photo and file a.jpg give the blob path
                // v2/s/photo/<cdate>/a.jpg. A null file_url throws here and is reported as false.
                if (file_url.equalsIgnoreCase("")) {
                    urlStr = "https://" + accountName + ".blob.core.windows.net/"+containerName+"/v2/" + server_url + "/" + type + "/" + cdate + "/" + file.getName();
                    String folder = "https://" + accountName + ".blob.core.windows.net/"+containerName+"/v2/" + server_url + "/" + type + "/" + cdate;
                    blobPath = "v2/" + server_url + "/" + type + "/" + cdate + "/" + file.getName();
                } else if (file_url.equalsIgnoreCase("recover_db")) {
                    urlStr = "https://" + accountName + ".blob.core.windows.net/"+containerName+"/v2/" + server_url + "/dev-logs/db/" + cdate + "/" + file.getName();
                    String folder = "https://" + accountName + ".blob.core.windows.net/"+containerName+"/v2/" + server_url + "/dev-logs/db/" + cdate;
                    blobPath = "v2/" + server_url + "/dev-logs/db/" + cdate + "/" + file.getName();
                } else {
                    // Example: a URL ending in /c/v2/s/photo/d/a.jpg gives the blob path
                    // v2/s/photo/d/a.jpg; without v2/, indexOf returns -1, substring throws, and
                    // the catch reports false.
                    urlStr = file_url;
                    Timber.d("substringg  " + file_url.substring(file_url.indexOf("v2/"), file_url.length()));
                    blobPath = file_url.substring(file_url.indexOf("v2/"), file_url.length());
                }
                this.fileUrl = urlStr;
                Timber.d("AwsRequestApi url " + fileUrl);
                startUpload();
            } catch (NetworkOnMainThreadException e) {
                e.printStackTrace();
                callback.onResult("",false);
            }catch (Exception e){
                e.printStackTrace();
                callback.onResult("",false);
            }
        }
    }



}
