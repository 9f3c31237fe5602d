/*
 * Uploads a local file to an S3-compatible store with one signed HTTP PUT. uploadFile reads the
 * endpoint, bucket and keys from the company record into fields and picks the object URL from
 * file_url. It then builds the matching resource path, signs the request with the secret key,
 * streams the file in chunks and reports the URL on a 200 response. Failures report an empty URL
 * and false; a null filePath returns without a callback.
 */
package competent.groove.feetport.network.minio;

import android.content.Context;
import android.os.NetworkOnMainThreadException;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.utils.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import timber.log.Timber;

public class MinioFileUploading {


    DataManager dataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * Credentials, bucket and endpoint are replaced from the company record on each call.
     */
    String accessKey;
    String secretKey;
    String bucketName;
    String endpoint;
    /**
     * Chunk size used when copying the file into the request body.
     */
    int bufferSize = 4096;
    String httpMethod = "PUT";

    @Inject
    public MinioFileUploading(DataManager dataService, Context context) {
        this.dataManager = dataService;
    }

    public void uploadFile(final String file_url, final String filePath, final String type, UploadCallback callback) {

        Timber.d("AwsRequestApi" + filePath);

        if (filePath != null) {
            // This one value is sent as the Date header and is also signed, so the two always
            // match.
            String requestDate = new SimpleDateFormat(
                    "EEE', 'dd' 'MMM' 'yyyy' 'HH:mm:ss' 'Z", Locale.US).format(new Date());

            File file = new File(filePath);

            String server_url = mPrefsDataManager.getServerUrl();
            String cdate = DateUtils.getCurrentDateCompact();

            // If the lookup throws, failure is reported and nothing is uploaded.
            try {
                // A missing company or any lookup error ends in this catch and reports false.
                Company company = dataManager.getCompany();
                bucketName = company.getFs_bucket();
                accessKey = company.getAws_access_key();
                secretKey = company.getAws_secret_key();
                endpoint = company.getFs_domain();

                Timber.d("AwsRequestApi bucket_name " + bucketName);
                Timber.d("AwsRequestApi aws_key " + accessKey);


            }catch (Exception e) {
                e.printStackTrace();
                callback.onResult("", false);
                return;
            }

            URL url;

            try {
                if (file_url.equalsIgnoreCase("")) {
                    url = new URL(endpoint + "/" + bucketName + "/v2/" + server_url + "/" + type + "/" + cdate + "/" + file.getName());
                }else if (file_url.equalsIgnoreCase("recover_db")){
                    url = new URL(endpoint + "/" + bucketName + "/v2/" + server_url + "/dev-logs/db/" + cdate + "/" + file.getName());
                }else {
                    url = new URL(file_url);
                }

                Timber.d("AwsRequestApi url " + url);
                HttpURLConnection httpUrlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                Timber.d("AwsRequestApi file_url  " + file_url);
                Timber.d("AwsRequestApi filePath  " + filePath);

                String contentType = "application/octet-stream";
                String fileName;

                // The resource path must repeat the path of the URL chosen above, because the
                // server recomputes the signature from the request path.
                if (file_url.equalsIgnoreCase("")) {
                    fileName = "/" + bucketName + "/v2/" + server_url + "/" + type + "/" + cdate + "/" + file.getName();
                    Timber.d("AwsRequestApi substringg  resource 2 " + fileName);
                }else if (file_url.equalsIgnoreCase("recover_db")) {
                    fileName =  "/" + bucketName + "/v2/" + server_url + "/dev-logs/db/" + cdate + "/" + file.getName();
                }else {
                    String key = file_url.substring(file_url.indexOf("v2/"), file_url.length());
                    Timber.d("AwsRequestApi substringg  key 1" + key);
                    fileName = "/" + bucketName + "/" + key;
                    Timber.d("AwsRequestApi substringg  resource 1" + fileName);
                }

                // S3-style (signature v2) HMAC-SHA1 over method, content type, date and resource path
                String stringToSign = httpMethod + "\n\n" + contentType + "\n" + requestDate + "\n" + fileName;

                // The empty line between method and content type is the unset Content-MD5 field of
                // the signed string.
                Mac mm = Mac.getInstance("HmacSHA1");
                mm.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA1"));
                String signature = Base64.encodeToString(mm.doFinal(stringToSign.getBytes("UTF-8")), Base64.DEFAULT);
                // Base64.DEFAULT adds line breaks, which are removed because a header value cannot
                // contain them.
                signature = signature.replaceAll("\n", "");
                String authorization = "AWS " + accessKey + ":" + signature;

                // Enables a request body so getOutputStream can send the file.
                httpUrlConnection.setDoOutput(true);
                httpUrlConnection.setRequestMethod(httpMethod);
                httpUrlConnection.setRequestProperty("Accept", "*/*");
                httpUrlConnection.setRequestProperty("Date", requestDate);
                httpUrlConnection.setRequestProperty("Content-type", contentType);
                httpUrlConnection.setRequestProperty("Authorization", authorization);

                // On a read or write error the connection is dropped and the exception is rethrown
                // to the outer catch, which reports false.
                try (OutputStream outputStream = httpUrlConnection.getOutputStream();
                     FileInputStream fileInputStream = new FileInputStream((file))) {
                    int bytesRead = -1;
                    byte[] buffer = new byte[bufferSize];
                    while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } catch (Exception e) {
                    httpUrlConnection.disconnect();
                    throw e;
                }

                Timber.d("AwsRequestApi response " + httpUrlConnection.getResponseMessage() + "code " + httpUrlConnection.getResponseCode());

                // Only 200 counts as success; any other status, including 201, reports false with
                // an empty URL.
                if (httpUrlConnection.getResponseCode() == 200) {
                    callback.onResult("" + url, true);
                } else {
                    callback.onResult("", false);
                }

            } catch (NetworkOnMainThreadException e1) {
                e1.printStackTrace();
                callback.onResult("", false);
            } catch (Exception e1) {
                e1.printStackTrace();
                callback.onResult("", false);
            }
        }
    }




}
