package competent.groove.feetport.injection.component;

import android.content.Context;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.module.ActivityModule;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.fragments.CalendarDateFragment;
import competent.groove.feetport.ui.calender.fragments.PastFragment;
import competent.groove.feetport.ui.calender.fragments.UpComingFragment;
import competent.groove.feetport.ui.calender.presenter.CalendarDatePresenter;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter;
import competent.groove.feetport.ui.calender.presenter.PastPresenter;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter;
import competent.groove.feetport.ui.dashboard.DashboardPresenter;
import competent.groove.feetport.ui.dashboard.DashboardPresenter_Factory;
import competent.groove.feetport.ui.dashboard.DashboardPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisFragment;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter_Factory;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.formslist.FormsPresenter;
import competent.groove.feetport.ui.dashboard.formslist.FormsPresenter_Factory;
import competent.groove.feetport.ui.dashboard.formslist.FormsPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.locationAnalysis.LocationAnalysisPresenter;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter_Factory;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashBoardNewPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.intro_permissions.IntroActivity;
import competent.groove.feetport.ui.intro_permissions.IntroSetUp;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenter;
import competent.groove.feetport.ui.intro_permissions.IntroTermsConditions;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenter;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenterFactory;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenter;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenter;
import competent.groove.feetport.ui.manuals.presenter.ManualPresenter;
import competent.groove.feetport.ui.meetings.ChooseActivityForNewMeeting;
import competent.groove.feetport.ui.meetings.ChooseContactForMeetingActivity;
import competent.groove.feetport.ui.meetings.controller.ChooseContactController;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenterFactory;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenter;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter;
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.ui.userprofile.UserProfilePresenter;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;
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
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutIntentActivity;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm_MembersInjector;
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
import competent.groove.feetport.utils.dialogs.DialogPresenter;
import android.app.Activity;
import competent.groove.feetport.SplashActivity;
import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.fcm.NotificationIntent;
import competent.groove.feetport.network.utils.NetworkError;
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
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity;
import competent.groove.feetport.ui.dynamicform.order.OrderFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderSearchFragment;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderPresenter;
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
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.icici.DynamicFragment;
import competent.groove.feetport.ui.Quiz.QuizSubmissionActivity;
import competent.groove.feetport.ui.Quiz.QuizWebViewActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.LeaderBoardFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.QuizAnswersFragment;
import competent.groove.feetport.ui.beatPlan.BeatPlanActionActivity;
import competent.groove.feetport.ui.claimManagment.NewClaimActivity;
import competent.groove.feetport.ui.claimManagment.SentClaims;
import competent.groove.feetport.ui.claimManagment.presenter.NewClaimPresenter;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenter;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesFragment;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.ShowLocationTrackingNewActivity;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter;
import competent.groove.feetport.ui.homeBuilder.FormDataActivity;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.reminders.ReminderListFragment;
import competent.groove.feetport.ui.scheduler.SchedulerActivity;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.settings.presenter.SettingsPresenter;
import competent.groove.feetport.ui.signature.SignatureImage;
import competent.groove.feetport.ui.tasklist.CustomerCollectionActivity;
import competent.groove.feetport.ui.tasklist.presenter.CustomerCollectionPresenter;
import competent.groove.feetport.ui.tracking_call.CallFeedbackActivity;
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter;
import competent.groove.feetport.exifInfo.ExifInfo_MembersInjector;
import competent.groove.feetport.fcm.NotificationAction_MembersInjector;
import competent.groove.feetport.ui.OCR.DisplayOCRTextData_MembersInjector;
import competent.groove.feetport.ui.OCR.ProcessOCRImage_MembersInjector;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialog_MembersInjector;
import competent.groove.feetport.ui.OCR.dialog.OCRSuggestionsDialogFactory;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter_Factory;
import competent.groove.feetport.ui.OCR.presenter.DisplayOCRDataPresenter_MembersInjector;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter_Factory;
import competent.groove.feetport.ui.audio.AudioActivity_MembersInjector;
import competent.groove.feetport.ui.audio.presenter.AudioPresenterFactory;
import competent.groove.feetport.ui.beatPlan.BeatPlanActionActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.fragments.BeatActionFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenterFactory;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenterFactory;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatPresenterFactory;
import competent.groove.feetport.ui.beatPlan.presenter.BeatPresenter_MembersInjector;
import competent.groove.feetport.ui.calender.AttendanceDetailFragment_MembersInjector;
import competent.groove.feetport.ui.calender.AttendanceDetail_MembersInjector;
import competent.groove.feetport.ui.calender.fragments.AreaMappingFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter_MembersInjector;
import competent.groove.feetport.ui.camera.ImageView_MembersInjector;
import competent.groove.feetport.ui.claimManagment.ClaimFormActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.NewClaimActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.PendingClaims_MembersInjector;
import competent.groove.feetport.ui.claimManagment.SentClaims_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimManagementPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.NewClaimPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.PendingClaimPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.SentClaimPresenter_Factory;
import competent.groove.feetport.ui.claimManagment.presenter.SentClaimPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.CollectionDetailActivity_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CollectionDetailPresenterFactory;
import competent.groove.feetport.ui.comments.CommentsActivity_MembersInjector;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenterFactory;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenter_MembersInjector;
import competent.groove.feetport.ui.customErrorHandling.LocationError_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.GraphsFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutIntentActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter_Factory;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.FollowUpFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenterFactory;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenterFactory;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData_MembersInjector;
import competent.groove.feetport.ui.dynamicform.qrCode.presenter.DisplayQRCodeDataPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.qrCode.presenter.DisplayQRCodeDataPresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter_Factory;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.fragments.CompletedTodayRoute_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.fragments.PendingTodayRoute_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenterFactory;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.presenter.TodayRoutePresenterFactory;
import competent.groove.feetport.ui.routeplan.today.presenter.TodayRoutePresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today_configuration.TodayConfigurationActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.today_configuration.presenter.TodayConfigurationPresenter_Factory;
import competent.groove.feetport.ui.scheduler.SchedulerActivity_MembersInjector;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment_MembersInjector;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment_MembersInjector;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter_Factory;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter_MembersInjector;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter_Factory;
import competent.groove.feetport.ui.search.SearchActivity_MembersInjector;
import competent.groove.feetport.ui.search.SearchViewActivity_MembersInjector;
import competent.groove.feetport.ui.search.presenter.SearchViewPresenter_Factory;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity_MembersInjector;
import competent.groove.feetport.ui.settings.downloadDrivers.presenter.DeviceDriversPresenter_Factory;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement_MembersInjector;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity_MembersInjector;
import competent.groove.feetport.ui.tapTargets.presenter.TapTargetsPresenterFactory;
import competent.groove.feetport.injection.module.ActivityFactory;
import competent.groove.feetport.syncManager.SyncProgressNotificationFactory;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview_MembersInjector;
import competent.groove.feetport.fcm.NotificationIntent_MembersInjector;
import competent.groove.feetport.ui.Quiz.OnGoingQuizNextQuestion_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizLearningActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizPDFActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizSubmissionActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.QuizWebViewActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser_Factory;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser_MembersInjector;
import competent.groove.feetport.ui.Quiz.controller.QuizAnswersPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.QuizLearningPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.QuizPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.QuizQuestionPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenterFactory;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz_MembersInjector;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz_MembersInjector;
import competent.groove.feetport.ui.collection.CustomerDetailActivity_MembersInjector;
import competent.groove.feetport.ui.collection.CustomerMeetingActivity_MembersInjector;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.ChatsFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerSalesFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerTimelineFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.LinkedCollectionFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.MeetingsFragment_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.OtherFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerOrderDetailPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsControllerFactory;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsController_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenterFactory;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter_Factory;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs_MembersInjector;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity_MembersInjector;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.KioskActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.KioskSettingsActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.KioskTerritoryActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.presenter.KiosKSettingsPresenterFactory;
import competent.groove.feetport.ui.kiosk.presenter.KioskTerritoriesPresenterFactory;
import competent.groove.feetport.ui.manuals.ManualActivity_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.DocFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.LinksFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.ManualPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenterFactory;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenter_MembersInjector;
import competent.groove.feetport.ui.meetings.ActivityMeetings_MembersInjector;
import competent.groove.feetport.ui.meetings.PastMeetingsFragment_MembersInjector;
import competent.groove.feetport.ui.meetings.UpcomingMeetingsFragment_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.MeetingsControllerFactory;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetingsFactory;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetings_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter_MembersInjector;
import competent.groove.feetport.ui.productView.ProductDetailActivity_MembersInjector;
import competent.groove.feetport.ui.productView.ProductFragment_MembersInjector;
import competent.groove.feetport.ui.productView.presenter.ProductPresenterFactory;
import competent.groove.feetport.ui.productView.presenter.ProductPresenter_MembersInjector;
import competent.groove.feetport.ui.reminders.ReminderActivity_MembersInjector;
import competent.groove.feetport.ui.reminders.RemindersListActivity_MembersInjector;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter_Factory;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.fragments.AllPendingTask_MembersInjector;
import competent.groove.feetport.ui.settings.LanguageActivity_MembersInjector;
import competent.groove.feetport.ui.signature.SignatureImage_MembersInjector;
import competent.groove.feetport.ui.tasklist.CustomerCollectionActivity_MembersInjector;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity_MembersInjector;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenterFactory;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMePresenter_MembersInjector;
import competent.groove.feetport.ui.tasklist.presenter.CustomerCollectionPresenterFactory;
import competent.groove.feetport.ui.tour.TakeTour_MembersInjector;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.LeaderBoardActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.OverViewDetailsActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.DetailsFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.LeaderBoardFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.OverviewFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.RankingFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.ResultFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.OverviewPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.RankingPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.OverviewPresenterFactory;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.RankingPresenterFactory;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.MyTopicsFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.TopicsFragment_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenter_MembersInjector;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.MyTopicsPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.NewLearningPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenterFactory;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenter_MembersInjector;
import competent.groove.feetport.ui.calender.routeplan.RoutePlanPresenter_Factory;
import competent.groove.feetport.ui.calender.routeplan.RoutePlanPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.locationAnalysis.LocationAnalysisPresenterFactory;
import competent.groove.feetport.ui.dashboard.locationAnalysis.LocationAnalysisPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.FormDataActivity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter_Factory;
import competent.groove.feetport.ui.homeBuilder.YoutubePlayerActivity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardDetailedFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewActivity_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardViewPresenter_Factory;
import competent.groove.feetport.ui.homeBuilder.fragments.DynamicHomeScreenFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.fragments.GroupContactFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.fragments.HomeBuilderFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.fragments.IcLeadFragment_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.offers.OfferPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.offers.OfferPresenterFactory;
import competent.groove.feetport.ui.homeBuilder.offers.OffersActivity_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroActivity_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroSetUp_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenter_MembersInjector;
import competent.groove.feetport.ui.intro_permissions.IntroSlidePresenterFactory;
import competent.groove.feetport.ui.intro_permissions.IntroTermsConditions_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.fragments.CustomersFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.fragments.FinalizeFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.fragments.TemplatesFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.presenter.CustomersPresenterFactory;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenter_Factory;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenter_Factory;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment_MembersInjector;
import competent.groove.feetport.ui.meetings.ChooseActivityForNewMeeting_MembersInjector;
import competent.groove.feetport.ui.meetings.ChooseContactForMeetingActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.MeetingsActivitySelection_MembersInjector;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.NewMeetingsDetailActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionControllerFactory;
import competent.groove.feetport.ui.meetings.controller.ChooseContactController_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ChooseContactControllerFactory;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsController_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsControllerFactory;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsDetailsControllerFactory;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactFilterListActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.LastMonthFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.LastWeekFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.ThisMonthFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.connected.ThisWeekFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.filters.NewFilterActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenter_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.NewFiltersPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.NewFiltersPresenter_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.routeplan.RouteDataFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.routeplan.RoutePlanFragment_MembersInjector;
import competent.groove.feetport.ui.reminders.ReminderListFragment_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment_MembersInjector;
import competent.groove.feetport.ui.tracking_call.CallFeedbackActivity_MembersInjector;
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter_MembersInjector;
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter_Factory;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity_MembersInjector;
import competent.groove.feetport.ui.collection.fragments.CustomerMeetingFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.ShowLocationTrackingNewActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter_Factory;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphsPresenter_Factory;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphsPresenter_MembersInjector;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardSummaryFragment_MembersInjector;
import competent.groove.feetport.ui.newCallTracking.CallLogFeedbackActivity_MembersInjector;
import competent.groove.feetport.ui.newCallTracking.CallNotDetectLogFeedbackActivity_MembersInjector;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.fragment.BeatPlanMeetingListFragment_MembersInjector;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenterFactory;
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.TaskStageListActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserMvpPresenter_Factory;
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.form.ViewFormDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.me.MeDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.me.MeFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterCreateMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterCreateMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenterFactory;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.newTask.search.SearchAllDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.summary.CreateSummaryFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.summary.SummaryFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.team.TeamDataFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.team.TeamFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactSelectionActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.IntentFilterActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.IntentFilterPresenterFactory;
import competent.groove.feetport.ui.newbeatplan.presenter.IntentFilterPresenter_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.FilterResultTeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.TeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.CreateFilterTeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenter_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenter_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberProfileActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenterFactory;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter_MembersInjector;
import competent.groove.feetport.SplashActivity_MembersInjector;
import competent.groove.feetport.exifInfo.WriteExifDataFactory;
import competent.groove.feetport.icici.DynamicFragment_MembersInjector;
import competent.groove.feetport.injection.module.ActivityContextFactory;
import competent.groove.feetport.network.utils.NetworkErrorFactory;
import competent.groove.feetport.network.utils.NetworkError_MembersInjector;
import competent.groove.feetport.ui.about.About_MembersInjector;
import competent.groove.feetport.ui.about.presenter.AboutPresenter_Factory;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.calender.CalendarActivity_MembersInjector;
import competent.groove.feetport.ui.calender.fragments.CalendarDateFragment_MembersInjector;
import competent.groove.feetport.ui.calender.fragments.CalendarPurposeFragment_MembersInjector;
import competent.groove.feetport.ui.calender.fragments.PastFragment_MembersInjector;
import competent.groove.feetport.ui.calender.fragments.UpComingFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.CalendarDatePresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.PastPresenter_Factory;
import competent.groove.feetport.ui.calender.presenter.PastPresenter_MembersInjector;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity_MembersInjector;
import competent.groove.feetport.ui.camera.CameraPortraitActivity_MembersInjector;
import competent.groove.feetport.ui.camera.presenter.CameraPresenterFactory;
import competent.groove.feetport.ui.customErrorHandling.InternetError_MembersInjector;
import competent.groove.feetport.ui.dashboard.DashBoardActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter_Factory;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter_MembersInjector;
import competent.groove.feetport.ui.dashboard.analysis.AnalysisFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.newDashBoard.DashboardNewActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenterFactory;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.form_fragment.TodayFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter_Factory;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.m_here_location_fragment.IamHereLocationFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.OrderFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.OrderSearchFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderPresenterFactory;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderPresenter_MembersInjector;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment1_MembersInjector;
import competent.groove.feetport.ui.dynamicform.revisit.RevisitFragment2_MembersInjector;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenterFactory;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenter_MembersInjector;
import competent.groove.feetport.ui.geoattendance.info.InfoFragmnet_MembersInjector;
import competent.groove.feetport.ui.geoattendance.info.InfoPresenter_Factory;
import competent.groove.feetport.ui.geoattendance.info.InfoPresenter_MembersInjector;
import competent.groove.feetport.ui.geoattendance.location.LocationFragment_MembersInjector;
import competent.groove.feetport.ui.geoattendance.location.LocationPresenterFactory;
import competent.groove.feetport.ui.geoattendance.location.LocationPresenter_MembersInjector;
import competent.groove.feetport.ui.geoattendance.selfie.SelfieFragment_MembersInjector;
import competent.groove.feetport.ui.geoattendance.selfie.SelfiePresenter_Factory;
import competent.groove.feetport.ui.geoattendance.selfie.SelfiePresenter_MembersInjector;
import competent.groove.feetport.ui.manuals.WebViewActivity_MembersInjector;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesDetailedActivity_MembersInjector;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesFragment_MembersInjector;
import competent.groove.feetport.ui.notificationCenter.fragments.UpdatesFragment_MembersInjector;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesDetailedPresenter_Factory;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesPresenter_Factory;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.UpdatesPresenter_Factory;
import competent.groove.feetport.ui.reminders.RemindersFragment_MembersInjector;
import competent.groove.feetport.ui.settings.SettingsActivity_MembersInjector;
import competent.groove.feetport.ui.settings.presenter.SettingsPresenter_Factory;
import competent.groove.feetport.ui.settings.presenter.SettingsPresenter_MembersInjector;
import competent.groove.feetport.ui.signature.SignatureLandscape_MembersInjector;
import competent.groove.feetport.ui.signature.SignaturePortrait_MembersInjector;
import competent.groove.feetport.ui.signature.presenter.SignaturePresenterFactory;
import competent.groove.feetport.ui.signup.SignUp_MembersInjector;
import competent.groove.feetport.ui.signup.presenter.SignUpPresenter_Factory;
import competent.groove.feetport.ui.signup.presenter.SignUpPresenter_MembersInjector;
import competent.groove.feetport.ui.tasklist.FormsTaskList_MembersInjector;
import competent.groove.feetport.ui.tasklist.action_sheet.ActionMenuFragment_MembersInjector;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment_MembersInjector;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment_MembersInjector;
import competent.groove.feetport.ui.tasklist.presenter.ActionPresenterFactory;
import competent.groove.feetport.ui.tasklist.presenter.TaskListPresenterFactory;
import competent.groove.feetport.ui.tasklist.presenter.TaskListPresenter_MembersInjector;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenterFactory;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter_MembersInjector;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment_MembersInjector;
import competent.groove.feetport.ui.userlogin.LoginActivity_MembersInjector;
import competent.groove.feetport.ui.userlogin.LoginPresenter_Factory;
import competent.groove.feetport.ui.userlogin.LoginPresenter_MembersInjector;
import competent.groove.feetport.ui.userprofile.UserProfileActivity_MembersInjector;
import competent.groove.feetport.ui.userprofile.UserProfilePresenter_Factory;
import competent.groove.feetport.ui.userprofile.UserProfilePresenter_MembersInjector;
import competent.groove.feetport.utils.dialogs.CustomAlertsFactory;
import competent.groove.feetport.utils.dialogs.CustomAlerts_MembersInjector;
import competent.groove.feetport.utils.dialogs.DialogPresenterFactory;
import competent.groove.feetport.utils.dialogs.DialogPresenter_MembersInjector;
import competent.groove.feetport.ui.collection.BeatCollectionSearch;
import competent.groove.feetport.ui.collection.BeatCollectionSearch_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.BeatCollectionSearchPresenter;
import competent.groove.feetport.ui.collection.presenter.BeatCollectionSearchPresenterFactory;
import competent.groove.feetport.ui.collection.presenter.BeatCollectionSearchPresenter_MembersInjector;
import competent.groove.feetport.ui.settings.presenter.SecurityPresenter_Factory;
import competent.groove.feetport.ui.settings.SecurityActivity_MembersInjector;

// Dagger component that exposes the application-level dependencies and creates the
// activity subcomponent.
/*
 * Holds the bindings shared by every ActivitySubcomponentImpl. The class is final, so it cannot be
 * subclassed to swap bindings; substitutions have to go through the fields.
 *
 * Root component implementation. Every field is non-final and starts as null, so a Provider or
 * MembersInjector that reads another field must be assigned after that field. Otherwise it
 * captures null and fails only at the first get() or injectMembers() call. The class is final, so
 * other code can use it only through AppComponent.
 *
 * Component that holds the shared providers and injectors. Activity-level bindings live in the
 * nested subcomponent below, so each subcomponent instance keeps its own set of fields.
 *
 * Activity subcomponent wiring: builds the members injectors and presenter providers for the
 * activity and fragment screens.
 *
 * Component implementation; the nested subcomponent forwards each inject call to the
 * members injector for that type.
 */
public final class AppComponentImpl implements ActivityComponent {
  /**
   * The provider and injector fields below are assigned once in initialize, which the constructor
   * calls. They are not final, so an assignment order inside initialize that reads one before it
   * is set compiles without error.
   */
  private MembersInjector<CollectionSearchPresenter> collectionSearchPresenterInjector;

  private Provider<CollectionSearchPresenter> collectionSearchPresenterProvider;

  private Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider;

  /**
   * Shared providers handed down to the activity subcomponent. A provider assigned here after
   * the subcomponent has been wired does not reach the injectors already built from it. Those
   * injectors received the field's value at the time of the create call, not the field itself.
   * These Provider objects are the same instances for every screen built from this component.
   * Swapping one here changes what all subcomponents receive.
   */
  private Provider<StickyNotification> stickyNotificationProvider;

  /**
   * The field name does not match its type: it hands out ApiService instances. Go by the type, not
   * the name, when wiring it.
   */
  private Provider<ApiService> apiResponseHandlerProvider;

  /**
   * Every field here is non-final and starts out null. Each one has to be assigned before anything
   * calls through it, or that call throws NullPointerException.
   */
  private Provider<KioskPresenter> kioskPresenterProvider;

  /**
   * Same Provider/MembersInjector pairing as for CollectionSearchPresenter, here for
   * MeetingListPresenter.
   */
  private MembersInjector<MeetingListPresenter> meetingListPresenterInjector;

  private Provider<MeetingListPresenter> meetingListPresenterProvider;

  /**
   * Passed to almost every presenter injector in initialize, so it must be among the first fields
   * assigned there.
   * Component-wide providers shared by every ActivitySubcomponentImpl, which reads them through
   * AppComponentImpl.this. When a subcomponent's initialize runs, it copies the reference each
   * of these fields holds at that moment into the injectors and factories it builds. They must
   * therefore be assigned before any subcomponent is initialized, and a later reassignment never
   * reaches injectors already built.
   */
  private Provider<ApiHeaders> apiHeaders;

  /**
   * These three providers live on the outer class and are read by the inner subcomponent through
   * its enclosing instance, so replacing one here changes what every subcomponent of this
   * AppComponentImpl receives.
   */
  private Provider<Logout> logoutProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<PrefsDataManager> prefsDataManager;

  private Provider<ApiService2> networkHelper;

  private Provider<ModifyThemeColour> modifyThemeColour;

  private Provider<CustomTapTarget> customTapTarget;

  private Provider<AuditLogs> auditLogsProvider;

  private Provider<LocationUtils> locationUtils;

  private Provider<RolesPermissions> rolesPermissions;

  private Provider<MinioFileUploading> minioFileUploading;

  private Provider<AwsRequestApi> awsRequestApiProvider;

  private Provider<AzureRequestApi> azureRequestApiProvider;

  private Provider<UploadProfilePic> uploadProfilePic;

  private Provider<FormData> formData;

  /**
   * A MembersInjector fills the injected fields and methods of an instance that already exists.
   * The matching Provider below hands out instances through get(). Keep both fields pointing at
   * the same DashboardPresenter binding, or objects made one way will be wired differently from
   * objects filled the other way.
   * A MembersInjector only fills the injected fields of an instance that already exists. The
   * Provider next to it hands out instances. Keep the two in step when the presenter's injected
   * fields change.
   */
  private MembersInjector<DashboardPresenter> dashboardPresenterInjector;

  /**
   * Reads getContext() from the parent on every get(). Whether that context is the application or
   * something shorter-lived is decided by the parent, not here.
   * App-wide Context binding. The subcomponent keeps its own contextProvider and an Activity
   * provider, so check which field a binding reads before assuming it gets the application-level
   * Context.
   * App-wide Context provider. ActivitySubcomponentImpl declares its own field named context,
   * which hides this one inside the inner class. Code there must write
   * AppComponentImpl.this.context to reach the outer provider.
   */
  private Provider<Context> context;

  /**
   * Whether each get() returns a shared DashboardPresenter or a fresh one is decided by the
   * Provider assigned here, not by this field's type.
   */
  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private Provider<PiwikTracker> piwikTracker;

  /**
   * Same injector and Provider pairing as the DashboardPresenter fields above. The same rule
   * applies: both must describe one DashBoardNewPresenter binding.
   */
  private MembersInjector<DashBoardNewPresenter> dashBoardNewPresenterInjector;

  private Provider<DashBoardNewPresenter> dashBoardNewPresenterProvider;

  /**
   * Used only by formsPresenterInjector in initialize.
   * The providers here sit on the outer component, so every nested subcomponent instance reaches
   * the same provider objects through its enclosing instance.
   */
  private Provider<TaskData> taskDataProvider;

  private MembersInjector<FormsPresenter> formsPresenterInjector;

  private Provider<FormsPresenter> formsPresenterProvider;

  /**
   * A MembersInjector only fills the fields of an object that already exists. A Provider hands
   * back an instance from get(). AnalysisPresenter has both, so either path can supply it.
   */
  private MembersInjector<AnalysisPresenter> analysisPresenterInjector;

  private Provider<AnalysisPresenter> analysisPresenterProvider;

  /**
   * Entry point for building this component. The builder carries the parent AppComponent as
   * componentModule, and every pass-through factory in initialize reads it.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }
  
  /**
   * Suppresses unchecked-generic warnings from the library calls below, such as
   * MembersInjectors.<KioskPresenter>noOp(). It has no effect at runtime.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {
    // Order inside initialize matters. Each create(...) call below reads the provider fields at
    // the moment it runs and keeps those references. A field assigned later would be captured as
    // null, and the failure would only show when a presenter is first requested.
    this.apiHeaders = new Factory<ApiHeaders>() {
          // The parent component is read from the builder once, when this factory object is built,
          // and kept. If builder.componentModule is null here, construction still succeeds, and
          // every get() then throws NullPointerException.
          private final AppComponent component = builder.componentModule;

          // There is no caching at this level. Every get() asks the parent component again, so
          // whether callers share one ApiHeaders depends only on what the parent returns. A null
          // from the parent fails fast with the message below instead of propagating.
          @Override
          public ApiHeaders get() {
            ApiHeaders apiHeaders =
                Preconditions.checkNotNull(
                    component.getApiHeaders(),
                    "Cannot return null from a non-@Nullable component method");
            return apiHeaders;
          }
        };

    // Pass-through like apiHeaders: a fresh call to the parent on every get(), and a
    // NullPointerException with a message if the parent returns null.
    this.logoutProvider =
        new Factory<Logout>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public Logout get() {
            Logout logout =
                Preconditions.checkNotNull(
                    component.getLogout(), "Cannot return null from a non-@Nullable component method");
            return logout;
          }
        };

    // Pass-through to getDataManager(). Shared by every presenter factory in initialize, so it
    // must be assigned before the first of them.
    this.dataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public DataManager get() {
            DataManager dataManager =
                Preconditions.checkNotNull(
                    component.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
            return dataManager;
          }
        };

    // Pass-through to getPrefsDataManager(). It is assigned before the presenter factories that
    // take it.
    this.prefsDataManager =
        new Factory<PrefsDataManager>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public PrefsDataManager get() {
            PrefsDataManager prefsDataManager =
                Preconditions.checkNotNull(
                    component.getPrefsDataManager(),
                    "Cannot return null from a non-@Nullable component method");
            return prefsDataManager;
          }
        };

    // The field is named networkHelper, but it is fed by getNetworkClient() and typed ApiService2.
    // It is a different source from apiResponseHandlerProvider, which calls getNetworkService().
    this.networkHelper =
        new Factory<ApiService2>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ApiService2 get() {
            ApiService2 networkHelper =
                Preconditions.checkNotNull(
                    component.getNetworkClient(),
                    "Cannot return null from a non-@Nullable component method");
            return networkHelper;
          }
        };

    this.modifyThemeColour =
        new Factory<ModifyThemeColour>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ModifyThemeColour get() {
            ModifyThemeColour modifyThemeColour =
                Preconditions.checkNotNull(
                    component.getModifyThemeColour(),
                    "Cannot return null from a non-@Nullable component method");
            return modifyThemeColour;
          }
        };

    this.customTapTarget =
        new Factory<CustomTapTarget>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public CustomTapTarget get() {
            CustomTapTarget customTapTarget =
                Preconditions.checkNotNull(
                    component.getCustomTapTarget(),
                    "Cannot return null from a non-@Nullable component method");
            return customTapTarget;
          }
        };

    this.auditLogsProvider =
        new Factory<AuditLogs>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public AuditLogs get() {
            AuditLogs auditLogs =
                Preconditions.checkNotNull(
                    component.getAuditLogs(),
                    "Cannot return null from a non-@Nullable component method");
            return auditLogs;
          }
        };

    this.locationUtils =
        new Factory<LocationUtils>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public LocationUtils get() {
            LocationUtils locationUtils =
                Preconditions.checkNotNull(
                    component.getLocationUtils(),
                    "Cannot return null from a non-@Nullable component method");
            return locationUtils;
          }
        };

    // Pass-through to getRolesPermissions(). Both dashboard presenter injectors capture it, so it
    // must stay above them.
    this.rolesPermissions =
        new Factory<RolesPermissions>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public RolesPermissions get() {
            RolesPermissions rolesPermissions =
                Preconditions.checkNotNull(
                    component.getRolesPermissions(),
                    "Cannot return null from a non-@Nullable component method");
            return rolesPermissions;
          }
        };

    this.minioFileUploading =
        new Factory<MinioFileUploading>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public MinioFileUploading get() {
            MinioFileUploading minioFileUploading =
                Preconditions.checkNotNull(
                    component.getMinioFileUploading(),
                    "Cannot return null from a non-@Nullable component method");
            return minioFileUploading;
          }
        };

    this.awsRequestApiProvider =
        new Factory<AwsRequestApi>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public AwsRequestApi get() {
            AwsRequestApi awsRequestApi =
                Preconditions.checkNotNull(
                    component.getAwsRequestApi(),
                    "Cannot return null from a non-@Nullable component method");
            return awsRequestApi;
          }
        };

    this.azureRequestApiProvider =
        new Factory<AzureRequestApi>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public AzureRequestApi get() {
            AzureRequestApi azureRequestApi =
                Preconditions.checkNotNull(
                    component.getAzureRequestApi(),
                    "Cannot return null from a non-@Nullable component method");
            return azureRequestApi;
          }
        };

    this.uploadProfilePic =
        new Factory<UploadProfilePic>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public UploadProfilePic get() {
            UploadProfilePic uploadProfilePic =
                Preconditions.checkNotNull(
                    component.getUploadProfilePic(),
                    "Cannot return null from a non-@Nullable component method");
            return uploadProfilePic;
          }
        };

    // Pass-through to getFormData(). It is the last dependency both dashboard injectors need, and
    // they are built right after it.
    this.formData =
        new Factory<FormData>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public FormData get() {
            FormData formData =
                Preconditions.checkNotNull(
                    component.getFormData(),
                    "Cannot return null from a non-@Nullable component method");
            return formData;
          }
        };

    // Members injection runs after the presenter's constructor. These seven providers fill its
    // injected fields, in the parameter order that DashboardPresenter_MembersInjector.create
    // declares. Every provider passed here must already be assigned above.
    this.dashboardPresenterInjector =
        DashboardPresenter_MembersInjector.create(
            rolesPermissions,
            minioFileUploading,
            awsRequestApiProvider,
            azureRequestApiProvider,
            uploadProfilePic,
            apiHeaders,
            formData);

    // This must stay above dashboardPresenterProvider and the other presenter factories that take
    // context. Moving it below them would hand those factories a null provider.
    this.context =
        new Factory<Context>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public Context get() {
            Context context =
                Preconditions.checkNotNull(
                    component.getContext(),
                    "Cannot return null from a non-@Nullable component method");
            return context;
          }
        };

    // DoubleCheck.provider makes this provider lazy and once-only. The first get() builds one
    // DashboardPresenter and injects its members. Every later get() on this AppComponentImpl
    // returns that same instance, so presenter state outlives any single activity using it.
    // Creation is guarded against concurrent first calls.
    this.dashboardPresenterProvider =
        DoubleCheck.provider(
            DashboardPresenter_Factory.create(
                dashboardPresenterInjector,
                context,
                dataManagerProvider,
                prefsDataManager,
                networkHelper));

    this.piwikTracker =
        new Factory<PiwikTracker>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public PiwikTracker get() {
            PiwikTracker piwikTracker =
                Preconditions.checkNotNull(
                    component.getPiwikTracker(),
                    "Cannot return null from a non-@Nullable component method");
            return piwikTracker;
          }
        };

    // This takes six providers; azureRequestApiProvider is not among them. The argument list has
    // to follow DashBoardNewPresenter_MembersInjector.create, not the DashboardPresenter one
    // above.
    this.dashBoardNewPresenterInjector =
        DashBoardNewPresenter_MembersInjector.create(
            rolesPermissions,
            minioFileUploading,
            awsRequestApiProvider,
            uploadProfilePic,
            apiHeaders,
            formData);

    // This is once-only like dashboardPresenterProvider, but a separate instance.
    // DashBoardNewPresenter and DashboardPresenter never share state through this component.
    this.dashBoardNewPresenterProvider =
        DoubleCheck.provider(
            DashBoardNewPresenter_Factory.create(
                dashBoardNewPresenterInjector,
                context,
                dataManagerProvider,
                prefsDataManager,
                networkHelper));

    // This must be assigned before formsPresenterInjector, which captures it on the next
    // statement.
    this.taskDataProvider =
        new Factory<TaskData>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public TaskData get() {
            TaskData taskData =
                Preconditions.checkNotNull(
                    component.getTaskData(),
                    "Cannot return null from a non-@Nullable component method");
            return taskData;
          }
        };

    // FormsPresenter receives taskData and apiHeaders by members injection. Its constructor takes
    // only the data manager and the ApiService2 provider.
    this.formsPresenterInjector =
        FormsPresenter_MembersInjector.create(taskDataProvider, apiHeaders);

    // Once-only per component. All callers get the same FormsPresenter.
    this.formsPresenterProvider =
        DoubleCheck.provider(
            FormsPresenter_Factory.create(
                formsPresenterInjector, dataManagerProvider, networkHelper));

    // Only apiHeaders is injected into AnalysisPresenter's fields. Everything else reaches it
    // through the factory on the next statement.
    this.analysisPresenterInjector = AnalysisPresenter_MembersInjector.create(apiHeaders);

    this.analysisPresenterProvider =
        DoubleCheck.provider(
            AnalysisPresenter_Factory.create(
      analysisPresenterInjector, context, dataManagerProvider, prefsDataManager, networkHelper));

    this.collectionSearchPresenterInjector =
        CollectionSearchPresenter_MembersInjector.create(apiHeaders);

    // Once-only per component. The factory takes networkHelper before dataManagerProvider, which
    // is the reverse of the other presenter factories here.
    this.collectionSearchPresenterProvider =
        DoubleCheck.provider(
            CollectionSearchPresenter_Factory.create(
                collectionSearchPresenterInjector, networkHelper, dataManagerProvider));

    this.apiRecoverDatabaseProvider =
        new Factory<ApiRecoverDatabase>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ApiRecoverDatabase get() {
            ApiRecoverDatabase apiRecoverDatabase =
                Preconditions.checkNotNull(
                    component.getApiRecoverDatabase(),
                    "Cannot return null from a non-@Nullable component method");
            return apiRecoverDatabase;
          }
        };

    this.stickyNotificationProvider =
        new Factory<StickyNotification>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public StickyNotification get() {
            StickyNotification stickyNotification =
                Preconditions.checkNotNull(
                    component.getStickyNotification(),
                    "Cannot return null from a non-@Nullable component method");
            return stickyNotification;
          }
        };

    // The field name says response handler, but it wraps getNetworkService() and yields
    // ApiService. Do not swap it with networkHelper. The two types differ, and so do the parent
    // methods.
    this.apiResponseHandlerProvider =
        new Factory<ApiService>() {
          private final AppComponent component = builder.componentModule;

          @Override
          public ApiService get() {
            ApiService apiResponseHandler =
                Preconditions.checkNotNull(
                    component.getNetworkService(),
                    "Cannot return null from a non-@Nullable component method");
            return apiResponseHandler;
          }
        };

    // The no-op members injector means no field injection is ever done on KioskPresenter. Anything
    // it needs must come through these three constructor providers. Fields marked for injection
    // would stay at their defaults.
    this.kioskPresenterProvider =
        DoubleCheck.provider(
    KioskPresenterFactory.create(
                MembersInjectors.<KioskPresenter>noOp(),
                dataManagerProvider,
                prefsDataManager,
                context));

    // This must be built before meetingListPresenterProvider, which captures it.
    this.meetingListPresenterInjector = MeetingListPresenter_MembersInjector.create(apiHeaders);

    // Once-only per component, like the other presenters wrapped in DoubleCheck.
    this.meetingListPresenterProvider =
        DoubleCheck.provider(
      MeetingListPresenterFactory.create(
                meetingListPresenterInjector,
                context,
                dataManagerProvider,
                prefsDataManager,
                networkHelper));

    // The same pass-through providers under the names the activity subcomponent reads them by.
    this.apiHeadersProvider = apiHeaders;
    this.apiHeaderProvider = apiHeaders;
    this.prefsDataManagerProvider = prefsDataManager;
    this.networkHelperProvider = networkHelper;
    this.modifyThemeColourProvider = modifyThemeColour;
    this.customTapTargetProvider = customTapTarget;
    this.formDataProvider = formData;
    this.contextProvider = context;
    this.apiService2Provider = networkHelper;
    this.rolesPermissionsProvider = rolesPermissions;
    this.piwikTrackerProvider = piwikTracker;
  }
  
  /**
   * Every call returns a new subcomponent for the given module, so activity-level state is never
   * shared between calls. Because ActivitySubcomponentImpl is an inner class, each one keeps a
   * reference to this AppComponentImpl and shares its once-only presenters.
   */
  @Override
  public ActivitySubcomponent createActivityComponent(ActivityModule activityModule) {
    return new ActivitySubcomponentImpl(activityModule);
  }
  
  /**
   * Private, so instances come only through the builder path. All provider fields are null until
   * initialize returns. Nothing may read them from the constructor before that call.
   */
  private AppComponentImpl(ActivityComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Non-static inner class: it can read the outer component's provider fields directly and keeps
   * the outer instance alive for as long as it is referenced.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {

    /**
     * MembersInjector fields fill injected fields on objects created elsewhere, such as
     * activities, fragments and dialogs, after they exist. Provider fields build presenters on
     * request. Both stay null until the subcomponent assigns them.
     * Activities and fragments are built by the Android framework, not by this class, so they take
     * a MembersInjector: call injectMembers(activity) on the existing instance, typically early in
     * onCreate before any injected field is read. Injecting a second time overwrites the fields
     * already set.
     */
    private MembersInjector<DashboardNewActivity> dashboardNewActivityMembersInjector;
    private Provider<UserProfilePresenter> userProfilePresenterProvider;
    private Provider<CalendarPresenter> calendarPresenterProvider;
    private MembersInjector<SchedulerFragment> schedulerFragmentMembersInjector;
    private Provider<ClaimFormPresenter> claimFormPresenterProvider;
    private MembersInjector<CustomerDetailActivity> customerDetailActivityMembersInjector;
    private Provider<AssignMePresenter> assignMePresenterProvider;
    private Provider<IntroSlidePresenter> introSlidePresenterProvider;
    private MembersInjector<AllTaskFragment> allTaskFragmentMembersInjector;
    /**
     * Assigned from UserListPresenterFactory and then captured by the injectors for
     * UserSelectionActivity, UserListFragment, UserProfileTeamDirectoryActivity,
     * TeamListFragment and FilterResultTeamDirectoryActivity. All five share this single
     * provider.
     */
    private Provider<UserListPresenter> userListPresenterProvider;
    private MembersInjector<UserProfileActivity> userProfileActivityMembersInjector;
    private MembersInjector<CalendarActivity> calendarActivityMembersInjector;
    /**
     * The fields below are the per-screen bindings. Like the outer fields, they must be assigned
     * before the matching inject method is called, or that call throws NullPointerException.
     */
    private Provider<TerminatePresenter> terminatePresenterProvider;
    private Provider<ProcessOCRPresenter> processOCRPresenterProvider;
    private MembersInjector<CustomerInfoFragment> customerInfoFragmentMembersInjector;
    private MembersInjector<AssignMeActivity> assignMeActivityMembersInjector;
    private MembersInjector<IntroTermsConditions> introTermsConditionsMembersInjector;
    private MembersInjector<ChooseActivityForNewMeeting> chooseActivityForNewMeetingMembersInjector;
    private MembersInjector<UserSelectionActivity> userSelectionActivityMembersInjector;
    private MembersInjector<AnalysisFragment> analysisFragmentMembersInjector;
    private MembersInjector<PastPresenter> pastPresenterMembersInjector;
    private MembersInjector<TerminateFragment> terminateFragmentMembersInjector;
    private MembersInjector<ClaimFormActivity> claimFormActivityMembersInjector;
    private MembersInjector<CustomerTaskPresenter> customerTaskPresenterMembersInjector;
    private Provider<ManualPresenter> manualPresenterProvider;
    private MembersInjector<IntroSetUp> introSetUpMembersInjector;
    private MembersInjector<ChooseContactController> chooseContactControllerMembersInjector;
    private MembersInjector<TeamDirectoryActivity> teamDirectoryActivityMembersInjector;
    private MembersInjector<TaskMvpPresenter> taskMvpPresenterMembersInjector;
    /**
     * PastPresenter has both a Provider and a MembersInjector, the same pairing as the other
     * presenters.
     */
    private Provider<PastPresenter> pastPresenterProvider;
    private MembersInjector<FollowUpPresenter> followUpPresenterMembersInjector;
    private MembersInjector<ProcessOCRImage> processOCRImageMembersInjector;
    private Provider<CustomerTaskPresenter> customerTaskPresenterProvider;
    private MembersInjector<ManualActivity> manualActivityMembersInjector;
    private MembersInjector<IntroActivity> introActivityMembersInjector;
    private Provider<ChooseContactController> chooseContactControllerProvider;
    private MembersInjector<UserListFragment> userListFragmentMembersInjector;
    private Provider<TaskMvpPresenter> taskMvpPresenterProvider;
    private MembersInjector<PastFragment> pastFragmentMembersInjector;
    private Provider<FollowUpPresenter> followUpPresenterProvider;
    private MembersInjector<DisplayOCRDataPresenter> displayOCRDataPresenterMembersInjector;
    private MembersInjector<CreateTaskFromContactPresenter> createTaskFromContactPresenterMembersInjector;
    private MembersInjector<DocsPresenter> docsPresenterMembersInjector;
    private Provider<AddContactPresenter> addContactPresenterProvider;
    private MembersInjector<ChooseContactForMeetingActivity> chooseContactForMeetingActivityMembersInjector;
    private MembersInjector<UserProfileTeamDirectoryActivity> userProfileTeamDirectoryActivityMembersInjector;
    private MembersInjector<FinishPresenter> finishPresenterMembersInjector;
    private MembersInjector<UpComingFragment> upComingFragmentMembersInjector;
    private MembersInjector<FollowUpFragment> followUpFragmentMembersInjector;
    private Provider<DisplayOCRDataPresenter> displayOCRDataPresenterProvider;
    private Provider<CreateTaskFromContactPresenter> createTaskFromContactPresenterProvider;
    private Provider<DocsPresenter> docsPresenterProvider;
    private MembersInjector<BeatPlanContacts> beatPlanContactsMembersInjector;
    private MembersInjector<LocationAnalysisPresenter> locationAnalysisPresenterMembersInjector;
    private MembersInjector<SubscriberPresenter> subscriberPresenterMembersInjector;
    private Provider<FinishPresenter> finishPresenterProvider;
    private Provider<CalendarDatePresenter> calendarDatePresenterProvider;
    private MembersInjector<PreviousPresenter> previousPresenterMembersInjector;
    private MembersInjector<OCRSuggestionsDialog> ocrSuggestionsDialogMembersInjector;
    private MembersInjector<CustomerTaskFragment> customerTaskFragmentMembersInjector;
    private MembersInjector<DocFragment> docFragmentMembersInjector;
    private MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;
    private Provider<LocationAnalysisPresenter> locationAnalysisPresenterProvider;
    private Provider<SubscriberPresenter> subscriberPresenterProvider;
    private MembersInjector<PendingFragment> pendingFragmentMembersInjector;
    private MembersInjector<CalendarDateFragment> calendarDateFragmentMembersInjector;
    private Provider<PreviousPresenter> previousPresenterProvider;
    private Provider<OCRSuggestionsDialog> ocrSuggestionsDialogProvider;
    private MembersInjector<CustomerReminderPresenter> customerReminderPresenterMembersInjector;
    private MembersInjector<GalleryPresenter> galleryPresenterMembersInjector;
    private Provider<ContactsPresenter> contactsPresenterProvider;
    private MembersInjector<ShowLocationTrackingPointsActivity> showLocationTrackingPointsActivityMembersInjector;
    private MembersInjector<SubscriberFragment> subscriberFragmentMembersInjector;
    private MembersInjector<CompletedFragment> completedFragmentMembersInjector;
    private MembersInjector<CalendarPurposePresenter> calendarPurposePresenterMembersInjector;
    private MembersInjector<FragmentPreviousFollowUp> fragmentPreviousFollowUpMembersInjector;
    private MembersInjector<DisplayOCRTextData> displayOCRTextDataMembersInjector;
    private Provider<CustomerReminderPresenter> customerReminderPresenterProvider;
    private Provider<GalleryPresenter> galleryPresenterProvider;
    private MembersInjector<ConnectedFragment> connectedFragmentMembersInjector;

    /*
     * Non-static inner class, so every ActivitySubcomponentImpl is tied to one enclosing
     * AppComponentImpl. It reaches logoutProvider, dataManagerProvider and taskDataProvider through
     * that outer instance, so its bindings share the outer ones rather than copying them. All fields
     * below start as null and must be assigned before use; calling get() or injectMembers on an
     * unassigned field throws NullPointerException.
     */
    private MembersInjector<BeatPlanContactFilterListActivity>
        beatPlanContactFilterListActivityInjector;
    private MembersInjector<CustomerMeetingFragment> customerMeetingFragmentInjector;
    private MembersInjector<ScheduledFragment> scheduledFragmentInjector;
    /**
     * Provider.get() hands out an instance on each call. Whether that is a fresh object or a
     * shared one depends on the scope of the binding, which this field type does not show, so
     * callers must not assume either.
     * The CalendarPurposePresenter injector is declared above its Provider. Declaration order has
     * no effect on when either field is assigned.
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
    /**
     * Providers in this subcomponent supply objects on request. The MembersInjector fields instead
     * fill members of objects that the framework or caller has already created, such as activities
     * and fragments.
     */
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
     * SyncProgressNotification is obtained through a Provider, not injected into, so the component
     * constructs it.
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
    /**
     * Same pairing as ActivityPresenter: this injector fills members on an OrderDispatchPresenter
     * created outside this component. orderDispatchPresenterProvider supplies instances built by
     * the component.
     */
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

    /*
     * Non-static inner class, so every instance holds a reference to its enclosing AppComponentImpl.
     * It can read the app-level providers above, and it keeps that component reachable for as long
     * as it lives. One AppComponentImpl can back many instances of this class.
     */

    /**
     * This is the ImageView from the ui.camera package, not the Android widget. Importing
     * android.widget.ImageView in this file would clash with it.
     * This is the app's own ImageView from the camera package, not the Android widget of the same
     * simple name. The import decides which class the overload accepts.
     */
    private MembersInjector<ImageView> imageViewInjector;

    /**
     * ProductPresenter also has both forms. Use productPresenterProvider to obtain one from the
     * component, and this injector only for an instance created elsewhere.
     */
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
     * The field name leaves out "TeamDirectory", but it serves FilterResultTeamDirectoryActivity.
     * The inject overload taking that type is the one that uses it.
     */
    private MembersInjector<FilterResultTeamDirectoryActivity> filterResultActivityInjector;

    private MembersInjector<CustomAlerts> customAlertsInjector;

    /**
     * InfoPresenter has only a members injector here, so its instances are created elsewhere and
     * passed in for field injection.
     */
    private MembersInjector<InfoPresenter> infoPresenterInjector;

    private Provider<AudioPresenter> audioPresenter;

    /**
     * ExifInfo receives member injection, so callers create it themselves and pass it to an inject
     * call before its injected members are used.
     */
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
     * Fully qualified because RoutePlanFragment from newbeatplan.routeplan is already imported
     * under the same simple name. This field is the calender.routeplan screen.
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

    /**
     * Passed as the first argument to every screen injector in initialize, so it has to be set
     * before initialize runs. A null here would be captured by all of them.
     */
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
     * A MembersInjector for BaseActivity fills only members declared on BaseActivity and its
     * supertypes. Fields that a subclass declares stay unset when the subclass goes through this
     * injector.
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

    /**
     * Several fields carry a "MembersInjector" suffix and others only "Injector". The suffix has
     * no effect on behaviour; each field is reached only through its matching overload.
     */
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
     * Activity-bound bindings live here rather than in the outer class. Each subcomponent
     * instance therefore carries its own Activity and does not share it with others.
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

    private MembersInjector<SecurityActivity> securityActivityInjector;

    private MembersInjector<CollectionDetailActivity> collectionDetailActivityInjector;

    /**
     * The SentClaimPresenter Provider, paired with sentClaimPresenterInjector above. Both must
     * describe the same binding, as with the other injector and Provider pairs.
     */
    private Provider<SentClaimPresenter> sentClaimPresenter2;

    private MembersInjector<OnGoingQuizNextQuestion> onGoingQuizNextQuestionInjector;

    private MembersInjector<CustomerMeetingActivity> customerMeetingActivityInjector;

    /*
     * This is a non-static inner class, so each instance holds a reference to its AppComponentImpl
     * and can read the outer providers directly.
     */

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
        private MembersInjector<ReminderListFragment> reminderListFragmentMembersInjector;
        private MembersInjector<FormDataActivity> formDataActivityMembersInjector;
        private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

    /*
     * Per-activity wiring. Presenter providers and members injectors are built once in
     * injectFeatures and then reused for every inject call that this subcomponent serves.
     */

      /**
       * Injectors take the Provider objects, not the values they provide. Nothing is resolved
       * until an inject or get call runs, so a heavy dependency is only built when a screen asks
       * for it.
       * Each MembersInjector field serves exactly one type, and the inject overload for that type
       * forwards to it. Adding a type means adding both the field and the overload. The field name
       * does not need to match the type name, because lookup goes by the overload's parameter type.
       */
      private MembersInjector<SchedulerFragment> schedulerFragmentInjector;
      private MembersInjector<TerminateFragment> terminateFragmentInjector;
      private MembersInjector<ClaimFormActivity> claimFormActivityInjector;
      private MembersInjector<TaskMvpPresenter> taskMvpPresenterInjector;
      private MembersInjector<FollowUpPresenter> followUpPresenterInjector;
      /**
       * Same pairing for DisplayOCRDataPresenter. It is a separate type from DisplayOCRTextData,
       * which has its own injector further down.
       */
      private MembersInjector<DisplayOCRDataPresenter> displayOCRDataPresenterInjector;
      private MembersInjector<CreateTaskFromContactPresenter> createTaskFromContactPresenterInjector;
      private MembersInjector<FollowUpFragment> followUpFragmentInjector;
      private Provider<DisplayOCRDataPresenter> displayOCRDataPresenter;
      /**
       * PreviousPresenter has both an injector and a Provider, the same pairing as the other
       * presenters.
       */
      private MembersInjector<PreviousPresenter> previousPresenterInjector;
      private MembersInjector<OCRSuggestionsDialog> ocrSuggestionsDialogInjector;
      /**
       * OCRSuggestionsDialog can be obtained either through the Provider or by injecting an existing
       * dialog through the injector below.
       */
      private Provider<OCRSuggestionsDialog> oCRSuggestionsDialogProvider;
      private MembersInjector<FragmentPreviousFollowUp> fragmentPreviousFollowUpInjector;
      private MembersInjector<DisplayOCRTextData> displayOCRTextDataInjector;
      private Provider<DialogPresenter> dialogPresenterProvider;
      private Provider<CustomAlerts> customAlertsProvider;

      // Wires presenter providers and members injectors for the feature screens.
      private void injectFeatures() {

        // The steps run in dependency order. Each create call copies the current field values, so
        // a provider must be assigned before any line that passes it on. networkError,
        // writeExifData, customAlertsProvider and finishPresenterProvider are read here but not
        // assigned in this method, so they must already be set when it runs. Most activity
        // injectors start with the same four providers (networkError, dataManagerProvider,
        // prefsDataManager, modifyThemeColour). Most fragment injectors start with networkError
        // and modifyThemeColour.
        this.signatureAcknowledgementInjector =
            SignatureAcknowledgement_MembersInjector.create(
                networkError, 
                dataManagerProvider, 
                prefsDataManager, 
                modifyThemeColour);

        this.searchActivityInjector =
            SearchActivity_MembersInjector.create(
                networkError,
                dataManagerProvider,
                prefsDataManager,
                modifyThemeColour,
                piwikTracker);    

        // noOp means the presenter gets only its constructor arguments. The factory still calls
        // injectMembers after construction, but nothing is filled in.
        this.searchViewPresenterProvider =
            SearchViewPresenter_Factory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                prefsDataManager);    

        // searchViewPresenterProvider must be assigned above this line, or the activity injector
        // would hold null and fail on its first injection.
        this.searchViewActivityInjector =
            SearchViewActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider,
                prefsDataManager,
                modifyThemeColour,
                searchViewPresenterProvider);
            
        // Constructor arguments follow the parameter order of the generated create method.
        // Reordering them only compiles if the swapped types happen to match.
        this.deviceDriversPresenterProvider =
            DeviceDriversPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, prefsDataManager);
        
        this.deviceDriversActivityInjector =
            DeviceDriversActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider,
                prefsDataManager, 
                modifyThemeColour,
                deviceDriversPresenterProvider);

        // audioPresenter serves two screens: AudioActivity below and ActivityFragment further
        // down. It must stay ahead of both. A Dagger factory builds a new instance on each get(),
        // and nothing here caches it, so the two screens do not share one presenter.
        this.audioPresenter =
            AudioPresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);
            
        this.audioActivityInjector =
            AudioActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider, 
                prefsDataManager, 
                modifyThemeColour,
                audioPresenter);

        // The presenter gets only its constructor arguments. The activity injector below also
        // receives customTapTarget directly.
        this.tapTargetsPresenter =
            TapTargetsPresenterFactory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                prefsDataManager);

        this.tapTargetsActivityInjector =
            TapTargetsActivity_MembersInjector.create(
                networkError, 
                dataManagerProvider, 
                prefsDataManager,
                modifyThemeColour,
                tapTargetsPresenter,
                customTapTarget);

        // This presenter needs two stages. The factory first constructs it with the data and
        // network providers. It then runs this injector for the header and the three upload
        // backends. Those four fields are set only after the constructor returns, so the
        // constructor cannot use them.
        this.commentsPresenterInjector =
            CommentsPresenter_MembersInjector.create(
                apiHeadersProvider, minioFileUploading, awsRequestApiProvider, azureRequestApiProvider);

        // Takes the injector built on the line above. Swapping these two statements would pass a
        // null injector into the factory.
        this.commentsPresenterProvider =
            CommentsPresenterFactory.create(
                commentsPresenterInjector, dataManagerProvider, prefsDataManager, networkHelper);

        // formData is injected directly into the activity as well as reaching the presenter
        // through its own dependencies.
        this.commentsActivityInjector =
            CommentsActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                commentsPresenterProvider, formData);

        // apiHeadersProvider is field-injected after construction. The constructor-time
        // dependencies are passed to the factory on the next statement.
        this.beatPresenterInjector = BeatPresenter_MembersInjector.create(apiHeadersProvider);

        // context is used here, while several later presenters take contextProvider. Both fields
        // are passed through as they are.
        this.beatPresenterProvider =
            BeatPresenterFactory.create(
                beatPresenterInjector, context, dataManagerProvider, prefsDataManager, networkHelper);

        this.beatPlanActivityInjector =
            BeatPlanActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                beatPresenterProvider);

        // The fragment presenter gets its own injector and provider, separate from the beat plan
        // activity's presenter, even though both take the same dependencies.
        this.beatFragmentPresenterInjector = BeatFragmentPresenter_MembersInjector.create(apiHeadersProvider);

        this.beatFragmentPresenterProvider =
            BeatFragmentPresenterFactory.create(
                beatFragmentPresenterInjector, context, dataManagerProvider, prefsDataManager, networkHelper);

        // The argument order for fragment injectors differs from screen to screen. Here
        // prefsDataManager comes last, after customTapTarget.
        this.beatFragmentInjector =
            BeatFragment_MembersInjector.create(
                networkError, modifyThemeColour, beatFragmentPresenterProvider, customTapTarget,
                prefsDataManager);

        // formData is injected as a field, so it becomes available only after the
        // BeatActionPresenter constructor has finished.
        this.beatActionPresenterInjector = BeatActionPresenter_MembersInjector.create(apiHeadersProvider, formData);

        // activityProvider must exist before the beat action presenter factory on the next
        // statement, which takes it as a constructor argument.
        this.activityProvider = ActivityFactory.create(activityModule);

        // This provider is shared by BeatActionFragment and BeatPlanActionActivity. Each injection
        // calls get() on it, so each screen receives the instance built for that call.
        this.beatActionPresenterProvider =
            BeatActionPresenterFactory.create(
                beatActionPresenterInjector, dataManagerProvider, prefsDataManager, activityProvider,
                networkHelper);

        // beatActionPresenterProvider must be assigned above this line. The same holds for the
        // activity injector below that reuses it.
        this.beatActionFragmentInjector =
            BeatActionFragment_MembersInjector.create(
                networkError, modifyThemeColour, beatActionPresenterProvider);

        this.collectionDetailPresenterProvider =
            CollectionDetailPresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager);

        this.collectionDetailActivityInjector =
            CollectionDetailActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                collectionDetailPresenterProvider);

        // Reuses beatActionPresenterProvider rather than creating a second factory for the same
        // presenter type.
        this.beatPlanActionActivityInjector =
            BeatPlanActionActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                beatActionPresenterProvider);

        // The scheduler activity receives no presenter of its own. Its fragments below carry the
        // presenters.
        this.schedulerActivityInjector =
            SchedulerActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // formData is the only field-injected dependency of the scheduler presenter.
        this.schedulerFragmentPresenterInjector = SchedulerFragmentPresenter_MembersInjector.create(formData);

        this.schedulerFragmentPresenterProvider =
            SchedulerFragmentPresenter_Factory.create(
                schedulerFragmentPresenterInjector, dataManagerProvider, prefsDataManager);

        // formData goes both to the fragment and to the fragment's presenter (through
        // schedulerFragmentPresenterInjector).
        this.schedulerFragmentInjector =
            SchedulerFragment_MembersInjector.create(
                networkError, modifyThemeColour, schedulerFragmentPresenterProvider, formData,
                prefsDataManager, customTapTarget);

        this.terminatePresenterProvider =
            TerminatePresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager);

        this.terminateFragmentInjector =
            TerminateFragment_MembersInjector.create(
                networkError, modifyThemeColour, terminatePresenterProvider);

        // The follow-up presenter receives the task and form state as fields after construction,
        // while dataManagerProvider is passed to its constructor.
        this.followUpPresenterInjector = FollowUpPresenter_MembersInjector.create(taskDataProvider, formData);

        // followUpPresenterProvider feeds FollowUpFragment and FollowUpActivity below, so it must
        // be assigned before both of them.
        this.followUpPresenterProvider =
            FollowUpPresenter_Factory.create(followUpPresenterInjector, dataManagerProvider);

        this.followUpFragmentInjector =
            FollowUpFragment_MembersInjector.create(
                networkError, modifyThemeColour, followUpPresenterProvider, dataManagerProvider);

        // dataManagerProvider is passed twice here: once as a field through this injector and once
        // as a constructor argument through the factory below.
        this.previousPresenterInjector =
            PreviousPresenter_MembersInjector.create(taskDataProvider, dataManagerProvider);

        this.previousPresenterProvider =
            PreviousPresenter_Factory.create(previousPresenterInjector, dataManagerProvider);

        this.fragmentPreviousFollowUpInjector =
            FragmentPreviousFollowUp_MembersInjector.create(
                networkError, modifyThemeColour, previousPresenterProvider);

        this.followUpActivityInjector =
            FollowUpActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                followUpPresenterProvider, formData);

        // The AreaMapping presenter follows the usual pattern: the header provider is
        // field-injected, and the context and data providers go to the constructor.
        this.areaMappingDialogPresenterInjector =
            AreaMappingDialogPresenter_MembersInjector.create(apiHeadersProvider);

        this.areaMappingDialogPresenter =
            AreaMappingDialogPresenter_Factory.create(
                areaMappingDialogPresenterInjector, context, dataManagerProvider, prefsDataManager,
                networkHelper);

        this.areaMappingFragmentInjector =
            AreaMappingFragment_MembersInjector.create(
                networkError, modifyThemeColour, areaMappingDialogPresenter);

        // One attendance detail provider is built here and used by both the fragment and the
        // activity injectors that follow.
        this.attendanceDetailPresenterInjector =
            AttendanceDetailPresenter_MembersInjector.create(apiHeadersProvider);

        this.attendanceDetailPresenter =
            AttendanceDetailPresenter_Factory.create(
                attendanceDetailPresenterInjector, networkHelper, dataManagerProvider);

        this.attendanceDetailFragmentInjector =
            AttendanceDetailFragment_MembersInjector.create(
                networkError, modifyThemeColour, attendanceDetailPresenter, prefsDataManager,
                dataManagerProvider);

        this.attendanceDetailInjector =
            AttendanceDetail_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                attendanceDetailPresenter, customTapTarget);

        // formData is the only field-injected dependency of PageBreakPresenter.
        this.pageBreakPresenterInjector = PageBreakPresenter_MembersInjector.create(formData);

        this.pageBreakPresenter =
            PageBreakPresenterFactory.create(
                pageBreakPresenterInjector, dataManagerProvider, prefsDataManager);

        // The page break fragment takes taskDataProvider and the data providers directly, in
        // addition to its presenter.
        this.pageBreakFragmentInjector =
            PageBreakFragment_MembersInjector.create(
                networkError, modifyThemeColour, pageBreakPresenter, taskDataProvider,
                dataManagerProvider, prefsDataManager);

        this.pageFormActivityInjector =
            PageFormActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour, formData);

        // This factory must be created before activityPresenterInjector, which captures it. The
        // notification is built on each get() from context and the data providers.
        this.syncProgressNotificationProvider =
            SyncProgressNotificationFactory.create(context, dataManagerProvider, prefsDataManager);

        // This is the largest field injector in the method, with ten providers.
        // syncProgressNotificationProvider and stickyNotificationProvider must both be non-null at
        // this point. The upload backends (minio, AWS, Azure) are injected together, as in
        // CommentsPresenter.
        this.activityPresenterInjector =
            ActivityPresenter_MembersInjector.create(
                apiHeadersProvider, formData, taskDataProvider, networkError,
                syncProgressNotificationProvider, stickyNotificationProvider, minioFileUploading,
                awsRequestApiProvider, azureRequestApiProvider, rolesPermissions);

        // activityPresenterInjector must exist first. The factory runs it right after constructing
        // each presenter.
        this.activityPresenter =
            ActivityPresenter_Factory.create(
                activityPresenterInjector, dataManagerProvider, prefsDataManager, contextProvider,
                networkHelper);

        // This depends on providers assigned earlier in the method (activityPresenter,
        // audioPresenter) and on ones set outside it (writeExifData, customAlertsProvider). Moving
        // this statement above line 330 or line 519 would leave it holding null.
        this.activityFragmentInjector =
            ActivityFragment_MembersInjector.create(
                networkError, modifyThemeColour, activityPresenter, formData, customTapTarget,
                taskDataProvider, writeExifData, dataManagerProvider, prefsDataManager,
                customAlertsProvider, audioPresenter);

        // taskDataProvider and formData are fields on the dispatch presenter, so its constructor
        // cannot rely on them.
        this.orderDispatchPresenterInjector =
            OrderDispatchPresenter_MembersInjector.create(taskDataProvider, formData);

        this.orderDispatchPresenterProvider =
            OrderDispatchPresenterFactory.create(
                orderDispatchPresenterInjector, dataManagerProvider, contextProvider, prefsDataManager);

        this.dispatchFragmentInjector =
            DispatchFragment_MembersInjector.create(
                networkError, modifyThemeColour, orderDispatchPresenterProvider);

        // This camera screen receives only the common activity dependencies, with no presenter.
        this.imageViewInjector =
            ImageView_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        this.exifInfoInjector =
            ExifInfo_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // The BestRoute presenter uses the same two-stage wiring as the dispatch presenter: task
        // and form state are field-injected after the constructor has received context and the
        // data providers.
        this.bestRoutePresenterInjector =
            BestRoutePresenter_MembersInjector.create(taskDataProvider, formData);

        this.bestRoutePresenter =
            BestRoutePresenter_Factory.create(
                bestRoutePresenterInjector, contextProvider, dataManagerProvider, prefsDataManager);

        this.bestRouteActivityInjector =
            BestRouteActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                bestRoutePresenter);

        // TodayRoutePresenter gets every dependency through fields. Its factory below takes only
        // this injector, so nothing is available during its constructor.
        this.todayRoutePresenterInjector =
            TodayRoutePresenter_MembersInjector.create(dataManagerProvider, prefsDataManager);

        this.todayRoutePresenterProvider = TodayRoutePresenterFactory.create(todayRoutePresenterInjector);

        this.todayRouteActivityInjector =
            TodayRouteActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                todayRoutePresenterProvider);

        // pendingTodayRoutePresenterProvider is shared by the pending and completed route
        // fragments below, so it must be assigned before both.
        this.pendingTodayRoutePresenterInjector =
            PendingTodayRoutePresenter_MembersInjector.create(apiHeadersProvider);

        this.pendingTodayRoutePresenterProvider =
            PendingTodayRoutePresenterFactory.create(
                pendingTodayRoutePresenterInjector, contextProvider, dataManagerProvider, networkHelper,
                prefsDataManager);

        // finishPresenterProvider is read here and at the completed route fragment but not
        // assigned in this method. It has to be set before injectFeatures runs.
        this.pendingTodayRouteInjector =
            PendingTodayRoute_MembersInjector.create(
                networkError, modifyThemeColour, pendingTodayRoutePresenterProvider, formData,
                taskDataProvider, finishPresenterProvider, prefsDataManager, customTapTarget,
                dataManagerProvider);

        // The completed list also takes the pending route presenter provider. Both fragments
        // therefore depend on the order of lines 574 and 585.
        this.completedTodayRouteInjector =
            CompletedTodayRoute_MembersInjector.create(
                networkError, modifyThemeColour, finishPresenterProvider, dataManagerProvider,
                customTapTarget, prefsDataManager, pendingTodayRoutePresenterProvider, formData);

        this.todayConfigurationPresenterProvider =
            TodayConfigurationPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, dataManagerProvider, prefsDataManager);

        this.todayConfigurationActivityInjector =
            TodayConfigurationActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                todayConfigurationPresenterProvider);

        // The claim screens below each get their own presenter factory. Only ClaimFormPresenter
        // and SentClaimPresenter carry field-injected headers.
        this.claimManagementPresenterProvider =
            ClaimManagementPresenter_Factory.create(
                MembersInjectors.noOp(), contextProvider, dataManagerProvider, prefsDataManager);

        this.claimManagementActivityInjector =
            ClaimManagementActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                claimManagementPresenterProvider, customTapTarget);

        this.pendingClaimPresenterProvider =
            PendingClaimPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);

        this.pendingClaimsInjector =
            PendingClaims_MembersInjector.create(
                networkError, modifyThemeColour, pendingClaimPresenterProvider, prefsDataManager);

        this.sentClaimPresenterInjector = SentClaimPresenter_MembersInjector.create(apiHeadersProvider);

        this.sentClaimPresenterProvider =
            SentClaimPresenter_Factory.create(
                sentClaimPresenterInjector, dataManagerProvider, prefsDataManager, networkHelper,
                contextProvider);

        this.sentClaimsInjector =
            SentClaims_MembersInjector.create(
                networkError, modifyThemeColour, sentClaimPresenterProvider, prefsDataManager,
                customTapTarget);

        this.newClaimPresenterProvider =
            NewClaimPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);

        this.newClaimActivityInjector =
            NewClaimActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                newClaimPresenterProvider);

        // claimFormPresenterInjector must come before its factory, and both must come before
        // ClaimFormActivity.
        this.claimFormPresenterInjector = ClaimFormPresenter_MembersInjector.create(apiHeadersProvider);

        this.claimFormPresenterProvider =
            ClaimFormPresenter_Factory.create(
                claimFormPresenterInjector, dataManagerProvider, networkHelper, prefsDataManager,
                contextProvider);

        // processOCRPresenterProvider is built ahead of ClaimFormActivity and ProcessOCRImage
        // because both of those injectors capture it.
        this.processOCRPresenterProvider =
            ProcessOCRPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, prefsDataManager, contextProvider);

        this.claimFormActivityInjector =
            ClaimFormActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                claimFormPresenterProvider, processOCRPresenterProvider, customTapTarget);

        this.processOCRImageMembersInjector =
            ProcessOCRImage_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                processOCRPresenterProvider);

        // The OCR display presenter and the suggestions dialog both get formData and
        // taskDataProvider as fields after construction.
        this.displayOCRDataPresenterInjector =
            DisplayOCRDataPresenter_MembersInjector.create(formData, taskDataProvider);

        this.displayOCRDataPresenter =
            DisplayOCRDataPresenter_Factory.create(
                displayOCRDataPresenterInjector, contextProvider, dataManagerProvider, prefsDataManager);

        this.ocrSuggestionsDialogInjector =
            OCRSuggestionsDialog_MembersInjector.create(formData, taskDataProvider);

        // The dialog is provided through a factory rather than built by the screen. Each get()
        // yields a dialog whose injected fields have already been filled.
        this.oCRSuggestionsDialogProvider =
            OCRSuggestionsDialogFactory.create(
                ocrSuggestionsDialogInjector, dataManagerProvider, prefsDataManager);

        // Needs both displayOCRDataPresenter and oCRSuggestionsDialogProvider, so it must stay
        // after lines 661 and 668.
        this.displayOCRTextDataInjector =
            DisplayOCRTextData_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                displayOCRDataPresenter, oCRSuggestionsDialogProvider);

        // formData is the only field-injected dependency of the QR code presenter.
        this.displayQRCodeDataPresenterInjector = DisplayQRCodeDataPresenter_MembersInjector.create(formData);

        this.displayQRCodeDataPresenter =
            DisplayQRCodeDataPresenter_Factory.create(
                displayQRCodeDataPresenterInjector, contextProvider, dataManagerProvider, prefsDataManager);

        this.displayQrCodeDataInjector =
            DisplayQrCodeData_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                displayQRCodeDataPresenter);

        // The notification action target receives only the common activity dependencies.
        this.notificationActionInjector =
            NotificationAction_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // modulesConfigPresenterProvider is read here but not assigned in this method. It is
        // injected into the shortcut presenter and also directly into the two shortcut screens
        // below.
        this.shortcutPresenterInjector = ShortcutPresenter_MembersInjector.create(modulesConfigPresenterProvider);

        // A single shortcut presenter provider feeds both ShortcutFragment and
        // ShortcutIntentActivity.
        this.shortcutPresenter =
            ShortcutPresenter_Factory.create(
                shortcutPresenterInjector, context, dataManagerProvider, prefsDataManager);

        this.shortcutFragmentInjector =
            ShortcutFragment_MembersInjector.create(
                networkError, modifyThemeColour, dataManagerProvider, prefsDataManager,
                shortcutPresenter, modulesConfigPresenterProvider, locationUtils);

        // This is the only injector here that takes logoutProvider. It also takes locationUtils,
        // as the shortcut fragment does.
        this.shortcutIntentActivityInjector =
            ShortcutIntentActivity_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour,
                shortcutPresenter, modulesConfigPresenterProvider, logoutProvider, locationUtils);

        this.locationErrorInjector =
            LocationError_MembersInjector.create(
                networkError, dataManagerProvider, prefsDataManager, modifyThemeColour);

        // analysisPresenterProvider comes from the outer component, so the graphs fragment depends
        // on it having been assigned before this subcomponent is wired.
        this.graphsFragmentInjector =
            GraphsFragment_MembersInjector.create(
                networkError, modifyThemeColour, analysisPresenterProvider, prefsDataManager);
      }

    /*
     * This is a non-static inner class so that it can reach the outer component's providers. The
     * MembersInjector fields fill the fields of objects created elsewhere, such as activities and
     * fragments that the Android framework instantiates. The Provider fields create presenters on
     * request.
     */

        private MembersInjector<CustomerDetailActivity> customerDetailActivityInjector;
        private MembersInjector<CustomerInfoFragment> customerInfoFragmentInjector;
        private MembersInjector<AssignMeActivity> assignMeActivityInjector;
        private MembersInjector<CustomerTaskPresenter> customerTaskPresenterInjector;
        private MembersInjector<ManualActivity> manualActivityInjector;
        private MembersInjector<DocsPresenter> docsPresenterInjector;
        /**
         * FinishPresenter has both a Provider and a MembersInjector. The Provider creates new
         * instances, and the injector completes one created elsewhere.
         */
        private MembersInjector<FinishPresenter> finishPresenterInjector;
        private Provider<DocsPresenter> docsPresenter;
        private MembersInjector<CustomerTaskFragment> customerTaskFragmentInjector;
        private MembersInjector<DocFragment> docFragmentInjector;
        private MembersInjector<CustomerReminderPresenter> customerReminderPresenterInjector;
        private MembersInjector<GalleryPresenter> galleryPresenterInjector;
        private Provider<GalleryPresenter> galleryPresenter;
        private Provider<CustomerChatsPresenter> customerChatsPresenterProvider;
        private Provider<CustomerSalesPresenter> customerSalesPresenterProvider;
        private Provider<OtherLinkedCollectionsController> otherLinkedCollectionsControllerProvider;
        private Provider<LinkedCollectionPresenter> linkedCollectionPresenterProvider;
        private Provider<CustomerOrderDetailPresenter> customerOrderDetailPresenterProvider;
        private Provider<TimelinePresenter> timelinePresenterProvider;
        private Provider<ProductPresenter> productPresenterProvider;
        private Provider<DashboardGraphsPresenter> dashboardGraphsPresenterProvider;
        private Provider<QuizPresenter> quizPresenterProvider;
        private Provider<RemindersListPresenter> remindersListPresenterProvider;
        private Provider<QuizQuestionPresenter> quizQuestionPresenterProvider;
        private MembersInjector<PendingQuizPresentser> pendingQuizPresentserInjector;

        // Builds the member injectors and presenter providers for the remaining screens.
        private void initializeInjectors2() {
            // Same providers as the fields assigned by the earlier wiring methods, under the names
            // this method reads.
            this.customerInfoPresenterProvider = this.collectionDetailPresenterProvider;
            this.allPendingTaskPresenterProvider = this.pendingTodayRoutePresenterProvider;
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

    /*
     * Inner rather than static so initialize can reach the enclosing component's providers.
     * Android, not Dagger, creates the activities and fragments, so screens get their dependencies
     * through MembersInjector fields. Presenters and controllers, whose constructors Dagger calls,
     * come from Provider fields.
     */
        private MembersInjector<AllTaskFragment> allTaskFragmentInjector;
        private MembersInjector<IntroTermsConditions> introTermsConditionsInjector;
        private MembersInjector<ChooseActivityForNewMeeting> chooseActivityForNewMeetingInjector;
        private MembersInjector<IntroSetUp> introSetUpInjector;
        private MembersInjector<ChooseContactController> chooseContactControllerInjector;
        private MembersInjector<IntroActivity> introActivityInjector;
        private MembersInjector<ChooseContactForMeetingActivity> chooseContactForMeetingActivityInjector;
        private Provider<CreateTaskFromContactPresenter> createTaskFromContactPresenter;
        private MembersInjector<BeatPlanContacts> beatPlanContactsInjector;
        private MembersInjector<LocationAnalysisPresenter> locationAnalysisPresenterInjector;
        private MembersInjector<ContactsPresenter> contactsPresenterInjector;
        private MembersInjector<ShowLocationTrackingPointsActivity> showLocationTrackingPointsActivityInjector;
        private MembersInjector<ConnectedFragment> connectedFragmentInjector;
        private Provider<TopicsPresenter> topicsPresenterProvider;
        private Provider<RoutePlanPresenter> routePlanPresenterProvider;
        private Provider<MyTopicsPresenter> myTopicsPresenterProvider;
        private Provider<ActivitySelectionController> activitySelectionControllerProvider;
        private Provider<LevelsPresenter> levelsPresenterProvider;
        private Provider<HomeBuilderPresenter> homeBuilderPresenterProvider;

        // Presenter providers are built on top of their members injectors, which are kept as fields as well.
        private void initialize() {
            // Same providers as the fields assigned by the earlier wiring methods, under the names
            // this method reads.
            this.beatFragmentPresenter = this.beatFragmentPresenterProvider;
            this.beatActionPresenter = this.beatActionPresenterProvider;
            this.createTaskFromContactPresenter = this.createTaskFromContactPresenterProvider;
            this.remindersListPresenter = this.remindersListPresenterProvider;
            this.pendingTodayRoutePresenter = this.pendingTodayRoutePresenterProvider;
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
            this.templatesPresenterProvider = TemplatesPresenter_Factory.create(this.templatesPresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.networkHelper);
            this.templatesFragmentInjector = TemplatesFragment_MembersInjector.create(this.networkError, AppComponentImpl.this.modifyThemeColour, this.templatesPresenterProvider);
            this.finalizePresenterInjector = FinalizePresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders);
            this.finalizePresenterProvider = FinalizePresenter_Factory.create(this.finalizePresenterInjector, AppComponentImpl.this.context, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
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

    /*
     * An inner, non-static class, so it can reach the outer providers and can only exist attached
     * to an AppComponentImpl instance. Each instance keeps its own providers and members
     * injectors, most of which are filled in by initializeTaskAndTeamDirectoryInjectors.
     */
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
        /**
         * The provider is for ActivityPresenter instances built by the component.
         * activityPresenterInjector is only for instances built elsewhere.
         */
        private Provider<ActivityPresenter> activityPresenterProvider;
        private MembersInjector<TeamDirectoryCreateFilterPresenter> teamDirectoryCreateFilterPresenterMembersInjector;
        private MembersInjector<AllNewTaskDataFragment> allNewTaskDataFragmentMembersInjector;
        private Provider<TeamDirectoryCreateFilterPresenter> teamDirectoryCreateFilterPresenterProvider;
        private MembersInjector<TaskFilterMvpPresenter> taskFilterMvpPresenterMembersInjector;
        private MembersInjector<CreateFilterTeamDirectoryActivity> createFilterTeamDirectoryActivityMembersInjector;
        private MembersInjector<MyCompletedActivity> myCompletedActivityMembersInjector;
        private MembersInjector<FilterNewTaskFragment> filterNewTaskFragmentMembersInjector;
        private MembersInjector<CallTrackingPopupActivity> callTrackingPopupActivityMembersInjector;
        private MembersInjector<TaskFilterCreateMvpPresenter> taskFilterCreateMvpPresenterMembersInjector;
        private MembersInjector<FilterResultTeamDirectoryActivity> filterResultTeamDirectoryActivityMembersInjector;
        private MembersInjector<CustomAlerts> customAlertsMembersInjector;
        private Provider<AudioPresenter> audioPresenterProvider;
        private Provider<TaskFilterCreateMvpPresenter> taskFilterCreateMvpPresenterProvider;
        private MembersInjector<BeatPlanMeetingListFragment> beatPlanMeetingListFragmentMembersInjector;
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
            // Same providers as the fields assigned by the earlier wiring methods, under the names
            // this method reads.
            this.activityPresenterProvider = this.activityPresenter;
            this.audioPresenterProvider = this.audioPresenter;
            this.createSummaryPresenterProvider = this.schedulerFragmentPresenterProvider;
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

    /*
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * AppComponentImpl. Through that reference it can reach the component-level providers declared
     * above. It cannot be created without an outer instance.
     */

    /**
     * This field is a Provider even though its name has no "Provider" suffix. It builds
     * ProcessOCRPresenter instances, while processOCRImageInjector below fills ProcessOCRImage.
     */
    private Provider<ProcessOCRPresenter> processOCRPresenter;

    private MembersInjector<ProcessOCRImage> processOCRImageInjector;

    private MembersInjector<OCRSuggestionsDialog> oCRSuggestionsDialogInjector;

    private MembersInjector<CalendarPurposePresenter> calendarPurposePresenterInjector;

    private MembersInjector<UserProfileActivity> userProfileActivityInjector;

    private MembersInjector<CompletedFragment> completedFragmentInjector;

    private MembersInjector<CalendarActivity> calendarActivityInjector;

    private MembersInjector<CalendarDateFragment> calendarDateFragmentInjector;

    /**
     * This injector targets UserProfileTeamDirectoryActivity, not UserProfileActivity.
     * MembersInjector is typed, so the two user-profile injectors cannot stand in for each other.
     */
    private MembersInjector<UserProfileTeamDirectoryActivity> userProfileActivityInjector2;

    private MembersInjector<UpComingFragment> upComingFragmentInjector;

    private MembersInjector<PastFragment> pastFragmentInjector;

    private MembersInjector<PastPresenter> pastPresenterInjector;

    private MembersInjector<AnalysisFragment> analysisFragmentInjector;

    private MembersInjector<UserSelectionActivity> userSelectionActivityInjector;

    private MembersInjector<PendingFragment> pendingFragmentInjector;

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
      // ResultFragment has its own injector, which also sets its presenter. The leaderboard
      // base-fragment injector is typed for QuizAnswersFragment and cannot take it.
      resultFragmentInjector.injectMembers(fragment);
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

    /*
     * Non-static inner class, so each instance keeps a reference to the enclosing AppComponentImpl
     * and can read its providers, such as apiRecoverDatabaseProvider and taskDataProvider. Those
     * providers sit on the outer class so every subcomponent shares the same two.
     */
    private MembersInjector<UserListFragment> userListFragmentInjector;
    private MembersInjector<TodayConfigurationActivity>
        todayConfigurationActivityMembersInjector;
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

    /*
     * Non-static inner class, so every instance is tied to one AppComponentImpl and can read its
     * providers directly. One instance is built per ActivityModule.
     */

        private Provider<OrderPresenter> orderPresenterProvider;

        private Provider<QuizLearningPresenter> quizLearningPresenterProvider;
        private Provider<RevisitPresenter> revisitPresenterProvider;

        private Provider<QuizAnswersPresneter> quizAnswersPresenterProvider;
        private Provider<LoginPresenter> loginPresenterProvider;
        private Provider<ClaimManagementPresenter> claimManagementPresenterProvider;
        /**
         * Shadows the outer context field. Within this class the bare name always means this
         * provider, not the app-wide one.
         */
        private Provider<Context> context;
        private Provider<TodayConfigurationPresenter> todayConfigurationPresenterProvider;
        private Provider<PendingQuizPresentser> pendingQuizPresenterProvider;
        private Provider<BeatFragmentPresenter> beatFragmentPresenterProvider;
        private Provider<BeatPresenter> beatPresenterProvider;
        private Provider<SentQuizPresenter> sentQuizPresenterProvider;
        private Provider<PendingTodayRoutePresenter> pendingTodayRoutePresenterProvider;
        private Provider<BeatActionPresenter> beatActionPresenterProvider;

        /*
         * Fields that the initialize methods below assign or read under these names. Each one
         * holds the same kind of binding as its neighbours: a Provider for a presenter or a
         * MembersInjector for a screen.
         */
        private Provider<Context> activityContextProvider;
        private Provider<Activity> activityProvider;
        private Provider<PendingTodayRoutePresenter> allPendingTaskPresenterProvider;
        private MembersInjector<AssignMePresenter> assignMePresenterInjector;
        private MembersInjector<BeatFragment> beatFragmentInjector;
        private MembersInjector<BeatPlanActionActivity> beatPlanActionActivityInjector;
        private Provider<CardViewPresenter> cardViewPresenterProvider;
        private MembersInjector<ClaimFormPresenter> claimFormPresenterInjector;
        private Provider<CollectionDetailPresenter> collectionDetailPresenterProvider;
        private Provider<CommentsPresenter> commentsPresenterProvider;
        private MembersInjector<CreateSummaryFragment> createSummaryFragmentMembersInjector;
        private Provider<SchedulerFragmentPresenter> createSummaryPresenterProvider;
        private MembersInjector<CustomerCollectionActivity> customerCollectionActivityInjector;
        private MembersInjector<CustomerDetailPresenter> customerDetailPresenterInjector;
        private Provider<CollectionDetailPresenter> customerInfoPresenterProvider;
        private MembersInjector<FormDataActivity> formDataActivityInjector;
        private MembersInjector<IntentFilterActivity> intentFilterActivityMembersInjector;
        private MembersInjector<IntentFilterPresenter> intentFilterPresenterMembersInjector;
        private Provider<IntentFilterPresenter> intentFilterPresenterProvider;
        private Provider<MeetingsController> meetingsControllerProvider;
        private Provider<ModulesConfigPresenter> modulesConfigPresenterProvider;
        private MembersInjector<MyCompletedFragment> myCompletedFragmentMembersInjector;
        private MembersInjector<NewClaimActivity> newClaimActivityInjector;
        private MembersInjector<NewCreateTaskActivity> newCreateTaskActivityMembersInjector;
        private Provider<OfferPresenter> offerPresenterProvider;
        private Provider<OverviewPresenter> overviewPresenterProvider;
        private Provider<PendingClaimPresenter> pendingClaimPresenterProvider;
        private MembersInjector<PendingQuiz> pendingQuizInjector;
        private Provider<PendingQuizPresentser> pendingQuizPresentserProvider;
        private MembersInjector<QuizAnswersActivity> quizAnswersActivityInjector;
        private MembersInjector<QuizAnswersFragment> quizAnswersFragmentInjector;
        private Provider<QuizAnswersPresneter> quizAnswersPresneterProvider;
        private MembersInjector<QuizSubmissionActivity> quizSubmissionActivityInjector;
        private MembersInjector<QuizWebViewActivity> quizWebViewActivityInjector;
        private Provider<RankingPresenter> rankingPresenterProvider;
        private Provider<ResultPresenter> resultPresenterProvider;
        private MembersInjector<SchedulerActivity> schedulerActivityInjector;
        private MembersInjector<SchedulerFragmentPresenter> schedulerFragmentPresenterInjector;
        private MembersInjector<SearchAllDataFragment> searchAllDataFragmentMembersInjector;
        private MembersInjector<SelectAssignUserActivity> selectAssignUserActivityMembersInjector;
        private MembersInjector<SelectAssignUserMvpPresenter> selectAssignUserMvpPresenterMembersInjector;
        private Provider<SelectAssignUserMvpPresenter> selectAssignUserMvpPresenterProvider;
        private Provider<SentClaimPresenter> sentClaimPresenterProvider;
        private MembersInjector<SentClaims> sentClaimsInjector;
        private MembersInjector<SentQuiz> sentQuizInjector;
        private MembersInjector<SignatureImage> signatureImageInjector;
        private MembersInjector<SubscriberFragment> subscriberFragmentInjector;
        private MembersInjector<TeamDirectoryActivity> teamDirectoryActivityInjector;
        private Provider<TodayRoutePresenter> todayRoutePresenterProvider;
        private Provider<UpcomingMeetings> upcomingMeetingsProvider;
        private MembersInjector<BeatCollectionSearch> beatCollectionSearchInjector;
        private Provider<BeatCollectionSearchPresenter> beatCollectionSearchPresenterProvider;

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
            injectFeatures();
            initializeInjectors2();
            initialize();
            initializeTaskAndTeamDirectoryInjectors();
            initializeMembers();
        }

        /**
         * Runs first. Builds the activity-level providers (Activity, Context, NetworkError,
         * WriteExifData, CustomAlerts) and the presenter providers that the four wiring methods
         * read before any of them assigns one, so no create call captures null. Fields that hold
         * the same binding under a second name point at the same provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize2() {
            this.activityProvider = ActivityFactory.create(activityModule);
            this.activity = this.activityProvider;
            this.contextProvider = ActivityContextFactory.create(activityModule);
            this.dialogPresenterProvider = DialogPresenterFactory.create(DialogPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.customAlertsProvider = CustomAlertsFactory.create(CustomAlerts_MembersInjector.create(AppComponentImpl.this.logoutProvider, AppComponentImpl.this.dataManagerProvider, this.dialogPresenterProvider), AppComponentImpl.this.prefsDataManager);
            this.networkError = NetworkErrorFactory.create(NetworkError_MembersInjector.create(AppComponentImpl.this.apiHeaders, this.customAlertsProvider, AppComponentImpl.this.logoutProvider), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.context = this.contextProvider;
            this.writeExifData = WriteExifDataFactory.create(this.contextProvider, AppComponentImpl.this.dataManagerProvider);
            this.finishPresenterProvider = FinishPresenterFactory.create(FinishPresenter_MembersInjector.create(AppComponentImpl.this.rolesPermissions, AppComponentImpl.this.minioFileUploading, AppComponentImpl.this.awsRequestApiProvider, AppComponentImpl.this.azureRequestApiProvider, AppComponentImpl.this.uploadProfilePic, AppComponentImpl.this.apiHeaders, AppComponentImpl.this.formData), this.contextProvider, AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.modulesConfigPresenterProvider = ModulesConfigPresenter_Factory.create(ModulesConfigPresenter_MembersInjector.create(AppComponentImpl.this.rolesPermissions), this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.activityContextProvider = this.contextProvider;
            this.taskMvpPresenterProvider = TaskMvpPresenterFactory.create(TaskMvpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.formData, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.rolesPermissions), this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.signaturePresenterProvider = SignaturePresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, AppComponentImpl.this.dataManagerProvider);
            this.modulesConfigPresenter = this.modulesConfigPresenterProvider;
            this.networkErrorProvider = this.networkError;
            this.writeExifDataProvider = this.writeExifData;
        }

        /**
         * Runs last, when every provider above is assigned. Gives each inject overload its
         * members injector: a field that names the same injector as one already built points at
         * it, and every other one is created here from the type's generated MembersInjector.
         */
        @SuppressWarnings("unchecked")
        private void initializeMembers() {
            this.aboutPresenterProvider = AboutPresenter_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider);
            this.aboutInjector = About_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.aboutPresenterProvider, AppComponentImpl.this.piwikTracker);
            this.baseActivityInjector = BaseActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.taskStageListActivityInjector = this.taskStageListActivityMembersInjector;
            this.beatFragmentMembersInjector = this.beatFragmentInjector;
            this.cameraPresenterProvider = CameraPresenterFactory.create(MembersInjectors.noOp(), this.contextProvider, AppComponentImpl.this.dataManagerProvider);
            this.cameraLandscapeActivityInjector = CameraLandscapeActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.cameraPresenterProvider);
            this.scheduledFragmentInjector = ScheduledFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.taskMvpPresenterProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.dataManagerProvider, this.finishPresenterProvider, AppComponentImpl.this.formData, AppComponentImpl.this.piwikTracker);
            this.messagesDetailedPresenterProvider = MessagesDetailedPresenter_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider);
            this.messagesDetailedActivityInjector = MessagesDetailedActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.messagesDetailedPresenterProvider);
            this.quizAnswersActivityMembersInjector = this.quizAnswersActivityInjector;
            this.activityNewFragmentInjector = this.activityNewFragmentMembersInjector;
            this.userProfileActivityInjector2 = this.userProfileTeamDirectoryActivityMembersInjector;
            this.processOCRImageInjector = this.processOCRImageMembersInjector;
            this.userSelectionActivityInjector = this.userSelectionActivityMembersInjector;
            this.filterTeamDirectoryFragmentInjector = this.filterTeamDirectoryFragmentMembersInjector;
            this.loginPresenterProvider = LoginPresenter_Factory.create(LoginPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders, AppComponentImpl.this.prefsDataManager), this.contextProvider, AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider);
            this.loginActivityInjector = LoginActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.auditLogsProvider, AppComponentImpl.this.networkHelper, this.loginPresenterProvider, AppComponentImpl.this.locationUtils);
            this.allNewTaskDataFragmentInjector = this.allNewTaskDataFragmentMembersInjector;
            this.remindersFragmentInjector = RemindersFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget);
            this.viewFormDataFragmentInjector = this.viewFormDataFragmentMembersInjector;
            this.quizAnswersFragmentInjector = this.leaderBoardBaseFragmentMembersInjector;
            this.meDataFragmentInjector = this.meDataFragmentMembersInjector;
            this.beatPlanActionActivityMembersInjector = this.beatPlanActionActivityInjector;
            this.signaturePortraitInjector = SignaturePortrait_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.signaturePresenterProvider);
            this.pendingQuizMembersInjector = this.pendingQuizInjector;
            this.quizWebViewActivityMembersInjector = this.quizWebViewActivityInjector;
            this.sentQuizMembersInjector = this.sentQuizInjector;
            this.createFilterTaskActivityInjector = this.createFilterTaskActivityMembersInjector;
            this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.pendingFragmentInjector = PendingFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.customTapTarget, this.taskMvpPresenterProvider, this.finishPresenterProvider, AppComponentImpl.this.formData, AppComponentImpl.this.piwikTracker);
            this.formPresenterProvider = FormPresenter_Factory.create(FormPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders, AppComponentImpl.this.taskDataProvider), this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.todayFragmentInjector = TodayFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.formPresenterProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, this.customAlertsProvider, AppComponentImpl.this.awsRequestApiProvider, AppComponentImpl.this.customTapTarget, this.writeExifDataProvider, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.piwikTracker);
            this.teamListFragmentInjector = this.teamListFragmentMembersInjector;
            this.formDataActivityInjector = this.formDataActivityMembersInjector;
            this.activitiesFragmentMembersInjector = ActivitiesFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.formsPresenterProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.dataManagerProvider);
            this.callNotDetectLogFeedbackActivityInjector = this.callNotDetectLogFeedbackActivityMembersInjector;
            this.newMeetingDetail2ActivityInjector = this.newMeetingDetail2ActivityMembersInjector;
            this.finishFragmentInjector = FinishFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, this.finishPresenterProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.piwikTracker, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.rolesPermissions, AppComponentImpl.this.formData);
            this.beatPlanMeetingListFragmentInjector = this.beatPlanMeetingListFragmentMembersInjector;
            this.todayConfigurationActivityMembersInjector = this.todayConfigurationActivityInjector;
            this.intentFilterActivityInjector = this.intentFilterActivityMembersInjector;
            this.calendarPurposePresenterProvider = CalendarPurposePresenter_Factory.create(CalendarPurposePresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.calendarPurposeFragmentInjector = CalendarPurposeFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, this.calendarPurposePresenterProvider, AppComponentImpl.this.prefsDataManager);
            this.userListFragmentInjector = this.userListFragmentMembersInjector;
            this.infoPresenter = InfoPresenter_Factory.create(InfoPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), this.contextProvider, AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.infoFragmentInjector = InfoFragmnet_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.infoPresenter, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget);
            this.orderPresenterProvider = OrderPresenterFactory.create(OrderPresenter_MembersInjector.create(AppComponentImpl.this.formData, AppComponentImpl.this.apiHeaders), AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.orderFragmentMembersInjector = OrderFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.orderPresenterProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.piwikTracker, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.customTapTarget);
            this.dynamicFragmentMembersInjector = DynamicFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider);
            this.analysisFragmentInjector = AnalysisFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.analysisPresenterProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.newMeetingListFragmentInjector = this.newMeetingListFragmentMembersInjector;
            this.createFilterTeamDirectoryActivityInjector = this.createFilterTeamDirectoryActivityMembersInjector;
            this.signatureImageMembersInjector = this.signatureImageInjector;
            this.searchAllDataFragmentInjector = this.searchAllDataFragmentMembersInjector;
            this.newClaimActivityMembersInjector = this.newClaimActivityInjector;
            this.selectAssignUserActivityInjector = this.selectAssignUserActivityMembersInjector;
            this.customerCollectionActivityMembersInjector = this.customerCollectionActivityInjector;
            this.completedFragmentInjector = CompletedFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.taskMvpPresenterProvider, this.finishPresenterProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.piwikTracker, AppComponentImpl.this.formData);
            this.subscriberProfileActivityInjector = this.subscriberProfileActivityMembersInjector;
            this.myCompletedFragmentInjector = this.myCompletedFragmentMembersInjector;
            this.filterResultActivityInjector = this.filterResultTeamDirectoryActivityMembersInjector;
            this.pastPresenterProvider = PastPresenter_Factory.create(PastPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.upComingFragmentInjector = UpComingFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.pastPresenterProvider);
            this.beatPlanContactSelectionActivityInjector = this.beatPlanContactSelectionActivityMembersInjector;
            this.taskListPresenterProvider = TaskListPresenterFactory.create(TaskListPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.formsTaskListInjector = FormsTaskList_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.taskListPresenterProvider, AppComponentImpl.this.piwikTracker);
            this.signUpPresenterProvider = SignUpPresenter_Factory.create(SignUpPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.apiResponseHandlerProvider, AppComponentImpl.this.prefsDataManager);
            this.signUpInjector = SignUp_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.signUpPresenterProvider);
            this.orderSearchFragmentInjector = OrderSearchFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour);
            this.updatesPresenterProvider = UpdatesPresenter_Factory.create(MembersInjectors.noOp(), this.contextProvider, AppComponentImpl.this.dataManagerProvider);
            this.updatesFragmentInjector = UpdatesFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.updatesPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            this.createSummaryFragmentInjector = this.createSummaryFragmentMembersInjector;
            this.messagesPresenterProvider = MessagesPresenter_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider);
            this.messagesFragmentInjector = MessagesFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.messagesPresenterProvider);
            this.collectionSelectionActivityInjector = this.collectionSelectionActivityMembersInjector;
            this.pastFragmentInjector = PastFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.pastPresenterProvider);
            this.dashBoardActivityInjector = DashBoardActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.dashboardPresenterProvider, this.customAlertsProvider, AppComponentImpl.this.logoutProvider, AppComponentImpl.this.piwikTracker, AppComponentImpl.this.locationUtils, this.modulesConfigPresenterProvider, AppComponentImpl.this.azureRequestApiProvider);
            this.calendarDatePresenterProvider = CalendarDatePresenter_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider);
            this.calendarDateFragmentInjector = CalendarDateFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.calendarDatePresenterProvider);
            this.settingsPresenterProvider = SettingsPresenter_Factory.create(SettingsPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders, AppComponentImpl.this.formData, AppComponentImpl.this.rolesPermissions), this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.networkHelper);
            this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.settingsPresenterProvider, AppComponentImpl.this.customTapTarget, AppComponentImpl.this.awsRequestApiProvider, AppComponentImpl.this.minioFileUploading, AppComponentImpl.this.apiRecoverDatabaseProvider, AppComponentImpl.this.stickyNotificationProvider);
            this.actionMvpPresenterProvider = ActionPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, this.contextProvider);
            this.actionMenuFragmentInjector = ActionMenuFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dataManagerProvider, this.actionMvpPresenterProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.formData);
            this.searchTaskActivityInjector = this.searchTaskActivityMembersInjector;
            this.meFragmentInjector = this.meFragmentMembersInjector;
            this.summaryFragmentInjector = this.summaryFragmentMembersInjector;
            this.schedulerActivityMembersInjector = this.schedulerActivityInjector;
            this.userProfilePresenterProvider = UserProfilePresenter_Factory.create(UserProfilePresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), this.contextProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.userProfileActivityInjector = UserProfileActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.userProfilePresenterProvider);
            this.callTrackingPopupActivityInjector = this.callTrackingPopupActivityMembersInjector;
            this.revisitPresenterProvider = RevisitPresenterFactory.create(RevisitPresenter_MembersInjector.create(AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.formData), AppComponentImpl.this.dataManagerProvider);
            this.revisitFragment2Injector = RevisitFragment2_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.revisitPresenterProvider);
            this.internetErrorInjector = InternetError_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour);
            this.signatureLandscapeInjector = SignatureLandscape_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.signaturePresenterProvider);
            this.selfiePresenter = SelfiePresenter_Factory.create(SelfiePresenter_MembersInjector.create(AppComponentImpl.this.minioFileUploading, AppComponentImpl.this.awsRequestApiProvider, AppComponentImpl.this.azureRequestApiProvider, AppComponentImpl.this.uploadProfilePic, AppComponentImpl.this.apiHeaders), this.contextProvider, AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager);
            this.selfieFragmentInjector = SelfieFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.selfiePresenter, this.customAlertsProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.piwikTracker, AppComponentImpl.this.customTapTarget);
            this.quizSubmissionActivityMembersInjector = this.quizSubmissionActivityInjector;
            this.cardSummaryFragmentInjector = this.cardSummaryFragmentMembersInjector;
            this.allNewTaskFragmentInjector = this.allNewTaskFragmentMembersInjector;
            this.calendarPresenterProvider = CalendarPresenter_Factory.create(CalendarPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), this.contextProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper);
            this.calendarActivityInjector = CalendarActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.customTapTarget, this.calendarPresenterProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.locationUtils);
            this.collectionSearchInjector = CollectionSearch_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.collectionSearchPresenterProvider);
            this.callLogFeedbackActivityInjector = this.callLogFeedbackActivityMembersInjector;
            this.teamFragmentInjector = this.teamFragmentMembersInjector;
            this.createMeetingActivityInjector = this.createMeetingActivityMembersInjector;
            this.dashboardNewActivityMembersInjector = DashboardNewActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.dashBoardNewPresenterProvider);
            this.revisitFragment1Injector = RevisitFragment1_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.revisitPresenterProvider, AppComponentImpl.this.dataManagerProvider);
            this.splashActivityInjector = SplashActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.loginPresenterProvider);
            this.filterNewTaskFragmentInjector = this.filterNewTaskFragmentMembersInjector;
            this.formsFragmentMembersInjector = FormsFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget);
            this.teamDataFragmentInjector = this.teamDataFragmentMembersInjector;
            this.iamHereLocationFragmentInjector = IamHereLocationFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.customAlertsProvider, AppComponentImpl.this.customTapTarget, this.finishPresenterProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.formData, AppComponentImpl.this.piwikTracker);
            this.teamDirectoryActivityInjector = this.teamDirectoryActivityMembersInjector;
            this.locationPresenter = LocationPresenterFactory.create(LocationPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), AppComponentImpl.this.networkHelper, AppComponentImpl.this.dataManagerProvider);
            this.locationFragmentInjector = LocationFragment_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.modifyThemeColour, this.locationPresenter, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.customTapTarget);
            this.cameraPortraitActivityInjector = CameraPortraitActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.cameraPresenterProvider);
            this.sentClaimsMembersInjector = this.sentClaimsInjector;
            this.myCompletedActivityInjector = this.myCompletedActivityMembersInjector;
            this.customerMeetingFragmentInjector = this.customerMeetingFragmentMembersInjector;
            this.subscriberFragmentInjector = this.subscriberFragmentMembersInjector;
            this.newCreateTaskActivityInjector = this.newCreateTaskActivityMembersInjector;
            this.beatCollectionSearchPresenterProvider = BeatCollectionSearchPresenterFactory.create(BeatCollectionSearchPresenter_MembersInjector.create(AppComponentImpl.this.apiHeaders), AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.networkHelper, this.contextProvider);
            this.beatCollectionSearchInjector = BeatCollectionSearch_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.beatCollectionSearchPresenterProvider);
            this.securityPresenter = SecurityPresenter_Factory.create(MembersInjectors.noOp());
            this.securityActivityInjector = SecurityActivity_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, this.securityPresenter, AppComponentImpl.this.awsRequestApiProvider, AppComponentImpl.this.azureRequestApiProvider, AppComponentImpl.this.minioFileUploading, AppComponentImpl.this.apiRecoverDatabaseProvider);
            this.taskDynamicFormInjector = TaskDynamicForm_MembersInjector.create(this.networkErrorProvider, AppComponentImpl.this.dataManagerProvider, AppComponentImpl.this.prefsDataManager, AppComponentImpl.this.modifyThemeColour, AppComponentImpl.this.formData, AppComponentImpl.this.taskDataProvider, AppComponentImpl.this.piwikTracker, AppComponentImpl.this.rolesPermissions);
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

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            splashActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectNotificationAction(NotificationAction action) {
            notificationActionInjector.injectMembers(action);
        }

        @Override
        public void injectNotificationIntent(NotificationIntent intent) {
            notificationIntentInjector.injectMembers(intent);
        }

        @Override
        public void injectPastFragment(PastFragment fragment) {
            pastFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectUpComingFragment(UpComingFragment fragment) {
            upComingFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectFollowUpFragment(FollowUpFragment fragment) {
            followUpFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectPreviousFollowUp(FragmentPreviousFollowUp followUp) {
            fragmentPreviousFollowUpInjector.injectMembers(followUp);
        }

        @Override
        public void inject(BeatCollectionSearch activity) {
            beatCollectionSearchInjector.injectMembers(activity);
        }
    }

  /*
   * Application-level component. It holds the providers that every screen shares.
   * ActivitySubcomponentImpl is a non-static inner class, so it reads these fields through its
   * implicit reference to the outer instance. Each of these fields must be assigned before any
   * subcomponent runs injectFeatures. Otherwise the factories created there capture null instead of
   * a provider.
   */
    private Provider<ApiHeaders> apiHeadersProvider;

  /*
   * Top-level component that holds the providers shared across screens. Every
   * ActivitySubcomponentImpl reads these fields through AppComponentImpl.this, so they must be
   * assigned before any subcomponent initializer runs. A field that is still null at that point is
   * passed on as null to every injector and factory that takes it.
   */
    private Provider<ApiService> apiServiceProvider;
    private Provider<ApiHeaders> apiHeaderProvider;
    private Provider<PrefsDataManager> prefsDataManagerProvider;
    private Provider<ApiService2> networkHelperProvider;
    private Provider<ModifyThemeColour> modifyThemeColourProvider;
    private Provider<CustomTapTarget> customTapTargetProvider;
    private Provider<UploadProfilePic> uploadProfilePicProvider;
    private Provider<FormData> formDataProvider;
    private Provider<Context> contextProvider;

  /*
   * App-level component. ActivityComponentImpl reads these providers through AppComponentImpl.this,
   * so every activity component built from one instance shares them. The presenter providers
   * declared inside ActivityComponentImpl belong to each activity component separately.
   */
    /**
     * Held at app level rather than in ActivityComponentImpl. NewMeetingListFragment and
     * NewMeetingDetail2Activity both read meetingListPresenterProvider from the outer instance, so
     * every activity component hands them the same provider object.
     */
    private MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector;
    private Provider<ApiService2> apiService2Provider;
    private Provider<RolesPermissions> rolesPermissionsProvider;
    private Provider<PiwikTracker> piwikTrackerProvider;

  /*
   * Top-level component that holds the app-wide providers. Instances are made only through
   * ActivityComponentBuilder.build(), which refuses to run until an AppComponent has been set.
   */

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
