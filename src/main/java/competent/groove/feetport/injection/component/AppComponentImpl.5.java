package competent.groove.feetport.injection.component;
import android.content.Context;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.exifInfo.ExifInfo_MembersInjector;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.fcm.NotificationAction;
import competent.groove.feetport.fcm.NotificationAction_MembersInjector;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData_MembersInjector;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.OCR.ProcessOCRImage_MembersInjector;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog_MembersInjector;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialogFactory;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter_Factory;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter_MembersInjector;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter_Factory;
import competent.groove.feetport.ui.audio.AudioActivity;
import competent.groove.feetport.ui.audio.AudioActivity_MembersInjector;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.presenter.AudioPresenterFactory;
import competent.groove.feetport.ui.beatPlan.BeatPlanActionActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.fragments.BeatActionFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenterFactory;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenterFactory;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatPresenterFactory;
import competent.groove.feetport.ui.beatPlan.presenter.BeatPresenter_MembersInjector;
import competent.groove.feetport.ui.calender.AttendanceDetail;
import competent.groove.feetport.ui.calender.AttendanceDetailFragment;
import competent.groove.feetport.ui.calender.AttendanceDetailFragment_MembersInjector;
import competent.groove.feetport.ui.calender.AttendanceDetail_MembersInjector;
import competent.groove.feetport.ui.calender.fragments.AreaMappingFragment;
import competent.groove.feetport.ui.calender.fragments.AreaMappingFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter_MembersInjector;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.camera.ImageView_MembersInjector;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.NewClaimActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.PendingClaims_MembersInjector;
import competent.groove.feetport.ui.claimManagment.SentClaims_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimManagementPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.NewClaimPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.PendingClaimPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.SentClaimPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.SentClaimPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.CollectionDetailActivity_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CollectionDetailPresenterFactory;
import competent.groove.feetport.ui.comments.CommentsActivity_MembersInjector;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenter;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenterFactory;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenter_MembersInjector;
import competent.groove.feetport.ui.customErrorHandling.LocationError;
import competent.groove.feetport.ui.customErrorHandling.LocationError_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter;
import competent.groove.feetport.ui.dashboard.analysis.GraphsFragment;
import competent.groove.feetport.ui.dashboard.analysis.GraphsFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutIntentActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutIntentActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter_Factory;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpActivity;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenter;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenterFactory;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenter;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenterFactory;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData_MembersInjector;
import competent.groove.feetport.ui.dynamicform.qrCode.presenter.DisplayQRCodeDataPresenter;
import competent.groove.feetport.ui.dynamicform.qrCode.presenter.DisplayQRCodeDataPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.qrCode.presenter.DisplayQRCodeDataPresenter_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity;
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter_Factory;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.fragments.CompletedTodayRoute_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.fragments.PendingTodayRoute_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenterFactory;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.presenter.TodayRoutePresenterFactory;
import competent.groove.feetport.ui.routeplan.today.presenter.TodayRoutePresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today_configuration.TodayConfigurationActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.today_configuration.presenter.TodayConfigurationPresenter_Factory;
import competent.groove.feetport.ui.scheduler.SchedulerActivity_MembersInjector;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment_MembersInjector;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment_MembersInjector;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter_Factory;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter_MembersInjector;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter_Factory;
import competent.groove.feetport.ui.search.SearchActivity;
import competent.groove.feetport.ui.search.SearchActivity_MembersInjector;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.search.SearchViewActivity_MembersInjector;
import competent.groove.feetport.ui.search.presenter.SearchViewPresenter;
import competent.groove.feetport.ui.search.presenter.SearchViewPresenter_Factory;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity_MembersInjector;
import competent.groove.feetport.ui.settings.downloadDrivers.presenter.DeviceDriversPresenter;
import competent.groove.feetport.ui.settings.downloadDrivers.presenter.DeviceDriversPresenter_Factory;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement_MembersInjector;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity_MembersInjector;
import competent.groove.feetport.ui.tapTargets.presenter.TapTargetsPresenter;
import competent.groove.feetport.ui.tapTargets.presenter.TapTargetsPresenterFactory;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.injection.module.ActivityFactory;
import competent.groove.feetport.syncManager.SyncProgressNotificationFactory;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.DialogPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Application-level component. It holds the providers that every screen shares.
 * ActivitySubcomponentImpl is a non-static inner class, so it reads these fields through its
 * implicit reference to the outer instance. Each of these fields must be assigned before any
 * subcomponent runs injectFeatures. Otherwise the factories created there capture null instead of
 * a provider.
 */
public final class AppComponentImpl implements ActivityComponent {
    /**
     * Shared providers handed down to the activity subcomponent. A provider assigned here after
     * the subcomponent has been wired does not reach the injectors already built from it. Those
     * injectors received the field's value at the time of the create call, not the field itself.
     */
    private Provider<StickyNotification> stickyNotificationProvider;
    private MembersInjector<MeetingListPresenter> meetingListPresenterInjector;
    private Provider<ApiHeaders> apiHeadersProvider;
    private Provider<Logout> logoutProvider;
    private Provider<DataManager> dataManagerProvider;
    private Provider<PrefsDataManager> prefsDataManager;
    private Provider<ApiService2> networkHelper;
    private Provider<ModifyThemeColour> modifyThemeColour;
    private Provider<CustomTapTarget> customTapTarget;
    private Provider<LocationUtils> locationUtils;
    private Provider<RolesPermissions> rolesPermissions;
    private Provider<MinioFileUploading> minioFileUploading;
    private Provider<AwsRequestApi> awsRequestApiProvider;
    private Provider<AzureRequestApi> azureRequestApiProvider;
    private Provider<UploadProfilePic> uploadProfilePic;
    private Provider<FormData> formData;
    private Provider<Context> context;
    private Provider<PiwikTracker> piwikTracker;
    private MembersInjector<DashBoardNewPresenter> dashBoardNewPresenterInjector;
    private Provider<TaskData> taskDataProvider;
    private Provider<AnalysisPresenter> analysisPresenterProvider;

    /**
     * Per-activity wiring. Presenter providers and members injectors are built once in
     * injectFeatures and then reused for every inject call that this subcomponent serves.
     */
    private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
      /**
       * Injectors take the Provider objects, not the values they provide. Nothing is resolved
       * until an inject or get call runs, so a heavy dependency is only built when a screen asks
       * for it.
       */
      private MembersInjector<SchedulerFragment> schedulerFragmentInjector;
      private Provider<ClaimFormPresenter> claimFormPresenterProvider;
      private Provider<TerminatePresenter> terminatePresenterProvider;
      private Provider<ProcessOCRPresenter> processOCRPresenterProvider;
      private MembersInjector<TerminateFragment> terminateFragmentInjector;
      private MembersInjector<ClaimFormActivity> claimFormActivityInjector;
      private MembersInjector<TaskMvpPresenter> taskMvpPresenterInjector;
      private MembersInjector<FollowUpPresenter> followUpPresenterInjector;
      private MembersInjector<ProcessOCRImage> processOCRImageMembersInjector;
      private Provider<FollowUpPresenter> followUpPresenterProvider;
      private MembersInjector<DisplayOCRDataPresenter> displayOCRDataPresenterInjector;
      private MembersInjector<CreateTaskFromContactPresenter> createTaskFromContactPresenterInjector;
      private MembersInjector<FollowUpFragment> followUpFragmentInjector;
      private Provider<DisplayOCRDataPresenter> displayOCRDataPresenter;
      private Provider<FinishPresenter> finishPresenterProvider;
      private MembersInjector<PreviousPresenter> previousPresenterInjector;
      private MembersInjector<OCRSuggestionsDialog> ocrSuggestionsDialogInjector;
      private Provider<PreviousPresenter> previousPresenterProvider;
      private Provider<OCRSuggestionsDialog> oCRSuggestionsDialogProvider;
      private MembersInjector<FragmentPreviousFollowUp> fragmentPreviousFollowUpInjector;
      private MembersInjector<DisplayOCRTextData> displayOCRTextDataInjector;
      private MembersInjector<FollowUpActivity> followUpActivityInjector;
      private MembersInjector<DisplayQRCodeDataPresenter> displayQRCodeDataPresenterInjector;
      private MembersInjector<AreaMappingDialogPresenter> areaMappingDialogPresenterInjector;
      private Provider<DisplayQRCodeDataPresenter> displayQRCodeDataPresenter;
      private Provider<AreaMappingDialogPresenter> areaMappingDialogPresenter;
      private MembersInjector<DisplayQrCodeData> displayQrCodeDataInjector;
      private MembersInjector<AreaMappingFragment> areaMappingFragmentInjector;
      private MembersInjector<NotificationAction> notificationActionInjector;
      private MembersInjector<AttendanceDetailPresenter> attendanceDetailPresenterInjector;
      private MembersInjector<ShortcutPresenter> shortcutPresenterInjector;
      private Provider<AttendanceDetailPresenter> attendanceDetailPresenter;
      private Provider<ShortcutPresenter> shortcutPresenter;
      private MembersInjector<AttendanceDetailFragment> attendanceDetailFragmentInjector;
      private MembersInjector<ShortcutFragment> shortcutFragmentInjector;
      private MembersInjector<AttendanceDetail> attendanceDetailInjector;
      private MembersInjector<ShortcutIntentActivity> shortcutIntentActivityInjector;
      private MembersInjector<PageBreakPresenter> pageBreakPresenterInjector;
      private MembersInjector<LocationError> locationErrorInjector;
      private Provider<PageBreakPresenter> pageBreakPresenter;
      private MembersInjector<GraphsFragment> graphsFragmentInjector;
      private Provider<WriteExifData> writeExifData;
      private MembersInjector<PageBreakFragment> pageBreakFragmentInjector;
      private MembersInjector<PageFormActivity> pageFormActivityInjector;
      private Provider<SyncProgressNotification> syncProgressNotificationProvider;
      private MembersInjector<ActivityPresenter> activityPresenterInjector;
      private MembersInjector<SignatureAcknowledgement> signatureAcknowledgementInjector;
      private Provider<ActivityPresenter> activityPresenter;
      private MembersInjector<SearchActivity> searchActivityInjector;
      private MembersInjector<ActivityFragment> activityFragmentInjector;
      private Provider<SearchViewPresenter> searchViewPresenterProvider;
      private MembersInjector<OrderDispatchPresenter> orderDispatchPresenterInjector;
      private MembersInjector<SearchViewActivity> searchViewActivityInjector;
      private Provider<OrderDispatchPresenter> orderDispatchPresenterProvider;
      private MembersInjector<DialogPresenter> dialogPresenterInjector;
      private Provider<DeviceDriversPresenter> deviceDriversPresenterProvider;
      private MembersInjector<DispatchFragment> dispatchFragmentInjector;
      private Provider<DialogPresenter> dialogPresenterProvider;
      private MembersInjector<DeviceDriversActivity> deviceDriversActivityInjector;
      private MembersInjector<ImageView> imageViewInjector;
      private MembersInjector<CustomAlerts> customAlertsInjector;
      private Provider<AudioPresenter> audioPresenter;
      private MembersInjector<ExifInfo> exifInfoInjector;
      private Provider<CustomAlerts> customAlertsProvider;
      private MembersInjector<AudioActivity> audioActivityInjector;
      private MembersInjector<BestRoutePresenter> bestRoutePresenterInjector;
      private MembersInjector<NetworkError> networkErrorInjector;
      private Provider<TapTargetsPresenter> tapTargetsPresenter;
      private Provider<BestRoutePresenter> bestRoutePresenter;
      private Provider<NetworkError> networkError;
      private MembersInjector<TapTargetsActivity> tapTargetsActivityInjector;
      private MembersInjector<BestRouteActivity> bestRouteActivityInjector;
      private MembersInjector<CommentsPresenter> commentsPresenterInjector;

      // Wires presenter providers and members injectors for the feature screens.
      private void injectFeatures() {

        // The steps run in dependency order. Each create call copies the current field values, so
        // a provider must be assigned before any line that passes it on. networkError,
        // writeExifData, customAlertsProvider and finishPresenterProvider are read here but not
        // assigned in this method, so they must already be set when it runs. Most activity
        // injectors start with the same four providers (networkError, dataManagerProvider,
        // prefsDataManager, modifyThemeColour). Most fragment injectors start with networkError
        // and modifyThemeColour.
        this.signatureAcknowledgementInjector =
            SignatureAcknowledgement_MembersInjector.create(
                networkError, 
                dataManagerProvider, 
                prefsDataManager, 
                modifyThemeColour);

        this.searchActivityInjector =
            SearchActivity_MembersInjector.create(
                networkError,
                dataManagerProvider,
                prefsDataManager,
                modifyThemeColour,
                piwikTracker);    

        // noOp means the presenter gets only its constructor arguments. The factory still calls
        // injectMembers after construction, but nothing is filled in.
        this.searchViewPresenterProvider =
            SearchViewPresenter_Factory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                prefsDataManager);    

        // searchViewPresenterProvider must be assigned above this line, or the activity injector
        // would hold null and fail on its first injection.
        this.searchViewActivityInjector =
            SearchViewActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider,
                prefsDataManager,
                modifyThemeColour,
                searchViewPresenterProvider);
            
        // Constructor arguments follow the parameter order of the generated create method.
        // Reordering them only compiles if the swapped types happen to match.
        this.deviceDriversPresenterProvider =
            DeviceDriversPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, prefsDataManager);
        
        this.deviceDriversActivityInjector =
            DeviceDriversActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider,
                prefsDataManager, 
                modifyThemeColour,
                deviceDriversPresenterProvider);

        // audioPresenter serves two screens: AudioActivity below and ActivityFragment further
        // down. It must stay ahead of both. A Dagger factory builds a new instance on each get(),
        // and nothing here caches it, so the two screens do not share one presenter.
        this.audioPresenter =
            AudioPresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);
            
        this.audioActivityInjector =
            AudioActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider, 
                prefsDataManager, 
                modifyThemeColour,
                audioPresenter);

        // The presenter gets only its constructor arguments. The activity injector below also
        // receives customTapTarget directly.
        this.tapTargetsPresenter =
            TapTargetsPresenterFactory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                prefsDataManager);

        this.tapTargetsActivityInjector =
            TapTargetsActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider, 
                prefsDataManager,
                modifyThemeColour,
                tapTargetsPresenter,
                customTapTarget);

        // This presenter needs two stages. The factory first constructs it with the data and
        // network providers. It then runs this injector for the header and the three upload
        // backends. Those four fields are set only after the constructor returns, so the
        // constructor cannot use them.
        this.commentsPresenterInjector =
            CommentsPresenter_MembersInjector.create(
                apiHeadersProvider, minioFileUploading, awsRequestApiProvider, azureRequestApiProvider);

        // Takes the injector built on the line above. Swapping these two statements would pass a
        // null injector into the factory.
        this.commentsPresenterProvider =
            CommentsPresenterFactory.create(
                commentsPresenterInjector, dataManagerProvider, prefsDataManager, networkHelper);

        // formData is injected directly into the activity as well as reaching the presenter
        // through its own dependencies.
        this.commentsActivityInjector =
            CommentsActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                commentsPresenterProvider, formData);

        // apiHeadersProvider is field-injected after construction. The constructor-time
        // dependencies are passed to the factory on the next statement.
        this.beatPresenterInjector = BeatPresenter_MembersInjector.create(apiHeadersProvider);

        // context is used here, while several later presenters take contextProvider. Both fields
        // are passed through as they are.
        this.beatPresenterProvider =
            BeatPresenterFactory.create(
                beatPresenterInjector, context, dataManagerProvider, prefsDataManager, networkHelper);

        this.beatPlanActivityInjector =
            BeatPlanActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                beatPresenterProvider);

        // The fragment presenter gets its own injector and provider, separate from the beat plan
        // activity's presenter, even though both take the same dependencies.
        this.beatFragmentPresenterInjector = BeatFragmentPresenter_MembersInjector.create(apiHeadersProvider);

        this.beatFragmentPresenterProvider =
            BeatFragmentPresenterFactory.create(
                beatFragmentPresenterInjector, context, dataManagerProvider, prefsDataManager, networkHelper);

        // The argument order for fragment injectors differs from screen to screen. Here
        // prefsDataManager comes last, after customTapTarget.
        this.beatFragmentInjector =
            BeatFragment_MembersInjector.create(
                networkError, modifyThemeColour, beatFragmentPresenterProvider, customTapTarget,
                prefsDataManager);

        // formData is injected as a field, so it becomes available only after the
        // BeatActionPresenter constructor has finished.
        this.beatActionPresenterInjector = BeatActionPresenter_MembersInjector.create(apiHeadersProvider, formData);

        // activityProvider must exist before the beat action presenter factory on the next
        // statement, which takes it as a constructor argument.
        this.activityProvider = ActivityFactory.create(activityModule);

        // This provider is shared by BeatActionFragment and BeatPlanActionActivity. Each injection
        // calls get() on it, so each screen receives the instance built for that call.
        this.beatActionPresenterProvider =
            BeatActionPresenterFactory.create(
                beatActionPresenterInjector, dataManagerProvider, prefsDataManager, activityProvider,
                networkHelper);

        // beatActionPresenterProvider must be assigned above this line. The same holds for the
        // activity injector below that reuses it.
        this.beatActionFragmentInjector =
            BeatActionFragment_MembersInjector.create(
                networkError, modifyThemeColour, beatActionPresenterProvider);

        this.collectionDetailPresenterProvider =
            CollectionDetailPresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager);

        this.collectionDetailActivityInjector =
            CollectionDetailActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                collectionDetailPresenterProvider);

        // Reuses beatActionPresenterProvider rather than creating a second factory for the same
        // presenter type.
        this.beatPlanActionActivityInjector =
            BeatPlanActionActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                beatActionPresenterProvider);

        // The scheduler activity receives no presenter of its own. Its fragments below carry the
        // presenters.
        this.schedulerActivityInjector =
            SchedulerActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // formData is the only field-injected dependency of the scheduler presenter.
        this.schedulerFragmentPresenterInjector = SchedulerFragmentPresenter_MembersInjector.create(formData);

        this.schedulerFragmentPresenterProvider =
            SchedulerFragmentPresenter_Factory.create(
                schedulerFragmentPresenterInjector, dataManagerProvider, prefsDataManager);

        // formData goes both to the fragment and to the fragment's presenter (through
        // schedulerFragmentPresenterInjector).
        this.schedulerFragmentInjector =
            SchedulerFragment_MembersInjector.create(
                networkError, modifyThemeColour, schedulerFragmentPresenterProvider, formData,
                prefsDataManager, customTapTarget);

        this.terminatePresenterProvider =
            TerminatePresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager);

        this.terminateFragmentInjector =
            TerminateFragment_MembersInjector.create(
                networkError, modifyThemeColour, terminatePresenterProvider);

        // The follow-up presenter receives the task and form state as fields after construction,
        // while dataManagerProvider is passed to its constructor.
        this.followUpPresenterInjector = FollowUpPresenter_MembersInjector.create(taskDataProvider, formData);

        // followUpPresenterProvider feeds FollowUpFragment and FollowUpActivity below, so it must
        // be assigned before both of them.
        this.followUpPresenterProvider =
            FollowUpPresenter_Factory.create(followUpPresenterInjector, dataManagerProvider);

        this.followUpFragmentInjector =
            FollowUpFragment_MembersInjector.create(
                networkError, modifyThemeColour, followUpPresenterProvider, dataManagerProvider);

        // dataManagerProvider is passed twice here: once as a field through this injector and once
        // as a constructor argument through the factory below.
        this.previousPresenterInjector =
            PreviousPresenter_MembersInjector.create(taskDataProvider, dataManagerProvider);

        this.previousPresenterProvider =
            PreviousPresenter_Factory.create(previousPresenterInjector, dataManagerProvider);

        this.fragmentPreviousFollowUpInjector =
            FragmentPreviousFollowUp_MembersInjector.create(
                networkError, modifyThemeColour, previousPresenterProvider);

        this.followUpActivityInjector =
            FollowUpActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                followUpPresenterProvider, formData);

        // The AreaMapping presenter follows the usual pattern: the header provider is
        // field-injected, and the context and data providers go to the constructor.
        this.areaMappingDialogPresenterInjector =
            AreaMappingDialogPresenter_MembersInjector.create(apiHeadersProvider);

        this.areaMappingDialogPresenter =
            AreaMappingDialogPresenter_Factory.create(
                areaMappingDialogPresenterInjector, context, dataManagerProvider, prefsDataManager,
                networkHelper);

        this.areaMappingFragmentInjector =
            AreaMappingFragment_MembersInjector.create(
                networkError, modifyThemeColour, areaMappingDialogPresenter);

        // One attendance detail provider is built here and used by both the fragment and the
        // activity injectors that follow.
        this.attendanceDetailPresenterInjector =
            AttendanceDetailPresenter_MembersInjector.create(apiHeadersProvider);

        this.attendanceDetailPresenter =
            AttendanceDetailPresenter_Factory.create(
                attendanceDetailPresenterInjector, networkHelper, dataManagerProvider);

        this.attendanceDetailFragmentInjector =
            AttendanceDetailFragment_MembersInjector.create(
                networkError, modifyThemeColour, attendanceDetailPresenter, prefsDataManager,
                dataManagerProvider);

        this.attendanceDetailInjector =
            AttendanceDetail_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                attendanceDetailPresenter, customTapTarget);

        // formData is the only field-injected dependency of PageBreakPresenter.
        this.pageBreakPresenterInjector = PageBreakPresenter_MembersInjector.create(formData);

        this.pageBreakPresenter =
            PageBreakPresenterFactory.create(
                pageBreakPresenterInjector, dataManagerProvider, prefsDataManager);

        // The page break fragment takes taskDataProvider and the data providers directly, in
        // addition to its presenter.
        this.pageBreakFragmentInjector =
            PageBreakFragment_MembersInjector.create(
                networkError, modifyThemeColour, pageBreakPresenter, taskDataProvider,
                dataManagerProvider, prefsDataManager);

        this.pageFormActivityInjector =
            PageFormActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour, formData);

        // This factory must be created before activityPresenterInjector, which captures it. The
        // notification is built on each get() from context and the data providers.
        this.syncProgressNotificationProvider =
            SyncProgressNotificationFactory.create(context, dataManagerProvider, prefsDataManager);

        // This is the largest field injector in the method, with ten providers.
        // syncProgressNotificationProvider and stickyNotificationProvider must both be non-null at
        // this point. The upload backends (minio, AWS, Azure) are injected together, as in
        // CommentsPresenter.
        this.activityPresenterInjector =
            ActivityPresenter_MembersInjector.create(
                apiHeadersProvider, formData, taskDataProvider, networkError,
                syncProgressNotificationProvider, stickyNotificationProvider, minioFileUploading,
                awsRequestApiProvider, azureRequestApiProvider, rolesPermissions);

        // activityPresenterInjector must exist first. The factory runs it right after constructing
        // each presenter.
        this.activityPresenter =
            ActivityPresenter_Factory.create(
                activityPresenterInjector, dataManagerProvider, prefsDataManager, contextProvider,
                networkHelper);

        // This depends on providers assigned earlier in the method (activityPresenter,
        // audioPresenter) and on ones set outside it (writeExifData, customAlertsProvider). Moving
        // this statement above line 330 or line 519 would leave it holding null.
        this.activityFragmentInjector =
            ActivityFragment_MembersInjector.create(
                networkError, modifyThemeColour, activityPresenter, formData, customTapTarget,
                taskDataProvider, writeExifData, dataManagerProvider, prefsDataManager,
                customAlertsProvider, audioPresenter);

        // taskDataProvider and formData are fields on the dispatch presenter, so its constructor
        // cannot rely on them.
        this.orderDispatchPresenterInjector =
            OrderDispatchPresenter_MembersInjector.create(taskDataProvider, formData);

        this.orderDispatchPresenterProvider =
            OrderDispatchPresenterFactory.create(
                orderDispatchPresenterInjector, dataManagerProvider, contextProvider, prefsDataManager);

        this.dispatchFragmentInjector =
            DispatchFragment_MembersInjector.create(
                networkError, modifyThemeColour, orderDispatchPresenterProvider);

        // This camera screen receives only the common activity dependencies, with no presenter.
        this.imageViewInjector =
            ImageView_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        this.exifInfoInjector =
            ExifInfo_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // The BestRoute presenter uses the same two-stage wiring as the dispatch presenter: task
        // and form state are field-injected after the constructor has received context and the
        // data providers.
        this.bestRoutePresenterInjector =
            BestRoutePresenter_MembersInjector.create(taskDataProvider, formData);

        this.bestRoutePresenter =
            BestRoutePresenter_Factory.create(
                bestRoutePresenterInjector, contextProvider, dataManagerProvider, prefsDataManager);

        this.bestRouteActivityInjector =
            BestRouteActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                bestRoutePresenter);

        // TodayRoutePresenter gets every dependency through fields. Its factory below takes only
        // this injector, so nothing is available during its constructor.
        this.todayRoutePresenterInjector =
            TodayRoutePresenter_MembersInjector.create(dataManagerProvider, prefsDataManager);

        this.todayRoutePresenterProvider = TodayRoutePresenterFactory.create(todayRoutePresenterInjector);

        this.todayRouteActivityInjector =
            TodayRouteActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                todayRoutePresenterProvider);

        // pendingTodayRoutePresenterProvider is shared by the pending and completed route
        // fragments below, so it must be assigned before both.
        this.pendingTodayRoutePresenterInjector =
            PendingTodayRoutePresenter_MembersInjector.create(apiHeadersProvider);

        this.pendingTodayRoutePresenterProvider =
            PendingTodayRoutePresenterFactory.create(
                pendingTodayRoutePresenterInjector, contextProvider, dataManagerProvider, networkHelper,
                prefsDataManager);

        // finishPresenterProvider is read here and at the completed route fragment but not
        // assigned in this method. It has to be set before injectFeatures runs.
        this.pendingTodayRouteInjector =
            PendingTodayRoute_MembersInjector.create(
                networkError, modifyThemeColour, pendingTodayRoutePresenterProvider, formData,
                taskDataProvider, finishPresenterProvider, prefsDataManager, customTapTarget,
                dataManagerProvider);

        // The completed list also takes the pending route presenter provider. Both fragments
        // therefore depend on the order of lines 574 and 585.
        this.completedTodayRouteInjector =
            CompletedTodayRoute_MembersInjector.create(
                networkError, modifyThemeColour, finishPresenterProvider, dataManagerProvider,
                customTapTarget, prefsDataManager, pendingTodayRoutePresenterProvider, formData);

        this.todayConfigurationPresenterProvider =
            TodayConfigurationPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, dataManagerProvider, prefsDataManager);

        this.todayConfigurationActivityInjector =
            TodayConfigurationActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                todayConfigurationPresenterProvider);

        // The claim screens below each get their own presenter factory. Only ClaimFormPresenter
        // and SentClaimPresenter carry field-injected headers.
        this.claimManagementPresenterProvider =
            ClaimManagementPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, dataManagerProvider, prefsDataManager);

        this.claimManagementActivityInjector =
            ClaimManagementActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                claimManagementPresenterProvider, customTapTarget);

        this.pendingClaimPresenterProvider =
            PendingClaimPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);

        this.pendingClaimsInjector =
            PendingClaims_MembersInjector.create(
                networkError, modifyThemeColour, pendingClaimPresenterProvider, prefsDataManager);

        this.sentClaimPresenterInjector = SentClaimPresenter_MembersInjector.create(apiHeadersProvider);

        this.sentClaimPresenterProvider =
            SentClaimPresenter_Factory.create(
                sentClaimPresenterInjector, dataManagerProvider, prefsDataManager, networkHelper,
                contextProvider);

        this.sentClaimsInjector =
            SentClaims_MembersInjector.create(
                networkError, modifyThemeColour, sentClaimPresenterProvider, prefsDataManager,
                customTapTarget);

        this.newClaimPresenterProvider =
            NewClaimPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);

        this.newClaimActivityInjector =
            NewClaimActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                newClaimPresenterProvider);

        // claimFormPresenterInjector must come before its factory, and both must come before
        // ClaimFormActivity.
        this.claimFormPresenterInjector = ClaimFormPresenter_MembersInjector.create(apiHeadersProvider);

        this.claimFormPresenterProvider =
            ClaimFormPresenter_Factory.create(
                claimFormPresenterInjector, dataManagerProvider, networkHelper, prefsDataManager,
                contextProvider);

        // processOCRPresenterProvider is built ahead of ClaimFormActivity and ProcessOCRImage
        // because both of those injectors capture it.
        this.processOCRPresenterProvider =
            ProcessOCRPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);

        this.claimFormActivityInjector =
            ClaimFormActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                claimFormPresenterProvider, processOCRPresenterProvider, customTapTarget);

        this.processOCRImageMembersInjector =
            ProcessOCRImage_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                processOCRPresenterProvider);

        // The OCR display presenter and the suggestions dialog both get formData and
        // taskDataProvider as fields after construction.
        this.displayOCRDataPresenterInjector =
            DisplayOCRDataPresenter_MembersInjector.create(formData, taskDataProvider);

        this.displayOCRDataPresenter =
            DisplayOCRDataPresenter_Factory.create(
                displayOCRDataPresenterInjector, contextProvider, dataManagerProvider, prefsDataManager);

        this.ocrSuggestionsDialogInjector =
            OCRSuggestionsDialog_MembersInjector.create(formData, taskDataProvider);

        // The dialog is provided through a factory rather than built by the screen. Each get()
        // yields a dialog whose injected fields have already been filled.
        this.oCRSuggestionsDialogProvider =
            OCRSuggestionsDialogFactory.create(
                ocrSuggestionsDialogInjector, dataManagerProvider, prefsDataManager);

        // Needs both displayOCRDataPresenter and oCRSuggestionsDialogProvider, so it must stay
        // after lines 661 and 668.
        this.displayOCRTextDataInjector =
            DisplayOCRTextData_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                displayOCRDataPresenter, oCRSuggestionsDialogProvider);

        // formData is the only field-injected dependency of the QR code presenter.
        this.displayQRCodeDataPresenterInjector = DisplayQRCodeDataPresenter_MembersInjector.create(formData);

        this.displayQRCodeDataPresenter =
            DisplayQRCodeDataPresenter_Factory.create(
                displayQRCodeDataPresenterInjector, contextProvider, dataManagerProvider, prefsDataManager);

        this.displayQrCodeDataInjector =
            DisplayQrCodeData_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                displayQRCodeDataPresenter);

        // The notification action target receives only the common activity dependencies.
        this.notificationActionInjector =
            NotificationAction_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // modulesConfigPresenterProvider is read here but not assigned in this method. It is
        // injected into the shortcut presenter and also directly into the two shortcut screens
        // below.
        this.shortcutPresenterInjector = ShortcutPresenter_MembersInjector.create(modulesConfigPresenterProvider);

        // A single shortcut presenter provider feeds both ShortcutFragment and
        // ShortcutIntentActivity.
        this.shortcutPresenter =
            ShortcutPresenter_Factory.create(
                shortcutPresenterInjector, context, dataManagerProvider, prefsDataManager);

        this.shortcutFragmentInjector =
            ShortcutFragment_MembersInjector.create(
                networkError, modifyThemeColour, dataManagerProvider, prefsDataManager,
                shortcutPresenter, modulesConfigPresenterProvider, locationUtils);

        // This is the only injector here that takes logoutProvider. It also takes locationUtils,
        // as the shortcut fragment does.
        this.shortcutIntentActivityInjector =
            ShortcutIntentActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                shortcutPresenter, modulesConfigPresenterProvider, logoutProvider, locationUtils);

        this.locationErrorInjector =
            LocationError_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // analysisPresenterProvider comes from the outer component, so the graphs fragment depends
        // on it having been assigned before this subcomponent is wired.
        this.graphsFragmentInjector =
            GraphsFragment_MembersInjector.create(
                networkError, modifyThemeColour, analysisPresenterProvider, prefsDataManager);
      }
    }
}
