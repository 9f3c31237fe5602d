/*
 * Runs the reminders list screen as the view side of RemindersListPresenter. onCreateView inflates
 * the layout, injects dependencies, binds views, attaches itself to the presenter and configures
 * the UI; the presenter's results come back through showReminders, and showReminderDetails opens
 * ReminderActivity for one reminder. Each non-empty result rebuilds the adapter and installs a
 * callback that turns row actions into presenter calls, or into phone, SMS, WhatsApp, map and
 * email intents using contact data the presenter looks up by timestamp. Nearly every step catches
 * and prints its own exceptions, so a failure leaves the screen partly set up instead of crashing.
 */
package competent.groove.feetport.ui.reminders;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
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

/**
 * Shows reminders in a sticky-header list, or an empty-state panel when nothing is loaded. It
 * reloads in refreshList and in onResume. Item actions from the adapter are sent back through the
 * presenter.
 */
public class ReminderListFragment extends BaseFragment implements RemindersListView {
  /**
   * Replaced with a new instance each time showReminders receives rows; null until the first
   * non-empty result.
   */
  CustomerRemindersAdapter customerRemindersAdapter;

  View rootView;

  @BindView(R.id.fab_icon)
  public FloatingActionButton fab_icon;

  @BindView(R.id.ic_empty_image)
  ImageView ic_empty_image;

  @BindView(R.id.lnr_empty_wrapper)
  LinearLayout lnr_empty_wrapper;

  /**
   * Injected fields stay null until activityComponent().inject runs in onCreateView.
   */
  @Inject
  DataManager mDataManager;

  @Inject
  RemindersListPresenter mPresenter;

  @Inject
  ModifyThemeColour modifyThemeColour;

  @Inject
  PrefsDataManager prefsDataManager;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  @Inject
  CustomTapTarget tapTarget;

  @BindView(R.id.text_empty_subtitle)
  TextView text_empty_subtitle;

  @BindView(R.id.text_empty_title)
  TextView text_empty_title;

  /**
   * The subtitle is hidden here but still takes up room.
   */
  private void showEmptyState() {
    // All setters share one try, so an exception in any of them skips the rest and leaves the
    // panel half updated.
    try {
      this.lnr_empty_wrapper.setVisibility(View.VISIBLE);
      this.ic_empty_image.setImageResource(R.drawable.ic_empty_reminder2);
      this.text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
      this.text_empty_subtitle.setVisibility(View.INVISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Installs a fresh StickyHeaderLayoutManager and an adapter over an empty list; rows are
   * supplied afterwards through rebuildSections.
   */
  private void setupRecyclerView() {
    try {
      this.recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
      this.customerRemindersAdapter = new CustomerRemindersAdapter(getActivity(), new ArrayList<>());
      this.recyclerview.setAdapter(this.customerRemindersAdapter);
    } catch (Exception e1) {
      try {
        e1.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Four independent try blocks, so a failure in one step, such as a null company record, does not
   * stop the FAB styling, click handling or tap-target steps that follow.
   */
  protected void setupUi() {
    try {
      if (!this.prefsDataManager.isPinned()) {
        // Equivalent to isDeleteScreenShot being non-null and equal to "1" ignoring case: "1" sets
        // the flag, while null, "0" or any other value leave the window unchanged. The whole check
        // is skipped when isPinned() is true.
        if (!(this.mDataManager.getCompany().getIsDeleteScreenShot() == null || !this.mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1"))) {
          try {
            // Marks the window secure so screenshots are blocked
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Tint lists need Lollipop (API 21); on older versions the FAB keeps its default look.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.fab_icon.setBackgroundTintList(ColorStateList.valueOf(this.modifyThemeColour.getPrimaryColorInt()));
        // newDrawable() plus mutate() gives this FAB its own drawable state, so the colour filter
        // does not change other users of ic_plus_white.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
        // With MULTIPLY, white pixels take on the primary dark colour and transparent pixels stay
        // transparent.
        drawable.mutate().setColorFilter(this.modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);
        this.fab_icon.setImageDrawable(drawable);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.fab_icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Opens ReminderActivity with no reminder_id extra, unlike showReminderDetails, which
          // adds one.
          Intent i = new Intent(ReminderListFragment.this.getActivity(), ReminderActivity.class);
          i.putExtra(AppConstants.paramKey, "reminder");
          ReminderListFragment.this.startActivity(i);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Timber.d("setDashboardTapTarget adp " + this.prefsDataManager.isWidgetEnabled());
      // The reminders FAB tap target is shown only while isCacheEnabled() is false; setting it
      // true right after means it appears once for as long as that preference stays set.
      if (!this.prefsDataManager.isCacheEnabled()) {
        Timber.d("setDashboardTapTarget sequence forms fragment adapter ");
        this.tapTarget.showRemindersFabTarget(getActivity(), this.fab_icon);
        this.prefsDataManager.setCacheEnabled(true);
        Timber.d("setDashboardTapTarget getDashboardTapTargets adp " + this.prefsDataManager.isWidgetEnabled());
        Timber.d("setDashboardTapTarget getUserProfileTapTargets adp " + this.prefsDataManager.isExportEnabled());
        // Checked right after setCacheEnabled(true); the spinner flag is set whenever either
        // preference reads true.
        if (this.prefsDataManager.isCacheEnabled() || this.prefsDataManager.isSyncPaused()) {
          this.prefsDataManager.setSpinnerEnabled(true);
        }
      }
    } catch (Exception e15) {
      try {
        e15.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void refreshList() {
    try {
      // Delegates to the presenter; an exception from it is printed, not rethrown.
      this.mPresenter.loadReminders();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.fragment_reminder_list, container, false);
    // Injection must come before attachView, since mPresenter is null until this call.
    activityComponent().inject(this);
    // Views are bound before setupUi, which reads fab_icon.
    ButterKnife.bind(this, this.rootView);
    this.mPresenter.attachView(this);
    setupUi();
    return this.rootView;
  }

  @Override
  public void showReminders(final ArrayList<Reminders> reminderList, final ArrayList<Reminders> imageList) {
    try {
      Timber.d("prepareModelList " + reminderList.size());
      Timber.d("prepareModelList imagesList " + imageList.size());
      // Image rows come first, then reminders: with 2 image rows and 3 reminders the list holds 5
      // rows, with the images at positions 0 and 1.
      final ArrayList<Reminders> rows = new ArrayList<>();
      rows.addAll(imageList);
      rows.addAll(reminderList);
      // Any row at all shows the list; zero rows across both inputs take the else branch and show
      // the empty-state panel.
      if (rows.size() > 0) {
        this.lnr_empty_wrapper.setVisibility(View.GONE);
        this.recyclerview.setVisibility(View.VISIBLE);
        // Rebuilt on every call, so the previous adapter and its callback are dropped.
        setupRecyclerView();
        this.customerRemindersAdapter.rebuildSections(this.modifyThemeColour, rows, new ReminderCallback() {
          @Override
          public void onReminderAction(String action, final Reminders reminder) {
            try {
              // Action names are matched case-insensitively; an unknown action does nothing.
              if (action.equalsIgnoreCase("delete")) {
                // Invalid reminders are not deleted. The timestamp is read now, and the delete
                // runs 1000 ms later on a Handler tied to the calling thread's looper.
                if (reminder.isValid()) {
                  final String timestamp = reminder.getTimestamp();
                  new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      ReminderListFragment.this.mPresenter.deleteReminder(timestamp);
                    }
                  }, 1000L);
                }
              } else if (action.equalsIgnoreCase("edit")) {
                ReminderListFragment.this.mPresenter.loadReminder(reminder.getTimestamp());
              } else if (action.equalsIgnoreCase("Call")) {
                // A null number and an empty number produce the same error; otherwise the call
                // intent receives the number as a String.
                String value2 = ReminderListFragment.this.mPresenter.getContactNumber(reminder.getTimestamp());
                Timber.d("value   " + value2);
                if (value2 == null) {
                  ReminderListFragment.this.showError("Phone number does not exist");
                } else if (value2.length() != 0) {
                  PhoneIntents.call(ReminderListFragment.this.getActivity(), "" + value2);
                } else {
                  ReminderListFragment.this.showError("Phone number does not exist");
                }
              } else if (action.equalsIgnoreCase("SMS")) {
                String value3 = ReminderListFragment.this.mPresenter.getContactNumber(reminder.getTimestamp());
                if (value3 != null && value3.length() != 0) {
                  PhoneIntents.sendSms(ReminderListFragment.this.getActivity(), "" + value3);
                } else {
                  ReminderListFragment.this.showError("Phone number does not exist");
                }
              } else if (action.equalsIgnoreCase("WhatsApp")) {
                // The number is looked up only when the com.whatsapp package is installed.
                if (AppUtils.isPackageInstalled("com.whatsapp", ReminderListFragment.this.getActivity())) {
                  String value4 = ReminderListFragment.this.mPresenter.getContactNumber(reminder.getTimestamp());
                  if (value4 != null && value4.length() != 0) {
                    PhoneIntents.openWhatsApp(ReminderListFragment.this.getActivity(), "" + value4);
                  } else {
                    ReminderListFragment.this.showError("Phone number does not exist");
                  }
                } else {
                  ReminderListFragment.this.showError("Please install whatsApp");
                }
              } else if (action.equalsIgnoreCase("Navigate")) {
                // Passes a fixed destination string; nothing from the reminder is used.
                MapIntents.navigate(ReminderListFragment.this.getActivity(), "Chandigarh");
              } else if (action.equalsIgnoreCase("Email")) {
                // The email address is looked up by the reminder's timestamp, in the same way as
                // the phone number for calls and SMS.
                String value5 = ReminderListFragment.this.mPresenter.getEmailId(reminder.getTimestamp());
                if (value5 != null && value5.length() != 0) {
                  EmailIntents.sendEmail(ReminderListFragment.this.getActivity(), "" + value5);
                } else {
                  ReminderListFragment.this.showError("Email does not exist");
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
      } else {
        this.recyclerview.setVisibility(View.GONE);
        showEmptyState();
      }
    } catch (Exception e) {
      e.printStackTrace();
      hideLoading();
    }
  }

  @Override
  public void showReminderDetails(Reminders reminders) {
    try {
      // Starts ReminderActivity in reminder mode with reminder_id set to the timestamp as a
      // String; a null timestamp becomes the text "null".
      Intent mFireintent = new Intent(getActivity(), ReminderActivity.class);
      mFireintent.putExtra(AppConstants.paramKey, "reminder");
      Timber.d("reminder_id  editReminder " + reminders.getTimestamp());
      mFireintent.putExtra("reminder_id", "" + reminders.getTimestamp());
      startActivity(mFireintent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      // Runs on every resume, including the first one after onCreateView, so the list loads
      // without an explicit refreshList call.
      this.mPresenter.loadReminders();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
