package competent.groove.feetport.injection.component;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview;
import competent.groove.feetport.fcm.NotificationAction;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.NewLearningPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenter;
import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.about.presenter.AboutPresenter;
import competent.groove.feetport.ui.calender.AttendanceDetail;
import competent.groove.feetport.ui.calender.AttendanceDetailFragment;
import competent.groove.feetport.ui.calender.fragments.AreaMappingFragment;
import competent.groove.feetport.ui.calender.fragments.CalendarPurposeFragment;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.presenter.CameraPresenter;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity;
import competent.groove.feetport.ui.collection.fragments.ChatsFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerMeetingFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerSalesFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTimelineFragment;
import competent.groove.feetport.ui.collection.fragments.LinkedCollectionFragment;
import competent.groove.feetport.ui.collection.fragments.OtherFragment;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerOrderDetailPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenter;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenter;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsController;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenter;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.customErrorHandling.LocationError;
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity;
import competent.groove.feetport.ui.dashboard.analysis.GraphsFragment;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutIntentActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpActivity;
import competent.groove.feetport.ui.dynamicform.form_fragment.TodayFragment;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.m_here_location_fragment.IamHereLocationFragment;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenter;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData;
import competent.groove.feetport.ui.dynamicform.qrCode.presenter.DisplayQRCodeDataPresenter;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardDetailedFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphsPresenter;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardSummaryFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.kiosk.KioskSettingsActivity;
import competent.groove.feetport.ui.kiosk.KioskTerritoryActivity;
import competent.groove.feetport.ui.kiosk.presenter.KiosKSettingsPresenter;
import competent.groove.feetport.ui.kiosk.presenter.KioskTerritoriesPresenter;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.customer.fragments.CustomersFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.FinalizeFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.TemplatesFragment;
import competent.groove.feetport.ui.manuals.customer.presenter.CustomersPresenter;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenter;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenter;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment;
import competent.groove.feetport.ui.manuals.fragments.LinksFragment;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenter;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenter;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity;
import competent.groove.feetport.ui.meetings.NewMeetingsDetailActivity;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsController;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsDetailsController;
import competent.groove.feetport.ui.newCallTracking.CallLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallNotDetectLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment;
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenter;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment;
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment;
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment;
import competent.groove.feetport.ui.newTask.me.MeDataFragment;
import competent.groove.feetport.ui.newTask.me.MeFragment;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter;
import competent.groove.feetport.ui.newTask.team.TeamDataFragment;
import competent.groove.feetport.ui.newTask.team.TeamFragment;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactFilterListActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactSelectionActivity;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.newbeatplan.connected.LastMonthFragment;
import competent.groove.feetport.ui.newbeatplan.connected.LastWeekFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisMonthFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisWeekFragment;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment;
import competent.groove.feetport.ui.newbeatplan.filters.NewFilterActivity;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.NewFiltersPresenter;
import competent.groove.feetport.ui.newbeatplan.routeplan.RouteDataFragment;
import competent.groove.feetport.ui.newbeatplan.routeplan.RoutePlanFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesDetailedActivity;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.UpdatesFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesDetailedPresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesPresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.UpdatesPresenter;
import competent.groove.feetport.ui.routeplan.today.fragments.AllPendingTask;
import competent.groove.feetport.ui.search.SearchActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.search.presenter.SearchViewPresenter;
import competent.groove.feetport.ui.settings.LanguageActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.presenter.DeviceDriversPresenter;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.ui.signature.presenter.SignaturePresenter;
import competent.groove.feetport.ui.signup.SignUp;
import competent.groove.feetport.ui.signup.presenter.SignUpPresenter;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.action_sheet.ActionMenuFragment;
import competent.groove.feetport.ui.tasklist.presenter.ActionMvpPresenter;
import competent.groove.feetport.ui.tasklist.presenter.TaskListPresenter;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment;
import competent.groove.feetport.ui.teamDirectory.filter.CreateFilterTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenter;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenter;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberProfileActivity;
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment;
import competent.groove.feetport.ui.tour.TakeTour;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.dialogs.DialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the bindings shared by every ActivitySubcomponentImpl. The class is final, so it cannot be
 * subclassed to swap bindings; substitutions have to go through the fields.
 */
public final class AppComponentImpl implements ActivityComponent {
  /**
   * These three providers live on the outer class and are read by the inner subcomponent through
   * its enclosing instance, so replacing one here changes what every subcomponent of this
   * AppComponentImpl receives.
   */
  private Provider<Logout> logoutProvider;
  private Provider<DataManager> dataManagerProvider;
  private Provider<TaskData> taskDataProvider;

  /**
   * Non-static inner class, so every ActivitySubcomponentImpl is tied to one enclosing
   * AppComponentImpl. It reaches logoutProvider, dataManagerProvider and taskDataProvider through
   * that outer instance, so its bindings share the outer ones rather than copying them. All fields
   * below start as null and must be assigned before use; calling get() or injectMembers on an
   * unassigned field throws NullPointerException.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    /**
     * Activities and fragments are built by the Android framework, not by this class, so they take
     * a MembersInjector: call injectMembers(activity) on the existing instance, typically early in
     * onCreate before any injected field is read. Injecting a second time overwrites the fields
     * already set.
     */
    private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;
    private MembersInjector<BeatPlanContactFilterListActivity>
        beatPlanContactFilterListActivityInjector;
    private MembersInjector<CustomerMeetingFragment> customerMeetingFragmentInjector;
    private MembersInjector<ScheduledFragment> scheduledFragmentInjector;
    /**
     * Provider.get() hands out an instance on each call. Whether that is a fresh object or a
     * shared one depends on the scope of the binding, which this field type does not show, so
     * callers must not assume either.
     */
    private Provider<CalendarPurposePresenter> calendarPurposePresenterProvider;
    private MembersInjector<FollowUpActivity> followUpActivityInjector;
    /**
     * DisplayQRCodeDataPresenter has two bindings here: this injector fills members of an instance
     * created elsewhere, and the Provider further down supplies instances. Keep both pointing at
     * the same type when renaming or moving the class, or one path breaks while the other still
     * compiles.
     */
    private MembersInjector<DisplayQRCodeDataPresenter> displayQRCodeDataPresenterInjector;
    private MembersInjector<CustomerReminderFragment> customerReminderFragmentInjector;
    private MembersInjector<GalleryFragment> galleryFragmentInjector;
    private MembersInjector<ThisWeekFragment> thisWeekFragmentInjector;
    private MembersInjector<CardView2Activity> cardView2ActivityInjector;
    private MembersInjector<TeamListFragment> teamListFragmentInjector;
    private Provider<ActionMvpPresenter> actionMvpPresenterProvider;
    private MembersInjector<CalendarPurposeFragment> calendarPurposeFragmentInjector;
    private MembersInjector<AreaMappingDialogPresenter> areaMappingDialogPresenterInjector;
    /**
     * Despite its name this field holds a Provider, not a presenter. Call get() to obtain a
     * DisplayQRCodeDataPresenter, and use displayQRCodeDataPresenterInjector above only on an
     * instance that already exists.
     */
    private Provider<DisplayQRCodeDataPresenter> displayQRCodeDataPresenter;
    private MembersInjector<CustomerChatsPresenter> customerChatsPresenterInjector;
    private MembersInjector<LinksPresenter> linksPresenterInjector;
    private MembersInjector<LastWeekFragment> lastWeekFragmentInjector;
    private MembersInjector<CardDetailedFragment> cardDetailedFragmentInjector;
    private MembersInjector<SubscriberProfileActivity> subscriberProfileActivityInjector;
    private MembersInjector<ActionMenuFragment> actionMenuFragmentInjector;
    private Provider<AboutPresenter> aboutPresenterProvider;
    /**
     * Provider despite the name; pairs with areaMappingDialogPresenterInjector, which injects into
     * an existing AreaMappingDialogPresenter.
     */
    private Provider<AreaMappingDialogPresenter> areaMappingDialogPresenter;
    private MembersInjector<DisplayQrCodeData> displayQrCodeDataInjector;
    /**
     * Provider despite the name; pairs with customerChatsPresenterInjector.
     */
    private Provider<CustomerChatsPresenter> customerChatsPresenter;
    /**
     * Provider despite the name; pairs with linksPresenterInjector.
     */
    private Provider<LinksPresenter> linksPresenter;
    private MembersInjector<ThisMonthFragment> thisMonthFragmentInjector;
    private MembersInjector<CardGraphsPresenter> cardGraphsPresenterInjector;
    private MembersInjector<CollectionSelectionActivity> collectionSelectionActivityInjector;
    private MembersInjector<TaskListPresenter> taskListPresenterInjector;
    private MembersInjector<About> aboutInjector;
    private MembersInjector<AreaMappingFragment> areaMappingFragmentInjector;
    /**
     * NotificationAction is injected into an existing instance, like the screens here, so its
     * dependencies are available only after injectMembers has run on it.
     */
    private MembersInjector<NotificationAction> notificationActionInjector;
    private MembersInjector<ChatsFragment> chatsFragmentInjector;
    private MembersInjector<LinksFragment> linksFragmentInjector;
    private MembersInjector<LastMonthFragment> lastMonthFragmentInjector;
    /**
     * Provider despite the name; pairs with cardGraphsPresenterInjector.
     */
    private Provider<CardGraphsPresenter> cardGraphsPresenter;
    private MembersInjector<BeatPlanContactSelectionActivity>
        beatPlanContactSelectionActivityInjector;
    private Provider<TaskListPresenter> taskListPresenterProvider;
    private MembersInjector<SignUpPresenter> signUpPresenterInjector;
    private MembersInjector<AttendanceDetailPresenter> attendanceDetailPresenterInjector;
    private MembersInjector<ShortcutPresenter> shortcutPresenterInjector;
    private MembersInjector<CustomerSalesPresenter> customerSalesPresenterInjector;
    private MembersInjector<VideosPresenter> videosPresenterInjector;
    private MembersInjector<NewTabFragment> newTabFragmentInjector;
    private MembersInjector<CardSummaryFragment> cardSummaryFragmentInjector;
    private MembersInjector<CreateMeetingPresenter> createMeetingPresenterInjector;
    private MembersInjector<FormsTaskList> formsTaskListInjector;
    private Provider<SignUpPresenter> signUpPresenterProvider;
    /**
     * The next three fields are Providers despite their names, each paired with the matching
     * injector declared just above.
     */
    private Provider<AttendanceDetailPresenter> attendanceDetailPresenter;
    private Provider<ShortcutPresenter> shortcutPresenter;
    private Provider<CustomerSalesPresenter> customerSalesPresenter;
    private Provider<VideosPresenter> videosPresenterProvider;
    private MembersInjector<AllFragment> allFragmentInjector;
    private MembersInjector<TaskStageListActivity> taskStageListActivityInjector;
    /**
     * Provider despite the name; pairs with createMeetingPresenterInjector.
     */
    private Provider<CreateMeetingPresenter> createMeetingPresenter;
    private MembersInjector<TaskDynamicForm> taskDynamicFormInjector;
    private MembersInjector<SignUp> signUpInjector;
    private MembersInjector<AttendanceDetailFragment> attendanceDetailFragmentInjector;
    private MembersInjector<ShortcutFragment> shortcutFragmentInjector;
    private MembersInjector<CustomerSalesFragment> customerSalesFragmentInjector;
    private MembersInjector<VideosFragment> videosFragmentInjector;
    private MembersInjector<RoutePlanFragment> routePlanFragmentInjector;
    private MembersInjector<TaskStageMvpPresenter> taskStageMvpPresenterInjector;
    private MembersInjector<CreateMeetingActivity> createMeetingActivityInjector;
    private MembersInjector<FinishFragment> finishFragmentInjector;
    private Provider<UpdatesPresenter> updatesPresenterProvider;
    private MembersInjector<AttendanceDetail> attendanceDetailInjector;
    private MembersInjector<ShortcutIntentActivity> shortcutIntentActivityInjector;
    private MembersInjector<OtherLinkedCollectionsController> otherLinkedCollectionsControllerInjector;
    private MembersInjector<ShareCustomer> shareCustomerInjector;
    private MembersInjector<FiltersPresenter> filtersPresenterInjector;
    private Provider<TaskStageMvpPresenter> taskStageMvpPresenterProvider;
    private MembersInjector<NewMeetingListFragment> newMeetingListFragmentInjector;
    private MembersInjector<FormPresenter> formPresenterInjector;
    private MembersInjector<UpdatesFragment> updatesFragmentInjector;
    private MembersInjector<PageBreakPresenter> pageBreakPresenterInjector;
    private MembersInjector<LocationError> locationErrorInjector;
    /**
     * Provider despite the name; pairs with otherLinkedCollectionsControllerInjector.
     */
    private Provider<OtherLinkedCollectionsController> otherLinkedCollectionsController;
    private Provider<CustomersPresenter> customersPresenterProvider;
    private Provider<FiltersPresenter> filtersPresenterProvider;
    private MembersInjector<MeFragment> meFragmentInjector;
    private MembersInjector<NewMeetingDetail2Activity> newMeetingDetail2ActivityInjector;
    private Provider<FormPresenter> formPresenterProvider;
    private Provider<MessagesPresenter> messagesPresenterProvider;
    /**
     * Provider despite the name; pairs with pageBreakPresenterInjector.
     */
    private Provider<PageBreakPresenter> pageBreakPresenter;
    private MembersInjector<GraphsFragment> graphsFragmentInjector;
    private MembersInjector<OtherFragment> otherFragmentInjector;
    private MembersInjector<CustomersFragment> customersFragmentInjector;
    private MembersInjector<FiltersFragment> filtersFragmentInjector;
    private MembersInjector<MeDataFragment> meDataFragmentInjector;
    private MembersInjector<CallLogFeedbackActivity> callLogFeedbackActivityInjector;
    /**
     * writeExifData, like several other fields without a Provider suffix, is still a Provider. Go
     * by the declared type, not the field name, when wiring or calling it.
     */
    private Provider<WriteExifData> writeExifData;
    private MembersInjector<MessagesFragment> messagesFragmentInjector;
    private MembersInjector<PageBreakFragment> pageBreakFragmentInjector;
    private MembersInjector<LanguageActivity> languageActivityInjector;
    private MembersInjector<LinkedCollectionPresenter> linkedCollectionPresenterInjector;
    private MembersInjector<TemplatesPresenter> templatesPresenterInjector;
    private MembersInjector<RouteDataFragment> routeDataFragmentInjector;
    private MembersInjector<TeamFragment> teamFragmentInjector;
    private MembersInjector<CallNotDetectLogFeedbackActivity> callNotDetectLogFeedbackActivityInjector;
    private MembersInjector<TodayFragment> todayFragmentInjector;
    private Provider<MessagesDetailedPresenter> messagesDetailedPresenterProvider;
    private MembersInjector<PageFormActivity> pageFormActivityInjector;
    private MembersInjector<GeoAttendanceActivity> geoAttendanceActivityInjector;
    /**
     * Provider despite the name; pairs with linkedCollectionPresenterInjector.
     */
    private Provider<LinkedCollectionPresenter> linkedCollectionPresenter;
    private Provider<TemplatesPresenter> templatesPresenterProvider;
    private MembersInjector<NewFiltersPresenter> newFiltersPresenterInjector;
    private MembersInjector<TeamDataFragment> teamDataFragmentInjector;
    private MembersInjector<TeamDirectoryFilterPresenter> teamDirectoryFilterPresenterInjector;
    private MembersInjector<IamHereLocationFragment> iamHereLocationFragmentInjector;
    private MembersInjector<MessagesDetailedActivity> messagesDetailedActivityInjector;
    /**
     * SyncProgressNotification is supplied through this subcomponent even though it is not a
     * screen. Code holding only the outer AppComponentImpl cannot reach it through the three outer
     * providers.
     */
    private Provider<SyncProgressNotification> syncProgressNotificationProvider;
    private MembersInjector<TakeTour> takeTourInjector;
    private MembersInjector<LinkedCollectionFragment> linkedCollectionFragmentInjector;
    private MembersInjector<TemplatesFragment> templatesFragmentInjector;
    private Provider<NewFiltersPresenter> newFiltersPresenterProvider;
    private MembersInjector<AllNewTaskFragment> allNewTaskFragmentInjector;
    /**
     * Provider despite the name; pairs with teamDirectoryFilterPresenterInjector.
     */
    private Provider<TeamDirectoryFilterPresenter> teamDirectoryFilterPresenter;
    private Provider<CameraPresenter> cameraPresenterProvider;
    private MembersInjector<InternetError> internetErrorInjector;
    private MembersInjector<ActivityPresenter> activityPresenterInjector;
    private MembersInjector<FaceRecognitionPreview> faceRecognitionPreviewInjector;
    /**
     * Only a Provider exists for CustomerOrderDetailPresenter; there is no injector for members of
     * an existing instance. Obtain it through get() instead of constructing it directly.
     */
    private Provider<CustomerOrderDetailPresenter> customerOrderDetailPresenter;
    private MembersInjector<FinalizePresenter> finalizePresenterInjector;
    private MembersInjector<NewFilterActivity> newFilterActivityInjector;
    private MembersInjector<TaskFilterResultMvpPresenter> taskFilterResultMvpPresenterInjector;
    private MembersInjector<FilterTeamDirectoryFragment> filterTeamDirectoryFragmentInjector;
    private MembersInjector<CameraPortraitActivity> cameraPortraitActivityInjector;
    private MembersInjector<SignatureAcknowledgement> signatureAcknowledgementInjector;
    /**
     * Provider despite the name; pairs with activityPresenterInjector.
     */
    private Provider<ActivityPresenter> activityPresenter;
    private MembersInjector<KioskActivity> kioskActivityInjector;
    private MembersInjector<OrderDetailViewActivity> orderDetailViewActivityInjector;
    private Provider<FinalizePresenter> finalizePresenterProvider;
    private MembersInjector<NewMeetingsController> newMeetingsControllerInjector;
    private Provider<TaskFilterResultMvpPresenter> taskFilterResultMvpPresenterProvider;
    private MembersInjector<TeamDirectoryCreateFilterPresenter>
        teamDirectoryCreateFilterPresenterInjector;
    private MembersInjector<CameraLandscapeActivity> cameraLandscapeActivityInjector;
    private MembersInjector<SearchActivity> searchActivityInjector;
    private MembersInjector<ActivityFragment> activityFragmentInjector;
    private Provider<KiosKSettingsPresenter> kiosKSettingsPresenterProvider;
    private MembersInjector<TimelinePresenter> timelinePresenterInjector;
    private MembersInjector<FinalizeFragment> finalizeFragmentInjector;
    private Provider<NewMeetingsController> newMeetingsControllerProvider;
    private MembersInjector<AllNewTaskDataFragment> allNewTaskDataFragmentInjector;
    /**
     * Provider despite the name; pairs with teamDirectoryCreateFilterPresenterInjector.
     */
    private Provider<TeamDirectoryCreateFilterPresenter> teamDirectoryCreateFilterPresenter;
    private Provider<SignaturePresenter> signaturePresenterProvider;
    private Provider<SearchViewPresenter> searchViewPresenterProvider;
    private MembersInjector<OrderDispatchPresenter> orderDispatchPresenterInjector;
    private MembersInjector<KioskSettingsActivity> kioskSettingsActivityInjector;
    /**
     * Provider despite the name; pairs with timelinePresenterInjector.
     */
    private Provider<TimelinePresenter> timelinePresenter;
    private Provider<NewLearningPresenter> newLearningPresenterProvider;
    private MembersInjector<NewMeetingsActivity> newMeetingsActivityInjector;
    private MembersInjector<TaskFilterMvpPresenter> taskFilterMvpPresenterInjector;
    private MembersInjector<CreateFilterTeamDirectoryActivity>
        createFilterTeamDirectoryActivityInjector;
    private MembersInjector<SignaturePortrait> signaturePortraitInjector;
    private MembersInjector<SearchViewActivity> searchViewActivityInjector;
    private Provider<OrderDispatchPresenter> orderDispatchPresenterProvider;
    private Provider<KioskTerritoriesPresenter> kioskTerritoriesPresenterProvider;
    private MembersInjector<CustomerTimelineFragment> customerTimelineFragmentInjector;
    private MembersInjector<NewLearningActivity> newLearningActivityInjector;
    private Provider<NewMeetingsDetailsController> newMeetingsDetailsControllerProvider;
    private Provider<TaskFilterMvpPresenter> taskFilterMvpPresenterProvider;
    private MembersInjector<MyCompletedActivity> myCompletedActivityInjector;
    private MembersInjector<DialogPresenter> dialogPresenterInjector;
    private MembersInjector<SignatureLandscape> signatureLandscapeInjector;
    private Provider<DeviceDriversPresenter> deviceDriversPresenterProvider;
    private MembersInjector<DispatchFragment> dispatchFragmentInjector;
    private MembersInjector<KioskTerritoryActivity> kioskTerritoryActivityInjector;
    private MembersInjector<AllPendingTask> allPendingTaskInjector;
    private MembersInjector<TopicsPresenter> topicsPresenterInjector;
    private MembersInjector<NewMeetingsDetailActivity> newMeetingsDetailActivityInjector;
    private MembersInjector<FilterNewTaskFragment> filterNewTaskFragmentInjector;
    private MembersInjector<CallTrackingPopupActivity> callTrackingPopupActivityInjector;
    /**
     * Provider despite the name; pairs with dialogPresenterInjector. Use get() for a new dialog
     * presenter and the injector only on one that already exists.
     */
    private Provider<DialogPresenter> dialogPresenter;
    private MembersInjector<CollectionSearch> collectionSearchInjector;
    private MembersInjector<DeviceDriversActivity> deviceDriversActivityInjector;

  }
}
