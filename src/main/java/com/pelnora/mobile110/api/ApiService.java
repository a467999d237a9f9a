/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, and getInstance hands out the
 * implementation that RetrofitClient builds. Most methods return an RxJava 1 Observable of
 * LWBean<T>, the shared response wrapper, so a request is sent only when something subscribes. A
 * few return Call<ResponseBody> for callers that read the raw body themselves, and getCosAuth
 * yields its bean without the wrapper. Several tasks take two steps: a POST answers with a
 * SidBean, and a separate GET that takes a sid in its path or query reads the outcome.
 */
package com.pelnora.mobile110.api;

import com.pelnora.mobile110.entity.bean.ActivityBean;
import com.pelnora.mobile110.entity.bean.AlarmBean;
import com.pelnora.mobile110.entity.bean.ApkBean;
import com.pelnora.mobile110.entity.bean.BannerInfoBean;
import com.pelnora.mobile110.entity.bean.BindCarInfoBean;
import com.pelnora.mobile110.entity.bean.BindCarResultBean;
import com.pelnora.mobile110.entity.bean.CarCityBean;
import com.pelnora.mobile110.entity.bean.CarListBean;
import com.pelnora.mobile110.entity.bean.CarStatusBean;
import com.pelnora.mobile110.entity.bean.CommentListBean;
import com.pelnora.mobile110.entity.bean.CosAuthBean;
import com.pelnora.mobile110.entity.bean.DiscoverCategoryBean;
import com.pelnora.mobile110.entity.bean.DiscoverUserStatusBean;
import com.pelnora.mobile110.entity.bean.GuideDetailBean;
import com.pelnora.mobile110.entity.bean.GuidePageBean;
import com.pelnora.mobile110.entity.bean.GuideQueryBean;
import com.pelnora.mobile110.entity.bean.IconsInfoBean;
import com.pelnora.mobile110.entity.bean.IdCardBean;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;
import com.pelnora.mobile110.entity.bean.LicenseListBean;
import com.pelnora.mobile110.entity.bean.LockStatusBean;
import com.pelnora.mobile110.entity.bean.LuaScriptBean;
import com.pelnora.mobile110.entity.bean.MOTAddrsBean;
import com.pelnora.mobile110.entity.bean.MOTCityBean;
import com.pelnora.mobile110.entity.bean.MoveCarReasonBean;
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean;
import com.pelnora.mobile110.entity.bean.PayResultBean;
import com.pelnora.mobile110.entity.bean.PointInfoBean;
import com.pelnora.mobile110.entity.bean.PointRecordInfoBean;
import com.pelnora.mobile110.entity.bean.ScanResultBean;
import com.pelnora.mobile110.entity.bean.SearchRecordsBean;
import com.pelnora.mobile110.entity.bean.UserBindListBean;
import com.pelnora.mobile110.entity.bean.UserDataBean;
import com.pelnora.mobile110.entity.bean.UserSettingBean;
import com.pelnora.mobile110.entity.bean.VarUrlBean;
import com.pelnora.mobile110.entity.bean.VcodeStatusBean;
import com.pelnora.mobile110.entity.bean.VisaAddrBean;
import com.pelnora.mobile110.entity.bean.VisaDetailBean;
import com.pelnora.mobile110.entity.bean.VisaResultBean;
import com.pelnora.mobile110.entity.bean.common.CarBean;
import com.pelnora.mobile110.entity.bean.common.CouponBean;
import com.pelnora.mobile110.entity.bean.common.FaceCheckState;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.entity.bean.common.MoveCarRecordBean;
import com.pelnora.mobile110.entity.bean.common.SidBean;
import com.pelnora.mobile110.entity.bean.common.TimestampBean;
import com.pelnora.mobile110.model.UserIdStatus;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Relative paths resolve under the base URL's own path, while paths that start with "/" replace
 * that path and resolve from the host root, so the two styles reach the same place only when the
 * base URL has no path.
 */
public interface ApiService {

    /**
     * The service on ServerUrls.getBaseUrl() (Gson, RxJava, the common headers on every request).
     */
    static ApiService getInstance() {
        return RetrofitClient.service();
    }

    /**
     * When the client has an OkHttp cache, max-stale lets it answer with a stored response up to
     * 604800 seconds (7 days) past its freshness, so city info and the addresses below can load
     * without the network.
     */
    @GET("car/check/{city_id}/info")
    @Headers("Cache-Control: public, max-stale=604800")
    rx.Observable<LWBean<MOTCityBean>> getMotCityInfo(@Path("city_id") String cityId);

    @GET("car/check/{province_id}/{city_id}/{country_id}/addr/interceptor_pos")
    @Headers("Cache-Control: public, max-stale=604800")
    rx.Observable<LWBean<List<MOTAddrsBean>>> getMotAddrs(@Path("province_id") String provinceId, @Path("city_id") String cityid, @Path("country_id") String countryId);

    /**
     * Each MultipartBody.Part carries its own Content-Disposition name and body, so the caller
     * builds both the file part and the dir part; a null part is left out of the request instead
     * of causing an error.
     */
    @Multipart
    @POST("upload")
    rx.Observable<LWBean<String>> uploadFile(@Part MultipartBody.Part imgs, @Part MultipartBody.Part dir);

    /**
     * Sends one face image as a single multipart part and returns the String the server puts in
     * the wrapper.
     */
    @Multipart
    @POST("lost/child/face/verify")
    rx.Observable<LWBean<String>> verifyLostChildFace(@Part MultipartBody.Part faceImg);

    /**
     * Has no Cache-Control header, unlike the lookups above, so each subscription goes to the
     * network unless the client adds caching elsewhere.
     */
    @GET("common/urls")
    rx.Observable<LWBean<List<VarUrlBean>>> getVarUrls();

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("un/scan/sign")
    rx.Observable<LWBean<ScanResultBean>> signScan(@Body RequestBody body);

    /**
     * Answers only with a SidBean, the kind of key that getBindCarResult takes in its path; it
     * uses the same JSON Content-Type override as signScan.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("violation/cars/sign")
    rx.Observable<LWBean<SidBean>> signCars(@Body RequestBody body);

    /**
     * 获取绑定车辆任务结果
     *
     * @param sid sid
     */
    @GET("violation/tasks/bind/{sid}")
    rx.Observable<LWBean<BindCarResultBean>> getBindCarResult(@Path("sid") String sid);

    /**
     * Sends no parameters of its own and returns a SidBean, like signCars.
     */
    @GET("violation/cars/renew")
    rx.Observable<LWBean<SidBean>> getCarRenewStatus();

    /**
     * 应用车辆认证
     *
     * @param carNo  车牌号
     * @param engine 发动机号
     * @return sid
     */
    @FormUrlEncoded
    @POST("v2/car/attest/apply")
    rx.Observable<LWBean<SidBean>> applyCarAttest(
            @Field("carno") String carNo, @Field("engine_no") String engine, @Field("pos") String pos, @Field("is_owner") int isOwner);

    /**
     * Takes the sid as a query parameter, the kind of value applyCarAttest returns; a null sid is
     * dropped from the URL instead of being sent empty.
     */
    @GET("v2/car/myattest")
    rx.Observable<LWBean<BindCarInfoBean>> getBindCarInfo(@Query("sid") String sid);

    /**
     * Takes four image parts in a fixed order; any part that is null is omitted, so the server
     * then receives fewer than four parts.
     */
    @Multipart
    @POST("idcard/attest/appeal")
    rx.Observable<LWBean<Object>> appealIdCard(@Part MultipartBody.Part img1, @Part MultipartBody.Part img2, @Part MultipartBody.Part img3, @Part MultipartBody.Part img4);

    /**
     * Takes no arguments and returns the list wrapped in CarListBean.
     */
    @GET("violation/index/v2")
    rx.Observable<LWBean<CarListBean>> getCarList2();

    @GET("/banner")
    rx.Observable<LWBean<BannerInfoBean>> getBanner();

    /**
     * This endpoint and getActivity both return an ActivityBean and differ only in their path.
     */
    @GET("/common/launchimage")
    rx.Observable<LWBean<ActivityBean>> getLaunchImage();

    @GET("/common/activity")
    rx.Observable<LWBean<ActivityBean>> getActivity();

    /**
     * 用户设置项
     *
     * @return settings
     */
    @GET("/user/settings")
    rx.Observable<LWBean<UserSettingBean>> getUserSettings();

    /**
     * 设置用户设置项
     */
    @FormUrlEncoded
    @POST("/user/settings")
    Call<ResponseBody> updateSettings(@Field("lost_child") int lost_notice, @Field("violation") int un_notice,
            @Field("license_expire") int licence_notice, @Field("license_clear") int cache_notice);

    /**
     * The int carId is written into the path as its decimal string, and the JSON body gets the
     * same Content-Type override as signScan.
     */
    @POST("violation/cars/{carId}/transfer/sign")
    @Headers("Content-type:application/json;charset=UTF-8")
    rx.Observable<LWBean<Object>> signCarTransfer(@Path("carId") int carId, @Body RequestBody body);

    /**
     * 用户锁定信息
     */
    @GET("/violation/user/lockstatus")
    rx.Observable<LWBean<LockStatusBean>> getLockStatus();

    /**
     * A separate endpoint from getLockStatus above (violation/users/lockStatus, relative, instead
     * of /violation/user/lockstatus from the root), and it answers with a CarStatusBean.
     */
    @GET("violation/users/lockStatus")
    rx.Observable<LWBean<CarStatusBean>> getCarLockStatus();

    @FormUrlEncoded
    @POST("ja/receipttbl/hkm_passer")
    rx.Observable<LWBean<List<VisaAddrBean>>> getVisaAddrs(@Field("city") String provinceId);

    /**
     * Each of these hkm_passer POSTs returns a SidBean, and getVisaDetail, getImmigrationProgress
     * and getVisaCommitResult below each take a sid in the path.
     */
    @FormUrlEncoded
    @POST("ja/verify/hkm_passer")
    rx.Observable<LWBean<SidBean>> verifyHkmPasser(@Field("passno") String passno, @Field("cond") String cond, @Field("vcode") String vcode);


    /**
     * The last form field goes out under the name vcode, although the Java parameter is called
     * cellPhone; only the field name reaches the server.
     */
    @FormUrlEncoded
    @POST("ja/status/hkm_passer")
    rx.Observable<LWBean<SidBean>> getHkmPasserStatus(@Field("code") String code, @Field("cond") String cond, @Field("passType") String passType, @Field("vcode") String cellPhone);


    /**
     * All five fields are Strings, and any that is null is left out of the form body.
     */
    @FormUrlEncoded
    @POST("ja/query/serviceGuide")
    rx.Observable<LWBean<List<GuideQueryBean>>> queryServiceGuide(@Field("area") String area, @Field("department") String department, @Field("target") String target, @Field("workTheme") String workTheme, @Field("cond") String cond);


    /**
     * The one form field is named city, whatever the Java parameter is called, and the result is a
     * plain list of department names as Strings.
     */
    @FormUrlEncoded
    @POST("ja/departments/serviceGuide")
    rx.Observable<LWBean<List<String>>> getServiceDepartments(@Field("city") String province);

    /**
     * @return 办事指南查询条件 热门区域
     */
    @GET("ja/hotAreas/serviceGuide")
    rx.Observable<LWBean<List<String>>> getHotAreas();


    /**
     * @param page 分页数
     */
    @FormUrlEncoded
    @POST("ja/all/serviceGuide/{page}")
    rx.Observable<LWBean<List<GuidePageBean>>> getServiceGuidePage(@Path("page") int page, @Field("city") String province);


    /**
     * @return 办事指南详情页
     */
    @GET("ja/detail/serviceGuide/{guideId}")
    rx.Observable<LWBean<GuideDetailBean>> getServiceGuideDetail(@Path("guideId") String sid);


    /**
     * @return 默认反馈问题内容
     */
    @GET("feedback/defaultContent/{type}")
    rx.Observable<LWBean<List<String>>> getDefaultFeedbackContent(@Path("type") int type);

    /**
     * Returns a SidBean; getPayResult below reads a PayResultBean by a sid in its path.
     */
    @FormUrlEncoded
    @POST("ja/payment/get_note_info")
    rx.Observable<LWBean<SidBean>> getPaymentNoteInfo(@Field("ywcode") String ywcode);


    /**
     * @return 缴费结果
     */
    @GET("ja/applyTaskResult/get_note_info_result/{sid}")
    rx.Observable<LWBean<PayResultBean>> getPayResult(@Path("sid") String sid);


    /**
     * Returns the raw Call, so the caller parses the news JSON itself; nothing is sent until the
     * caller executes or enqueues it, and the ResponseBody must then be closed. A null last_id or
     * city_code is omitted from the query string.
     */
    @GET("discover/news")
    Call<ResponseBody> getNews(@Query("category_id") int category_id, @Query("last_id") String
            last_id, @Query("city_code") String city_code);

    /**
     * @return 发现分类列表
     */
    @GET("discover/category")
    rx.Observable<LWBean<List<DiscoverCategoryBean>>> getDiscoverCategories(@Query("city_code") String city_code);


    /**
     * The first argument fills the {type} path segment and the second goes out as the last_id
     * query, whatever the Java parameter names say.
     */
    @GET("discover/user/{type}")
    rx.Observable<LWBean<CommentListBean>> getUserComments(@Path("type") String last_id, @Query("last_id") String city_code);

    @GET("discover/user/status")
    rx.Observable<LWBean<DiscoverUserStatusBean>> getDiscoverUserStatus(@Query("city_code") String city_code);

    /**
     * @return 获取上传凭证
     */
    @GET("upload/cos/auth")
    rx.Observable<CosAuthBean> getCosAuth();

    /**
     * @return 绑定列表
     */
    @GET("user/list3rd")
    rx.Observable<LWBean<UserBindListBean>> getBindList();

    /**
     * @return 解除绑定
     */
    @FormUrlEncoded
    @POST("user/unbind3rd")
    rx.Observable<LWBean<Object>> unbindThirdParty(@Field("bind_id") int bind_id);


    /**
     * @return 绑定第三方
     */
    @FormUrlEncoded
    @POST("user/bind3rd")
    rx.Observable<LWBean<Object>> bindThirdParty(@Field("openid") String openid, @Field("source") String source, @Field("unionid") String
            unionid, @Field("access_token") String access_token,
                                                @Field("other") String other);

    /**
     * @return 身份证识别
     */
    @Multipart
    @POST("nbidcard/ocr/idcard")
    rx.Observable<LWBean<IdCardBean>> recognizeIdCardOcr(@Part MultipartBody.Part img, @Part MultipartBody.Part img_side);


    /**
     * @return 兑换优惠券
     */
    @POST("coupon/redeem")
    @Headers("Content-type:application/json;charset=UTF-8")
    rx.Observable<LWBean<Object>> redeemCoupon(@Body RequestBody body);


    /**
     * @param coupon 优惠券状态
     */
    @GET("coupon/list")
    rx.Observable<LWBean<List<CouponBean>>> getCoupons(@Query("couponStatus") int coupon);

    /**
     * @return 发送反馈
     */
    @POST("feedback/message")
    @Headers("Content-type:application/json;charset=UTF-8")
    rx.Observable<LWBean<Object>> sendFeedbackMessage(@Body RequestBody body);

    /**
     * The type is an int query, so it is always sent, unlike String queries, which drop out when
     * null.
     */
    @GET("v3/idcard/attest/apply/status")
    rx.Observable<LWBean<UserIdStatus>> getIdCardApplyStatus(@Query("type") int type);


    /**
     * @return 实名认证
     */
    @POST("v3/idcard/attest/apply")
    @Headers("Content-type:application/json;charset=UTF-8")
    rx.Observable<LWBean<Object>> applyIdCardV3(@Body RequestBody body);


    @GET("violation/conditions")
    rx.Observable<LWBean<List<CarCityBean>>> getCarCities();


    /**
     * Uses the same JSON Content-Type override as signScan, so the body's own media type is
     * ignored.
     */
    @POST("violation/unlock")
    @Headers("Content-type:application/json;charset=UTF-8")
    rx.Observable<LWBean<Object>> unlockViolation(@Body RequestBody body);


    /**
     * The image travels as a String form field, URL-encoded into the body, not as a multipart file
     * like the uploads above.
     */
    @FormUrlEncoded
    @POST("face/attest/apply")
    rx.Observable<LWBean<Object>> applyFaceAttest(@Field("img_1") String img);


    /**
     * Uses the same String-field form as applyFaceAttest but answers with a FaceCheckState.
     */
    @FormUrlEncoded
    @POST("idcard/check/face")
    rx.Observable<LWBean<FaceCheckState>> checkIdCardFace(@Field("face_img") String img);


    /**
     * The data is typed Object, so with Gson it arrives as generic maps, lists, strings, doubles
     * or booleans for the caller to inspect.
     */
    @GET("violation/tasks/violation/{sid}")
    rx.Observable<LWBean<Object>> getViolationTaskResult(@Path("sid") String sid);

    /**
     * A DELETE with no body, where only the int carId in the path identifies the car.
     */
    @DELETE("violation/cars/{carId}")
    rx.Observable<LWBean<Object>> deleteCar(@Path("carId") int carId);

    @GET("violation/cars/{carId}/v2")
    rx.Observable<LWBean<CarBean>> getCarDetail(@Path("carId") int carId);


    /**
     * The phone_number, code and udid values go as form fields, and a null udid would be left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("v2/user/login")
    rx.Observable<LWBean<UserDataBean>> loginUser(@Field("code") String code, @Field("phone_number") String phoneNumber,
            @Field("udid") String udid);

    @Multipart
    @POST("/car/shift/feedback")
    rx.Observable<LWBean<Object>> submitCarShiftFeedback(@Part("sid") String sid,
            @Part("extra") String extra,
            @Part("comment") String comment,
            @Part MultipartBody.Part images1,
            @Part MultipartBody.Part images2,
            @Part MultipartBody.Part images3);

    @GET("android/userscript")
    rx.Observable<LWBean<LuaScriptBean>> getLuaScript();

    /**
     * The gesture value goes as the single form field gesture_pwd.
     */
    @FormUrlEncoded
    @POST("user/gesture/update")
    rx.Observable<LWBean<Object>> updateGesture(@Field("gesture_pwd") String pwd);


    /**
     * The form field phone_number takes the parameter named phone_code, and code carries the
     * second value.
     */
    @FormUrlEncoded
    @POST("user/gesture/reset")
    rx.Observable<LWBean<Object>> resetGesture(@Field("phone_number") String phone_code, @Field("code") String code);


    /**
     * The int fingerprint value is sent as its decimal string, so it is always present in the
     * form.
     */
    @FormUrlEncoded
    @POST("user/fingerprint/update")
    rx.Observable<LWBean<Object>> updateFingerprint(@Field("fingerprint_pwd") int fingerprintPwd);


    @GET("common/timestamp")
    rx.Observable<LWBean<TimestampBean>> getServerTimestamp();

    /**
     * Of the twenty fields, the seven ints (visa_type, hk_times, macau_times, ems, recv_as_send
     * and both postcodes) are always sent, while each of the thirteen String fields disappears
     * from the form when null.
     */
    @POST("ja/commit/hkm_passer")
    @FormUrlEncoded
    rx.Observable<LWBean<SidBean>> commitHkmPasser(
            @Field("checkid") String checkid,
            @Field("visa_type") int visaType,
            @Field("hk_vali") String hkVali,
            @Field("hk_times") int hkTimes,
            @Field("macau_vali") String macauVali,
            @Field("macau_times") int macauTimes,
            @Field("ems") int ems,
            @Field("send_name") String sendName,
            @Field("send_tel") String sendTel,
            @Field("send_addr") String sendAddr,
            @Field("recv_as_send") int recvAsSend,
            @Field("recv_name") String recvName,
            @Field("recv_tel") String recvTel,
            @Field("recv_addr") String recvAddr,
            @Field("win_code") String winCode,
            @Field("win_name") String winName,
            @Field("send_postcode") int sendPostcode,
            @Field("send_postarea") String sendPostarea,
            @Field("recv_postcode") int recvPostcode,
            @Field("recv_postarea") String recvPostarea
    );

    /**
     * The three hkm_passer result GETs below each take the sid in the path, so a null sid throws
     * before any request is made.
     */
    @GET("ja/verifyResult/hkm_passer/{sid}")
    rx.Observable<LWBean<VisaDetailBean>> getVisaDetail(@Path("sid") String sid
    );

    @GET("ja/statusResult/hkm_passer/{sid}")
    rx.Observable<LWBean<ImmigrationProgressBean>> getImmigrationProgress(@Path("sid") String sid
    );

    @GET("ja/commitResult/hkm_passer/{sid}")
    rx.Observable<LWBean<VisaResultBean>> getVisaCommitResult(
            @Path("sid") String sid
    );

    /**
     * Unlike the hkm_passer result GETs above, this one takes the sid in the query string.
     */
    @GET("driver/info/result")
    rx.Observable<LWBean<LicenseDetailBean>> getLicenseDetail(
            @Query("sid") String sid
    );


    /**
     * The three String fields are each dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("common/smscode/v2")
    rx.Observable<LWBean<Object>> sendSmsCode(@Field("phone_number") String phone_number,

            @Field("cause") String cause, @Field("udid") String udid);


    @GET("vcode/status")
    rx.Observable<LWBean<VcodeStatusBean>> getVcodeStatus(@Query("type") int type);


    /**
     * Removal goes through a GET with the qid query, unlike the DELETE method that deleteCar uses.
     */
    @GET("user/driver/license/delete")
    rx.Observable<LWBean<Object>> deleteDriverLicense(@Query("qid") String qid);

    @GET("user/driver/licenses")
    rx.Observable<LWBean<LicenseListBean>> getDriverLicenses(@Query("uid") String uid);

    /**
     * Takes the same qid query as the delete above but answers with a SidBean.
     */
    @GET("user/driver/license")
    rx.Observable<LWBean<SidBean>> getDriverLicense(@Query("qid") String qid);

    /**
     * Returns a raw Call like getNews, so the caller must run it and close the ResponseBody.
     */
    @POST("/common/userlabel")
    @FormUrlEncoded
    Call<ResponseBody> uploadUserLabels(@Field("user_labels") String user_labels);

    @GET("common/package")
    rx.Observable<LWBean<ApkBean>> getApkInfo();

    @GET("common/download/click")
    rx.Observable<LWBean<Object>> reportDownloadClick();


    /**
     * The long action_time and the int action_id are written as decimal strings; each of the three
     * String fields is dropped when null.
     */
    @POST("common/stat")
    @FormUrlEncoded
    rx.Observable<LWBean<Object>> postStat(
            @Field("idfa") String idfa,
            @Field("pos") String pos,
            @Field("mno") String mno,
            @Field("action_time") long action_time,
            @Field("action_id") int action_id);


    @GET("point/info")
    rx.Observable<LWBean<PointInfoBean>> getPointInfo();

    /**
     * A null next_id leaves the query out of the URL.
     */
    @GET("point/records")
    rx.Observable<LWBean<PointRecordInfoBean>> getPointRecords(@Query("next_id") String next_id);


    @GET("movecar/shift/{shiftId}")
    rx.Observable<LWBean<MoveCarRecordBean>> getMoveCarRecord(@Path("shiftId") int shiftId);

    /**
     * @return 挪车状态
     */
    @GET("movecar/shift")
    rx.Observable<LWBean<MoveCarStatusBean>> getMoveCarStatus();

    /**
     * @param event
     */
    @FormUrlEncoded
    @POST("common/log")
    rx.Observable<LWBean<Object>> logEvent(@Field("event") String event);


    /**
     * This body has no Content-Type header annotation, so the RequestBody's own media type is
     * sent, unlike the JSON POSTs above.
     */
    @POST("movecar/shift/{shiftId}/cancel_reason")
    rx.Observable<LWBean<List<MoveCarReasonBean>>> submitMoveCarCancelReason(@Path("shiftId") int shiftId, @Body RequestBody body);

    /**
     * @return cancel_reasons
     */
    @GET("movecar/cancel_reasons")
    rx.Observable<LWBean<List<MoveCarReasonBean>>> getMoveCarList();

    /**
     * The finish, cancel and exit calls below change a shift through GET requests that carry only
     * the int shiftId in the path.
     */
    @GET("movecar/shift/{shiftId}/finish")
    rx.Observable<LWBean<Object>> finishMoveCarShift(@Path("shiftId") int shiftId);

    @GET("movecar/shift/{shiftId}/cancel")
    rx.Observable<LWBean<Object>> cancelMoveCarShift(@Path("shiftId") int shiftId);

    @GET("movecar/shift/{shiftId}/exit")
    rx.Observable<LWBean<Object>> exitMoveCarShift(@Path("shiftId") int shiftId);

    /**
     * @param body
     * @return 创建挪车单id
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("movecar/shift")
    rx.Observable<LWBean<Integer>> createMoveCarShift(@Body RequestBody body);

    /**
     * Returns a String in the wrapper, unlike the Object results of the other shift calls.
     */
    @GET("movecar/shift/{shiftId}/double_call")
    rx.Observable<LWBean<String>> doubleCallMoveCar(@Path("shiftId") int shiftId);

    @GET("ja/entry_exit/searchRecords")
    rx.Observable<LWBean<List<SearchRecordsBean>>> getSearchRecords();

    /**
     * @param body
     * @return 上报idfa
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("common/idfa")
    Call<ResponseBody> reportIdfa(@Body RequestBody body);


    /**
     * @return icons
     */
    @GET("v2/common/icon")
    rx.Observable<LWBean<IconsInfoBean>> getIcons(@Query("city") String city);

    /**
     * @return 生成一键报警id
     */
    @FormUrlEncoded
    @POST("alarm/ar/client/getCallPoliceId")
    rx.Observable<LWBean<AlarmBean>> getCallPoliceId(@Field("source") int source,
            @Field("alarmType") int alarmType,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("userPhone") String userPhone);


    /**
     * Longitude and latitude are converted with Double.toString, so 121.47 is sent as "121.47" but
     * 0.0001 becomes "1.0E-4".
     */
    @FormUrlEncoded
    @POST("alarm/onekey/saveFileUrl")
    rx.Observable<LWBean<Object>> saveAlarmFileUrl(@Field("callPoliceId") int callPoliceId,
            @Field("fileId") String fileId,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude);

    /**
     * Takes the same int callPoliceId as saveAlarmFileUrl, plus the int source, both always sent.
     */
    @FormUrlEncoded
    @POST("alarm/onekey/stop")
    rx.Observable<LWBean<Object>> stopOneKeyAlarm(@Field("callPoliceId") int callPoliceId,
            @Field("source") int source);
}
