/*
 * Activity that, on creation, copies the notification form id, id, territory and state kept in
 * preferences into the current form id, id, territory and state. It then starts TaskDynamicForm as
 * the root of a fresh task and finishes, so the form screen reads the values copied here.
 */
package competent.groove.feetport.fcm;

import android.content.Intent;
import android.os.Bundle;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;

import javax.inject.Inject;
import timber.log.Timber;

public class NotificationAction extends BaseActivity {

    @Inject
    PrefsDataManager mPrefsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().injectNotificationAction(this);

        // Set a layout for this Activity
        setContentView(R.layout.activity_notification_action);
        try {
            Timber.d("getFormsMetaData  form_id 1111  "+mPrefsManager.getFormId());
            String txnnn = mPrefsManager.getNotificationFormId();
            // An empty notification form id leaves the current form id, id, territory and state
            // untouched. The form then opens with whatever was current before. A null id throws
            // here, and the catch skips the launch.
            if (txnnn.length() != 0) {
                mPrefsManager.setFormId(txnnn);
                mPrefsManager.setCurrentId(mPrefsManager.getNotificationId());
                mPrefsManager.setCurrentTerritory(mPrefsManager.getNotificationTerritory());
                mPrefsManager.setCurrentState(mPrefsManager.getNotificationState());
            }
            Timber.d("getFormsMetaData  form_id 1111  "+mPrefsManager.getFormId());
            Timber.d("notiffff id "+mPrefsManager.getNotificationId());
            Timber.d("notiffff terr "+mPrefsManager.getNotificationTerritory());
            Timber.d("notiffff state "+mPrefsManager.getNotificationState());
            Intent intent = new Intent(this, TaskDynamicForm.class);
            // CLEAR_TASK together with NEW_TASK clears the existing task, so TaskDynamicForm
            // becomes its root and back does not return to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // If any step above throws, the catch skips finish() and this activity stays on screen
            // with its layout.
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
