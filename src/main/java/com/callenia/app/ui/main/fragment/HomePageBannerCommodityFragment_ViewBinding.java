/*
 * Connects the nine views of the banner commodity card to the fragment's fields and clears them
 * again on unbind. The constructor looks up each id in the given source view. unbind sets the same
 * fields to null, so the fragment keeps no view references once its layout is gone.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class HomePageBannerCommodityFragment_ViewBinding implements Unbinder {
	private HomePageBannerCommodityFragment target;

	@UiThread
	public HomePageBannerCommodityFragment_ViewBinding(HomePageBannerCommodityFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if an id is absent or its view is not of the named type;
		// the quoted field name appears in that error.
		target.coverImageView = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'coverImageView'", ImageView.class);
		target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
		target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
		target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
		target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
		target.relative_content = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relative_content'", RelativeLayout.class);
		target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomePageBannerCommodityFragment target = this.target;
		// A second unbind fails here, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.coverImageView = null;
		target.textShopName = null;
		target.textPrice = null;
		target.tvSalePrice = null;
		target.tvTime = null;
		target.tvDay = null;
		target.rl_bg = null;
		target.relative_content = null;
		target.iv_more = null;
	}
}
