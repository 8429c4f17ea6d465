/*
 * Declares the Retrofit calls the app makes to the school server, one method per endpoint, each
 * returning a Call that does nothing until it is enqueued or executed. Methods marked
 * FormUrlEncoded send named Field values as a form. The rest send a request object as the body,
 * encoded by whichever converter the Retrofit instance was built with. Paths are relative, so each
 * resolves against the instance's base URL. Replies come back as the typed response classes, and
 * several list endpoints share ListResponse with an element type.
 */
package com.normenia.api;

import com.normenia.api.request.AllPaymentScheduleRequest;
import com.normenia.api.request.AllowRetryTestRequest;
import com.normenia.api.request.AppVersionRequest;
import com.normenia.api.request.CounterListRequest;
import com.normenia.api.request.FeeDetailsByScheduleAndClassRequest;
import com.normenia.api.request.FeesDetailScheduleRequest;
import com.normenia.api.request.GetAbsenteesRequest;
import com.normenia.api.request.GetMcqStudentListRequest;
import com.normenia.api.request.GetModulesRequest;
import com.normenia.api.request.GetOptionWiseStudentListRequest;
import com.normenia.api.request.GetSubmitttedStudentListRequest;
import com.normenia.api.request.ListAllTeachersRequest;
import com.normenia.api.request.ListAllTeachersSubAdminRequest;
import com.normenia.api.request.ListStudentsRequest;
import com.normenia.api.request.OnlineTestAbsenteesListRequest;
import com.normenia.api.request.StaffDashboardRequest;
import com.normenia.api.request.StudentFeesCollectionsRequest;
import com.normenia.api.request.ZoomStudentListRequest;
import com.normenia.api.response.AllowRetryTestResponse;
import com.normenia.api.response.AppVersionResponse;
import com.normenia.api.response.BadgesResponse;
import com.normenia.api.response.BusDetailsResponse;
import com.normenia.api.response.CounterListResponse;
import com.normenia.api.response.FeeDetailsByScheduleAndClassResponse;
import com.normenia.api.response.FeesDetailScheduleResponse;
import com.normenia.api.response.GenericResponse;
import com.normenia.api.response.GetClassTaskResponse;
import com.normenia.api.response.GetOnlineVideosResponse;
import com.normenia.api.response.GetOptionWiseStudentListResponse;
import com.normenia.api.response.GetSubmitttedStudentListResponse;
import com.normenia.api.response.InitializePaymentResponse;
import com.normenia.api.response.ListAllTeachersResponse;
import com.normenia.api.response.ListResponse;
import com.normenia.api.response.ListStudentsResponse;
import com.normenia.api.response.MarkAttendenceRequest;
import com.normenia.api.response.ModulesResponse;
import com.normenia.api.response.StaffViewStudentAttendenceResponse;
import com.normenia.api.response.OnlineTestAbsenteesListResponse;
import com.normenia.api.response.TermWiseDetailResponse;
import com.normenia.api.response.ViewAttachmentResponse;
import com.normenia.api.response.ZoomStudentListResponse;
import com.normenia.data.AttendanceDay;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.CalenderEventsData;
import com.normenia.data.GetDashboardResponse;
import com.normenia.data.InboxData;
import com.normenia.data.LeaveObj;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.data.PaymentScheduleResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The school server's API, relative to R.string.base_url. */
public interface ApiInterface {

    /**
     * Sends the login id and device id as form fields; the generic response carries only the
     * server's outcome and message.
     */
    @FormUrlEncoded
    @POST("getAccountValidity.php")
    Call<GenericResponse> getAccountValidity(@Field("login_id") String loginId, @Field("unique_device_id") String uniqueDeviceId);

    @POST("getAppVersion.php")
    Call<AppVersionResponse> getAppVersion(@Body AppVersionRequest request);

    /**
     * A GET with no parameters, so it needs no form encoding.
     */
    @GET("getBannerImages.php")
    Call<BannerImagesResponse> getBannerImages();

    @FormUrlEncoded
    @POST("getDashboardParameters.php")
    Call<GetDashboardResponse> getDashboardParameters(@Field("user_id") String userId);

    /**
     * Returns the same type as the form-based dashboard call above, but takes its input as a
     * request body instead of a single field.
     */
    @POST("getStaffDashboardParameters.php")
    Call<GetDashboardResponse> getStaffDashboardParameters(@Body StaffDashboardRequest request);

    @POST("getModules.php")
    Call<ModulesResponse> getModules(@Body GetModulesRequest request);

    @POST("getListAllTeachers.php")
    Call<ListAllTeachersResponse> getListAllTeachers(@Body ListAllTeachersRequest request);

    @POST("getListAllTeachersSub.php")
    Call<ListAllTeachersResponse> getListAllTeachersSub(@Body ListAllTeachersSubAdminRequest request);

    @POST("getListStudents.php")
    Call<ListStudentsResponse> getListStudents(@Body ListStudentsRequest request);

    @FormUrlEncoded
    @POST("getPaymentSchedules.php")
    Call<PaymentScheduleResponse> getPaymentSchedules(@Field("student_id") String studentId);

    /**
     * Two overloads share this path: this one sends term_ids, the next one leaves the field out of
     * the form entirely; Java picks between them by argument count, and the int schedule_id goes
     * out as decimal text.
     */
    @FormUrlEncoded
    @POST("getPaymentScheduleDetails.php")
    Call<PaymentScheduleDetailsResponse> getPaymentScheduleDetails(@Field("student_id") String studentId, @Field("schedule_id") int scheduleId,
                                                                  @Field("term_ids") String termIds);

    @FormUrlEncoded
    @POST("getPaymentScheduleDetails.php")
    Call<PaymentScheduleDetailsResponse> getPaymentScheduleDetails(@Field("student_id") String studentId, @Field("schedule_id") int scheduleId);

    /**
     * Every value goes out as a form string; a null argument is left out of the form rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("initializeTransaction.php")
    Call<InitializePaymentResponse> initializeTransaction(@Field("student_id") String studentId, @Field("schedule_id") String scheduleId,
                                                          @Field("unpaid_term_ids") String unpaidTermIds, @Field("amount") String amount,
                                                          @Field("concession") String concession, @Field("fine") String fine,
                                                          @Field("fees_info") String feesInfo, @Field("payment_gateway") String paymentGateway,
                                                          @Field("unique_device_id") String uniqueDeviceId, @Field("auth_token") String authToken);

    @POST("getAllPaymentSchedules.php")
    Call<PaymentScheduleResponse> getAllPaymentSchedules(@Body AllPaymentScheduleRequest request);

    @POST("getCounterList.php")
    Call<CounterListResponse> getCounterList(@Body CounterListRequest request);

    @POST("getFeesDetailSchedule.php")
    Call<FeesDetailScheduleResponse> getFeesDetailSchedule(@Body FeesDetailScheduleRequest request);

    /**
     * Takes the same request type as getFeesDetailSchedule, so one request object can serve both
     * endpoints, which reply with different types.
     */
    @POST("getTermWiseDetails.php")
    Call<TermWiseDetailResponse> getTermWiseDetails(@Body FeesDetailScheduleRequest request);

    @POST("getFeeDetailsByScheduleAndClass.php")
    Call<FeeDetailsByScheduleAndClassResponse> getFeeDetailsByScheduleAndClass(@Body FeeDetailsByScheduleAndClassRequest request);

    /**
     * Replies with the same type as the schedule-and-class call above, so both can feed the same
     * display code.
     */
    @POST("getStudentFeesCollections.php")
    Call<FeeDetailsByScheduleAndClassResponse> getStudentFeesCollections(@Body StudentFeesCollectionsRequest request);

    /**
     * These three endpoints share one response type, so their students arrive as the same
     * ParametersBean rows that StudentListAdapter draws.
     */
    @POST("getSubmittedList.php")
    Call<GetSubmitttedStudentListResponse> getSubmittedList(@Body GetSubmitttedStudentListRequest request);

    @POST("getMcqSubmittedList.php")
    Call<GetSubmitttedStudentListResponse> getMcqSubmittedList(@Body GetMcqStudentListRequest request);

    @POST("getAbsenteesViewList.php")
    Call<GetSubmitttedStudentListResponse> getAbsenteesViewList(@Body GetAbsenteesRequest request);

    /**
     * The server path comes from the annotation, not from the method's name, so renaming the
     * method leaves the call unchanged.
     */
    @POST("getZoomStudentList.php")
    Call<ZoomStudentListResponse> GetListOfStudents(@Body ZoomStudentListRequest request);

    @POST("getOptionWiseStudents.php")
    Call<GetOptionWiseStudentListResponse> GetOPtionWiseStudents(@Body GetOptionWiseStudentListRequest request);

    @POST("getTestAttendees.php")
    Call<OnlineTestAbsenteesListResponse> GetAttendeesStudentList(@Body OnlineTestAbsenteesListRequest request);

    /**
     * Sends the request as a body; the caller gets a dedicated response type rather than the
     * generic one.
     */
    @POST("allowRetryTest.php")
    Call<AllowRetryTestResponse> ALLOW_RETRY_TEST_RESPONSE_CALL(@Body AllowRetryTestRequest request);

    /**
     * Used by OnlineClassActivity with the stored user id and login type and the resolved section
     * id.
     */
    @FormUrlEncoded
    @POST("getOnlineVideos.php")
    Call<GetOnlineVideosResponse> getOnlineVideos(@Field("user_id") String userId, @Field("login_type") String loginType, @Field("section_id") String sectionId);

    /**
     * Replies with the post-list type; OnlineClassActivity reads its first entry as the post's new
     * like state and count.
     */
    @FormUrlEncoded
    @POST("likeVideo.php")
    Call<GetOnlineVideosResponse> likeVideo(@Field("video_id") String videoId, @Field("user_id") String userId);

    /**
     * Used for both video and image posts, keyed by the same video_id field.
     */
    @FormUrlEncoded
    @POST("putVideoView.php")
    Call<GenericResponse> putVideoView(@Field("video_id") String videoId, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("setVideoActive.php")
    Call<GenericResponse> setVideoActive(@Field("video_id") String videoId, @Field("status") String status);

    /**
     * OnlineClassActivity opens the meeting URL only after this call replies.
     */
    @FormUrlEncoded
    @POST("joinMeeting.php")
    Call<GenericResponse> joinMeeting(@Field("video_id") String videoId, @Field("user_id") String userId);

    /**
     * OnlineDetailedVideoActivity sends the id it read from shared preferences at key "1".
     */
    @FormUrlEncoded
    @POST("getClassTask.php")
    Call<GetClassTaskResponse> getClassTask(@Field("video_id") String videoId);

    /**
     * Either id may be null, in which case that field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("getAttachments.php")
    Call<ViewAttachmentResponse> getAttachments(@Field("video_id") String videoId, @Field("ans_id") String ansId);

    /**
     * Every argument, including is_download, is sent as a string form field.
     */
    @FormUrlEncoded
    @POST("downloadAttachment.php")
    Call<GenericResponse> downloadAttachment(@Field("attach_id") String attachId, @Field("user_id") String userId, @Field("login_type") String loginType,
                                             @Field("ans_id") String ansId, @Field("assignment_id") String assignmentId, @Field("is_download") String isDownload);

    /**
     * Replies with a ListResponse of LeaveObj, the shared list wrapper used by several calls
     * below.
     */
    @FormUrlEncoded
    @POST("getLeaveApplications.php")
    Call<ListResponse<LeaveObj>> getLeaveApplications(@Field("staff_id") String staffId);

    /**
     * Takes section, subject and date as separate form fields; the date goes out as whatever
     * string the caller formats.
     */
    @FormUrlEncoded
    @POST("getStudentsAttendance.php")
    Call<StaffViewStudentAttendenceResponse> getStudentsAttendance(@Field("section_id") String sectionId, @Field("subject_id") String subjectId,
                                                                   @Field("date") String date);

    /**
     * Sends the whole attendance as one request body rather than as form fields.
     */
    @POST("markAttendance.php")
    Call<GenericResponse> markAttendance(@Body MarkAttendenceRequest request);

    @FormUrlEncoded
    @POST("getStudentAttendance.php")
    Call<ListResponse<AttendanceDay>> getStudentAttendance(@Field("student_id") String studentId);

    @FormUrlEncoded
    @POST("getClassProgress.php")
    Call<ListResponse<InboxData>> getClassProgress(@Field("staff_id") String staffId);

    @FormUrlEncoded
    @POST("getBusDetails.php")
    Call<BusDetailsResponse> getBusDetails(@Field("student_id") String studentId);

    @FormUrlEncoded
    @POST("getBusMessages.php")
    Call<ListResponse<InboxData>> getBusMessages(@Field("student_id") String studentId);

    /**
     * A GET with no parameters; the events arrive as a ListResponse of CalenderEventsData.
     */
    @GET("getCalendarEvents.php")
    Call<ListResponse<CalenderEventsData>> getCalendarEvents();

    @FormUrlEncoded
    @POST("getBadges.php")
    Call<BadgesResponse> getBadges(@Field("student_id") String studentId);
}
