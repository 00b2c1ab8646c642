/*
 * Declares the app's HTTP client surface for Retrofit: each abstract method maps one backend
 * endpoint to an RxJava 1 Observable of a response envelope, and Retrofit builds the working
 * implementation from the annotations at runtime. Request data travels almost entirely as
 * query-string parameters, even on POST calls. Calls for a signed-in user carry the session token
 * in an authorization header, and public listing calls carry none. Paged calls take page numbers
 * as Strings or ints depending on the endpoint. The envelope types (HttpResponseData,
 * HttpResponseBean, HttpResponsePage, HttpResponseList, HttpResponseOrder,
 * HttpExpressResponseData) decide how each body is parsed. No state is held here.
 */
package com.callenia.app.model.http.api;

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
import com.callenia.app.model.http.response.HttpExpressResponseData;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponseList;
import com.callenia.app.model.http.response.HttpResponseOrder;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FishApiService {




    //快递接口
    @GET("/expQuery")
    Observable<HttpExpressResponseData<List<ExpressResult>>> getExpress(@Header("Authorization") String authorization, @Query("nu") String nu, @Query("com") String com);

    //广告轮播图
    @GET("info/findPicture.api")
    Observable<HttpResponseData<List<BannerResult>>> findPicture();

    //猜你喜欢
    @POST("goods/selectGoodsPrice.api")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findGoodsSellPrice( @Query("goodsId") String goodsId);

    //优选好货
    @POST("goods/findChoiceGoods.api")
    Observable<HttpResponsePage<List<SelecteGoodsResult>>> findChoiceGoods(@Query("pages") String pages, @Query("pageSize") String pageSize);

    //限时抢购
    @GET("goods/findActivityGoods.api")
    Observable<HttpResponsePage<List<GoodsDetailResult>>> findActivityGoods(@Query("pages") String pages, @Query("pageSize") String pageSize);

    //找其他
    @GET("goods/findGoods.api")
    Observable<HttpResponseData<List<GoodsDetailResult>>>  findGoods();

    //普通登陆用户
    @POST("member/doLogin.api")
    Observable<HttpResponseData> doLogin(@Query("userName") String userName, @Query("password")String password,@Query("qqId") String qqId, @Query("wxId") String wxId, @Header("User-Agent") String userAgent, @Query("platform") String platform, @Query("distributorId") String distributorId);

    //登录用户信息
    @POST("member/getMember.api")
    Observable<HttpResponseData<PersonalResult>> getMember(@Header("authorization") String authorization);

    //注销用户
    @POST("member/doLogout.api")
    Observable<HttpResponseData> doLogout(@Header("authorization") String authorization);


    //普通注册
    @POST("member/doRegister.api")
    Observable<HttpResponseData> doRegister(@Query("phone") String phone,@ Query("vcode") String vcode,@ Query("password") String password,@ Query("inviter") String inviter);

    //优三方店注册
    @POST("member/thirdlyRegister.api")
    Observable<HttpResponseData> doThirlyRegister(@Query("nickName") String nickName,@ Query("sex") String sex,@ Query("qqId") String qqId,@ Query("wxId") String wxId, @Query("phone") String phone,@ Query("vcode") String vcode,@ Query("inviter") String inviter,@ Query("imagePath") String imagePath);

    //查询商品
    @POST("goods/findAllGoods.api")
    Observable<HttpResponsePage<List<GoodsDetailResult>>> findAllGoods(@Query("pages") String pages, @Query("pageSize") String pageSize,@Query("goodsName") String goodsName,@ Query("createtime") String createtime,@ Query("codeId") String codeId,@ Query("brandId") String brandId,@ Query("activityId") String activityId,@ Query("minimumPrice") String minimumPrice,@ Query("priceSort") String priceSort,@ Query("goodsQuantitySort") String goodsQuantitySort);

    //今日上新
    @POST("goods/findAllGoods.api")
    Observable<HttpResponsePage<List<GoodsDetailResult>>> findTodayGoods(@Query("pages") String pages, @Query("pageSize") String pageSize,@Query("goodsName") String goodsName,@ Query("createtime") String createtime);

    //找元色
    @GET("goods/findGoodsCode.api")
    Observable<HttpResponseData<List<GoodsCodeResult>>> findGoodsCode();


    //用户收藏列表
    @POST("member/findUserCollect.api")
    Observable<HttpResponseData<List<CollectResult>>> findUserCollect(@Header("authorization") String authorization);

    //消息通知
    @GET("info/findInfoMessage.api")
    Observable<HttpResponseData<List<InfoMessageResult>>> findInfoMessage();

    /**
     * The request is a GET on a relative path with newsId as its only query parameter, and no
     * authorization header is sent, so it works before login. The result holds one
     * NewsDetailResult rather than a list. For example, passing "42" yields the path
     * info/findNewsDetail.api?newsId=42 under the base URL. If newsId is null, Retrofit drops the
     * parameter and the server receives the path with no query string at all.
     */
    @GET("info/findNewsDetail.api")
    Observable<HttpResponseData<NewsDetailResult>>findNewsDetail(@Query("newsId") String newsId);

    //活动设置
    @GET("info/findActivityPicture.api")
    Observable<HttpResponseData<List<ActivityPictureResult>>> findActivityPicture();

    //为您推荐
    @GET("order/findSellOrder.api")
    Observable<HttpResponsePage<List<GoodsDetailResult>>> findSellOrder(@Query("pages") String pages, @Query("pageSize") String pageSize);

    //更新版本
    @GET("sampleuser/JsonData/master/version.json")
    Observable<HttpResponseData<String>> getJson();


    //查询地址
    @POST("member/findAddress.api")
    Observable<HttpResponseData<List<AddressResult>>> findAddress(@Header("authorization") String authorization);

    //查询单个地址
    @POST("member/getAddress.api")
    Observable<HttpResponseData<AddressResult>> getAddress(@Header("authorization") String authorization,@Query("addressId") String addressId);

    //设置默认地址
    @POST("member/doDefaultAddress.api")
    Observable<HttpResponseData> doDefaultAddress(@Header("authorization") String authorization,@Query("addressId") String addressId);

    //删除地址
    @POST("member/doDelAddress.api")
    Observable<HttpResponseData> doDelAddress(@Header("authorization") String authorization,@Query("addressId") String addressId);

    //添加地址
    @POST("member/doAddAddress.api")
    Observable<HttpResponseBean> doAddAddress(@Header("authorization") String authorization,@Query("name") String name,@Query("phone") String phone,@Query("area") String area,@Query("address") String address,@Query("isDefalut") String isDefalut);

    //修改地址
    @POST("member/doUpdateAddress.api")
    Observable<HttpResponseData> doUpdateAddress(@Header("authorization") String authorization,@Query("addressId") String addressId,@Query("name") String name,@Query("phone") String phone,@Query("area") String area,@Query("address") String address,@Query("isDefalut") String isDefalut);

    //修改个人资料
    @POST("member/doUpdateMember.api")
    Observable<HttpResponseData> doUpdateMember(@Header("authorization") String authorization,@Query("nickName") String nickName,@Query("sex") String sex,@ Query("birthday") String birthday);

    //查询快讯
    @GET("info/findExpressNews.api")
    Observable<HttpResponsePage<List<ExpressNewsResult>>> findExpressNews(@Query("pages") String pages, @Query("pageSize") String pageSize);

    //查询常见问题
    @GET("info/findCommonProblem.api")
    Observable<HttpResponsePage<List<ExpressNewsResult>>> findCommonProblem(@Header("authorization") String authorization, @Query("pages") String pages, @Query("pageSize") String pageSize);

    //分享列表
    @POST("member/findMyInviter.api")
    Observable<HttpResponsePage<List<Inviting>>> findMyInviter(@Header("authorization") String authorization);

    //获取验证码
    @POST("member/toSendSms.api")
    Observable<HttpResponseData> toSendSms(@Query("phone") String phone);

    //忘记密码
    @POST("member/doForgetPassword.api")
    Observable<HttpResponseData> doForgetPassword(@Query("phone") String phone,@Query("vcode") String vcode,@Query("password") String password);

    //删除用户收藏
    @POST("member/doDelUserCollect.api")
    Observable<HttpResponseData> doDelUserCollect(@Header("authorization") String authorization,@Query("collectId") String collectId);

    //添加收藏
    @POST("member/doAddCollect.api")
    Observable<HttpResponseData> doAddCollect(@Header("authorization") String authorization,@Query("goodsId") String goodsId);

    //确认订单
    @POST("order/toComfirmOrder.api")
    Observable<HttpResponseData<ComfirmOrderResult>> toComfirmOrder(@Header("authorization") String authorization, @Query("goodsId") String goodsId, @Query("goodsParam") String goodsParam, @Query("goodsModel") String goodsModel, @Query("skuId") String skuId, @Query("buyType") int buyType);

    //确认寄售订单
    @GET("order/toComfirmSellOrder.api")
    Observable<HttpResponseData<SellOrderDetailResult>> toComfirmSellOrder(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //股东减免
    @POST("order/doUpdateOrderProfitDiscount.api")
    Observable<HttpResponseData> doUpdateOrderProfitDiscount(@Header("authorization") String authorization, @Query("orderId") String orderId,@Query("discount") double discount);

    //提交订单
    @POST("order/doSubmitOrder.api")
    Observable<HttpResponseData> doSubmitOrder(@Header("authorization") String authorization, @Query("goodsId") String goodsId, @Query("goodsParam") String goodsParam, @Query("goodsModel") String goodsModel, @Query("goodsNum") int goodsNum, @Query("isSale") String isSale, @Query("addressId") String addressId, @Query("remarks") String remarks,@Query("couponId") String couponId,@Query("goodsPrivilege") double privilege, @Query("skuId") String skuId, @Query("buyType") int buyType, @Query("distributorId") String distributorId);

    //提交寄售订单
    @POST("order/doSubmitSellOrder.api")
    Observable<HttpResponseData> doSubmitSellOrder(@Header("authorization") String authorization, @Query("orderId") String orderId, @Query("isSale") String isSale, @Query("addressId") String addressId, @Query("remarks") String remarks);

    //商家订单查询
    @POST("order/findMerchantOrderPage.api")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findMerchantOrderPage(@Header("authorization") String authorization, @Query("page") String page,@Query("goodsId") String goodsId,@Query("searchDate") String searchDate);


    //订单确认收货
    @POST("order/doTakeDeliveryr.api")
    Observable<HttpResponseData> doTakeDeliveryr(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //订单二维码确认收货
    @POST("/order/takeDeliveryrQRcode")
    Observable<HttpResponseData> takeDeliveryrQRcode(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //订单支付方式
    @GET("order/doPayOrder.api")
    Observable<HttpResponseData> doPayOrder(@Header("authorization") String authorization, @Query("orderId") String orderId,@Query("orderPayType") String orderPayType);

    /**
     * This method hits the same GET endpoint with the same three query parameters as doPayOrder
     * above, but declares HttpResponseOrder as its result, so the converter parses the same
     * response into a different envelope. The declared return type alone selects the parsing; the
     * request is identical. For example, orderId "A1" with orderPayType "2" becomes
     * order/doPayOrder.api?orderId=A1&orderPayType=2 in both methods. Because this is a GET, the
     * order id and pay type appear in the URL rather than in a body.
     */
    @GET("order/doPayOrder.api")
    Observable<HttpResponseOrder> doPayWeChatOrder(@Header("authorization") String authorization, @Query("orderId") String orderId,@Query("orderPayType") String orderPayType);

    //请求支付
    @POST("order/toPayOrder.api")
    Observable<HttpResponseData<RequestPayResult>> toPayOrder(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //订单详情
    @POST("order/toOrderDetail.api")
    Observable<HttpResponseData<OrderDetailResult>> toOrderDetail(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //查询售后管理订单物流信息
    @POST("order/selectOrderExchangeMsg.api")
    Observable<HttpResponseData<GoodsSellOrderResult>> selectOrderExchangeMsg(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //查询我的订单
    @POST("order/findMyOrderPage.api")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findMyOrder(@Header("authorization") String authorization, @Query("state") String state,@Query("page") String page);

    //按多个状态查询我的订单
    @POST("order/findMyOrderPage.api")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findMyOrderSuccess(@Header("authorization") String authorization, @Query("states") String states,@Query("page") String page);

    //提醒发货(通知)
    @GET("order/toConsignmentReminding.api")
    Observable<HttpResponseData> doConsignmentReminding(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //订单修改卖价接口
    @POST("order/doUpdateOrderSell.api")
    Observable<HttpResponseData> doUpdateOrderSell(@Header("authorization") String authorization, @Query("orderId") String orderId,@Query("orderSellState") String orderSellState);

    //体现
    @POST("member/doPresent.api")
    Observable<HttpResponseData> doPresent(@Header("authorization") String authorization, @Query("presentAccount") String presentAccount,@Query("money") String money);

    //钱包
    @GET("member/findUserAccountRecord.api")
    Observable<HttpResponseData<List<UserAccountRecord>>> findUserAccountRecord(@Header("authorization") String authorization, @Query("pages") String pages);

    //余额支付/order/balancePay.api
    @POST("order/balancePay.api")
    Observable<HttpResponseData> daPayMoenyOrder(@Header("authorization") String authorization, @Query("orderId") String orderId,@Query("password") String password);

    //设置支付密码
    @POST("/member/changePayPassword.api")
    Observable<HttpResponseData> doSetPayPassword(@Header("authorization") String authorization, @Query("vcode") String vcode,@Query("payPassword") String payPassword);

    //申请售后管理/order/doApplyExchangeGoods.api
    @POST("order/doApplyExchangeGoods.api")
    Observable<HttpResponseData> doApplyExchangeGoods(@Header("authorization") String authorization, @Query("orderId") String orderId, @Query("reason") String reason,
                                                      @Query("explain") String explain, @Query("imagesUrl") String imagesUrl);

    //取消订单
    @POST("order/doCancelOrder.api")
    Observable<HttpResponseData> doCancelOrder(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //取消售后申请
    @POST("order/doCancelApplyExchangeGoods.api")
    Observable<HttpResponseData> doCancelApplyExchangeGoods(@Header("authorization") String authorization, @Query("orderId") String orderId);

    //商品详情
    @POST("goods/findGoodsDetail.api")
    Observable<HttpResponseData<GoodsDetailResult>> findGoodsDetail(@Header("authorization") String authorization, @Query("goodsId") String goodsId,@Query("distributorId") String distributorId);
    //获取商品分享链接
    @POST("goods/getGoodsShareLink/{goodsId}")
    Observable<HttpResponseBean> getGoodsShareLink(@Header("authorization") String authorization,@Path("goodsId") String goodsId);


    //寄回订单
    @POST("order/doComfirmExchangeGoods.api")
    Observable<HttpResponseData> doComfirmExchangeGoods(@Header("authorization") String authorization, @Query("orderId") String orderId, @Query("expressNo") String expressNo,
                                                        @Query("expressName") String expressName);

    //生成商品二维码
    @POST("goods/createProductQRCode")
    Observable<HttpResponseBean> createProductQRCode(@Header("authorization") String authorization);




    //文本格式的评论（新评论上传评论接口）
    @POST("api/comment/insertComment")
    Observable<HttpResponseBean> insertCommentContent(@Header("authorization") String authorization,
                                                      @Query("sendId") String sendId,
                                                      @Query("goodsComment") String goodsComment);


    //新文件上传接口
    @Multipart
    @POST("api/comment/uploadCommentImg")
    Observable<HttpResponseBean> doUploadMultiFile(@Header("authorization") String authorization,
                                                   @Part MultipartBody.Part file);




    //文章评论
    @POST("api/article/addArticleComment")
    Observable<HttpResponseBean> addArticleComment(@Header("authorization") String authorization,
                                                      @Query("sendId") String sendId,
                                                      @Query("goodsComment") String goodsComment);



    /**
     * 更改用户身份证
     * @param userName
     * @param userCard
     * @return
     */
    @POST("api/order/changeOrderIdentity")
    Observable<HttpResponseData<Data>> changeOrderIdentity(@Header("authorization") String authorization,
                                                           @Query("orderId") String orderId,
                                                           @Query("userName") String userName,
                                                           @Query("userCard") String userCard);

    /**
     * 修改用户身份证
     * @param cardId
     * @param userName
     * @param userCardId
     * @return
     */
    @POST("api/member/saveUserCard")
    Observable<HttpResponseData<Data>> saveUserCard(@Header("authorization") String authorization,
                                                    @Query("id") String cardId,
                                                    @Query("userName") String userName,
                                                    @Query("userCardId") String userCardId);


    /**
     * 得到对应的证件信息
     * @return
     */
    @POST("api/member/selectUserCardPage")
    Observable<HttpResponseBean> selectUserCardPage(@Header("authorization") String authorization);





    /**
     * The Java parameter name differs from the others, but the annotation binds it to the same
     * authorization header, so callers pass the same session token used elsewhere. The method
     * sends addressId, cardId and orderId as query parameters on a POST with no body of its own.
     * For a POST without a body, Retrofit sends an empty request body. The reply is an
     * HttpResponseData typed with Data, like changeOrderIdentity and saveUserCard, so all three
     * share one payload bean.
     */
    @POST("api/order/fillUpOrderIdentity")
    Observable<HttpResponseData<Data>> fillUpOrderIdentity(@Header("authorization") String footCookie,
                                                           @Query("addressId") String addressId,
                                                           @Query("cardId") String cardId,
                                                           @Query("orderId") String orderId);




    /**
     * 查询订单的地址信息
     * @return
     */
    @POST("api/order/selectOrderAddress")
    Observable<HttpResponseData<Data>> selectOrderAddress(@Header("authorization") String authorization,@Query("orderId") String orderId);

    @Multipart
    @POST("member/doUploadFile.api")
    Observable<HttpResponseData> doUploadFile(@Header("authorization") String authorization, @Part MultipartBody.Part file);

    //图片上传
    @Multipart
    @POST("order/doUploadImage.api")
    Observable<HttpResponseData> doUploadImage(@Header("authorization") String authorization, @Part MultipartBody.Part file);
    //我的卖出
    @POST("order/findMySellOrder.api")
    Observable<HttpResponseData<List<MySellOrderResult>>> findMySellOrder(@Header("authorization") String authorization);
    //更换商品价格
    @POST("order/findGoodsSellOrderPage.api")
    //pageSize page goods_sell_price goods_usable_days goods_id
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> findGoodsSellOrder(@Query("goodsId") String goodsId, @Query("priceSort") String priceSort,@Query("waitDaySort") String waitDaySort,@Query("page") String page,@Query("parameterStr") String parameterStr);

    //选择商品
    @POST("goods/selectMechantGoods")
    Observable<HttpResponsePage<List<GoodsDetailResult>>> selectMechantGoods(@Header("authorization") String authorization, @Query("page") String page);

    /**
     * The path starts with a slash, so Retrofit resolves it from the root of the base URL's host
     * and drops any path segments in the base URL. Relative paths such as goods/findGoods.api are
     * appended after those segments instead. For example, with a base URL whose path is /app/,
     * this call goes to /goods/findFlashSaleGoods, while findGoods goes to
     * /app/goods/findGoods.api. Unlike findActivityGoods, this method sends only page, with no
     * pageSize, and no authorization header.
     */
    @POST("/goods/findFlashSaleGoods")
    Observable<HttpResponsePage<List<GoodsDetailResult>>> findFlashSaleGoods(@Query("page") String page);



    //优惠券接口

    /**
     * 根据商品id获取可用优惠券
     * @param goodsId
     * @return
     */
    @POST("member/findUserCoupon.api")
    Observable<HttpResponseData<List<CouponResult>>> findUserCoupon(@Header("authorization") String authorization, @Query("goodsId") String goodsId, @Query("state") String type, @Query("price") double price);


    /**
     * 领取
     * @param userPhone
     * @param couponId
     * @return
     */
    @POST("member/donationCoupon.api")
    Observable<HttpResponseData> donationCoupon(@Header("authorization") String authorization, @Query("couponId") String couponId, @Query("userPhone") String userPhone);

    /**
     * 前五条最优惠的优惠券
     * @return
     */
    @POST("/info/selectActivity")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> selectActivity();


    /**
     *  领取优惠券
     * @param authorization
     * @param couponId
     * @return
     */
    @POST("/member/drawCoupon")
    Observable<HttpResponseData> drawCoupon(@Header("authorization") String authorization, @Query("couponId") String couponId);



    /**
     *  领取优惠券
     * @param authorization
     * @param page
     * @return
     */
    @POST("/member/drawCouponPage")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> drawCouponPage(@Header("authorization") String authorization, @Query("page") String page);


    /**
     * 获取搜索商品的热门词汇
     * @return
     */
    @POST("/goods/selectGoodsSearch")
    Observable<HttpResponseBean<List<String>>> selectGoodsSearch();


    /**
     * 获取品牌的主题专辑
     * @return
     */
    @POST("/info/selectBrandSubject")
    Observable<HttpResponseBean<List<GoodsDetailResult>>> selectBrandSubject();


    /**
     * 卖价的主题专辑
     * @return
     */
    @POST("/info/selectCodeSubject")
    Observable<HttpResponseBean<List<GoodsDetailResult>>> selectCodeSubject();





    //发现评论接口
    //通过用户id得到其标识，用于比较用户的身份信息
    @POST("api/member/selectMemberById")
    Observable<HttpResponseBean> selectMemberById(@Header("authorization") String header,@Query("userIds") String userIds);
    //文章详情，需要携带分类信息
    @POST("api/comment/selectComment")
    Observable<HttpResponseBean> selectComment(@Header("authorization") String header,@Query("id") String id);
    //赞功能
    @POST("api/comment/zan")
    Observable<HttpResponseData> zan(@Header("authorization") String header,@Query("commentId") String id);
    //获取单一的文章信息
    @GET("api/article/selectArticle")
    Observable<HttpResponseBean> selectArticle(@Header("authorization") String header, @Query("id") String id);
    //分类得到文章
    @GET("api/article/selectArticlePage")
    Observable<HttpResponseBean> selectArticlePage(@Header("authorization") String header, @Query("articleClassifyId") String articleClassifyId, @Query("page") int page);
    //分类得到文章,并且得到评论信息,直接返回评论的利息对象
    @POST("api/article/selectArticlePage")
    Observable<HttpResponseBean> selectArticlePageComment(@Header("authorization") String header, @Query("id") String id, @Query("page") int page);
    //分页得到推荐文章
    @GET("api/article/selectRecommendArticlePage")
    Observable<HttpResponseBean> selectRecommendArticlePage(@Header("authorization") String header, @Query("page") int page);
    //得到文章分类
    @POST("api/articleClassify/selectArticleClassifyList")
    Observable<HttpResponseList<DataModel>> selectArticleClassifyList(@Header("authorization") String header);



  //通过商品id，分页获取所有的评论信息
    @POST("api/comment/selectCommentPage")
    //页码为0-2，为午后评价
    //页码为3，为差后评价
    Observable<HttpResponseBean> selectCommentPage(@Header("authorization") String header, @Query("goodsId") String goodsId, @Query("page") int page, @QueryMap Map<String,String> map);




/******************************************************************************************分销********************************************************/
    //更改为分销审核接口
    @POST("api/distributor/saveDistributor")
    Observable<HttpResponseBean> saveDistributor(@Header("authorization") String header, @QueryMap Map<String,String> map, @Query("scale") String sacle, @Query("status") int status);

    //获取分销的详情接口：selectDistributor
    @POST("api/distributor/selectDistributor")
    Observable<HttpResponseBean> selectDistributor(@Header("authorization") String header);


    //selectDistributorBindUser
    @POST("api/distributor/selectDistributorBindUser")
    Observable<HttpResponseBean> selectDistributorBindUser(@Header("authorization") String header,@Query("distributorId") String distributorId,@Query("page") int page);

    //修改用户的最新的一条申请信息
    @POST("api/distributor/saveUserDistributorApply")
    Observable<HttpResponseBean> saveUserDistributorApply(@Header("authorization") String header,
                                                          @Query("userName") String userName,
                                                          @Query("phone") String phone,
                                                          @Query("province") String province,
                                                          @Query("city") String city,
                                                          @Query("district") String district,
                                                          @Query("commonAddress") String commonAddress,
                                                          @Query("type") int id,
                                                          @Query("remake") String remake,
                                                          @Query("distributorId") String distributorId

    );

    //拒绝用户的分销申请的接口
    @POST("api/distributor/rejectUserDistributorApply")
    Observable<HttpResponseBean> rejectUserDistributorApply(@Header("authorization") String header,@Query("id") String id,@Query("remake") String remake);

    //优码用户的弹幕,被刷的消息，提醒消息
    @POST("goods/selectYmWaitQRCodeZipFilesPage")
    Observable<HttpResponseBean> selectYmWaitQRCodeZipFilesPage(@Header("authorization") String header, @Query("page") int page);

    //取消掉用户未处理的申请
    @POST("api/distributor/cancelUserDistributorCode")
    Observable<HttpResponseBean> cancelUserDistributorCode(@Header("authorization") String header);

    //申请提币
    @POST("api/distributor/withdrawDeposit")
    Observable<HttpResponseBean> withdrawDeposit(@Header("authorization") String header,@Query("money") String money,@Query("cashAccount") String cashAccount);






    //获取提币通知
    @POST("api/distributor/withdrawalPrompt")
    Observable<HttpResponseBean> withdrawalPrompt(@Header("authorization") String header);

    // 用户分销账单记录 type  1月2年
    @POST("api/distributor/selectUserDistributorBill")
    Observable<HttpResponseBean> selectUserDistributorBill(@Header("authorization") String header,@Query("type") String type,@Query("page") int page);

    //查询用户的分销申请信息
    @POST("api/distributor/selectUserDistributorApply")
    Observable<HttpResponseBean> selectUserDistributorApply(@Header("authorization") String header,@Query("page") int page);


    //查询用户的分销申请信息的数量
    @POST("api/distributor/selectUserDistributorApplyNum")
    Observable<HttpResponseBean> selectUserDistributorApplyNum(@Header("authorization") String header);

    //查询分销报表
    @POST("api/distributor/selectUserDistributorReport")
    Observable<HttpResponseBean> selectUserDistributorReport(@Header("authorization") String header,@Query("time") String time,@Query("type") String type,@Query("page") int page);

    //报表详情,在buyUserName userId
    // goodType  exchangeInfo //状态 pageSize
    // page shipUserName
    // 这个接口主要加上userId
    @POST("api/distributor/selectDistributorOrder")
    Observable<HttpResponseBean> selectDistributorOrder(@Header("authorization") String header,
                                                        @Query("searchString") String searchString,
                                                        @Query("distributorId") String distributorId,
                                                        @Query("userId")String userId,
                                                        @Query("type") String type,
                                                        @Query("status")String status,
                                                        @Query("page")int page);
    //查询分销管理
    @POST("api/distributor/selectDistributorCodeList")
    Observable<HttpResponseBean> selectDistributorCodeList(@Header("authorization") String header,
                                                        @Query("page") int page);

    /*******************************************具体用户的消息内容************************************************************************/
    //得到消息群组，不包含具体的内容
    @POST("member/msg/selectMsgGroup.api")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> selectMsgGroup(@Header("authorization") String header,
                                                        @Query("page") String page);


    //得到单个群聊天的内容
    @POST("member/msg/selectAllMsg.api")
    Observable<HttpResponseBean<List<GoodsSellOrderResult>>> selectAllMsg(@Header("authorization") String header,
                                                        @Query("page") String page,
                                                        @Query("msgGroupId") String msgGroupId);




    //获取文章评论接口
    @POST("api/comment/selectCommentNum")
    Observable<HttpResponseData<DataModel>> selectCommentNum(@Header("authorization") String header,
                                                             @Query("goodsId") String goodsId);



    //查询文章评论的接口一级的评论接口
    @POST("api/comment/selectCommentPage")
    Observable<HttpResponseBean> selectCommentDetail(@Header("authorization") String header,
                                                     @Query("id") String commentId,
                                                     @Query("page") int page);



    //插入追评接口
    @POST("api/comment/insertAdditionalConment")
    Observable<HttpResponseData> insertAdditionalConment(@Header("authorization") String header,
                                                         @Query("orderId") String orderId,
                                                         @Query("commentMsg") String commentMsg,
                                                         @Query("img") String img);
    //插入评论接口
    @POST("api/comment/insertComment")
    Observable<HttpResponseData> insertComment(@Header("authorization") String header,
                                               @Query("orderId") String orderId,
                                               @Query("goodsStar") int goodsStar,
                                               @Query("waiterStar") int waiterStar,
                                               @Query("logisticsStar") int logisticsStar,
                                               @Query("commentGrade") int commentGrade,
                                               @Query("anonym") int anonym,
                                               @Query("sendId") String sendId,
                                               @Query("goodsComment") String goodsComment,
                                               @Query("img") String img);


    //获取用户的即时通讯账号信息
    @POST("member/selectUserImId")
    Observable<HttpResponseBean> getHxInfo(@Header("authorization") String authorization);

    @POST("member/sendBaseImMsg")
    Observable<HttpResponseData> sendBaseImMsg(@Header("authorization") String authorization);

}
