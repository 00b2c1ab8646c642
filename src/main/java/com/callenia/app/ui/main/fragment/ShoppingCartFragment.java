/*
 * Shows the shopping cart as a vertical RecyclerView fed by a CartAdapter, and keeps the settle
 * amount text in step with the cart by recomputing the total whenever the adapter calls
 * onItemUpdate. The list created here is handed to the adapter and is also the one passed to
 * getTotalAmount, so both work on the same instance. The presenter is a LoginPresenter, whose view
 * callbacks are left empty here.
 */
package com.callenia.app.ui.main.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.listener.OnItemCartChangListener;
import com.callenia.app.model.bean.CartItemBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.ui.main.adapter.CartAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends RootFragment<LoginPresenter> implements LoginContract.View, OnItemCartChangListener {

    @BindView(R.id.rv_carts)
    RecyclerView mRvCarts;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout mSrlCarts;
    @BindView(R.id.tv_settle_amount)
    TextView mTvSettleAmount;
    @BindView(R.id.btn_settle)
    Button mBtnSettle;
    @BindView(R.id.ll_settle)
    LinearLayout mLlSettle;
    CartAdapter mAdapter ;
    private List<CartItemBean> mCartItemBeans;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setTitle("购物车");
        mCartItemBeans = new ArrayList<>();
        // Passing this hands the adapter the fragment as its OnItemCartChangListener.
        mAdapter = new CartAdapter(mCartItemBeans,this);
        mRvCarts.setItemAnimator(new DefaultItemAnimator());
        mRvCarts.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRvCarts.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CartAdapter.OnCartListItenClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean isImage) {
                if(isImage){
                    goToShopDetailActivity(view,position);
                }

            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * The list is hidden only when both the argument and the adapter's list are null; an empty but
     * non-null list leaves it visible.
     */
    private void checkCartsIsEmpty(List<CartItemBean> mCartItemBeans) {
        if(mCartItemBeans == null && mAdapter.getList() == null){
            mRvCarts.setVisibility(View.GONE);
        }else{
            mRvCarts.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }
    @OnClick(R.id.btn_settle)
    public void doSettle(View view) {
    }
    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String msg) {
    }
    private void goToShopDetailActivity(View view, int position) {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.shopping_cart_layout;
    }
    @Override
    public void onItemUpdate() {
        // The total is recomputed from the whole shared list on each update rather than adjusted
        // by the changed item.
        double totalAmount=mAdapter.getTotalAmount(mCartItemBeans);
        mTvSettleAmount.setText("?"+totalAmount);
    }

}
