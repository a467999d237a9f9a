/*
 * Wraps the app's backend calls behind one shared instance: each public method builds the request
 * from its arguments (query values, form parts, files or a JSON body), calls the matching
 * ApiService method and hands the outcome to the caller's callback. Most methods go through
 * subscribe, which runs the work on the io scheduler and delivers on the main thread. A few
 * enqueue a Retrofit Call instead, answered by the shared LogCallback or, for the discover feed,
 * by a DiscoverFeedCallback. Most replies reach the callback either as the whole LWBean envelope
 * or first unwrapped by LWBeanDataMapper, so the callback sees only the payload. JSON bodies are
 * built with Gson, and some are passed through LuaScriptManager.encryptText before sending.
 */
package com.pelnora.mobile110.api;

import com.baidu.location.BDLocation;
import com.common.callback.RequestCallback;
import com.common.callback.ResultCallback;
import com.common.net.ResultSubscriber;
import com.google.gson.Gson;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.UserManager;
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
import com.pelnora.mobile110.entity.bean.DiscoverFeedBean;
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
import com.pelnora.mobile110.entity.postbody.CancelMoveCarBody;
import com.pelnora.mobile110.entity.postbody.CarInfoBody;
import com.pelnora.mobile110.entity.postbody.CouponBody;
import com.pelnora.mobile110.entity.postbody.FeedbackBody;
import com.pelnora.mobile110.entity.postbody.MoveCarBody;
import com.pelnora.mobile110.entity.postbody.ScanBody;
import com.pelnora.mobile110.entity.postbody.UnlockBody;
import com.pelnora.mobile110.model.UserIdStatus;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.ChannelManager;
import com.pelnora.util.AppLogger;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.LuaScriptManager;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The unchecked warnings come from the mappers, which are created without type arguments. Because
 * of that, map(...) yields an Observable whose element type the compiler cannot check against the
 * callback, so a mismatch between a callback's type and the service's payload is not caught at
 * compile time.
 */
@SuppressWarnings("unchecked")
public class RequestManager {
    /**
     * Content type for every file part built by createImagePart, whatever the file's real format
     * is.
     */
    private static MediaType imageMediaType = MediaType.parse("image/jpg");
    /**
     * Content type for the JSON request bodies, whether built from Gson output or, in postRawJson,
     * from the caller's string.
     */
    private static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Returns the instance held by ApiHolder.api rather than creating one, so all callers share
     * the callback field below.
     */
    public static RequestManager getInstance() {
        return ApiHolder.api;
    }

    /**
     * Shared Retrofit callback for the fire-and-forget requests in postCounters, deleteFeed and
     * postRawJson. Their callers receive no result, and this one LogCallback instance serves all
     * of them.
     */
    private Callback callback = new LogCallback(this);


    /**
     * Builds a multipart form field named type whose content is the file at path, sent with the
     * jpg media type and the file's own name as filename. The file is not read here: OkHttp
     * streams it when the request body is written, so a missing or unreadable path fails only when
     * the request is sent, not as an exception from this method.
     */
    private static MultipartBody.Part createImagePart(String type, String path) {
        File file = new File(path);
        RequestBody imageRequestBody = RequestBody.create(imageMediaType, file);
        return MultipartBody.Part.createFormData(type, file.getName(), imageRequestBody);
    }

    /**
     * Subscribes at once and returns nothing, so callers cannot cancel the request. The observable
     * is subscribed on the io scheduler and observed on the main thread before ResultSubscriber hands results and errors to
     * the callback. Keep that order when adding requests.
     */
    private <T> void subscribe(Observable<T> observable, ResultCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(callback));
    }


    public void requestPoliceId(int status, double location1, double location2,
            String reason, String address, String cityName, RequestCallback<LWBean<AlarmBean>> callback) {
        // The first service argument is a fixed 0, followed by status and the two coordinates in
        // the order given. The phone of the current user is read from UserManager at call time; if
        // getCurrentUser returned null, reading user_phone would throw before any request is made.
        Observable<LWBean<AlarmBean>> observable = ApiService.getInstance().getCallPoliceId(0, status, location1, location2,
                reason, address, cityName, UserManager.getCurrentUser(PelnoRaApp.getContext()).user_phone);
        AppLogger.logInfo("ggggg",UserManager.getCurrentUser(PelnoRaApp.getContext()).user_phone);
        subscribe(observable, callback);
    }

    /**
     * Sends the four counters to updateSettings in argument order. The reply goes only to the
     * shared callback, so the caller cannot learn whether the update succeeded.
     */
    public void postCounters(int counter1, int counter2, int counter3, int counter4) {
        Call<ResponseBody> call = ApiService.getInstance().updateSettings(counter1, counter2, counter3, counter4);
        call.enqueue(callback);
    }

    /**
     * Calls deleteCar with the id and unwraps the envelope, so the callback receives only the data
     * part, typed Object.
     */
    public void deleteRecord(int id, RequestCallback<Object> callback) {
        subscribe(ApiService.getInstance().deleteCar(id).map(new LWBeanDataMapper(this)), callback);
    }

    /**
     * Reports the device id, the current default location info as JSON, the install channel, a
     * millisecond timestamp and the type passed in unchanged.
     */
    public void reportPosition(int type, ResultCallback<LWBean<Object>> callback) {
        String deviceId = UserManager.getDeviceId(PelnoRaApp.getContext());
        String pos = UserLocInfo.createDefaultInfo().toJson();
        String channel = ChannelManager.getInstance(PelnoRaApp.getContext()).getChannel();
        // The current time in milliseconds serves as the rand value, so two calls made in the same
        // millisecond send the same rand.
        long rand = System.currentTimeMillis();
        AppLogger.logInfo("postStat", "pos==" + pos.toString());
        Observable<LWBean<Object>> observable = ApiService.getInstance().postStat(deviceId, pos, channel, rand, type);
        subscribe(observable, callback);
    }

    public void reportCarLocation(int id, String info, double location1, double location2, RequestCallback<LWBean<Object>> callback) {
        // Calls saveAlarmFileUrl with the id, the info text and the two coordinates; the callback
        // gets the full envelope.
        Observable<LWBean<Object>> observable = ApiService.getInstance().saveAlarmFileUrl(id, info, location1, location2);
        subscribe(observable, callback);
    }

    /**
     * Serialises the cancel reason id and extra text as JSON and sends them with itemId to
     * submitMoveCarCancelReason. The service reply is typed as a list of reasons, but once
     * unwrapped it reaches the callback as a plain Object.
     */
    public void cancelMoveCar(int cancelReasonId, String cancelReasonExtra, int itemId, ResultCallback<Object> resultCallBack) {
        CancelMoveCarBody body = new CancelMoveCarBody();
        body.cancelReasonId = cancelReasonId;
        body.cancelReasonExtra = cancelReasonExtra;
        String string = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<List<MoveCarReasonBean>>> observable = ApiService.getInstance().submitMoveCarCancelReason(itemId, requestBody);
        subscribe(observable.map(new LWBeanDataMapper(this)), resultCallBack);
    }

    public void getGuidePages(int id, String carNo, ResultCallback<List<GuidePageBean>> callback) {
        Observable<LWBean<List<GuidePageBean>>> observable = ApiService.getInstance().getServiceGuidePage(id, carNo);
        // observable2 only holds the mapped type: the callback receives the unwrapped list of
        // guide pages for id and carNo.
        Observable<List<GuidePageBean>> observable2 = observable.map(new LWBeanDataMapper(this));
        subscribe(observable2, callback);
    }

    public void getDiscoverFeed(int page, String sort, String category, ResultCallback<DiscoverFeedBean> callback) {
        // Uses an enqueued Call rather than subscribe. The reply arrives as a raw ResponseBody,
        // and DiscoverFeedCallback, built around the caller's callback, is what turns it into the
        // DiscoverFeedBean the caller sees.
        Callback<ResponseBody> temp = new DiscoverFeedCallback(this, callback);
        Call<ResponseBody> call = ApiService.getInstance().getNews(page, sort, category);
        call.enqueue(temp);
    }

    public void updateCarInfo(int id, String carVin, String engineNo, String ownerId, RequestCallback<LWBean<Object>> resultCallBack) {
        // Only the VIN, engine number and owner id are set on this body; the other CarInfoBody
        // fields keep their defaults.
        CarInfoBody body = new CarInfoBody();
        body.carVin = carVin;
        body.engineNo = engineNo;
        body.ownerId = ownerId;
        String string = new Gson().toJson(body);
        // The Gson text is passed through LuaScriptManager.encryptText, and the result becomes the
        // request body under the JSON media type. registerCar and scanCode do the same, while the
        // other JSON bodies go out as plain Gson output.
        string = LuaScriptManager.encryptText(string);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<Object>> observable = ApiService.getInstance().signCarTransfer(id, requestBody);
        subscribe(observable, resultCallBack);
    }

    public void getLuaScript(RequestCallback<LuaScriptBean> resultCallBack) {
        // The script descriptor is unwrapped, so the callback gets the LuaScriptBean itself.
        Observable<LWBean<LuaScriptBean>> observable = ApiService.getInstance().getLuaScript();
        subscribe(observable.map(new LWBeanDataMapper(this)), resultCallBack);
    }

    public void getMotCities(RequestCallback<LWBean<MOTCityBean>> resultCallBack, String keyword) {
        // Looks up cities by keyword. In this signature the callback comes first, and it receives
        // the whole envelope.
        Observable<LWBean<MOTCityBean>> observable = ApiService.getInstance().getMotCityInfo(keyword);
        subscribe(observable, resultCallBack);
    }

    public void requestSid(RequestCallback<LWBean<SidBean>> resultCallBack, String plateNo, String plateType, boolean force) {
        String pos = UserLocInfo.createDefaultInfo().toJson();
        // The plate, plate type and default location JSON go out with force as an int: true
        // becomes 1, false becomes 0.
        Observable<LWBean<SidBean>> observable = ApiService.getInstance().applyCarAttest(plateNo, plateType, pos, force ? 1 : 0);
        subscribe(observable, resultCallBack);
    }

    public void getBanners(ResultCallback<BannerInfoBean> resultCallBack) {
        // Unwraps the banner envelope, so the callback sees a BannerInfoBean.
        Observable<LWBean<BannerInfoBean>> observable = ApiService.getInstance().getBanner();
        subscribe(observable.map(new LWBeanDataMapper(this)), resultCallBack);
    }

    public void getVcodeStatus(ResultCallback<VcodeStatusBean> resultCallBack, int sid) {
        // Queries the code status for the int sid unchanged and unwraps the reply.
        Observable<LWBean<VcodeStatusBean>> observable = ApiService.getInstance().getVcodeStatus(sid);
        subscribe(observable.map(new LWBeanDataMapper(this)), resultCallBack);
    }

    public void getLicenseList(ResultCallback<LicenseListBean> resultCallBack, String issueType) {
        // issueType goes to getDriverLicenses, and the callback gets the unwrapped
        // LicenseListBean.
        Observable<LWBean<LicenseListBean>> observable = ApiService.getInstance().getDriverLicenses(issueType);
        subscribe(observable.map(new LWBeanDataMapper(this)), resultCallBack);
    }

    public void getMotAddrs(ResultCallback<List<MOTAddrsBean>> resultCallBack, String cityId, String type, String cate) {
        // Passes cityId, type and cate in the same order to getMotAddrs and unwraps the list.
        Observable<LWBean<List<MOTAddrsBean>>> observable = ApiService.getInstance().getMotAddrs(cityId, type, cate);
        subscribe(observable.map(new LWBeanDataMapper(this)), resultCallBack);
    }

    public void submitLicenseInfo(ResultCallback<LWBean<Object>> resultCallBack, String licenseType, String issueType, String phone, String address, String sid) {
        // Sends the five strings to bindThirdParty in order: licenseType, issueType, phone,
        // address, sid. They are all strings, so a swapped argument still compiles.
        Observable<LWBean<Object>> observable = ApiService.getInstance().bindThirdParty(licenseType, issueType, phone, address, sid);
        subscribe(observable, resultCallBack);
    }

    public void submitIdCard(IdCardBean idCardBean, ResultCallback<LWBean<Object>> resultCallBack) {
        // With default settings, Gson leaves out null fields, so unset IdCardBean fields are
        // absent from the body rather than sent as null.
        String string = new Gson().toJson(idCardBean);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<Object>> observable = ApiService.getInstance().applyIdCardV3(requestBody);
        subscribe(observable, resultCallBack);
    }

    public void deleteFeed(String favoriteId) {
        // Enqueues uploadUserLabels with favoriteId. The reply reaches only the shared callback,
        // so the caller learns nothing about the outcome.
        Call<ResponseBody> call = ApiService.getInstance().uploadUserLabels(favoriteId);
        call.enqueue(callback);
    }

    public void sendVerifyCode(String code, int sid, RequestCallback<LWBean<Object>> callback) {
        // The int sid is sent as its decimal string, for example 42 becomes "42", along with the
        // device id from UserManager.
        Observable<LWBean<Object>> observable = ApiService.getInstance()
                .sendSmsCode(code, String.valueOf(sid), UserManager.getDeviceId(PelnoRaApp.getContext()));
        subscribe(observable, callback);
    }

    public void submitVisaApplication(String sid, int peopleNum, String kidSids, int addressId,
                                      String addrSource, int transName, int transNum,
                                      String firstName, String middleName, String lastName,
                                      int flightDay,
                                      String flights,
                                      String oldSurname, String oldGivenName, String mothersName,
                                      String taxRate,
                                      int registerDay,
                                      String tid,
                                      int isResident,
                                      String certificateType, ResultCallback<SidBean> callback) {
        // All twenty values are passed by position to commitHkmPasser, in the same order as this
        // method's parameters. Several share a type, such as the ints transName, transNum,
        // flightDay and registerDay, so a swap compiles without warning. The reply is unwrapped to
        // its SidBean.
        Observable<LWBean<SidBean>> observable = ApiService.getInstance().commitHkmPasser(sid, peopleNum, kidSids, addressId,
                addrSource, transName, transNum, firstName, middleName, lastName, flightDay, flights, oldSurname, oldGivenName,
                mothersName, taxRate, registerDay, tid, isResident, certificateType
        );
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getVisaDetail(String sid, RequestCallback<LWBean<VisaDetailBean>> callback) {
        // Gets the visa detail by sid; the callback receives the envelope.
        Observable<LWBean<VisaDetailBean>> observable = ApiService.getInstance().getVisaDetail(sid);
        subscribe(observable, callback);
    }

    public void uploadImage(String image, ResultCallback<String> callback) {
        // Uploads the image under field img to verifyLostChildFace and unwraps the reply, whose
        // payload is delivered as a String.
        MultipartBody.Part file = createImagePart("img", image);
        Observable<String> observable = ApiService.getInstance()
                .verifyLostChildFace(file)
                .map(new LWBeanDataMapper(this));
        subscribe(observable, callback);
    }

    public void scanCode(String code, String sid, RequestCallback<LWBean<ScanResultBean>> callback) {
        // Code and sid go into a ScanBody, and its JSON is encrypted before sending, as in
        // updateCarInfo.
        ScanBody body = new ScanBody();
        body.code = code;
        body.sid = sid;
        String string = new Gson().toJson(body);
        string = LuaScriptManager.encryptText(string);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<ScanResultBean>> observable = ApiService.getInstance().signScan(requestBody);
        subscribe(observable, callback);
    }

    public void uploadIdCard(String imageA, String imageB, ResultCallback<LWBean<IdCardBean>> callback) {
        // Both sides go as separate parts, imageA as obverse and imageB as reverse; neither path
        // is checked here.
        MultipartBody.Part filePartA = createImagePart("obverse", imageA);
        MultipartBody.Part filePartB = createImagePart("reverse", imageB);
        Observable<LWBean<IdCardBean>> observable = ApiService.getInstance().recognizeIdCardOcr(filePartA, filePartB);
        subscribe(observable, callback);

    }

    public void queryCarSid(String sid, String plateNo, String engineOrVin, ResultCallback<LWBean<SidBean>> callback) {
        // Calls verifyHkmPasser with the sid, the plate number and the engine-or-VIN text; the
        // envelope goes to the callback unchanged.
        Observable<LWBean<SidBean>> observable = ApiService.getInstance().verifyHkmPasser(sid, plateNo, engineOrVin);
        subscribe(observable, callback);
    }

    public void submitMoveCar(String plateNo, String carType, String message, String imageIds, RequestCallback<LWBean<Integer>> callback) {
        // getLastLocation can return null. In that case the location fields are filled with the
        // fixed values in the else branch instead of being left unset.
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        MoveCarBody body = new MoveCarBody();
        if (location != null) {
            body.latitude = location.getLatitude();
            body.longitude = location.getLongitude();
            // degree is filled from the location's radius, and area from its country.
            body.degree = location.getRadius();
            body.address = location.getAddrStr();
            body.city = location.getCity();
            body.province = location.getProvince();
            body.area = location.getCountry();
            body.cityId = location.getCityCode();
        } else {
            body.latitude = 23;
            body.longitude = 23;
            body.degree = 242;
            body.address = "abc";
            body.city = "abc";
            body.province = "abc";
            body.area = "abc";
            body.cityId = "179";
        }
        // The user's inputs are set after the location branch, so they are sent the same way
        // whether or not a location was known.
        body.plateNo = plateNo;
        body.carType = carType;
        body.message = message;
        body.imageIds = imageIds;
        String string = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<Integer>> observable = ApiService.getInstance().createMoveCarShift(requestBody);
        subscribe(observable, callback);
    }


    public void unlockCars(String carNos, String where, String count, String drivingLicenseFileIds, ResultCallback<Object> callback) {
        // Body fields are set from the four strings as given, including count, which is a String
        // here. The JSON is sent without encryption and the reply is unwrapped.
        UnlockBody body = new UnlockBody();
        body.carNos = carNos;
        body.where = where;
        body.count = count;
        body.drivingLicenseFileIds = drivingLicenseFileIds;
        String string = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<Object>> observable = ApiService.getInstance().unlockViolation(requestBody);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void submitFeedback(String content, String contact, String imageIds, String extraContent, String hideContent,
                               int type, RequestCallback<LWBean<Object>> callback) {
        // Builds FeedbackBody from all six inputs and posts it as plain JSON; imageIds is a single
        // string exactly as the caller passes it.
        FeedbackBody body = new FeedbackBody();
        body.content = content;
        body.contact = contact;
        body.imageIds = imageIds;
        body.extraContent = extraContent;
        body.hideContent = hideContent;
        body.type = type;
        String string = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<Object>> observable = ApiService.getInstance().sendFeedbackMessage(requestBody);
        subscribe(observable, callback);
    }

    public void queryGuides(String guidesId, String carTypeID, String siteName, String siteAddress, String carCode, ResultCallback<List<GuideQueryBean>> callback) {
        // carTypeID is the last service argument, after carCode, while it is second among this
        // method's parameters; keep this mapping if either signature changes.
        Observable<LWBean<List<GuideQueryBean>>> observable = ApiService.getInstance()
                .queryServiceGuide(guidesId, siteName, siteAddress, carCode, carTypeID);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void registerCar(String plateNo, String carCondition, String engineNo, String carVin, boolean accept, boolean isOther, RequestCallback<LWBean<SidBean>> callback) {
        // isBind takes accept, isOwner takes isOther, and relSource is fixed at 0. The body is
        // encrypted before sending, as in updateCarInfo.
        CarInfoBody body = new CarInfoBody();
        body.plateNo = plateNo;
        body.carVin = carVin;
        body.engineNo = engineNo;
        body.carCondition = carCondition;
        body.isBind = accept;
        body.relSource = 0;
        body.isOwner = isOther;
        String string = new Gson().toJson(body);
        string = LuaScriptManager.encryptText(string);
        RequestBody requestBody = RequestBody.create(jsonMediaType, string);
        Observable<LWBean<SidBean>> observable = ApiService.getInstance().signCars(requestBody);
        subscribe(observable, callback);
    }

    public void submitWithImages(String text, String type, String id,
                                 List<String> imgs, ResultCallback<Object> callback) {
        // imgs must not be null. Only the first three paths are used, as img1 to img3. With two
        // paths, part3 is null; with an empty list, all three parts are null.
        MultipartBody.Part part1 = imgs.size() > 0 ? createImagePart("img1", imgs.get(0)) : null;
        MultipartBody.Part part2 = imgs.size() > 1 ? createImagePart("img2", imgs.get(1)) : null;
        MultipartBody.Part part3 = imgs.size() > 2 ? createImagePart("img3", imgs.get(2)) : null;
        Observable<Object> observable = ApiService.getInstance()
                .submitCarShiftFeedback(text, type, id, part1, part2, part3)
                .map(new LWBeanDataMapper(this));
        subscribe(observable, callback);
    }

    public void getComments(String id, boolean isComment, ResultCallback<CommentListBean> callback) {
        // isComment true asks for "comment" and false for "like". The same id is used either way,
        // and the unwrapped CommentListBean reaches the callback.
        String commentOrLike = isComment ? "comment" : "like";
        Observable<CommentListBean> observable = ApiService.getInstance()
                .getUserComments(commentOrLike, id)
                .map(new LWBeanDataMapper(this));
        subscribe(observable, callback);
    }

    public void changeState(int nid, RequestCallback<LWBean<Object>> callback) {
        // Calls stopOneKeyAlarm with nid and a fixed second argument of 0.
        Observable<LWBean<Object>> observable = ApiService.getInstance().stopOneKeyAlarm(nid, 0);
        subscribe(observable, callback);
    }

    public void getImageIds(int index, ResultCallback<List<String>> resultCallBack) {
        // Sends index to getDefaultFeedbackContent and unwraps a list of strings.
        Observable<LWBean<List<String>>> observable = ApiService.getInstance().getDefaultFeedbackContent(index);
        subscribe(observable.map(new LWBeanDataMapper(this)), resultCallBack);
    }

    public void getCarCities(RequestCallback<LWBean<List<CarCityBean>>> callback) {
        // Fetches the city list with no arguments; the callback gets the envelope.
        Observable<LWBean<List<CarCityBean>>> observable = ApiService.getInstance().getCarCities();
        subscribe(observable, callback);
    }

    public void fetchRedirectUrl(RequestCallback<String> callback, String urlType) {
        Observable<LWBean<SidBean>> observable = ApiService.getInstance().getDriverLicense(urlType);
        // The two maps run in order. LWBeanDataMapper first takes the SidBean out of the envelope,
        // then SidMapper turns it into the String the callback expects; swapping them would hand
        // SidMapper the envelope instead.
        subscribe(observable.map(new LWBeanDataMapper(this)).map(new SidMapper(this)), callback);
    }

    public void getLockStatus(ResultCallback<LockStatusBean> callback) {
        // getLockStatus takes no arguments, and the LockStatusBean is unwrapped for the callback.
        Observable<LWBean<LockStatusBean>> observable = ApiService.getInstance().getLockStatus();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void unbindAccount(ResultCallback<Object> callback, int id) {
        // Passes id to unbindThirdParty; the callback receives only the unwrapped data.
        Observable<LWBean<Object>> observable = ApiService.getInstance().unbindThirdParty(id);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void deleteById(ResultCallback<Object> callback, String itemId) {
        // itemId goes to deleteDriverLicense, and the reply is unwrapped to an Object.
        Observable<LWBean<Object>> observable = ApiService.getInstance().deleteDriverLicense(itemId);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void postRawJson(String json) {
        // json is sent as given under the JSON media type, with no Gson step or encryption, so the
        // caller is responsible for its format. reportIdfa's reply goes only to the shared
        // callback.
        RequestBody requestBody = RequestBody.create(jsonMediaType, json);
        Call<ResponseBody> call = ApiService.getInstance().reportIdfa(requestBody);
        call.enqueue(callback);
    }

    public void getVisaResult(String id, RequestCallback<LWBean<VisaResultBean>> callback) {
        // Gets the commit result by id; the callback receives the envelope.
        Observable<LWBean<VisaResultBean>> observable = ApiService.getInstance().getVisaCommitResult(id);
        subscribe(observable, callback);
    }

    public void getVisaAddresses(String cityId, ResultCallback<List<VisaAddrBean>> callback) {
        // cityId goes to getVisaAddrs, and the unwrapped list of addresses is delivered.
        Observable<List<VisaAddrBean>> observable = ApiService.getInstance()
                .getVisaAddrs(cityId)
                .map(new LWBeanDataMapper(this));
        subscribe(observable, callback);
    }

    public void bindUser(String code, String msg, RequestCallback<LWBean<Object>> callback) {
        // code and msg go to resetGesture in that order; the callback receives the envelope.
        Observable<LWBean<Object>> observable = ApiService.getInstance().resetGesture(code, msg);
        subscribe(observable, callback);
    }

    public void getSidByCredentials(String idcard, String plateNo, String engineNo, String nationality, ResultCallback<LWBean<SidBean>> callback) {
        // The four strings go to getHkmPasserStatus in order: idcard, plateNo, engineNo,
        // nationality.
        Observable<LWBean<SidBean>> observable = ApiService.getInstance()
                .getHkmPasserStatus(idcard, plateNo, engineNo, nationality);
        subscribe(observable, callback);
    }

    public void getCarDetail(int id, ResultCallback<CarBean> callback) {
        // Calls getCarDetail with the int id and unwraps the reply to a CarBean.
        Observable<LWBean<CarBean>> observable = ApiService.getInstance().getCarDetail(id);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getActivities(RequestCallback<LWBean<ActivityBean>> callback) {
        // The getLaunchImage reply is delivered as the whole envelope. getLatestActivity further
        // down reads getActivity instead and unwraps it.
        Observable<LWBean<ActivityBean>> observable = ApiService.getInstance().getLaunchImage();
        subscribe(observable, callback);
    }

    public void getLicenseDetail(RequestCallback<LWBean<LicenseDetailBean>> callback, String sid) {
        // Fetches by sid; this signature also puts the callback first.
        Observable<LWBean<LicenseDetailBean>> observable = ApiService.getInstance().getLicenseDetail(sid);
        subscribe(observable, callback);
    }

    public void getUserSettings(ResultCallback<UserSettingBean> callback) {
        // getUserSettings takes no arguments, and the UserSettingBean is unwrapped for the
        // callback.
        Observable<LWBean<UserSettingBean>> observable = ApiService.getInstance().getUserSettings();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    // No caller; its service method is paired by signature alone.
    public void updateNotice(ResultCallback<Object> callback, String type) {
        // The type string goes to updateGesture, and the reply is unwrapped to an Object.
        subscribe(ApiService.getInstance().updateGesture(type).map(new LWBeanDataMapper(this)), callback);
    }

    public void getImmigrationProgress(String license, RequestCallback<LWBean<ImmigrationProgressBean>> callback) {
        // license goes to getImmigrationProgress; the envelope is delivered.
        Observable<LWBean<ImmigrationProgressBean>> observable = ApiService.getInstance().getImmigrationProgress(license);
        subscribe(observable, callback);
    }

    public void getCarImages(String plateNo, ResultCallback<List<String>> callback) {
        // plateNo goes to getServiceDepartments, and the unwrapped list of strings is delivered.
        Observable<List<String>> observable = ApiService.getInstance().getServiceDepartments(plateNo).map(new LWBeanDataMapper(this));
        subscribe(observable, callback);
    }

    public void login(String imei, String user_id, RequestCallback<LWBean<UserDataBean>> callback) {
        // The service takes user_id before imei, the reverse of this method's parameter order,
        // followed by the device id from UserManager.
        Observable<LWBean<UserDataBean>> observable = ApiService.getInstance().loginUser(user_id, imei, UserManager.getDeviceId(PelnoRaApp.getContext()));
        subscribe(observable, callback);
    }

    public void submitRealName(String idcard, String name, String phone, String imgPath, ResultCallback<LWBean<Object>> callback) {

        // idcard, name and phone go as plain form fields and the image as field img; the four
        // parts are passed to appealIdCard in that order.
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("idcard", idcard);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("name", name);
        MultipartBody.Part part3 = MultipartBody.Part.createFormData("phone", phone);
        MultipartBody.Part part4 = createImagePart("img", imgPath);
        Observable<LWBean<Object>> observable = ApiService.getInstance().appealIdCard(part1, part2, part3, part4);
        subscribe(observable, callback);
    }

    /**
     * 获取挪车详情
     *
     * @param id       挪车id
     * @param callback 回调
     */
    public void getMoveCarRecord(int id, ResultCallback<LWBean<MoveCarRecordBean>> callback) {
        Observable<LWBean<MoveCarRecordBean>> observable = ApiService.getInstance().getMoveCarRecord(id);
        subscribe(observable, callback);
    }

    public void getMoveCarStatus(RequestCallback<LWBean<MoveCarStatusBean>> callback) {
        // Takes no arguments and hands the envelope from getMoveCarStatus to the callback.
        Observable<LWBean<MoveCarStatusBean>> observable = ApiService.getInstance().getMoveCarStatus();
        subscribe(observable, callback);
    }

    public void getBindCarInfo(RequestCallback<LWBean<BindCarInfoBean>> callback, String plateNo) {
        // plateNo goes to getBindCarInfo; the envelope is delivered.
        Observable<LWBean<BindCarInfoBean>> observable = ApiService.getInstance().getBindCarInfo(plateNo);
        subscribe(observable, callback);
    }

    public void getLatestActivity(ResultCallback<ActivityBean> callback) {
        // Unwrapped, so the callback sees the ActivityBean rather than the envelope.
        Observable<LWBean<ActivityBean>> observable = ApiService.getInstance().getActivity();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getSidByNumber(String plateNo, RequestCallback<LWBean<SidBean>> callback) {
        // plateNo goes to getPaymentNoteInfo, and the envelope of the SidBean is returned.
        Observable<LWBean<SidBean>> observable = ApiService.getInstance().getPaymentNoteInfo(plateNo);
        subscribe(observable, callback);
    }

    public void getGuideDetail(String guideId, ResultCallback<GuideDetailBean> callback) {
        // guideId goes to getServiceGuideDetail, and the reply is unwrapped to a GuideDetailBean.
        Observable<LWBean<GuideDetailBean>> observable = ApiService.getInstance().getServiceGuideDetail(guideId);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    /**
     * removeItem, unbindItem and removeCar each take an int and call exitMoveCarShift,
     * finishMoveCarShift and cancelMoveCarShift respectively, unwrapping the reply to an Object.
     */
    public void removeItem(int id, ResultCallback<Object> callback) {
        Observable<LWBean<Object>> observable = ApiService.getInstance().exitMoveCarShift(id);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getPoints(RequestCallback<LWBean<PointInfoBean>> callback) {
        // getPointInfo takes no arguments; the envelope is delivered.
        Observable<LWBean<PointInfoBean>> observable = ApiService.getInstance().getPointInfo();
        subscribe(observable, callback);
    }

    public void getTags(ResultCallback<List<String>> callback) {
        // getHotAreas returns a list of strings, which is unwrapped for the callback.
        Observable<LWBean<List<String>>> observable = ApiService.getInstance().getHotAreas();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getPayResult(String id, RequestCallback<LWBean<PayResultBean>> callback) {
        // Fetches the payment result by id; the envelope is delivered.
        Observable<LWBean<PayResultBean>> observable = ApiService.getInstance().getPayResult(id);
        subscribe(observable, callback);
    }

    // No caller; its service method is paired by signature alone.
    public void checkState(String id, ResultCallback<Object> callback) {
        Observable<LWBean<Object>> observable = ApiService.getInstance().applyFaceAttest(id);
        // id goes to applyFaceAttest, and the reply is unwrapped to an Object.
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void unbindItem(int id, ResultCallback<Object> callback) {
        Observable<LWBean<Object>> observable = ApiService.getInstance().finishMoveCarShift(id);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getCosAuth(RequestCallback<CosAuthBean> callback) {
        // getCosAuth returns a CosAuthBean directly rather than an LWBean, so there is nothing to
        // unwrap and no mapper is applied.
        Observable<CosAuthBean> observable = ApiService.getInstance().getCosAuth();
        subscribe(observable, callback);
    }

    public void getUserBindList(ResultCallback<UserBindListBean> callback) {
        // getBindList takes no arguments, and the UserBindListBean is unwrapped.
        Observable<LWBean<UserBindListBean>> observable = ApiService.getInstance().getBindList();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getIconsInfo(final String cityCode, RequestCallback<IconsInfoBean> callback) {
        // cityCode goes to getIcons, and the IconsInfoBean is unwrapped for a RequestCallback.
        Observable<LWBean<IconsInfoBean>> observable = ApiService.getInstance().getIcons(cityCode);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }


    public void uploadFile(String path, ResultCallback<String> callback) {
        MultipartBody.Part part1 = createImagePart("file", path);
        // The file goes as field file, with a fixed type field of "1". The service receives the
        // type part first, then the file, and the unwrapped payload is a String.
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("type", "1");
        Observable<String> observable = ApiService.getInstance().uploadFile(part2, part1).map(new LWBeanDataMapper(this));
        subscribe(observable, callback);
    }

    public void removeCar(int sid, ResultCallback<Object> callback) {
        Observable<LWBean<Object>> observable = ApiService.getInstance().cancelMoveCarShift(sid);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getApkInfo(ResultCallback<ApkBean> callback) {
        // getApkInfo takes no arguments, and the reply is unwrapped to an ApkBean.
        subscribe(ApiService.getInstance().getApkInfo().map(new LWBeanDataMapper(this)), callback);
    }

    public void bindCarByVin(String vin, RequestCallback<LWBean<BindCarResultBean>> callback) {
        // vin goes to getBindCarResult; the envelope is delivered.
        Observable<LWBean<BindCarResultBean>> observable = ApiService.getInstance().getBindCarResult(vin);
        subscribe(observable, callback);
    }

    public void submitVerification(String extra, ResultCallback<LWBean<Object>> callback) {
        // extra goes to getViolationTaskResult, and the callback gets the envelope.
        Observable<LWBean<Object>> observable = ApiService.getInstance().getViolationTaskResult(extra);
        subscribe(observable, callback);
    }

    public void getStringResource(int index, ResultCallback<LWBean<String>> callback) {
        // index goes to doubleCallMoveCar, and the callback receives an LWBean of String.
        Observable<LWBean<String>> observable = ApiService.getInstance().doubleCallMoveCar(index);
        subscribe(observable, callback);
    }

    public void getVarUrls(ResultCallback<List<VarUrlBean>> callback) {
        // getVarUrls takes no arguments, and the list is unwrapped.
        Observable<LWBean<List<VarUrlBean>>> observable = ApiService.getInstance().getVarUrls();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getDiscoverCategories(String sort, RequestCallback<List<DiscoverCategoryBean>> callback) {
        // sort goes to getDiscoverCategories, and the unwrapped list is delivered to a
        // RequestCallback.
        Observable<LWBean<List<DiscoverCategoryBean>>> observable = ApiService.getInstance().getDiscoverCategories(sort);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getDiscoverUserStatus(String sort, ResultCallback<DiscoverUserStatusBean> callback) {
        // sort goes to getDiscoverUserStatus, and the DiscoverUserStatusBean is unwrapped.
        Observable<LWBean<DiscoverUserStatusBean>> observable = ApiService.getInstance().getDiscoverUserStatus(sort);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getCoupons(int code, ResultCallback<List<CouponBean>> callback) {
        // The int code goes to getCoupons, and the unwrapped list of coupons is delivered.
        Observable<LWBean<List<CouponBean>>> observable = ApiService.getInstance().getCoupons(code);
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getSearchRecords(ResultCallback<List<SearchRecordsBean>> callback) {
        // getSearchRecords takes no arguments, and the list is unwrapped.
        Observable<LWBean<List<SearchRecordsBean>>> observable = ApiService.getInstance().getSearchRecords();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    // No caller; its service method is paired by signature alone.
    public void clearSearchRecord(String type, RequestCallback<LWBean<Object>> callback) {
        // type goes to logEvent, and the callback gets the envelope.
        Observable<LWBean<Object>> observable = ApiService.getInstance().logEvent(type);
        subscribe(observable, callback);
    }

    public void redeemCoupon(String couponRedeemCode, ResultCallback<LWBean<Object>> callback) {
        // Only couponRedeemCode is set on CouponBody, and its JSON goes unencrypted to
        // redeemCoupon.
        CouponBody body = new CouponBody();
        body.couponRedeemCode = couponRedeemCode;
        String json = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(jsonMediaType, json);
        Observable<LWBean<Object>> observable = ApiService.getInstance().redeemCoupon(requestBody);
        subscribe(observable, callback);
    }

    // No caller; its service method is paired by signature alone.
    public void cancelAppointment(int index, ResultCallback<LWBean<Object>> resultCallBack) {
        // index goes to updateFingerprint, and the envelope goes to the callback.
        Observable<LWBean<Object>> observable = ApiService.getInstance().updateFingerprint(index);
        subscribe(observable, resultCallBack);
    }

    public void getCarList(ResultCallback<LWBean<CarListBean>> callback) {
        // getCarList2 takes no arguments; the envelope of the CarListBean is delivered.
        Observable<LWBean<CarListBean>> observable = ApiService.getInstance().getCarList2();
        subscribe(observable, callback);
    }

    public void getPointRecords(String offset, RequestCallback<LWBean<PointRecordInfoBean>> callback) {
        // offset is passed as a String to getPointRecords.
        Observable<LWBean<PointRecordInfoBean>> observable = ApiService.getInstance().getPointRecords(offset);
        subscribe(observable, callback);
    }

    public void getFaceCheckState(String id, ResultCallback<LWBean<FaceCheckState>> callback) {
        // id goes to checkIdCardFace; the envelope of the FaceCheckState is delivered.
        Observable<LWBean<FaceCheckState>> observable = ApiService.getInstance().checkIdCardFace(id);
        subscribe(observable, callback);
    }

    public void getUserIdStatus(int id, ResultCallback<LWBean<UserIdStatus>> callback) {
        // The int id goes to getIdCardApplyStatus, and the envelope is delivered.
        Observable<LWBean<UserIdStatus>> observable = ApiService.getInstance().getIdCardApplyStatus(id);
        subscribe(observable, callback);
    }

    public void getCarStatus(ResultCallback<CarStatusBean> callback) {
        // getCarLockStatus takes no arguments, and the CarStatusBean is unwrapped.
        Observable<LWBean<CarStatusBean>> observable = ApiService.getInstance().getCarLockStatus();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getSidInfo(ResultCallback<SidBean> callback) {
        // getCarRenewStatus takes no arguments, and its SidBean is unwrapped.
        Observable<LWBean<SidBean>> observable = ApiService.getInstance().getCarRenewStatus();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getServerTime(ResultCallback<TimestampBean> callback) {
        // getServerTimestamp takes no arguments, and the TimestampBean is unwrapped.
        Observable<LWBean<TimestampBean>> observable = ApiService.getInstance().getServerTimestamp();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }

    public void getMoveCarReasons(ResultCallback<List<MoveCarReasonBean>> callback) {
        // getMoveCarList takes no arguments, and the list of reasons is unwrapped.
        Observable<LWBean<List<MoveCarReasonBean>>> observable = ApiService.getInstance().getMoveCarList();
        subscribe(observable.map(new LWBeanDataMapper(this)), callback);
    }
    public void getHealthStatus(ResultCallback<LWBean<Object>> callback) {
        // Calls reportDownloadClick with no arguments and hands the envelope to the callback.
        Observable<LWBean<Object>> observable = ApiService.getInstance().reportDownloadClick();
        subscribe(observable, callback);
    }
}
