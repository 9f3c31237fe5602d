package competent.groove.feetport.network;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.Chats;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailResponse;
import competent.groove.feetport.ui.comments.model.CommentsData;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationAnalysis;
import competent.groove.feetport.ui.newMeeting.model.CreateMeetingResponse;
import competent.groove.feetport.ui.newMeeting.model.MeetingListResponse;
import competent.groove.feetport.ui.teamDirectory.filter.model.UserFilterListResponse;
import competent.groove.feetport.ui.teamDirectory.subcriber.model.SubscriberDetailResponse;
import competent.groove.feetport.ui.teamDirectory.subcriber.model.SubscriberListResponse;
import competent.groove.feetport.ui.teamDirectory.users.model.UserListResponse;
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailResponse;
import competent.groove.feetport.data.db.model.stateUsers.StateUsersResponse;
import competent.groove.feetport.data.db.model.detail.Summary;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationResponse;

import java.util.List;
import java.util.Map;

import r.l_2;
import r.q.f;
import r.q.j_2;
import r.q.o_2;
import r.q.p_2;
import r.q.s_2;
import r.q.t_2;
import r.q.w;

/**
 * Every method takes the header map first and returns an s.b. Versions are embedded in each path
 * string: api/v2.0, api/v2.1 and api/v2.2 sit under api/, while 3.2/ has no api/ prefix. Copy the
 * prefix exactly when adding a method, and keep paths without a leading slash like the rest.
 */
public interface ApiService2 {
    /**
     * The Java parameter is named type while the path placeholder is {forms}. Only the quoted
     * names line up, so renaming the Java parameter leaves the request unchanged.
     */
    @f("api/v2.0/a/assigned-forms-meta/{forms}")
    s.b<List<FormsMetaData>> getAssignedFormsMeta(
            @j_2 Map<String, String> headers,
            @s_2("forms") String type
    );

    /**
     * Only the headers identify whose view is returned; there is no path or query argument.
     */
    @f("api/v2.0/a/view/me")
    s.b<JsonObject> getCurrentUserView(
            @j_2 Map<String, String> headers
    );


    /**
     * type fills {code} and task_id fills {id}. Both are Strings, so swapping the arguments still
     * compiles and quietly addresses a different log.
     */
    @f("3.2/tasks/{code}/logs/{id}")
    s.b<JsonObject> getTaskLog(
            @j_2 Map<String, String> headers,
            @s_2("code") String type,
            @s_2("id") String task_id
    );

    @o_2("api/v2.0/a/collection/search")
    s.b<l_2<JsonObject>> searchCollections(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonCollectionSearchParams
    );

    @o_2("api/v2.0/a/templates/send-message")
    s.b<l_2<JsonObject>> sendTemplateMessage(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject sendMessageParams
    );

    @o_2("api/v2.0/a/save-location-error-logs")
    s.b<JsonObject> saveLocationErrorLogs(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject logParams
    );

    @o_2("api/v2.0/a/send-task-closure-otp")
    s.b<JsonObject> sendTaskClosureOtp(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqParams
    );

    @o_2("api/v2.0/a/req-update-geo-attendance")
    s.b<JsonObject> requestUpdateGeoAttendance(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    /**
     * No body parameter is declared, even though the annotation matches methods that take one.
     * Only the headers shape this request.
     */
    @o_2("api/v2.0/a/get-tap-targets")
    s.b<l_2<JsonObject>> getTapTargets(
            @j_2 Map<String, String> headers
    );

    @o_2("api/v2.0/a/task/get-comments")
    s.b<CommentsData> getTaskComments(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    /**
     * The {id} segment shares its position with {module} in getGlobalFilterList and with the bare
     * path in createGlobalFilter. Changing the base path means editing all three.
     */
    @p_2("3.2/global/filter/{id}")
    s.b<JsonObject> updateGlobalFilter(
            @j_2 Map<String, String> headers,
            @s_2("id") String id,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/cash-payment-initiated")
    s.b<JsonObject> initiateCashPayment(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqParams
    );

    /**
     * submitQuizAttempt uses the quiz/attempt path under v2.0, while this one uses v2.1. Updating
     * one version segment leaves the other as it is.
     */
    @f("api/v2.1/a/quiz/attempt")
    s.b<l_2<JsonObject>> getQuizAttempt(@j_2 Map<String, String> headers);

    /**
     * The body comes before the code argument here, the reverse of updateGlobalFilter's
     * id-then-body order. The types differ, so a swapped call fails to compile instead of sending
     * a wrong request.
     */
    @p_2("3.2/tasks/{code}/priority")
    s.b<JsonObject> updateTaskPriority(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject body,
            @s_2(value = "code") String type
    );

    /**
     * The query istaskmeta=false is fixed inside the path string, so every call sends it and no
     * caller can change it. Sending a different value would need its own method.
     */
    @o_2("3.2/tasks?istaskmeta=false")
    s.b<JsonObject> createTask(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/claim/request")
    s.b<JsonObject> requestClaim(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/my-line-dashboard")
    s.b<List<DashBoardLineGraphsMetaData>> getMyLineDashboard(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    /**
     * All ids travel as one String, so a caller deleting several must join them beforehand.
     * deleteTask further down instead sends a JsonObject payload, so the two methods are not
     * interchangeable.
     */
    @r.q.b("3.2/tasks/{code}")
    s.b<JsonObject> deleteTasks(
            @j_2 Map<String, String> headers,
            @s_2("code") String type,
            @t_2("ids") String ids
    );
    @o_2("api/v2.0/a/collection/package-search")
    s.b<l_2<JsonObject>> searchCollectionPackages(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonCollectionPackageSearchParams
    );

    @f("api/v2.0/a/get-routes")
    s.b<l_2<JsonObject>> getRoutes(
            @j_2 Map<String, String> headers
    );

    @f("api/v2.0/a/file-manager/modules")
    s.b<l_2<JsonObject>> getFileManagerModules(
            @j_2 Map<String, String> headers
    );

    /**
     * getTrackingData uses the same path string without a body. The two are declared separately,
     * so changing the path in one does not move the other.
     */
    @o_2("api/v2.0/a/tracking-data")
    s.b<JsonObject> postTrackingData(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject geoTrackingData
    );

    @f("api/v2.0/a/quiz/get-user-data")
    s.b<l_2<JsonObject>> getQuizUserData(
            @j_2 Map<String, String> headers
    );

    @f("api/v2.0/a/conveyance")
    s.b<l_2<JsonObject>> getConveyance(
            @j_2 Map<String, String> headers
    );

    @f("api/v2.0/a/quiz/results")
    s.b<l_2<JsonObject>> getQuizResults(
            @j_2 Map<String, String> headers,
            @t_2("topic_id") String topic_id
    );

    @o_2("api/v2.0/a/request-external-api")
    s.b<l_2<JsonObject>> requestExternalApi(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @f("api/v2.0/a/assigned-beat-plan")
    s.b<l_2<JsonObject>> getAssignedBeatPlan(
            @j_2 Map<String, String> headers
    );

    @o_2("api/v2.0/a/collection/item/update-media-url")
    s.b<JsonObject> updateCollectionItemMediaUrl(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params
    );

    @o_2("api/v2.0/a/get-auto-complete-data")
    s.b<l_2<JsonObject>> getAutoCompleteData(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject);

    @o_2("api/v2.1/a/update-task-stage")
    s.b<JsonObject> updateTaskStage(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject);

    @o_2("api/v2.0/a/accept-terms-of-use")
    s.b<l_2<JsonObject>> acceptTermsOfUse(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/assign-routes")
    s.b<l_2<JsonObject>> assignRoutes(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject assignRouteParams
    );

    @f("api/v2.0/a/claim/cadre-info")
    s.b<l_2<JsonObject>> getClaimCadreInfo(
            @j_2 Map<String, String> headers
    );

    @o_2("api/v2.0/a/check-nearby-customers")
    s.b<JsonObject> checkNearbyCustomers(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject checkNearByCustomerParams
    );

    @o_2("api/v2.0/a/access-api")
    s.b<l_2<JsonObject>> accessApi(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqBody
    );

    @o_2("api/v2.2/a/update-task-state")
    s.b<JsonObject> updateTaskState(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqBody
    );

    @o_2("api/v2.0/a/get-unassigned-tasks")
    s.b<l_2<JsonObject>> getUnassignedTasks(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject body
    );

    /**
     * This path differs from getAssignedCollectionsMeta only by the missing "s", yet it decodes
     * into FormsMetaData rather than ColllectionMetaData. Check both the path and the element type
     * when editing either of the two.
     */
    @f("api/v2.0/a/assigned-collection-meta")
    s.b<List<FormsMetaData>> getAssignedCollectionMeta(
            @j_2 Map<String, String> headers
    );
    @o_2("api/v2.0/a/update-app-version")
    s.b<l_2<JsonObject>> updateAppVersion(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params
    );
    /**
     * dateFor is sent as date_for unchanged. Its format is not checked here, so the caller must
     * supply what the server expects.
     */
    @f("api/v2.0/a/list-my-routes")
    s.b<l_2<JsonObject>> listMyRoutes(
            @j_2 Map<String, String> headers,
            @t_2("date_for") String dateFor
    );

    /**
     * Unlike every other method, the path annotation here carries no string, and url is the only
     * parameter marked w. So the address of this request comes wholly from the caller, and nothing
     * in this interface limits what it may be.
     */
    @o_2
    s.b<JsonObject> postToUrl(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params,
            @w String url
    );

    @f("api/v2.0/a/assigned-target/list")
    s.b<l_2<JsonObject>> listAssignedTargets(
            @j_2 Map<String, String> headers
    );

    /**
     * The argument order is body then code, as in updateTaskPriority and moveTask. A swap is
     * caught at compile time because the types differ.
     */
    @p_2("3.2/tasks/{code}/assign-users")
    s.b<JsonObject> assignTaskUsers(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject payload,
            @s_2(value = "code") String type
    );

    @f("api/v2.0/a/get-my-meetings")
    s.b<l_2<JsonObject>> getMyMeetings(
            @j_2 Map<String, String> headers
    );

    @o_2("api/v2.0/a/schedule-task")
    s.b<JsonObject> scheduleTask(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @r.q.b("api/v2.0/a/delete-reminder/{r_id}")
    s.b<l_2<JsonObject>> deleteReminder(
            @j_2 Map<String, String> headers,
            @s_2(value = "r_id") String pathId
    );
    @f("api/v2.0/a/tax")
    s.b<List<TaxDetails>> getTaxDetails(
            @j_2 Map<String, String> headers
    );

    /**
     * No id is passed, so which account is affected can only follow from the headers.
     */
    @r.q.b("api/v2.0/a/mobile-user")
    s.b<l_2<JsonObject>> deleteMobileUser(
            @j_2 Map<String, String> headers
    );

    @f("api/v2.0/a/dashboards")
    s.b<l_2<JsonObject>> getDashboards(
            @j_2 Map<String, String> headers
    );
    /**
     * pathMode fills the {type} segment, and the JSON body travels alongside it. The Java name and
     * the placeholder name differ.
     */
    @o_2("api/v2.0/a/get-dynamic-dashboard-data/{type}")
    s.b<JsonObject> getDynamicDashboardData(
            @j_2 Map<String, String> headers,
            @s_2(value = "type") String pathMode,
            @r.q.a JsonObject body
    );

    @f("api/v2.0/a/get-assigned-routes")
    s.b<l_2<JsonObject>> getAssignedRoutes(
            @j_2 Map<String, String> headers,
            @t_2(value="collection") String collection
    );

    @o_2("api/v2.0/a/file-manager/open-folder")
    s.b<l_2<JsonObject>> openFileManagerFolder(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @f("api/v2.1/a/assigned-quiz-list/{topic_id}")
    s.b<l_2<JsonObject>> getAssignedQuizList(
            @j_2 Map<String, String> headers,
            @s_2(value = "topic_id") String topic_id
    );
    @f("3.2/users/{id}")
    s.b<UserDetailResponse> getUserDetail(
            @j_2 Map<String, String> headers,
            @s_2(value = "id") String id
    );

    @f("api/v2.0/a/claim/tags")
    s.b<JsonObject> getClaimTags(
            @j_2 Map<String, String> headers,
            @t_2(value = "search") String search
    );

    @o_2("api/v2.0/a/collection/get-data")
    s.b<l_2<JsonObject>> getCollectionData(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params
    );

    @o_2("api/v2.0/a/quiz/is-show-answers")
    s.b<l_2<JsonObject>> isShowQuizAnswers(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject payloadObject
    );

    /**
     * The body again comes before code. Only the differing types keep a reversed call from
     * compiling.
     */
    @p_2("3.2/tasks/{code}/move")
    s.b<JsonObject> moveTask(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject payload,
            @s_2(value = "code") String code
    );

    @o_2("api/v2.0/a/apply-leave")
    s.b<JsonObject> applyLeave(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @f("api/v2.0/a/get-archived-geo-attendance-data")
    s.b<JsonObject> getArchivedGeoAttendanceData(
            @j_2 Map<String, String> headers
    );

    /**
     * collection is sent before col_id. Both are plain Strings, and nothing here checks which is
     * which.
     */
    @f("api/v2.0/a/contact/converge-threads")
    s.b<Chats> getConvergeThreads(
            @j_2 Map<String, String> headers,
            @t_2(value = "collection") String collection,
            @t_2(value = "col_id") String col_id
    );

    @o_2("api/v2.0/a/return-task")
    s.b<JsonObject> returnTask(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/get-beat-plan-data")
    s.b<l_2<JsonObject>> getBeatPlanData(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params
    );

    @o_2("api/v2.0/a/upload-profile-pic")
    s.b<l_2<JsonObject>> uploadProfilePic(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/analytics/is-contact-exists")
    s.b<l_2<JsonObject>> isContactExists(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("3.2/meeting")
    s.b<CreateMeetingResponse> createMeeting(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );
    @f("api/v2.0/a/claim/merchants")
    s.b<JsonObject> getClaimMerchants(
            @j_2 Map<String, String> headers,
            @t_2(value = "search") String search
    );

    @f("3.2/subscribers/{id}")
    s.b<SubscriberDetailResponse> getSubscriberDetail(
            @j_2 Map<String, String> headers,
            @s_2(value = "id") String id
    );


    @o_2("3.2/subscribers/list")
    s.b<SubscriberListResponse> listSubscribers(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    /**
     * This shares quiz/attempt with getQuizAttempt but under v2.0 rather than v2.1.
     */
    @o_2("api/v2.0/a/quiz/attempt")
    s.b<JsonObject> submitQuizAttempt(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject payloadObject
    );
    @o_2("api/v2.1/a/assigned-workflow-list")
    s.b<l_2<JsonObject>> getAssignedWorkflowList(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject body
            );
    @o_2("api/v2.0/a/re-request-external-api")
    s.b<l_2<JsonObject>> reRequestExternalApi(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject body
            );

    /**
     * The action argument is sent under the query name canonical_name.
     */
    @f("api/v2.0/a/beat-plan/get-filters")
    s.b<l_2<JsonObject>> getBeatPlanFilters(
            @j_2 Map<String, String> headers,
            @t_2("canonical_name") String action
            );

    // api/v2.0/a/claim/list?trip_id={trip_id}
    @f("api/v2.0/a/claim/list")
    s.b<l_2<JsonObject>> getTripClaims(
            @j_2 Map<String, String> headers,
            @t_2(value = "trip_id") String trip_id
    );
    // api/v2.0/a/get-state-users?state={state}&form_canonical_name={form_canonical_name}&territory={territory}
    @f("api/v2.0/a/get-state-users")
    s.b<StateUsersResponse> getStateUsers(
            @j_2 Map<String, String> headers,
            @t_2("state") String state,
            @t_2("form_canonical_name") String form_canonical_name,
            @t_2("territory") String territory
    );
    @f("3.2/location-analytics/birdeyeview")
    s.b<LocationResponse> getBirdEyeView(
            @j_2 Map<String, String> headers
    );

    /**
     * This shares its path with postTrackingData but takes only headers.
     */
    @f("api/v2.0/a/tracking-data")
    s.b<JsonObject> getTrackingData(
            @j_2 Map<String, String> headers
    );

    @o_2("api/v2.0/a/collection/item/get-logs")
    s.b<l_2<JsonObject>> getCollectionItemLogs(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );
    @o_2("api/v2.0/a/quiz/file-analytics")
    s.b<JsonObject> postQuizFileAnalytics(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqJsonBody
    );
    @o_2("api/v2.0/a/update-profile-data")
    s.b<l_2<JsonObject>> updateProfileData(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params
    );

    @o_2("api/v2.0/a/assigned-to-me")
    s.b<l_2<JsonObject>> getAssignedToMe(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqParams
    );
    @f("api/v2.0/a/get-role")
    s.b<l_2<JsonObject>> getRole(
            @j_2 Map<String, String> headers
    );
    /**
     * topic_id and level_id are both Strings, so their order is not checked at compile time.
     */
    @f("api/v2.0/a/quiz/level-results")
    s.b<l_2<JsonObject>> getQuizLevelResults(
            @j_2 Map<String, String> headers,
            @t_2("topic_id") String topic_id,
            @t_2("level_id") String level_id
    );
    @o_2("api/v2.0/a/task-closure/send/totp")
    s.b<JsonObject> sendTaskClosureTotp(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqParams
    );
    @o_2("api/v2.0/a/quiz/assign-to-me")
    s.b<l_2<JsonObject>> assignQuizToMe(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject payloadObject
    );
    @o_2("api/v2.0/a/task/save-comments")
    s.b<CommentsData> saveTaskComments(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );
    @o_2("api/v2.0/a/beat-plan/update-filter")
    s.b<l_2<JsonObject>> updateBeatPlanFilter(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );
    @o_2("api/v2.0/a/mark-task-as-complete")
    s.b<JsonObject> markTaskComplete(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqBody
    );
    @f("api/v2.0/a/quiz/overall-rank")
    s.b<l_2<JsonObject>> getQuizOverallRank(
            @j_2 Map<String, String> headers
    );

    @o_2("api/v2.0/a/collection/item")
    s.b<JsonObject> createCollectionItem(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqJsonObject
    );
    @f("api/v2.1/a/list-my-area")
    s.b<l_2<JsonObject>> listMyAreas(
            @j_2 Map<String, String> headers
    );
    /**
     * The same item path is used by deleteMeetingItem. Both methods take the id as a String in the
     * same position.
     */
    @p_2("3.2/meeting/item/{id}")
    s.b<CreateMeetingResponse> updateMeetingItem(
            @j_2 Map<String, String> headers,
            @s_2(value = "id") String id,
            @r.q.a JsonObject jsonObject
    );
    @o_2("api/v2.0/a/customer/linked-data")
    s.b<l_2<JsonObject>> getCustomerLinkedData(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );
    @o_2("api/v2.0/a/analytics/save-communication")
    s.b<l_2<JsonObject>> saveCommunication(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );
    /**
     * id fills the path while date goes in the query. No format is enforced on date here; the
     * caller's string is sent as given.
     */
    @f("3.2/location-analytics/view/{id}")
    s.b<LocationAnalysis> getLocationAnalyticsView(
            @j_2 Map<String, String> headers,
            @s_2(value = "id") String id,
            @t_2("date") String date
    );

    @f("api/v2.0/a/assigned-quiz-list")
    s.b<l_2<JsonObject>> listAssignedQuizzes(
            @j_2 Map<String, String> headers
    );

    /**
     * The same reminder path is declared again in getReminders, which takes no body.
     */
    @o_2("api/v2.0/a/reminder")
    s.b<JsonObject> createReminder(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/get-dynamic-home-data")
    s.b<JsonObject> getDynamicHomeData(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqParams
    );

    @f("api/v2.0/a/check-attendance-status")
    s.b<l_2<JsonObject>> getAttendanceStatus(
            @j_2 Map<String, String> headers
    );

    @o_2("3.2/global/filter")
    s.b<JsonObject> createGlobalFilter(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params
    );

    @f("api/v2.0/a/assigned-topic-list")
    s.b<List<AssignedQuizTopics>> getAssignedTopics(
            @j_2 Map<String, String> headers
    );

    @o_2("api/v2.0/a/beat-plan/save-filter")
    s.b<l_2<JsonObject>> saveBeatPlanFilter(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/schedule-meeting")
    s.b<l_2<JsonObject>> scheduleMeeting(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject params
    );

    @o_2("api/v2.0/a/save-geo-attendance")
    s.b<JsonObject> saveGeoAttendance(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject reqParams
    );

    @o_2("3.2/users/list")
    s.b<UserListResponse> listUsers(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    /**
     * col_code comes before item_id. Both are Strings, so reversed arguments compile and query the
     * wrong item.
     */
    @f("api/v2.0/a/beat-plan/get-item-data")
    s.b<CustomerDetailResponse> getBeatPlanItemData(
            @j_2 Map<String, String> headers,
            @t_2(value = "col_code") String col_code,
            @t_2(value = "item_id") String item_id
    );
    @o_2("api/v2.0/a/get-tasks")
    s.b<l_2<JsonObject>> getTasks(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    @o_2("api/v2.0/a/my-dashboard")
    s.b<l_2<JsonObject>> getMyDashboard(
        @j_2 Map<String, String> headers,
        @r.q.a JsonObject jsonObject
    );

    @f("api/v2.0/a/dynamic-home-screens")
    s.b<JsonObject> getDynamicHomeScreens(
        @j_2 Map<String, String> headers
    );

    /**
     * This has the same path shape as updateGlobalFilter, but the segment is called module here
     * and id there. Both are plain Strings, so nothing stops one kind of value being passed for
     * the other.
     */
    @f("3.2/global/filter/{module}")
    s.b<UserFilterListResponse> getGlobalFilterList(
            @j_2 Map<String, String> headers,
            @s_2(value = "module") String module);

    @o_2("api/v2.0/a/file-manager/open-link-folder")
    s.b<l_2<JsonObject>> openLinkFolder(
        @j_2 Map<String, String> headers,
        @r.q.a JsonObject body
    );

    /**
     * query1 is sent as type and query2 as form_id. Both are Strings, so argument position alone
     * decides which value lands where.
     */
    @f("api/v2.0/a/templates")
    s.b<l_2<JsonObject>> getTemplates(
        @j_2 Map<String, String> headers,
        @t_2("type") String query1,
        @t_2("form_id") String query2
    );


    /**
     * This is the same path as getTripClaims, but it sends no trip_id query at all.
     */
    @f("api/v2.0/a/claim/list")
    s.b<l_2<JsonObject>> listClaims(
            @j_2 Map<String, String> headers
    );

    @f("3.2/tasks/{code}/filters")
    s.b<Summary> getTaskFilters(
            @j_2 Map<String, String> headers,
            @s_2(value = "code") String code
    );

    @f("api/v2.0/a/reminder")
    s.b<l_2<JsonObject>> getReminders(
            @j_2 Map<String, String> headers
    );

    @r.q.b("3.2/meeting/item/{id}")
    s.b<JsonObject> deleteMeetingItem(
            @j_2 Map<String, String> headers,
            @s_2(value = "id") String id
    );
    @o_2("api/v2.0/a/create-manual-task")
    s.b<JsonObject> createManualTask(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject payloadObject
    );

    @o_2("api/v2.0/a/customer/tasks")
    s.b<l_2<JsonObject>> getCustomerTasks(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject querySearch
    );
    @o_2("api/v2.0/a/beat-plan/get-data")
    s.b<l_2<JsonObject>> queryBeatPlanData(
        @j_2 Map<String, String> headers,
        @r.q.a JsonObject querySearch
    );
    @o_2("api/v2.0/a/match-task-closure-otp")
    s.b<JsonObject> matchTaskClosureOtp(
        @j_2 Map<String, String> headers,
        @r.q.a JsonObject queryObject
    );

    @o_2("api/v2.0/a/task/retrieve")
    s.b<l_2<JsonObject>> retrieveTask(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject paramsObject
    );

    @o_2("3.2/meeting/list")
    s.b<MeetingListResponse> listMeetings(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject jsonObject
    );

    /**
     * The path differs from getAssignedCollectionMeta by one letter, and the element type is
     * ColllectionMetaData, spelled with three l's as the model class is.
     */
    @f("api/v2.0/a/assigned-collections-meta")
    s.b<List<ColllectionMetaData>> getAssignedCollectionsMeta(
            @j_2 Map<String, String> headers
    );

    /**
     * This method takes a JsonObject payload, unlike deleteTasks, which takes ids as a query
     * string on a 3.2 path.
     */
    @o_2("api/v2.0/a/delete-task")
    s.b<JsonObject> deleteTask(
            @j_2 Map<String, String> headers,
            @r.q.a JsonObject payload
    );

}
