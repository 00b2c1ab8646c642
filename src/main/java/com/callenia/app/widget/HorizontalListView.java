/*
 * Minimal horizontal AdapterView. On every layout pass it discards all children and asks the
 * adapter for a fresh view per position, without passing a view to reuse. Each view is laid out
 * left to right at this view's full height and its own measured width. A data-set observer
 * requests a new layout whenever the adapter reports a change. Each child's click goes through
 * performItemClick, so an OnItemClickListener receives the position and id.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * <p>描述：水平排列的列表，子项由ListAdapter提供，点击回调OnItemClickListener</p>
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;

    /**
     * setAdapter moves this observer from the old adapter to the new one, so a replaced adapter no
     * longer triggers layouts.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The new adapter must be non-null, because the observer is registered on it directly.
        adapter.registerDataSetObserver(dataObserver);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is removed and recreated on each pass, even when the data has not changed.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int childLeft = 0;
        int height = bottom - top;
        for (int i = 0; i < adapter.getCount(); i++) {
            final View child = adapter.getView(i, null, this);
            final int position = i;
            addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            // An unspecified width lets each child take its natural width, while the height is
            // forced to this view's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), height);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own position; the item id is read from the
                    // adapter at click time.
                    performItemClick(child, position, adapter.getItemId(position));
                }
            });
            childLeft += child.getMeasuredWidth();
        }
    }
}
