package competent.groove.feetport.injection.component;
import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview;
import competent.groove.feetport.fcm.NotificationIntent;
import competent.groove.feetport.icici.DynamicFragment;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.Quiz.leaderboards.LeaderBoardActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.OverViewDetailsActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.LeaderBoardFragment;
import competent.groove.feetport.ui.audio.AudioActivity;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity;
import competent.groove.feetport.ui.calender.AttendanceDetail;
import competent.groove.feetport.ui.calender.AttendanceDetailFragment;
import competent.groove.feetport.ui.calender.fragments.AreaMappingFragment;
import competent.groove.feetport.ui.calender.fragments.CalendarDateFragment;
import competent.groove.feetport.ui.calender.fragments.CalendarPurposeFragment;
import competent.groove.feetport.ui.calender.fragments.PastFragment;
import competent.groove.feetport.ui.calender.fragments.UpComingFragment;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.camera.presenter.CameraPresenter;
import competent.groove.feetport.ui.claimManagment.NewClaimActivity;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.CustomerMeetingActivity;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTimelineFragment;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisFragment;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpActivity;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment;
import competent.groove.feetport.ui.dynamicform.form_fragment.TodayFragment;
import competent.groove.feetport.ui.dynamicform.m_here_location_fragment.IamHereLocationFragment;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderSearchFragment;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenter;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.geoattendance.info.InfoFragmnet;
import competent.groove.feetport.ui.geoattendance.info.InfoPresenter;
import competent.groove.feetport.ui.homeBuilder.YoutubePlayerActivity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardDetailedFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.DynamicHomeScreenFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.HomeBuilderFragment;
import competent.groove.feetport.ui.homeBuilder.offers.OffersActivity;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.kiosk.KioskSettingsActivity;
import competent.groove.feetport.ui.kiosk.KioskTerritoryActivity;
import competent.groove.feetport.ui.kiosk.presenter.KiosKSettingsPresenter;
import competent.groove.feetport.ui.kiosk.presenter.KioskTerritoriesPresenter;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.ui.manuals.fragments.LinksFragment;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment;
import competent.groove.feetport.ui.meetings.ChooseActivityForNewMeeting;
import competent.groove.feetport.ui.meetings.ChooseContactForMeetingActivity;
import competent.groove.feetport.ui.meetings.MeetingsActivitySelection;
import competent.groove.feetport.ui.meetings.UpcomingMeetingsFragment;
import competent.groove.feetport.ui.newMeeting.fragment.BeatPlanMeetingListFragment;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedFragment;
import competent.groove.feetport.ui.newTask.search.SearchAllDataFragment;
import competent.groove.feetport.ui.newTask.summary.CreateSummaryFragment;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactSelectionActivity;
import competent.groove.feetport.ui.newbeatplan.IntentFilterActivity;
import competent.groove.feetport.ui.newbeatplan.connected.LastWeekFragment;
import competent.groove.feetport.ui.newbeatplan.filters.NewFilterActivity;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesDetailedActivity;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.UpdatesFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesDetailedPresenter;
import competent.groove.feetport.ui.productView.ProductFragment;
import competent.groove.feetport.ui.productView.presenter.ProductPresenter;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.routeplan.today.fragments.AllPendingTask;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment;
import competent.groove.feetport.ui.routeplan.today_configuration.TodayConfigurationActivity;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.search.SearchActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.search.presenter.SearchViewPresenter;
import competent.groove.feetport.ui.settings.LanguageActivity;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.presenter.DeviceDriversPresenter;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureImage;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.ui.signature.presenter.SignaturePresenter;
import competent.groove.feetport.ui.signup.SignUp;
import competent.groove.feetport.ui.tasklist.CustomerCollectionActivity;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.teamDirectory.FilterResultTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.filter.CreateFilterTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberProfileActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment;
import competent.groove.feetport.ui.tour.TakeTour;

import dagger.MembersInjector;

import javax.inject.Provider;

// Component implementation; the nested subcomponent forwards each inject call to the
// members injector for that type.
public final class AppComponentImpl implements ActivityComponent {
  private Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider;
  private Provider<TaskData> taskDataProvider;
  /**
   * Non-static inner class, so each instance keeps a reference to the enclosing AppComponentImpl
   * and can read its providers, such as apiRecoverDatabaseProvider and taskDataProvider. Those
   * providers sit on the outer class so every subcomponent shares the same two.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    /**
     * Each MembersInjector field serves exactly one type, and the inject overload for that type
     * forwards to it. Adding a type means adding both the field and the overload. The field name
     * does not need to match the type name, because lookup goes by the overload's parameter type.
     */
    private MembersInjector<SchedulerFragment> schedulerFragmentInjector;
    private MembersInjector<CustomerDetailActivity> customerDetailActivityInjector;
    private MembersInjector<AllTaskFragment> allTaskFragmentInjector;
    private MembersInjector<ChooseActivityForNewMeeting>
        chooseActivityForNewMeetingInjector;
    private MembersInjector<AnalysisFragment> analysisFragmentInjector;
    private MembersInjector<UserListFragment> userListFragmentInjector;
    private MembersInjector<UpComingFragment> upComingFragmentInjector;
    private MembersInjector<FollowUpFragment> followUpFragmentInjector;
    private MembersInjector<CustomerTaskFragment> customerTaskFragmentInjector;
    private MembersInjector<CompletedFragment> completedFragmentInjector;
    private MembersInjector<CalendarPurposeFragment> calendarPurposeFragmentInjector;
    private MembersInjector<LastWeekFragment> lastWeekFragmentInjector;
    private MembersInjector<SubscriberProfileActivity> subscriberProfileActivityInjector;
    private MembersInjector<LinksFragment> linksFragmentInjector;
    private MembersInjector<VideosFragment> videosFragmentInjector;
    private MembersInjector<AttendanceDetail> attendanceDetailInjector;
    private MembersInjector<NewMeetingListFragment> newMeetingListFragmentInjector;
    private MembersInjector<MessagesFragment> messagesFragmentInjector;
    private MembersInjector<PageBreakFragment> pageBreakFragmentInjector;
    private MembersInjector<LanguageActivity> languageActivityInjector;
    private MembersInjector<TodayFragment> todayFragmentInjector;
    /**
     * Providers in this subcomponent supply objects on request. The MembersInjector fields instead
     * fill members of objects that the framework or caller has already created, such as activities
     * and fragments.
     */
    private Provider<MessagesDetailedPresenter>
        messagesDetailedPresenterProvider;
    private MembersInjector<PageFormActivity> pageFormActivityInjector;
    private MembersInjector<GeoAttendanceActivity> geoAttendanceActivityInjector;
    private MembersInjector<IamHereLocationFragment> iamHereLocationFragmentInjector;
    private MembersInjector<MessagesDetailedActivity> messagesDetailedActivityInjector;
    /**
     * SyncProgressNotification is obtained through a Provider, not injected into, so the component
     * constructs it.
     */
    private Provider<SyncProgressNotification> syncProgressNotificationProvider;
    private MembersInjector<TakeTour> takeTourInjector;
    private Provider<CameraPresenter> cameraPresenterProvider;
    private MembersInjector<InternetError> internetErrorInjector;
    private MembersInjector<ActivityPresenter> activityPresenterInjector;
    private MembersInjector<FaceRecognitionPreview> faceRecognitionPreviewInjector;
    private MembersInjector<NewFilterActivity> newFilterActivityInjector;
    private MembersInjector<CameraPortraitActivity> cameraPortraitActivityInjector;
    private MembersInjector<SignatureAcknowledgement> signatureAcknowledgementInjector;
    /**
     * The provider is for ActivityPresenter instances built by the component.
     * activityPresenterInjector is only for instances built elsewhere.
     */
    private Provider<ActivityPresenter> activityPresenterProvider;
    private MembersInjector<KioskActivity> kioskActivityInjector;
    private MembersInjector<CameraLandscapeActivity> cameraLandscapeActivityInjector;
    private MembersInjector<SearchActivity> searchActivityInjector;
    private MembersInjector<ActivityFragment> activityFragmentInjector;
    private Provider<KiosKSettingsPresenter> kiosKSettingsPresenterProvider;
    private Provider<SignaturePresenter> signaturePresenterProvider;
    private Provider<SearchViewPresenter> searchViewPresenterProvider;
    /**
     * Same pairing as ActivityPresenter: this injector fills members on an OrderDispatchPresenter
     * created outside this component. orderDispatchPresenterProvider supplies instances built by
     * the component.
     */
    private MembersInjector<OrderDispatchPresenter> orderDispatchPresenterInjector;
    private MembersInjector<KioskSettingsActivity> kioskSettingsActivityInjector;
    private MembersInjector<CreateFilterTeamDirectoryActivity>
        createFilterTeamDirectoryActivityInjector;
    private MembersInjector<SignaturePortrait> signaturePortraitInjector;
    private MembersInjector<SearchViewActivity> searchViewActivityInjector;
    private Provider<OrderDispatchPresenter> orderDispatchPresenterProvider;
    private Provider<KioskTerritoriesPresenter> kioskTerritoriesPresenterProvider;
    private MembersInjector<SignatureLandscape> signatureLandscapeInjector;
    private Provider<DeviceDriversPresenter> deviceDriversPresenterProvider;
    private MembersInjector<DispatchFragment> dispatchFragmentInjector;
    private MembersInjector<KioskTerritoryActivity> kioskTerritoryActivityInjector;
    private MembersInjector<AllPendingTask> allPendingTaskInjector;
    private MembersInjector<CollectionSearch> collectionSearchInjector;
    private MembersInjector<DeviceDriversActivity> deviceDriversActivityInjector;
    /**
     * This is the app's own ImageView from the camera package, not the Android widget of the same
     * simple name. The import decides which class the overload accepts.
     */
    private MembersInjector<ImageView> imageViewInjector;
    /**
     * ProductPresenter also has both forms. Use productPresenterProvider to obtain one from the
     * component, and this injector only for an instance created elsewhere.
     */
    private MembersInjector<ProductPresenter> productPresenterInjector;
    /**
     * The field name leaves out "TeamDirectory", but it serves FilterResultTeamDirectoryActivity.
     * The inject overload taking that type is the one that uses it.
     */
    private MembersInjector<FilterResultTeamDirectoryActivity> filterResultActivityInjector;
    /**
     * InfoPresenter has only a members injector here, so its instances are created elsewhere and
     * passed in for field injection.
     */
    private MembersInjector<InfoPresenter> infoPresenterInjector;
    private Provider<AudioPresenter> audioPresenterProvider;
    /**
     * ExifInfo receives member injection, so callers create it themselves and pass it to an inject
     * call before its injected members are used.
     */
    private MembersInjector<ExifInfo> exifInfoInjector;
    private Provider<ProductPresenter> productPresenterProvider;
    private MembersInjector<BeatPlanMeetingListFragment> beatPlanMeetingListFragmentInjector;
    private MembersInjector<ProductFragment> productFragmentInjector;
    private MembersInjector<DashboardGraphs> dashboardGraphsInjector;
    private MembersInjector<InfoFragmnet> infoFragmentInjector;
    private MembersInjector<RemindersListActivity> remindersListActivityInjector;
    private MembersInjector<LeaderBoardActivity> leaderBoardActivityInjector;
    private MembersInjector<YoutubePlayerActivity> youtubePlayerActivityInjector;
    /**
     * Several fields carry a "MembersInjector" suffix and others only "Injector". The suffix has
     * no effect on behaviour; each field is reached only through its matching overload.
     */
    private MembersInjector<OrderFragment> orderFragmentMembersInjector;
    private MembersInjector<TodayConfigurationActivity>
        todayConfigurationActivityMembersInjector;
    private MembersInjector<SelectAssignUserActivity> selectAssignUserActivityInjector;
    private MembersInjector<SearchAllDataFragment> searchAllDataFragmentInjector;
    private MembersInjector<MyCompletedFragment> myCompletedFragmentInjector;
    private MembersInjector<UpcomingMeetingsFragment> upcomingMeetingsFragmentInjector;
    private MembersInjector<OffersActivity> offersActivityInjector;
    private MembersInjector<DynamicHomeScreenFragment> dynamicHomeScreenFragmentInjector;
    private MembersInjector<IntentFilterActivity> intentFilterActivityInjector;
    private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;
    private MembersInjector<CustomerMeetingActivity> customerMeetingActivityInjector;
    private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;
    private MembersInjector<SignatureImage> signatureImageMembersInjector;
    private MembersInjector<NewClaimActivity> newClaimActivityMembersInjector;
    private MembersInjector<CustomerCollectionActivity> customerCollectionActivityMembersInjector;
    private MembersInjector<LeaderBoardFragment> leaderBoardFragmentMembersInjector;
    @Override
    public void inject(BeatPlanMeetingListFragment fragment) {
      // The injected fields of the fragment stay unset until this call returns. The call must run
      // before any code reads them. Calling it again assigns the fields again from the same
      // bindings.
      beatPlanMeetingListFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(TodayConfigurationActivity activity) {
      todayConfigurationActivityMembersInjector.injectMembers(activity);
    }
    @Override
    public void inject(IntentFilterActivity activity) {
      intentFilterActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(CalendarPurposeFragment fragment) {
      calendarPurposeFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(CustomerDetailActivity activity) {
      customerDetailActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(YoutubePlayerActivity activity) {
      youtubePlayerActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(UserListFragment fragment) {
      userListFragmentInjector.injectMembers(fragment);
    }
    /**
     * The parameter type is InfoFragmnet as imported, and infoFragmentInjector serves it. Passing
     * any other fragment type selects a different overload.
     */
    @Override
    public void inject(InfoFragmnet fragmnet) {
      infoFragmentInjector.injectMembers(fragmnet);
    }
    @Override
    public void inject(CustomerTaskFragment fragment) {
      customerTaskFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(SearchViewActivity activity) {
      searchViewActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(OrderFragment fragment) {
      orderFragmentMembersInjector.injectMembers(fragment);
    }
    @Override
    public void inject(DynamicFragment fragment) {
      dynamicFragmentMembersInjector.injectMembers(fragment);
    }
    @Override
    public void inject(ProductFragment fragment) {
      productFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(AttendanceDetail detail) {
      attendanceDetailInjector.injectMembers(detail);
    }
    @Override
    public void inject(FollowUpFragment fragment) {
      followUpFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(FaceRecognitionPreview preview) {
      faceRecognitionPreviewInjector.injectMembers(preview);
    }
    @Override
    public void inject(AnalysisFragment fragment) {
      analysisFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(NewMeetingListFragment fragment) {
      newMeetingListFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(KioskTerritoryActivity activity) {
      kioskTerritoryActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(LastWeekFragment fragment) {
      lastWeekFragmentInjector.injectMembers(fragment);
    }
    /**
     * AllPendingTask is injected through its own overload. A subclass of AllPendingTask typed as
     * AllPendingTask gets only the members declared here and above.
     */
    @Override
    public void inject(AllPendingTask task) {
      allPendingTaskInjector.injectMembers(task);
    }
    @Override
    public void inject(CreateFilterTeamDirectoryActivity activity) {
      createFilterTeamDirectoryActivityInjector.injectMembers(activity);
    }
    /**
     * SignatureImage, SignaturePortrait, SignatureLandscape and SignatureAcknowledgement each have
     * separate injectors. Each needs its own inject call, and injecting one does not touch the
     * others.
     */
    @Override
    public void inject(SignatureImage image) {
      signatureImageMembersInjector.injectMembers(image);
    }
    @Override
    public void inject(OffersActivity activity) {
      offersActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(NewFilterActivity activity) {
      newFilterActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(SearchAllDataFragment fragment) {
      searchAllDataFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(NewClaimActivity activity) {
      newClaimActivityMembersInjector.injectMembers(activity);
    }
    @Override
    public void inject(SelectAssignUserActivity activity) {
      selectAssignUserActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(CustomerCollectionActivity activity) {
      customerCollectionActivityMembersInjector.injectMembers(activity);
    }
    @Override
    public void inject(DashboardGraphs graphs) {
      dashboardGraphsInjector.injectMembers(graphs);
    }
    @Override
    public void inject(RemindersListActivity activity) {
      remindersListActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(UpcomingMeetingsFragment fragment) {
      upcomingMeetingsFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(CompletedFragment fragment) {
      completedFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(ChooseActivityForNewMeeting meeting) {
      chooseActivityForNewMeetingInjector.injectMembers(meeting);
    }
    @Override
    public void inject(SubscriberProfileActivity activity) {
      subscriberProfileActivityInjector.injectMembers(activity);
    }
    /**
     * LeaderBoardFragment and LeaderBoardActivity use separate injectors. The fragment must call
     * this itself; injecting the hosting activity does not reach the fragment's members.
     */
    @Override
    public void inject(LeaderBoardFragment fragment) {
      leaderBoardFragmentMembersInjector.injectMembers(fragment);
    }
    @Override
    public void inject(DynamicHomeScreenFragment fragment) {
      dynamicHomeScreenFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(LeaderBoardActivity activity) {
      leaderBoardActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(MyCompletedFragment fragment) {
      myCompletedFragmentInjector.injectMembers(fragment);
    }
    /**
     * This forwards to filterResultActivityInjector, which is typed for
     * FilterResultTeamDirectoryActivity.
     */
    @Override
    public void inject(FilterResultTeamDirectoryActivity activity) {
      filterResultActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(KioskSettingsActivity activity) {
      kioskSettingsActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(AllTaskFragment fragment) {
      allTaskFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(VideosFragment fragment) {
      videosFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(UpComingFragment fragment) {
      upComingFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(CustomerMeetingActivity activity) {
      customerMeetingActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(SchedulerFragment fragment) {
      schedulerFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(GeoAttendanceActivity activity) {
      geoAttendanceActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(CardDetailedFragment fragment) {
      cardDetailedFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(LinksFragment fragment) {
      linksFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(DisplayQrCodeData data) {
      displayQrCodeDataInjector.injectMembers(data);
    }
    @Override
    public void inject(BeatPlanContactSelectionActivity activity) {
      beatPlanContactSelectionActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(OpenPDFActivity activity) {
      openPDFActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(OverViewDetailsActivity activity) {
      overViewDetailsActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(DocFragment fragment) {
      docFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(FormsTaskList list) {
      formsTaskListInjector.injectMembers(list);
    }
    /**
     * SignUp gets its members from the same subcomponent as the screens reached after it, so it
     * reads the same outer-component bindings.
     */
    @Override
    public void inject(SignUp up) {
      signUpInjector.injectMembers(up);
    }
    @Override
    public void inject(CustomerTimelineFragment fragment) {
      customerTimelineFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(BeatPlanActivity activity) {
      beatPlanActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(ChooseContactForMeetingActivity activity) {
      chooseContactForMeetingActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(OrderSearchFragment fragment) {
      orderSearchFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(AudioActivity activity) {
      audioActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(UpdatesFragment fragment) {
      updatesFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(CommentsActivity activity) {
      commentsActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(AreaMappingFragment fragment) {
      areaMappingFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(CustomerFragment fragment) {
      customerFragmentMembersInjector.injectMembers(fragment);
    }
    @Override
    public void inject(MeetingsActivitySelection selection) {
      meetingsActivitySelectionInjector.injectMembers(selection);
    }
    @Override
    public void inject(CreateSummaryFragment fragment) {
      createSummaryFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(MessagesFragment fragment) {
      messagesFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(CollectionSelectionActivity activity) {
      collectionSelectionActivityInjector.injectMembers(activity);
    }
    @Override
    public void inject(HomeBuilderFragment fragment) {
      homeBuilderFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(TakeTour tour) {
      takeTourInjector.injectMembers(tour);
    }
    @Override
    public void inject(PastFragment fragment) {
      pastFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(DashBoardActivity activity) {
      dashBoardActivityInjector.injectMembers(activity);
    }
    /**
     * NotificationIntent is injected through this subcomponent like the activity and fragment
     * types, so it reads the same outer-component bindings as they do.
     */
    @Override
    public void inject(NotificationIntent intent) {
      notificationIntentInjector.injectMembers(intent);
    }
    @Override
    public void inject(CalendarDateFragment fragment) {
      calendarDateFragmentInjector.injectMembers(fragment);
    }
    @Override
    public void inject(SearchActivity activity) {
      searchActivityInjector.injectMembers(activity);
    }
    /**
     * This forwards to signatureAcknowledgementInjector. The field is also used only here, so the
     * signature screens share no injected state through this call.
     */
    @Override
    public void inject(SignatureAcknowledgement acknowledgement) {
      signatureAcknowledgementInjector.injectMembers(acknowledgement);
    }
    @Override
    public void inject(SettingsActivity activity) {
      settingsActivityMembersInjector.injectMembers(activity);
    }
    @Override
    public void inject(AttendanceDetailFragment fragment) {
      attendanceDetailFragmentInjector.injectMembers(fragment);
    }
    /**
     * FollowUpActivity and FollowUpFragment each have their own overload. The activity and the
     * fragment it hosts must each call inject on themselves.
     */
    @Override
    public void inject(FollowUpActivity activity) {
      followUpActivityInjector.injectMembers(activity);
    }
  }
}
