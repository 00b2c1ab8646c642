/*
 * Opens the share panel for a web link, with a title, description and launcher-icon thumbnail,
 * offering QQ, Qzone, WeChat and WeChat Moments. Every call reports its outcome through one static
 * listener, which shows a toast for success, failure or cancel.
 */
package com.callenia.app.utils;

import android.app.Activity;
import android.util.Log;

import com.callenia.app.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @des 获取分享工具类
 *
 */

public class ShareUtils {
    /**
     * One static listener instance is reused for every share. onStart does nothing, so the user
     * only gets feedback once sharing ends.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.shortShow("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs both the localized message and the throwable's string form before the failure
            // toast.
            Log.e("SHARE", "error:" + t.getLocalizedMessage() + "\nmessage:" + t
                    .toString
                            ());
            ToastUtil.shortShow("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.shortShow("取消分享");
        }
    };

    /**
     * 打开分享面板
     **/
    public static void showShare(Activity activity, String title, String description,
                                 String shareUrl) {
        Log.e("SHARE", "shareUrl=" + shareUrl);
        // The link's thumbnail is the launcher icon, so every shared link shows the same picture.
        UMImage thumb =  new UMImage(activity, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述
        // Attaches the round launcher image and the web link as separate media, restricts the
        // panel to four platforms, registers the shared listener and then opens the panel.
        new ShareAction(activity)
                .withMedia(new UMImage(activity, R.mipmap.ic_launcher_round))
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }
}
