package competent.groove.feetport.injection.component;

import android.app.Activity;
import android.content.Context;

import competent.groove.feetport.SplashActivity;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData;
import competent.groove.feetport.ui.Quiz.OnGoingQuizNextQuestion;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity;
import competent.groove.feetport.ui.Quiz.QuizSubmissionActivity;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser;
import competent.groove.feetport.ui.Quiz.controller.QuizAnswersPresneter;
import competent.groove.feetport.ui.Quiz.controller.QuizLearningPresenter;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.OverviewFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.RankingFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.ui.beatPlan.presenter.BeatPresenter;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.claimManagment.PendingClaims;
import competent.groove.feetport.ui.claimManagment.SentClaims;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimManagementPresenter;
import competent.groove.feetport.ui.claimManagment.presenter.PendingClaimPresenter;
import competent.groove.feetport.ui.collection.CollectionDetailActivity;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity;
import competent.groove.feetport.ui.collection.fragments.ChatsFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerMeetingFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerSalesFragment;
import competent.groove.feetport.ui.collection.fragments.LinkedCollectionFragment;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.customErrorHandling.LocationError;
import competent.groove.feetport.ui.dashboard.DashboardPresenter;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.ShowLocationTrackingNewActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutIntentActivity;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp;
import competent.groove.feetport.ui.dynamicform.m_here_location_fragment.IamHereLocationFragment;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderSearchFragment;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderPresenter;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment1;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment2;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenter;
import competent.groove.feetport.ui.geoattendance.location.LocationFragment;
import competent.groove.feetport.ui.geoattendance.selfie.SelfieFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardSummaryFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewActivity;
import competent.groove.feetport.ui.homeBuilder.fragments.GroupContactFragment;
import competent.groove.feetport.ui.intro_permissions.IntroActivity;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.customer.fragments.TemplatesFragment;
import competent.groove.feetport.ui.meetings.PastMeetingsFragment;
import competent.groove.feetport.ui.newCallTracking.CallLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment;
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment;
import competent.groove.feetport.ui.newTask.me.MeFragment;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity;
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.newTask.summary.SummaryFragment;
import competent.groove.feetport.ui.newTask.team.TeamDataFragment;
import competent.groove.feetport.ui.newTask.team.TeamFragment;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactFilterListActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.newbeatplan.connected.LastMonthFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisWeekFragment;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment;
import competent.groove.feetport.ui.newbeatplan.routeplan.RouteDataFragment;
import competent.groove.feetport.ui.reminders.ReminderListFragment;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.ui.routeplan.today.fragments.CompletedTodayRoute;
import competent.groove.feetport.ui.routeplan.today.fragments.PendingTodayRoute;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today_configuration.TodayConfigurationActivity;
import competent.groove.feetport.ui.routeplan.today_configuration.presenter.TodayConfigurationPresenter;
import competent.groove.feetport.ui.scheduler.SchedulerActivity;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment;
import competent.groove.feetport.ui.settings.LanguageActivity;
import competent.groove.feetport.ui.settings.SecurityActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.ui.tasklist.action_sheet.ActionMenuFragment;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userlogin.LoginPresenter;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.PiwikTracker;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Top-level component that holds the app-wide providers. Instances are made only through
 * ActivityComponentBuilder.build(), which refuses to run until an AppComponent has been set.
 */
public final class AppComponentImpl implements ActivityComponent {
    /**
     * App-wide Context provider. ActivitySubcomponentImpl declares its own field named context,
     * which hides this one inside the inner class. Code there must write
     * AppComponentImpl.this.context to reach the outer provider.
     */
    private Provider<Context> context;

    private Provider<PiwikTracker> piwikTracker;
    private Provider<UploadProfilePic> uploadProfilePic;
    /**
     * A MembersInjector only fills the injected fields of an instance that already exists. The
     * Provider next to it hands out instances. Keep the two in step when the presenter's injected
     * fields change.
     */
    private MembersInjector<DashboardPresenter> dashboardPresenterInjector;
    private Provider<DashboardPresenter> dashboardPresenterProvider;

    private Provider<CollectionSearchPresenter> collectionSearchPresenterProvider;
    private Provider<AwsRequestApi> awsRequestApiProvider;
    private Provider<FormData> formData;
    private Provider<TaskData> taskDataProvider;
    private Provider<AzureRequestApi> azureRequestApiProvider;

    /**
     * Non-static inner class, so every instance is tied to one AppComponentImpl and can read its
     * providers directly. One instance is built per ActivityModule.
     */
    private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
        private MembersInjector<UserProfileActivity> userProfileActivityInjector;

        private MembersInjector<CollectionDetailActivity> collectionDetailActivityInjector;
        private MembersInjector<RemindersFragment> remindersFragmentInjector;
        private MembersInjector<VideoPlayerActivity> videoPlayerActivityInjector;
        private MembersInjector<ReminderListFragment> reminderListFragmentMembersInjector;
        private MembersInjector<CardSummaryFragment> cardSummaryFragmentInjector;
        private MembersInjector<CardViewActivity> cardViewActivityInjector;
        private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

        private MembersInjector<ThisWeekFragment> thisWeekFragmentInjector;
        private MembersInjector<LastMonthFragment> lastMonthFragmentInjector;
        private MembersInjector<NewTabFragment> newTabFragmentInjector;
        private MembersInjector<AllFragment> allFragmentInjector;
        private MembersInjector<SummaryFragment> summaryFragmentInjector;
        private MembersInjector<DispatchFragment> dispatchFragmentInjector;
        private MembersInjector<PageBreakFragment> pageBreakFragmentInjector;

        private MembersInjector<OrderFragment> orderFragmentMembersInjector;
        private MembersInjector<OrderSearchFragment> orderSearchFragmentInjector;
        private MembersInjector<OverviewFragment> overviewFragmentInjector;

        private MembersInjector<GroupContactFragment> groupContactFragmentInjector;
        private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;

        private MembersInjector<AllNewTaskFragment> allNewTaskFragmentInjector;

        private MembersInjector<ModulesConfigPresenter> modulesConfigPresenterInjector;
        private MembersInjector<OrderPresenter> orderPresenterInjector;

        private MembersInjector<MeFragment> meFragmentInjector;
        private MembersInjector<SearchTaskActivity> searchTaskActivityInjector;

        private MembersInjector<PendingQuiz> pendingQuizMembersInjector;
        private MembersInjector<SentQuiz> sentQuizMembersInjector;

        private MembersInjector<competent.groove.feetport.ui.calender.routeplan.RoutePlanFragment> calendarRoutePlanFragmentInjector;
        private MembersInjector<ClaimManagementActivity> claimManagementActivityInjector;
        private MembersInjector<ClaimFormActivity> claimFormActivityInjector;

        private MembersInjector<SelfieFragment> selfieFragmentInjector;
        private MembersInjector<LocationFragment> locationFragmentInjector;

        private MembersInjector<TodayConfigurationActivity> todayConfigurationActivityMembersInjector;
        private MembersInjector<PendingTodayRoute> pendingTodayRouteInjector;
        private MembersInjector<CompletedTodayRoute> completedTodayRouteInjector;
        private MembersInjector<PendingTodayRoutePresenter> pendingTodayRoutePresenterInjector;
        private MembersInjector<NewLearningActivity> newLearningActivityInjector;

        /**
         * Activity-bound bindings live here rather than in the outer class. Each subcomponent
         * instance therefore carries its own Activity and does not share it with others.
         */
        private Provider<Activity> activity;

        private Provider<OrderPresenter> orderPresenterProvider;

        private Provider<QuizLearningPresenter> quizLearningPresenterProvider;
        private Provider<PendingClaimPresenter> pendingClaimPresenter;
        private MembersInjector<PendingClaims> pendingClaimsInjector;
        private MembersInjector<RevisitPresenter> revisitPresenterInjector;
        private Provider<RevisitPresenter> revisitPresenterProvider;

        private Provider<QuizAnswersPresneter> quizAnswersPresenterProvider;
        private MembersInjector<QuizAnswersActivity> quizAnswersActivityMembersInjector;
        private MembersInjector<OnGoingQuizNextQuestion> onGoingQuizNextQuestionInjector;
        private MembersInjector<QuizSubmissionActivity> quizSubmissionActivityMembersInjector;
        private MembersInjector<SignatureLandscape> signatureLandscapeInjector;
        private MembersInjector<DisplayOCRTextData> displayOCRTextDataInjector;
        private MembersInjector<SchedulerActivity> schedulerActivityMembersInjector;
        private MembersInjector<TerminateFragment> terminateFragmentInjector;
        private MembersInjector<CallTrackingPopupActivity> callTrackingPopupActivityInjector;
        private MembersInjector<ChatsFragment> chatsFragmentInjector;
        private MembersInjector<CustomerSalesFragment> customerSalesFragmentInjector;
        private MembersInjector<TemplatesFragment> templatesFragmentInjector;
        private MembersInjector<RankingFragment> rankingFragmentInjector;
        private MembersInjector<ActionMenuFragment> actionMenuFragmentInjector;
        private MembersInjector<PastMeetingsFragment> pastMeetingsFragmentInjector;
        private MembersInjector<LocationError> locationErrorInjector;
        private MembersInjector<InternetError> internetErrorInjector;
        private MembersInjector<ShowLocationTrackingNewActivity> showLocationTrackingNewActivityMembersInjector;
        private MembersInjector<RevisitFragment1> revisitFragment1Injector;

        private MembersInjector<RevisitFragment2> revisitFragment2Injector;

        private MembersInjector<SplashActivity> splashActivityInjector;
        private MembersInjector<LoginActivity> loginActivityInjector;
        private MembersInjector<LoginPresenter> loginPresenterInjector;
        private Provider<LoginPresenter> loginPresenterProvider;
        private MembersInjector<BeatPlanActivity> beatPlanActivityInjector;
        private MembersInjector<BeatFragmentPresenter> beatFragmentPresenterInjector;
        private MembersInjector<BeatActionPresenter> beatActionPresenterInjector;
        private MembersInjector<BeatFragment> beatFragmentMembersInjector;
        private Provider<ClaimManagementPresenter> claimManagementPresenterProvider;
        /**
         * Shadows the outer context field. Within this class the bare name always means this
         * provider, not the app-wide one.
         */
        private Provider<Context> context;
        private Provider<TodayConfigurationPresenter> todayConfigurationPresenterProvider;
        private MembersInjector<PendingQuizPresentser> pendingQuizPresenterInjector;
        private Provider<PendingQuizPresentser> pendingQuizPresenterProvider;
        private Provider<BeatFragmentPresenter> beatFragmentPresenterProvider;
        private Provider<BeatPresenter> beatPresenterProvider;
        private Provider<SentQuizPresenter> sentQuizPresenterProvider;
        private MembersInjector<SentQuizPresenter> sentQuizPresenterInjector;
        private Provider<PendingTodayRoutePresenter> pendingTodayRoutePresenterProvider;
        private Provider<BeatActionPresenter> beatActionPresenterProvider;

        /**
         * Private, so only AppComponentImpl can create a subcomponent. The init steps run strictly
         * in sequence. A step that reads a field assigned by a later step would see null, so new
         * steps must go after everything they depend on.
         */
        private ActivitySubcomponentImpl(ActivityModule module) {
            // A null module fails here with NullPointerException, before any field is touched. The
            // object never exists half-built.
            Preconditions.checkNotNull(module);
            // Stored before the init steps run, because they may build bindings from the module.
            this.activityModule = module;
            initialize2();
            initializeMembers();
            initializeMembers2();
            initializeMembers3();
            initializeMembers4();
        }

        /**
         * Every inject overload hands an existing object to its MembersInjector, which fills that
         * object's injected fields in place. Call it before the object reads any of those fields.
         * Java picks the overload from the static type of the argument. A subclass passed in gets
         * the injector of the nearest declared type, and only that type's fields are filled. If
         * the matching injector field is still null when the call runs, this throws
         * NullPointerException.
         */
        @Override
        public void inject(ShowLocationTrackingNewActivity activity) {
            showLocationTrackingNewActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(LastMonthFragment fragment) {
            lastMonthFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(RankingFragment fragment) {
            rankingFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ActionMenuFragment fragment) {
            actionMenuFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(SearchTaskActivity activity) {
            searchTaskActivityInjector.injectMembers(activity);
        }

        /**
         * The parameter type is written with its full package, so this overload binds to the
         * calendar package's RoutePlanFragment without an import.
         */
        @Override
        public void inject(competent.groove.feetport.ui.calender.routeplan.RoutePlanFragment fragment) {
            calendarRoutePlanFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(MeFragment fragment) {
            meFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OnGoingQuizNextQuestion question) {
            onGoingQuizNextQuestionInjector.injectMembers(question);
        }

        @Override
        public void inject(VideoPlayerActivity activity) {
            videoPlayerActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(ThisWeekFragment fragment) {
            thisWeekFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(TemplatesFragment fragment) {
            templatesFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(PastMeetingsFragment fragment) {
            pastMeetingsFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(NewTabFragment fragment) {
            newTabFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(AllFragment fragment) {
            allFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(SummaryFragment fragment) {
            summaryFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(DispatchFragment fragment) {
            dispatchFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(SchedulerActivity activity) {
            schedulerActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(OverviewFragment fragment) {
            overviewFragmentInjector.injectMembers(fragment);
        }

        /**
         * The argument is a PendingTodayRoute fragment, injected like the other screens. The
         * parameter name does not make it route data.
         */
        @Override
        public void inject(PendingTodayRoute route) {
            pendingTodayRouteInjector.injectMembers(route);
        }

        @Override
        public void inject(UserProfileActivity activity) {
            userProfileActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(CollectionDetailActivity activity) {
            collectionDetailActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(ClaimFormActivity activity) {
            claimFormActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(ClaimManagementActivity activity) {
            claimManagementActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(CustomerSalesFragment fragment) {
            customerSalesFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CallTrackingPopupActivity activity) {
            callTrackingPopupActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(RevisitFragment2 fragment) {
            revisitFragment2Injector.injectMembers(fragment);
        }

        /**
         * LocationError and InternetError are injected the same way as screens, so they also need
         * this subcomponent in place before they use their fields.
         */
        @Override
        public void inject(LocationError error) {
            locationErrorInjector.injectMembers(error);
        }

        @Override
        public void inject(InternetError error) {
            internetErrorInjector.injectMembers(error);
        }

        @Override
        public void inject(SignatureLandscape landscape) {
            signatureLandscapeInjector.injectMembers(landscape);
        }

        @Override
        public void inject(SelfieFragment fragment) {
            selfieFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(QuizSubmissionActivity activity) {
            quizSubmissionActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(NewLearningActivity activity) {
            newLearningActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(CardSummaryFragment fragment) {
            cardSummaryFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ReminderListFragment fragment) {
            reminderListFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(AllNewTaskFragment fragment) {
            allNewTaskFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ChatsFragment fragment) {
            chatsFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(DisplayOCRTextData data) {
            displayOCRTextDataInjector.injectMembers(data);
        }

        @Override
        public void inject(PageBreakFragment fragment) {
            pageBreakFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(GroupContactFragment fragment) {
            groupContactFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CardViewActivity activity) {
            cardViewActivityInjector.injectMembers(activity);
        }

        /**
         * PendingClaims and SentClaims go through separate injectors. Changing the fields of one
         * does not affect the other.
         */
        @Override
        public void inject(PendingClaims claims) {
            pendingClaimsInjector.injectMembers(claims);
        }

        @Override
        public void inject(TerminateFragment fragment) {
            terminateFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CalendarActivity activity) {
            calendarActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(CollectionSearch search) {
            collectionSearchInjector.injectMembers(search);
        }

        @Override
        public void inject(CallLogFeedbackActivity activity) {
            callLogFeedbackActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(TeamFragment fragment) {
            teamFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CreateMeetingActivity activity) {
            createMeetingActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(IntroActivity activity) {
            introActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(DashboardNewActivity activity) {
            dashboardNewActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(RevisitFragment1 fragment) {
            revisitFragment1Injector.injectMembers(fragment);
        }

        /**
         * SplashActivity can only be injected once a subcomponent exists. Whatever creates it must
         * have an ActivityModule ready by then.
         */
        @Override
        public void inject(SplashActivity activity) {
            splashActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(LinkedCollectionFragment fragment) {
            linkedCollectionFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(FilterNewTaskFragment fragment) {
            filterNewTaskFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(FormsFragment fragment) {
            formsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(PageFormActivity activity) {
            pageFormActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(TeamDataFragment fragment) {
            teamDataFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(IamHereLocationFragment fragment) {
            iamHereLocationFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(LanguageActivity activity) {
            languageActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(OrderDetailViewActivity activity) {
            orderDetailViewActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(ShareCustomer customer) {
            shareCustomerInjector.injectMembers(customer);
        }

        @Override
        public void inject(BeatPlanContacts contacts) {
            beatPlanContactsInjector.injectMembers(contacts);
        }

        @Override
        public void inject(TeamDirectoryActivity activity) {
            teamDirectoryActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(RouteDataFragment fragment) {
            routeDataFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(FragmentPreviousFollowUp followUp) {
            fragmentPreviousFollowUpInjector.injectMembers(followUp);
        }

        @Override
        public void inject(LocationFragment fragment) {
            locationFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CameraPortraitActivity activity) {
            cameraPortraitActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(SentClaims claims) {
            sentClaimsMembersInjector.injectMembers(claims);
        }

        @Override
        public void inject(ShortcutIntentActivity activity) {
            shortcutIntentActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(MyCompletedActivity activity) {
            myCompletedActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(KioskActivity activity) {
            kioskActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(DeviceDriversActivity activity) {
            deviceDriversActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(LevelsActivity activity) {
            levelsActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(BeatPlanContactFilterListActivity activity) {
            beatPlanContactFilterListActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(SecurityActivity activity) {
            securityActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(CustomerMeetingFragment fragment) {
            customerMeetingFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(SubscriberFragment fragment) {
            subscriberFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(NewCreateTaskActivity activity) {
            newCreateTaskActivityInjector.injectMembers(activity);
        }
    }

    /**
     * Static nested builder with a private constructor. Only code inside AppComponentImpl can
     * create one, and every external caller gets it from there.
     */
    public static final class ActivityComponentBuilder {
        /**
         * Stays null until setComponentModule is called. build() checks this field and nothing
         * else.
         */
        private AppComponent componentModule;

        /**
         * Rejects null right away with NullPointerException, so a bad argument fails at the call
         * site and not later in build(). Calling it again replaces the earlier value. It returns
         * this so calls can be chained.
         */
        public ActivityComponentBuilder setComponentModule(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.componentModule = appComponent;
            return this;
        }

        /**
         * Every call makes a new AppComponentImpl. Nothing is cached, so two calls on the same
         * builder give two independent components that share the same AppComponent.
         */
        public ActivityComponent build() {
            // The setter already turns away null, so this check only catches the case where the
            // setter was never called.
            if (this.componentModule != null) {
                // The whole builder is handed to the constructor, so the component is built from
                // whatever was set on it at this moment.
                return new AppComponentImpl(this);
            }
            // The message uses the canonical name of AppComponent, for example
            // "competent.groove.feetport.injection.component.AppComponent must be set". The
            // missing dependency shows up by name in the stack trace.
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        private ActivityComponentBuilder() {
        }
    }
}
