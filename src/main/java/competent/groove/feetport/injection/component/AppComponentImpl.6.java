package competent.groove.feetport.injection.component;
import android.content.Context;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview_MembersInjector;
import competent.groove.feetport.fcm.NotificationIntent_MembersInjector;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.NetworkHelper;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.Quiz.OnGoingQuizNextQuestion_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizActivity;
import competent.groove.feetport.ui.Quiz.QuizActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizLearningActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizPDFActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizSubmissionActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizWebViewActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser_Factory;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser_MembersInjector;
import competent.groove.feetport.ui.Quiz.controller.QuizAnswersPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.QuizLearningPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.QuizPresenter;
import competent.groove.feetport.ui.Quiz.controller.QuizPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.QuizQuestionPresenter;
import competent.groove.feetport.ui.Quiz.controller.QuizQuestionPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz_MembersInjector;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz_MembersInjector;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.CustomerDetailActivity_MembersInjector;
import competent.groove.feetport.ui.collection.CustomerMeetingActivity_MembersInjector;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.ChatsFragment;
import competent.groove.feetport.ui.collection.fragments.ChatsFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerSalesFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerSalesFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerTimelineFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTimelineFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.LinkedCollectionFragment;
import competent.groove.feetport.ui.collection.fragments.LinkedCollectionFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.MeetingsFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.OtherFragment;
import competent.groove.feetport.ui.collection.fragments.OtherFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerOrderDetailPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerOrderDetailPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenter;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsController;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsControllerFactory;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsController_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenter;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenterFactory;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter_Factory;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs_MembersInjector;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.kiosk.KioskActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.KioskSettingsActivity;
import competent.groove.feetport.ui.kiosk.KioskSettingsActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.KioskTerritoryActivity;
import competent.groove.feetport.ui.kiosk.KioskTerritoryActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.presenter.KiosKSettingsPresenter;
import competent.groove.feetport.ui.kiosk.presenter.KiosKSettingsPresenterFactory;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenter;
import competent.groove.feetport.ui.kiosk.presenter.KioskTerritoriesPresenter;
import competent.groove.feetport.ui.kiosk.presenter.KioskTerritoriesPresenterFactory;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.ManualActivity_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.ui.manuals.fragments.DocFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.LinksFragment;
import competent.groove.feetport.ui.manuals.fragments.LinksFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenter;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenter;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenter;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.ManualPresenter;
import competent.groove.feetport.ui.manuals.presenter.ManualPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenter;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenter_MembersInjector;
import competent.groove.feetport.ui.meetings.ActivityMeetings_MembersInjector;
import competent.groove.feetport.ui.meetings.PastMeetingsFragment_MembersInjector;
import competent.groove.feetport.ui.meetings.UpcomingMeetingsFragment_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.MeetingsControllerFactory;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetingsFactory;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetings_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter_MembersInjector;
import competent.groove.feetport.ui.productView.ProductDetailActivity;
import competent.groove.feetport.ui.productView.ProductDetailActivity_MembersInjector;
import competent.groove.feetport.ui.productView.ProductFragment;
import competent.groove.feetport.ui.productView.ProductFragment_MembersInjector;
import competent.groove.feetport.ui.productView.presenter.ProductPresenter;
import competent.groove.feetport.ui.productView.presenter.ProductPresenterFactory;
import competent.groove.feetport.ui.productView.presenter.ProductPresenter_MembersInjector;
import competent.groove.feetport.ui.reminders.ReminderActivity;
import competent.groove.feetport.ui.reminders.ReminderActivity_MembersInjector;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.reminders.RemindersListActivity_MembersInjector;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter_Factory;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.fragments.AllPendingTask;
import competent.groove.feetport.ui.routeplan.today.fragments.AllPendingTask_MembersInjector;
import competent.groove.feetport.ui.settings.LanguageActivity;
import competent.groove.feetport.ui.settings.LanguageActivity_MembersInjector;
import competent.groove.feetport.ui.signature.SignatureImage_MembersInjector;
import competent.groove.feetport.ui.signature.presenter.SignaturePresenter;
import competent.groove.feetport.ui.tasklist.CustomerCollectionActivity_MembersInjector;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity_MembersInjector;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenter;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenterFactory;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenter_MembersInjector;
import competent.groove.feetport.ui.tasklist.presenter.CustomerCollectionPresenterFactory;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.tour.TakeTour;
import competent.groove.feetport.ui.tour.TakeTour_MembersInjector;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity_MembersInjector;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.DialogPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Top-level component that holds the providers shared across screens. Every
 * ActivitySubcomponentImpl reads these fields through AppComponentImpl.this, so they must be
 * assigned before any subcomponent initializer runs. A field that is still null at that point is
 * passed on as null to every injector and factory that takes it.
 */
public final class AppComponentImpl implements ActivityComponent {
    /**
     * These Provider objects are the same instances for every screen built from this component.
     * Swapping one here changes what all subcomponents receive.
     */
    private Provider<StickyNotification> stickyNotificationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<KioskPresenter> kioskPresenterProvider;
    private MembersInjector<MeetingListPresenter> meetingListPresenterInjector;
    private Provider<ApiHeaders> apiHeaderProvider;
    private Provider<DataManager> dataManagerProvider;
    private Provider<PrefsDataManager> prefsDataManagerProvider;
    private Provider<NetworkHelper> networkHelperProvider;
    private Provider<ModifyThemeColour> modifyThemeColourProvider;
    private Provider<CustomTapTarget> customTapTargetProvider;
    private Provider<UploadProfilePic> uploadProfilePicProvider;
    private Provider<FormData> formDataProvider;
    private Provider<Context> contextProvider;
    private Provider<TaskData> taskDataProvider;

    /**
     * This is a non-static inner class so that it can reach the outer component's providers. The
     * MembersInjector fields fill the fields of objects created elsewhere, such as activities and
     * fragments that the Android framework instantiates. The Provider fields create presenters on
     * request.
     */
    private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
        private MembersInjector<CustomerDetailActivity> customerDetailActivityInjector;
        private Provider<AssignMePresenter> assignMePresenterProvider;
        private MembersInjector<CustomerInfoFragment> customerInfoFragmentInjector;
        private MembersInjector<AssignMeActivity> assignMeActivityInjector;
        private MembersInjector<CustomerTaskPresenter> customerTaskPresenterInjector;
        private Provider<ManualPresenter> manualPresenterProvider;
        private MembersInjector<TaskMvpPresenter> taskMvpPresenterInjector;
        private Provider<CustomerTaskPresenter> customerTaskPresenterProvider;
        private MembersInjector<ManualActivity> manualActivityInjector;
        private Provider<TaskMvpPresenter> taskMvpPresenterProvider;
        private MembersInjector<CreateTaskFromContactPresenter> createTaskFromContactPresenterInjector;
        private MembersInjector<DocsPresenter> docsPresenterInjector;
        private MembersInjector<FinishPresenter> finishPresenterInjector;
        private Provider<CreateTaskFromContactPresenter> createTaskFromContactPresenterProvider;
        private Provider<DocsPresenter> docsPresenter;
        private Provider<FinishPresenter> finishPresenterProvider;
        private MembersInjector<CustomerTaskFragment> customerTaskFragmentInjector;
        private MembersInjector<DocFragment> docFragmentInjector;
        private MembersInjector<CustomerReminderPresenter> customerReminderPresenterInjector;
        private MembersInjector<GalleryPresenter> galleryPresenterInjector;
        private Provider<CustomerReminderPresenter> customerReminderPresenterProvider;
        private Provider<GalleryPresenter> galleryPresenter;
        private MembersInjector<CustomerReminderFragment> customerReminderFragmentInjector;
        private MembersInjector<GalleryFragment> galleryFragmentInjector;
        private MembersInjector<CustomerChatsPresenter> customerChatsPresenterInjector;
        private MembersInjector<LinksPresenter> linksPresenterInjector;
        private Provider<CustomerChatsPresenter> customerChatsPresenterProvider;
        private Provider<LinksPresenter> linksPresenter;
        private MembersInjector<ChatsFragment> chatsFragmentInjector;
        private MembersInjector<LinksFragment> linksFragmentInjector;
        private MembersInjector<CustomerSalesPresenter> customerSalesPresenterInjector;
        private MembersInjector<VideosPresenter> videosPresenterInjector;
        private Provider<CustomerSalesPresenter> customerSalesPresenterProvider;
        private Provider<VideosPresenter> videosPresenterProvider;
        private MembersInjector<CustomerSalesFragment> customerSalesFragmentInjector;
        private MembersInjector<OtherLinkedCollectionsController> otherLinkedCollectionsControllerInjector;
        private Provider<OtherLinkedCollectionsController> otherLinkedCollectionsControllerProvider;
        private MembersInjector<OtherFragment> otherFragmentInjector;
        private MembersInjector<LanguageActivity> languageActivityInjector;
        private MembersInjector<LinkedCollectionPresenter> linkedCollectionPresenterInjector;
        private MembersInjector<GeoAttendanceActivity> geoAttendanceActivityInjector;
        private Provider<LinkedCollectionPresenter> linkedCollectionPresenterProvider;
        private MembersInjector<TakeTour> takeTourInjector;
        private MembersInjector<LinkedCollectionFragment> linkedCollectionFragmentInjector;
        private MembersInjector<FaceRecognitionPreview> faceRecognitionPreviewInjector;
        private Provider<CustomerOrderDetailPresenter> customerOrderDetailPresenterProvider;
        private MembersInjector<KioskActivity> kioskActivityInjector;
        private MembersInjector<OrderDetailViewActivity> orderDetailViewActivityInjector;
        private Provider<KiosKSettingsPresenter> kiosKSettingsPresenterProvider;
        private MembersInjector<TimelinePresenter> timelinePresenterInjector;
        private Provider<SignaturePresenter> signaturePresenterProvider;
        private MembersInjector<KioskSettingsActivity> kioskSettingsActivityInjector;
        private Provider<TimelinePresenter> timelinePresenterProvider;
        private Provider<KioskTerritoriesPresenter> kioskTerritoriesPresenterProvider;
        private MembersInjector<CustomerTimelineFragment> customerTimelineFragmentInjector;
        private MembersInjector<KioskTerritoryActivity> kioskTerritoryActivityInjector;
        private MembersInjector<AllPendingTask> allPendingTaskInjector;
        private Provider<DialogPresenter> dialogPresenterProvider;
        private MembersInjector<ProductPresenter> productPresenterInjector;
        private MembersInjector<DashboardGraphsPresenter> dashboardGraphsPresenterInjector;
        private MembersInjector<CustomAlerts> customAlertsInjector;
        private Provider<ProductPresenter> productPresenterProvider;
        private Provider<DashboardGraphsPresenter> dashboardGraphsPresenterProvider;
        private Provider<CustomAlerts> customAlertsProvider;
        private MembersInjector<ProductFragment> productFragmentInjector;
        private MembersInjector<DashboardGraphs> dashboardGraphsInjector;
        private MembersInjector<NetworkError> networkErrorInjector;
        private MembersInjector<ProductDetailActivity> productDetailActivityInjector;
        private MembersInjector<ReminderActivity> reminderActivityInjector;
        private Provider<NetworkError> networkError;
        private Provider<QuizPresenter> quizPresenterProvider;
        private MembersInjector<RemindersListPresenter> remindersListPresenterInjector;
        private MembersInjector<QuizActivity> quizActivityInjector;
        private Provider<RemindersListPresenter> remindersListPresenterProvider;
        private Provider<QuizQuestionPresenter> quizQuestionPresenterProvider;
        private MembersInjector<RemindersListActivity> remindersListActivityInjector;
        private MembersInjector<QuizQuestionActivity> quizQuestionActivityInjector;
        private MembersInjector<VoiceTextActivity> voiceTextActivityInjector;
        private MembersInjector<PendingQuizPresentser> pendingQuizPresentserInjector;

        // Builds the member injectors and presenter providers for the remaining screens.
        private void initializeInjectors2() {
            // Each create call receives the value each field holds at the moment of the call. A
            // provider field must therefore be assigned above the first line that passes it. If an
            // assignment moves below its use, that injector receives null, and assigning the field
            // later does not reach an object that has already been built. networkError is only
            // read in this method, so it must be set before this method runs.
            languageActivityInjector = LanguageActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            geoAttendanceActivityInjector = GeoAttendanceActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            takeTourInjector = TakeTour_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            faceRecognitionPreviewInjector = FaceRecognitionPreview_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            // KioskActivity gets its presenter from the outer component's kioskPresenterProvider.
            // The settings and territory screens below instead use presenter providers built in
            // this subcomponent.
            kioskActivityInjector = KioskActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider,
                    AppComponentImpl.this.kioskPresenterProvider);
            // With MembersInjectors.noOp() the factory performs no field injection on the
            // presenter, so only the constructor arguments listed here reach it.
            kiosKSettingsPresenterProvider = KiosKSettingsPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.contextProvider);
            // This reads kiosKSettingsPresenterProvider, which is assigned on the line above, so
            // these two statements must keep their order.
            kioskSettingsActivityInjector = KioskSettingsActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, kiosKSettingsPresenterProvider);
            kioskTerritoriesPresenterProvider = KioskTerritoriesPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.contextProvider);
            // This depends on kioskTerritoriesPresenterProvider from the line above, under the
            // same ordering rule.
            kioskTerritoryActivityInjector = KioskTerritoryActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, kioskTerritoriesPresenterProvider);
            // The assignment inside the argument stores the injector in productPresenterInjector
            // and also hands it to the factory. In Dagger's factory style that takes a
            // MembersInjector, the factory applies it to each presenter it builds, which is how
            // apiHeaderProvider reaches that presenter. Every "Factory.create(xInjector = ...)"
            // line below follows the same pattern.
            productPresenterProvider = ProductPresenterFactory.create(productPresenterInjector = ProductPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.networkHelperProvider,
                    AppComponentImpl.this.contextProvider);
            // Argument order follows each target's own create signature and differs between
            // screens. Here the presenter provider comes third and customTapTargetProvider last,
            // while the activity injectors above take networkError, data and prefs first. Lists
            // cannot be copied from one line to another.
            productFragmentInjector = ProductFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider, productPresenterProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.customTapTargetProvider);
            productDetailActivityInjector = ProductDetailActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            quizPresenterProvider = QuizPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            quizActivityInjector = QuizActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, quizPresenterProvider);
            quizQuestionPresenterProvider = QuizQuestionPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            quizQuestionActivityInjector = QuizQuestionActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, quizQuestionPresenterProvider);
            // pendingQuizPresentserProvider and sentQuizPresenterProvider are each passed to both
            // quiz fragment injectors below. Both must be built before either fragment injector is
            // created.
            pendingQuizPresentserProvider = PendingQuizPresentser_Factory.create(pendingQuizPresentserInjector = PendingQuizPresentser_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
            sentQuizPresenterProvider = SentQuizPresenterFactory.create(sentQuizPresenterInjector = SentQuizPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
            // PendingQuiz receives both quiz presenter providers plus data and prefs.
            pendingQuizInjector = PendingQuiz_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider, pendingQuizPresentserProvider,
                    sentQuizPresenterProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            // SentQuiz receives no dataManagerProvider, unlike PendingQuiz above, because each
            // call matches that injector's own create signature.
            sentQuizInjector = SentQuiz_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider, pendingQuizPresentserProvider,
                    sentQuizPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider);
            quizAnswersPresneterProvider = QuizAnswersPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider);
            quizAnswersActivityInjector = QuizAnswersActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, quizAnswersPresneterProvider);
            quizLearningPresenterProvider = QuizLearningPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            quizLearningActivityInjector = QuizLearningActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, quizLearningPresenterProvider);
            quizPDFActivityInjector = QuizPDFActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            onGoingQuizNextQuestionInjector = OnGoingQuizNextQuestion_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            quizWebViewActivityInjector = QuizWebViewActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            quizSubmissionActivityInjector = QuizSubmissionActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            // This presenter receives activityProvider, a field of this subcomponent, in place of
            // the outer contextProvider used by most presenters here. activityProvider is only
            // read in this method, so it must already be assigned.
            customerDetailPresenterProvider = CustomerDetailPresenterFactory.create(customerDetailPresenterInjector = CustomerDetailPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, activityProvider,
                    AppComponentImpl.this.networkHelperProvider);
            // beatActionPresenterProvider is read here but not assigned in this method. It must be
            // set before this method runs, as it is also passed to the other-fragment injector
            // below.
            customerDetailActivityInjector = CustomerDetailActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, customerDetailPresenterProvider,
                    beatActionPresenterProvider);
            // customerInfoPresenterProvider is only read in this method and must already be
            // assigned when it runs.
            customerInfoFragmentInjector = CustomerInfoFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    customerInfoPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider);
            // Besides the API headers, this presenter's injector takes networkError and
            // formDataProvider. A null networkError would therefore also reach this presenter, not
            // only the screens.
            customerTaskPresenterProvider = CustomerTaskPresenterFactory.create(customerTaskPresenterInjector = CustomerTaskPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider,
                    networkError, AppComponentImpl.this.formDataProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.networkHelperProvider);
            // createTaskFromContactPresenterProvider is passed to both the customer task fragment
            // injector and the other fragment injector. It has to stay above both.
            createTaskFromContactPresenterProvider = CreateTaskFromContactPresenterFactory.create(createTaskFromContactPresenterInjector = CreateTaskFromContactPresenter_MembersInjector.create(AppComponentImpl.this.formDataProvider,
                    AppComponentImpl.this.taskDataProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider, AppComponentImpl.this.prefsDataManagerProvider);
            customerTaskFragmentInjector = CustomerTaskFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    customerTaskPresenterProvider, createTaskFromContactPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.dataManagerProvider);
            // The customer reminder presenter's injector takes dataManagerProvider instead of API
            // headers, and its factory takes only the context.
            customerReminderPresenterProvider = CustomerReminderPresenterFactory.create(customerReminderPresenterInjector = CustomerReminderPresenter_MembersInjector.create(AppComponentImpl.this.dataManagerProvider),
                    AppComponentImpl.this.contextProvider);
            customerReminderFragmentInjector = CustomerReminderFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    customerReminderPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            // The chats presenter is given activityContextProvider from this subcomponent instead
            // of the outer contextProvider. That field is only read here, so it must be set
            // beforehand.
            customerChatsPresenterProvider = CustomerChatsPresenterFactory.create(customerChatsPresenterInjector = CustomerChatsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    activityContextProvider, AppComponentImpl.this.networkHelperProvider, AppComponentImpl.this.dataManagerProvider);
            chatsFragmentInjector = ChatsFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    customerChatsPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            // Like the customer task presenter, this injector takes headers, networkError and
            // formDataProvider.
            customerSalesPresenterProvider = CustomerSalesPresenterFactory.create(customerSalesPresenterInjector = CustomerSalesPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider,
                    networkError, AppComponentImpl.this.formDataProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.networkHelperProvider);
            customerSalesFragmentInjector = CustomerSalesFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    customerSalesPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider);
            // The linked-collections controller injector takes the headers and networkError. Its
            // provider must exist before the other fragment injector below.
            otherLinkedCollectionsControllerProvider = OtherLinkedCollectionsControllerFactory.create(otherLinkedCollectionsControllerInjector = OtherLinkedCollectionsController_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider,
                    networkError), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.networkHelperProvider);
            // OtherFragment combines three presenter providers: the controller from just above,
            // createTaskFromContactPresenterProvider from further up, and
            // beatActionPresenterProvider, which is only read in this method.
            otherFragmentInjector = OtherFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider, otherLinkedCollectionsControllerProvider,
                    createTaskFromContactPresenterProvider, beatActionPresenterProvider);
            // This injector takes the headers and networkError. The provider must be built before
            // the linked collection fragment injector on the next statement.
            linkedCollectionPresenterProvider = LinkedCollectionPresenterFactory.create(linkedCollectionPresenterInjector = LinkedCollectionPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider, networkError),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
            linkedCollectionFragmentInjector = LinkedCollectionFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    linkedCollectionPresenterProvider);
            // No field injection is done on this presenter. Its provider feeds the order detail
            // activity injector on the next statement.
            customerOrderDetailPresenterProvider = CustomerOrderDetailPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            orderDetailViewActivityInjector = OrderDetailViewActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, customerOrderDetailPresenterProvider);
            // The timeline presenter uses the same headers and networkError pair. Its provider
            // must precede the timeline fragment injector.
            timelinePresenterProvider = TimelinePresenterFactory.create(timelinePresenterInjector = TimelinePresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider, networkError),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
            customerTimelineFragmentInjector = CustomerTimelineFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    timelinePresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            // allPendingTaskPresenterProvider and finishPresenterProvider are read, not assigned,
            // in this method, so both must be set before it runs. finishPresenterProvider is also
            // passed to the upcoming and past meetings fragment injectors below.
            allPendingTaskInjector = AllPendingTask_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    allPendingTaskPresenterProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.taskDataProvider, finishPresenterProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.customTapTargetProvider, AppComponentImpl.this.dataManagerProvider);
            // This injector takes only the API headers. Its provider must precede the dashboard
            // graphs injector.
            dashboardGraphsPresenterProvider = DashboardGraphsPresenter_Factory.create(dashboardGraphsPresenterInjector = DashboardGraphsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelperProvider,
                    AppComponentImpl.this.prefsDataManagerProvider);
            dashboardGraphsInjector = DashboardGraphs_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    dashboardGraphsPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            // ReminderActivity gets no presenter provider, only the shared providers and
            // customTapTargetProvider.
            reminderActivityInjector = ReminderActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.customTapTargetProvider);
            // As with the customer reminder presenter, this injector takes dataManagerProvider and
            // the factory takes only the context.
            remindersListPresenterProvider = RemindersListPresenter_Factory.create(remindersListPresenterInjector = RemindersListPresenter_MembersInjector.create(AppComponentImpl.this.dataManagerProvider),
                    AppComponentImpl.this.contextProvider);
            // This depends on remindersListPresenterProvider from the statement above.
            remindersListActivityInjector = RemindersListActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, remindersListPresenterProvider,
                    AppComponentImpl.this.customTapTargetProvider);
            voiceTextActivityInjector = VoiceTextActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            // NotificationIntent is the only injector in this method that also receives
            // stickyNotificationProvider from the outer component.
            notificationIntentInjector = NotificationIntent_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, AppComponentImpl.this.stickyNotificationProvider);
            openPDFActivityInjector = OpenPDFActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider);
            // meetingsPresenterProvider feeds both the meetings fragment injector and the customer
            // meeting activity injector. Like the customer detail presenter, it receives
            // activityProvider instead of contextProvider.
            meetingsPresenterProvider = MeetingsPresenterFactory.create(meetingsPresenterInjector = MeetingsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, activityProvider,
                    AppComponentImpl.this.networkHelperProvider);
            meetingsFragmentInjector = MeetingsFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    meetingsPresenterProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            // meetingsControllerProvider feeds both the ActivityMeetings injector and the customer
            // meeting activity injector. This line and the meetings presenter line above must both
            // stay above that activity's injector.
            meetingsControllerProvider = MeetingsControllerFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.contextProvider);
            activityMeetingsInjector = ActivityMeetings_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, meetingsControllerProvider);
            // The injector for this provider takes only formDataProvider. upcomingMeetingsProvider
            // is shared by the upcoming and past meetings fragment injectors.
            upcomingMeetingsProvider = UpcomingMeetingsFactory.create(upcomingMeetingsInjector = UpcomingMeetings_MembersInjector.create(AppComponentImpl.this.formDataProvider),
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.contextProvider);
            // These are the upcoming meetings fragment's argument list and order, which differ
            // from the past meetings list below.
            upcomingMeetingsFragmentInjector = UpcomingMeetingsFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    upcomingMeetingsProvider, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.customTapTargetProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider,
                    finishPresenterProvider);
            // The past meetings fragment also takes taskMvpPresenterProvider, which is only read
            // in this method and must be set before it runs.
            pastMeetingsFragmentInjector = PastMeetingsFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider,
                    upcomingMeetingsProvider, taskMvpPresenterProvider, AppComponentImpl.this.customTapTargetProvider, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.formDataProvider, AppComponentImpl.this.taskDataProvider,
                    finishPresenterProvider);
            // This relies on both meetingsControllerProvider and meetingsPresenterProvider,
            // assigned above.
            customerMeetingActivityInjector = CustomerMeetingActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, meetingsControllerProvider,
                    meetingsPresenterProvider, AppComponentImpl.this.customTapTargetProvider);
            // signaturePresenterProvider is read here but not assigned in this method.
            signatureImageInjector = SignatureImage_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, signaturePresenterProvider);
            customerCollectionPresenterProvider = CustomerCollectionPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            // beatFragmentPresenterProvider is only read in this method.
            // customerCollectionPresenterProvider comes from the statement above.
            customerCollectionActivityInjector = CustomerCollectionActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, customerCollectionPresenterProvider,
                    beatFragmentPresenterProvider, AppComponentImpl.this.customTapTargetProvider);
            // The AssignMe presenter's injector takes taskDataProvider along with the API headers.
            assignMePresenterProvider = AssignMePresenterFactory.create(assignMePresenterInjector = AssignMePresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider,
                    AppComponentImpl.this.taskDataProvider), AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.networkHelperProvider);
            assignMeActivityInjector = AssignMeActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, assignMePresenterProvider);
            // No field injection is done on this presenter. Its provider feeds the manual activity
            // injector on the next statement.
            manualPresenterProvider = ManualPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            manualActivityInjector = ManualActivity_MembersInjector.create(networkError, AppComponentImpl.this.dataManagerProvider,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.modifyThemeColourProvider, manualPresenterProvider);
            // docsPresenter, galleryPresenter and linksPresenter hold Provider instances despite
            // lacking the Provider suffix. Each must be assigned before the fragment injector that
            // takes it.
            docsPresenter = DocsPresenterFactory.create(docsPresenterInjector = DocsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
            docFragmentInjector = DocFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider, docsPresenter,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            galleryPresenter = GalleryPresenterFactory.create(galleryPresenterInjector = GalleryPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
            galleryFragmentInjector = GalleryFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider, galleryPresenter,
                    AppComponentImpl.this.prefsDataManagerProvider, AppComponentImpl.this.dataManagerProvider);
            linksPresenter = LinksPresenterFactory.create(linksPresenterInjector = LinksPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
            // LinksFragment takes dataManagerProvider before prefsDataManagerProvider. The doc and
            // gallery fragment injectors above take them in the opposite order.
            linksFragmentInjector = LinksFragment_MembersInjector.create(networkError, AppComponentImpl.this.modifyThemeColourProvider, linksPresenter,
                    AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider);
            videosPresenterProvider = VideosPresenterFactory.create(videosPresenterInjector = VideosPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaderProvider),
                    AppComponentImpl.this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManagerProvider,
                    AppComponentImpl.this.networkHelperProvider);
        }
    }
}
