package competent.groove.feetport.injection.component;

import android.content.Context;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.leaderboards.LeaderBoardActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.LeaderBoardActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.OverViewDetailsActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.DetailsFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.LeaderBoardFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.OverviewFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.RankingFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.ResultFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.OverviewPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.RankingPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenter;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.OverviewPresenterFactory;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.RankingPresenterFactory;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.MyTopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.MyTopicsFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.TopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.TopicsFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.MyTopicsPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.MyTopicsPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.NewLearningPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.NewLearningPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenter_MembersInjector;
import competent.groove.feetport.ui.calender.routeplan.RoutePlanPresenter;
import competent.groove.feetport.ui.calender.routeplan.RoutePlanPresenter_Factory;
import competent.groove.feetport.ui.calender.routeplan.RoutePlanPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.locationAnalysis.LocationAnalysisPresenter;
import competent.groove.feetport.ui.dashboard.locationAnalysis.LocationAnalysisPresenterFactory;
import competent.groove.feetport.ui.dashboard.locationAnalysis.LocationAnalysisPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.FormDataActivity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter_Factory;
import competent.groove.feetport.ui.homeBuilder.YoutubePlayerActivity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardDetailedFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardDetailedFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewActivity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewPresenter_Factory;
import competent.groove.feetport.ui.homeBuilder.fragments.DynamicHomeScreenFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.fragments.GroupContactFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.fragments.HomeBuilderFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.HomeBuilderFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.fragments.IcLeadFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.offers.OfferPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.offers.OfferPresenterFactory;
import competent.groove.feetport.ui.homeBuilder.offers.OffersActivity_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroActivity;
import competent.groove.feetport.ui.intro_permissions.IntroActivity_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroSetUp;
import competent.groove.feetport.ui.intro_permissions.IntroSetUp_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenter;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenter_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenterFactory;
import competent.groove.feetport.ui.intro_permissions.IntroTermsConditions;
import competent.groove.feetport.ui.intro_permissions.IntroTermsConditions_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.fragments.CustomersFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.CustomersFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.fragments.FinalizeFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.FinalizeFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.fragments.TemplatesFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.TemplatesFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.presenter.CustomersPresenter;
import competent.groove.feetport.ui.manuals.customer.presenter.CustomersPresenterFactory;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenter;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenterFactory;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenter;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenterFactory;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenter;
import competent.groove.feetport.ui.meetings.ChooseActivityForNewMeeting;
import competent.groove.feetport.ui.meetings.ChooseActivityForNewMeeting_MembersInjector;
import competent.groove.feetport.ui.meetings.ChooseContactForMeetingActivity;
import competent.groove.feetport.ui.meetings.ChooseContactForMeetingActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.MeetingsActivitySelection;
import competent.groove.feetport.ui.meetings.MeetingsActivitySelection_MembersInjector;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.NewMeetingsDetailActivity;
import competent.groove.feetport.ui.meetings.NewMeetingsDetailActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionControllerFactory;
import competent.groove.feetport.ui.meetings.controller.ChooseContactController;
import competent.groove.feetport.ui.meetings.controller.ChooseContactController_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ChooseContactControllerFactory;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsController;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsController_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsControllerFactory;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsDetailsController;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsDetailsControllerFactory;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactFilterListActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactFilterListActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.LastMonthFragment;
import competent.groove.feetport.ui.newbeatplan.connected.LastMonthFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.LastWeekFragment;
import competent.groove.feetport.ui.newbeatplan.connected.LastWeekFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.ThisMonthFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisMonthFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.ThisWeekFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ThisWeekFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.filters.NewFilterActivity;
import competent.groove.feetport.ui.newbeatplan.filters.NewFilterActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenter_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.NewFiltersPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.NewFiltersPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.NewFiltersPresenter_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.routeplan.RouteDataFragment;
import competent.groove.feetport.ui.newbeatplan.routeplan.RouteDataFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.routeplan.RoutePlanFragment;
import competent.groove.feetport.ui.newbeatplan.routeplan.RoutePlanFragment_MembersInjector;
import competent.groove.feetport.ui.reminders.ReminderListFragment_MembersInjector;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment_MembersInjector;
import competent.groove.feetport.ui.tracking_call.CallFeedbackActivity_MembersInjector;
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter_MembersInjector;
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter_Factory;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity_MembersInjector;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.DialogPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

// Activity subcomponent wiring: builds the members injectors and presenter providers for the
// activity and fragment screens.
public final class AppComponentImpl implements ActivityComponent {
    private MembersInjector<MeetingListPresenter> meetingListPresenterInjector;
    /**
     * Component-wide providers shared by every ActivitySubcomponentImpl, which reads them through
     * AppComponentImpl.this. When a subcomponent's initialize runs, it copies the reference each
     * of these fields holds at that moment into the injectors and factories it builds. They must
     * therefore be assigned before any subcomponent is initialized, and a later reassignment never
     * reaches injectors already built.
     */
    private Provider<ApiHeaders> apiHeaders;
    private Provider<DataManager> dataManagerProvider;
    private Provider<PrefsDataManager> prefsDataManager;
    private Provider<ApiService2> networkHelper;
    private Provider<ModifyThemeColour> modifyThemeColour;
    private Provider<CustomTapTarget> customTapTarget;
    private Provider<FormData> formData;
    private Provider<Context> context;
    private MembersInjector<DashBoardNewPresenter> dashBoardNewPresenterInjector;
    private Provider<TaskData> taskDataProvider;

    /**
     * Inner rather than static so initialize can reach the enclosing component's providers.
     * Android, not Dagger, creates the activities and fragments, so screens get their dependencies
     * through MembersInjector fields. Presenters and controllers, whose constructors Dagger calls,
     * come from Provider fields.
     */
    private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
        private Provider<IntroSlidePresenter> introSlidePresenterProvider;
        private MembersInjector<AllTaskFragment> allTaskFragmentInjector;
        private MembersInjector<IntroTermsConditions> introTermsConditionsInjector;
        private MembersInjector<ChooseActivityForNewMeeting> chooseActivityForNewMeetingInjector;
        private MembersInjector<IntroSetUp> introSetUpInjector;
        private MembersInjector<ChooseContactController> chooseContactControllerInjector;
        private MembersInjector<IntroActivity> introActivityInjector;
        private Provider<ChooseContactController> chooseContactControllerProvider;
        private Provider<AddContactPresenter> addContactPresenterProvider;
        private MembersInjector<ChooseContactForMeetingActivity> chooseContactForMeetingActivityInjector;
        private Provider<CreateTaskFromContactPresenter> createTaskFromContactPresenter;
        private MembersInjector<BeatPlanContacts> beatPlanContactsInjector;
        private MembersInjector<LocationAnalysisPresenter> locationAnalysisPresenterInjector;
        private Provider<FinishPresenter> finishPresenterProvider;
        private MembersInjector<CustomerTaskFragment> customerTaskFragmentInjector;
        private MembersInjector<ContactsPresenter> contactsPresenterInjector;
        private Provider<LocationAnalysisPresenter> locationAnalysisPresenterProvider;
        private Provider<ContactsPresenter> contactsPresenterProvider;
        private MembersInjector<ShowLocationTrackingPointsActivity> showLocationTrackingPointsActivityInjector;
        private MembersInjector<ConnectedFragment> connectedFragmentInjector;
        private MembersInjector<BeatPlanContactFilterListActivity> beatPlanContactFilterListActivityInjector;
        private MembersInjector<ThisWeekFragment> thisWeekFragmentInjector;
        private MembersInjector<CardView2Activity> cardView2ActivityInjector;
        private MembersInjector<LastWeekFragment> lastWeekFragmentInjector;
        private MembersInjector<CardDetailedFragment> cardDetailedFragmentInjector;
        private MembersInjector<ThisMonthFragment> thisMonthFragmentInjector;
        private MembersInjector<LastMonthFragment> lastMonthFragmentInjector;
        private MembersInjector<NewTabFragment> newTabFragmentInjector;
        private Provider<VideosPresenter> videosPresenterProvider;
        private MembersInjector<AllFragment> allFragmentInjector;
        private MembersInjector<VideosFragment> videosFragmentInjector;
        private MembersInjector<RoutePlanFragment> routePlanFragmentInjector;
        private MembersInjector<ShareCustomer> shareCustomerInjector;
        private MembersInjector<FiltersPresenter> filtersPresenterInjector;
        private Provider<CustomersPresenter> customersPresenterProvider;
        private Provider<FiltersPresenter> filtersPresenterProvider;
        private MembersInjector<CustomersFragment> customersFragmentInjector;
        private MembersInjector<FiltersFragment> filtersFragmentInjector;
        private MembersInjector<TemplatesPresenter> templatesPresenterInjector;
        private MembersInjector<RouteDataFragment> routeDataFragmentInjector;
        private Provider<TemplatesPresenter> templatesPresenterProvider;
        private MembersInjector<NewFiltersPresenter> newFiltersPresenterInjector;
        private MembersInjector<TemplatesFragment> templatesFragmentInjector;
        private Provider<NewFiltersPresenter> newFiltersPresenterProvider;
        private MembersInjector<FinalizePresenter> finalizePresenterInjector;
        private MembersInjector<NewFilterActivity> newFilterActivityInjector;
        private Provider<FinalizePresenter> finalizePresenterProvider;
        private MembersInjector<NewMeetingsController> newMeetingsControllerInjector;
        private MembersInjector<FinalizeFragment> finalizeFragmentInjector;
        private Provider<NewMeetingsController> newMeetingsControllerProvider;
        private Provider<NewLearningPresenter> newLearningPresenterProvider;
        private MembersInjector<NewMeetingsActivity> newMeetingsActivityInjector;
        private MembersInjector<NewLearningActivity> newLearningActivityInjector;
        private Provider<NewMeetingsDetailsController> newMeetingsDetailsControllerProvider;
        private MembersInjector<TopicsPresenter> topicsPresenterInjector;
        private MembersInjector<NewMeetingsDetailActivity> newMeetingsDetailActivityInjector;
        private Provider<DialogPresenter> dialogPresenter;
        private Provider<TopicsPresenter> topicsPresenterProvider;
        private MembersInjector<RoutePlanPresenter> routePlanPresenterInjector;
        private MembersInjector<CustomAlerts> customAlertsInjector;
        private MembersInjector<TopicsFragment> topicsFragmentInjector;
        private Provider<RoutePlanPresenter> routePlanPresenterProvider;
        private Provider<CustomAlerts> customAlerts;
        private Provider<MyTopicsPresenter> myTopicsPresenterProvider;
        /**
         * Fully qualified because RoutePlanFragment from newbeatplan.routeplan is already imported
         * under the same simple name. This field is the calender.routeplan screen.
         */
        private MembersInjector<competent.groove.feetport.ui.calender.routeplan.RoutePlanFragment> calendarRoutePlanFragmentInjector;
        private MembersInjector<NetworkError> networkErrorInjector;
        private MembersInjector<MyTopicsFragment> myTopicsFragmentInjector;
        private MembersInjector<ActivitySelectionController> activitySelectionControllerInjector;
        /**
         * Passed as the first argument to every screen injector in initialize, so it has to be set
         * before initialize runs. A null here would be captured by all of them.
         */
        private Provider<NetworkError> networkError;
        private MembersInjector<LevelsPresenter> levelsPresenterInjector;
        private Provider<ActivitySelectionController> activitySelectionControllerProvider;
        private Provider<RemindersListPresenter> remindersListPresenter;
        private Provider<LevelsPresenter> levelsPresenterProvider;
        private MembersInjector<MeetingsActivitySelection> meetingsActivitySelectionInjector;
        private MembersInjector<LevelsActivity> levelsActivityInjector;
        private MembersInjector<HomeBuilderFragment> homeBuilderFragmentInjector;
        private MembersInjector<LeaderBoardActivity> leaderBoardActivityInjector;
        private MembersInjector<HomeBuilderPresenter> homeBuilderPresenterInjector;
        private Provider<HomeBuilderPresenter> homeBuilderPresenterProvider;
        private MembersInjector<ResultPresenter> resultPresenterInjector;
        private final ActivityModule activityModule;

        // Presenter providers are built on top of their members injectors, which are kept as fields as well.
        private void initialize() {
            // Each create() call receives a field's current value, so a provider must be assigned
            // above every line that passes it on. Moving a provider's line below a consumer hands
            // that consumer null. The same rule covers subcomponent fields read here but not
            // assigned in this method, such as networkError, videosPresenterProvider,
            // beatFragmentPresenter, beatActionPresenter, createTaskFromContactPresenter,
            // remindersListPresenter, modulesConfigPresenter, pendingTodayRoutePresenter and
            // finishPresenterProvider: they are used as they stand when initialize runs. Fragment
            // injectors here start with (networkError, modifyThemeColour) and add screen-specific
            // providers after those.
            this.videosFragmentInjector = VideosFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.videosPresenterProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider);
            // Activity injectors here start with (networkError, dataManagerProvider,
            // prefsDataManager, modifyThemeColour), and any presenter or extra provider follows
            // those four.
            this.shareCustomerInjector = ShareCustomer_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            // noOp because CustomersPresenter gets no field injection, so the factory applies an
            // injector that does nothing after the constructor. Giving it a real injector means
            // building that injector above this line, as TemplatesPresenter does below.
            this.customersPresenterProvider = CustomersPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider);
            // Receives two presenter sources. beatFragmentPresenter is read as set before
            // initialize, and customersPresenterProvider comes from the line above.
            this.customersFragmentInjector = CustomersFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.beatFragmentPresenter, AppComponentImpl.this.prefsDataManager, this.customersPresenterProvider);
            // apiHeaders reaches TemplatesPresenter as a field, which this injector sets only
            // after the constructor has returned. The presenter's constructor therefore cannot use
            // it. Context and networkHelper are constructor arguments. The other presenter
            // injectors built from apiHeaders below follow the same rule.
            this.templatesPresenterInjector = TemplatesPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.templatesPresenterProvider = TemplatesPresenterFactory.create(this.templatesPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.networkHelper);
            this.templatesFragmentInjector = TemplatesFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.templatesPresenterProvider);
            this.finalizePresenterInjector = FinalizePresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.finalizePresenterProvider = FinalizePresenterFactory.create(this.finalizePresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.finalizeFragmentInjector = FinalizeFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.finalizePresenterProvider);
            // NewLearningPresenter is built from context alone, with no data manager or network
            // provider and no field injection.
            this.newLearningPresenterProvider = NewLearningPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.context);
            this.newLearningActivityInjector = NewLearningActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.newLearningPresenterProvider);
            this.topicsPresenterInjector = TopicsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.topicsPresenterProvider = TopicsPresenterFactory.create(this.topicsPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.topicsFragmentInjector = TopicsFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.topicsPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            this.myTopicsPresenterProvider = MyTopicsPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider);
            this.myTopicsFragmentInjector = MyTopicsFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.myTopicsPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            this.levelsPresenterInjector = LevelsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.levelsPresenterProvider = LevelsPresenterFactory.create(this.levelsPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.levelsActivityInjector = LevelsActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.levelsPresenterProvider);
            // LeaderBoardActivity gets only the four base activity providers and no presenter.
            this.leaderBoardActivityInjector = LeaderBoardActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.resultPresenterInjector = ResultPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            // Argument order here is (context, networkHelper, dataManagerProvider), unlike
            // OverviewPresenterFactory's (context, dataManagerProvider, networkHelper). Each call
            // follows its own factory's parameter list, not its neighbours'.
            this.resultPresenterProvider = ResultPresenterFactory.create(this.resultPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider);
            this.resultFragmentInjector = ResultFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.resultPresenterProvider);
            this.rankingPresenterInjector = RankingPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.rankingPresenterProvider = RankingPresenterFactory.create(this.rankingPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider);
            // RankingFragment also takes dataManagerProvider directly, besides the presenter
            // provider.
            this.rankingFragmentInjector = RankingFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.rankingPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            this.videoPlayerActivityInjector = VideoPlayerActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.overViewDetailsActivityInjector = OverViewDetailsActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.overviewPresenterInjector = OverviewPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.overviewPresenterProvider = OverviewPresenterFactory.create(this.overviewPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.overviewFragmentInjector = OverviewFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.overviewPresenterProvider);
            // The field named leaderBoardBaseFragmentMembersInjector holds DetailsFragment's
            // injector. That injector takes only networkError and the theme provider.
            this.leaderBoardBaseFragmentMembersInjector = DetailsFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour);
            // networkHelper goes both to this members injector, as a field, and to the factory
            // below, as a constructor argument, so FeedBackPresenter receives the same ApiService2
            // provider twice. dataManagerProvider reaches it only as a field.
            this.feedBackPresenterMembersInjector = FeedBackPresenter_MembersInjector.create(AppComponentImpl.this.networkHelper, AppComponentImpl.this.apiHeaders, AppComponentImpl.this.dataManagerProvider);
            this.feedBackPresenterProvider = FeedBackPresenter_Factory.create(this.feedBackPresenterMembersInjector, AppComponentImpl.this.context, AppComponentImpl.this.networkHelper);
            this.callFeedbackActivityMembersInjector = CallFeedbackActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.feedBackPresenterProvider);
            // IntroSlidePresenter's injected fields are apiHeaders and formData. Context, the data
            // and prefs managers and networkHelper go to its constructor.
            this.introSlidePresenterMembersInjector = IntroSlidePresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders, AppComponentImpl.this.formData);
            this.introSlidePresenterProvider = IntroSlidePresenterFactory.create(this.introSlidePresenterMembersInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            // Local copy taken once the provider exists, so IntroTermsConditions and IntroSetUp
            // hold this one Provider instance. Reassigning introSlidePresenterProvider afterwards
            // would not reach either of them.
            javax.inject.Provider<IntroSlidePresenter> provider = this.introSlidePresenterProvider;
            // The intro screens take only networkError and the presenter provider, with no theme,
            // data manager or prefs.
            this.introTermsConditionsInjector = IntroTermsConditions_MembersInjector.create(this.networkError, provider);
            this.introSetUpInjector = IntroSetUp_MembersInjector.create(this.networkError, provider);
            // IntroActivity gets only the four base activity providers and no presenter.
            this.introActivityInjector = IntroActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.addContactPresenterProvider = AddContactPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            // addContactPresenterProvider is also passed to BeatPlanContactFilterListActivity near
            // the end, so its assignment must stay above that line. BeatPlanContacts additionally
            // takes customTapTarget and formData.
            this.beatPlanContactsInjector = BeatPlanContacts_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.customTapTarget, this.addContactPresenterProvider, AppComponentImpl.this.formData);
            this.contactsPresenterInjector = ContactsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.contactsPresenterProvider = ContactsPresenterFactory.create(this.contactsPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            // contactsPresenterProvider is built once above and handed to the connected, week,
            // month, new-tab, all, route-plan and route-data fragments and to
            // BeatPlanContactFilterListActivity. All these injectors hold the same Provider
            // object.
            this.connectedFragmentInjector = ConnectedFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider);
            // The week, month, new-tab and route-data fragments share one shape: the contacts
            // presenter, beatActionPresenter and createTaskFromContactPresenter, then
            // dataManagerProvider, customTapTarget and prefsDataManager.
            this.thisWeekFragmentInjector = ThisWeekFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.prefsDataManager);
            this.lastWeekFragmentInjector = LastWeekFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.prefsDataManager);
            // ThisMonthFragment takes prefsDataManager before customTapTarget, the reverse of the
            // sibling fragments around it. The order follows this injector's own create signature.
            this.thisMonthFragmentInjector = ThisMonthFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.customTapTarget);
            this.lastMonthFragmentInjector = LastMonthFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.prefsDataManager);
            this.newTabFragmentInjector = NewTabFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.prefsDataManager);
            // AllFragment extends the sibling fragment shape with formData and taskDataProvider,
            // placed before the data and prefs managers.
            this.allFragmentInjector = AllFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter, AppComponentImpl.this.formData, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.customTapTarget);
            this.routePlanFragmentInjector = RoutePlanFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.prefsDataManager, this.contactsPresenterProvider);
            this.filtersPresenterInjector = FiltersPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.filtersPresenterProvider = FiltersPresenterFactory.create(this.filtersPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.filtersFragmentInjector = FiltersFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.filtersPresenterProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.routeDataFragmentInjector = RouteDataFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.contactsPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.prefsDataManager);
            this.newFiltersPresenterInjector = NewFiltersPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.newFiltersPresenterProvider = NewFiltersPresenterFactory.create(this.newFiltersPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.newFilterActivityInjector = NewFilterActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.newFiltersPresenterProvider);
            // NewMeetingsController gets apiHeaders, formData and taskDataProvider as fields.
            // Context, dataManagerProvider, networkHelper and prefsDataManager go to its
            // constructor.
            this.newMeetingsControllerInjector = NewMeetingsController_MembersInjector.create(AppComponentImpl.this.apiHeaders, AppComponentImpl.this.formData, AppComponentImpl.this.taskDataProvider);
            this.newMeetingsControllerProvider = NewMeetingsControllerFactory.create(this.newMeetingsControllerInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper, AppComponentImpl.this.prefsDataManager);
            this.newMeetingsActivityInjector = NewMeetingsActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.newMeetingsControllerProvider);
            // NewMeetingsDetailsController has no field injection and no network provider, only
            // context and the two managers.
            this.newMeetingsDetailsControllerProvider = NewMeetingsDetailsControllerFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.newMeetingsDetailActivityInjector = NewMeetingsDetailActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.newMeetingsDetailsControllerProvider);
            this.routePlanPresenterInjector = RoutePlanPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.routePlanPresenterProvider = RoutePlanPresenter_Factory.create(this.routePlanPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            // This is the calender.routeplan injector, wired to the routePlanPresenterProvider
            // built on the line above.
            this.calendarRoutePlanFragmentInjector = competent.groove.feetport.ui.calender.routeplan.RoutePlanFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.routePlanPresenterProvider);
            // ActivitySelectionController's only injected field is formData, with no apiHeaders.
            this.activitySelectionControllerInjector = ActivitySelectionController_MembersInjector.create(AppComponentImpl.this.formData);
            this.activitySelectionControllerProvider = ActivitySelectionControllerFactory.create(this.activitySelectionControllerInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            // activitySelectionControllerProvider also feeds ChooseActivityForNewMeeting further
            // down, which must stay below this provider's assignment.
            this.meetingsActivitySelectionInjector = MeetingsActivitySelection_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.activitySelectionControllerProvider);
            // HomeBuilderFragment gets no presenter. homeBuilderPresenterProvider is created after
            // it and used by GroupContactFragment and DynamicHomeScreenFragment.
            this.homeBuilderFragmentInjector = HomeBuilderFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider);
            this.homeBuilderPresenterInjector = HomeBuilderPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.homeBuilderPresenterProvider = HomeBuilderPresenter_Factory.create(this.homeBuilderPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.groupContactFragmentInjector = GroupContactFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, this.homeBuilderPresenterProvider);
            // modulesConfigPresenter is read as set before initialize and is also given to
            // DynamicHomeScreenFragment.
            this.icLeadFragmentInjector = IcLeadFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, this.modulesConfigPresenter);
            this.youtubePlayerActivityInjector = YoutubePlayerActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.cardViewPresenterInjector = CardViewPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            // cardViewPresenterProvider is shared by CardViewActivity and by CardDetailedFragment
            // on the last line, so it must stay above both.
            this.cardViewPresenterProvider = CardViewPresenter_Factory.create(this.cardViewPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.cardViewActivityInjector = CardViewActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.cardViewPresenterProvider);
            this.offerPresenterInjector = OfferPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.offerPresenterProvider = OfferPresenterFactory.create(this.offerPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.offersActivityInjector = OffersActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.offerPresenterProvider);
            // Takes both homeBuilderPresenterProvider and modulesConfigPresenter, so it must stay
            // below the home builder provider's assignment.
            this.dynamicHomeScreenFragmentInjector = DynamicHomeScreenFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, this.homeBuilderPresenterProvider, AppComponentImpl.this.prefsDataManager, this.modulesConfigPresenter);
            // remindersListPresenter is used as it stands when initialize runs.
            this.reminderListFragmentMembersInjector = ReminderListFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.remindersListPresenter, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.customTapTarget);
            this.formDataActivityMembersInjector = FormDataActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.dashBoardStaticModulesActivityMembersInjector = DashBoardStaticModulesActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.customerFragmentMembersInjector = CustomerFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.leaderBoardFragmentMembersInjector = LeaderBoardFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider);
            // AllTaskFragment takes formData and taskDataProvider together with two presenter
            // sources, pendingTodayRoutePresenter and finishPresenterProvider, which are read as
            // they stand.
            this.allTaskFragmentInjector = AllTaskFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.pendingTodayRoutePresenter, AppComponentImpl.this.formData, AppComponentImpl.this.taskDataProvider, this.finishPresenterProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.dataManagerProvider);
            this.chooseActivityForNewMeetingInjector = ChooseActivityForNewMeeting_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.activitySelectionControllerProvider);
            this.chooseContactControllerInjector = ChooseContactController_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.chooseContactControllerProvider = ChooseContactControllerFactory.create(this.chooseContactControllerInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            // ChooseContactForMeetingActivity takes customTapTarget after its controller provider,
            // beyond the four base activity providers.
            this.chooseContactForMeetingActivityInjector = ChooseContactForMeetingActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.chooseContactControllerProvider, AppComponentImpl.this.customTapTarget);
            this.locationAnalysisPresenterInjector = LocationAnalysisPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            // LocationAnalysisPresenterFactory takes only networkHelper, with no context or data
            // manager.
            this.locationAnalysisPresenterProvider = LocationAnalysisPresenterFactory.create(this.locationAnalysisPresenterInjector, AppComponentImpl.this.networkHelper);
            this.showLocationTrackingPointsActivityInjector = ShowLocationTrackingPointsActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.locationAnalysisPresenterProvider);
            // Takes nine providers and reuses contactsPresenterProvider and
            // addContactPresenterProvider from earlier, so it must stay below both of their
            // assignments.
            this.beatPlanContactFilterListActivityInjector = BeatPlanContactFilterListActivity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.customTapTarget, this.contactsPresenterProvider, this.addContactPresenterProvider, this.beatActionPresenter, this.createTaskFromContactPresenter);
            this.cardView2ActivityInjector = CardView2Activity_MembersInjector.create(this.networkError, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            // Relies on cardViewPresenterProvider, assigned well above, so reordering must keep
            // that provider earlier.
            this.cardDetailedFragmentInjector = CardDetailedFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, this.cardViewPresenterProvider);
        }
    }
}
