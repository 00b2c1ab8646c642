/*
 * Wraps a toolbar layout found inside a given view. The constructor looks up the toolbar and its
 * child views (left, close, title, sub-right, right, bottom line), installs the toolbar as the
 * activity's action bar and hides the default title. Every setter returns this, so calls chain.
 * setTitleGoBack, for example, combines the back icon, a finish-on-click listener and the title.
 * The stored activity resolves drawable and color resources and is finished by the back and close
 * buttons.
 */
package com.callenia.app.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.widget.CenterTextView;

/**
 * 顶部标题栏工具类
 */

public class TitleUtil {

    /**
     * The default back icon used by both setTitleGoBack overloads.
     */
    private int backResId = R.mipmap.icon_back;

    private Toolbar mToolbar;
    private CenterTextView mTvLeft;//返回键
    private CenterTextView mTvClose;//关闭键
    private TextView mTvTitle;
    private CenterTextView mTvSubRight;//右侧次按键
    private CenterTextView mTvRight;//右边按键
    private View mViewLine;
    /**
     * Resolves drawables and colors and is finished by the back and close buttons.
     */
    private AppCompatActivity mActivity;

    /**
     * 构造函数
     */
    public TitleUtil(AppCompatActivity activity, View view) {
        // The view must contain R.id.toolbar. Otherwise every field stays null and later setters
        // will fail, apart from setLeftOnClickListener, which is the only one that checks its
        // view.
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        mTvLeft = (CenterTextView) view.findViewById(R.id.tv_left);
        mTvClose = (CenterTextView) view.findViewById(R.id.tv_close);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvSubRight = (CenterTextView) view.findViewById(R.id.tv_sub_right);
        mTvRight = (CenterTextView) view.findViewById(R.id.tv_right);
        mViewLine = view.findViewById(R.id.view_line);
        // The toolbar must become the support action bar before getSupportActionBar can turn off
        // its built-in title, leaving tv_title as the only title text.
        mActivity = activity;
        //替换掉原有的Toolbar
        activity.setSupportActionBar(mToolbar);
        //去除默认Title显示
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    //tv_left
    public TitleUtil setLeftText(String text) {
        mTvLeft.setText(text);
        return this;
    }

    /**
     * setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
     * minimum size first. The call also clears any other compound drawables on tv_left and sets
     * the fixed back label text.
     */
    public TitleUtil setLeftIcon(int id) {
        Drawable icon = ContextCompat.getDrawable(mActivity, id);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        mTvLeft.setCompoundDrawables(icon, null, null, null);
        mTvLeft.setText("返回");
        return this;
    }

    public TitleUtil setLeftOnClickListener(final View.OnClickListener listener) {
        if (mTvLeft != null)
            mTvLeft.setOnClickListener(listener);
        return this;
    }

    //tv_close
    public TitleUtil setCloseVisible(boolean isVisible) {
        // Showing the button makes it finish the activity. Hiding it also removes the listener, so
        // a listener set earlier is dropped.
        mTvClose.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        } else {
            mTvClose.setOnClickListener(null);
        }
        return this;
    }

    /**
     * Forces the button visible and replaces the default finish listener from setCloseVisible.
     */
    public TitleUtil setCloseOnClickListener(final View.OnClickListener listener) {
        mTvClose.setVisibility(View.VISIBLE);
        mTvClose.setOnClickListener(listener);
        return this;
    }

    //title
    public TitleUtil setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    //title字体色
    public TitleUtil setTitleTextColor(int color) {
        // Takes a color value, not a resource id. tv_sub_right keeps its own color, which
        // setSubRightTextColor sets.
        mTvLeft.setTextColor(color);
        mTvClose.setTextColor(color);
        mTvTitle.setTextColor(color);
        mTvRight.setTextColor(color);
        return this;
    }

    //底部分割线可见性
    public TitleUtil setBottomLineVisible(boolean isVisible) {
        mViewLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    //title背景
    public TitleUtil setTitleBackground(int resId) {
        mToolbar.setBackgroundResource(resId);
        return this;
    }

    //title布局高度
    public TitleUtil setTitleHeight(int heightPx) {
        // The height is in pixels. The params object is set back so the toolbar lays out again
        // with it.
        ViewGroup.LayoutParams titleTvLayoutParams = mToolbar.getLayoutParams();
        titleTvLayoutParams.height = heightPx;
        mToolbar.setLayoutParams(titleTvLayoutParams);
        return this;
    }

    /**
     * Overload taking a string resource id instead of text.
     */
    public TitleUtil setTitle(int id) {
        mTvTitle.setText(id);
        return this;
    }

    //tv_sub_right
    public TitleUtil setSubRightText(String text) {
        mTvSubRight.setText(text);
        return this;
    }

    /**
     * @param sp 单位SP
     */
    public TitleUtil setSubRightTextSize(int sp) {
        // The value is read as scaled pixels, so it follows the user's font-size setting.
        mTvSubRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * @param px 单位像素px
     */
    public TitleUtil setSubRightDrawablePadding(int px) {
        mTvSubRight.setCompoundDrawablePadding(px);
        return this;
    }

    /**
     * Takes a color resource id, resolved through the activity, unlike setTitleTextColor, which
     * takes a color value.
     */
    public TitleUtil setSubRightTextColor(int id) {
        mTvSubRight.setTextColor(ContextCompat.getColor(mActivity, id));
        return this;
    }

    /**
     * The icon is placed on the left, with its bounds set to minimum size as in setLeftIcon.
     */
    public TitleUtil setSubRightIcon(int id) {
        Drawable icon = ContextCompat.getDrawable(mActivity, id);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        mTvSubRight.setCompoundDrawables(icon, null, null, null);
        return this;
    }

    /**
     * Sets both a left and a right drawable on tv_right, each sized to its minimum dimensions.
     */
    public TitleUtil setRightLeftAndRightIcon(int left_id, int right_id) {
        Drawable left_icon = ContextCompat.getDrawable(mActivity, left_id);
        left_icon.setBounds(0, 0, left_icon.getMinimumWidth(), left_icon.getMinimumHeight());
        Drawable right_icon = ContextCompat.getDrawable(mActivity, right_id);
        right_icon.setBounds(0, 0, right_icon.getMinimumWidth(), right_icon.getMinimumHeight());
        mTvRight.setCompoundDrawables(left_icon, null, right_icon, null);
        return this;
    }

    public TitleUtil setSubRightBackGround(int id) {
        mTvSubRight.setBackgroundResource(id);
        return this;
    }

    public TitleUtil setSubRightOnClickListener(final View.OnClickListener listener) {
        mTvSubRight.setOnClickListener(listener);
        return this;
    }

    public TitleUtil setSubRightPadding(int left, int top, int right, int bottom) {
        mTvSubRight.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * The cast requires tv_sub_right's parent to be a RelativeLayout. The sizes are in pixels, and
     * the view is also centered vertically.
     */
    public TitleUtil setSubRightSize(int width, int height) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvSubRight
                .getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mTvSubRight.setLayoutParams(layoutParams);
        return this;
    }

    //tv_right
    public TitleUtil setRightText(String text) {
        mTvRight.setText(text);
        return this;
    }

    public TitleUtil setRightIcon(int id) {
        Drawable icon = ContextCompat.getDrawable(mActivity, id);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        mTvRight.setCompoundDrawables(icon, null, null, null);
        return this;
    }

    /**
     * Takes a color resource id, resolved through the activity.
     */
    public TitleUtil setRightTextColor(int id) {
        mTvRight.setTextColor(ContextCompat.getColor(mActivity, id));
        return this;
    }

    /**
     * @param sp 单位SP
     */
    public TitleUtil setRightTextSize(int sp) {
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public TitleUtil setRightBackGround(int id) {
        mTvRight.setBackgroundResource(id);
        return this;
    }

    public TitleUtil setRightPadding(int left, int top, int right, int bottom) {
        mTvRight.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Same as setSubRightSize but for tv_right: it needs a RelativeLayout parent and recenters the
     * view vertically.
     */
    public TitleUtil setRightSize(int width, int height) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvRight
                .getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mTvRight.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * The margin is in pixels, and it needs a RelativeLayout parent for the cast.
     */
    public TitleUtil setRightMargin(int rightMargin) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvRight
                .getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        mTvRight.setLayoutParams(layoutParams);
        return this;
    }

    public TitleUtil setRightOnClickListener(final View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置返回前一级界面栏
     */
    public TitleUtil setTitleGoBack(String titleName) {
        // Back icon, then a listener that finishes the activity, then the title, so pressing the
        // left button closes the screen.
        setLeftIcon(backResId).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        }).setTitle(titleName);
        return this;
    }

    /**
     * 设置返回前一级界面栏
     */
    public TitleUtil setTitleGoBack(int titleRes) {
        // Same chain as the String overload, with the title taken from a string resource.
        setLeftIcon(backResId).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        }).setTitle(titleRes);
        return this;
    }

    /**
     * Returns null when the constructor found no toolbar.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
