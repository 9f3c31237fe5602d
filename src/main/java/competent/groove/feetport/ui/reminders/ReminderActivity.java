/*
 * Lets the user create or edit a reminder with a title, description, date, time, advance notice,
 * follow-up action and contact, then stores it locally and queues it for sync. onCreate reads the
 * intent extras and, when a stored reminder is found by the reminder_id extra, fills the form from
 * it. It then wires popup menus whose choices go into shared fields such as dateValue, timeValue,
 * onTimeMinutes and contactType, and each date or time choice clears the cached dateTime. Contact
 * choices arrive later in onActivityResult, from the phone contact picker with request code 1 or
 * the collection selection screen with 102. The save menu item runs prepareAndSave, which turns
 * menu labels into a concrete future Date, and then saveReminder, which builds the record, writes
 * it with a sync-queue entry and shows a confirmation; leaving after that, on back or on a
 * confirmed cancel, follows the same notify-extra rule.
 */
package competent.groove.feetport.ui.reminders;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Keeps the whole form state in fields shared between onCreate, the menu listeners and the save
 * methods. dateValue and timeValue hold either menu labels or formatted strings until save, and
 * dateTime caches a ready Date that any date or time change clears. Injected helpers are only
 * usable after activityComponent().inject runs in onCreate, so nothing may touch them before that
 * call.
 */
public class ReminderActivity extends BaseActivity {


    /**
     * Supplies the screenshot setting and the one-time tap-target flags read and written at the
     * end of onCreate.
     */
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Colours the toolbar, the system bars, the toolbar navigation icon and the menu icons with
     * the primary theme colour.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Shows the one-time hint that points at the save action on the toolbar.
     */
    @Inject
    CustomTapTarget tapTarget;

    /**
     * Shows the chosen date label; tapping it opens the date menu built in onCreate.
     */
    @BindView(R.id.select_date)
    TextView select_date;

    /**
     * Shows the chosen time label; tapping it opens the time menu.
     */
    @BindView(R.id.select_time)
    TextView select_time;

    /**
     * Its text is the stored action: saveReminder reads it back as the action, and on edit it
     * decides which contact or email fields are shown.
     */
    @BindView(R.id.select_action)
    TextView select_action;

    /**
     * Shows the advance-notice label; onTimeMinutes holds the matching minute code.
     */
    @BindView(R.id.on_time)
    TextView on_time;

    /**
     * Shows the name of the picked phone contact; tapping it starts the permission check and the
     * picker, and for contact type "contacts" its text is saved as the contact name.
     */
    @BindView(R.id.select_contact)
    TextView select_contact;

    /**
     * Its change listener decides contactType from the text of the checked button, not from the
     * button id.
     */
    @BindView(R.id.rgroup_contact)
    RadioGroup rgroup_contact;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the description, declared as a TextView; both the intent extra and a loaded reminder
     * fill it, and saveReminder reads it.
     */
    @BindView(R.id.et_text_desc)
    TextView et_text_desc;

    /**
     * Holds the title; the save menu item refuses to save while its trimmed text is empty.
     */
    @BindView(R.id.et_text)
    EditText et_text;

    /**
     * Holds the number typed for a manual contact; saveReminder stores it as the contact number
     * when contactType is "manual".
     */
    @BindView(R.id.et_add_contact)
    EditText et_add_contact;

    /**
     * Set from the param1Key extra, from a loaded reminder or from the collection screen result,
     * then saved with the reminder and sent back to the collection screen.
     */
    String collectionCode;
    /**
     * Item id within the collection, filled from the param4Key extra, a loaded reminder or the
     * collection result.
     */
    String collectionItemId;

    /**
     * Hidden when the action extra is "contacts", which leaves only the customer choice.
     */
    @BindView(R.id.radio_contact)
    RadioButton radio_contact;

    @BindView(R.id.radio_manual)
    RadioButton radio_manual;

    /**
     * Preselected when the screen opens for a collection customer or edits a reminder whose
     * contact type is neither contacts nor manual.
     */
    @BindView(R.id.customer_rd)
    RadioButton customer_rd;

    /**
     * Holds the name for a manual contact; saveReminder stores it as the contact name when
     * contactType is "manual".
     */
    @BindView(R.id.et_add_contact_name)
    EditText et_add_contact_name;

    /**
     * Holds the number of a phone-picked contact; onActivityResult fills it and then disables it
     * so the saved number stays the picked one.
     */
    @BindView(R.id.et_add_contact_number)
    EditText et_add_contact_number;


    /**
     * Holds the email address; saveReminder stores its text whatever the action is.
     */
    @BindView(R.id.et_text_email)
    EditText et_text_email;

    /**
     * Container for the contact and email options; the action menu hides it for None and shows it
     * for the other actions.
     */
    @BindView(R.id.selectionOptions)
    LinearLayout selectionOptions;

    /**
     * Phone-contact picking section; onCreate hides it unless the paramKey extra equals
     * "reminder".
     */
    @BindView(R.id.layout_conatcts)
    LinearLayout layout_conatcts;

    /**
     * Collection customer section; tapping it opens CollectionSelectionActivity with request code
     * 102.
     */
    @BindView(R.id.layout_collection_conatcts)
    LinearLayout layout_collection_conatcts;

    /**
     * Shows the collection customer name; for contact type "customer" this text is saved as the
     * contact name.
     */
    @BindView(R.id.txtCollectionCustomer)
    TextView txtCollectionCustomer;

    /**
     * Wraps the contact radio group; hidden for Email and shown for other actions.
     */
    @BindView(R.id.layout_rgroup)
    LinearLayout layout_rgroup;

    /**
     * Manual name and number fields, shown when the Manual radio button is chosen or a manual
     * reminder is loaded.
     */
    @BindView(R.id.layout_add_manual_contact)
    LinearLayout layout_add_manual_contact;


    @BindView(R.id.text_input_layout_desc)
    TextInputLayout text_input_layout_desc;

    /**
     * Shown and hidden together with the email field by the action menu.
     */
    @BindView(R.id.text_email_input_layout)
    TextInputLayout text_email_input_layout;

    /**
     * Holds "Today", "Tomorrow" or a dashed day-month-year string; prepareAndSave replaces the two
     * labels with a concrete date before parsing with the dd-MM-yy pattern.
     */
    String dateValue = "Today";
    /**
     * Holds either an HH:mm:ss string or a time menu label such as "Morning (9:00 AM)", which
     * prepareAndSave maps by its first word.
     */
    String timeValue = "09:00:00";
    /**
     * Stored reminder found by the reminder_id extra; stays null when creating or when no match is
     * found.
     */
    Reminders reminder;
    /**
     * Set only in edit mode from the loaded reminder, so a new reminder is saved with a null
     * reminder id.
     */
    String reminderId;
    /**
     * Copy of the reminder_id extra used for the lookup in onCreate.
     */
    String reminderIdExtra = "";

    //To edit Date
    Date dateTime = null;

    //For Edit feature
    String actionType = "create";

    //radio button — default customer
    String contactType = "customer";
    /**
     * Text of the radio button most recently checked by the user, such as "Manual"; it stays null
     * if the selection is never changed after the screen opens, because the listener is attached
     * after the preselection in onCreate.
     */
    String selectedContact;

    /**
     * This holds "0", "5", "10" or "60" once the on-time menu is used. Until then it holds the
     * stored value of an edited reminder, or stays empty and is saved that way.
     */
    String onTimeMinutes = "";
    /**
     * Holds the action extra; only the value "contacts" changes the layout, switching the form to
     * the collection customer.
     */
    String intentAction = "";
    /**
     * Collection  data
     */
    DataModel collectionData = new DataModel();

    /**
     * Loads and saves reminders, writes the sync queue and supplies user settings and forms
     * metadata.
     */
    @Inject
    DataManager dataManager;

    /**
     * Asks for READ_CONTACTS through the Permissions helper and, once granted, opens the system
     * picker; the answer comes back in onActivityResult under request code 1.
     */
    private void pickContactWithPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_CONTACTS};
        Permissions.Options options = new Permissions.Options();
        options.setRationaleDialogTitle("Info");
        options.setSettingsDialogTitle("Warning");
        // The message is the rationale shown before the system prompt; the options give titles to
        // the rationale and settings dialogs.
        Permissions.check(this, permissions, "Please provide contacts permission so that you can access it.",
                options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Uri contactUri = Uri.parse("content://contacts");
                        Intent intent = new Intent(Intent.ACTION_PICK, contactUri);
                        // Restricting the pick to the phone content type makes the picker return a
                        // phone data row, whose cursor in onActivityResult carries the NUMBER
                        // column read there.
                        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                        // Request code 1 must match the first branch of onActivityResult.
                        startActivityForResult(intent, 1);
                    }


                    // A refusal leaves all contact fields as they are, and the user can tap the
                    // contact field again to be asked once more.
                    @Override
                    public void onDenied(Context context, ArrayList<String> permissionsDenied) {
                    }
                });

    }

    /**
     * Builds a Reminders record from the current form state and the given Date, writes it through
     * DataManager and, only when that write reports success, queues a sync entry and shows the
     * confirmation dialog. Called only from prepareAndSave after the Date has been checked to lie
     * in the future.
     */
    private void saveReminder(Date date) {
        // A fresh random UUID serves both as the reminder timestamp and as the unique id of the
        // sync-queue entry, so the two records can be matched.
        String timestamp = "" + UUID.randomUUID();

        // When editing, a non-empty reminder_id extra replaces the UUID so the existing record
        // keeps its key; an empty extra is treated as absent and a new UUID is used.
        if ((getIntent().getStringExtra("reminder_id") != null) && (getIntent().getStringExtra("reminder_id").length() != 0)) {
            timestamp = getIntent().getStringExtra("reminder_id");
        }
        Reminders reminderObj = new Reminders();
        // The same Date feeds both the date and the time fields; on edit, onCreate reads the date
        // field for the date label and the time field for the 12-hour time label.
        reminderObj.setDate(date);
        reminderObj.setTime(date);
        reminderObj.setDescription(et_text_desc.getText().toString());
        reminderObj.setAction(select_action.getText().toString());
        // Stores the minute code from the on-time menu, such as "10" for 10 minutes before.
        reminderObj.setOn_time("" + onTimeMinutes);
        reminderObj.setTimestamp("" + timestamp);
        reminderObj.setReminder_id(reminderId);
        // "create" or "edit", decided near the end of onCreate from the extras and the loaded
        // reminder.
        reminderObj.setType("" + actionType);
        reminderObj.setTitle(et_text.getText().toString());

        reminderObj.setContact_type(contactType);

        try {
            /**
             * selected option —  Phone contacts and Manual (+ add param)
             * */
            reminderObj.setSelected_contact(selectedContact);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            /**
             * selected option —  email (+ add param)
             * */
            reminderObj.setEmail_id("" + et_text_email.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }


        Timber.d("description  " + reminderObj.getDescription());
        try {
            /**
             * collection selected option —  collection code
             * */
            reminderObj.setCollection_code(collectionCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            /**
             * collection selected option —  collection item id
             * */
            reminderObj.setCollection_item_id(collectionItemId);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Picks name and number by contactType, ignoring case. Phone contacts take the picked name
        // label and the locked number field, manual takes both manual fields, and customer takes
        // only the collection customer name and leaves the number unset.
        try {
            Timber.d("contact type  " + contactType);
            if (contactType.equalsIgnoreCase("Contacts")) {
                reminderObj.setContact_name(select_contact.getText().toString());
                reminderObj.setContact_number(et_add_contact_number.getText().toString());
            } else if (contactType.equalsIgnoreCase("Manual")) {
                // Concatenating with an empty string turns the Editable into a String.
                String contactnum = "" + et_add_contact.getText();
                Timber.d("contact type  name  " + et_add_contact_name.getText().toString());
                Timber.d("contact type  contact " + contactnum);

                reminderObj.setContact_name(et_add_contact_name.getText().toString());
                reminderObj.setContact_number("" + contactnum);

            } else if (contactType.equalsIgnoreCase("Customer")) {
                reminderObj.setContact_name(txtCollectionCustomer.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            reminderObj.setEmail_id(et_text_email.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            reminderObj.setContact_type(contactType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Takes its value from DateUtils.getEpochSeconds(), which receives no argument, so it
            // does not depend on the reminder's own date and time.
            reminderObj.setUnix_date(DateUtils.getEpochSeconds());
        } catch (Exception e) {
            e.printStackTrace();
        }


        Timber.d("dateeeeee   idd  intent  " + getIntent().getStringExtra(AppConstants.param1Key));

        Timber.d("reminders insertion  " + reminderObj);
        boolean saved = false;
        try {
            // Nothing else happens when the write returns false: no dialog appears and the screen
            // stays open with the form unchanged.
            saved = dataManager.saveReminder(reminderObj);
            if (saved) {
                // The sync entry records the action name for reminders, the same id used as the
                // reminder timestamp and the param1Key extra as task id, which is null when that
                // extra is absent.
                SyncQueueManager syncQueueManager = new SyncQueueManager();
                syncQueueManager.setAction_name(AppConstants.actionReminder);
                syncQueueManager.setAction_unq_id(timestamp);
                try {
                    syncQueueManager.setTask_unq_id(getIntent().getStringExtra(AppConstants.param1Key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Queue timestamp in milliseconds, while the reminder itself carries epoch
                // seconds.
                syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                dataManager.saveSyncQueue(syncQueueManager);


                // The screen is left only after the user acknowledges the dialog, using the same
                // notify rule as onBackPressed.
                CustomAlerts.showOkDialog(ReminderActivity.this, "", "Reminder has been saved successfully", new ActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            if (getIntent().getStringExtra("notify") != null) {
                                if (getIntent().getStringExtra("notify").equalsIgnoreCase("notification")) {
                                    try {
                                        // Opened from a notification, the list screen is started
                                        // so the user lands on the reminder list instead of
                                        // returning to whatever was below this screen.
                                        Intent intent = new Intent(ReminderActivity.this, RemindersListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while leaving still finishes the screen, so the user is
                            // never kept on it after a successful save.
                            finish();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the date and time choices into one Date, keeps a cached Date when neither choice
     * changed since loading, and saves only if that Date lies strictly after now. Otherwise it
     * shows an error and nothing is stored.
     */
    private void prepareAndSave() {
        try {


            // dateValue is overwritten with the concrete date, so a second save attempt in the
            // same session reuses that string rather than re-evaluating "Today" or "Tomorrow".
            if (dateValue.equalsIgnoreCase("Today")) {
                //Today
                dateValue = DateUtils.getFormattedDatePlusDays(0);
            } else if (dateValue.equalsIgnoreCase("Tomorrow")) {
                //Tomorrow
                dateValue = DateUtils.getFormattedDatePlusDays(1);

            }

            Timber.d("saveData  datee  time " + dateValue + " time  " + timeValue);

            // Prefix matching is needed because the menu labels carry clock text: "Evening (4:00
            // PM)" becomes "16:00:00". A time picked from the dialog is already digits and passes
            // through unchanged.
            if (timeValue.startsWith("Morning")) {
                timeValue = "09:00:00";
            } else if (timeValue.startsWith("Afternoon")) {
                timeValue = "12:00:00";
            } else if (timeValue.startsWith("Evening")) {

                timeValue = "16:00:00";
            }


            Timber.d("saveData  datee  " + dateValue + " time  " + timeValue);
            Timber.d("saveData  date_time  " + dateTime);

            try {
                // dateTime is non-null only when editing and no date or time was chosen since
                // loading, so the stored Date is reused as is. Example: "Tomorrow" with "Afternoon
                // (12:00 PM)" becomes the next day's date string plus "12:00:00", parsed with
                // dd-MM-yy HH:mm:ss.
                if (dateTime == null) {
                    dateTime = DateUtils.parseWithPattern(dateValue + " " + timeValue, "dd-MM-yy HH:mm:ss");
                }

                Date date11 = new Date();
                Timber.d("saveData  date_time  " + dateTime + "  date " + date11);
                // The comparison is strict against the current clock, so a Date equal to now is
                // rejected. Editing a reminder whose stored time has passed also fails until a new
                // date or time is chosen.
                if (dateTime.after(date11)) {
                    saveReminder(dateTime);
                } else {
                    //Future
                    showError("Select date and time in future.");
                }

            } catch (Exception e) {
                // If parsing throws, the exception is only printed, and neither saveReminder nor
                // the error message runs.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two request codes: 1 from the phone contact picker and 102 from the collection
     * selection screen. Other codes, and cancelled results, change nothing here, and super is
     * called in every case.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (reqCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri contactData = data.getData();
                    String id = contactData.getLastPathSegment();
                    // The returned URI is queried with all columns. A null cursor or an empty
                    // result throws inside the try and ends in the outer catch, leaving the
                    // contact fields unchanged.
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    String phoneNo;
                    String name;
                    try {
                        cursor.moveToFirst();


                        // The number column exists because the pick was limited to phone data
                        // rows; display name is read from the same row.
                        phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    } finally {
                        // Closing in finally releases the cursor even when reading a column fails.
                        cursor.close();
                    }
                    Timber.d("onActivityResult  phoneNo  " + phoneNo);
                    Timber.d("onActivityResult  name  " + name);
                    select_contact.setText("" + name);
                    et_add_contact_number.setText("" + phoneNo);

                    // The number field is locked only when the picked contact yielded some text,
                    // so the saved number matches the chosen contact; an empty number keeps the
                    // field editable.
                    if (et_add_contact_number.length() != 0) {
                        et_add_contact_number.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else if (reqCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                //result from collection
                if (data != null) {
                    Gson gson = new Gson();
                    // The "data" extra is the JSON of a DataModel. Its col1 becomes the shown
                    // customer name and its id the collection item id, and the "collection" extra
                    // replaces the collection code, so all three are saved together.
                    collectionData = gson.fromJson(data.getStringExtra("data"), DataModel.class);
                    txtCollectionCustomer.setText(collectionData.getCol1());
                    collectionItemId = collectionData.getId();
                    collectionCode = data.getStringExtra("collection");
                }
            }
        }
        super.onActivityResult(reqCode, resultCode, data);

    }

    /**
     * Leaves the screen with the same notify rule as after saving and on confirmed cancel: a
     * notify extra of "notification", in any letter case, opens the reminder list with clearing
     * flags, anything else just finishes. The base back handling is not called.
     */
    @Override
    public void onBackPressed() {
        try {
            Timber.d("notttt " + getIntent().getStringExtra("notify"));
            if (getIntent().getStringExtra("notify") != null) {
                if (getIntent().getStringExtra("notify").equalsIgnoreCase("notification")) {
                    try {
                        Intent intent = new Intent(ReminderActivity.this, RemindersListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while reading the extra still finishes the screen so back always leaves.
            finish();
        }
    }

    /**
     * Builds the whole screen in a fixed order: layout, injection, view binding, toolbar,
     * screenshot guard, extras, a stored reminder, the create or edit decision, then every menu
     * and listener. Listeners are attached only after the loaded values are set, so programmatic
     * checks of radio buttons above them do not fire the change listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // Injection must run before the injected managers are used below, and ButterKnife.bind
        // must follow setContentView so the views it looks up exist.
        activityComponent().inject(this);
        ButterKnife.bind(this);

        try {
            setSupportActionBar(toolbar);
            // The up arrow is handled in onOptionsItemSelected as android.R.id.home, where it asks
            // for confirmation before leaving.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The window is marked secure, which blocks screenshots and screen recording of it,
            // only when the preference disallows screenshots and the user setting
            // IsDeleteScreenShot equals "1", ignoring case.
            if (!prefsDataManager.isScreenshotAllowed()) {
                if (dataManager.getUserSettings().getIsDeleteScreenShot() != null &&
                        dataManager.getUserSettings().getIsDeleteScreenShot()
                                .equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing extras bundle makes getExtras() return null, and the resulting exception
            // skips the whole block, including the action check below.
            et_text.setText(getIntent().getExtras().getString("title", ""));
            et_text_desc.setText(getIntent().getExtras().getString("description", ""));

            // The action extra "contacts" turns the form into a reminder for a collection
            // customer: only the customer radio button stays visible and preselected, the customer
            // section is shown and the action label reset to "None".
            if ((getIntent().getStringExtra("action") != null)) {
                intentAction = getIntent().getStringExtra("action");
                if (intentAction.equalsIgnoreCase("contacts")) {


                    layout_rgroup.setVisibility(View.VISIBLE);
                    selectionOptions.setVisibility(View.VISIBLE);
                    layout_conatcts.setVisibility(View.GONE);
                    radio_contact.setVisibility(View.GONE);
                    radio_manual.setVisibility(View.GONE);
                    try {
                        RadioButton customerBtn = findViewById(R.id.customer_rd);
                        // The change listener is not attached yet, so checking the button here
                        // does not run it; contactType and the section visibility are therefore
                        // set by hand right after.
                        customerBtn.setChecked(true);

                        layout_conatcts.setVisibility(View.GONE);
                        layout_add_manual_contact.setVisibility(View.GONE);
                        layout_collection_conatcts.setVisibility(View.VISIBLE);
                        contactType = "customer";

                        Timber.d("contact_type  222 " + contactType);
                        select_action.setText("None");

                        // The customer name comes from the param2Key extra and the item id from
                        // param4Key; collectionData receives both so the collection screen gets
                        // the current choice when opened.
                        txtCollectionCustomer.setText(getIntent().getExtras().getString(AppConstants.param2Key, ""));
                        collectionData.setId(getIntent().getExtras().getString(AppConstants.param4Key, ""));
                        collectionData.setCol1(getIntent().getExtras().getString(AppConstants.param2Key, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                // colorize toolbar nav icon
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The same title is used when editing an existing reminder.
            getSupportActionBar().setTitle("Add a reminder");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("reminder_id  " + reminderIdExtra);
            // An id that matches nothing leaves reminder null, so the form keeps its create
            // defaults and the later mode decision stays "create".
            if (getIntent().getStringExtra("reminder_id") != null) {
                reminderIdExtra = getIntent().getStringExtra("reminder_id");
                reminder = dataManager.getReminder(reminderIdExtra);
                Timber.d("reminder_id reminders " + reminder);
                if (reminder != null) {

                    try {
                        if (reminder != null) {
                            // Keeping the stored Date lets prepareAndSave save it unchanged.
                            // dateValue and timeValue are also filled, so changing only the date
                            // or only the time rebuilds the Date from the other stored part.
                            dateTime = reminder.getDate();
                            Timber.d("saveData reminder datee  " + dateTime);
                            try {
                                dateValue = "" + DateUtils.formatShortDateDashed(dateTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                timeValue = "" + DateUtils.formatTimeOfDay(dateTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            Timber.d("reminder_id getTitle " + reminder.getTitle());
                            et_text.setText(reminder.getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {


                            try {
                                et_text_desc.setText(reminder.getDescription());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Date selectedDate = reminder.getDate();
                                // The date label is formatted only for display; dateValue keeps
                                // the dashed form used for parsing.
                                String date1 = "" + DateUtils.formatDateLabel(selectedDate);
                                select_date.setText("" + date1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Date selectedTime = reminder.getTime();
                                // The time label uses the record's time field in 12-hour form,
                                // matching what the time picker shows.
                                String time11 = "" + DateUtils.formatTime12h(selectedTime);
                                select_time.setText("" + time11);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The stored action text picks which fields are shown; Call, SMS
                                // and WhatsApp share the same three-way choice by contact type,
                                // Email shows only the email field, and Navigate or any other text
                                // changes nothing.
                                select_action.setText("" + reminder.getAction());

                                if (select_action.getText().toString() != null) {
                                    if (select_action.getText().toString().length() != 0) {
                                        if (select_action.getText().toString().equalsIgnoreCase("Email")) {

                                            selectionOptions.setVisibility(View.VISIBLE);
                                            et_text_email.setVisibility(View.VISIBLE);
                                            et_text_email.setText(reminder.getEmail_id());
                                            et_add_contact_name.setVisibility(View.GONE);
                                            et_add_contact_number.setVisibility(View.GONE);
                                            layout_conatcts.setVisibility(View.GONE);
                                        } else if (select_action.getText().toString().equalsIgnoreCase("Navigate")) {
                                            // Navigate shows no contact fields
                                        } else if (select_action.getText().toString().equalsIgnoreCase("WhatsApp")) {

                                            selectionOptions.setVisibility(View.VISIBLE);

                                            // A null contact type throws here and is caught by the
                                            // surrounding try, which skips the rest of this action
                                            // block while the on-time and radio blocks below still
                                            // run.
                                            if (reminder.getContact_type().equalsIgnoreCase("manual")) {
                                                layout_add_manual_contact.setVisibility(View.VISIBLE);
                                                et_add_contact.setVisibility(View.VISIBLE);
                                                et_add_contact_name.setVisibility(View.VISIBLE);
                                                et_add_contact.setText(reminder.getContact_number());
                                                et_add_contact_name.setText(reminder.getContact_name());
                                                layout_conatcts.setVisibility(View.GONE);

                                            } else if (reminder.getContact_type().equalsIgnoreCase("contacts")) {
                                                et_add_contact_name.setVisibility(View.VISIBLE);
                                                et_add_contact_number.setVisibility(View.VISIBLE);
                                                et_add_contact_name.setText(reminder.getContact_name());
                                                select_contact.setText("" + reminder.getContact_name());
                                                et_add_contact_number.setText(reminder.getContact_number());
                                                layout_conatcts.setVisibility(View.VISIBLE);
                                            } else {

                                                // Any contact type other than manual or contacts is
                                                // shown as a collection customer, using the stored
                                                // contact name.
                                                layout_collection_conatcts.setVisibility(View.VISIBLE);
                                                layout_conatcts.setVisibility(View.GONE);
                                                layout_add_manual_contact.setVisibility(View.GONE);
                                                txtCollectionCustomer.setText(reminder.getContact_name());
                                            }


                                        } else if (select_action.getText().toString().equalsIgnoreCase("SMS")) {
                                            selectionOptions.setVisibility(View.VISIBLE);

                                            if (reminder.getContact_type().equalsIgnoreCase("manual")) {
                                                layout_add_manual_contact.setVisibility(View.VISIBLE);
                                                et_add_contact.setVisibility(View.VISIBLE);
                                                et_add_contact_name.setVisibility(View.VISIBLE);
                                                et_add_contact.setText(reminder.getContact_number());
                                                et_add_contact_name.setText(reminder.getContact_name());
                                                layout_conatcts.setVisibility(View.GONE);

                                            } else if (reminder.getContact_type().equalsIgnoreCase("contacts")) {
                                                et_add_contact_name.setVisibility(View.VISIBLE);
                                                et_add_contact_number.setVisibility(View.VISIBLE);
                                                et_add_contact_name.setText(reminder.getContact_name());
                                                select_contact.setText("" + reminder.getContact_name());
                                                et_add_contact_number.setText(reminder.getContact_number());
                                                layout_conatcts.setVisibility(View.VISIBLE);
                                            } else {

                                                layout_collection_conatcts.setVisibility(View.VISIBLE);
                                                layout_conatcts.setVisibility(View.GONE);
                                                layout_add_manual_contact.setVisibility(View.GONE);
                                                txtCollectionCustomer.setText(reminder.getContact_name());
                                            }



                                        } else if (select_action.getText().toString().equalsIgnoreCase("Call")) {

                                            selectionOptions.setVisibility(View.VISIBLE);

                                            if (reminder.getContact_type().equalsIgnoreCase("manual")) {
                                                layout_add_manual_contact.setVisibility(View.VISIBLE);
                                                et_add_contact.setVisibility(View.VISIBLE);
                                                et_add_contact_name.setVisibility(View.VISIBLE);
                                                et_add_contact.setText(reminder.getContact_number());
                                                et_add_contact_name.setText(reminder.getContact_name());
                                                layout_conatcts.setVisibility(View.GONE);

                                            } else if (reminder.getContact_type().equalsIgnoreCase("contacts")) {
                                                et_add_contact_name.setVisibility(View.VISIBLE);
                                                et_add_contact_number.setVisibility(View.VISIBLE);
                                                et_add_contact_name.setText(reminder.getContact_name());
                                                et_add_contact_number.setText(reminder.getContact_number());
                                                select_contact.setText("" + reminder.getContact_name());
                                                layout_conatcts.setVisibility(View.VISIBLE);
                                            } else {
                                                layout_collection_conatcts.setVisibility(View.VISIBLE);
                                                layout_conatcts.setVisibility(View.GONE);
                                                layout_add_manual_contact.setVisibility(View.GONE);
                                                txtCollectionCustomer.setText(reminder.getContact_name());
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // An unknown code leaves the default label, but onTimeMinutes
                                // still takes the stored value so saving keeps it unchanged.
                                if (reminder.getOn_time().equalsIgnoreCase("0")) {
                                    on_time.setText("On time");
                                } else if (reminder.getOn_time().equalsIgnoreCase("5")) {
                                    on_time.setText("5 minutes before");
                                } else if (reminder.getOn_time().equalsIgnoreCase("10")) {
                                    on_time.setText("10 minutes before");
                                } else if (reminder.getOn_time().equalsIgnoreCase("60")) {
                                    on_time.setText("1 hour before");
                                }
                                onTimeMinutes = reminder.getOn_time();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // Checks the radio button for the stored type; the listener is not
                                // attached yet, so contactType is set here by hand. For any type
                                // other than contacts or manual, contactType keeps its default
                                // "customer".
                                if (reminder.getContact_type() != null && reminder.getContact_type().length() != 0) {
                                    if (reminder.getContact_type().equalsIgnoreCase("contacts")) {
                                        try {
                                            RadioButton contacts = findViewById(R.id.radio_contact);
                                            contacts.setChecked(true);
                                            contactType = "contacts";
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (reminder.getContact_type().equalsIgnoreCase("manual")) {
                                        try {
                                            RadioButton manual = findViewById(R.id.radio_manual);
                                            manual.setChecked(true);
                                            contactType = "manual";
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            RadioButton customer = findViewById(R.id.customer_rd);
                                            customer.setChecked(true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Timber.d("getIntent  " + getIntent().getStringExtra(AppConstants.param1Key));
            Timber.d("getIntent reminders  " + reminder);


            // A param1Key extra wins over a loaded reminder: the screen stays in create mode with
            // the collection from the extras, reminderId stays null, and saving keeps the
            // reminder_id extra as the record key. Only without that extra does a found reminder
            // switch to edit mode.
            if (getIntent().getStringExtra(AppConstants.param1Key) != null) {

                collectionCode = getIntent().getStringExtra(AppConstants.param1Key);
                collectionItemId = getIntent().getStringExtra(AppConstants.param4Key);
                actionType = "create";
            } else {
                Timber.d("getIntent reminders  " + reminder);
                if (reminder != null) {
                    reminderId = reminder.getReminder_id();
                    collectionCode = reminder.getCollection_code();
                    collectionItemId = reminder.getCollection_item_id();
                    actionType = "edit";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The phone-contact section stays available only when the paramKey extra equals
            // "reminder", ignoring case; a missing or different extra hides it.
            if (getIntent().getStringExtra(AppConstants.paramKey + "") != null) {
                if (!getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("reminder")) {
                    layout_conatcts.setVisibility(View.GONE);
                }
            } else {
                layout_conatcts.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Reads all forms metadata and collects each form name; an empty list makes get(0)
            // throw, which the catch absorbs.
            ArrayList<FormsMetaData> formsMetaDataList = new ArrayList<>();

            formsMetaDataList = dataManager.getFormsMetaDataAll();

            FormsMetaData formsMetaData = formsMetaDataList.get(0);

            ArrayList<String> formMetaData = new ArrayList<>();

            for (int i = 0; i < formsMetaDataList.size(); i++) {
                formMetaData.add("" + formsMetaDataList.get(i).getForm_name());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * Select date
         * */

        try {
            // Width is in pixels; the modal popup opens anchored below the date label.
            final ListPopupWindow dateMenu = new ListPopupWindow(this);
            dateMenu.setWidth(600);
            dateMenu.setHeight(ListPopupWindow.WRAP_CONTENT);
            dateMenu.setModal(true);
            dateMenu.setAnchorView(select_date);

            final ArrayList<String> dateList = new ArrayList<>();
            dateList.add("Today");
            dateList.add("Tomorrow");
            dateList.add("Set Date");

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, dateList);
            dateMenu.setAdapter(arrayAdapter);

            dateMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> view, View row, int position, long id) {

                    // Position 2 is "Set Date" and opens a date picker; the other positions store
                    // the label itself, which prepareAndSave later converts.
                    if (position == 2) {
                        try {
                            Calendar mcurrentDate = Calendar.getInstance();
                            int mYear = mcurrentDate.get(Calendar.YEAR);
                            int mMonth = mcurrentDate.get(Calendar.MONTH);
                            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog mDatePicker = new DatePickerDialog(ReminderActivity.this, new DatePickerDialog.OnDateSetListener() {
                                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                    // The picker month is zero-based, so one is added and single
                                    // digits are zero-padded: 7 March 2025 arrives as month 2, day
                                    // 7 and becomes "07-03-2025".
                                    String selectedmonthp1 = selectedmonth + 1 < 10 ? "0" + (selectedmonth + 1) : "" + (selectedmonth + 1);
                                    String selectedday2 = selectedday < 10 ? "0" + (selectedday) : "" + (selectedday);

                                    String selected_date = selectedday2 + "-" + selectedmonthp1 + "-" + selectedyear;

                                    String date1 = "" + DateUtils.reformatDate(selected_date, "dd-MM-yy", "dd MMM yy");
                                    Timber.d("dateeeeee " + date1);
                                    Timber.d("dateeeeee selected_date1 " + selected_date);
                                    dateValue = selected_date;

                                    // Clearing dateTime makes prepareAndSave rebuild the Date from
                                    // the new date and the current timeValue.
                                    dateTime = null;
                                    Timber.d("dateeeeee date111 " + dateValue);

                                    select_date.setText("" + date1);
                                }
                            }, mYear, mMonth, mDay);
                            try {
                                // Days before today cannot be picked; a time earlier than now on
                                // today's date is still rejected by prepareAndSave.
                                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            mDatePicker.show();
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    } else {
                        dateValue = dateList.get(position);
                        select_date.setText("" + dateList.get(position));
                        dateTime = null;
                    }
                    // The menu closes after every choice, including when the date dialog has just
                    // been opened.
                    dateMenu.dismiss();
                }
            });

            select_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateMenu.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * Select date
         * */

        /**
         * Select time
         * */
        try {
            // Same popup setup as the date menu, anchored below the time label.
            final ListPopupWindow timeMenu = new ListPopupWindow(this);
            timeMenu.setWidth(600);
            timeMenu.setHeight(ListPopupWindow.WRAP_CONTENT);
            timeMenu.setModal(true);
            timeMenu.setAnchorView(select_time);

            final ArrayList<String> timeList = new ArrayList<>();
            timeList.add("Morning (9:00 AM)");
            timeList.add("Afternoon (12:00 PM)");
            timeList.add("Evening (4:00 PM)");
            timeList.add("Set Time");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, timeList);
            timeMenu.setAdapter(arrayAdapter);

            timeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> view, View row, int position, long id) {

                    // Position 3 is "Set Time" and opens a time picker; the other positions store
                    // the full label, which prepareAndSave maps by its first word.
                    if (position == 3) {
                        try {
                            KeyboardUtils.hideKeyboard(ReminderActivity.this);
                            final Calendar c = Calendar.getInstance();
                            // The current seconds are captured when the menu item is chosen and
                            // appended to the picked hour and minute; hour and minute are
                            // zero-padded, so 8 and 5 give "08:05:" followed by those seconds.
                            int hhh = c.get(Calendar.HOUR_OF_DAY);
                            int mmm = c.get(Calendar.MINUTE);
                            int sss = c.get(Calendar.SECOND);
                            // Launch Time Picker Dialog
                            TimePickerDialog timePickerDialog = new TimePickerDialog(ReminderActivity.this,
                                    new TimePickerDialog.OnTimeSetListener() {

                                        @Override
                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                            try {
                                                String selected_time = "";

                                                if (hourOfDay < 10 && minute < 10) {
                                                    selected_time = "0" + hourOfDay + ":0" + minute + ":" + sss;
                                                } else if (hourOfDay < 10 && minute >= 10) {
                                                    selected_time = "0" + hourOfDay + ":" + minute + ":" + sss;
                                                } else if (hourOfDay >= 10 && minute < 10) {
                                                    selected_time = hourOfDay + ":0" + minute + ":" + sss;
                                                } else {
                                                    selected_time = hourOfDay + ":" + minute + ":" + sss;
                                                }

                                                Timber.d("dateeeeee selected_time " + selected_time);


                                                String date1 = "" + DateUtils.reformatDate(selected_time, "HH:mm:ss", "h:mm a");
                                                timeValue = selected_time;
                                                Timber.d("dateeeeee selected_time time  " + date1);

                                                select_time.setText("" + date1);
                                                // Clearing dateTime makes prepareAndSave rebuild the
                                                // Date with the newly chosen time.
                                                dateTime = null;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, hhh, mmm, false);
                            timePickerDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        timeValue = timeList.get(position);
                        select_time.setText("" + timeList.get(position));
                        dateTime = null;
                    }
                    timeMenu.dismiss();
                }
            });

            select_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeMenu.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * Select time
         * */

        /**
         * select on time
         * */
        try {
            final ArrayList<String> onTimeList = new ArrayList<>();
            onTimeList.add("On time");
            onTimeList.add("5 minutes before");
            onTimeList.add("10 minutes before");
            onTimeList.add("1 hour before");
            final ListPopupWindow onTimeMenu = new ListPopupWindow(this);
            onTimeMenu.setWidth(600);
            onTimeMenu.setHeight(ListPopupWindow.WRAP_CONTENT);
            onTimeMenu.setModal(true);
            onTimeMenu.setAnchorView(on_time);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, onTimeList);
            onTimeMenu.setAdapter(arrayAdapter);

            onTimeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> view, View row, int position, long id) {
                    on_time.setText("" + onTimeList.get(position));

                    // Maps the menu position to the stored minute code: 0, 5, 10 or 60, in the
                    // same order as the labels.
                    if (position == 0) {
                        onTimeMinutes = "0";
                    } else if (position == 1) {
                        onTimeMinutes = "5";
                    } else if (position == 2) {
                        onTimeMinutes = "10";
                    } else if (position == 3) {
                        onTimeMinutes = "60";
                    }

                    onTimeMenu.dismiss();
                }
            });

            on_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTimeMenu.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * select on time
         * */


        /**
         * select radio button
         * */

        try {
            // Reacts to user changes of the contact choice by the text of the checked button:
            // "Phone Contacts" and "Manual" are matched whole, ignoring case, and customer by the
            // prefix "Customer". Each branch shows one section, hides the other two and sets
            // contactType.
            rgroup_contact.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // find the radio button by returned id
                    RadioButton radioSexButton = findViewById(checkedId);
                    try {
                        // Every change stores the button text, which saveReminder writes as the
                        // selected contact.
                        selectedContact = radioSexButton.getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (radioSexButton.getText().toString().equalsIgnoreCase("Phone Contacts")) {
                        //use Contacts
                        layout_conatcts.setVisibility(View.VISIBLE);
                        layout_add_manual_contact.setVisibility(View.GONE);
                        layout_collection_conatcts.setVisibility(View.GONE);
                        et_add_contact_number.setVisibility(View.VISIBLE);
                        contactType = "contacts";
                        Timber.d("contact_type  " + contactType);
                        radioSexButton.setChecked(true);
                    } else if (radioSexButton.getText().toString().equalsIgnoreCase("Manual")) {
                        layout_conatcts.setVisibility(View.GONE);
                        layout_add_manual_contact.setVisibility(View.VISIBLE);
                        layout_collection_conatcts.setVisibility(View.GONE);
                        radioSexButton.setChecked(true);
                        //Manual
                        contactType = "manual";

                        Timber.d("contact_type 111 " + contactType);

                        et_add_contact_name.setVisibility(View.VISIBLE);
                    } else if (radioSexButton.getText().toString().startsWith("Customer")) {
                        //use collection customer
                        layout_conatcts.setVisibility(View.GONE);
                        layout_add_manual_contact.setVisibility(View.GONE);
                        layout_collection_conatcts.setVisibility(View.VISIBLE);
                        radioSexButton.setChecked(true);

                        contactType = "customer";


                        Timber.d("contact_type  222 " + contactType);

                        // Choosing the customer resets the action label to "None", while the
                        // options stay visible.
                        select_action.setText("None");
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * select radio button
         * */

        /**
         * select collection
         * */
        try {

            // Sends the current collection code and the JSON of the current collectionData so the
            // collection screen can show the existing choice; the answer arrives under request
            // code 102.
            layout_collection_conatcts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ReminderActivity.this, CollectionSelectionActivity.class);
                        intent.putExtra("collection", collectionCode);

                        Gson gson = new Gson();
                        String json = gson.toJson(collectionData);
                        intent.putExtra("data", json);
                        startActivityForResult(intent, 102);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * select collection
         * */

        /**
         * select action
         * */
        try {
            // The base actions are always offered; "Navigate" is added unless the paramKey extra
            // equals "reminder", ignoring case.
            final ArrayList<String> actionList = new ArrayList<>();
            actionList.add("None");
            actionList.add("Call");
            actionList.add("SMS");
            actionList.add("WhatsApp");
            actionList.add("Email");
            try {
                if (getIntent().getStringExtra(AppConstants.paramKey + "") != null) {
                    if (!getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("reminder")) {
                        actionList.add("Navigate");
                    }
                } else {
                    actionList.add("Navigate");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            final ListPopupWindow actionMenu = new ListPopupWindow(this);
            actionMenu.setWidth(600);
            actionMenu.setHeight(ListPopupWindow.WRAP_CONTENT);
            actionMenu.setModal(true);
            actionMenu.setAnchorView(select_action);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, actionList);
            actionMenu.setAdapter(arrayAdapter);

            actionMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> view, View row, int position, long id) {
                    select_action.setText("" + actionList.get(position));
                    actionMenu.dismiss();
                    try {
                        // Position 0 is None and hides all options. Email shows only the email
                        // field; every other action hides the email field and shows the radio
                        // group and the customer section.
                        if (position == 0) {
                            selectionOptions.setVisibility(View.GONE);
                        } else {
                            selectionOptions.setVisibility(View.VISIBLE);

                            if (actionList.get(position).equalsIgnoreCase("Email")) {
                                et_text_email.setVisibility(View.VISIBLE);
                                text_email_input_layout.setVisibility(View.VISIBLE);
                                layout_add_manual_contact.setVisibility(View.GONE);
                                layout_collection_conatcts.setVisibility(View.GONE);
                                layout_rgroup.setVisibility(View.GONE);
                                layout_conatcts.setVisibility(View.GONE);
                            } else {
                                Timber.d("onaction else");
                                et_text_email.setVisibility(View.GONE);
                                text_email_input_layout.setVisibility(View.GONE);
                                layout_rgroup.setVisibility(View.VISIBLE);
                                layout_collection_conatcts.setVisibility(View.VISIBLE);
                            }


                        }

                        try {
                            // When the paramKey extra exists and is not "reminder", the options
                            // are hidden again after any choice, overriding the branches above;
                            // without that extra they stay as set.
                            if (getIntent().getStringExtra(AppConstants.paramKey + "") != null) {
                                if (!getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("reminder")) {
                                    selectionOptions.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            select_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionMenu.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * select action
         * */

        /**
         * select contact
         * */
        try {
            final ListPopupWindow menuContact = new ListPopupWindow(this);
            menuContact.setWidth(ListPopupWindow.WRAP_CONTENT);
            menuContact.setHeight(ListPopupWindow.WRAP_CONTENT);
            menuContact.setModal(true);
            menuContact.setAnchorView(select_action);

            // Tapping the contact label always goes through the permission check before the picker
            // opens.
            select_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickContactWithPermission();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * select contact
         * */

        try {
            Timber.d("setDashboardTapTarget adp " + prefsDataManager.getDashboardTapTargets());
            // The save hint is shown only once: the flag is stored right after showing it, and
            // when the reminder list hint has also been shown, the reminder hints are marked
            // completed.
            if (!prefsDataManager.getReminderTapTargets()) {
                Timber.d("setDashboardTapTarget sequence forms fragment adapter ");
                tapTarget.showRemindersSaveTarget(this, toolbar);
                prefsDataManager.setReminderTapTargets(true);

                Timber.d("setDashboardTapTarget getDashboardTapTargets adp " + prefsDataManager.getDashboardTapTargets());
                Timber.d("setDashboardTapTarget getUserProfileTapTargets adp " + prefsDataManager.getUserProfileTapTargets());

                if (prefsDataManager.getReminderListTapTargets()
                        && prefsDataManager.getReminderTapTargets()) {
                    prefsDataManager.setReminderTapTargetsCompleted(true);

                }
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu icons are tinted with the primary theme colour; the inflated menu supplies the
        // save_reminder item handled below.
        MaterialMenuInflater menuInflater = MaterialMenuInflater.with(this);
        menuInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        menuInflater.inflate(R.menu.menu_reminders, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only asks for confirmation; confirming leaves with the same notify rule as
        // onBackPressed, while declining keeps the form as it is.
        if (item.getItemId() == android.R.id.home) {

            CustomAlerts.showYesNoDialog(this, "", "Do you want to cancel reminder?", new ActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (getIntent().getStringExtra("notify") != null) {
                            if (getIntent().getStringExtra("notify").equalsIgnoreCase("notification")) {
                                try {
                                    Intent intent = new Intent(ReminderActivity.this, RemindersListActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    finish();
                                }
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while leaving still finishes the screen.
                        finish();
                    }
                }
            });

        } else if (item.getItemId() == R.id.save_reminder) {
            // The title is the only field required before prepareAndSave runs; text made only of
            // spaces counts as empty.
            if (et_text.getText().toString().trim().length() == 0) {
                showError("Please add text for Remind me to");
                et_text.setError("value of this field is required.");
            } else {
                prepareAndSave();
            }
        }
        // Both handled items still reach the base implementation, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

}
