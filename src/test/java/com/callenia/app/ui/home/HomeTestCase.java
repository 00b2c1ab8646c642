package com.callenia.app.ui.home;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.callenia.app.AppTestCase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** What the home, catalogue, search and scan tests share: finding fragments and views, scrolling lists, tapping. */
public abstract class HomeTestCase extends AppTestCase {

    /** The fragment of that type the manager holds, or one inside those fragments. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first through child managers; the first match in manager order wins, and null
        // means none anywhere.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Scrolls the list from top to end, as a user would; returns the texts shown on the way, in order. */
    protected static List<String> scrollThrough(RecyclerView list) {
        // Rows stay on screen across several scroll steps. LinkedHashSet keeps the first-seen
        // order and drops repeated texts.
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Off-screen rows have no views, so the list is scrolled one position at a time to get
            // every row bound.
            list.scrollToPosition(i);
            idle();
            seen.addAll(texts(list));
        }
        return new ArrayList<>(seen);
    }

    /** The row at that place in the list, scrolled into sight. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition is null until the row is laid out, hence the scroll and
        // idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows this text (a RecyclerView is scrolled to it). */
    protected static View rowWith(ViewGroup list, String text) {
        // A RecyclerView is searched position by position, since only bound rows exist as
        // children.
        if (list instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
                View row = item((RecyclerView) list, i);
                if (texts(row).contains(text)) return row;
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Taps the row of the list (or grid) that shows this text. */
    protected static void clickRow(AbsListView list, String text) {
        View row = rowWith(list, text);
        int position = list.getPositionForView(row);
        // performItemClick reaches the list's item click listener, which a plain click on the row
        // view would not.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Taps the middle of the view with a finger (down and up at one point). */
    protected static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Down and up at one point 50 ms apart make a tap, not a drag or long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
