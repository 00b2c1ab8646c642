/*
 * Loads the merchant's goods and sales orders for the view. Both methods show progress, read the
 * login token stored in Hawk under "token", and call the API through
 * RetrofitManager.getInstance(1) with the default schedulers. Each subscription is registered with
 * addSubscribe so RxPresenter can manage it. onNext forwards the whole response to the view's
 * success callback without checking its server code, which the view inspects. onError turns the
 * throwable into a message with HttpResponceCode.getOnErrorMsg and calls the fail callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class MyGoodsPresenter extends RxPresenter<MyGoodsContract.View>
        implements MyGoodsContract.Presenter
{
    @Override
    public void findMyGoods(int pageNum)
    {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        // The page number goes to the server as a string.
        addSubscribe(RetrofitManager.getInstance(1).selectMechantGoods(token,String.valueOf(pageNum))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<GoodsDetailResult>>>()
        {
                    @Override
                    public void onCompleted()
                    {
                        KLog.d();
                    }
                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadAllGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }
                    @Override
                    public void onNext(HttpResponsePage<List<GoodsDetailResult>> data)
                    {
                        mView.loadAllGoodsSuccess(data);
                    }
                }));
    }
    /**
     * orderTime is passed through unchanged; MyGoodsOrderListActivity supplies its yyyy-MM-dd
     * title text.
     */
    @Override
    public void findMyOrder(int pageNum,String goodsId,String orderTime)
    {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).findMerchantOrderPage(token,String.valueOf(pageNum),goodsId,orderTime)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>()
                {
                    @Override
                    public void onCompleted()
                    {
                        KLog.d();
                    }
                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadMyOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }
                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> data)
                    {
                        mView.loadMyOrderSuccess(data);
                    }
                }));
    }

}
