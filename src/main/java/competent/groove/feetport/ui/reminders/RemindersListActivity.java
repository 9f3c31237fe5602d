/*
 * Lists reminders in a RecyclerView with sticky headers. RemindersListPresenter fills the list,
 * calling back showReminders with the loaded data and showReminderDetails for edits. onCreate
 * binds views, attaches the presenter and runs setupViews, and onResume reloads the list each time
 * the screen returns to the front. Taps on list items arrive through a ReminderCallback as action
 * strings and are routed to delete, edit, call, SMS, WhatsApp, navigate or email handling. The
 * floating button, and a launch with action "contacts", open ReminderActivity to create a
 * reminder.
 */
package competent.groove.feetport.ui.reminders;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.adapter.CustomerRemindersAdapter;
import competent.groove.feetport.ui.reminders.a.ReminderCallback;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter;
import competent.groove.feetport.ui.reminders.b.RemindersListView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.ContactIntents.EmailIntents;
import competent.groove.feetport.utils.ContactIntents.MapIntents;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

public class RemindersListActivity extends BaseActivity implements RemindersListView {

    @Inject
    RemindersListPresenter mPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fab_icon)
    public FloatingActionButton fab_icon;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.toolbar)
    Toolbar toolbarReminder;
    @Inject
    CustomTapTarget tapTarget;
    @Inject
    DataManager mDataManager;
    CustomerRemindersAdapter adapter;
    /**
     * Holds the launching intent's "action" extra, and stays empty when none was given.
     */
    String action = "";

    /**
     * If the intent carries a BeatPlanItem, its customer id, priority, last-met value and status
     * are passed on as strings under param1 to param4. A null field becomes the text "null"
     * because of the concatenation. Title and description are copied from the caller's extras.
     * paramKey is always "reminder", and the caller's action is forwarded even when it is null.
     */
    private void openContactReminder() {
        BeatPlanItem modelValue = getIntent().getParcelableExtra(AppConstants.paramKey);
        Intent intent = new Intent(this, ReminderActivity.class);
        if (modelValue != null) {
            intent.putExtra("" + AppConstants.param1Key, "" + modelValue.getCustomerId());
            intent.putExtra("" + AppConstants.param2Key, "" + modelValue.getPriorityOne());
            intent.putExtra("" + AppConstants.param3Key, "" + modelValue.getLastMet());
            intent.putExtra(AppConstants.param4Key, "" + modelValue.getStatusText());
            intent.putExtra("title", getIntent().getExtras().getString("title", ""));
            intent.putExtra("description", getIntent().getExtras().getString("description", ""));

        }

        intent.putExtra(AppConstants.paramKey, "reminder");
        intent.putExtra("action", getIntent().getStringExtra("action"));
        startActivity(intent);

    }

    /**
     * The subtitle is made INVISIBLE rather than GONE, so it still takes up its space in the empty
     * layout.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_reminder2);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the layout manager and an empty adapter only on the first call. Later calls keep the
     * same adapter, which rebuildSections refills.
     */
    private void initAdapter() {

        try {

            if (adapter == null) {

                recyclerview.setLayoutManager( new StickyHeaderLayoutManager());
                adapter = new CustomerRemindersAdapter(this, new ArrayList<>());
                recyclerview.setAdapter(adapter);
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    protected void setupViews() {

        try {

            // The window is marked FLAG_SECURE, blocking screenshots, only when the prefs disallow
            // screenshots and the user setting's delete-screenshot value is "1", matched
            // case-insensitively. A null user settings object throws, and the error is caught and
            // printed.
            if (!prefsDataManager.isScreenshotAllowed()) {

            if (mDataManager.getUserSettings().getIsDeleteScreenShot() != null && mDataManager.getUserSettings().getIsDeleteScreenShot().equalsIgnoreCase("1")) {

                try {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
                }

                catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        }

        catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // The tint and icon are replaced only on API 21 and above; older devices keep the
            // button's default look.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColour()));

                // newDrawable plus mutate give this button its own copy of the icon, so the
                // MULTIPLY colour filter does not change other places that use ic_plus_white.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                drawable.mutate().setColorFilter(modifyThemeColour.getIconColour(), PorterDuff.Mode.MULTIPLY);
                fab_icon.setImageDrawable(drawable);

            }

        }

        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A launch with action "contacts" immediately opens the reminder editor on top of this
            // list.
            if (getIntent().getStringExtra("action") != null) {
                action = getIntent().getStringExtra("action");
                if (action.equalsIgnoreCase("contacts")) {
                    openContactReminder();
                }

            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setSupportActionBar(toolbarReminder);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.title_reminder);
            try {

                // A toolbar without a navigation icon throws here, and only this inner catch
                // handles it, so the theming below still runs.
                toolbarReminder.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColour(), PorterDuff.Mode.SRC_ATOP);

            }

            catch (Exception e) {
                e.printStackTrace();
            }

            modifyThemeColour.themeToolbar(this, toolbarReminder);
            modifyThemeColour.themeActivity(this);

        }

        catch (Exception e) {
            e.printStackTrace();
        }


        try {
            fab_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContactReminder();
                }
            });

        }

        catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Timber.d("setDashboardTapTarget adp " + prefsDataManager.getDashboardTapTargets());
            // The floating-button hint is shown only once, because its flag is set right after
            // showing it. If the preference reads back the value just written, the condition below
            // holds and the list hint flag is set too.
            if (!prefsDataManager.getReminderTapTargets()) {
                Timber.d("setDashboardTapTarget sequence forms fragment adapter ");
                tapTarget.showFabTapTarget(this, fab_icon);
                prefsDataManager.setReminderTapTargets(true);
                Timber.d("setDashboardTapTarget getDashboardTapTargets adp " + prefsDataManager.getDashboardTapTargets());
                Timber.d("setDashboardTapTarget getUserProfileTapTargets adp " + prefsDataManager.getUserProfileTapTargets());

                if ((prefsDataManager.getReminderTapTargets()) || (prefsDataManager.getReminderListTapTargets())) {
                    prefsDataManager.setReminderListTapTargets(true);
                }

            }

        }

        catch (Exception e) {
            try {
                e.printStackTrace();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


    @Override
    public void refreshList() {

        try {

            mPresenter.loadReminders();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showReminders(ArrayList<Reminders> model_values, ArrayList<Reminders> imageDataArray) {

        try {

            Timber.d("prepareModelList "+model_values.size());
            Timber.d("prepareModelList imagesList "+imageDataArray.size());


            ArrayList<Reminders> model_values_new = new ArrayList<Reminders>();

            model_values_new.addAll(imageDataArray);
            model_values_new.addAll(model_values);

            if (model_values_new.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                lnr_empty_wrapper.setVisibility(View.GONE);

                initAdapter();
                // Each call rebuilds the sections with a new callback. The action names are
                // compared case-insensitively.
                adapter.rebuildSections(modifyThemeColour, model_values_new, new ReminderCallback() {

                    @Override
                    public void onReminderAction(String action, Reminders model) {

                        try {

                            if (action.equalsIgnoreCase("delete")) {


                                // The timestamp, which serves as the reminder's id, is read now,
                                // before the delay, because the deferred run only keeps the
                                // string. Deletion runs about 1000 ms later on the current
                                // thread's looper.
                                if (model.isValid()) {
                                    String customerId = model.getTimestamp();
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mPresenter.deleteReminder(customerId);
                                        }
                                    }, 1000);
                                }
                            } else if (action.equalsIgnoreCase("edit")) {
                                String id = model.getTimestamp();
                                // The presenter answers through showReminderDetails, which opens
                                // the editor.
                                mPresenter.loadReminder(id);
                            }

                             else if (action.equalsIgnoreCase("Call")) {
                                  String id = model.getTimestamp();
                                 // Both a null number and an empty number lead to the same "does
                                 // not exist" error.
                                 String value = mPresenter.getContactNumber(id);
                                 Timber.d("value   " + value);
                                 if (value != null) {
                                     if (value.length() != 0) {
                                         PhoneIntents.call(RemindersListActivity.this, "" + value);
                                     } else {
                                         showError("Phone number does not exist");
                                     }
                                 } else {
                                     showError("Phone number does not exist");
                                 }
                             }

                             else if (action.equalsIgnoreCase("SMS")) {
                                  String id = model.getTimestamp();
                                 String value = mPresenter.getContactNumber(id);
                                 if (value != null && value.length() != 0) {
                                     PhoneIntents.sendSms(RemindersListActivity.this, "" + value);
                                 } else {
                                     showError("Phone number does not exist");
                                 }

                             }

                             else if (action.equalsIgnoreCase("WhatsApp")) {

                                 // WhatsApp is checked first, so the contact lookup happens only
                                 // when the app is installed.
                                 if (AppUtils.isPackageInstalled("com.whatsapp", RemindersListActivity.this)) {

                                  String id = model.getTimestamp();
                                 String value = mPresenter.getContactNumber(id);
                                 if (value != null && value.length() != 0) {
                                     PhoneIntents.openWhatsApp(RemindersListActivity.this, "" + value);
                                 } else {
                                     showError("Phone number does not exist");
                                 }

                                 }
                                 else{

                                     showError("Please install whatsApp");
                                 }
                             }

                             else if (action.equalsIgnoreCase("Navigate")) {
                                 MapIntents.navigate(RemindersListActivity.this, "Chandigarh");
                             }

                             else if (action.equalsIgnoreCase("Email")) {
                                  String id = model.getTimestamp();
                                 // A null or empty address both report that the email does not
                                 // exist.
                                 String value = mPresenter.getEmailId(id);
                                 if (value != null) {
                                     if (value.length() != 0) {
                                         EmailIntents.sendEmail(RemindersListActivity.this, "" + value);
                                     } else {
                                         showError("Email does not exist");
                                     }
                                 } else {
                                     showError("Email does not exist");
                                 }
                             }

                        }

                        catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                recyclerview.setVisibility(View.GONE);
                showEmptyState();
            }


        }

        catch (Exception e) {
            e.printStackTrace();
            // Hides loading only on failure; the success path leaves loading state to the
            // presenter.
            hideLoading();
        }
    }

    /**
     * Opens ReminderActivity in reminder mode with the reminder's timestamp as reminder_id, so the
     * existing reminder is edited instead of a new one being created.
     */
    @Override
    public void showReminderDetails(Reminders reminders) {

        try {

            Intent intent = new Intent(this, ReminderActivity.class);
            intent.putExtra(AppConstants.paramKey, "reminder");
            Timber.d("reminder_id" + "  editReminder " + reminders.getTimestamp());
            intent.putExtra("reminder_id", "" + reminders.getTimestamp());
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. Injection must happen before attachView,
        // or mPresenter would be null. setupViews needs both the bound views and the injected
        // helpers.
        setContentView(R.layout.activity_reminders_list);
        activityComponent().inject(this);

        ButterKnife.bind(this);
        mPresenter.attachView(this);
        setupViews();


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen, then super still handles the item as well.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            // Reloading on every resume shows the changes made in ReminderActivity after
            // returning.
            mPresenter.loadReminders();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
