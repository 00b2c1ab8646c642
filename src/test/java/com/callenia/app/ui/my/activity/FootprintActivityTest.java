/*
 * Opens the footprint and follow lists from a new member's personal tab and checks each screen's
 * title and item count: twenty footprints and no follows. The counts come from the adapters rather
 * than laid-out rows, so items off screen are counted too.
 */
package com.callenia.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FootprintActivityTest extends AppTestCase {

    @Test
    public void footprintsAndFollowsShowTheListsTheCodeKeeps() {
        newMember();
        MainTabActivity main = personalTab(start(MainTabActivity.class));

        click(main, R.id.text_footprint);
        FootprintActivity footprints = next(main, FootprintActivity.class);
        assertTrue(texts(footprints.getWindow().getDecorView()).contains("我的足迹"));
        assertEquals(20, ((RecyclerView) footprints.findViewById(R.id.rv_property)).getAdapter().getItemCount());

        click(main, R.id.text_follow);
        FollowActivity follows = next(main, FollowActivity.class);
        assertTrue(texts(follows.getWindow().getDecorView()).contains("我的关注"));
        assertEquals(0, ((RecyclerView) follows.findViewById(R.id.rv_property)).getAdapter().getItemCount());
    }
}
