/*
 * Dagger subcomponent, configured with ActivityModule, whose methods are members-injection
 * methods. Each one takes an object that was built elsewhere, and the generated implementation
 * assigns that object's @Inject fields and calls its @Inject methods, returning nothing. A caller
 * gets the generated subcomponent from its parent component and passes an object in. Java picks
 * the overload at compile time from the argument's static type, and Dagger fills only the members
 * visible through that declared type, so each class that injects itself needs an overload for its
 * exact type. The order of the declarations has no effect.
 */
package competent.groove.feetport.injection.component;

import competent.groove.feetport.ui.collection.BeatCollectionSearch;
import competent.groove.feetport.SplashActivity;
import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview;
import competent.groove.feetport.fcm.NotificationAction;
import competent.groove.feetport.fcm.NotificationIntent;
import competent.groove.feetport.icici.DynamicFragment;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.Quiz.OnGoingQuizNextQuestion;
import competent.groove.feetport.ui.Quiz.QuizActivity;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity;
import competent.groove.feetport.ui.Quiz.QuizLearningActivity;
import competent.groove.feetport.ui.Quiz.QuizPDFActivity;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity;
import competent.groove.feetport.ui.Quiz.QuizSubmissionActivity;
import competent.groove.feetport.ui.Quiz.QuizWebViewActivity;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz;
import competent.groove.feetport.ui.Quiz.leaderboards.LeaderBoardActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.OverViewDetailsActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.LeaderBoardFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.OverviewFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.QuizAnswersFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.RankingFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.ResultFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.MyTopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.TopicsFragment;
import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.audio.AudioActivity;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.BeatPlanActionActivity;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity;
import competent.groove.feetport.ui.beatPlan.fragments.BeatActionFragment;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment;
import competent.groove.feetport.ui.calender.AttendanceDetail;
import competent.groove.feetport.ui.calender.AttendanceDetailFragment;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.fragments.AreaMappingFragment;
import competent.groove.feetport.ui.calender.fragments.CalendarDateFragment;
import competent.groove.feetport.ui.calender.fragments.CalendarPurposeFragment;
import competent.groove.feetport.ui.calender.fragments.PastFragment;
import competent.groove.feetport.ui.calender.fragments.UpComingFragment;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.claimManagment.NewClaimActivity;
import competent.groove.feetport.ui.claimManagment.PendingClaims;
import competent.groove.feetport.ui.claimManagment.SentClaims;
import competent.groove.feetport.ui.collection.CollectionDetailActivity;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.CustomerMeetingActivity;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity;
import competent.groove.feetport.ui.collection.fragments.ChatsFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerMeetingFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerSalesFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTimelineFragment;
import competent.groove.feetport.ui.collection.fragments.LinkedCollectionFragment;
import competent.groove.feetport.ui.collection.fragments.MeetingsFragment;
import competent.groove.feetport.ui.collection.fragments.OtherFragment;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.customErrorHandling.LocationError;
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisFragment;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs;
import competent.groove.feetport.ui.dashboard.analysis.GraphsFragment;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesFragment;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.ShowLocationTrackingNewActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutIntentActivity;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpActivity;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp;
import competent.groove.feetport.ui.dynamicform.form_fragment.TodayFragment;
import competent.groove.feetport.ui.dynamicform.m_here_location_fragment.IamHereLocationFragment;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderSearchFragment;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment1;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment2;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.geoattendance.info.InfoFragmnet;
import competent.groove.feetport.ui.geoattendance.location.LocationFragment;
import competent.groove.feetport.ui.geoattendance.selfie.SelfieFragment;
import competent.groove.feetport.ui.homeBuilder.FormDataActivity;
import competent.groove.feetport.ui.homeBuilder.YoutubePlayerActivity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardDetailedFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardSummaryFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewActivity;
import competent.groove.feetport.ui.homeBuilder.fragments.DynamicHomeScreenFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.GroupContactFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.HomeBuilderFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.IcLeadFragment;
import competent.groove.feetport.ui.homeBuilder.offers.OffersActivity;
import competent.groove.feetport.ui.intro_permissions.IntroActivity;
import competent.groove.feetport.ui.intro_permissions.IntroSetUp;
import competent.groove.feetport.ui.intro_permissions.IntroTermsConditions;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.kiosk.KioskSettingsActivity;
import competent.groove.feetport.ui.kiosk.KioskTerritoryActivity;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.customer.fragments.CustomersFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.FinalizeFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.TemplatesFragment;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment;
import competent.groove.feetport.ui.manuals.fragments.LinksFragment;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment;
import competent.groove.feetport.ui.meetings.ActivityMeetings;
import competent.groove.feetport.ui.meetings.ChooseActivityForNewMeeting;
import competent.groove.feetport.ui.meetings.ChooseContactForMeetingActivity;
import competent.groove.feetport.ui.meetings.MeetingsActivitySelection;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity;
import competent.groove.feetport.ui.meetings.NewMeetingsDetailActivity;
import competent.groove.feetport.ui.meetings.PastMeetingsFragment;
import competent.groove.feetport.ui.meetings.UpcomingMeetingsFragment;
import competent.groove.feetport.ui.newCallTracking.CallLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallNotDetectLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity;
import competent.groove.feetport.ui.newMeeting.fragment.BeatPlanMeetingListFragment;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment;
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity;
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity;
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment;
import competent.groove.feetport.ui.newTask.form.ViewFormDataFragment;
import competent.groove.feetport.ui.newTask.me.MeDataFragment;
import competent.groove.feetport.ui.newTask.me.MeFragment;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedFragment;
import competent.groove.feetport.ui.newTask.search.SearchAllDataFragment;
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity;
import competent.groove.feetport.ui.newTask.summary.CreateSummaryFragment;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.newTask.summary.SummaryFragment;
import competent.groove.feetport.ui.newTask.team.TeamDataFragment;
import competent.groove.feetport.ui.newTask.team.TeamFragment;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactFilterListActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactSelectionActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.IntentFilterActivity;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment;
import competent.groove.feetport.ui.newbeatplan.connected.LastMonthFragment;
import competent.groove.feetport.ui.newbeatplan.connected.LastWeekFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisMonthFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisWeekFragment;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment;
import competent.groove.feetport.ui.newbeatplan.filters.NewFilterActivity;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment;
import competent.groove.feetport.ui.newbeatplan.routeplan.RouteDataFragment;
import competent.groove.feetport.ui.newbeatplan.routeplan.RoutePlanFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesDetailedActivity;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.UpdatesFragment;
import competent.groove.feetport.ui.productView.ProductDetailActivity;
import competent.groove.feetport.ui.productView.ProductFragment;
import competent.groove.feetport.ui.reminders.ReminderActivity;
import competent.groove.feetport.ui.reminders.ReminderListFragment;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.routeplan.today.fragments.AllPendingTask;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment;
import competent.groove.feetport.ui.routeplan.today.fragments.CompletedTodayRoute;
import competent.groove.feetport.ui.routeplan.today.fragments.PendingTodayRoute;
import competent.groove.feetport.ui.routeplan.today_configuration.TodayConfigurationActivity;
import competent.groove.feetport.ui.scheduler.SchedulerActivity;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment;
import competent.groove.feetport.ui.search.SearchActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.settings.LanguageActivity;
import competent.groove.feetport.ui.settings.SecurityActivity;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureImage;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.ui.signup.SignUp;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity;
import competent.groove.feetport.ui.tasklist.CustomerCollectionActivity;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.action_sheet.ActionMenuFragment;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment;
import competent.groove.feetport.ui.teamDirectory.FilterResultTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.filter.CreateFilterTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberProfileActivity;
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment;
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity;
import competent.groove.feetport.ui.tour.TakeTour;
import competent.groove.feetport.ui.tracking_call.CallFeedbackActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
public interface ActivitySubcomponent {
    /**
     * Until this call returns, the activity's injected fields hold Java defaults, which is null
     * for references. Any code in the class that reads them must run after the call.
     */
    void inject(TapTargetsActivity tapTargetsActivity);

    /**
     * The fragment is constructed elsewhere and only passed in, so nothing is created for it here.
     * Calling inject again on the same instance reassigns every member, and for unscoped bindings
     * fresh objects replace the earlier ones.
     */
    void inject(MeDataFragment meDataFragment);

    void inject(BeatPlanActionActivity beatPlanActionActivity);

    /**
     * The portrait and landscape signature screens are separate types, so each needs its own
     * overload. If one extended the other, the shorter overload would fill only the superclass
     * members.
     */
    void inject(SignaturePortrait signaturePortrait);

    void inject(ViewFormDataFragment viewFormDataFragment);

    void inject(CustomersFragment customersFragment);

    void inject(CameraLandscapeActivity cameraLandscapeActivity);

    void inject(CustomerInfoFragment customerInfoFragment);

    void inject(UserProfileTeamDirectoryActivity userProfileTeamDirectoryActivity);

    void inject(ManualActivity manualActivity);

    /**
     * This simple name resolves to the imported newbeatplan.routeplan.RoutePlanFragment. The
     * calender.routeplan class with the same simple name has its own overload, written with a
     * fully qualified type further down.
     */
    void inject(RoutePlanFragment routePlanFragment);

    /**
     * This overload is chosen whenever the argument's static type is BaseActivity. That includes a
     * call of inject(this) written inside BaseActivity itself, even when the running object is a
     * subclass. Dagger then fills only members declared in BaseActivity and its superclasses.
     * Passing a subclass through its own overload instead fills the subclass members, and, because
     * Dagger's members injection walks up the class hierarchy, the BaseActivity members as well.
     */
    void inject(BaseActivity baseActivity);

    void inject(NewMeetingsDetailActivity newMeetingsDetailActivity);

    void inject(QuizLearningActivity quizLearningActivity);

    void inject(PendingQuiz pendingQuiz);

    void inject(QuizWebViewActivity quizWebViewActivity);

    void inject(UserSelectionActivity userSelectionActivity);

    void inject(FinalizeFragment finalizeFragment);

    void inject(BeatActionFragment beatActionFragment);

    void inject(IntroSetUp introSetUp);

    void inject(QuizActivity quizActivity);

    void inject(ScheduledFragment scheduledFragment);

    void inject(SentQuiz sentQuiz);

    void inject(IcLeadFragment icLeadFragment);

    void inject(CreateFilterTaskActivity createFilterTaskActivity);

    void inject(ThisMonthFragment thisMonthFragment);

    void inject(QuizAnswersActivity quizAnswersActivity);

    void inject(About about);

    void inject(VoiceTextActivity voiceTextActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(TodayRouteActivity todayRouteActivity);

    void inject(BeatFragment beatFragment);

    void inject(ActivityFragment activityFragment);

    void inject(CardView2Activity cardView2Activity);

    void inject(MyTopicsFragment myTopicsFragment);

    void inject(IntroTermsConditions introTermsConditions);

    /**
     * ImageView here is the application's own ui.camera.ImageView, fixed by the import above, not
     * the platform widget class. Importing a second class with that simple name would make this
     * line ambiguous and force a fully qualified parameter type, as was done for RoutePlanFragment
     * further down.
     */
    void inject(ImageView imageView);

    void inject(FilterTeamDirectoryFragment filterTeamDirectoryFragment);

    void inject(FiltersFragment filtersFragment);

    void inject(PendingFragment pendingFragment);

    void inject(TodayFragment todayFragment);

    void inject(NotificationAction notificationAction);

    void inject(AllNewTaskDataFragment allNewTaskDataFragment);

    void inject(TeamListFragment teamListFragment);

    void inject(ReminderActivity reminderActivity);

    void inject(BestRouteActivity bestRouteActivity);

    void inject(QuizAnswersFragment quizAnswersFragment);

    void inject(GraphsFragment graphsFragment);

    void inject(CustomerReminderFragment customerReminderFragment);

    void inject(ActivityMeetings activityMeetings);

    void inject(FormDataActivity formDataActivity);

    void inject(TopicsFragment topicsFragment);

    void inject(LoginActivity loginActivity);

    void inject(ActivitiesFragment activitiesFragment);

    void inject(ShowLocationTrackingPointsActivity showLocationTrackingPointsActivity);

    void inject(CallNotDetectLogFeedbackActivity callNotDetectLogFeedbackActivity);

    void inject(ConnectedFragment connectedFragment);

    void inject(CompletedTodayRoute completedTodayRoute);

    void inject(GalleryFragment galleryFragment);

    void inject(SelectActivityTerritoryStateActivity selectActivityTerritoryStateActivity);

    void inject(ShortcutFragment shortcutFragment);

    void inject(QuizQuestionActivity quizQuestionActivity);

    void inject(MeetingsFragment meetingsFragment);

    void inject(DashBoardStaticModulesActivity dashBoardStaticModulesActivity);

    void inject(NewMeetingsActivity newMeetingsActivity);

    void inject(TaskStageListActivity taskStageListActivity);

    void inject(TaskDynamicForm taskDynamicForm);

    void inject(OtherFragment otherFragment);

    void inject(AssignMeActivity assignMeActivity);

    void inject(ResultFragment resultFragment);

    void inject(RemindersFragment remindersFragment);

    void inject(ActivityNewFragment activityNewFragment);

    void inject(ProductDetailActivity productDetailActivity);

    void inject(ProcessOCRImage processOCRImage);

    void inject(ExifInfo exifInfo);

    void inject(NewMeetingDetail2Activity newMeetingDetail2Activity);

    void inject(MessagesDetailedActivity messagesDetailedActivity);

    void inject(QuizPDFActivity quizPDFActivity);

    void inject(FinishFragment finishFragment);

    void inject(CallFeedbackActivity callFeedbackActivity);

    void inject(BeatPlanMeetingListFragment beatPlanMeetingListFragment);

    void inject(TodayConfigurationActivity todayConfigurationActivity);

    void inject(IntentFilterActivity intentFilterActivity);

    void inject(CalendarPurposeFragment calendarPurposeFragment);

    void inject(CustomerDetailActivity customerDetailActivity);

    void inject(YoutubePlayerActivity youtubePlayerActivity);

    void inject(UserListFragment userListFragment);

    void inject(InfoFragmnet infoFragmnet);

    void inject(CustomerTaskFragment customerTaskFragment);

    void inject(SearchViewActivity searchViewActivity);

    void inject(OrderFragment orderFragment);

    void inject(ProductFragment productFragment);

    void inject(DynamicFragment dynamicFragment);

    void inject(FollowUpFragment followUpFragment);

    void inject(AttendanceDetail attendanceDetail);

    void inject(FaceRecognitionPreview faceRecognitionPreview);

    void inject(AnalysisFragment analysisFragment);

    void inject(NewMeetingListFragment newMeetingListFragment);

    void inject(KioskTerritoryActivity kioskTerritoryActivity);

    void inject(LastWeekFragment lastWeekFragment);

    void inject(AllPendingTask allPendingTask);

    void inject(CreateFilterTeamDirectoryActivity createFilterTeamDirectoryActivity);

    void inject(SignatureImage signatureImage);

    void inject(OffersActivity offersActivity);

    void inject(NewFilterActivity newFilterActivity);

    void inject(SearchAllDataFragment searchAllDataFragment);

    void inject(NewClaimActivity newClaimActivity);

    void inject(SelectAssignUserActivity selectAssignUserActivity);

    void inject(CustomerCollectionActivity customerCollectionActivity);

    void inject(DashboardGraphs dashboardGraphs);

    void inject(RemindersListActivity remindersListActivity);

    void inject(UpcomingMeetingsFragment upcomingMeetingsFragment);

    void inject(CompletedFragment completedFragment);

    void inject(ChooseActivityForNewMeeting chooseActivityForNewMeeting);

    void inject(SubscriberProfileActivity subscriberProfileActivity);

    void inject(LeaderBoardFragment leaderBoardFragment);

    void inject(DynamicHomeScreenFragment dynamicHomeScreenFragment);

    void inject(LeaderBoardActivity leaderBoardActivity);

    void inject(MyCompletedFragment myCompletedFragment);

    void inject(FilterResultTeamDirectoryActivity filterResultTeamDirectoryActivity);

    void inject(KioskSettingsActivity kioskSettingsActivity);

    void inject(AllTaskFragment allTaskFragment);

    void inject(VideosFragment videosFragment);

    void inject(UpComingFragment upComingFragment);

    void inject(CustomerMeetingActivity customerMeetingActivity);

    void inject(SchedulerFragment schedulerFragment);

    void inject(GeoAttendanceActivity geoAttendanceActivity);

    void inject(CardDetailedFragment cardDetailedFragment);

    void inject(LinksFragment linksFragment);

    void inject(DisplayQrCodeData displayQrCodeData);

    void inject(BeatPlanContactSelectionActivity beatPlanContactSelectionActivity);

    void inject(OpenPDFActivity openPDFActivity);

    void inject(OverViewDetailsActivity overViewDetailsActivity);

    void inject(DocFragment docFragment);

    void inject(FormsTaskList formsTaskList);

    void inject(SignUp signUp);

    void inject(CustomerTimelineFragment customerTimelineFragment);

    void inject(BeatPlanActivity beatPlanActivity);

    void inject(ChooseContactForMeetingActivity chooseContactForMeetingActivity);

    void inject(OrderSearchFragment orderSearchFragment);

    void inject(AudioActivity audioActivity);

    void inject(UpdatesFragment updatesFragment);

    void inject(CommentsActivity commentsActivity);

    void inject(AreaMappingFragment areaMappingFragment);

    void inject(CustomerFragment customerFragment);

    void inject(MeetingsActivitySelection meetingsActivitySelection);

    void inject(CreateSummaryFragment createSummaryFragment);

    void inject(MessagesFragment messagesFragment);

    void inject(CollectionSelectionActivity collectionSelectionActivity);

    void inject(HomeBuilderFragment homeBuilderFragment);

    void inject(TakeTour takeTour);

    void inject(PastFragment pastFragment);

    void inject(DashBoardActivity dashBoardActivity);

    /**
     * NotificationIntent can also be injected through injectNotificationIntent below, so a search
     * for callers has to cover both names.
     */
    void inject(NotificationIntent notificationIntent);

    void inject(CalendarDateFragment calendarDateFragment);

    void inject(SearchActivity searchActivity);

    void inject(SignatureAcknowledgement signatureAcknowledgement);

    void inject(SettingsActivity settingsActivity);

    void inject(AttendanceDetailFragment attendanceDetailFragment);

    void inject(FollowUpActivity followUpActivity);

    void inject(ShowLocationTrackingNewActivity showLocationTrackingNewActivity);

    void inject(LastMonthFragment lastMonthFragment);

    void inject(RankingFragment rankingFragment);

    void inject(ActionMenuFragment actionMenuFragment);

    void inject(SearchTaskActivity searchTaskActivity);

    /**
     * This type is fully qualified because the simple name RoutePlanFragment is already taken by
     * the newbeatplan.routeplan import. The two are different classes, so each needs its own
     * overload. Removing either one makes its callers fail to compile, or widen to a supertype
     * overload if one applies.
     */
    void inject(competent.groove.feetport.ui.calender.routeplan.RoutePlanFragment routePlanFragment);

    /**
     * Parameter names mean nothing to Dagger; only the parameter type decides which members are
     * injected. This entry differs from its neighbours in naming alone.
     */
    void inject(MeFragment fragment);

    void inject(OnGoingQuizNextQuestion onGoingQuizNextQuestion);

    void inject(VideoPlayerActivity videoPlayerActivity);

    void inject(ThisWeekFragment thisWeekFragment);

    void inject(TemplatesFragment templatesFragment);

    void inject(PastMeetingsFragment pastMeetingsFragment);

    void inject(NewTabFragment newTabFragment);

    void inject(AllFragment allFragment);

    void inject(SummaryFragment summaryFragment);

    void inject(DispatchFragment dispatchFragment);

    void inject(SchedulerActivity schedulerActivity);

    void inject(OverviewFragment overviewFragment);

    void inject(PendingTodayRoute pendingTodayRoute);

    void inject(UserProfileActivity userProfileActivity);

    void inject(CollectionDetailActivity collectionDetailActivity);

    void inject(ClaimFormActivity claimFormActivity);

    void inject(ClaimManagementActivity claimManagementActivity);

    void inject(CustomerSalesFragment customerSalesFragment);

    void inject(CallTrackingPopupActivity callTrackingPopupActivity);

    void inject(RevisitFragment2 revisitFragment2);

    void inject(LocationError locationError);

    void inject(InternetError internetError);

    void inject(SignatureLandscape signatureLandscape);

    void inject(SelfieFragment selfieFragment);

    void inject(QuizSubmissionActivity quizSubmissionActivity);

    void inject(NewLearningActivity newLearningActivity);

    void inject(CardSummaryFragment cardSummaryFragment);

    void inject(ReminderListFragment reminderListFragment);

    void inject(AllNewTaskFragment allNewTaskFragment);

    void inject(ChatsFragment chatsFragment);

    void inject(DisplayOCRTextData displayOCRTextData);

    void inject(PageBreakFragment pageBreakFragment);

    void inject(GroupContactFragment groupContactFragment);

    void inject(CardViewActivity cardViewActivity);

    void inject(PendingClaims pendingClaims);

    void inject(TerminateFragment terminateFragment);

    void inject(CalendarActivity calendarActivity);

    void inject(CollectionSearch collectionSearch);

    void inject(CallLogFeedbackActivity callLogFeedbackActivity);

    void inject(TeamFragment teamFragment);

    void inject(CreateMeetingActivity createMeetingActivity);

    void inject(IntroActivity introActivity);

    void inject(DashboardNewActivity dashboardNewActivity);

    void inject(RevisitFragment1 revisitFragment1);

    /**
     * SplashActivity can also be injected through the named method injectSplashActivity below.
     * Calling both on one instance just assigns the same members twice.
     */
    void inject(SplashActivity splashActivity);

    void inject(LinkedCollectionFragment linkedCollectionFragment);

    void inject(FilterNewTaskFragment filterNewTaskFragment);

    void inject(FormsFragment formsFragment);

    void inject(PageFormActivity pageFormActivity);

    void inject(TeamDataFragment teamDataFragment);

    void inject(IamHereLocationFragment iamHereLocationFragment);

    void inject(LanguageActivity languageActivity);

    void inject(OrderDetailViewActivity orderDetailViewActivity);

    void inject(ShareCustomer shareCustomer);

    void inject(BeatPlanContacts beatPlanContacts);

    void inject(TeamDirectoryActivity teamDirectoryActivity);

    void inject(RouteDataFragment routeDataFragment);

    void inject(FragmentPreviousFollowUp fragmentPreviousFollowUp);

    void inject(LocationFragment locationFragment);

    void inject(CameraPortraitActivity cameraPortraitActivity);

    void inject(SentClaims sentClaims);

    void inject(ShortcutIntentActivity shortcutIntentActivity);

    void inject(MyCompletedActivity myCompletedActivity);

    void inject(KioskActivity kioskActivity);

    void inject(DeviceDriversActivity deviceDriversActivity);

    void inject(LevelsActivity levelsActivity);

    void inject(BeatPlanContactFilterListActivity beatPlanContactFilterListActivity);

    void inject(SecurityActivity securityActivity);

    void inject(CustomerMeetingFragment customerMeetingFragment);

    void inject(SubscriberFragment subscriberFragment);

    void inject(NewCreateTaskActivity newCreateTaskActivity);

    /*
     * Named forms that some screens call instead of inject(..). Each one fills the same members as
     * the inject overload for its type.
     */
    void injectSplashActivity(SplashActivity splashActivity);

    /**
     * Dagger accepts more than one members-injection method for the same type, so this method and
     * the NotificationAction overload above coexist without conflict.
     */
    void injectNotificationAction(NotificationAction notificationAction);

    /**
     * Because this method is named rather than overloaded, it is bound by name and not chosen from
     * the argument's static type. An argument typed as a supertype of NotificationIntent fails to
     * compile here instead of quietly selecting another overload.
     */
    void injectNotificationIntent(NotificationIntent notificationIntent);

    /**
     * Takes the PastFragment from calender.fragments. PastMeetingsFragment in the meetings package
     * is a different type with its own overload, so the two cannot be swapped.
     */
    void injectPastFragment(PastFragment pastFragment);

    /**
     * Takes UpComingFragment from calender.fragments. UpcomingMeetingsFragment is a separate type
     * and is injected only through its own overload.
     */
    void injectUpComingFragment(UpComingFragment upComingFragment);

    /**
     * Covers FollowUpFragment alone. FollowUpActivity and FragmentPreviousFollowUp, from the same
     * followup package, each rely on their own entries.
     */
    void injectFollowUpFragment(FollowUpFragment followUpFragment);

    /**
     * The name drops the Fragment prefix of FragmentPreviousFollowUp, so a search for a method
     * named after the type will not find it. It takes the same type as the overload declared
     * earlier.
     */
    void injectPreviousFollowUp(FragmentPreviousFollowUp fragmentPreviousFollowUp);

    /**
     * BeatCollectionSearch calls inject(this); without its own overload the call would widen to
     * inject(BaseActivity) and leave its presenter unset.
     */
    void inject(BeatCollectionSearch beatCollectionSearch);
}
