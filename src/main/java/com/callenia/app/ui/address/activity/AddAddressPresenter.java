/*
 * Runs the add/edit-address screen's network requests. Each method reads the token stored in Hawk
 * under "token", calls the matching RetrofitManager request, applies the default scheduler
 * transform and registers the subscription with addSubscribe. onNext hands the raw response to the
 * view's success method. onError sends error text to the fail method, and onCompleted only logs.
 * doAddAddress validates its four text fields before showing progress; the other two show progress
 * first and then check only the id.
 */
package com.callenia.app.ui.address.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class AddAddressPresenter extends RxPresenter<AddAddressContract.View> implements AddAddressContract.Presenter{

    @Override
    public void doAddAddress(String name, String phone, String area, String address, String isDefault) {
        // Fields are checked in the order name, phone, area, address. The first empty one shows
        // its prompt and returns, so at most one prompt appears and no request is sent.
        if(StringUtils.isEmpty(name)){
            mView.showMsg("请输入名字");
            return;
        }
        if(StringUtils.isEmpty(phone)){
            mView.showMsg("请输入手机号");
            return;
        }
        if(StringUtils.isEmpty(area)){
            mView.showMsg("请选择地区");
            return;
        }
        if(StringUtils.isEmpty(address)){
            mView.showMsg("请输入详细地址");
            return;
        }
        // Progress is shown only once validation passes; nothing in this class hides it, so the
        // view's callbacks must.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doAddAddress(token,name,phone,area, address,isDefault)
            .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseBean>() {
              @Override
              public void onCompleted() {
                KLog.d();
              }

              @Override
              public void onError(Throwable e) {
                // getOnErrorMsg turns the throwable into the text the view displays; the raw
                // exception only goes to the log.
                mView.loadAddAddressFail(HttpResponceCode.getOnErrorMsg(e));
                KLog.e(e.toString());
              }

              @Override
              public void onNext(HttpResponseBean data) {
                // Every reply that parses arrives here, whatever its code, so the view has to
                // inspect the code itself.
                mView.loadAddAddressSuccess(data);
              }
            })
        );
    }

  @Override
  public void getAddress(String addressId) {
    mView.showProgress();
    // With an empty id only the message is shown: no request starts, and neither loadAddress
    // callback fires.
    if(StringUtils.isEmpty(addressId)){
      mView.showMsg("addressId不能为空");
      return;
    }
    String token = Hawk.get("token");
    addSubscribe(RetrofitManager.getInstance(1).getAddress(token,addressId)
            .compose(TransformUtils.<HttpResponseData<AddressResult>>defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData<AddressResult>>() {
              @Override
              public void onCompleted() {
                KLog.d();
              }

              @Override
              public void onError(Throwable e) {
                mView.loadAddressFail(HttpResponceCode.getOnErrorMsg(e));
                KLog.e(e.toString());
              }

              @Override
              public void onNext(HttpResponseData<AddressResult> data) {
                mView.loadAddressSuccess(data);
              }
            })
    );
  }

  @Override
  public void doUpdateAddress(String addressId, String name, String phone, String area, String address, String isDefault) {
    mView.showProgress();
    // Only addressId is checked here; name, phone, area, address and isDefault are sent as given.
    if(StringUtils.isEmpty(addressId)){
      mView.showMsg("addressId不能为空");
      return;
    }
    String token = Hawk.get("token");
    addSubscribe(RetrofitManager.getInstance(1).doUpdateAddress(token,addressId,name,phone,area, address,isDefault)
            .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData>() {
              @Override
              public void onCompleted() {
                KLog.d();
              }

              @Override
              public void onError(Throwable e) {
                mView.loadUpdateAddressFail(HttpResponceCode.getOnErrorMsg(e));
                KLog.e(e.toString());
              }

              @Override
              public void onNext(HttpResponseData data) {
                // The update reply is typed as a raw HttpResponseData, without an element type.
                mView.loadUpdateAddressSuccess(data);
              }
            })
    );
  }
}
