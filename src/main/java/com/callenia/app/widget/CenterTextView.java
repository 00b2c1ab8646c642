/*
 * TextView that sets center gravity when it is inflated from XML, so its text and any compound
 * icon sit in the middle of the view.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * <p>描述：内容（图标加文字）居中的TextView</p>
 */
public class CenterTextView extends TextView {

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
