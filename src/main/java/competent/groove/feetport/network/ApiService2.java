/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface from which Retrofit generates
 * the implementation at runtime. Each call builds one request from the annotated method and
 * relative path plus the caller's header map, path segments, query values and JSON body, and hands
 * back an RxJava 1 Observable that sends nothing until subscribed and sends a fresh request on
 * each subscription. Two result styles are mixed: methods returning Response<JsonObject> emit
 * every HTTP reply, error statuses included, as a value, while methods returning a bare body type
 * deliver non-2xx replies through onError. The interface holds no state, so headers must be
 * supplied on every call.
 */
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

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;

/**
 * Every method takes the header map first and returns an Observable. Versions are embedded in each path
 * string: api/v2.0, api/v2.1 and api/v2.2 sit under api/, while 3.2/ has no api/ prefix. Copy the
 * prefix exactly when adding a method, and keep paths without a leading slash like the rest.
 */
public interface ApiService2 {
    @GET("api/v2.0/a/assigned-forms-meta/{forms}")
    Observable<List<FormsMetaData>> getAssignedFormsMeta(
            @HeaderMap Map<String, String> headers,
            @Path("forms") String type
    );

    /**
     * Because the result is a bare JsonObject, a non-2xx reply arrives at the subscriber as an
     * HttpException in onError rather than as a value, so failure handling for this call belongs
     * in the error callback.
     */
    @GET("api/v2.0/a/view/me")
    Observable<JsonObject> getCurrentUserView(
            @HeaderMap Map<String, String> headers
    );


    /**
     * Sits under 3.2/ with no api/ prefix. It needs both segments: for example, code "x" and id
     * "7" give 3.2/tasks/x/logs/7, and either one null aborts before anything is sent.
     */
    @GET("3.2/tasks/{code}/logs/{id}")
    Observable<JsonObject> getTaskLog(
            @HeaderMap Map<String, String> headers,
            @Path("code") String type,
            @Path("id") String task_id
    );

    /**
     * Wrapped in Response, so a 4xx or 5xx reply still comes through onNext. The caller must check
     * isSuccessful(), since body() is null on failure and the payload is then only in errorBody().
     */
    @POST("api/v2.0/a/collection/search")
    Observable<Response<JsonObject>> searchCollections(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonCollectionSearchParams
    );

    @POST("api/v2.0/a/templates/send-message")
    Observable<Response<JsonObject>> sendTemplateMessage(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject sendMessageParams
    );

    @POST("api/v2.0/a/save-location-error-logs")
    Observable<JsonObject> saveLocationErrorLogs(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject logParams
    );

    /**
     * One of three task-closure OTP calls, with 522 and 720 on different paths. Nothing here links
     * them, so whatever identifies the task has to be carried in each request body.
     */
    @POST("api/v2.0/a/send-task-closure-otp")
    Observable<JsonObject> sendTaskClosureOtp(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqParams
    );

    @POST("api/v2.0/a/req-update-geo-attendance")
    Observable<JsonObject> requestUpdateGeoAttendance(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/get-tap-targets")
    Observable<Response<JsonObject>> getTapTargets(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Parsed straight into CommentsData, the same model that saveTaskComments at 532 returns, so a
     * change to that model affects both reading and saving comments.
     */
    @POST("api/v2.0/a/task/get-comments")
    Observable<CommentsData> getTaskComments(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * PUT updates one filter by id, createGlobalFilter at 606 POSTs to the bare 3.2/global/filter,
     * and getGlobalFilterList at 664 reuses the third segment as a module name, not an id.
     */
    @PUT("3.2/global/filter/{id}")
    Observable<JsonObject> updateGlobalFilter(
            @HeaderMap Map<String, String> headers,
            @Path("id") String id,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/cash-payment-initiated")
    Observable<JsonObject> initiateCashPayment(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqParams
    );

    /**
     * Reads the attempt from v2.1 while submitQuizAttempt at 445 writes to v2.0 on the same
     * relative path. The versions differ on purpose in the code as it stands, so neither prefix
     * should be copied onto the other.
     */
    @GET("api/v2.1/a/quiz/attempt")
    Observable<Response<JsonObject>> getQuizAttempt(@HeaderMap Map<String, String> headers);

    @PUT("3.2/tasks/{code}/priority")
    Observable<JsonObject> updateTaskPriority(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject body,
            @Path(value = "code") String type
    );

    @POST("3.2/tasks?istaskmeta=false")
    Observable<JsonObject> createTask(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/claim/request")
    Observable<JsonObject> requestClaim(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * Returns a typed list, while getMyDashboard at 653 on the neighbouring my-dashboard path
     * returns a raw Response. Errors here therefore reach onError, but there they arrive as
     * values.
     */
    @POST("api/v2.0/a/my-line-dashboard")
    Observable<List<DashBoardLineGraphsMetaData>> getMyLineDashboard(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @DELETE("3.2/tasks/{code}")
    Observable<JsonObject> deleteTasks(
            @HeaderMap Map<String, String> headers,
            @Path("code") String type,
            @Query("ids") String ids
    );
    /**
     * Same result style as searchCollections at 66 but a different path and body. Both return
     * Response, so callers inspect the status before reading body().
     */
    @POST("api/v2.0/a/collection/package-search")
    Observable<Response<JsonObject>> searchCollectionPackages(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonCollectionPackageSearchParams
    );

    @GET("api/v2.0/a/get-routes")
    Observable<Response<JsonObject>> getRoutes(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Part of the file-manager group with openFileManagerFolder at 337 and openLinkFolder at 669.
     * Only the listing is a GET; opening a folder posts a JSON body.
     */
    @GET("api/v2.0/a/file-manager/modules")
    Observable<Response<JsonObject>> getFileManagerModules(
            @HeaderMap Map<String, String> headers
    );

    /**
     * POST and the GET at 486 share the tracking-data path and differ only by method, so renaming
     * the path means changing both.
     */
    @POST("api/v2.0/a/tracking-data")
    Observable<JsonObject> postTrackingData(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject geoTrackingData
    );

    @GET("api/v2.0/a/quiz/get-user-data")
    Observable<Response<JsonObject>> getQuizUserData(
            @HeaderMap Map<String, String> headers
    );

    @GET("api/v2.0/a/conveyance")
    Observable<Response<JsonObject>> getConveyance(
            @HeaderMap Map<String, String> headers
    );

    @GET("api/v2.0/a/quiz/results")
    Observable<Response<JsonObject>> getQuizResults(
            @HeaderMap Map<String, String> headers,
            @Query("topic_id") String topic_id
    );

    /**
     * reRequestExternalApi at 455 posts to the re-request- variant of this path. Both return
     * Response, so a failed external call still arrives as a value whose status must be checked.
     */
    @POST("api/v2.0/a/request-external-api")
    Observable<Response<JsonObject>> requestExternalApi(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @GET("api/v2.0/a/assigned-beat-plan")
    Observable<Response<JsonObject>> getAssignedBeatPlan(
            @HeaderMap Map<String, String> headers
    );

    @POST("api/v2.0/a/collection/item/update-media-url")
    Observable<JsonObject> updateCollectionItemMediaUrl(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params
    );

    @POST("api/v2.0/a/get-auto-complete-data")
    Observable<Response<JsonObject>> getAutoCompleteData(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject);

    /**
     * Paths differ from updateTaskState at 248 by one word and by version, v2.1 here against v2.2
     * there, so the two are easy to swap by mistake.
     */
    @POST("api/v2.1/a/update-task-stage")
    Observable<JsonObject> updateTaskStage(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject);

    @POST("api/v2.0/a/accept-terms-of-use")
    Observable<Response<JsonObject>> acceptTermsOfUse(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/assign-routes")
    Observable<Response<JsonObject>> assignRoutes(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject assignRouteParams
    );

    @GET("api/v2.0/a/claim/cadre-info")
    Observable<Response<JsonObject>> getClaimCadreInfo(
            @HeaderMap Map<String, String> headers
    );

    @POST("api/v2.0/a/check-nearby-customers")
    Observable<JsonObject> checkNearbyCustomers(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject checkNearByCustomerParams
    );

    @POST("api/v2.0/a/access-api")
    Observable<Response<JsonObject>> accessApi(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqBody
    );

    /**
     * Uses the only v2.2 prefix in the interface.
     */
    @POST("api/v2.2/a/update-task-state")
    Observable<JsonObject> updateTaskState(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqBody
    );

    @POST("api/v2.0/a/get-unassigned-tasks")
    Observable<Response<JsonObject>> getUnassignedTasks(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject body
    );

    /**
     * Singular assigned-collection-meta parsed as FormsMetaData. The plural
     * assigned-collections-meta at 738 parses ColllectionMetaData, so the two paths differ by one
     * letter and a different model.
     */
    @GET("api/v2.0/a/assigned-collection-meta")
    Observable<List<FormsMetaData>> getAssignedCollectionMeta(
            @HeaderMap Map<String, String> headers
    );
    @POST("api/v2.0/a/update-app-version")
    Observable<Response<JsonObject>> updateAppVersion(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params
    );
    /**
     * date_for is passed through as given, with no formatting applied here, so the caller must
     * supply the exact text the server expects. A null date leaves the parameter out.
     */
    @GET("api/v2.0/a/list-my-routes")
    Observable<Response<JsonObject>> listMyRoutes(
            @HeaderMap Map<String, String> headers,
            @Query("date_for") String dateFor
    );

    @POST
    Observable<JsonObject> postToUrl(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params,
            @Url String url
    );

    @GET("api/v2.0/a/assigned-target/list")
    Observable<Response<JsonObject>> listAssignedTargets(
            @HeaderMap Map<String, String> headers
    );

    /**
     * One of several PUTs under 3.2/tasks/{code}, with priority at 123 and move at 372. Each takes
     * the body first and the code segment second.
     */
    @PUT("3.2/tasks/{code}/assign-users")
    Observable<JsonObject> assignTaskUsers(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject payload,
            @Path(value = "code") String type
    );

    @GET("api/v2.0/a/get-my-meetings")
    Observable<Response<JsonObject>> getMyMeetings(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Posts the schedule as a JSON body and returns a bare JsonObject, unlike scheduleMeeting at
     * 623, which returns a Response.
     */
    @POST("api/v2.0/a/schedule-task")
    Observable<JsonObject> scheduleTask(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * {r_id} is filled from pathId and URL-encoded. The result is wrapped in Response, so a failed
     * delete has to be detected from the status code.
     */
    @DELETE("api/v2.0/a/delete-reminder/{r_id}")
    Observable<Response<JsonObject>> deleteReminder(
            @HeaderMap Map<String, String> headers,
            @Path(value = "r_id") String pathId
    );
    /**
     * Read as a List of TaxDetails, so the reply body is expected to be a JSON array, not an
     * object.
     */
    @GET("api/v2.0/a/tax")
    Observable<List<TaxDetails>> getTaxDetails(
            @HeaderMap Map<String, String> headers
    );

    /**
     * No path segment, query or body is sent, so the headers alone decide which user this DELETE
     * applies to.
     */
    @DELETE("api/v2.0/a/mobile-user")
    Observable<Response<JsonObject>> deleteMobileUser(
            @HeaderMap Map<String, String> headers
    );

    @GET("api/v2.0/a/dashboards")
    Observable<Response<JsonObject>> getDashboards(
            @HeaderMap Map<String, String> headers
    );
    /**
     * {type} comes from pathMode and the filters travel in the body. For example, pathMode
     * "summary" posts to api/v2.0/a/get-dynamic-dashboard-data/summary.
     */
    @POST("api/v2.0/a/get-dynamic-dashboard-data/{type}")
    Observable<JsonObject> getDynamicDashboardData(
            @HeaderMap Map<String, String> headers,
            @Path(value = "type") String pathMode,
            @Body JsonObject body
    );

    /**
     * A null collection drops the query entirely, so the request becomes plain
     * get-assigned-routes.
     */
    @GET("api/v2.0/a/get-assigned-routes")
    Observable<Response<JsonObject>> getAssignedRoutes(
            @HeaderMap Map<String, String> headers,
            @Query(value="collection") String collection
    );

    @POST("api/v2.0/a/file-manager/open-folder")
    Observable<Response<JsonObject>> openFileManagerFolder(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * The v2.1 form takes the topic as a path segment, whereas listAssignedQuizzes at 584 is the
     * v2.0 path with no topic at all.
     */
    @GET("api/v2.1/a/assigned-quiz-list/{topic_id}")
    Observable<Response<JsonObject>> getAssignedQuizList(
            @HeaderMap Map<String, String> headers,
            @Path(value = "topic_id") String topic_id
    );
    /**
     * Single-record GETs under 3.2 take the id in the path, while the matching lists at 635 and
     * 439 are POSTs with a JSON body.
     */
    @GET("3.2/users/{id}")
    Observable<UserDetailResponse> getUserDetail(
            @HeaderMap Map<String, String> headers,
            @Path(value = "id") String id
    );

    /**
     * As with getClaimMerchants at 426, a null search omits the parameter rather than sending an
     * empty string.
     */
    @GET("api/v2.0/a/claim/tags")
    Observable<JsonObject> getClaimTags(
            @HeaderMap Map<String, String> headers,
            @Query(value = "search") String search
    );

    @POST("api/v2.0/a/collection/get-data")
    Observable<Response<JsonObject>> getCollectionData(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params
    );

    @POST("api/v2.0/a/quiz/is-show-answers")
    Observable<Response<JsonObject>> isShowQuizAnswers(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject payloadObject
    );

    /**
     * Moves a task of the given code. The request carries only the body and the code, with no task
     * id segment, so the body must identify the task.
     */
    @PUT("3.2/tasks/{code}/move")
    Observable<JsonObject> moveTask(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject payload,
            @Path(value = "code") String code
    );

    @POST("api/v2.0/a/apply-leave")
    Observable<JsonObject> applyLeave(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @GET("api/v2.0/a/get-archived-geo-attendance-data")
    Observable<JsonObject> getArchivedGeoAttendanceData(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Two independent queries; either one can be null and is then simply missing from the URL.
     */
    @GET("api/v2.0/a/contact/converge-threads")
    Observable<Chats> getConvergeThreads(
            @HeaderMap Map<String, String> headers,
            @Query(value = "collection") String collection,
            @Query(value = "col_id") String col_id
    );

    @POST("api/v2.0/a/return-task")
    Observable<JsonObject> returnTask(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/get-beat-plan-data")
    Observable<Response<JsonObject>> getBeatPlanData(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params
    );

    @POST("api/v2.0/a/upload-profile-pic")
    Observable<Response<JsonObject>> uploadProfilePic(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/analytics/is-contact-exists")
    Observable<Response<JsonObject>> isContactExists(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * Create at 421, update at 561 and delete at 699 act on meetings under 3.2. Create and update
     * both parse CreateMeetingResponse, so the model must fit both replies.
     */
    @POST("3.2/meeting")
    Observable<CreateMeetingResponse> createMeeting(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );
    @GET("api/v2.0/a/claim/merchants")
    Observable<JsonObject> getClaimMerchants(
            @HeaderMap Map<String, String> headers,
            @Query(value = "search") String search
    );

    @GET("3.2/subscribers/{id}")
    Observable<SubscriberDetailResponse> getSubscriberDetail(
            @HeaderMap Map<String, String> headers,
            @Path(value = "id") String id
    );


    /**
     * Listing is a POST so that filter and paging criteria can travel in the JSON body. The reply
     * parses into SubscriberListResponse.
     */
    @POST("3.2/subscribers/list")
    Observable<SubscriberListResponse> listSubscribers(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * Submits to v2.0 while the matching GET at 120 reads from v2.1.
     */
    @POST("api/v2.0/a/quiz/attempt")
    Observable<JsonObject> submitQuizAttempt(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject payloadObject
    );
    @POST("api/v2.1/a/assigned-workflow-list")
    Observable<Response<JsonObject>> getAssignedWorkflowList(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject body
            );
    @POST("api/v2.0/a/re-request-external-api")
    Observable<Response<JsonObject>> reRequestExternalApi(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject body
            );

    /**
     * The canonical_name query is filled from the parameter named action.
     */
    @GET("api/v2.0/a/beat-plan/get-filters")
    Observable<Response<JsonObject>> getBeatPlanFilters(
            @HeaderMap Map<String, String> headers,
            @Query("canonical_name") String action
            );

    // api/v2.0/a/claim/list?trip_id={trip_id}
    @GET("api/v2.0/a/claim/list")
    Observable<Response<JsonObject>> getTripClaims(
            @HeaderMap Map<String, String> headers,
            @Query(value = "trip_id") String trip_id
    );
    // api/v2.0/a/get-state-users?state={state}&form_canonical_name={form_canonical_name}&territory={territory}
    @GET("api/v2.0/a/get-state-users")
    Observable<StateUsersResponse> getStateUsers(
            @HeaderMap Map<String, String> headers,
            @Query("state") String state,
            @Query("form_canonical_name") String form_canonical_name,
            @Query("territory") String territory
    );
    /**
     * Takes no arguments beyond headers, unlike getLocationAnalyticsView at 577, which needs an id
     * and a date.
     */
    @GET("3.2/location-analytics/birdeyeview")
    Observable<LocationResponse> getBirdEyeView(
            @HeaderMap Map<String, String> headers
    );

    @GET("api/v2.0/a/tracking-data")
    Observable<JsonObject> getTrackingData(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Posts the lookup criteria as a body, so the item is identified inside the JSON, not in the
     * URL.
     */
    @POST("api/v2.0/a/collection/item/get-logs")
    Observable<Response<JsonObject>> getCollectionItemLogs(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );
    @POST("api/v2.0/a/quiz/file-analytics")
    Observable<JsonObject> postQuizFileAnalytics(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqJsonBody
    );
    @POST("api/v2.0/a/update-profile-data")
    Observable<Response<JsonObject>> updateProfileData(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params
    );

    @POST("api/v2.0/a/assigned-to-me")
    Observable<Response<JsonObject>> getAssignedToMe(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqParams
    );
    @GET("api/v2.0/a/get-role")
    Observable<Response<JsonObject>> getRole(
            @HeaderMap Map<String, String> headers
    );
    /**
     * Both queries are optional at the HTTP level: for example, topic "4" with a null level sends
     * only topic_id=4.
     */
    @GET("api/v2.0/a/quiz/level-results")
    Observable<Response<JsonObject>> getQuizLevelResults(
            @HeaderMap Map<String, String> headers,
            @Query("topic_id") String topic_id,
            @Query("level_id") String level_id
    );
    /**
     * Sends a time-based code on its own path, separate from send-task-closure-otp at 84. Both
     * return a bare JsonObject, so failures arrive in onError.
     */
    @POST("api/v2.0/a/task-closure/send/totp")
    Observable<JsonObject> sendTaskClosureTotp(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqParams
    );
    @POST("api/v2.0/a/quiz/assign-to-me")
    Observable<Response<JsonObject>> assignQuizToMe(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject payloadObject
    );
    @POST("api/v2.0/a/task/save-comments")
    Observable<CommentsData> saveTaskComments(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );
    @POST("api/v2.0/a/beat-plan/update-filter")
    Observable<Response<JsonObject>> updateBeatPlanFilter(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );
    @POST("api/v2.0/a/mark-task-as-complete")
    Observable<JsonObject> markTaskComplete(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqBody
    );
    @GET("api/v2.0/a/quiz/overall-rank")
    Observable<Response<JsonObject>> getQuizOverallRank(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Creates an item with a POST on the bare collection/item path, whose subpaths at 203 and 491
     * update media URLs and fetch logs.
     */
    @POST("api/v2.0/a/collection/item")
    Observable<JsonObject> createCollectionItem(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqJsonObject
    );
    @GET("api/v2.1/a/list-my-area")
    Observable<Response<JsonObject>> listMyAreas(
            @HeaderMap Map<String, String> headers
    );
    /**
     * {id} names the meeting item to replace with the body's contents.
     */
    @PUT("3.2/meeting/item/{id}")
    Observable<CreateMeetingResponse> updateMeetingItem(
            @HeaderMap Map<String, String> headers,
            @Path(value = "id") String id,
            @Body JsonObject jsonObject
    );
    @POST("api/v2.0/a/customer/linked-data")
    Observable<Response<JsonObject>> getCustomerLinkedData(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );
    @POST("api/v2.0/a/analytics/save-communication")
    Observable<Response<JsonObject>> saveCommunication(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );
    /**
     * {id} goes into the path and date into the query. For example, id "12" and date "d" request
     * 3.2/location-analytics/view/12?date=d.
     */
    @GET("3.2/location-analytics/view/{id}")
    Observable<LocationAnalysis> getLocationAnalyticsView(
            @HeaderMap Map<String, String> headers,
            @Path(value = "id") String id,
            @Query("date") String date
    );

    @GET("api/v2.0/a/assigned-quiz-list")
    Observable<Response<JsonObject>> listAssignedQuizzes(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Shares the reminder path with the GET at 694. Deletion uses the separate
     * delete-reminder/{r_id} path at 305.
     */
    @POST("api/v2.0/a/reminder")
    Observable<JsonObject> createReminder(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/get-dynamic-home-data")
    Observable<JsonObject> getDynamicHomeData(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqParams
    );

    @GET("api/v2.0/a/check-attendance-status")
    Observable<Response<JsonObject>> getAttendanceStatus(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Creating a filter posts without an id, unlike the PUT at 107.
     */
    @POST("3.2/global/filter")
    Observable<JsonObject> createGlobalFilter(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params
    );

    @GET("api/v2.0/a/assigned-topic-list")
    Observable<List<AssignedQuizTopics>> getAssignedTopics(
            @HeaderMap Map<String, String> headers
    );

    @POST("api/v2.0/a/beat-plan/save-filter")
    Observable<Response<JsonObject>> saveBeatPlanFilter(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/schedule-meeting")
    Observable<Response<JsonObject>> scheduleMeeting(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject params
    );

    @POST("api/v2.0/a/save-geo-attendance")
    Observable<JsonObject> saveGeoAttendance(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject reqParams
    );

    /**
     * Parsed into UserListResponse. The single-user fetch at 348 uses a different model,
     * UserDetailResponse.
     */
    @POST("3.2/users/list")
    Observable<UserListResponse> listUsers(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * Both col_code and item_id are queries, not path segments, and the reply parses into
     * CustomerDetailResponse.
     */
    @GET("api/v2.0/a/beat-plan/get-item-data")
    Observable<CustomerDetailResponse> getBeatPlanItemData(
            @HeaderMap Map<String, String> headers,
            @Query(value = "col_code") String col_code,
            @Query(value = "item_id") String item_id
    );
    /**
     * Reads through a POST so the filter criteria can go in the body. getUnassignedTasks at 254
     * and getAssignedToMe at 507 follow the same pattern.
     */
    @POST("api/v2.0/a/get-tasks")
    Observable<Response<JsonObject>> getTasks(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    @POST("api/v2.0/a/my-dashboard")
    Observable<Response<JsonObject>> getMyDashboard(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject jsonObject
    );

    @GET("api/v2.0/a/dynamic-home-screens")
    Observable<JsonObject> getDynamicHomeScreens(
        @HeaderMap Map<String, String> headers
    );

    /**
     * {module} here is the same segment position that holds an id in the PUT at 107.
     */
    @GET("3.2/global/filter/{module}")
    Observable<UserFilterListResponse> getGlobalFilterList(
            @HeaderMap Map<String, String> headers,
            @Path(value = "module") String module);

    @POST("api/v2.0/a/file-manager/open-link-folder")
    Observable<Response<JsonObject>> openLinkFolder(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject body
    );

    /**
     * The type and form_id queries come from query1 and query2 in that order. Swapping the
     * arguments swaps the filters.
     */
    @GET("api/v2.0/a/templates")
    Observable<Response<JsonObject>> getTemplates(
        @HeaderMap Map<String, String> headers,
        @Query("type") String query1,
        @Query("form_id") String query2
    );


    /**
     * Same path as getTripClaims. Calling getTripClaims with a null trip_id sends exactly this
     * request.
     */
    @GET("api/v2.0/a/claim/list")
    Observable<Response<JsonObject>> listClaims(
            @HeaderMap Map<String, String> headers
    );

    @GET("3.2/tasks/{code}/filters")
    Observable<Summary> getTaskFilters(
            @HeaderMap Map<String, String> headers,
            @Path(value = "code") String code
    );

    @GET("api/v2.0/a/reminder")
    Observable<Response<JsonObject>> getReminders(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Removes the meeting item named by id. The bare JsonObject result means a failed delete
     * reaches onError.
     */
    @DELETE("3.2/meeting/item/{id}")
    Observable<JsonObject> deleteMeetingItem(
            @HeaderMap Map<String, String> headers,
            @Path(value = "id") String id
    );
    @POST("api/v2.0/a/create-manual-task")
    Observable<JsonObject> createManualTask(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject payloadObject
    );

    /**
     * Takes the same body name as queryBeatPlanData at 715, but each posts to its own path.
     */
    @POST("api/v2.0/a/customer/tasks")
    Observable<Response<JsonObject>> getCustomerTasks(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject querySearch
    );
    @POST("api/v2.0/a/beat-plan/get-data")
    Observable<Response<JsonObject>> queryBeatPlanData(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject querySearch
    );
    /**
     * Checks a code against the server; nothing in this interface ties it to the earlier send
     * calls at 84 and 522.
     */
    @POST("api/v2.0/a/match-task-closure-otp")
    Observable<JsonObject> matchTaskClosureOtp(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject queryObject
    );

    /**
     * Returns Response, so a missing task comes back as a non-2xx value to inspect rather than as
     * an error.
     */
    @POST("api/v2.0/a/task/retrieve")
    Observable<Response<JsonObject>> retrieveTask(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject paramsObject
    );

    @POST("3.2/meeting/list")
    Observable<MeetingListResponse> listMeetings(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * The plural path, parsed into ColllectionMetaData, unlike the singular path at 260.
     */
    @GET("api/v2.0/a/assigned-collections-meta")
    Observable<List<ColllectionMetaData>> getAssignedCollectionsMeta(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Deletes through a JSON body on a POST, whereas deleteTasks at 148 uses an HTTP DELETE with
     * an ids query.
     */
    @POST("api/v2.0/a/delete-task")
    Observable<JsonObject> deleteTask(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject payload
    );

    /**
     * The sync queue's form data: the body carries the draft as a string under "data", signed over
     * that text and the salt like the other task writes.
     */
    @POST("api/v2.0/a/update-task-form")
    Observable<JsonObject> updateTaskForm(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * Call feedback: the body holds the call-log array, signed over the array text and the salt.
     */
    @POST("api/v2.0/a/save-call-logs")
    Observable<Response<JsonObject>> postCallLogs(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

}
