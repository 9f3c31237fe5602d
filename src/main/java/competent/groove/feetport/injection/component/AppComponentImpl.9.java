package competent.groove.feetport.injection.component;

import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.fcm.NotificationAction;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter;
import competent.groove.feetport.ui.Quiz.QuizActivity;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity;
import competent.groove.feetport.ui.Quiz.QuizLearningActivity;
import competent.groove.feetport.ui.Quiz.QuizPDFActivity;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity;
import competent.groove.feetport.ui.Quiz.QuizWebViewActivity;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.QuizAnswersFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.ResultFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.MyTopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.TopicsFragment;
import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.BeatPlanActionActivity;
import competent.groove.feetport.ui.beatPlan.fragments.BeatActionFragment;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.fragments.CalendarDateFragment;
import competent.groove.feetport.ui.calender.fragments.PastFragment;
import competent.groove.feetport.ui.calender.fragments.UpComingFragment;
import competent.groove.feetport.ui.calender.presenter.CalendarDatePresenter;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter;
import competent.groove.feetport.ui.calender.presenter.PastPresenter;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment;
import competent.groove.feetport.ui.collection.fragments.MeetingsFragment;
import competent.groove.feetport.ui.collection.fragments.OtherFragment;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dashboard.DashboardPresenter;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisFragment;
import competent.groove.feetport.ui.dashboard.analysis.GraphsFragment;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesFragment;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpActivity;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter;
import competent.groove.feetport.ui.dynamicform.form_fragment.TodayFragment;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.FormDataActivity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity;
import competent.groove.feetport.ui.homeBuilder.fragments.IcLeadFragment;
import competent.groove.feetport.ui.intro_permissions.IntroSetUp;
import competent.groove.feetport.ui.intro_permissions.IntroTermsConditions;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenter;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.manuals.customer.fragments.CustomersFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.FinalizeFragment;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment;
import competent.groove.feetport.ui.meetings.ActivityMeetings;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity;
import competent.groove.feetport.ui.meetings.NewMeetingsDetailActivity;
import competent.groove.feetport.ui.newCallTracking.CallNotDetectLogFeedbackActivity;
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment;
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment;
import competent.groove.feetport.ui.newTask.form.ViewFormDataFragment;
import competent.groove.feetport.ui.newTask.me.MeDataFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisMonthFragment;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment;
import competent.groove.feetport.ui.newbeatplan.routeplan.RoutePlanFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesDetailedActivity;
import competent.groove.feetport.ui.productView.ProductDetailActivity;
import competent.groove.feetport.ui.reminders.ReminderActivity;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.routeplan.today.fragments.CompletedTodayRoute;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment;
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment;
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity;
import competent.groove.feetport.ui.tracking_call.CallFeedbackActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.ui.userprofile.UserProfilePresenter;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppComponentImpl implements ActivityComponent {
  /**
   * Every field here is non-final and starts out null. Each one has to be assigned before anything
   * calls through it, or that call throws NullPointerException.
   */
  private Provider<KioskPresenter> kioskPresenterProvider;

  private Provider<CollectionSearchPresenter> collectionSearchPresenterProvider;

  /**
   * The field name does not match its type: it hands out ApiService instances. Go by the type, not
   * the name, when wiring it.
   */
  private Provider<ApiService> apiResponseHandlerProvider;

  private MembersInjector<CollectionSearchPresenter> collectionSearchPresenterInjector;

  private Provider<MeetingListPresenter> meetingListPresenterProvider;

  /**
   * Same Provider/MembersInjector pairing as for CollectionSearchPresenter, here for
   * MeetingListPresenter.
   */
  private MembersInjector<MeetingListPresenter> meetingListPresenterInjector;

  private Provider<StickyNotification> stickyNotificationProvider;
  private Provider<AuditLogs> auditLogsProvider;

  private Provider<TaskData> taskDataProvider;

  private Provider<DashboardPresenter> dashboardPresenterProvider;
  private Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider;

  /**
   * This is a non-static inner class, so each instance holds a reference to its enclosing
   * AppComponentImpl. Through that reference it can reach the component-level providers declared
   * above. It cannot be created without an outer instance.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {

    /**
     * The fields below are the per-screen bindings. Like the outer fields, they must be assigned
     * before the matching inject method is called, or that call throws NullPointerException.
     */
    private Provider<TerminatePresenter> terminatePresenterProvider;

    private MembersInjector<TerminateFragment> terminateFragmentInjector;

    private MembersInjector<About> aboutInjector;

    /**
     * This field is a Provider even though its name has no "Provider" suffix. It builds
     * ProcessOCRPresenter instances, while processOCRImageInjector below fills ProcessOCRImage.
     */
    private Provider<ProcessOCRPresenter> processOCRPresenter;

    private MembersInjector<ProcessOCRImage> processOCRImageInjector;

    private Provider<FinishPresenter> finishPresenterProvider;

    /**
     * FinishPresenter has both a Provider and a MembersInjector. The Provider creates new
     * instances, and the injector completes one created elsewhere.
     */
    private MembersInjector<FinishPresenter> finishPresenterInjector;

    /**
     * OCRSuggestionsDialog can be obtained either through the Provider or by injecting an existing
     * dialog through the injector below.
     */
    private Provider<OCRSuggestionsDialog> oCRSuggestionsDialogProvider;

    private MembersInjector<OCRSuggestionsDialog> oCRSuggestionsDialogInjector;

    private Provider<DisplayOCRDataPresenter> displayOCRDataPresenter;

    /**
     * Same pairing for DisplayOCRDataPresenter. It is a separate type from DisplayOCRTextData,
     * which has its own injector further down.
     */
    private MembersInjector<DisplayOCRDataPresenter> displayOCRDataPresenterInjector;

    private MembersInjector<NewMeetingsDetailActivity> newMeetingsDetailActivityInjector;

    private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;

    private MembersInjector<FollowUpFragment> followUpFragmentInjector;

    private MembersInjector<CreateFilterTaskActivity> createFilterTaskActivityInjector;

    private MembersInjector<CardView2Activity> cardView2ActivityInjector;

    private MembersInjector<CalendarPurposePresenter> calendarPurposePresenterInjector;

    /**
     * The CalendarPurposePresenter injector is declared above its Provider. Declaration order has
     * no effect on when either field is assigned.
     */
    private Provider<CalendarPurposePresenter> calendarPurposePresenterProvider;

    private MembersInjector<PendingQuiz> pendingQuizMembersInjector;

    private MembersInjector<TapTargetsActivity> tapTargetsActivityInjector;

    private MembersInjector<TodayFragment> todayFragmentInjector;

    private MembersInjector<ActivityFragment> activityFragmentInjector;

    private Provider<UserProfilePresenter> userProfilePresenterProvider;

    private MembersInjector<UserProfileActivity> userProfileActivityInjector;

    private MembersInjector<QuizLearningActivity> quizLearningActivityInjector;

    private MembersInjector<FragmentPreviousFollowUp> fragmentPreviousFollowUpInjector;

    private MembersInjector<CompletedFragment> completedFragmentInjector;

    private Provider<CalendarPresenter> calendarPresenterProvider;

    private MembersInjector<CalendarActivity> calendarActivityInjector;

    private MembersInjector<CustomerDetailActivity> customerDetailActivityInjector;

    private MembersInjector<CalendarDateFragment> calendarDateFragmentInjector;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private MembersInjector<IntroTermsConditions> introTermsConditionsInjector;

    private MembersInjector<ScheduledFragment> scheduledFragmentInjector;

    private MembersInjector<DisplayOCRTextData> displayOCRTextDataInjector;

    private MembersInjector<QuizActivity> quizActivityInjector;

    private MembersInjector<ImageView> imageViewInjector;

    private MembersInjector<IntroSetUp> introSetUpInjector;

    /**
     * This injector targets UserProfileTeamDirectoryActivity, not UserProfileActivity.
     * MembersInjector is typed, so the two user-profile injectors cannot stand in for each other.
     */
    private MembersInjector<UserProfileTeamDirectoryActivity> userProfileActivityInjector2;

    private MembersInjector<TaskMvpPresenter> taskMvpPresenterInjector;

    private Provider<TaskMvpPresenter> taskMvpPresenterProvider;

    private MembersInjector<UpComingFragment> upComingFragmentInjector;

    private MembersInjector<PastFragment> pastFragmentInjector;

    /**
     * PastPresenter has both a Provider and a MembersInjector, the same pairing as the other
     * presenters.
     */
    private Provider<PastPresenter> pastPresenterProvider;

    private MembersInjector<PastPresenter> pastPresenterInjector;

    private Provider<FollowUpPresenter> followUpPresenterProvider;

    private MembersInjector<FollowUpPresenter> followUpPresenterInjector;

    private MembersInjector<TodayRouteActivity> todayRouteActivityInjector;

    private MembersInjector<AnalysisFragment> analysisFragmentInjector;

    private MembersInjector<UserSelectionActivity> userSelectionActivityInjector;

    private MembersInjector<ClaimFormActivity> claimFormActivityInjector;

    private Provider<CalendarDatePresenter> calendarDatePresenterProvider;

    private MembersInjector<SignaturePortrait> signaturePortraitInjector;

    private MembersInjector<SchedulerFragment> schedulerFragmentInjector;

    private MembersInjector<PendingFragment> pendingFragmentInjector;

    private Provider<ClaimFormPresenter> claimFormPresenterProvider;

    private MembersInjector<CustomerTaskPresenter> customerTaskPresenterInjector;

    private MembersInjector<ViewFormDataFragment> viewFormDataFragmentInjector;

    private MembersInjector<CustomerInfoFragment> customerInfoFragmentInjector;

    /**
     * A MembersInjector for BaseActivity fills only members declared on BaseActivity and its
     * supertypes. Fields that a subclass declares stay unset when the subclass goes through this
     * injector.
     */
    private MembersInjector<BaseActivity> baseActivityInjector;

    private MembersInjector<FollowUpActivity> followUpActivityInjector;

    private MembersInjector<FilterTeamDirectoryFragment> filterTeamDirectoryFragmentInjector;

    /**
     * PreviousPresenter has both an injector and a Provider, the same pairing as the other
     * presenters.
     */
    private MembersInjector<PreviousPresenter> previousPresenterInjector;

    private Provider<PreviousPresenter> previousPresenterProvider;

    private MembersInjector<CameraLandscapeActivity> cameraLandscapeActivityInjector;

    private MembersInjector<IcLeadFragment> icLeadFragmentInjector;

    private MembersInjector<MyTopicsFragment> myTopicsFragmentInjector;

    private MembersInjector<QuizAnswersActivity> quizAnswersActivityMembersInjector;

    private MembersInjector<BeatActionFragment> beatActionFragmentInjector;

    private MembersInjector<RoutePlanFragment> routePlanFragmentInjector;

    private MembersInjector<BeatPlanActionActivity> beatPlanActionActivityMembersInjector;

    private MembersInjector<BeatFragment> beatFragmentMembersInjector;

    private MembersInjector<MeDataFragment> meDataFragmentInjector;

    private MembersInjector<SentQuiz> sentQuizMembersInjector;

    private MembersInjector<CustomersFragment> customersFragmentInjector;

    private MembersInjector<QuizWebViewActivity> quizWebViewActivityMembersInjector;

    private MembersInjector<ManualActivity> manualActivityInjector;

    private MembersInjector<VoiceTextActivity> voiceTextActivityInjector;

    private MembersInjector<FinalizeFragment> finalizeFragmentInjector;

    private MembersInjector<ThisMonthFragment> thisMonthFragmentInjector;

    private MembersInjector<FiltersFragment> filtersFragmentInjector;

    /**
     * Each inject overload hands the given instance to the MembersInjector for exactly that type.
     * Java picks the overload from the argument's static type at compile time, not from its
     * runtime class.
     */
    @Override
    public void inject(About about) {
      aboutInjector.injectMembers(about);
    }

    @Override
    public void inject(BaseActivity activity) {
      // A subclass passed here with static type BaseActivity gets only BaseActivity's members.
      // Callers that need the subclass's own @Inject fields must call the overload for the
      // subclass type.
      baseActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TaskStageListActivity activity) {
      // The activity must already exist, for example created by the platform. Injection only fills
      // its members and never constructs it.
      taskStageListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BeatFragment fragment) {
      beatFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TodayRouteActivity activity) {
      todayRouteActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BeatActionFragment fragment) {
      beatActionFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CameraLandscapeActivity activity) {
      cameraLandscapeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelectActivityTerritoryStateActivity activity) {
      selectActivityTerritoryStateActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CompletedTodayRoute route) {
      completedTodayRouteInjector.injectMembers(route);
    }

    @Override
    public void inject(QuizQuestionActivity activity) {
      quizQuestionActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ProductDetailActivity activity) {
      productDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShortcutFragment fragment) {
      shortcutFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ScheduledFragment fragment) {
      scheduledFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TopicsFragment fragment) {
      topicsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VoiceTextActivity activity) {
      voiceTextActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConnectedFragment fragment) {
      connectedFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(IcLeadFragment fragment) {
      icLeadFragmentInjector.injectMembers(fragment);
    }

    /**
     * ImageView is the app's own class from the camera package, not the platform widget of the
     * same name. A platform ImageView does not match this overload.
     */
    @Override
    public void inject(ImageView view) {
      imageViewInjector.injectMembers(view);
    }

    @Override
    public void inject(MessagesDetailedActivity activity) {
      messagesDetailedActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ResultFragment fragment) {
      // ResultFragment instances are filled by the leaderboard base-fragment injector. Only
      // members that injector covers are set on the fragment.
      leaderBoardBaseFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DashBoardStaticModulesActivity activity) {
      dashBoardStaticModulesActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(QuizAnswersActivity activity) {
      quizAnswersActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ThisMonthFragment fragment) {
      thisMonthFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ActivityNewFragment fragment) {
      activityNewFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FinalizeFragment fragment) {
      finalizeFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CardView2Activity activity) {
      cardView2ActivityInjector.injectMembers(activity);
    }

    /**
     * Injection targets are not limited to activities and fragments. Any existing instance whose
     * class has an overload here, such as ExifInfo, can be filled.
     */
    @Override
    public void inject(ExifInfo info) {
      exifInfoInjector.injectMembers(info);
    }

    @Override
    public void inject(TapTargetsActivity activity) {
      tapTargetsActivityInjector.injectMembers(activity);
    }

    /**
     * This overload uses the second user-profile injector, matching the
     * UserProfileTeamDirectoryActivity type.
     */
    @Override
    public void inject(UserProfileTeamDirectoryActivity activity) {
      userProfileActivityInjector2.injectMembers(activity);
    }

    @Override
    public void inject(IntroSetUp up) {
      introSetUpInjector.injectMembers(up);
    }

    @Override
    public void inject(ProcessOCRImage image) {
      processOCRImageInjector.injectMembers(image);
    }

    @Override
    public void inject(CustomersFragment fragment) {
      customersFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UserSelectionActivity activity) {
      userSelectionActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TaskDynamicForm form) {
      taskDynamicFormInjector.injectMembers(form);
    }

    @Override
    public void inject(ReminderActivity activity) {
      reminderActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ManualActivity activity) {
      manualActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(IntroTermsConditions conditions) {
      introTermsConditionsInjector.injectMembers(conditions);
    }

    @Override
    public void inject(QuizPDFActivity activity) {
      quizPDFActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FilterTeamDirectoryFragment fragment) {
      filterTeamDirectoryFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LoginActivity activity) {
      loginActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActivityFragment fragment) {
      activityFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyTopicsFragment fragment) {
      myTopicsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BestRouteActivity activity) {
      bestRouteActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AllNewTaskDataFragment fragment) {
      allNewTaskDataFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RemindersFragment fragment) {
      remindersFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RoutePlanFragment fragment) {
      routePlanFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ViewFormDataFragment fragment) {
      viewFormDataFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(QuizActivity activity) {
      quizActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(QuizAnswersFragment fragment) {
      quizAnswersFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MeDataFragment fragment) {
      meDataFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BeatPlanActionActivity activity) {
      beatPlanActionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignaturePortrait portrait) {
      signaturePortraitInjector.injectMembers(portrait);
    }

    @Override
    public void inject(CustomerInfoFragment fragment) {
      customerInfoFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewMeetingsDetailActivity activity) {
      newMeetingsDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(QuizLearningActivity activity) {
      quizLearningActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PendingQuiz quiz) {
      pendingQuizMembersInjector.injectMembers(quiz);
    }

    @Override
    public void inject(QuizWebViewActivity activity) {
      quizWebViewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SentQuiz quiz) {
      sentQuizMembersInjector.injectMembers(quiz);
    }

    @Override
    public void inject(CreateFilterTaskActivity activity) {
      createFilterTaskActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
      webViewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FiltersFragment fragment) {
      filtersFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PendingFragment fragment) {
      pendingFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TodayFragment fragment) {
      todayFragmentInjector.injectMembers(fragment);
    }

    /**
     * NotificationAction is filled through the same subcomponent as the screens, so it draws on
     * the same bindings.
     */
    @Override
    public void inject(NotificationAction action) {
      notificationActionInjector.injectMembers(action);
    }

    @Override
    public void inject(TeamListFragment fragment) {
      teamListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GraphsFragment fragment) {
      graphsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CustomerReminderFragment fragment) {
      customerReminderFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ActivityMeetings meetings) {
      activityMeetingsInjector.injectMembers(meetings);
    }

    @Override
    public void inject(FormDataActivity activity) {
      formDataActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActivitiesFragment fragment) {
      activitiesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ShowLocationTrackingPointsActivity activity) {
      showLocationTrackingPointsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CallNotDetectLogFeedbackActivity activity) {
      callNotDetectLogFeedbackActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GalleryFragment fragment) {
      galleryFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MeetingsFragment fragment) {
      meetingsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewMeetingsActivity activity) {
      newMeetingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(OtherFragment fragment) {
      otherFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AssignMeActivity activity) {
      assignMeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NewMeetingDetail2Activity activity) {
      newMeetingDetail2ActivityInjector.injectMembers(activity);
    }

    /**
     * FinishFragment has its own injector, separate from the FinishPresenter Provider and injector
     * held above.
     */
    @Override
    public void inject(FinishFragment fragment) {
      finishFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CallFeedbackActivity activity) {
      callFeedbackActivityMembersInjector.injectMembers(activity);
    }
  }
}
