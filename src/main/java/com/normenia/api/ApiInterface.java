package com.normenia.api;

import com.normenia.api.request.AllPaymentScheduleRequest;
import com.normenia.api.request.AppVersionRequest;
import com.normenia.api.request.CounterListRequest;
import com.normenia.api.request.FeeDetailsByScheduleAndClassRequest;
import com.normenia.api.request.FeesDetailScheduleRequest;
import com.normenia.api.request.GetModulesRequest;
import com.normenia.api.request.ListAllTeachersRequest;
import com.normenia.api.request.ListAllTeachersSubAdminRequest;
import com.normenia.api.request.ListStudentsRequest;
import com.normenia.api.request.StaffDashboardRequest;
import com.normenia.api.request.StudentFeesCollectionsRequest;
import com.normenia.api.response.AppVersionResponse;
import com.normenia.api.response.CounterListResponse;
import com.normenia.api.response.FeeDetailsByScheduleAndClassResponse;
import com.normenia.api.response.FeesDetailScheduleResponse;
import com.normenia.api.response.GenericResponse;
import com.normenia.api.response.InitializePaymentResponse;
import com.normenia.api.response.ListAllTeachersResponse;
import com.normenia.api.response.ListStudentsResponse;
import com.normenia.api.response.ModulesResponse;
import com.normenia.api.response.TermWiseDetailResponse;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.GetDashboardResponse;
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

    @FormUrlEncoded
    @POST("getAccountValidity.php")
    Call<GenericResponse> getAccountValidity(@Field("login_id") String loginId, @Field("unique_device_id") String uniqueDeviceId);

    @POST("getAppVersion.php")
    Call<AppVersionResponse> getAppVersion(@Body AppVersionRequest request);

    @GET("getBannerImages.php")
    Call<BannerImagesResponse> getBannerImages();

    @FormUrlEncoded
    @POST("getDashboardParameters.php")
    Call<GetDashboardResponse> getDashboardParameters(@Field("user_id") String userId);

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

    @FormUrlEncoded
    @POST("getPaymentScheduleDetails.php")
    Call<PaymentScheduleDetailsResponse> getPaymentScheduleDetails(@Field("student_id") String studentId, @Field("schedule_id") int scheduleId,
                                                                  @Field("term_ids") String termIds);

    @FormUrlEncoded
    @POST("getPaymentScheduleDetails.php")
    Call<PaymentScheduleDetailsResponse> getPaymentScheduleDetails(@Field("student_id") String studentId, @Field("schedule_id") int scheduleId);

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

    @POST("getTermWiseDetails.php")
    Call<TermWiseDetailResponse> getTermWiseDetails(@Body FeesDetailScheduleRequest request);

    @POST("getFeeDetailsByScheduleAndClass.php")
    Call<FeeDetailsByScheduleAndClassResponse> getFeeDetailsByScheduleAndClass(@Body FeeDetailsByScheduleAndClassRequest request);

    @POST("getStudentFeesCollections.php")
    Call<FeeDetailsByScheduleAndClassResponse> getStudentFeesCollections(@Body StudentFeesCollectionsRequest request);
}
