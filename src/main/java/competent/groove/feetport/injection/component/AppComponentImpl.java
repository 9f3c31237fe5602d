package competent.groove.feetport.injection.component;

import android.content.Context;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.fragments.CalendarDateFragment;
import competent.groove.feetport.ui.calender.fragments.PastFragment;
import competent.groove.feetport.ui.calender.fragments.UpComingFragment;
import competent.groove.feetport.ui.calender.presenter.CalendarDatePresenter;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter;
import competent.groove.feetport.ui.calender.presenter.PastPresenter;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter;
import competent.groove.feetport.ui.dashboard.DashboardPresenter;
import competent.groove.feetport.ui.dashboard.DashboardPresenter_Factory;
import competent.groove.feetport.ui.dashboard.DashboardPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisFragment;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter_Factory;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.formslist.FormsPresenter;
import competent.groove.feetport.ui.dashboard.formslist.FormsPresenter_Factory;
import competent.groove.feetport.ui.dashboard.formslist.FormsPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.locationAnalysis.LocationAnalysisPresenter;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter_Factory;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.intro_permissions.IntroActivity;
import competent.groove.feetport.ui.intro_permissions.IntroSetUp;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenter;
import competent.groove.feetport.ui.intro_permissions.IntroTermsConditions;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenter;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenterFactory;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenter;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenter;
import competent.groove.feetport.ui.manuals.presenter.ManualPresenter;
import competent.groove.feetport.ui.meetings.ChooseActivityForNewMeeting;
import competent.groove.feetport.ui.meetings.ChooseContactForMeetingActivity;
import competent.groove.feetport.ui.meetings.controller.ChooseContactController;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenterFactory;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenter;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter;
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.ui.userprofile.UserProfilePresenter;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component that exposes the application-level dependencies and creates the
// activity subcomponent.
public final class AppComponentImpl implements ActivityComponent {
  /**
   * The provider and injector fields below are assigned once in initialize, which the constructor
   * calls. They are not final, so an assignment order inside initialize that reads one before it
   * is set compiles without error.
   */
  private MembersInjector<CollectionSearchPresenter> collectionSearchPresenterInjector;

  private Provider<CollectionSearchPresenter> collectionSearchPresenterProvider;

  private Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider;

  private Provider<StickyNotification> stickyNotificationProvider;

  private Provider<ApiService> apiResponseHandlerProvider;

  private Provider<KioskPresenter> kioskPresenterProvider;

  private MembersInjector<MeetingListPresenter> meetingListPresenterInjector;

  private Provider<MeetingListPresenter> meetingListPresenterProvider;

  /**
   * Passed to almost every presenter injector in initialize, so it must be among the first fields
   * assigned there.
   */
  private Provider<ApiHeaders> apiHeaders;

  private Provider<Logout> logoutProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<PrefsDataManager> prefsDataManager;

  private Provider<ApiService2> networkHelper;

  private Provider<ModifyThemeColour> modifyThemeColour;

  private Provider<CustomTapTarget> customTapTarget;

  private Provider<AuditLogs> auditLogsProvider;

  private Provider<LocationUtils> locationUtils;

  private Provider<RolesPermissions> rolesPermissions;

  private Provider<MinioFileUploading> minioFileUploading;

  private Provider<AwsRequestApi> awsRequestApiProvider;

  private Provider<AzureRequestApi> azureRequestApiProvider;

  private Provider<UploadProfilePic> uploadProfilePic;

  private Provider<FormData> formData;

  private MembersInjector<DashboardPresenter> dashboardPresenterInjector;

  /**
   * Reads getContext() from the parent on every get(). Whether that context is the application or
   * something shorter-lived is decided by the parent, not here.
   */
  private Provider<Context> context;

  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private Provider<PiwikTracker> piwikTracker;

  private MembersInjector<DashBoardNewPresenter> dashBoardNewPresenterInjector;

  private Provider<DashBoardNewPresenter> dashBoardNewPresenterProvider;

  /**
   * Used only by formsPresenterInjector in initialize.
   */
  private Provider<TaskData> taskDataProvider;

  private MembersInjector<FormsPresenter> formsPresenterInjector;

  private Provider<FormsPresenter> formsPresenterProvider;

  private MembersInjector<AnalysisPresenter> analysisPresenterInjector;

  private Provider<AnalysisPresenter> analysisPresenterProvider;

  /**
   * Entry point for building this component. The builder carries the parent AppComponent as
   * componentModule, and every pass-through factory in initialize reads it.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }
  
  /**
   * Suppresses unchecked-generic warnings from the library calls below, such as
   * MembersInjectors.<KioskPresenter>noOp(). It has no effect at runtime.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {
    // Order inside initialize matters. Each create(...) call below reads the provider fields at
    // the moment it runs and keeps those references. A field assigned later would be captured as
    // null, and the failure would only show when a presenter is first requested.
    this.apiHeaders = new Factory<ApiHeaders>() {
          // The parent component is read from the builder once, when this factory object is built,
          // and kept. If builder.componentModule is null here, construction still succeeds, and
          // every get() then throws NullPointerException.
          private final AppComponent component = builder.componentModule;

          // There is no caching at this level. Every get() asks the parent component again, so
          // whether callers share one ApiHeaders depends only on what the parent returns. A null
          // from the parent fails fast with the message below instead of propagating.
          @Override
          public ApiHeaders get() {
            ApiHeaders apiHeaders =
                Preconditions.checkNotNull(
                    component.getApiHeaders(),
                    "Cannot return null from a non-@Nullable component method");
            return apiHeaders;
          }
        };

    // Pass-through like apiHeaders: a fresh call to the parent on every get(), and a
    // NullPointerException with a message if the parent returns null.
    this.logoutProvider =
        new Factory<Logout>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public Logout get() {
            Logout logout =
                Preconditions.checkNotNull(
                    component.getLogout(), "Cannot return null from a non-@Nullable component method");
            return logout;
          }
        };

    // Pass-through to getDataManager(). Shared by every presenter factory in initialize, so it
    // must be assigned before the first of them.
    this.dataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public DataManager get() {
            DataManager dataManager =
                Preconditions.checkNotNull(
                    component.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
            return dataManager;
          }
        };

    // Pass-through to getPrefsDataManager(). It is assigned before the presenter factories that
    // take it.
    this.prefsDataManager =
        new Factory<PrefsDataManager>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public PrefsDataManager get() {
            PrefsDataManager prefsDataManager =
                Preconditions.checkNotNull(
                    component.getPrefsDataManager(),
                    "Cannot return null from a non-@Nullable component method");
            return prefsDataManager;
          }
        };

    // The field is named networkHelper, but it is fed by getNetworkClient() and typed ApiService2.
    // It is a different source from apiResponseHandlerProvider, which calls getNetworkService().
    this.networkHelper =
        new Factory<ApiService2>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ApiService2 get() {
            ApiService2 networkHelper =
                Preconditions.checkNotNull(
                    component.getNetworkClient(),
                    "Cannot return null from a non-@Nullable component method");
            return networkHelper;
          }
        };

    this.modifyThemeColour =
        new Factory<ModifyThemeColour>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ModifyThemeColour get() {
            ModifyThemeColour modifyThemeColour =
                Preconditions.checkNotNull(
                    component.getModifyThemeColour(),
                    "Cannot return null from a non-@Nullable component method");
            return modifyThemeColour;
          }
        };

    this.customTapTarget =
        new Factory<CustomTapTarget>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public CustomTapTarget get() {
            CustomTapTarget customTapTarget =
                Preconditions.checkNotNull(
                    component.getCustomTapTarget(),
                    "Cannot return null from a non-@Nullable component method");
            return customTapTarget;
          }
        };

    this.auditLogsProvider =
        new Factory<AuditLogs>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public AuditLogs get() {
            AuditLogs auditLogs =
                Preconditions.checkNotNull(
                    component.getAuditLogs(),
                    "Cannot return null from a non-@Nullable component method");
            return auditLogs;
          }
        };

    this.locationUtils =
        new Factory<LocationUtils>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public LocationUtils get() {
            LocationUtils locationUtils =
                Preconditions.checkNotNull(
                    component.getLocationUtils(),
                    "Cannot return null from a non-@Nullable component method");
            return locationUtils;
          }
        };

    // Pass-through to getRolesPermissions(). Both dashboard presenter injectors capture it, so it
    // must stay above them.
    this.rolesPermissions =
        new Factory<RolesPermissions>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public RolesPermissions get() {
            RolesPermissions rolesPermissions =
                Preconditions.checkNotNull(
                    component.getRolesPermissions(),
                    "Cannot return null from a non-@Nullable component method");
            return rolesPermissions;
          }
        };

    this.minioFileUploading =
        new Factory<MinioFileUploading>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public MinioFileUploading get() {
            MinioFileUploading minioFileUploading =
                Preconditions.checkNotNull(
                    component.getMinioFileUploading(),
                    "Cannot return null from a non-@Nullable component method");
            return minioFileUploading;
          }
        };

    this.awsRequestApiProvider =
        new Factory<AwsRequestApi>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public AwsRequestApi get() {
            AwsRequestApi awsRequestApi =
                Preconditions.checkNotNull(
                    component.getAwsRequestApi(),
                    "Cannot return null from a non-@Nullable component method");
            return awsRequestApi;
          }
        };

    this.azureRequestApiProvider =
        new Factory<AzureRequestApi>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public AzureRequestApi get() {
            AzureRequestApi azureRequestApi =
                Preconditions.checkNotNull(
                    component.getAzureRequestApi(),
                    "Cannot return null from a non-@Nullable component method");
            return azureRequestApi;
          }
        };

    this.uploadProfilePic =
        new Factory<UploadProfilePic>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public UploadProfilePic get() {
            UploadProfilePic uploadProfilePic =
                Preconditions.checkNotNull(
                    component.getUploadProfilePic(),
                    "Cannot return null from a non-@Nullable component method");
            return uploadProfilePic;
          }
        };

    // Pass-through to getFormData(). It is the last dependency both dashboard injectors need, and
    // they are built right after it.
    this.formData =
        new Factory<FormData>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public FormData get() {
            FormData formData =
                Preconditions.checkNotNull(
                    component.getFormData(),
                    "Cannot return null from a non-@Nullable component method");
            return formData;
          }
        };

    // Members injection runs after the presenter's constructor. These seven providers fill its
    // injected fields, in the parameter order that DashboardPresenter_MembersInjector.create
    // declares. Every provider passed here must already be assigned above.
    this.dashboardPresenterInjector =
        DashboardPresenter_MembersInjector.create(
            rolesPermissions,
            minioFileUploading,
            awsRequestApiProvider,
            azureRequestApiProvider,
            uploadProfilePic,
            apiHeaders,
            formData);

    // This must stay above dashboardPresenterProvider and the other presenter factories that take
    // context. Moving it below them would hand those factories a null provider.
    this.context =
        new Factory<Context>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public Context get() {
            Context context =
                Preconditions.checkNotNull(
                    component.getContext(),
                    "Cannot return null from a non-@Nullable component method");
            return context;
          }
        };

    // DoubleCheck.provider makes this provider lazy and once-only. The first get() builds one
    // DashboardPresenter and injects its members. Every later get() on this AppComponentImpl
    // returns that same instance, so presenter state outlives any single activity using it.
    // Creation is guarded against concurrent first calls.
    this.dashboardPresenterProvider =
        DoubleCheck.provider(
            DashboardPresenter_Factory.create(
                dashboardPresenterInjector,
                context,
                dataManagerProvider,
                prefsDataManager,
                networkHelper));

    this.piwikTracker =
        new Factory<PiwikTracker>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public PiwikTracker get() {
            PiwikTracker piwikTracker =
                Preconditions.checkNotNull(
                    component.getPiwikTracker(),
                    "Cannot return null from a non-@Nullable component method");
            return piwikTracker;
          }
        };

    // This takes six providers; azureRequestApiProvider is not among them. The argument list has
    // to follow DashBoardNewPresenter_MembersInjector.create, not the DashboardPresenter one
    // above.
    this.dashBoardNewPresenterInjector =
        DashBoardNewPresenter_MembersInjector.create(
            rolesPermissions,
            minioFileUploading,
            awsRequestApiProvider,
            uploadProfilePic,
            apiHeaders,
            formData);

    // This is once-only like dashboardPresenterProvider, but a separate instance.
    // DashBoardNewPresenter and DashboardPresenter never share state through this component.
    this.dashBoardNewPresenterProvider =
        DoubleCheck.provider(
            DashBoardNewPresenter_Factory.create(
                dashBoardNewPresenterInjector,
                context,
                dataManagerProvider,
                prefsDataManager,
                networkHelper));

    // This must be assigned before formsPresenterInjector, which captures it on the next
    // statement.
    this.taskDataProvider =
        new Factory<TaskData>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public TaskData get() {
            TaskData taskData =
                Preconditions.checkNotNull(
                    component.getTaskData(),
                    "Cannot return null from a non-@Nullable component method");
            return taskData;
          }
        };

    // FormsPresenter receives taskData and apiHeaders by members injection. Its constructor takes
    // only the data manager and the ApiService2 provider.
    this.formsPresenterInjector =
        FormsPresenter_MembersInjector.create(taskDataProvider, apiHeaders);

    // Once-only per component. All callers get the same FormsPresenter.
    this.formsPresenterProvider =
        DoubleCheck.provider(
            FormsPresenter_Factory.create(
                formsPresenterInjector, dataManagerProvider, networkHelper));

    // Only apiHeaders is injected into AnalysisPresenter's fields. Everything else reaches it
    // through the factory on the next statement.
    this.analysisPresenterInjector = AnalysisPresenter_MembersInjector.create(apiHeaders);

    this.analysisPresenterProvider =
        DoubleCheck.provider(
            AnalysisPresenter_Factory.create(
      analysisPresenterInjector, context, dataManagerProvider, prefsDataManager, networkHelper));

    this.collectionSearchPresenterInjector =
        CollectionSearchPresenter_MembersInjector.create(apiHeaders);

    // Once-only per component. The factory takes networkHelper before dataManagerProvider, which
    // is the reverse of the other presenter factories here.
    this.collectionSearchPresenterProvider =
        DoubleCheck.provider(
            CollectionSearchPresenter_Factory.create(
                collectionSearchPresenterInjector, networkHelper, dataManagerProvider));

    this.apiRecoverDatabaseProvider =
        new Factory<ApiRecoverDatabase>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ApiRecoverDatabase get() {
            ApiRecoverDatabase apiRecoverDatabase =
                Preconditions.checkNotNull(
                    component.getApiRecoverDatabase(),
                    "Cannot return null from a non-@Nullable component method");
            return apiRecoverDatabase;
          }
        };

    this.stickyNotificationProvider =
        new Factory<StickyNotification>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public StickyNotification get() {
            StickyNotification stickyNotification =
                Preconditions.checkNotNull(
                    component.getStickyNotification(),
                    "Cannot return null from a non-@Nullable component method");
            return stickyNotification;
          }
        };

    // The field name says response handler, but it wraps getNetworkService() and yields
    // ApiService. Do not swap it with networkHelper. The two types differ, and so do the parent
    // methods.
    this.apiResponseHandlerProvider =
        new Factory<ApiService>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ApiService get() {
            ApiService apiResponseHandler =
                Preconditions.checkNotNull(
                    component.getNetworkService(),
                    "Cannot return null from a non-@Nullable component method");
            return apiResponseHandler;
          }
        };

    // The no-op members injector means no field injection is ever done on KioskPresenter. Anything
    // it needs must come through these three constructor providers. Fields marked for injection
    // would stay at their defaults.
    this.kioskPresenterProvider =
        DoubleCheck.provider(
    KioskPresenterFactory.create(
                MembersInjectors.<KioskPresenter>noOp(),
                dataManagerProvider,
                prefsDataManager,
                context));

    // This must be built before meetingListPresenterProvider, which captures it.
    this.meetingListPresenterInjector = MeetingListPresenter_MembersInjector.create(apiHeaders);

    // Once-only per component, like the other presenters wrapped in DoubleCheck.
    this.meetingListPresenterProvider =
        DoubleCheck.provider(
      MeetingListPresenterFactory.create(
                meetingListPresenterInjector,
                context,
                dataManagerProvider,
                prefsDataManager,
                networkHelper));
  }
  
  /**
   * Every call returns a new subcomponent for the given module, so activity-level state is never
   * shared between calls. Because ActivitySubcomponentImpl is an inner class, each one keeps a
   * reference to this AppComponentImpl and shares its once-only presenters.
   */
  @Override
  public ActivitySubcomponent createActivityComponent(ActivityModule activityModule) {
    return new ActivitySubcomponentImpl(activityModule);
  }
  
  /**
   * Private, so instances come only through the builder path. All provider fields are null until
   * initialize returns. Nothing may read them from the constructor before that call.
   */
  private AppComponentImpl(ActivityComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Non-static inner class: it can read the outer component's provider fields directly and keeps
   * the outer instance alive for as long as it is referenced.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {

    /**
     * MembersInjector fields fill injected fields on objects created elsewhere, such as
     * activities, fragments and dialogs, after they exist. Provider fields build presenters on
     * request. Both stay null until the subcomponent assigns them.
     */
    private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;
    private Provider<UserProfilePresenter> userProfilePresenterProvider;
    private Provider<CalendarPresenter> calendarPresenterProvider;
    private MembersInjector<SchedulerFragment> schedulerFragmentMembersInjector;
    private Provider<ClaimFormPresenter> claimFormPresenterProvider;
    private MembersInjector<CustomerDetailActivity> customerDetailActivityMembersInjector;
    private Provider<AssignMePresenter> assignMePresenterProvider;
    private Provider<IntroSlidePresenter> introSlidePresenterProvider;
    private MembersInjector<AllTaskFragment> allTaskFragmentMembersInjector;
    private Provider<UserListPresenter> userListPresenterProvider;
    private MembersInjector<UserProfileActivity> userProfileActivityMembersInjector;
    private MembersInjector<CalendarActivity> calendarActivityMembersInjector;
    private Provider<TerminatePresenter> terminatePresenterProvider;
    private Provider<ProcessOCRPresenter> processOCRPresenterProvider;
    private MembersInjector<CustomerInfoFragment> customerInfoFragmentMembersInjector;
    private MembersInjector<AssignMeActivity> assignMeActivityMembersInjector;
    private MembersInjector<IntroTermsConditions> introTermsConditionsMembersInjector;
    private MembersInjector<ChooseActivityForNewMeeting> chooseActivityForNewMeetingMembersInjector;
    private MembersInjector<UserSelectionActivity> userSelectionActivityMembersInjector;
    private MembersInjector<AnalysisFragment> analysisFragmentMembersInjector;
    private MembersInjector<PastPresenter> pastPresenterMembersInjector;
    private MembersInjector<TerminateFragment> terminateFragmentMembersInjector;
    private MembersInjector<ClaimFormActivity> claimFormActivityMembersInjector;
    private MembersInjector<CustomerTaskPresenter> customerTaskPresenterMembersInjector;
    private Provider<ManualPresenter> manualPresenterProvider;
    private MembersInjector<IntroSetUp> introSetUpMembersInjector;
    private MembersInjector<ChooseContactController> chooseContactControllerMembersInjector;
    private MembersInjector<TeamDirectoryActivity> teamDirectoryActivityMembersInjector;
    private MembersInjector<TaskMvpPresenter> taskMvpPresenterMembersInjector;
    private Provider<PastPresenter> pastPresenterProvider;
    private MembersInjector<FollowUpPresenter> followUpPresenterMembersInjector;
    private MembersInjector<ProcessOCRImage> processOCRImageMembersInjector;
    private Provider<CustomerTaskPresenter> customerTaskPresenterProvider;
    private MembersInjector<ManualActivity> manualActivityMembersInjector;
    private MembersInjector<IntroActivity> introActivityMembersInjector;
    private Provider<ChooseContactController> chooseContactControllerProvider;
    private MembersInjector<UserListFragment> userListFragmentMembersInjector;
    private Provider<TaskMvpPresenter> taskMvpPresenterProvider;
    private MembersInjector<PastFragment> pastFragmentMembersInjector;
    private Provider<FollowUpPresenter> followUpPresenterProvider;
    private MembersInjector<DisplayOCRDataPresenter> displayOCRDataPresenterMembersInjector;
    private MembersInjector<CreateTaskFromContactPresenter> createTaskFromContactPresenterMembersInjector;
    private MembersInjector<DocsPresenter> docsPresenterMembersInjector;
    private Provider<AddContactPresenter> addContactPresenterProvider;
    private MembersInjector<ChooseContactForMeetingActivity> chooseContactForMeetingActivityMembersInjector;
    private MembersInjector<UserProfileTeamDirectoryActivity> userProfileTeamDirectoryActivityMembersInjector;
    private MembersInjector<FinishPresenter> finishPresenterMembersInjector;
    private MembersInjector<UpComingFragment> upComingFragmentMembersInjector;
    private MembersInjector<FollowUpFragment> followUpFragmentMembersInjector;
    private Provider<DisplayOCRDataPresenter> displayOCRDataPresenterProvider;
    private Provider<CreateTaskFromContactPresenter> createTaskFromContactPresenterProvider;
    private Provider<DocsPresenter> docsPresenterProvider;
    private MembersInjector<BeatPlanContacts> beatPlanContactsMembersInjector;
    private MembersInjector<LocationAnalysisPresenter> locationAnalysisPresenterMembersInjector;
    private MembersInjector<SubscriberPresenter> subscriberPresenterMembersInjector;
    private Provider<FinishPresenter> finishPresenterProvider;
    private Provider<CalendarDatePresenter> calendarDatePresenterProvider;
    private MembersInjector<PreviousPresenter> previousPresenterMembersInjector;
    private MembersInjector<OCRSuggestionsDialog> ocrSuggestionsDialogMembersInjector;
    private MembersInjector<CustomerTaskFragment> customerTaskFragmentMembersInjector;
    private MembersInjector<DocFragment> docFragmentMembersInjector;
    private MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;
    private Provider<LocationAnalysisPresenter> locationAnalysisPresenterProvider;
    private Provider<SubscriberPresenter> subscriberPresenterProvider;
    private MembersInjector<PendingFragment> pendingFragmentMembersInjector;
    private MembersInjector<CalendarDateFragment> calendarDateFragmentMembersInjector;
    private Provider<PreviousPresenter> previousPresenterProvider;
    private Provider<OCRSuggestionsDialog> ocrSuggestionsDialogProvider;
    private MembersInjector<CustomerReminderPresenter> customerReminderPresenterMembersInjector;
    private MembersInjector<GalleryPresenter> galleryPresenterMembersInjector;
    private Provider<ContactsPresenter> contactsPresenterProvider;
    private MembersInjector<ShowLocationTrackingPointsActivity> showLocationTrackingPointsActivityMembersInjector;
    private MembersInjector<SubscriberFragment> subscriberFragmentMembersInjector;
    private MembersInjector<CompletedFragment> completedFragmentMembersInjector;
    private MembersInjector<CalendarPurposePresenter> calendarPurposePresenterMembersInjector;
    private MembersInjector<FragmentPreviousFollowUp> fragmentPreviousFollowUpMembersInjector;
    private MembersInjector<DisplayOCRTextData> displayOCRTextDataMembersInjector;
    private Provider<CustomerReminderPresenter> customerReminderPresenterProvider;
    private Provider<GalleryPresenter> galleryPresenterProvider;
    private MembersInjector<ConnectedFragment> connectedFragmentMembersInjector;
    }
}
