/*
 * Turns failures from Retrofit and RxJava calls into results for the user, choosing by HTTP status
 * code or by network exception type. getErrorText and resolveErrorText return a message string,
 * while handleError shows snackbars or dialogs on an Activity. Static helpers read the server's
 * JSON error body to pull out its message, its task_id or the whole object, and fall back to "" or
 * null when the body can't be read. Some codes also act on stored data: a 403 can delete a task's
 * queued sync entries, a 406 logs out, and a 413 refreshes archived attendance through
 * getAttendanceData.
 */
package competent.groove.feetport.network.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class NetworkError {

    /**
     * ApiHeaders, CustomAlerts and Logout arrive by field injection after construction. They stay
     * null until that injection has run.
     */
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    CustomAlerts customAlerts;

    @Inject
    Logout logout;

    private final ApiService2 apiService;
    private Subscription subscription;
    /**
     * Guards the 413 path so that a second attendance fetch doesn't start while one is in flight.
     * It is cleared when the fetch completes or fails.
     */
    private boolean attendanceRefreshPending;
    /**
     * Static so that the static snackbar click handler can reach it. Each constructor call
     * replaces it for every instance.
     */
    private static PrefsDataManager prefsDataManager;
    private DataManager dataManager;

    @Inject
    public NetworkError(DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager= dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
    }


    /**
     * Returns "" when the throwable is not an HttpException, has no readable error body, or its
     * body lacks task_id. Every failure is caught, including the ClassCastException from the cast.
     */
    private static String getTaskId(Throwable throwable) {
        String data_id = "";
        try {
            retrofit2.adapter.rxjava.HttpException exception = (HttpException) throwable;
            Response<?> response = exception.response();
            JSONObject json_obj = new JSONObject(response.errorBody().string());
            Timber.e("response error " + json_obj);
            data_id = json_obj.getString("task_id");

            Timber.e("response error data_id " + data_id);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data_id;
    }


    /**
     * Pulls "message" from the JSON error body: a body of {"message":"Session expired"} gives
     * "Session expired". A non-HTTP throwable, a body that isn't JSON, or a body with no message
     * key gives "".
     */
    public static String getErrorMessage(Throwable throwable) {
        String error_message = "";
        try {
            HttpException exception = (HttpException) throwable;
            Response<?> response = exception.response();
            JSONObject json_obj = new JSONObject(response.errorBody().string());
            Timber.e("response error 111 " + json_obj);
            error_message = json_obj.getString("message");
            Timber.e("response error_message 111  ");
        } catch (IOException e) {
            e.printStackTrace();
            Timber.e("response exception raised");
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.e("response exception 111");
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("response exception 222");
        }
        return error_message;
    }


    /**
     * Returns null rather than an empty object on any failure. Callers must expect null;
     * handleError's 413 branch copes with it only through its surrounding catch.
     */
    public static JSONObject getErrorJson(Throwable throwable) {
        JSONObject json_obj = null;
        try {
            HttpException exception = (HttpException) throwable;
            Response<?> response = exception.response();
            json_obj = new JSONObject(response.errorBody().string());
            Timber.e("response screen 111 " + json_obj);
            Timber.e("response screen 111  ");
        } catch (IOException e) {
            e.printStackTrace();
            Timber.e("response screen raised");
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.e("response screen 111");
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("response screen 222");
        }
        return json_obj;
    }


    private static void openInternetErrorScreen(Activity activity) {
        try {
            Intent intent = new Intent(activity, InternetError.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The action label is "Mark " plus the screen, so screen "A" reads "Mark A" and an empty
     * screen reads "Mark ". Tapping it stores the screen through setSecondaryEmail. It then starts
     * GeoAttendanceActivity with the screen under param1Key and the clear-top and clear-task
     * flags.
     */
    private static void showMarkSnackbar(String message, final String screen, final Activity activity) {
        try {
            Snackbar snackbar = null;
            // android.R.id.content is the root of the activity's content view, so the snackbar
            // attaches to whatever layout is showing.
            snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackbar.setAction("Mark "+screen, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        prefsDataManager.setSecondaryEmail(screen);
                        Intent intent = new Intent(activity, GeoAttendanceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(AppConstants.param1Key, "" + screen);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            View snackbarView = snackbar.getView();
            // Looks up the Material snackbar_text view to turn the message white. The action text
            // is given colorPrimary.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same snackbar layout as showMarkSnackbar, but its "Fix it" action opens the InternetError
     * screen.
     */
    private static void showFixItSnackbar(String message, final Activity activity) {
        try {
            Snackbar snackbar = null;
            snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackbar.setAction("Fix it", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        openInternetErrorScreen(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Like showFixItSnackbar, but with no action button and no setActionTextColor call.
     */
    private static void showErrorSnackbar(String message, Activity activity) {
        try {
            Snackbar snackbar = null;
            snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches archived attendance and passes the JSON to importAttendanceJson on the main thread.
     * A failed fetch goes back through handleError on the same activity. Completion and error both
     * clear attendanceRefreshPending, which lets a later 413 start a refresh again.
     */
    public void getAttendanceData(final Activity activity) {
        Timber.d("getAttendanceData");
        // This is the only method that uses the subscription field, so closing it here ends only
        // an earlier attendance fetch.
        Closeables.closeQuietly(subscription);
        final Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getArchivedGeoAttendanceData(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {
                        attendanceRefreshPending = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, activity);
                        attendanceRefreshPending = false;
                    }

                    @Override
                    public void onNext(final JsonObject jsonObject) {
                        try {
                           // An import failure is caught here. onError is not called for it, and
                           // onCompleted still clears the pending flag.
                           dataManager.importAttendanceJson(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Checks HTTP codes first, then network exception types. 401, 498 and 404 return the server's
     * message, 440 and 409 return the code itself as text, 500 returns fixed text, and unlisted
     * codes such as 412 or 413 return "". Any exception thrown along the way, including on a null
     * context, is caught and turned into "".
     */
    public String getErrorText(Throwable throwable, final Context context) {
        String data_id = "";
        try {
            String error_text = "";
            if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
                if (((HttpException) throwable).code() == 401 ||
                        ((HttpException) throwable).code() == 498 ||
                        ((HttpException) throwable).code() == 404) {
                    error_text = getErrorMessage(throwable);
                } else if (((HttpException) throwable).code() == 440) {
                    error_text = "440";
                } else if (((HttpException) throwable).code() == 403) {
                    // Compares the value from getCityName with the task_id in the error body,
                    // ignoring case. On a match the stored value is cleared. If the app is in the
                    // foreground, an alert is shown and the task's data is deleted only after the
                    // user confirms. In every other case the data is deleted at once. Example:
                    // stored "T1" and body "T1" in the foreground show the dialog; body "T2"
                    // deletes T2 at once. A body with no task_id gives data_id "", which matches
                    // an empty stored value.
                    String currentTaskId = prefsDataManager.getCityName();
                    data_id = getTaskId(throwable);
                    if(currentTaskId.equalsIgnoreCase(data_id)){
                        prefsDataManager.setCityName("");
                        if (!AppUtils.isAppInBackground(context)) {
                            final String fTaskId = data_id;
                            try {
                                // The cast requires an Activity. Any other kind of context throws
                                // here, and the catch below deletes the task's data at once
                                // instead.
                                CustomAlerts.showOkDialog((Activity) context, "", context.getResources().getString(R.string.error_task_removed_alert), new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        dataManager.deleteStringVoidFourth(fTaskId);
                                        dataManager.deleteSyncQueueByTask(fTaskId);
                                    }
                                });
                            } catch (Exception e) {
                                dataManager.deleteStringVoidFourth(data_id);
                                dataManager.deleteSyncQueueByTask(data_id);
                            }
                        } else {
                            dataManager.deleteStringVoidFourth(data_id);
                            dataManager.deleteSyncQueueByTask(data_id);
                        }
                    } else {
                        dataManager.deleteStringVoidFourth(data_id);
                        dataManager.deleteSyncQueueByTask(data_id);
                    }
                    // Every 403 returns the task-removed notification text, whichever deletion
                    // path ran.
                    error_text = context.getResources().getString(R.string.error_task_removed_notification);
                } else if (((HttpException) throwable).code() == 500) {
                    error_text = "Internal server error";
                } else if (((HttpException) throwable).code() == 409) {
                    error_text = "409";
                } else if (((HttpException) throwable).code() == 406) {
                    // rooted device: notify the user and log out
                    try {
                        // The toast and the logout are each tried on their own, so a failed toast
                        // still logs out. The outer catch is reached only if this string lookup
                        // throws; it retries the lookup and the logout.
                        error_text = context.getResources().getString(R.string.error_rooted_device);

                        try {
                            Toast.makeText(context, error_text, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            logout.logout();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        error_text = context.getResources().getString(R.string.error_rooted_device);
                        try {
                            logout.logout();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (throwable instanceof SocketTimeoutException) {
                try {
                    error_text = context.getResources().getString(R.string.error_socket_timeout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (throwable instanceof ConnectException) {
                try {
                    error_text = context.getResources().getString(R.string.error_network_connectivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (throwable instanceof UnknownHostException) {
                error_text = context.getResources().getString(R.string.error_network_connectivity);
            } else if (throwable instanceof SocketException) {
                error_text = context.getResources().getString(R.string.error_network_connectivity);
            }
            return error_text;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * Like getErrorText, but 403 depends on action_name. "stage" passes value_param to
     * deleteSyncActions and leaves the text "". "state" runs the task-removal flow, and anything
     * else does nothing. 500 returns the server's message instead of fixed text, while 406, 409
     * and other codes return "". A null action_name on 403 ends in the outer catch with "".
     */
    public String resolveErrorText(Throwable throwable, final Context context, String action_name, String value_param) {
        // Follows getErrorText except where the comment above says otherwise. The network
        // exception branches are identical.
        try {
            String error_text = "";
            if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
                if (((HttpException) throwable).code() == 401 ||
                        ((HttpException) throwable).code() == 498 ||
                        ((HttpException) throwable).code() == 404) {
                    error_text = getErrorMessage(throwable);
                } else if (((HttpException) throwable).code() == 440) {
                    error_text = "440";
                } else if (((HttpException) throwable).code() == 403) {
                    if(action_name.equalsIgnoreCase("stage")){
                        dataManager.deleteSyncActions(value_param);
                    } else if(action_name.equalsIgnoreCase("state")){
                        // Same task-removal flow as in getErrorText, keyed on the value from
                        // getCityName and the body's task_id. The only difference is that the
                        // dialog-failure branch also prints the stack trace.
                        String data_id = "";
                        String currentTaskId = prefsDataManager.getCityName();
                        data_id = getTaskId(throwable);
                        if(currentTaskId.equalsIgnoreCase(data_id)){
                            prefsDataManager.setCityName("");
                            if (!AppUtils.isAppInBackground(context)) {
                                final String fTaskId = data_id;
                                try {
                                    CustomAlerts.showOkDialog((Activity) context, "", context.getResources().getString(R.string.error_task_removed_alert), new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            dataManager.deleteStringVoidFourth(fTaskId);
                                            dataManager.deleteSyncQueueByTask(fTaskId);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dataManager.deleteStringVoidFourth(data_id);
                                    dataManager.deleteSyncQueueByTask(data_id);
                                }
                            } else {
                                dataManager.deleteStringVoidFourth(data_id);
                                dataManager.deleteSyncQueueByTask(data_id);
                            }
                        } else {
                            dataManager.deleteStringVoidFourth(data_id);
                            dataManager.deleteSyncQueueByTask(data_id);
                        }
                        error_text = context.getResources().getString(R.string.error_task_removed_notification);
                    }
                } else if (((HttpException) throwable).code() == 500) {
                    error_text = getErrorMessage(throwable);
                }
            } else if (throwable instanceof SocketTimeoutException) {
                try {
                    error_text = context.getResources().getString(R.string.error_socket_timeout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (throwable instanceof ConnectException) {
                try {
                    error_text = context.getResources().getString(R.string.error_network_connectivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (throwable instanceof UnknownHostException) {
                error_text = context.getResources().getString(R.string.error_network_connectivity);
            } else if (throwable instanceof SocketException) {
                error_text = context.getResources().getString(R.string.error_network_connectivity);
            }
            return error_text;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Shows the failure on the given activity instead of returning text. Server messages go into
     * snackbars; session, version, rooted-device and server errors open dialogs. Non-HTTP failures
     * other than timeouts, connect errors and unknown hosts show nothing. Every step is wrapped in
     * a catch, so no exception escapes back into the Rx error path that called this.
     */
    public void handleError(Throwable throwable, Activity activity) {
        try {
            if (throwable instanceof HttpException) {
                if (((HttpException) throwable).code() == 401 ||
                        ((HttpException) throwable).code() == 498 ||
                        ((HttpException) throwable).code() == 404) {
                    showErrorSnackbar(getErrorMessage(throwable), activity);
                } else if (((HttpException) throwable).code() == 413) {
                    // attendance not marked: offer to open the attendance screen named by the server
                    try {
                        // getErrorJson may return null. getString on it then throws, and this
                        // branch's outer catch skips both the snackbar and the attendance refresh.
                        JSONObject jsonObject = getErrorJson(throwable);
                        Timber.d("showAttendanceErrorAction screen " + jsonObject);
                        String mesage = jsonObject.getString("message");
                        String screen = "";
                        // The screen key is optional. Without it the snackbar still shows, with
                        // the action labelled "Mark ".
                        try {
                            screen = jsonObject.getString("screen");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            showMarkSnackbar(mesage, screen, activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Refreshes archived attendance after the prompt; a failed fetch comes
                            // back through handleError without starting another refresh.
                            if (!attendanceRefreshPending) {
                                attendanceRefreshPending = true;
                                getAttendanceData(activity);
                            }
                        } catch (Exception e) {
                            // If starting the fetch throws, the flag is reset so that a later 413
                            // can try again.
                            attendanceRefreshPending = false;
                            e.printStackTrace();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                } else if (((HttpException) throwable).code() == 403) {
                    // Here a 403 shows a download dialog with the server's message. Unlike
                    // getErrorText, it deletes no task data.
                    CustomAlerts.showDownloadDialog(activity, getErrorMessage(throwable));
                } else if (((HttpException) throwable).code() == 500) {
                    CustomAlerts.showFinishDialog(activity, "", "Internal Server Error", false);
                } else if (((HttpException) throwable).code() == 440) {
                    // Goes through the injected customAlerts instance, so field injection must
                    // have run. The other dialogs here are static calls.
                    String error_message = getErrorMessage(throwable);
                    customAlerts.showLogoutDialog(activity, error_message);
                } else if (((HttpException) throwable).code() == 412) {
                    showErrorSnackbar(getErrorMessage(throwable), activity);
                } else if (((HttpException) throwable).code() == 417) {
                    try {
                        // The message is built from the installed version name and the stored
                        // latest version. For example, installed 1.2 and stored 1.5 read
                        // "...(SampleApp 1.2)... update to SampleApp 1.5...". A null
                        // checkVersionData throws, and no dialog is shown.
                        CheckVersionData checkVersionData = dataManager.getCheckVersionData();
                        try {
                            String message = "This app (SampleApp " + DeviceUtils.getVersionName(activity) + ") is no longer supported. To continue,update to SampleApp " + checkVersionData.getLt_app_ver() + " by tapping here.";
                            CustomAlerts.showUpdateDialog(activity, "" + message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (((HttpException) throwable).code() == 406) {
                    try {
                        // Unlike getErrorText's 406 path, this one waits to log out until the user
                        // taps OK.
                        CustomAlerts.showMessageDialog(activity, "", activity.getResources().getString(R.string.error_rooted_device) + "", "OK", new ActionCallback() {
                            @Override
                            public void onAction() {
                                try {
                                    logout.logout();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any HTTP code not matched above, for example 400 or 502, ends in the same
                    // Internal Server Error dialog as 500.
                    CustomAlerts.showFinishDialog(activity, "", "Internal Server Error", false);
                }
            } else if (throwable instanceof SocketTimeoutException) {
                try {
                    // A timeout gets a plain snackbar with no action. Connect and unknown-host
                    // errors below get the "Fix it" action instead.
                    showErrorSnackbar(activity.getResources().getString(R.string.error_socket_timeout), activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (throwable instanceof ConnectException) {
                try {
                    showFixItSnackbar(activity.getResources().getString(R.string.error_network_connectivity), activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (throwable instanceof UnknownHostException) {
                try {
                    showFixItSnackbar(activity.getResources().getString(R.string.error_network_connectivity), activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
