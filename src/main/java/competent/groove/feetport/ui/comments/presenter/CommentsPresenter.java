/*
 * Presenter for the comments screen that fetches and saves task comments over signed requests and
 * uploads images to the file store chosen by the company's settings. getComments and saveComments
 * sign the request body, send it on an IO thread and deliver the result to the attached view on
 * the Android main thread. Both share one subscription, so starting either one first cancels
 * whichever request is still pending. The view must be attached through attachView12 before any
 * call, because every callback reports through getAttachedView.
 */
package competent.groove.feetport.ui.comments.presenter;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.comments.model.CommentsData;
import competent.groove.feetport.ui.comments.view.CommentsView;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CommentsPresenter extends BasePresenter<CommentsView> {

    /**
     * Holds the single in-flight request shared by getComments and saveComments; it is replaced on
     * each call after the previous one is closed.
     */
    private Subscription subscription;
    private DataManager dataManager;
    private ApiService2 networkHelper;
    /**
     * These four fields are filled by member injection after the constructor returns, so they are
     * null inside the constructor.
     */
    @Inject
    MinioFileUploading minioFileUploading;
    @Inject
    AwsRequestApi awsRequestApi;
    @Inject
    ApiHeaders mApiHeaders;
    @Inject
    AzureRequestApi azureRequestApi;

    @Inject
    public CommentsPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 networkHelper) {
        this.dataManager = dataManager;
        this.networkHelper = networkHelper;
    }

    /**
     * Delegates to the base attachView; getAttachedView in every callback depends on this having
     * been called.
     */
    public void attachView12(CommentsView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * jobj is sent as a string inside a wrapper, so {"task_id":"7"} travels as
     * {"data":"{\"task_id\":\"7\"}"}, and the view gets the parsed CommentsData through
     * showComments.
     */
    public void getComments(JSONObject jobj) {
        try {
            Timber.d("getComments");
            // Cancels any earlier fetch or save so that only the latest response reaches the view.
            Closeables.closeQuietly(subscription);
            String apiSalt = dataManager.getApiSalt();
            // request is signed with a hash of the payload and the API salt
            String signature = Sha256Utils.sha256Hex(jobj + apiSalt);
            // The signature is computed over jobj's string form, which is the same text placed
            // under "data" below, so the hash covers exactly what is sent.
            Map<String, String> map = mApiHeaders.getSignedHeaders(signature);
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("data", "" + jobj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject jo = JsonConverter.toGsonObject(jsonObject1);
            // The network call runs on an IO thread and the callbacks run on the main thread,
            // where view methods are called.
            subscription = networkHelper.getTaskComments(map, jo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommentsData>() {
                        @Override
                        public void onNext(CommentsData responce) {
                            // Any exception from the view calls is printed here instead of
                            // propagating.
                            try {
                                getAttachedView().hideLoading();
                                getAttachedView().showComments(responce);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                getAttachedView().handleRetrofitError(e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the integer under the given key through the data manager.
     */
    public void cacheEntry(String key, Integer value)
    {
        dataManager.updateWithInteger(key,value);
    }

    /**
     * Signs and wraps the body exactly as getComments does, but calls saveTaskComments and reports
     * to onCommentsSaved; because it shares the subscription, it cancels a pending fetch.
     */
    public void saveComments(JSONObject jobj) {
        try {
            Timber.d("saveComments");
            Closeables.closeQuietly(subscription);
            String apiSalt = dataManager.getApiSalt();
            String signature = Sha256Utils.sha256Hex(jobj + apiSalt);
            Map<String, String> map = mApiHeaders.getSignedHeaders(signature);
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("data", "" + jobj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject jo = JsonConverter.toGsonObject(jsonObject1);
            subscription = networkHelper.saveTaskComments(map, jo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommentsData>() {
                        @Override
                        public void onNext(CommentsData responce) {
                            try {
                                getAttachedView().hideLoading();
                                getAttachedView().onCommentsSaved(responce);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the data manager to increment the comment count stored under the given key.
     */
    public void cacheString(String key) {
        dataManager.incrementCommentCount(key);
    }

    /**
     * Picks the uploader by the company's fs_protocol, ignoring case, so "S3" takes the AWS
     * branch. Any value other than minio, s3 or azure-blob shows the error. The loading indicator
     * is hidden here only on failure; on success the view receives the URL through
     * onImageUploaded.
     */
    public void uploadImage(String filePath, String fileName, String extension) {

        try {
            getAttachedView().showLoading();
            Timber.d("bucketExist upload ");
            // A null company or protocol throws here, and the outer catch turns that into the same
            // error message.
            if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                // The MinIO uploader is not given fileName; only the path and extension are
                // passed.
                minioFileUploading.uploadFile("", filePath, extension, new UploadCallback() {
                    @Override
                    public void onResult(String result, boolean success) {
                        if (success) {
                            getAttachedView().onImageUploaded(result);
                        } else {
                            getAttachedView().hideLoading();
                            getAttachedView().showError("Image not uploaded");
                        }
                    }
                });
            } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {
                awsRequestApi.uploadFile(fileName, "", filePath, extension, new UploadCallback() {
                    @Override
                    public void onResult(String result, boolean success) {
                        if (success) {
                            // Only this branch guards onImageUploaded, so an exception from the
                            // view becomes the upload error message.
                            try {
                                getAttachedView().onImageUploaded(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                                getAttachedView().showError("Image not uploaded");
                            }
                        } else {
                            getAttachedView().hideLoading();
                            getAttachedView().showError("Image not uploaded");
                        }
                    }
                });

            }else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")) {
                azureRequestApi.uploadFile(fileName, "", filePath, extension, new UploadCallback() {
                    @Override
                    public void onResult(String result, boolean success) {
                        if (success) {
                            getAttachedView().onImageUploaded(result);
                        } else {
                            getAttachedView().hideLoading();
                            getAttachedView().showError("Image not uploaded");
                        }
                    }
                });

            } else {
                getAttachedView().hideLoading();
                getAttachedView().showError("Image not uploaded");
            }
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
            getAttachedView().showError("Image not uploaded");
        }
    }
}
