/*
 * Binds address rows whose content slides left to reveal delete, update and set-default buttons,
 * and reports every tap to a single IonSlidingViewClickListener together with the row's current
 * layout position. mMenu holds the most recently recorded LeftSlideView; LeftSlideView reports
 * back through onMenuIsOpen and onDownOrMove. Those callbacks, menuIsOpen and closeMenu all read
 * or clear that one shared field. The listener must be set through setmIDeleteBtnClickListener
 * before any row is tapped, because the click handlers call it without a null check.
 */
package com.callenia.app.ui.address.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.utils.Utils;
import com.callenia.app.widget.LeftSlideView;

import java.util.List;

public class AddressAdapter extends
        BaseQuickAdapter<AddressResult, BaseViewHolder> implements
        LeftSlideView.IonSlidingButtonListener {
    /**
     * Despite its name, this listener receives all four row actions: row tap, delete, update and
     * set default.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;//删除按钮点击监听器
    /**
     * The last LeftSlideView recorded here; null means no menu is recorded as open.
     */
    private LeftSlideView mMenu = null;

    public AddressAdapter(List<AddressResult> data) {
        super(R.layout.address_item_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, AddressResult item) {
        // Every bind overwrites mMenu with this row's view and registers the adapter as that
        // view's sliding listener.
        mMenu = holder.getView(R.id.left_view);
        mMenu.setSlidingButtonListener(this);
        // 动态设置R.id.ll_address的宽度为屏幕宽度减15dp
        int screenWidth = Utils.getScreenWidth(mContext);
        holder.<LinearLayout>getView(R.id.ll_address).getLayoutParams().width = screenWidth-Utils.dip2px(mContext,15);

        String isDefault = item.getIsDefault();
        // Only the exact string "1" marks the default address. Any other value, including null,
        // hides iv_default and shows ll_default instead.
        holder.getView(R.id.iv_default).setVisibility("1".equals(isDefault) ? View.VISIBLE:View.GONE);
        holder.getView(R.id.ll_default).setVisibility(!"1".equals(isDefault) ? View.VISIBLE:View.GONE);

        String name = item.getName();
        String phone = item.getPhone();
        String area = item.getArea();
        String address = item.getAddress();
        holder.<TextView>getView(R.id.tv_name).setText(name);
        holder.<TextView>getView(R.id.tv_phone).setText(phone);
        // Area and street address are concatenated with no separator.
        holder.<TextView>getView(R.id.tv_address).setText(area+address);

        // 设置内容布局
        holder.getView(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the recorded open menu first, then reports the tap.
                if(menuIsOpen()) {
                    closeMenu();
                }
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after earlier rows are removed.
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onItemClick(v,n);
            }
        });

        // 设置删除按钮
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onItemDelCilck(v,n);
            }
        });

        // 设置更新按钮
        holder.getView(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onItemUpdateCilck(v,n);
            }
        });

        // 设置默认按钮
        holder.getView(R.id.btn_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onItemDefaultlCilck(v,n);
            }
        });
    }

    /**
     * 关闭已打开的菜单
     */
    public void closeMenu() {
        // mMenu must be non-null here; the callers inside this class check menuIsOpen before
        // calling.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Reports only whether a LeftSlideView is recorded, not whether it is actually slid open.
     */
    public Boolean menuIsOpen() {
        if(mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * 删除数据
     */
    public void removeData(int pos)
    {
        // Removes the item from the backing list before notifying, so the RecyclerView sees a
        // count that is one smaller. pos must be a valid index.
        getData().remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public void onMenuIsOpen (View view) {
        // Called by LeftSlideView when its menu opens; the view is recorded so that it can be
        // closed later.
        mMenu = (LeftSlideView)view;
    }

    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        if(menuIsOpen()) {
            // A touch that starts on a different row closes the previously recorded menu; touching
            // the same row leaves it alone.
            if(mMenu != leftSlideView) {
                closeMenu();
            }
        }
    }

    /**
     * Each callback receives the tapped view and the row's adapter layout position.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view,int position);
        void onItemDelCilck(View view, int position);
        void onItemDefaultlCilck(View view, int position);
        void onItemUpdateCilck(View view, int position);
    }

    public void setmIDeleteBtnClickListener(IonSlidingViewClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

}
