package competent.groove.feetport.injection.component;

import android.app.Activity;
import android.content.Context;

import competent.groove.feetport.SplashActivity;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.fcm.NotificationIntent;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.Quiz.OnGoingQuizNextQuestion;
import competent.groove.feetport.ui.Quiz.QuizActivity;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity;
import competent.groove.feetport.ui.Quiz.QuizLearningActivity;
import competent.groove.feetport.ui.Quiz.QuizPDFActivity;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser;
import competent.groove.feetport.ui.Quiz.controller.QuizAnswersPresneter;
import competent.groove.feetport.ui.Quiz.controller.QuizLearningPresenter;
import competent.groove.feetport.ui.Quiz.controller.QuizPresenter;
import competent.groove.feetport.ui.Quiz.controller.QuizQuestionPresenter;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz;
import competent.groove.feetport.ui.Quiz.leaderboards.LeaderBoardActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.OverViewDetailsActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.OverviewFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.RankingFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.ResultFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.OverviewPresenter;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.RankingPresenter;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.MyTopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.TopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.MyTopicsPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenter;
import competent.groove.feetport.ui.audio.AudioActivity;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.base.BaseSlideActivity;
import competent.groove.feetport.ui.base.BaseSlideFragment;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity;
import competent.groove.feetport.ui.beatPlan.fragments.BeatActionFragment;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.ui.beatPlan.presenter.BeatPresenter;
import competent.groove.feetport.ui.calender.routeplan.RoutePlanPresenter;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.claimManagment.PendingClaims;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimManagementPresenter;
import competent.groove.feetport.ui.claimManagment.presenter.PendingClaimPresenter;
import competent.groove.feetport.ui.claimManagment.presenter.SentClaimPresenter;
import competent.groove.feetport.ui.collection.CollectionDetailActivity;
import competent.groove.feetport.ui.collection.CustomerMeetingActivity;
import competent.groove.feetport.ui.collection.fragments.MeetingsFragment;
import competent.groove.feetport.ui.collection.presenter.CollectionDetailPresenter;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenter;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.dashboard.DashboardPresenter;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity;
import competent.groove.feetport.ui.dynamicform.order.OrderFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderSearchFragment;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment1;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment2;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenter;
import competent.groove.feetport.ui.geoattendance.info.InfoFragmnet;
import competent.groove.feetport.ui.geoattendance.info.InfoPresenter;
import competent.groove.feetport.ui.geoattendance.location.LocationFragment;
import competent.groove.feetport.ui.geoattendance.location.LocationPresenter;
import competent.groove.feetport.ui.geoattendance.selfie.SelfieFragment;
import competent.groove.feetport.ui.geoattendance.selfie.SelfiePresenter;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter;
import competent.groove.feetport.ui.homeBuilder.YoutubePlayerActivity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewActivity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewPresenter;
import competent.groove.feetport.ui.homeBuilder.fragments.DynamicHomeScreenFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.GroupContactFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.HomeBuilderFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.IcLeadFragment;
import competent.groove.feetport.ui.homeBuilder.offers.OfferPresenter;
import competent.groove.feetport.ui.homeBuilder.offers.OffersActivity;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.meetings.ActivityMeetings;
import competent.groove.feetport.ui.meetings.MeetingsActivitySelection;
import competent.groove.feetport.ui.meetings.PastMeetingsFragment;
import competent.groove.feetport.ui.meetings.UpcomingMeetingsFragment;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController;
import competent.groove.feetport.ui.meetings.controller.MeetingsController;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetings;
import competent.groove.feetport.ui.newMeeting.fragment.BeatPlanMeetingListFragment;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserMvpPresenter;
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment;
import competent.groove.feetport.ui.newTask.form.ViewFormDataFragment;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedFragment;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterCreateMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenter;
import competent.groove.feetport.ui.newTask.search.SearchAllDataFragment;
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity;
import competent.groove.feetport.ui.newTask.summary.CreateSummaryFragment;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.newTask.summary.SummaryFragment;
import competent.groove.feetport.ui.newbeatplan.IntentFilterActivity;
import competent.groove.feetport.ui.newbeatplan.presenter.IntentFilterPresenter;
import competent.groove.feetport.ui.productView.ProductDetailActivity;
import competent.groove.feetport.ui.productView.ProductFragment;
import competent.groove.feetport.ui.productView.presenter.ProductPresenter;
import competent.groove.feetport.ui.reminders.ReminderActivity;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter;
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.routeplan.today.fragments.CompletedTodayRoute;
import competent.groove.feetport.ui.routeplan.today.fragments.PendingTodayRoute;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today.presenter.TodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today_configuration.TodayConfigurationActivity;
import competent.groove.feetport.ui.routeplan.today_configuration.presenter.TodayConfigurationPresenter;
import competent.groove.feetport.ui.settings.SecurityActivity;
import competent.groove.feetport.ui.settings.presenter.SecurityPresenter;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity;
import competent.groove.feetport.ui.tapTargets.presenter.TapTargetsPresenter;
import competent.groove.feetport.ui.teamDirectory.FilterResultTeamDirectoryActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userlogin.LoginPresenter;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Root component implementation. Every field is non-final and starts as null, so a Provider or
 * MembersInjector that reads another field must be assigned after that field. Otherwise it
 * captures null and fails only at the first get() or injectMembers() call. The class is final, so
 * other code can use it only through AppComponent.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * App-wide Context binding. The subcomponent keeps its own contextProvider and an Activity
   * provider, so check which field a binding reads before assuming it gets the application-level
   * Context.
   */
  private Provider<Context> context;

  private Provider<PrefsDataManager> prefsDataManager;

  /**
   * A MembersInjector fills the injected fields and methods of an instance that already exists.
   * The matching Provider below hands out instances through get(). Keep both fields pointing at
   * the same DashboardPresenter binding, or objects made one way will be wired differently from
   * objects filled the other way.
   */
  private MembersInjector<DashboardPresenter> dashboardPresenterInjector;

  /**
   * Whether each get() returns a shared DashboardPresenter or a fresh one is decided by the
   * Provider assigned here, not by this field's type.
   */
  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private Provider<ApiService2> networkHelper;

  private Provider<TaskData> taskDataProvider;

  private Provider<PiwikTracker> piwikTracker;

  /**
   * Same injector and Provider pairing as the DashboardPresenter fields above. The same rule
   * applies: both must describe one DashBoardNewPresenter binding.
   */
  private MembersInjector<DashBoardNewPresenter> dashBoardNewPresenterInjector;

  private Provider<DashBoardNewPresenter> dashBoardNewPresenterProvider;

  private Provider<AuditLogs> auditLogsProvider;

  private Provider<ModifyThemeColour> modifyThemeColour;

  private Provider<CustomTapTarget> customTapTarget;

  private Provider<FormData> formData;

  private Provider<LocationUtils> locationUtils;

  private Provider<AwsRequestApi> awsRequestApiProvider;

  private Provider<RolesPermissions> rolesPermissions;

  private Provider<MinioFileUploading> minioFileUploading;

  private Provider<AzureRequestApi> azureRequestApiProvider;

  private Provider<UploadProfilePic> uploadProfilePic;

  /**
   * Non-static inner class, so every instance holds a reference to its enclosing AppComponentImpl.
   * It can read the app-level providers above, and it keeps that component reachable for as long
   * as it lives. One AppComponentImpl can back many instances of this class.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    /**
     * This is the ImageView from the ui.camera package, not the Android widget. Importing
     * android.widget.ImageView in this file would clash with it.
     */
    private MembersInjector<ImageView> imageViewInjector;

    private MembersInjector<ProductPresenter> productPresenterInjector;

    private MembersInjector<DashboardGraphsPresenter> dashboardGraphsPresenterInjector;

    /**
     * Provider only, with no MembersInjector field for TopicsPresenter in this class. Its injected
     * members can be filled only on instances obtained through this Provider, not on one created
     * elsewhere.
     */
    private Provider<TopicsPresenter> topicsPresenter;

    private MembersInjector<RoutePlanPresenter> routePlanPresenterInjector;

    private MembersInjector<TaskFilterCreateMvpPresenter> taskFilterCreatePresenterInjector;

    /**
     * Activities and fragments are created by the Android framework through their no-arg
     * constructors, so they cannot receive dependencies through a constructor. Each such type gets
     * a MembersInjector here, to be applied to the instance after the framework creates it.
     */
    private MembersInjector<FilterResultTeamDirectoryActivity> filterResultActivityInjector;

    private MembersInjector<CustomAlerts> customAlertsInjector;

    private MembersInjector<InfoPresenter> infoPresenterInjector;

    private Provider<AudioPresenter> audioPresenter;

    private MembersInjector<ExifInfo> exifInfoInjector;

    private Provider<ProductPresenter> productPresenter;

    private Provider<DashboardGraphsPresenter> dashboardGraphsPresenter;

    private MembersInjector<TopicsFragment> topicsFragmentInjector;

    private Provider<RoutePlanPresenter> routePlanPresenter;

    private Provider<TaskFilterCreateMvpPresenter> taskFilterCreatePresenter;

    private MembersInjector<BeatPlanMeetingListFragment> beatPlanMeetingListFragmentInjector;

    private Provider<CustomAlerts> customAlerts;

    private Provider<InfoPresenter> infoPresenter;

    private MembersInjector<AudioActivity> audioActivityInjector;

    private MembersInjector<BestRoutePresenter> bestRoutePresenterInjector;

    private MembersInjector<ProductFragment> productFragmentInjector;

    private MembersInjector<DashboardGraphs> dashboardGraphsInjector;

    private Provider<MyTopicsPresenter> myTopicsPresenter;

    /**
     * Written with its full package name, which ties this injector to the RoutePlanFragment in
     * calender.routeplan. Changing the package in one place but not the other breaks the match
     * with the class that gets injected.
     */
    private MembersInjector<competent.groove.feetport.ui.calender.routeplan.RoutePlanFragment> calendarRoutePlanFragmentInjector;

    private MembersInjector<CreateFilterTaskActivity> createFilterTaskActivityInjector;

    /**
     * NetworkError has both an injector and a Provider further down. Objects built with new must
     * go through the injector, or their injected fields stay null.
     */
    private MembersInjector<NetworkError> networkErrorInjector;

    private MembersInjector<InfoFragmnet> infoFragmentInjector;

    private Provider<TapTargetsPresenter> tapTargetsPresenter;

    private Provider<BestRoutePresenter> bestRoutePresenter;

    private MembersInjector<ProductDetailActivity> productDetailActivityInjector;

    private MembersInjector<ReminderActivity> reminderActivityInjector;

    private MembersInjector<MyTopicsFragment> myTopicsFragmentInjector;

    private MembersInjector<ActivitySelectionController> activitySelectionControllerInjector;

    private MembersInjector<SearchTaskActivity> searchTaskActivityInjector;

    private Provider<NetworkError> networkError;

    private MembersInjector<SelfiePresenter> selfiePresenterInjector;

    private MembersInjector<TapTargetsActivity> tapTargetsActivityInjector;

    private MembersInjector<BestRouteActivity> bestRouteActivityInjector;

    private Provider<QuizPresenter> quizPresenter;

    private MembersInjector<RemindersListPresenter> remindersListPresenterInjector;

    private MembersInjector<LevelsPresenter> levelsPresenterInjector;

    private Provider<ActivitySelectionController> activitySelectionController;

    private MembersInjector<TaskTimelineMvpPresenter> taskTimelinePresenterInjector;

    /**
     * A MembersInjector for a base type injects only the members declared on that type and its
     * supertypes. A subclass's own injected fields are not set when an instance is passed through
     * this injector. Subclasses therefore also need their own injector, as many activities below
     * have.
     */
    private MembersInjector<BaseActivity> baseActivityInjector;

    private Provider<SelfiePresenter> selfiePresenter;

    private MembersInjector<CommentsPresenter> commentsPresenterInjector;

    private MembersInjector<TodayRoutePresenter> todayRoutePresenterInjector;

    private MembersInjector<QuizActivity> quizActivityInjector;

    private Provider<RemindersListPresenter> remindersListPresenter;

    private Provider<LevelsPresenter> levelsPresenter;

    private MembersInjector<MeetingsActivitySelection> meetingsActivitySelectionInjector;

    private Provider<TaskTimelineMvpPresenter> taskTimelinePresenter;

    private MembersInjector<BaseSlideActivity> baseSlideActivityInjector;

    private MembersInjector<SelfieFragment> selfieFragmentInjector;

    private Provider<CommentsPresenter> commentsPresenter;

    private Provider<TodayRoutePresenter> todayRoutePresenter;

    private Provider<QuizQuestionPresenter> quizQuestionPresenter;

    private MembersInjector<RemindersListActivity> remindersListActivityInjector;

    private MembersInjector<LevelsActivity> levelsActivityInjector;

    private MembersInjector<HomeBuilderFragment> homeBuilderFragmentInjector;

    private MembersInjector<SummaryFragment> summaryFragmentInjector;

    /**
     * Same rule as for BaseActivity. Passing a fragment subclass through the BaseFragment injector
     * leaves the subclass's own injected members unset.
     */
    private MembersInjector<BaseFragment> baseFragmentInjector;

    private MembersInjector<LocationPresenter> locationPresenterInjector;

    private MembersInjector<CommentsActivity> commentsActivityInjector;

    private MembersInjector<TodayRouteActivity> todayRouteActivityInjector;

    private MembersInjector<QuizQuestionActivity> quizQuestionActivityInjector;

    private MembersInjector<VoiceTextActivity> voiceTextActivityInjector;

    private MembersInjector<LeaderBoardActivity> leaderBoardActivityInjector;

    private MembersInjector<HomeBuilderPresenter> homeBuilderPresenterInjector;

    private MembersInjector<ViewFormDataFragment> viewFormDataFragmentInjector;

    private MembersInjector<BaseSlideFragment> baseSlideFragmentInjector;

    private Provider<LocationPresenter> locationPresenter;

    private MembersInjector<BeatPresenter> beatPresenterInjector;

    private MembersInjector<PendingTodayRoutePresenter> pendingTodayRoutePresenterInjector;

    private MembersInjector<PendingQuizPresentser> pendingQuizPresenterInjector;

    /**
     * Only a MembersInjector exists in this class for NotificationIntent, and no Provider.
     * Instances are created somewhere else and only have their injected members filled through
     * this field.
     */
    private MembersInjector<NotificationIntent> notificationIntentInjector;

    private MembersInjector<ResultPresenter> resultPresenterInjector;

    private Provider<HomeBuilderPresenter> homeBuilderPresenter;

    private MembersInjector<ActivityNewFragment> activityNewFragmentInjector;

    private MembersInjector<RemindersFragment> remindersFragmentInjector;

    private MembersInjector<LocationFragment> locationFragmentInjector;

    private Provider<BeatPresenter> beatPresenter;

    private Provider<PendingTodayRoutePresenter> pendingTodayRoutePresenter;

    private Provider<PendingQuizPresentser> pendingQuizPresenter;

    private MembersInjector<OpenPDFActivity> openPDFActivityInjector;

    private Provider<ResultPresenter> resultPresenter;

    private MembersInjector<GroupContactFragment> groupContactFragmentInjector;

    private MembersInjector<NewCreateTaskActivity> newCreateTaskActivityInjector;

    private MembersInjector<LoginPresenter> loginPresenterInjector;

    private MembersInjector<OrderPresenter> orderPresenterInjector;

    private MembersInjector<BeatPlanActivity> beatPlanActivityInjector;

    private MembersInjector<PendingTodayRoute> pendingTodayRouteInjector;

    private MembersInjector<SentQuizPresenter> sentQuizPresenterInjector;

    private MembersInjector<MeetingsPresenter> meetingsPresenterInjector;

    private MembersInjector<ResultFragment> resultFragmentInjector;

    private MembersInjector<IcLeadFragment> icLeadFragmentInjector;

    private MembersInjector<CreateSummaryFragment> createSummaryFragmentInjector;

    /**
     * Separate from the outer component's context field. The two may hold different Context
     * providers, so a binding here that needs a Context can get a different object depending on
     * which field it uses.
     */
    private Provider<Context> contextProvider;

    private Provider<OrderPresenter> orderPresenter;

    private MembersInjector<BeatFragmentPresenter> beatFragmentPresenterInjector;

    private MembersInjector<CompletedTodayRoute> completedTodayRouteInjector;

    private Provider<SentQuizPresenter> sentQuizPresenter;

    private Provider<MeetingsPresenter> meetingsPresenter;

    private MembersInjector<RankingPresenter> rankingPresenterInjector;

    private MembersInjector<YoutubePlayerActivity> youtubePlayerActivityInjector;

    private MembersInjector<SelectAssignUserMvpPresenter> selectAssignUserPresenterInjector;

    private Provider<LoginPresenter> loginPresenter;

    private MembersInjector<OrderFragment> orderFragmentMembersInjector;

    private Provider<BeatFragmentPresenter> beatFragmentPresenter;

    private Provider<TodayConfigurationPresenter> todayConfigurationPresenter;

    private MembersInjector<PendingQuiz> pendingQuizMembersInjector;

    private MembersInjector<MeetingsFragment> meetingsFragmentInjector;

    private Provider<RankingPresenter> rankingPresenter;

    private MembersInjector<CardViewPresenter> cardViewPresenterInjector;

    private Provider<SelectAssignUserMvpPresenter> selectAssignUserPresenter;

    /**
     * SplashActivity is framework-created like the other activities, so it is handled through
     * member injection rather than a Provider.
     */
    private MembersInjector<SplashActivity> splashActivityInjector;

    private MembersInjector<OrderSearchFragment> orderSearchFragmentInjector;

    private MembersInjector<BeatFragment> beatFragmentMembersInjector;

    private MembersInjector<TodayConfigurationActivity> todayConfigurationActivityInjector;

    private MembersInjector<SentQuiz> sentQuizMembersInjector;

    /**
     * Provider only, with no matching MembersInjector in this class. A MeetingsController is
     * obtained whole from get() rather than filled in after creation.
     */
    private Provider<MeetingsController> meetingsController;

    private MembersInjector<RankingFragment> rankingFragmentInjector;

    private Provider<CardViewPresenter> cardViewPresenter;

    private MembersInjector<SelectAssignUserActivity> selectAssignUserActivityInjector;

    private MembersInjector<LoginActivity> loginActivityInjector;

    private MembersInjector<RevisitPresenter> revisitPresenterInjector;

    private MembersInjector<BeatActionPresenter> beatActionPresenterInjector;

    private Provider<ClaimManagementPresenter> claimManagementPresenter;

    private Provider<QuizAnswersPresneter> quizAnswersPresenter;

    private MembersInjector<ActivityMeetings> activityMeetingsInjector;

    private MembersInjector<VideoPlayerActivity> videoPlayerActivityInjector;

    private MembersInjector<CardViewActivity> cardViewActivityInjector;

    private MembersInjector<SearchAllDataFragment> searchAllDataFragmentInjector;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private Provider<RevisitPresenter> revisitPresenter;

    /**
     * The only Activity binding in this file. It lives in the subcomponent, not in
     * AppComponentImpl, so anything that needs an Activity rather than a Context must be served
     * through this class. Whatever this Provider holds stays reachable as long as the subcomponent
     * instance does.
     */
    private Provider<Activity> activity;

    private MembersInjector<ClaimManagementActivity> claimManagementActivityInjector;

    private MembersInjector<QuizAnswersActivity> quizAnswersActivityMembersInjector;

    private MembersInjector<UpcomingMeetings> upcomingMeetingsInjector;

    private MembersInjector<OverViewDetailsActivity> overViewDetailsActivityInjector;

    private MembersInjector<OfferPresenter> offerPresenterInjector;

    private MembersInjector<MyCompletedFragment> myCompletedFragmentInjector;

    private MembersInjector<ModulesConfigPresenter> modulesConfigPresenterInjector;

    private MembersInjector<RevisitFragment1> revisitFragment1Injector;

    private Provider<BeatActionPresenter> beatActionPresenter;

    private Provider<PendingClaimPresenter> pendingClaimPresenter;

    private Provider<QuizLearningPresenter> quizLearningPresenter;

    private Provider<UpcomingMeetings> upcomingMeetings;

    private MembersInjector<OverviewPresenter> overviewPresenterInjector;

    private Provider<OfferPresenter> offerPresenter;

    private MembersInjector<IntentFilterPresenter> intentFilterPresenterInjector;

    private Provider<ModulesConfigPresenter> modulesConfigPresenter;

    private MembersInjector<RevisitFragment2> revisitFragment2Injector;

    private MembersInjector<BeatActionFragment> beatActionFragmentInjector;

    private MembersInjector<PendingClaims> pendingClaimsInjector;

    private MembersInjector<QuizLearningActivity> quizLearningActivityInjector;

    private MembersInjector<UpcomingMeetingsFragment> upcomingMeetingsFragmentInjector;

    private Provider<OverviewPresenter> overviewPresenter;

    private MembersInjector<OffersActivity> offersActivityInjector;

    private Provider<IntentFilterPresenter> intentFilterPresenter;

    private MembersInjector<DashBoardActivity> dashBoardActivityInjector;

    private Provider<SecurityPresenter> securityPresenter;

    private Provider<CollectionDetailPresenter> collectionDetailPresenter;

    private MembersInjector<SentClaimPresenter> sentClaimPresenterInjector;

    private MembersInjector<QuizPDFActivity> quizPDFActivityInjector;

    private MembersInjector<PastMeetingsFragment> pastMeetingsFragmentInjector;

    private MembersInjector<OverviewFragment> overviewFragmentInjector;

    private MembersInjector<DynamicHomeScreenFragment> dynamicHomeScreenFragmentInjector;

    private MembersInjector<IntentFilterActivity> intentFilterActivityInjector;

    private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;

    private MembersInjector<SecurityActivity> securityActivityInjector;

    private MembersInjector<CollectionDetailActivity> collectionDetailActivityInjector;

    /**
     * The SentClaimPresenter Provider, paired with sentClaimPresenterInjector above. Both must
     * describe the same binding, as with the other injector and Provider pairs.
     */
    private Provider<SentClaimPresenter> sentClaimPresenter2;

    private MembersInjector<OnGoingQuizNextQuestion> onGoingQuizNextQuestionInjector;

    private MembersInjector<CustomerMeetingActivity> customerMeetingActivityInjector;
  }
}
