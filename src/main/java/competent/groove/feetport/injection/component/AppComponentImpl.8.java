package competent.groove.feetport.injection.component;
import android.content.Context;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerMeetingFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerMeetingFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter;
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity;
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.ShowLocationTrackingNewActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter_Factory;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphsPresenter;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphsPresenter_Factory;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphsPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardSummaryFragment;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardSummaryFragment_MembersInjector;
import competent.groove.feetport.ui.newCallTracking.CallLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallLogFeedbackActivity_MembersInjector;
import competent.groove.feetport.ui.newCallTracking.CallNotDetectLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallNotDetectLogFeedbackActivity_MembersInjector;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity;
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.fragment.BeatPlanMeetingListFragment;
import competent.groove.feetport.ui.newMeeting.fragment.BeatPlanMeetingListFragment_MembersInjector;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenter;
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenterFactory;
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenter_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.newTask.TaskStageListActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment;
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment;
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserMvpPresenter_Factory;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity;
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment;
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.form.ViewFormDataFragment;
import competent.groove.feetport.ui.newTask.form.ViewFormDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.me.MeDataFragment;
import competent.groove.feetport.ui.newTask.me.MeDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.me.MeFragment;
import competent.groove.feetport.ui.newTask.me.MeFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterCreateMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterCreateMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterCreateMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenter;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.search.SearchAllDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity;
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.summary.CreateSummaryFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.summary.SummaryFragment;
import competent.groove.feetport.ui.newTask.summary.SummaryFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.team.TeamDataFragment;
import competent.groove.feetport.ui.newTask.team.TeamDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.team.TeamFragment;
import competent.groove.feetport.ui.newTask.team.TeamFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactSelectionActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactSelectionActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.IntentFilterActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.IntentFilterPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.IntentFilterPresenter_MembersInjector;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.teamDirectory.FilterResultTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.FilterResultTeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.CreateFilterTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.filter.CreateFilterTeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment;
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenter;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenter_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenter;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenter_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberProfileActivity;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberProfileActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment;
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment;
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter_MembersInjector;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.DialogPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * App-level component. ActivityComponentImpl reads these providers through AppComponentImpl.this,
 * so every activity component built from one instance shares them. The presenter providers
 * declared inside ActivityComponentImpl belong to each activity component separately.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<ApiService> apiServiceProvider;
    /**
     * Held at app level rather than in ActivityComponentImpl. NewMeetingListFragment and
     * NewMeetingDetail2Activity both read meetingListPresenterProvider from the outer instance, so
     * every activity component hands them the same provider object.
     */
    private MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector;
    private Provider<MeetingListPresenter> meetingListPresenterProvider;
    private Provider<ApiHeaders> apiHeadersProvider;
    private Provider<DataManager> dataManagerProvider;
    private Provider<PrefsDataManager> prefsDataManagerProvider;
    private Provider<ApiService2> apiService2Provider;
    private Provider<ModifyThemeColour> modifyThemeColourProvider;
    private Provider<CustomTapTarget> customTapTargetProvider;
    private Provider<RolesPermissions> rolesPermissionsProvider;
    private Provider<FormData> formDataProvider;
    private Provider<Context> contextProvider;
    private Provider<PiwikTracker> piwikTrackerProvider;
    private Provider<TaskData> taskDataProvider;

    /**
     * An inner, non-static class, so it can reach the outer providers and can only exist attached
     * to an AppComponentImpl instance. Each instance keeps its own providers and members
     * injectors, most of which are filled in by initializeTaskAndTeamDirectoryInjectors.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Assigned from UserListPresenterFactory and then captured by the injectors for
         * UserSelectionActivity, UserListFragment, UserProfileTeamDirectoryActivity,
         * TeamListFragment and FilterResultTeamDirectoryActivity. All five share this single
         * provider.
         */
        private Provider<UserListPresenter> userListPresenterProvider;
        private MembersInjector<UserSelectionActivity> userSelectionActivityMembersInjector;
        private MembersInjector<TeamDirectoryActivity> teamDirectoryActivityMembersInjector;
        private MembersInjector<UserListFragment> userListFragmentMembersInjector;
        private Provider<TaskMvpPresenter> taskMvpPresenterProvider;
        private Provider<AddContactPresenter> addContactPresenterProvider;
        private MembersInjector<UserProfileTeamDirectoryActivity> userProfileTeamDirectoryActivityMembersInjector;
        private Provider<CreateTaskFromContactPresenter> createTaskFromContactPresenterProvider;
        private MembersInjector<SubscriberPresenter> subscriberPresenterMembersInjector;
        private Provider<FinishPresenter> finishPresenterProvider;
        private Provider<SubscriberPresenter> subscriberPresenterProvider;
        private MembersInjector<PendingFragment> pendingFragmentMembersInjector;
        private MembersInjector<CustomerReminderPresenter> customerReminderPresenterMembersInjector;
        private Provider<ContactsPresenter> contactsPresenterProvider;
        private MembersInjector<SubscriberFragment> subscriberFragmentMembersInjector;
        private MembersInjector<CustomerMeetingFragment> customerMeetingFragmentMembersInjector;
        private MembersInjector<TeamListFragment> teamListFragmentMembersInjector;
        private MembersInjector<SubscriberProfileActivity> subscriberProfileActivityMembersInjector;
        private MembersInjector<CardGraphsPresenter> cardGraphsPresenterMembersInjector;
        private MembersInjector<CollectionSelectionActivity> collectionSelectionActivityMembersInjector;
        private Provider<CardGraphsPresenter> cardGraphsPresenterProvider;
        private MembersInjector<BeatPlanContactSelectionActivity> beatPlanContactSelectionActivityMembersInjector;
        private MembersInjector<CardSummaryFragment> cardSummaryFragmentMembersInjector;
        private MembersInjector<CreateMeetingPresenter> createMeetingPresenterMembersInjector;
        private MembersInjector<TaskStageListActivity> taskStageListActivityMembersInjector;
        private Provider<CreateMeetingPresenter> createMeetingPresenterProvider;
        private MembersInjector<TaskStageMvpPresenter> taskStageMvpPresenterMembersInjector;
        private MembersInjector<CreateMeetingActivity> createMeetingActivityMembersInjector;
        private Provider<TaskStageMvpPresenter> taskStageMvpPresenterProvider;
        private MembersInjector<NewMeetingListFragment> newMeetingListFragmentMembersInjector;
        private MembersInjector<MeFragment> meFragmentMembersInjector;
        private MembersInjector<NewMeetingDetail2Activity> newMeetingDetail2ActivityMembersInjector;
        private MembersInjector<MeDataFragment> meDataFragmentMembersInjector;
        private MembersInjector<CallLogFeedbackActivity> callLogFeedbackActivityMembersInjector;
        /**
         * Read by the ViewFormDataFragment and ActivityNewFragment injectors but not assigned in
         * initializeTaskAndTeamDirectoryInjectors. It must be set before that method runs, or both
         * injectors receive null.
         */
        private Provider<WriteExifData> writeExifDataProvider;
        private MembersInjector<TeamFragment> teamFragmentMembersInjector;
        private MembersInjector<CallNotDetectLogFeedbackActivity> callNotDetectLogFeedbackActivityMembersInjector;
        private MembersInjector<TeamDataFragment> teamDataFragmentMembersInjector;
        private MembersInjector<TeamDirectoryFilterPresenter> teamDirectoryFilterPresenterMembersInjector;
        private MembersInjector<AllNewTaskFragment> allNewTaskFragmentMembersInjector;
        private Provider<TeamDirectoryFilterPresenter> teamDirectoryFilterPresenterProvider;
        private MembersInjector<TaskFilterResultMvpPresenter> taskFilterResultMvpPresenterMembersInjector;
        private MembersInjector<FilterTeamDirectoryFragment> filterTeamDirectoryFragmentMembersInjector;
        private Provider<ActivityPresenter> activityPresenterProvider;
        private Provider<TaskFilterResultMvpPresenter> taskFilterResultMvpPresenterProvider;
        private MembersInjector<TeamDirectoryCreateFilterPresenter> teamDirectoryCreateFilterPresenterMembersInjector;
        private MembersInjector<AllNewTaskDataFragment> allNewTaskDataFragmentMembersInjector;
        private Provider<TeamDirectoryCreateFilterPresenter> teamDirectoryCreateFilterPresenterProvider;
        private MembersInjector<TaskFilterMvpPresenter> taskFilterMvpPresenterMembersInjector;
        private MembersInjector<CreateFilterTeamDirectoryActivity> createFilterTeamDirectoryActivityMembersInjector;
        private Provider<TaskFilterMvpPresenter> taskFilterMvpPresenterProvider;
        private MembersInjector<MyCompletedActivity> myCompletedActivityMembersInjector;
        private MembersInjector<FilterNewTaskFragment> filterNewTaskFragmentMembersInjector;
        private MembersInjector<CallTrackingPopupActivity> callTrackingPopupActivityMembersInjector;
        private Provider<DialogPresenter> dialogPresenterProvider;
        private MembersInjector<TaskFilterCreateMvpPresenter> taskFilterCreateMvpPresenterMembersInjector;
        private MembersInjector<FilterResultTeamDirectoryActivity> filterResultTeamDirectoryActivityMembersInjector;
        private MembersInjector<CustomAlerts> customAlertsMembersInjector;
        private Provider<AudioPresenter> audioPresenterProvider;
        private Provider<TaskFilterCreateMvpPresenter> taskFilterCreateMvpPresenterProvider;
        private MembersInjector<BeatPlanMeetingListFragment> beatPlanMeetingListFragmentMembersInjector;
        private Provider<CustomAlerts> customAlertsProvider;
        private MembersInjector<CreateFilterTaskActivity> createFilterTaskActivityMembersInjector;
        private MembersInjector<NetworkError> networkErrorMembersInjector;
        private MembersInjector<SearchTaskActivity> searchTaskActivityMembersInjector;
        /**
         * Passed as the first argument to nearly every members injector built in
         * initializeTaskAndTeamDirectoryInjectors, yet never assigned there. It has to hold its
         * provider before that method is called, or each of those injectors receives null.
         */
        private Provider<NetworkError> networkErrorProvider;
        private MembersInjector<TaskTimelineMvpPresenter> taskTimelineMvpPresenterMembersInjector;
        private Provider<TaskTimelineMvpPresenter> taskTimelineMvpPresenterProvider;
        private MembersInjector<SummaryFragment> summaryFragmentMembersInjector;
        private MembersInjector<BaseFragment> baseFragmentMembersInjector;
        private MembersInjector<ViewFormDataFragment> viewFormDataFragmentMembersInjector;
        private MembersInjector<ActivityNewFragment> activityNewFragmentMembersInjector;
        /**
         * Read by the CustomerMeetingFragment injector and not assigned in
         * initializeTaskAndTeamDirectoryInjectors, so it must already hold its provider when that
         * method runs.
         */
        private Provider<MeetingsPresenter> meetingsPresenterProvider;

        // Builds the presenter providers and members injectors for tasks, team directory, meetings and call tracking.
        private void initializeTaskAndTeamDirectoryInjectors() {
            // Each presenter provider is assigned before any injector that takes it, because
            // create receives the field's value at the moment of the call. If this assignment
            // moved below the CardSummaryFragment injector, that injector would be handed null
            // instead of the provider. The members injector is stored in its own field inside the
            // same expression and passed as the factory's first argument. The providers after it
            // go to the factory alongside.
            cardGraphsPresenterProvider = CardGraphsPresenter_Factory.create(cardGraphsPresenterMembersInjector = CardGraphsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider, AppComponentImpl.this.prefsDataManagerProvider);
            // The fragment receives the provider rather than a presenter, so each injection asks
            // cardGraphsPresenterProvider for its instance at that moment.
            cardSummaryFragmentMembersInjector = CardSummaryFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, cardGraphsPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            taskStageListActivityMembersInjector = TaskStageListActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider);
            // Must stay ahead of the MeFragment, TeamFragment, AllNewTaskFragment and
            // SearchTaskActivity injectors, which all capture taskStageMvpPresenterProvider. Those
            // four share this one provider, so a change to its wiring reaches all of them.
            taskStageMvpPresenterProvider = TaskStageMvpPresenterFactory.create(taskStageMvpPresenterMembersInjector = TaskStageMvpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.taskDataProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            meFragmentMembersInjector = MeFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.formDataProvider, taskStageMvpPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            // MeDataFragment depends on taskMvpPresenterProvider and finishPresenterProvider.
            // Neither is assigned in this method, so both must be set beforehand. The same two
            // also feed the MyCompletedFragment and SelectActivityTerritoryStateActivity
            // injectors.
            meDataFragmentMembersInjector = MeDataFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider, taskMvpPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.piwikTrackerProvider, AppComponentImpl.this.formDataProvider, finishPresenterProvider,
                    AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.dataManagerProvider);
            // TeamFragment and AllNewTaskFragment take identical arguments: network error, theme
            // colour, the task stage presenter and prefs.
            teamFragmentMembersInjector = TeamFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, taskStageMvpPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider);
            teamDataFragmentMembersInjector = TeamDataFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider);
            allNewTaskFragmentMembersInjector = AllNewTaskFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, taskStageMvpPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider);
            // Unlike TaskFilterMvpPresenter, this presenter's members injector also takes
            // rolesPermissionsProvider, next to apiHeaders and prefs. The resulting provider is
            // captured by both AllNewTaskDataFragment and SearchAllDataFragment, so it must be
            // assigned before either.
            taskFilterResultMvpPresenterProvider = TaskFilterResultMvpPresenterFactory.create(taskFilterResultMvpPresenterMembersInjector = TaskFilterResultMvpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.rolesPermissionsProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            // Receives the same eight providers in the same order as the SearchAllDataFragment
            // injector. The two fragments therefore differ only in their own class, not in what
            // they are given.
            allNewTaskDataFragmentMembersInjector = AllNewTaskDataFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider, taskFilterResultMvpPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider,
                    AppComponentImpl.this.piwikTrackerProvider, AppComponentImpl.this.dataManagerProvider);
            // TaskFilterMvpPresenter and TaskFilterCreateMvpPresenter are wired the same way, but
            // each gets its own members injector and provider. FilterNewTaskFragment and
            // CreateFilterTaskActivity therefore never share a presenter provider.
            taskFilterMvpPresenterProvider = TaskFilterMvpPresenterFactory.create(taskFilterMvpPresenterMembersInjector = TaskFilterMvpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            filterNewTaskFragmentMembersInjector = FilterNewTaskFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, taskFilterMvpPresenterProvider);
            taskFilterCreateMvpPresenterProvider = TaskFilterCreateMvpPresenterFactory.create(taskFilterCreateMvpPresenterMembersInjector = TaskFilterCreateMvpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            createFilterTaskActivityMembersInjector = CreateFilterTaskActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, taskFilterCreateMvpPresenterProvider);
            searchTaskActivityMembersInjector = SearchTaskActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, taskStageMvpPresenterProvider);
            // Built immediately before the SummaryFragment injector, the only injector in this
            // method that captures taskTimelineMvpPresenterProvider.
            taskTimelineMvpPresenterProvider = TaskTimelineMvpPresenterFactory.create(taskTimelineMvpPresenterMembersInjector = TaskTimelineMvpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.rolesPermissionsProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            // SummaryFragment and CreateSummaryFragment take largely the same providers.
            // SummaryFragment places taskTimelineMvpPresenterProvider between
            // finishPresenterProvider and customAlertsProvider. CreateSummaryFragment omits it and
            // ends with createSummaryPresenterProvider instead.
            summaryFragmentMembersInjector = SummaryFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.taskDataProvider,
                    AppComponentImpl.this.customTapTargetProvider, finishPresenterProvider, taskTimelineMvpPresenterProvider, customAlertsProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.piwikTrackerProvider);
            // ViewFormDataFragment and ActivityNewFragment share their first nine arguments.
            // ActivityNewFragment inserts rolesPermissionsProvider and customAlertsProvider before
            // audioPresenterProvider, which ends both lists.
            viewFormDataFragmentMembersInjector = ViewFormDataFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, activityPresenterProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.customTapTargetProvider, AppComponentImpl.this.taskDataProvider, writeExifDataProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, audioPresenterProvider);
            activityNewFragmentMembersInjector = ActivityNewFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, activityPresenterProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.customTapTargetProvider, AppComponentImpl.this.taskDataProvider, writeExifDataProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.rolesPermissionsProvider, customAlertsProvider, audioPresenterProvider);
            newCreateTaskActivityMembersInjector = NewCreateTaskActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.taskDataProvider,
                    AppComponentImpl.this.piwikTrackerProvider, AppComponentImpl.this.rolesPermissionsProvider);
            createSummaryFragmentMembersInjector = CreateSummaryFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.taskDataProvider,
                    AppComponentImpl.this.customTapTargetProvider, finishPresenterProvider, customAlertsProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.piwikTrackerProvider, createSummaryPresenterProvider);
            // Same pattern as the other presenters. The members injector gets apiHeaders and
            // prefs, and the factory gets context, data manager and the second API service.
            // SelectAssignUserActivity captures the provider right after.
            selectAssignUserMvpPresenterProvider = SelectAssignUserMvpPresenter_Factory.create(selectAssignUserMvpPresenterMembersInjector = SelectAssignUserMvpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            selectAssignUserActivityMembersInjector = SelectAssignUserActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, selectAssignUserMvpPresenterProvider);
            searchAllDataFragmentMembersInjector = SearchAllDataFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider, taskFilterResultMvpPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider,
                    AppComponentImpl.this.piwikTrackerProvider, AppComponentImpl.this.dataManagerProvider);
            myCompletedFragmentMembersInjector = MyCompletedFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, taskMvpPresenterProvider, finishPresenterProvider, AppComponentImpl.this.piwikTrackerProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTargetProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.rolesPermissionsProvider);
            // Like CardGraphsPresenter and CreateMeetingPresenter, IntentFilterPresenter receives
            // prefsDataManagerProvider through its factory rather than its members injector. Its
            // injector takes formDataProvider instead. Moving a dependency between injector and
            // factory changes both create signatures.
            intentFilterPresenterProvider = IntentFilterPresenterFactory.create(intentFilterPresenterMembersInjector = IntentFilterPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.formDataProvider), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, activityProvider, AppComponentImpl.this.apiService2Provider);
            intentFilterActivityMembersInjector = IntentFilterActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, intentFilterPresenterProvider);
            selectActivityTerritoryStateActivityMembersInjector = SelectActivityTerritoryStateActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, taskMvpPresenterProvider,
                    AppComponentImpl.this.formDataProvider, finishPresenterProvider, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.piwikTrackerProvider);
            // The members injector takes only apiHeadersProvider; context, data manager and the
            // second API service go to the factory. The provider is consumed by the
            // ShowLocationTrackingNewActivity injector just below.
            allUserListPresenterProvider = AllUserListPresenter_Factory.create(allUserListPresenterMembersInjector = AllUserListPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            showLocationTrackingNewActivityMembersInjector = ShowLocationTrackingNewActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, allUserListPresenterProvider,
                    AppComponentImpl.this.rolesPermissionsProvider);
            // Must precede the five injectors that capture userListPresenterProvider, or they
            // would receive null.
            userListPresenterProvider = UserListPresenterFactory.create(userListPresenterMembersInjector = UserListPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            userSelectionActivityMembersInjector = UserSelectionActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, userListPresenterProvider);
            // TeamDirectoryActivity takes rolesPermissionsProvider where most activities here take
            // a presenter provider.
            teamDirectoryActivityMembersInjector = TeamDirectoryActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.rolesPermissionsProvider);
            userListFragmentMembersInjector = UserListFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, userListPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            userProfileTeamDirectoryActivityMembersInjector = UserProfileTeamDirectoryActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, userListPresenterProvider);
            // Must precede the SubscriberFragment and SubscriberProfileActivity injectors, which
            // share subscriberPresenterProvider.
            subscriberPresenterProvider = SubscriberPresenterFactory.create(subscriberPresenterMembersInjector = SubscriberPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            subscriberFragmentMembersInjector = SubscriberFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, subscriberPresenterProvider);
            customerMeetingFragmentMembersInjector = CustomerMeetingFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, meetingsPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            teamListFragmentMembersInjector = TeamListFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, userListPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            subscriberProfileActivityMembersInjector = SubscriberProfileActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, subscriberPresenterProvider);
            // Receives only the four base providers: network error, data manager, prefs and theme
            // colour, with no presenter.
            collectionSelectionActivityMembersInjector = CollectionSelectionActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            // Takes four presenter providers: contacts, add contact, beat action and create task
            // from contact. None of them is assigned in this method, so all must be set before it
            // runs. createTaskFromContactPresenterProvider is also captured by the
            // NewMeetingDetail2Activity injector, so the two share it.
            beatPlanContactSelectionActivityMembersInjector = BeatPlanContactSelectionActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider,
                    AppComponentImpl.this.customTapTargetProvider, contactsPresenterProvider, addContactPresenterProvider, beatActionPresenterProvider, createTaskFromContactPresenterProvider);
            // Prefs goes to the factory here, not to the members injector. The injector for
            // CreateMeetingPresenter takes only apiHeadersProvider.
            createMeetingPresenterProvider = CreateMeetingPresenterFactory.create(createMeetingPresenterMembersInjector = CreateMeetingPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.apiService2Provider);
            createMeetingActivityMembersInjector = CreateMeetingActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, createMeetingPresenterProvider);
            // Reads meetingListPresenterProvider from the outer component, not from a field of
            // this activity component.
            newMeetingListFragmentMembersInjector = NewMeetingListFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.meetingListPresenterProvider);
            newMeetingDetail2ActivityMembersInjector = NewMeetingDetail2Activity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, createTaskFromContactPresenterProvider, AppComponentImpl.this.meetingListPresenterProvider);
            // CallLogFeedbackActivity, CallNotDetectLogFeedbackActivity and
            // CallTrackingPopupActivity all capture feedBackPresenterProvider. Any change to that
            // provider affects all three.
            callLogFeedbackActivityMembersInjector = CallLogFeedbackActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, feedBackPresenterProvider);
            callNotDetectLogFeedbackActivityMembersInjector = CallNotDetectLogFeedbackActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, feedBackPresenterProvider);
            // The team directory filter list and create-filter presenters get separate injectors
            // and providers, matching the task filter pair above. FilterTeamDirectoryFragment and
            // CreateFilterTeamDirectoryActivity each capture only their own one.
            teamDirectoryFilterPresenterProvider = TeamDirectoryFilterPresenterFactory.create(teamDirectoryFilterPresenterMembersInjector = TeamDirectoryFilterPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            filterTeamDirectoryFragmentMembersInjector = FilterTeamDirectoryFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, teamDirectoryFilterPresenterProvider);
            teamDirectoryCreateFilterPresenterProvider = TeamDirectoryCreateFilterPresenterFactory.create(teamDirectoryCreateFilterPresenterMembersInjector = TeamDirectoryCreateFilterPresenter_MembersInjector.create(AppComponentImpl.this.apiHeadersProvider,
                    AppComponentImpl.this.prefsDataManagerProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiService2Provider);
            createFilterTeamDirectoryActivityMembersInjector = CreateFilterTeamDirectoryActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, teamDirectoryCreateFilterPresenterProvider);
            // Like CollectionSelectionActivity, gets only the four base providers and no presenter
            // provider.
            myCompletedActivityMembersInjector = MyCompletedActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            callTrackingPopupActivityMembersInjector = CallTrackingPopupActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, feedBackPresenterProvider);
            filterResultTeamDirectoryActivityMembersInjector = FilterResultTeamDirectoryActivity_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider,
                    AppComponentImpl.this.rolesPermissionsProvider, userListPresenterProvider);
            // beatActionPresenterProvider is also captured by the BeatPlanContactSelectionActivity
            // injector, so both share one provider.
            beatPlanMeetingListFragmentMembersInjector = BeatPlanMeetingListFragment_MembersInjector.create(networkErrorProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.prefsDataManagerProvider, beatActionPresenterProvider);
        }
    }
}
