/*
 * Base RecyclerView adapter holding a backing list and an optional item click listener; subclasses
 * create and bind view holders, while the item count comes from the list.
 */
package com.callenia.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callenia.app.listener.OnItemClickListener;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference in the constructor, so changes the caller makes to the same list show up
     * here.
     */
    protected List<T> mList;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(List<T> list) {
        this.mList = list;
    }

    protected View getView(ViewGroup parent, int layoutRes) {
        // attachToRoot is false so RecyclerView attaches the view itself, while the parent's
        // layout params still apply.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }
}
