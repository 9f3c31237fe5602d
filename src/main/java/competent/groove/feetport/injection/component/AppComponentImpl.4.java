package competent.groove.feetport.injection.component;

import competent.groove.feetport.icici.DynamicFragment;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.ui.Quiz.QuizSubmissionActivity;
import competent.groove.feetport.ui.Quiz.QuizWebViewActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.LeaderBoardFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.QuizAnswersFragment;
import competent.groove.feetport.ui.beatPlan.BeatPlanActionActivity;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter;
import competent.groove.feetport.ui.claimManagment.NewClaimActivity;
import competent.groove.feetport.ui.claimManagment.SentClaims;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter;
import competent.groove.feetport.ui.claimManagment.presenter.NewClaimPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenter;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesFragment;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment;
import competent.groove.feetport.ui.dashboard.formslist.FormsPresenter;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.ShowLocationTrackingNewActivity;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.FormDataActivity;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenter;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.reminders.ReminderListFragment;
import competent.groove.feetport.ui.scheduler.SchedulerActivity;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.settings.presenter.SettingsPresenter;
import competent.groove.feetport.ui.signature.SignatureImage;
import competent.groove.feetport.ui.tasklist.CustomerCollectionActivity;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenter;
import competent.groove.feetport.ui.tasklist.presenter.CustomerCollectionPresenter;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.ui.tracking_call.CallFeedbackActivity;
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter;
import competent.groove.feetport.ui.userprofile.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Component that holds the shared providers and injectors. Activity-level bindings live in the
 * nested subcomponent below, so each subcomponent instance keeps its own set of fields.
 */
public final class AppComponentImpl implements ActivityComponent {

    /**
     * The providers here sit on the outer component, so every nested subcomponent instance reaches
     * the same provider objects through its enclosing instance.
     */
    private Provider<TaskData> taskDataProvider;
    private Provider<FormsPresenter> formsPresenterProvider;

    /**
     * A MembersInjector only fills the fields of an object that already exists. A Provider hands
     * back an instance from get(). AnalysisPresenter has both, so either path can supply it.
     */
    private MembersInjector<AnalysisPresenter> analysisPresenterInjector;
    private Provider<AnalysisPresenter> analysisPresenterProvider;

    /**
     * This is a non-static inner class, so each instance holds a reference to its AppComponentImpl
     * and can read the outer providers directly.
     */
    private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
        /**
         * Final, so Java requires every constructor to assign it, and it cannot be replaced
         * afterwards.
         */
        private final ActivityModule activityModule;
        private Provider<AllUserListPresenter> allUserListPresenterProvider;
        /**
         * Activities and fragments are instantiated by Android rather than by a Provider, so they
         * only get MembersInjectors that fill fields after creation.
         */
        private MembersInjector<BeatPlanActionActivity> beatPlanActionActivityMembersInjector;
        private MembersInjector<ActivitiesFragment> activitiesFragmentMembersInjector;
        /**
         * The injector is selected by its generic type, QuizAnswersFragment, not by the field
         * name.
         */
        private MembersInjector<QuizAnswersFragment> leaderBoardBaseFragmentMembersInjector;
        /**
         * Presenters that have both a Provider and a MembersInjector can be built through the
         * Provider or have their fields filled on an instance created elsewhere.
         */
        private MembersInjector<AllUserListPresenter> allUserListPresenterMembersInjector;
        private MembersInjector<QuizWebViewActivity> quizWebViewActivityMembersInjector;
        private Provider<SchedulerFragmentPresenter> schedulerFragmentPresenterProvider;
        private MembersInjector<SentClaims> sentClaimsMembersInjector;
        private MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;
        private MembersInjector<CustomerCollectionActivity> customerCollectionActivityMembersInjector;
        private Provider<CustomerCollectionPresenter> customerCollectionPresenterProvider;
        private MembersInjector<ShowLocationTrackingNewActivity> showLocationTrackingNewActivityMembersInjector;
        private Provider<CustomerDetailPresenter> customerDetailPresenterProvider;

        /**
         * Each injector is bound to exactly one concrete type. A subclass passed to it only gets
         * the members declared for that type.
         */
        private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
        private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;
        private MembersInjector<CustomerDetailPresenter> customerDetailPresenterMembersInjector;
        private MembersInjector<DashBoardStaticModulesActivity> dashBoardStaticModulesActivityMembersInjector;
        private MembersInjector<ClaimFormPresenter> claimFormPresenterMembersInjector;
        private MembersInjector<UserListPresenter> userListPresenterMembersInjector;
        private Provider<FeedBackPresenter> feedBackPresenterProvider;
        private MembersInjector<SelectActivityTerritoryStateActivity> selectActivityTerritoryStateActivityMembersInjector;
        private Provider<SettingsPresenter> settingsPresenterProvider;
        private MembersInjector<NewClaimActivity> newClaimActivityMembersInjector;
        private MembersInjector<CalendarPresenter> calendarPresenterMembersInjector;
        private MembersInjector<QuizSubmissionActivity> quizSubmissionActivityMembersInjector;
        private Provider<NewClaimPresenter> newClaimPresenterProvider;
        private MembersInjector<FormsFragment> formsFragmentMembersInjector;
        private MembersInjector<UserProfilePresenter> userProfilePresenterMembersInjector;
        private MembersInjector<CustomerFragment> customerFragmentMembersInjector;
        private MembersInjector<IntroSlidePresenter> introSlidePresenterMembersInjector;
        private MembersInjector<SchedulerFragmentPresenter> schedulerFragmentPresenterMembersInjector;
        private MembersInjector<LeaderBoardFragment> leaderBoardFragmentMembersInjector;
        private MembersInjector<AssignMePresenter> assignMePresenterMembersInjector;
        private MembersInjector<SchedulerActivity> schedulerActivityMembersInjector;
        private MembersInjector<CallFeedbackActivity> callFeedbackActivityMembersInjector;
        private MembersInjector<SignatureImage> signatureImageMembersInjector;
        private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;
        private MembersInjector<ReminderListFragment> reminderListFragmentMembersInjector;
        private MembersInjector<FormDataActivity> formDataActivityMembersInjector;
        private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

    }
}
