/*
 * Shows the signed-in member's profile page, with the name, avatar, balance, points, coupon count
 * and four order-count badges, and routes each tap to another screen. Data arrives in
 * loadMemberSuccess from PersonalPresenter, which caches the result as JSON under the Hawk key
 * "user_data"; readLocateData rebuilds the same views from that cache when there is no network or
 * the server reports code 0. RxBus events for login, logout and profile updates re-read the
 * "token" key and refresh or reset the views. The message-center tap runs getHxInfo, then loginHx,
 * then opens a chat screen, and loginHx depends on the adminName and isKf fields set just before
 * it.
 */
package com.callenia.app.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.Distributor;
import com.callenia.app.model.bean.Im;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventUpdateData;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.address.activity.AddressActivity;
import com.callenia.app.ui.friend.activity.InvitingFriendsActivity;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.my.activity.AboutUsActivity;
import com.callenia.app.ui.my.activity.ApplyManagerActivity;
import com.callenia.app.ui.my.activity.BalanceActivity;
import com.callenia.app.ui.my.activity.BoundAlipayActivity;
import com.callenia.app.ui.my.activity.ChatActivity;
import com.callenia.app.ui.my.activity.CollectionActivity;
import com.callenia.app.ui.my.activity.ConversationListActivity;
import com.callenia.app.ui.my.activity.CouponActivity;
import com.callenia.app.ui.my.activity.FollowActivity;
import com.callenia.app.ui.my.activity.FootprintActivity;
import com.callenia.app.ui.my.activity.ManagerOnlineActivity;
import com.callenia.app.ui.my.activity.MyGoodsActivity;
import com.callenia.app.ui.my.activity.MyHangUpActivity;
import com.callenia.app.ui.my.activity.PersonalInformationActivity;
import com.callenia.app.ui.my.activity.ProblemActivity;
import com.callenia.app.ui.my.activity.SettingActivity;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.app.utils.GsonUtil;
import com.callenia.app.utils.NetUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.SharedPreferencesUtil;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.callenia.app.utils.Utils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.orhanobut.hawk.Hawk;

import rx.functions.Action1;

/**
 * Is the view side of PersonalContract: it triggers requests through mPresenter and gets each
 * answer back through a matching Success or Fail callback, which then updates the bound views or
 * starts an activity.
 */
public class PersonalFragment extends RootFragment<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    @BindView(R.id.image_head)
    ImageView mImageHead;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_coupon_count)
    TextView mTvCouponCount;
    @BindView(R.id.text_waiting_order)
    TextView textWaitingOrder;
    @BindView(R.id.text_pending_payment)
    TextView textPendingPayment;
    @BindView(R.id.text_be_received)
    TextView textBeReceived;
    @BindView(R.id.text_refund_after_sale)
    TextView textRefundAfterSale;

    /**
     * Badges over the order entries. The code fills them from, in order, getWaitPay, getWaiting,
     * getWaitDeliver and getWaitReceipt.
     */
    @BindView(R.id.tv_one_number)
    TextView tvOneNumber;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.tv_three_number)
    TextView tvThreeNumber;
    @BindView(R.id.tv_four_number)
    TextView tvFourNumber;

    /**
     * rl_shop_init starts the distributor lookup when tapped. rl_shouhuo is shown only when Hawk's
     * "sign_shop" holds the string "true".
     */
    @BindView(R.id.rl_shop_init)
    RelativeLayout rl_shop_init;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rl_shouhuo;

    /**
     * Copy of Hawk's "token", refreshed in onResume, in initEventAndData and in each event
     * handler. The message-center tap tests this field rather than reading Hawk again.
     */
    private String token;
    /**
     * Last member data from the server or from the "user_data" cache. It stays null until one of
     * them succeeds, and the avatar tap passes it on as it is.
     */
    private PersonalResult mPersonalResult;

    /**
     * Chat partner id and support flag taken from the IM info response; loginHx's success callback
     * reads both to decide which screen to open.
     */
    private String adminName="";
    private boolean isKf=false;

    @Override
    protected PersonalPresenter initPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取token标识
        token = Hawk.get("token");
        // Reloads member data each time the page comes back into view, but only with a non-empty
        // token, so a signed-out user sends no request.
        if (StringUtils.isNotEmpty(token)){

            mPresenter.getMember();

        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Pushes the root layout down by the status bar height, so the header content sits below
        // the status bar.
        StatusBarUtil.setStatusBarOffset(mContext,ll_personal);
        //获取token标识
        token = Hawk.get("token");
        //处理登录成功事件
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>(){
                    @Override
                    public void call(EventLoginSuccess loginSuccess) {
                        // The login screen has just stored a new token, so the field is re-read
                        // before fetching the new member's data.
                        token = Hawk.get("token");
                        if (StringUtils.isNotEmpty(token)){

                            mPresenter.getMember();
                        }

                    }
                });

        //处理注销登录事件
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel loginCancel) {

                        // Logout: puts every view back to the signed-out defaults and re-enables
                        // the login text so that tapping it opens the login screen.
                        mTvLogin.setText("立即登录");
                        mTvLogin.setEnabled(true);
                        // With 0.00 the text is "0.00元", six characters: the 16sp span covers
                        // indices 0 to 5 (the number) and the 12sp span covers index 5 to 6 (the
                        // unit character).
                        Spannable balanceText = new SpannableString(String.format("%.2f元", 0.00));
                        balanceText.setSpan(new AbsoluteSizeSpan(16, true), 0, balanceText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        balanceText.setSpan(new AbsoluteSizeSpan(12, true), balanceText.length() - 1, balanceText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvBalance.setText(balanceText);
                        Spannable integralText = new SpannableString(String.format("%d个", 0));
                        integralText.setSpan(new AbsoluteSizeSpan(16, true), 0, integralText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        integralText.setSpan(new AbsoluteSizeSpan(12, true), integralText.length() - 1, integralText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvIntegral.setText(integralText);
                        Spannable couponText = new SpannableString(String.format("%d张", 0));
                        couponText.setSpan(new AbsoluteSizeSpan(16, true), 0, couponText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        couponText.setSpan(new AbsoluteSizeSpan(12, true), couponText.length() - 1, couponText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvCouponCount.setText(couponText);

                        // GONE hides the badges and also gives up their space, unlike the
                        // INVISIBLE used when a count is zero.
                        tvOneNumber.setVisibility(View.GONE);
                        tvTwoNumber.setVisibility(View.GONE);
                        tvThreeNumber.setVisibility(View.GONE);
                        tvFourNumber.setVisibility(View.GONE);
                    }
                });
        //判断网络状态
        if (NetUtil.isNetworkAvailable()) {
            //获取token标识
            token = Hawk.get("token");
            // Online with a token, fresh data is requested. Offline, the else branch shows the
            // cached JSON written by the last successful load.
            if (StringUtils.isNotEmpty(token)){
                //发送请求个人用户信息
                mPresenter.getMember();
            }

        }else {
            //读取缓存数据
            readLocateData();
        }


        //处理个人信息更新事件
        mSubscription = RxBus.getInstance().toObservable(EventUpdateData.class)
                .subscribe(new Action1<EventUpdateData>(){
                    @Override
                    public void call(EventUpdateData updateData) {
                        Log.e("PERSON", "SSSSS");
                        // Fires when another screen changes the profile; it reloads from the
                        // server only while a token exists.
                        token = Hawk.get("token");
                        if (StringUtils.isNotEmpty(token)){
                            //发送请求个人用户信息
                            mPresenter.getMember();
                        }
                    }
                });

         // A missing or empty value counts the same as anything other than "true": the goods entry
         // stays hidden.
         String sign_shop= Hawk.get("sign_shop");
        if(StringUtils.isNotEmpty(sign_shop)){
                // This is a case-sensitive string compare, so only the exact text "true" shows the
                // entry.
                if (sign_shop.equals("true")){
                    rl_shouhuo.setVisibility(View.VISIBLE);
                }else {
                    rl_shouhuo.setVisibility(View.GONE);
                }
        }else {
            rl_shouhuo.setVisibility(View.GONE);
        }

    }

    /**
     * 读取本地缓存数据
     */
    private void readLocateData() {
        // Reads the cache only while a token exists. Without one, the else branch shows the
        // signed-out defaults, because cached data may belong to an earlier session.
        if (StringUtils.isNotEmpty((String) Hawk.get("token"))){
            String userDataStr = Hawk.get("user_data");
            if (StringUtils.isNotEmpty(userDataStr)){
                // If the JSON fails to parse, the method returns here and leaves every view as it
                // was.
                mPersonalResult = GsonUtil.parseJsonWithGson(userDataStr, PersonalResult.class);
                if (mPersonalResult == null){
                    return;
                }
                //获取昵称
                String name = mPersonalResult.getNickName();
                // The avatar URL is loaded as stored; Glide shows the placeholder until it loads
                // and while the URL is empty.
                String imgHead = mPersonalResult.getImages();
                //如果昵称为空，则显示手机号
                if (StringUtils.isEmpty(name)){
                    // When the nickname is empty, the phone number becomes the display name, and
                    // the masking step below may then shorten it.
                    name = mPersonalResult.getPhone();
                }
                // Circular crop with both the disk and memory caches turned off, so every call
                // fetches the image again and a changed avatar shows up at once.
                RequestOptions options = RequestOptions
                        .circleCropTransform()
                        .placeholder(R.drawable.icon_default_header)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(mContext).load(imgHead).apply(options).into(mImageHead);
                // The mask keeps the first three and the last four characters and puts "****"
                // between them: an 11-digit number shows 3 + 4 + 4 = 11 characters.
                if (Utils.isMobileNO(name)){
                    name = name.substring(0,3)+"****"+ name.substring(name.length() -4,name.length());
                }
                mTvLogin.setText(name);
                // Disabled because the user is signed in, so a tap on the name no longer opens the
                // login screen.
                mTvLogin.setEnabled(false);
                //余额
                Spannable balanceText = new SpannableString(String.format("%.2f元", mPersonalResult.getBalance()));
                // For a balance of 12.5 the text is "12.50元": 16sp covers "12.50" (indices 0 to 5)
                // and 12sp covers only the last character, the unit.
                balanceText.setSpan(new AbsoluteSizeSpan(16,true), 0, balanceText.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                balanceText.setSpan(new AbsoluteSizeSpan(12,true), balanceText.length()-1, balanceText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvBalance.setText(balanceText);
                //积分
                Spannable integralText = new SpannableString(String.format("%d个", mPersonalResult.getIntegral()));
                // Same layout as the balance: "%d个" with 7 gives "7个", 16sp on index 0 to 1 and
                // 12sp on 1 to 2.
                integralText.setSpan(new AbsoluteSizeSpan(16,true), 0, integralText.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                integralText.setSpan(new AbsoluteSizeSpan(12,true), integralText.length()-1, integralText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvIntegral.setText(integralText);
                //优惠券
                Spannable couponText = new SpannableString(String.format("%d张", mPersonalResult.getCouponCount()));
                couponText.setSpan(new AbsoluteSizeSpan(16,true), 0, couponText.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponText.setSpan(new AbsoluteSizeSpan(12,true), couponText.length()-1, couponText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvCouponCount.setText(couponText);

                // Badge rule, the same for all four: counts of 1 to 99 show the number, 100 and
                // above show "..." so the badge stays narrow, and 0 or less hides it.
                if(mPersonalResult.getWaitPay()>0){//待付款
                    tvOneNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaitPay()<100){
                        tvOneNumber.setText(""+mPersonalResult.getWaitPay());
                    }else {
                        tvOneNumber.setText("...");
                    }

                }else {
                    // INVISIBLE keeps the badge's space, so the layout does not shift when counts
                    // change between loads.
                    tvOneNumber.setVisibility(View.INVISIBLE);
                }

                if(mPersonalResult.getWaiting()>0){//待接单
                    tvTwoNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaiting()<100){
                        tvTwoNumber.setText(""+mPersonalResult.getWaiting());
                    }else {
                        tvTwoNumber.setText("...");
                    }
                }else {
                    tvTwoNumber.setVisibility(View.INVISIBLE);
                }
                if(mPersonalResult.getWaitDeliver()>0){//待发货
                    tvThreeNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaitDeliver()<100){
                        tvThreeNumber.setText(""+mPersonalResult.getWaitDeliver());
                    }else {
                        tvThreeNumber.setText("...");
                    }
                }else {
                    tvThreeNumber.setVisibility(View.INVISIBLE);
                }

                if(mPersonalResult.getWaitReceipt()>0){//待收货
                    tvFourNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaitReceipt()<100){
                        tvFourNumber.setText(""+mPersonalResult.getWaitReceipt());
                    }else {
                        tvFourNumber.setText("...");
                    }

                }else {
                    tvFourNumber.setVisibility(View.INVISIBLE);
                }


            }
        }else {
            // Signed-out defaults, the same as the logout handler: login text enabled, zero
            // amounts, badges GONE.
            mTvLogin.setText("立即登录");
            mTvLogin.setEnabled(true);
            Spannable balanceText = new SpannableString(String.format("%.2f元", 0.00));
            balanceText.setSpan(new AbsoluteSizeSpan(16, true), 0, balanceText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            balanceText.setSpan(new AbsoluteSizeSpan(12, true), balanceText.length() - 1, balanceText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvBalance.setText(balanceText);
            Spannable integralText = new SpannableString(String.format("%d个", 0));
            integralText.setSpan(new AbsoluteSizeSpan(16, true), 0, integralText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            integralText.setSpan(new AbsoluteSizeSpan(12, true), integralText.length() - 1, integralText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvIntegral.setText(integralText);
            Spannable couponText = new SpannableString(String.format("%d张", 0));
            couponText.setSpan(new AbsoluteSizeSpan(16, true), 0, couponText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            couponText.setSpan(new AbsoluteSizeSpan(12, true), couponText.length() - 1, couponText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvCouponCount.setText(couponText);

            tvOneNumber.setVisibility(View.GONE);
            tvTwoNumber.setVisibility(View.GONE);
            tvThreeNumber.setVisibility(View.GONE);
            tvFourNumber.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.image_head, R.id.tv_login, R.id.layout_address, R.id.image_setting,R.id.image_message,R.id.text_collection,R.id.layout_cou,R.id.text_inviting_friends,R.id.text_waiting_order,R.id.text_pending_payment,
            R.id.text_be_received, R.id.text_common_problem, R.id.text_about_us,R.id.text_waiting_deliver_goods,R.id.layout_coupon,R.id.layout_price,R.id.layout_integral,R.id.text_refund_after_sale,
            R.id.text_footprint,R.id.text_follow,R.id.layout_my_hang_up,R.id.layout_bound_alipay,R.id.rl_shop_init,R.id.rl_shouhuo})
    public void onViewClicked(View view) {
        // Each bound id either starts a screen directly or, for the message center and the shop
        // entry, asks the presenter first and acts in the matching Success callback.
        switch (view.getId()) {
            case R.id.image_head: //个人资料
                // Passes whatever mPersonalResult holds now, which may be null if nothing has
                // loaded yet.
                startActivity(PersonalInformationActivity.newIndexIntent(mContext,mPersonalResult));
                break;
            case R.id.tv_login: //立即登录
                // Each login entry point passes its own request tag; the message-center path
                // further down passes a different one.
                startActivity(LoginActivity.newIndexIntent(mContext, "0x11"));
                break;
            case R.id.layout_address://地址管理
                startActivity(AddressActivity.newIndexIntent(mContext, "type_look_address"));
                break;
            case R.id.image_setting://系统设置
                startActivity(SettingActivity.newIndexIntent(getContext()));
                break;
            case R.id.layout_price://余额
                startActivity(BalanceActivity.newIndexIntent(getContext()));
                break;
            case R.id.layout_coupon://优惠券
                startActivity(CouponActivity.newIndexIntent(getContext(), "type_look_coupon", "", 0, 0.0));
                break;
            case R.id.image_message://消息中心
                // The message center needs a token: getHxInfo ends in getHxInfoSuccess, which
                // signs in to the IM client through loginHx. Without a token the user is sent to
                // log in.
                if(StringUtils.isNotEmpty(token)){
                    mPresenter.getHxInfo();
                }else {
                    ToastUtil.shortShow("没有权限，请先登录");
                    startActivity(LoginActivity.newIndexIntent(getActivity(),"0x10"));
                }

                break;
            case R.id.layout_my_hang_up://我的摊位
                startActivity(MyHangUpActivity.newIndexIntent(getContext()));
                break;
            case R.id.text_collection://收藏
                startActivity(CollectionActivity.newIndexIntent(getContext()));
                break;
            case R.id.text_inviting_friends://邀请好友
                startActivity(InvitingFriendsActivity.newIndexIntent(getContext()));
                break;
            case R.id.text_common_problem://常见问题
                startActivity(ProblemActivity.newIndexIntent(getContext()));
                break;
            case R.id.layout_bound_alipay://绑定支付宝
                startActivity(BoundAlipayActivity.newIndexIntent(getContext()));
                break;
            case R.id.text_about_us://关于我们
                startActivity(AboutUsActivity.newIndexIntent(getContext()));
                break;
            case R.id.layout_cou://我的订单
                // With no tab extra, the order screen opens on its default tab.
                startActivity(OrderHomeActivity.newIndexIntent(getContext()));
                break;
            case R.id.text_pending_payment://待付款
                // The order entries below all open the same screen and differ only in "tabIndex":
                // 1 pending payment, 2 waiting order, 3 waiting delivery, 4 to be received, 5
                // refund and after-sale.
                startActivity(new Intent(getActivity(), OrderHomeActivity.class).putExtra("tabIndex",1));
                break;
            case R.id.text_waiting_order://待接单
                startActivity(new Intent(getActivity(), OrderHomeActivity.class).putExtra("tabIndex",2));
                break;
            case R.id.text_waiting_deliver_goods://待发货
                startActivity(new Intent(getActivity(), OrderHomeActivity.class).putExtra("tabIndex",3));
                break;
            case R.id.text_be_received://待收货
                startActivity(new Intent(getActivity(), OrderHomeActivity.class).putExtra("tabIndex",4));
                break;
            case R.id.text_refund_after_sale://售后退换货
                startActivity(new Intent(getActivity(), OrderHomeActivity.class).putExtra("tabIndex",5));
                break;
            case  R.id.text_footprint://我的足迹
                startActivity(FootprintActivity.newIndexIntent(getContext()));
                break;
            case R.id.text_follow://关注列表
                startActivity(FollowActivity.newIndexIntent(getContext()));
                break;
            case R.id.rl_shop_init:
                // Asks the server for the user's distributor record; selectDistributorSuccess then
                // opens either the apply screen or the manager screen.
                mPresenter.selectDistributor();

                        break;
            case R.id.rl_shouhuo:

                // This entry can be tapped only when "sign_shop" made rl_shouhuo visible.
                startActivity(new Intent(getActivity(), MyGoodsActivity.class));
                break;
        }
    }


    @Override
    public void loadMemberSuccess(HttpResponseData<PersonalResult> response) {
        hideProgress();
        // Server status code: -1 means the session is no longer valid, 0 is a handled failure with
        // a message, and 1 is success with data. Any other code changes nothing.
        int code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case -1:
                mTvLogin.setText("立即登录");
                mTvLogin.setEnabled(true);
                Spannable balanceText = new SpannableString(String.format("%.2f元", 0.00));
                balanceText.setSpan(new AbsoluteSizeSpan(16, true), 0, balanceText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                balanceText.setSpan(new AbsoluteSizeSpan(12, true), balanceText.length() - 1, balanceText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvBalance.setText(balanceText);
                Spannable integralText = new SpannableString(String.format("%d个", 0));
                integralText.setSpan(new AbsoluteSizeSpan(16, true), 0, integralText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                integralText.setSpan(new AbsoluteSizeSpan(12, true), integralText.length() - 1, integralText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvIntegral.setText(integralText);
                Spannable couponText = new SpannableString(String.format("%d张", 0));
                couponText.setSpan(new AbsoluteSizeSpan(16, true), 0, couponText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponText.setSpan(new AbsoluteSizeSpan(12, true), couponText.length() - 1, couponText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvCouponCount.setText(couponText);

                tvOneNumber.setVisibility(View.GONE);
                tvTwoNumber.setVisibility(View.GONE);
                tvThreeNumber.setVisibility(View.GONE);
                tvFourNumber.setVisibility(View.GONE);
                // The views are reset first, so the signed-out state shows before doReLogin
                // handles the expired session.
                doReLogin(msg);
                break;
            case 0:
                // On a code-0 failure the message is shown, and the last cached profile is drawn
                // so the page is not left empty.
                showMsg(msg);
                //读取缓存数据
                readLocateData();
                break;
            case 1:
                mPersonalResult = response.getData();
                // Success with no data is treated as signed out. The method returns before the
                // cache write, so the old "user_data" is kept.
                if (mPersonalResult == null){
                    mTvLogin.setText("立即登录");
                    mTvLogin.setEnabled(true);
                    Spannable balanceText1 = new SpannableString(String.format("%.2f元", 0.00));
                    balanceText1.setSpan(new AbsoluteSizeSpan(16, true), 0, balanceText1.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    balanceText1.setSpan(new AbsoluteSizeSpan(12, true), balanceText1.length() - 1, balanceText1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mTvBalance.setText(balanceText1);
                    Spannable integralText1 = new SpannableString(String.format("%d个", 0));
                    integralText1.setSpan(new AbsoluteSizeSpan(16, true), 0, integralText1.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    integralText1.setSpan(new AbsoluteSizeSpan(12, true), integralText1.length() - 1, integralText1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mTvIntegral.setText(integralText1);
                    Spannable couponText1 = new SpannableString(String.format("%d张", 0));
                    couponText1.setSpan(new AbsoluteSizeSpan(16, true), 0, couponText1.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    couponText1.setSpan(new AbsoluteSizeSpan(12, true), couponText1.length() - 1, couponText1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mTvCouponCount.setText(couponText1);

                    tvOneNumber.setVisibility(View.GONE);
                    tvTwoNumber.setVisibility(View.GONE);
                    tvThreeNumber.setVisibility(View.GONE);
                    tvFourNumber.setVisibility(View.GONE);
                    return;
                }
                // Saves the whole result as JSON for readLocateData. The raw nickname and avatar
                // URL are also stored under their own keys, before the phone fallback and masking
                // change the name.
                Hawk.put("user_data", new Gson().toJson(mPersonalResult));
                //获取昵称
                String name = mPersonalResult.getNickName();
                Hawk.put("nick_name",name);
                String imgHead = mPersonalResult.getImages();
                Hawk.put("header_url",imgHead);
                //如果昵称为空，则显示手机号
                if (StringUtils.isEmpty(name)){
                    name = mPersonalResult.getPhone();
                }
                // Same request as the cached path except for the placeholder image; the caches are
                // still skipped so a new avatar appears at once.
                RequestOptions options = RequestOptions
                        .circleCropTransform()
                        .placeholder(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(mContext).load(imgHead).apply(options).into(mImageHead);
                // Masking runs only for display; the nickname saved to Hawk above is unchanged.
                if (Utils.isMobileNO(name)){
                    name = name.substring(0,3)+"****"+ name.substring(name.length() -4,name.length());
                }
                mTvLogin.setText(name);
                mTvLogin.setEnabled(false);
                //余额
                Spannable balanceText2 = new SpannableString(String.format("%.2f元", mPersonalResult.getBalance()));
                balanceText2.setSpan(new AbsoluteSizeSpan(16,true), 0, balanceText2.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                balanceText2.setSpan(new AbsoluteSizeSpan(12,true), balanceText2.length()-1, balanceText2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvBalance.setText(balanceText2);
                //积分
                Spannable integralText2 = new SpannableString(String.format("%d个", mPersonalResult.getIntegral()));
                integralText2.setSpan(new AbsoluteSizeSpan(16,true), 0, integralText2.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                integralText2.setSpan(new AbsoluteSizeSpan(12,true), integralText2.length()-1, integralText2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvIntegral.setText(integralText2);
                //优惠券
                Spannable couponText2 = new SpannableString(String.format("%d张", mPersonalResult.getCouponCount()));
                couponText2.setSpan(new AbsoluteSizeSpan(16,true), 0, couponText2.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponText2.setSpan(new AbsoluteSizeSpan(12,true), couponText2.length()-1, couponText2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvCouponCount.setText(couponText2);

                // The badge rules match readLocateData, so cached and live data draw the badges
                // the same way.
                if(mPersonalResult.getWaitPay()>0){//待付款
                    tvOneNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaitPay()<100){
                        tvOneNumber.setText(""+mPersonalResult.getWaitPay());
                    }else {
                        tvOneNumber.setText("...");
                    }
                }else {
                    tvOneNumber.setVisibility(View.INVISIBLE);
                }

                if(mPersonalResult.getWaiting()>0){//待接单
                    tvTwoNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaiting()<100){
                        tvTwoNumber.setText(""+mPersonalResult.getWaiting());
                    }else {
                        tvTwoNumber.setText("...");
                    }
                }else {
                    tvTwoNumber.setVisibility(View.INVISIBLE);
                }
                if(mPersonalResult.getWaitDeliver()>0){//待发货
                    tvThreeNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaitDeliver()<100){
                        tvThreeNumber.setText(""+mPersonalResult.getWaitDeliver());
                    }else {
                        tvThreeNumber.setText("...");
                    }
                }else {
                    tvThreeNumber.setVisibility(View.INVISIBLE);
                }

                if(mPersonalResult.getWaitReceipt()>0){//待收货
                    tvFourNumber.setVisibility(View.VISIBLE);
                    if (mPersonalResult.getWaitReceipt()<100){
                        tvFourNumber.setText(""+mPersonalResult.getWaitReceipt());
                    }else {
                        tvFourNumber.setText("...");
                    }

                }else {
                    tvFourNumber.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void loadMemberFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void getHxInfoSuccess(HttpResponseBean response) {
        // Same code scheme as loadMemberSuccess: -1 ends the session and 0 shows the message. Only
        // code 1 with a non-null Im goes on to sign in to the IM client.
        hideProgress();
        int code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                Im im = response.getData().getIm();
                if (im != null) {
                     // The fields must be set before loginHx, because its asynchronous success
                     // callback reads them to pick the target screen.
                     adminName = im.getAdminName();
                    Log.e("LOGINActivity","adminName:"+adminName);
                     isKf=im.isKf();
                    // Stores the user's avatar URL for the chat UI library, so chat rows can show
                    // it.
                    EaseUserUtils.setHeaderUrl(im.getUserImg());
                    loginHx(im.getUserName(), im.getPassword());
                }
                break;
        }
    }


    public  void loginHx(String username, String password){
        // Signs in to the IM client. The outcome arrives only through the callback, so nothing
        // after this call may assume that the login has finished.
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Support accounts get the list of conversations. Other users first ask the
                // presenter to send a starting message, then open a one-to-one chat with
                // adminName, chatType 1.
                if (isKf){
                    Intent intent = new Intent(getActivity(), ConversationListActivity.class);
                    startActivity(intent);
                }else {
                    mPresenter.sendBaseImMsg();
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId",adminName); //设置聊天用户ID
                    intent.putExtra("chatType",1);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int i, String s) {
                // A failed IM login is only logged; the user sees no message and no screen opens.
                Log.e("LoginActivity", "error:" + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    @Override
    public void getHxInfoFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void sendBaseImMsgSuccess(HttpResponseData response) {
        hideProgress();
        // The response is only logged; the chat screen has already opened, whatever this request
        // returns.
        String result = response.toString();
        Log.e("LOGIN", "result:"+result);
    }

    @Override
    public void sendBaseImMsgFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by RootFragment; every @BindView id above must exist in it.
        return R.layout.persion_layout;
    }




    @Override
    public void selectDistributorSuccess(HttpResponseBean response) {

        // Code 0 means no distributor record exists, so the apply screen opens. Code 1 opens the
        // manager screen with the record, and -1 ends the session.
        int code = response.getCode();
        String msg = response.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:

                //申请成为小鱼摊主
                startActivity(ApplyManagerActivity.newIndexIntent(mContext));


                break;
            case 1:

                if (response.getData() != null) {
                    Distributor distributor = response.getData().getDistributor();
                    // The distributor type is saved to SharedPreferences so that other screens can
                    // read it without another request.
                    SharedPreferencesUtil.setString("distributor_type",distributor.getType());
                    Log.i("AAAAAAAA", "type:" + distributor.getType());
                    startActivity(ManagerOnlineActivity.newIndexIntent(mContext,distributor));
                }
                break;
        }

    }

    @Override
    public void selectDistributorFail(String msg) {
        hideProgress();
        showMsg(msg);
    }
    /**
     * Sets the alpha of the host activity's whole window, from 0 (transparent) to 1 (opaque).
     * showCall dims it to 0.4 and restores it to 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha)
    {

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

        lp.alpha = bgAlpha;

        getActivity().getWindow().setAttributes(lp);

    }
    /**
     * Shows a centered call-confirmation popup over a dimmed window. "Sure" dials the number shown
     * in the popup's content text, and both buttons close it.
     */
    public void showCall() {
        //一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.activity_popuwindow_diaog_02, null);

        Button sure = (Button) contentView.findViewById(R.id.btn_sure);
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);

        final TextView tv_phone = (TextView) contentView.findViewById(R.id.tv_content);

        // Full width and wrap-content height. The last argument makes the popup focusable, so the
        // back key and outside touches can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView,

                WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.WRAP_CONTENT, true);



        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {


                return false;

                // 这里如果返回true的话，touch事件将被拦截

                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss

            }

        });

        // Dim first, then show; the dismiss listener is the only place that restores full alpha.
        backgroundAlpha(0.4f);

        popupWindow.showAtLocation(mTvBalance, Gravity.CENTER, 0, 0);

        // Every way of closing the popup (outside touch, back key or either button) passes through
        // onDismiss, so the window is always returned to full brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                backgroundAlpha(1f);

            }

        });

        sure.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // The number is whatever the content view shows, trimmed of surrounding spaces,
                // and is passed to callPhone.
                callPhone(tv_phone.getText().toString().trim());

                popupWindow.dismiss();

            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                popupWindow.dismiss();

            }

        });



    }
    /**
     * ACTION_CALL dials at once without showing the dialer, so the app needs the CALL_PHONE
     * permission; without it, startActivity throws a SecurityException.
     */
    public void  callPhone(String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL);//直接拨打电话
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }
}
