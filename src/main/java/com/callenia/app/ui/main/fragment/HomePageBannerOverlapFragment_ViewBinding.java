/*
 * Connects the single cover image of HomePageBannerOverlapFragment to its field and releases it on
 * unbind.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class HomePageBannerOverlapFragment_ViewBinding implements Unbinder {
	private HomePageBannerOverlapFragment target;

	@UiThread
	public HomePageBannerOverlapFragment_ViewBinding(HomePageBannerOverlapFragment target, View source) {
		this.target = target;

		// Throws if image_cover is missing from the layout or is not an ImageView.
		target.coverImageView = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'coverImageView'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomePageBannerOverlapFragment target = this.target;
		// Calling unbind a second time throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.coverImageView = null;
	}
}
