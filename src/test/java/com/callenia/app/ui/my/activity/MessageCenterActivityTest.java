/*
 * Opens a new member's message centre from the main screen and checks the group rows, then one
 * group's messages. Rows with a date-time text are dropped first, so the expected list holds only
 * titles and previews in display order.
 */
package com.callenia.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageCenterActivityTest extends AppTestCase {

    /**
     * Looks up the holder bound at an adapter position. It is null for positions not laid out, so
     * only rows on screen can be reached this way.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheMembersMessageGroupsAndOneGroupsMessages() {
        newMember();
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.iv_message);
        MessageCenterActivity centre = next(main, MessageCenterActivity.class);
        RecyclerView groups = centre.findViewById(R.id.rv_property);
        List<String> rows = texts(groups);
        // Drops any text that starts with four digits, a dash, two digits, a dash, two digits and
        // a space, that is, a date-time stamp.
        rows.removeIf(text -> text.matches("\\d{4}-\\d\\d-\\d\\d .*"));
        assertEquals(Arrays.asList("系统通知", "欢迎加入", "活动优惠", "春季焕新节", "订单消息", "暂无最新信息"), rows);
        // Position 1 is the second group, whose preview 春季焕新节 reappears as a title in the detail
        // list.
        click(row(groups, 1));
        MessageCenterDetailActivity detail = next(centre, MessageCenterDetailActivity.class);
        List<String> shown = texts(detail.findViewById(R.id.rv_property));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("春季焕新节", "服饰鞋包满199减20，快来选购吧！",
                "生鲜限时购", "赣南脐橙产地直发，限时特价39.9元起。")));
    }
}
