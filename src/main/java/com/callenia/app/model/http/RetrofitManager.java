/*
 * Turns every remote call into an RxJava Observable by forwarding each public method, unchanged,
 * to a Retrofit-generated FishApiService. getInstance keeps one manager per int type in a static
 * SparseArray. Building a manager resolves its base URL from ApiConstants.getHost(type) and
 * creates the service on an OkHttpClient that all managers share. That client is created lazily
 * under a class lock, with a 100 MiB disk cache at Constants.PATH_CACHE, an interceptor that
 * rewrites Cache-Control depending on whether NetUtil reports a network, and a BASIC-level logger
 * writing through KLog. The forwarding methods send nothing themselves; a request starts when the
 * returned Observable is subscribed.
 */
package com.callenia.app.model.http;

import android.util.SparseArray;

import com.callenia.app.Constants;
import com.callenia.app.model.bean.ActivityPictureResult;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.bean.BannerResult;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.bean.ComfirmOrderResult;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.model.bean.Data;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.model.bean.ExpressResult;
import com.callenia.app.model.bean.GoodsCodeResult;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.InfoMessageResult;
import com.callenia.app.model.bean.Inviting;
import com.callenia.app.model.bean.MySellOrderResult;
import com.callenia.app.model.bean.NewsDetailResult;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.bean.RequestPayResult;
import com.callenia.app.model.bean.SelecteGoodsResult;
import com.callenia.app.model.bean.SellOrderDetailResult;
import com.callenia.app.model.bean.UserAccountRecord;
import com.callenia.app.model.http.api.FishApiService;
import com.callenia.app.model.http.response.HttpExpressResponseData;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponseList;
import com.callenia.app.model.http.response.HttpResponseOrder;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.NetUtil;
import com.socks.library.KLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class RetrofitManager {

    /**
     * The constructor creates this proxy and nothing reassigns it. Every public call on this
     * manager goes through it, so they all reach the host chosen by the type this manager was
     * built with.
     */
    private FishApiService mFishApiService;

    /**
     * One client serves every manager whatever its type, so they share the connection pool, the
     * disk cache and the interceptors. The field is volatile because getOkHttpClient reads it
     * outside the lock; a thread that sees it non-null therefore also sees the fully built client.
     */
    private static volatile OkHttpClient sOkHttpClient;

    /**
     * Maps each type passed to getInstance to its manager. The 2 is only the initial capacity and
     * the array grows for more types. Nothing here removes an entry, so a stored manager stays
     * reachable for the rest of the process.
     */
    private static SparseArray<RetrofitManager> sRetrofitManager = new SparseArray<>(2);


    /**
     * Receives each line the logging interceptor produces and writes it at info level. The
     * appended length gives the character count of that line.
     */
    private final HttpLoggingInterceptor.Logger mHttpLoggingInterceptorLog = new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            KLog.i("result---" + message + "size:"+message.length());
        }
    };

    /**
     * Registered on the shared client twice, as an application interceptor and as a network
     * interceptor. It therefore runs once around the whole call and again around each request that
     * actually goes to the network. In the network position, the Cache-Control header it writes is
     * what the disk cache reads when deciding whether and how long to keep the response.
     */
    private final Interceptor mCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // When offline, the request is switched to FORCE_CACHE, so OkHttp answers from the
            // disk cache only. If nothing usable is cached, OkHttp returns a synthetic 504
            // response instead of using the network.
            if (!NetUtil.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);
            // Connectivity is checked again after the response arrives instead of reusing the
            // earlier result. A call that started offline and finished online therefore gets the
            // online headers.
            if (NetUtil.isNetworkAvailable()) {
                // With max-age 0 the response can be stored but is stale at once. The next online
                // request for the same URL goes back to the server instead of being served fresh
                // from the cache.
                int maxAge = 0;
                return response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds. While offline, a cached copy is still
                // accepted up to 28 days after it went stale.
                int maxStale = 60 * 60 * 24 * 28;
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * Each construction builds a new Retrofit but reuses the process-wide client through
     * getOkHttpClient. Gson maps JSON bodies onto the response beans, and the RxJava call adapter
     * lets the service methods declare Observable return types. The constructor is public, so a
     * manager built directly is not stored in the map, and later getInstance calls will not return
     * it.
     */
    public RetrofitManager(int type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.getHost(type))
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // create returns a dynamic proxy. Retrofit parses each service method's declaration the
        // first time that method is called, so a bad declaration fails at that call, not here.
        mFishApiService = retrofit.create(FishApiService.class);
    }

    /**
     * Double-checked lazy creation. The unsynchronized check keeps later calls lock-free, and the
     * check inside the lock stops two threads that both saw null from each installing a client.
     * The directory, cache, TLS spec and logger are built before the inner check, so a thread that
     * waited on the lock builds them too and then drops them when it finds the client already set.
     */
    private OkHttpClient getOkHttpClient(){
        if(sOkHttpClient==null){
            synchronized(RetrofitManager.class){
                // The cache directory is created before the Cache object that uses it. mkdirs also
                // creates any missing parent directories.
                File cacheFile = new File(Constants.PATH_CACHE);
                if(!cacheFile.exists()){
                    cacheFile.mkdirs();
                }

                // 1024 * 1024 * 100 = 104,857,600 bytes, a 100 MiB cap. OkHttp evicts older
                // entries once the stored responses exceed it.
                Cache cache = new Cache(cacheFile,1024*1024*100);
                ConnectionSpec spec =
                        new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                                .tlsVersions(TlsVersion.TLS_1_0,TlsVersion.TLS_1_1,TlsVersion.TLS_1_2)
                                .build();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(mHttpLoggingInterceptorLog);
                // BASIC logs the request method and URL, and the response code, URL, duration and
                // body size. It does not log headers or bodies.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

                // Second check under the lock. Only the first thread to get here installs its
                // client; later threads return that same instance.
                if(sOkHttpClient==null){
                    // Application interceptors run in the order added. The cache interceptor has
                    // therefore already applied FORCE_CACHE when the logger sees an offline
                    // request. The logger logs once per call even when redirects or retries happen
                    // beneath it. Connects time out after 10 s and reads or writes after 20 s.
                    // retryOnConnectionFailure lets OkHttp retry a request after certain
                    // connection failures.
                    sOkHttpClient = new OkHttpClient.Builder()
                                .cache(cache)
                                .addNetworkInterceptor(mCacheInterceptor)
                                .addInterceptor(mCacheInterceptor)
                                .addInterceptor(interceptor)
                                .connectTimeout(10L, TimeUnit.SECONDS)
                                .readTimeout(20L, TimeUnit.SECONDS)
                                .writeTimeout(20L, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build();
                }
            }
        }
        // Non-null from here on, and the same object for every manager in the process.
        return sOkHttpClient;
    }

    /**
     * Looks up the manager for type, and on a miss creates one and stores it. Repeated calls with
     * the same type then return the same manager and service. A type not seen before builds
     * another Retrofit on the shared client.
     */
    public static RetrofitManager getInstance(int type) {
        RetrofitManager retrofitManager = sRetrofitManager.get(type);
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager(type);
            sRetrofitManager.put(type, retrofitManager);
        }
        return retrofitManager;
    }

    /**
     * This method and every public method below pass their arguments straight to the
     * FishApiService method of the same name and return its Observable unchanged. The HTTP method,
     * path and parameter encoding come from FishApiService's declaration. Because most parameters
     * are Strings, swapping two arguments still compiles, so keep the order aligned with the
     * service when editing.
     */
    public Observable<HttpResponseData> doLogin(String phone, String password, String deviceId,
                                                String pushId, String channel, String version, String type) {
        return mFishApiService.doLogin(phone, password, deviceId, pushId, channel, version, type);
    }

    public Observable<HttpResponseData> doLogout(String token) {
        return mFishApiService.doLogout(token);
    }

    public Observable<HttpResponseData> toSendSms(String phone) {
        return mFishApiService.toSendSms(phone);
    }

    public Observable<HttpResponseData> doRegister(String phone, String verifyCode, String password, String inviteCode) {
        return mFishApiService.doRegister(phone, verifyCode, password, inviteCode);
    }

    public Observable<HttpResponseData> doThirlyRegister(String openId, String nickName, String headImage, String phone,
                                                         String verifyCode, String password, String type, String inviteCode) {
        return mFishApiService.doThirlyRegister(openId, nickName, headImage, phone, verifyCode, password, type, inviteCode);
    }

    public Observable<HttpResponseData> doForgetPassword(String phone, String verifyCode, String password) {
        return mFishApiService.doForgetPassword(phone, verifyCode, password);
    }

    public Observable<HttpResponseData> doSetPayPassword(String userId, String payPassWord, String oldPassWord) {
        return mFishApiService.doSetPayPassword(userId, payPassWord, oldPassWord);
    }

    /**
     * pageNum travels as a String and this class keeps no paging state. The caller chooses which
     * page to ask for and joins the pages itself.
     */
    public Observable<HttpResponsePage<List<SelecteGoodsResult>>> findChoiceGoods(String userId, String pageNum) {
        return mFishApiService.findChoiceGoods(userId, pageNum);
    }

    /**
     * Takes no arguments, so nothing user-specific is sent from here. The list arrives inside
     * HttpResponseData.
     */
    public Observable<HttpResponseData<List<BannerResult>>> findPicture() {
        return mFishApiService.findPicture();
    }

    public Observable<HttpResponseData<List<InfoMessageResult>>> findInfoMessage() {
        return mFishApiService.findInfoMessage();
    }

    /**
     * The envelope type (HttpResponseData, HttpResponseBean, HttpResponsePage and others) decides
     * how Gson reads the body. Changing one here needs the matching change on FishApiService, or
     * the return type no longer compiles.
     */
    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>> selectMsgGroup(String userId, String goodsId) {
        return mFishApiService.selectMsgGroup(userId, goodsId);
    }

    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>> selectAllMsg(String userId, String keyword, String pageSize) {
        return mFishApiService.selectAllMsg(userId, keyword, pageSize);
    }

    public Observable<HttpResponseData<List<GoodsDetailResult>>> findGoods() {
        return mFishApiService.findGoods();
    }

    public Observable<HttpResponsePage<List<GoodsDetailResult>>> findSellOrder(String userId, String pageNum) {
        return mFishApiService.findSellOrder(userId, pageNum);
    }

    public Observable<HttpResponsePage<List<ExpressNewsResult>>> findExpressNews(String userId, String pageNum) {
        return mFishApiService.findExpressNews(userId, pageNum);
    }

    public Observable<HttpResponseData<NewsDetailResult>> findNewsDetail(String newsId) {
        return mFishApiService.findNewsDetail(newsId);
    }

    public Observable<HttpResponsePage<List<GoodsDetailResult>>>  findActivityGoods(String userId, String pageNum) {
        return mFishApiService.findActivityGoods(userId, pageNum);
    }

    public Observable<HttpResponseData<List<ActivityPictureResult>>> findActivityPicture() {
        return mFishApiService.findActivityPicture();
    }

    public Observable<HttpResponseData<List<GoodsCodeResult>>> findGoodsCode() {
        return mFishApiService.findGoodsCode();
    }

    /**
     * startTime and endTime go out as Strings exactly as given, so any formatting is the caller's
     * job.
     */
    public Observable<HttpResponsePage<List<GoodsDetailResult>>> findTodayGoods(String userId, String pageNum,String startTime,String endTime) {
        return mFishApiService.findTodayGoods(userId, pageNum,startTime,endTime);
    }

    /**
     * The ten filter values are all Strings passed in the same order to the service. An argument
     * that is not wanted still has to be supplied in its position.
     */
    public Observable<HttpResponsePage<List<GoodsDetailResult>>> findAllGoods(String userId, String pageNum, String keyword, String sortType,
                                                              String categoryId, String brandId, String minPrice, String maxPrice ,String sellerUserId, String active) {
        return mFishApiService.findAllGoods(userId, pageNum, keyword, sortType, categoryId, brandId, minPrice, maxPrice, sellerUserId, active);
    }

    public Observable<HttpResponseData<GoodsDetailResult>>  findGoodsDetail(String userId, String goodsId, String sellerUserId) {
        return mFishApiService.findGoodsDetail(userId, goodsId, sellerUserId);
    }

    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findGoodsSellOrder(String userId, String goodsId, String sellerUserId, String pageNum, String pageSize) {
        return mFishApiService.findGoodsSellOrder(userId, goodsId, sellerUserId, pageNum, pageSize);
    }

    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findGoodsSellPrice(String goodsId) {
        return mFishApiService.findGoodsSellPrice(goodsId);
    }

    /**
     * quantity is the only int here and goes last, after couponId.
     */
    public Observable<HttpResponseData<ComfirmOrderResult>> toComfirmOrder(String userId, String goodsId, String sellerUserId, String addressId, String couponId, int quantity) {
        return mFishApiService.toComfirmOrder(userId, goodsId, sellerUserId, addressId, couponId, quantity);
    }

    /**
     * Thirteen positional arguments. quantity and flag are ints, totalMoney is a double, and the
     * rest, including payPassword, are Strings.
     */
    public Observable<HttpResponseData> doSubmitOrder(String userId, String goodsId, String sellerUserId, String addressId, int quantity,
                                                      String couponId, String remark, String payType, String payPassword, double totalMoney,
                                                      String couponCodes, int flag, String sellerTelephone) {
        return mFishApiService.doSubmitOrder(userId, goodsId, sellerUserId, addressId, quantity, couponId, remark, payType, payPassword, totalMoney, couponCodes, flag, sellerTelephone);
    }

    public Observable<HttpResponseData<RequestPayResult>> toPayOrder(String userId, String orderId) {
        return mFishApiService.toPayOrder(userId, orderId);
    }

    public Observable<HttpResponseData>  doPayOrder(String userId, String orderId, String payPassWord) {
        return mFishApiService.doPayOrder(userId, orderId, payPassWord);
    }

    /**
     * Takes the same arguments as doPayOrder and daPayMoenyOrder but returns HttpResponseOrder, so
     * its result is parsed into a different envelope.
     */
    public Observable<HttpResponseOrder> doPayWeChatOrder(String userId, String orderId, String payPassWord) {
        return mFishApiService.doPayWeChatOrder(userId, orderId, payPassWord);
    }

    public Observable<HttpResponseData> daPayMoenyOrder(String userId, String orderId, String payPassWord) {
        return mFishApiService.daPayMoenyOrder(userId, orderId, payPassWord);
    }

    public Observable<HttpResponseData> doAddCollect(String userId, String goodsId) {
        return mFishApiService.doAddCollect(userId, goodsId);
    }

    public Observable<HttpResponseData<PersonalResult>> getMember(String userId) {
        return mFishApiService.getMember(userId);
    }

    /**
     * totalPrice is the one double among the String arguments.
     */
    public Observable<HttpResponseData<List<CouponResult>>> findUserCoupon(String userId, String status, String pageNum, double totalPrice) {
        return mFishApiService.findUserCoupon(userId, status, pageNum, totalPrice);
    }

    public Observable<HttpResponseData>  donationCoupon(String userId, String couponId, String friendUserId) {
        return mFishApiService.donationCoupon(userId, couponId, friendUserId);
    }

    public Observable<HttpResponseData> doUpdateMember(String userId, String nickName, String headImage, String sex) {
        return mFishApiService.doUpdateMember(userId, nickName, headImage, sex);
    }

    /**
     * The caller builds the MultipartBody.Part, including its form field name and media type. This
     * method only sends it along with userId.
     */
    public Observable<HttpResponseData> doUploadFile(String userId, MultipartBody.Part file) {
        return mFishApiService.doUploadFile(userId, file);
    }

    public Observable<HttpResponsePage<List<Inviting>>>  findMyInviter(String userId) {
        return mFishApiService.findMyInviter(userId);
    }

    public Observable<HttpResponseData<List<MySellOrderResult>>> findMySellOrder(String userId) {
        return mFishApiService.findMySellOrder(userId);
    }

   public Observable<HttpResponseBean<List<GoodsSellOrderResult>>>  findMyOrder(String userId, String status, String pageNum) {
        return mFishApiService.findMyOrder(userId, status, pageNum);
    }

    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findMyOrderSuccess(String userId, String goodsId, String pageNum) {
        return mFishApiService.findMyOrderSuccess(userId, goodsId, pageNum);
    }

    public Observable<HttpResponseData>  doCancelOrder(String userId,String orderId) {
        return mFishApiService.doCancelOrder(userId, orderId);
    }

    public Observable<HttpResponseData<OrderDetailResult>>  toOrderDetail(String userId, String orderId) {
        return mFishApiService.toOrderDetail(userId, orderId);
    }

    public Observable<HttpResponseData<SellOrderDetailResult>> toComfirmSellOrder(String userId, String orderId) {
        return mFishApiService.toComfirmSellOrder(userId, orderId);
    }

    public Observable<HttpResponsePage<List<ExpressNewsResult>>>  findCommonProblem(String userId, String type, String pageNum) {
        return mFishApiService.findCommonProblem(userId, type, pageNum);
    }

    public Observable<HttpResponseData<List<CollectResult>>> findUserCollect(String userId) {
        return mFishApiService.findUserCollect(userId);
    }

    public Observable<HttpResponseData>  doDelUserCollect(String userId,String collectId) {
        return mFishApiService.doDelUserCollect(userId, collectId);
    }

    public Observable<HttpResponseData<List<AddressResult>>>  findAddress(String userId) {
        return mFishApiService.findAddress(userId);
    }

    /**
     * Returns a raw HttpResponseBean with no type argument, so Gson reads the body without a known
     * element type.
     */
    public Observable<HttpResponseBean>  doAddAddress(String userId, String userName, String phone, String province, String city, String area) {
        return mFishApiService.doAddAddress(userId, userName, phone, province, city, area);
    }

    public Observable<HttpResponseData<AddressResult>> getAddress(String userId, String addressId) {
        return mFishApiService.getAddress(userId, addressId);
    }

    public Observable<HttpResponseData>  doUpdateAddress(String userId, String addressId, String userName, String phone, String province, String city, String area) {
        return mFishApiService.doUpdateAddress(userId, addressId, userName, phone, province, city, area);
    }

    public Observable<HttpResponseData>  doDelAddress(String userId,String addressId) {
        return mFishApiService.doDelAddress(userId, addressId);
    }

    public Observable<HttpResponseData>  doDefaultAddress(String userId,String addressId) {
        return mFishApiService.doDefaultAddress(userId, addressId);
    }

   public Observable<HttpResponseData>  doUpdateOrderProfitDiscount(String userId, String orderId, double profitDiscount) {
        return mFishApiService.doUpdateOrderProfitDiscount(userId, orderId, profitDiscount);
    }

    public Observable<HttpResponseData>  doUpdateOrderSell(String userId, String orderId, String profitDiscount) {
        return mFishApiService.doUpdateOrderSell(userId, orderId, profitDiscount);
    }

    public Observable<HttpResponseData>  doSubmitSellOrder(String userId, String orderId, String couponId, String addressId, String remark) {
        return mFishApiService.doSubmitSellOrder(userId, orderId, couponId, addressId, remark);
    }

    public Observable<HttpResponseData>  doTakeDeliveryr(String userId,String orderId) {
        return mFishApiService.doTakeDeliveryr(userId, orderId);
    }

    public Observable<HttpResponseData>  doConsignmentReminding(String userId,String orderId) {
        return mFishApiService.doConsignmentReminding(userId, orderId);
    }

    public Observable<HttpResponseData<List<UserAccountRecord>>>  findUserAccountRecord(String userId, String pageNum) {
        return mFishApiService.findUserAccountRecord(userId, pageNum);
    }

    public Observable<HttpResponseData>  doPresent(String userId, String friendId, String goodsId) {
        return mFishApiService.doPresent(userId, friendId, goodsId);
    }

    public Observable<HttpResponseData>  doApplyExchangeGoods(String userId, String orderId, String orderStatusToGP, String description, String remark) {
        return mFishApiService.doApplyExchangeGoods(userId, orderId, orderStatusToGP, description, remark);
    }

    public Observable<HttpResponseData>  doComfirmExchangeGoods(String userId, String orderId, String addressId, String remark) {
        return mFishApiService.doComfirmExchangeGoods(userId, orderId, addressId, remark);
    }

    public Observable<HttpResponseData<GoodsSellOrderResult>>  selectOrderExchangeMsg(String userId, String orderId) {
        return mFishApiService.selectOrderExchangeMsg(userId, orderId);
    }

    public Observable<HttpResponseData>  doCancelApplyExchangeGoods(String userId, String orderId) {
        return mFishApiService.doCancelApplyExchangeGoods(userId, orderId);
    }

    public Observable<HttpResponseData> doUploadImage(String userId, MultipartBody.Part file) {
        return mFishApiService.doUploadImage(userId, file);
    }

    /**
     * The response data is declared as a String inside the HttpResponseData envelope.
     */
    public Observable<HttpResponseData<String>>  getJson() {
        return mFishApiService.getJson();
    }

    /**
     * Uses the same base URL and shared client as every other call on this manager, but its body
     * is read into HttpExpressResponseData.
     */
    public Observable<HttpExpressResponseData<List<ExpressResult>>> getExpress(String expComCode, String expressNum, String mobile) {
        return mFishApiService.getExpress(expComCode, expressNum, mobile);
    }

    public Observable<HttpResponseBean<List<String>>> selectGoodsSearch() {
        return mFishApiService.selectGoodsSearch();
    }

    public Observable<HttpResponseBean<List<GoodsDetailResult>>> selectCodeSubject() {
        return mFishApiService.selectCodeSubject();
    }

    public Observable<HttpResponseBean<List<GoodsDetailResult>>> selectBrandSubject() {
        return mFishApiService.selectBrandSubject();
    }

    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>> drawCouponPage(String userId, String flag) {
        return mFishApiService.drawCouponPage(userId, flag);
    }

    public Observable<HttpResponseData> drawCoupon(String userId, String couponId) {
        return mFishApiService.drawCoupon(userId, couponId);
    }

    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>>  selectActivity() {
        return mFishApiService.selectActivity();
    }

    public Observable<HttpResponsePage<List<GoodsDetailResult>>> findFlashSaleGoods(String pageNum) {
        return mFishApiService.findFlashSaleGoods(pageNum);
    }

    public Observable<HttpResponseData> takeDeliveryrQRcode(String userId, String qrCode) {
        return mFishApiService.takeDeliveryrQRcode(userId, qrCode);
    }

    public Observable<HttpResponsePage<List<GoodsDetailResult>>> selectMechantGoods(String userId, String flag) {
        return mFishApiService.selectMechantGoods(userId, flag);
    }

    public Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findMerchantOrderPage(String sellerId, String orderStatus, String goodsId, String pageNum) {
        return mFishApiService.findMerchantOrderPage(sellerId, orderStatus, goodsId, pageNum);
    }

    public Observable<HttpResponseBean> getHxInfo(String userId) {
        return mFishApiService.getHxInfo(userId);
    }

    public Observable<HttpResponseData> sendBaseImMsg(String userId) {
        return mFishApiService.sendBaseImMsg(userId);
    }

    public Observable<HttpResponseBean> selectMemberById(String userId, String byUserId) {
        return mFishApiService.selectMemberById(userId, byUserId);
    }

    public Observable<HttpResponseBean> doUploadMultiFile(String userId, MultipartBody.Part type) {
        return mFishApiService.doUploadMultiFile(userId, type);
    }

    /**
     * appearance, service, goodsId, logisticsSpeed and serviceAttitude are ints, so the caller
     * must convert them before the call. The remaining values are Strings.
     */
    public Observable<HttpResponseData> insertComment(String userId, String memberOrderId, int appearance, int service, int goodsId, int logisticsSpeed, int serviceAttitude, String content, String ossPictures, String videoURL) {
        return mFishApiService.insertComment(userId, memberOrderId, appearance, service, goodsId, logisticsSpeed, serviceAttitude, content, ossPictures, videoURL);
    }

    /**
     * The Map is handed to the service as it is, so its keys and values are whatever the caller
     * put in.
     */
    public Observable<HttpResponseBean> selectCommentPage(String userId, String activity, int filter, Map<String, String> ossPictures) {
        return mFishApiService.selectCommentPage(userId, activity, filter, ossPictures);
    }

    /**
     * userId and userId2 are both Strings, so reversing them compiles without warning.
     */
    public Observable<HttpResponseData<DataModel>> selectCommentNum(String userId, String userId2) {
        return mFishApiService.selectCommentNum(userId, userId2);
    }

    public Observable<HttpResponseBean> selectCommentDetail(String userId, String userId2, int videoURL) {
        return mFishApiService.selectCommentDetail(userId, userId2, videoURL);
    }

    public Observable<HttpResponseBean>  insertCommentContent(String userId, String activity, String filter) {
        return mFishApiService.insertCommentContent(userId, activity, filter);
    }

    public Observable<HttpResponseData>  insertAdditionalConment(String userId, String activity, String filter, String videoURL) {
        return mFishApiService.insertAdditionalConment(userId, activity, filter, videoURL);
    }

    public Observable<HttpResponseData>  zan(String userId, String activity) {
        return mFishApiService.zan(userId, activity);
    }

    public Observable<HttpResponseBean> selectComment(String userId, String memberId) {
        return mFishApiService.selectComment(userId, memberId);
    }

    /**
     * Read into HttpResponseList, the envelope used for this classify list.
     */
    public Observable<HttpResponseList<DataModel>> selectArticleClassifyList(String userId) {
        return mFishApiService.selectArticleClassifyList(userId);
    }

    public Observable<HttpResponseBean> selectRecommendArticlePage(String userId, int filter) {
        return mFishApiService.selectRecommendArticlePage(userId, filter);
    }

    public Observable<HttpResponseBean>  selectArticlePage(String userId, String activity, int filter) {
        return mFishApiService.selectArticlePage(userId, activity, filter);
    }

    public Observable<HttpResponseBean>  selectArticle(String userId, String activity) {
        return mFishApiService.selectArticle(userId, activity);
    }

    public Observable<HttpResponseBean>  addArticleComment(String userId, String activity, String filter) {
        return mFishApiService.addArticleComment(userId, activity, filter);
    }

    public Observable<HttpResponseBean>  selectArticlePageComment(String userId, String activity, int filter) {
        return mFishApiService.selectArticlePageComment(userId, activity, filter);
    }

    /**
     * Like fillUpOrderIdentity, selectOrderAddress and changeOrderIdentity below, this returns its
     * payload inside HttpResponseData<Data>.
     */
    public Observable< HttpResponseData<Data>> saveUserCard(String userId, String activity, String filter, String ossPictures) {
        return mFishApiService.saveUserCard(userId, activity, filter, ossPictures);
    }

    public Observable<HttpResponseBean>  selectUserCardPage(String userId) {
        return mFishApiService.selectUserCardPage(userId);
    }

    public Observable< HttpResponseData<Data>>  fillUpOrderIdentity(String userId, String activity, String filter, String ossPictures) {
        return mFishApiService.fillUpOrderIdentity(userId, activity, filter, ossPictures);
    }

    public Observable<HttpResponseData<Data>>  selectOrderAddress(String userId, String activity) {
        return mFishApiService.selectOrderAddress(userId, activity);
    }

    public Observable<HttpResponseData<Data>>  changeOrderIdentity(String userId, String activity, String filter, String ossPictures) {
        return mFishApiService.changeOrderIdentity(userId, activity, filter, ossPictures);
    }

    public Observable<HttpResponseBean>  selectDistributor(String userId) {
        return mFishApiService.selectDistributor(userId);
    }

    /**
     * Ten arguments, with level as the only int.
     */
    public Observable<HttpResponseBean>  saveUserDistributorApply(String userId, String name, String phone, String address, String taocar, String bankName, String bankCard, int level, String fromCode, String ossPictures) {
        return mFishApiService.saveUserDistributorApply(userId, name, phone, address, taocar, bankName, bankCard, level, fromCode, ossPictures);
    }

    public Observable<HttpResponseBean>  withdrawDeposit(String userId, String activity, String filter) {
        return mFishApiService.withdrawDeposit(userId, filter, activity);
    }

    public Observable<HttpResponseBean>   withdrawalPrompt(String userId) {
        return mFishApiService.withdrawalPrompt(userId);
    }

    public Observable<HttpResponseBean>  selectDistributorCodeList(String userId, int filter) {
        return mFishApiService.selectDistributorCodeList(userId, filter);
    }

    /**
     * The second argument is a Map and the last is an int, unlike the String-only shape of most
     * neighbours.
     */
    public Observable<HttpResponseBean>  saveDistributor(String userId, Map<String, String> activity, String filter, int ossPictures) {
        return mFishApiService.saveDistributor(userId, activity, filter, ossPictures);
    }

    public Observable<HttpResponseBean>  selectDistributorBindUser(String userId, String activity, int filter) {
        return mFishApiService.selectDistributorBindUser(userId, activity, filter);
    }

    public Observable<HttpResponseBean>  cancelUserDistributorCode(String userId) {
        return mFishApiService.cancelUserDistributorCode(userId);
    }

    public Observable<HttpResponseBean>  selectUserDistributorApply(String userId, int activity) {
        return mFishApiService.selectUserDistributorApply(userId, activity);
    }

    public Observable<HttpResponseBean>  rejectUserDistributorApply(String userId, String activity, String filter) {
        return mFishApiService.rejectUserDistributorApply(userId, activity, filter);
    }

    public Observable<HttpResponseBean>  selectUserDistributorApplyNum(String userId) {
        return mFishApiService.selectUserDistributorApplyNum(userId);
    }

    public Observable<HttpResponseBean>  selectUserDistributorBill(String userId, String activity, int filter) {
        return mFishApiService.selectUserDistributorBill(userId, activity, filter);
    }

    /**
     * Seven arguments. ossPictures2 is the only int; ossPictures is a String.
     */
    public Observable<HttpResponseBean>  selectDistributorOrder(String userId, String distributorId, String activity, String filter, String ossPictures, String bankCodeId, int ossPictures2) {
        return mFishApiService.selectDistributorOrder(userId, distributorId, activity, filter, ossPictures, bankCodeId, ossPictures2);
    }

    public Observable<HttpResponseBean>  selectUserDistributorReport(String userId, String activity, String filter, int ossPictures) {
        return mFishApiService.selectUserDistributorReport(userId, activity, filter, ossPictures);
    }

    public Observable<HttpResponseBean>  getGoodsShareLink(String userId, String goodsId) {
        return mFishApiService.getGoodsShareLink(userId, goodsId);
    }

    public Observable<HttpResponseBean> createProductQRCode(String activity) {
        return mFishApiService.createProductQRCode(activity);
    }

    /**
     * filter is an int, passed through with userId in the same order.
     */
    public Observable<HttpResponseBean> selectYmWaitQRCodeZipFilesPage(String userId, int filter) {
        return mFishApiService.selectYmWaitQRCodeZipFilesPage(userId, filter);
    }
}
