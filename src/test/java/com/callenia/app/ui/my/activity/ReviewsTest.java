/*
 * Drives the review screens against the server through the UI. review seeds a review by buying,
 * completing and rating an order. openReviews opens the list the way the app does, and openRow,
 * loadMore, rows and children move through and read ListViews. The tests cover tag counts and
 * filtering, ten-row paging, replies and likes on a review and on a reply, which item a tapped
 * reply makes the target of the next send, and the messages for empty, blank or logged-out actions
 * across review and article comment screens. A review row ends with its like count and its reply
 * count.
 */
package com.callenia.app.ui.my.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.callenia.app.App;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.TweetsAllCommentActivity;
import com.callenia.app.ui.main.activity.TweetsDetailActivity;
import com.callenia.app.ui.main.activity.TweetsSubresponseActivity;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A good's reviews (goods detail -> 查看全部评价), one review with its replies, and the replies of a reply. */
public class ReviewsTest extends AppTestCase {

    @Test
    public void goodsReviewsShowTagCountsFilterByTagPageAndRefresh() {
        newMemberWithAddress();
        // Eleven reviews are seeded, the first two bad (grade 2) and the rest good (grade 0), each
        // from its own order.
        for (int i = 1; i <= 11; i++) {
            review("炸锅评价" + i + "。", i <= 2 ? 2 : 0);
        }
        CommentListActivity list = openReviews();
        RadioGroup tags = list.findViewById(R.id.rg_box);
        ListView rows = list.findViewById(R.id.rv_property);
        List<String> labels = texts(tags);
        // Tag labels carry their count in brackets, so stripping them checks only the five tag
        // names and their order.
        assertEquals("[全部, 有图, 好评, 中评, 差评]", labels.toString().replaceAll(" \\(\\d+\\)", ""));
        // Each label's digits become its count. The total must be at least the eleven seeded here,
        // and must equal the 好评, 中评 and 差评 counts at indexes 2, 3 and 4 added together.
        int[] counts = labels.stream().mapToInt(label -> Integer.parseInt(label.replaceAll("\\D", ""))).toArray();
        assertTrue(counts[0] >= 11 && counts[0] == counts[2] + counts[3] + counts[4]);
        // The first page holds ten rows, newest first, so review 11 leads.
        assertEquals(10, rows.getAdapter().getCount());
        assertTrue(rows(rows).get(0).contains("炸锅评价11。"));

        // Loading more appends the next page, with review 1 at index 10. The full stop after each
        // number keeps "炸锅评价1。" from matching "炸锅评价11。".
        loadMore(list, rows);
        assertTrue(rows(rows).size() > 10 && rows(rows).get(10).contains("炸锅评价1。"));

        // Tab 4 filters to bad reviews. Its label count must equal the rows shown, review 2 must
        // come before review 1, and good review 3 must be absent.
        click(tags.getChildAt(4));
        List<String> bad = rows(rows);
        assertEquals("差评 (" + bad.size() + ")", labels.get(4));
        assertTrue(bad.get(0).contains("炸锅评价2。") && bad.get(1).contains("炸锅评价1。"));
        assertFalse(bad.toString().contains("炸锅评价3。"));

        // A new bad review appears only after the refresh pull. The filtered list then has one
        // more row, with the new one first.
        review("炸锅评价12。", 2);
        pull(list.findViewById(R.id.srl_carts), true);
        assertEquals(bad.size() + 1, rows.getAdapter().getCount());
        assertTrue(rows(rows).get(0).contains("炸锅评价12。"));
    }

    @Test
    public void reviewDetailPagesRepliesTakesAReplyAndALikeThatTheListShows() {
        newMemberWithAddress();
        String reviewId = review("我的炸锅评价", 0);
        // Eleven replies are posted through the API, one more than a ten-row page.
        for (int i = 1; i <= 11; i++) {
            api().insertCommentContent(Hawk.get("token"), reviewId, "回复" + i + "。").toBlocking().single();
        }
        CommentListActivity list = openReviews();
        ListView rows = list.findViewById(R.id.rv_property);
        // The row ends with 0 likes and 11 replies.
        assertTrue(rows(rows).get(0).contains("我的炸锅评价") && rows(rows).get(0).endsWith("|0|11"));
        CommentDetailActivity detail = openRow(list, rows, 0, CommentDetailActivity.class);
        // The detail shows the title, the review text and the goods name, and its service rating
        // reads 5.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("评价详情", "我的炸锅评价", "20W快充数据线充电套装")));
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.rb_service)).getRating(), 0f);
        ListView replies = detail.findViewById(R.id.rv_comment);
        // Replies page by ten, newest first, so loading more brings reply 1 in as the eleventh
        // row.
        assertEquals(10, replies.getAdapter().getCount());
        assertTrue(rows(replies).get(0).endsWith("回复11。"));
        loadMore(detail, replies);
        assertEquals(11, replies.getAdapter().getCount());
        assertTrue(rows(replies).get(10).endsWith("回复1。"));

        // A reply sent from the detail goes to the top of its list. The list screen's row rises to
        // 12 replies without being reopened.
        type(detail, R.id.et_comment, "谢谢大家的回复");
        click(detail, R.id.btn_send);
        assertEquals("回复成功", toast());
        assertTrue(rows(replies).get(0).endsWith("谢谢大家的回复"));
        assertTrue(rows(rows).get(0).endsWith("|0|12"));

        // iv_goods toggles the like. The second tap removes it, and the list row follows each
        // change.
        click(detail, R.id.iv_goods);
        assertEquals("点赞成功", toast());
        assertTrue(rows(rows).get(0).endsWith("|1|12"));
        click(detail, R.id.iv_goods);
        assertEquals("已取消点赞", toast());
        assertTrue(rows(rows).get(0).endsWith("|0|12"));

        // Reopening the row loads the detail again, and the new reply is still first.
        CommentDetailActivity again = openRow(list, rows, 0, CommentDetailActivity.class);
        assertTrue(rows(again.findViewById(R.id.rv_comment)).get(0).endsWith("谢谢大家的回复"));
    }

    @Test
    public void aReplyIsAnsweredAndItsRepliesOpenWhereTheyAreAnsweredAndLiked() {
        newMemberWithAddress();
        String reviewId = review("想问尺码的评价", 0);
        api().insertCommentContent(Hawk.get("token"), reviewId, "偏大还是偏小？").toBlocking().single();
        CommentListActivity list = openReviews();
        CommentDetailActivity detail = openRow(list, list.findViewById(R.id.rv_property), 0, CommentDetailActivity.class);
        ListView replies = detail.findViewById(R.id.rv_comment);
        for (String answer : new String[]{"偏小一码", "正常码就行"}) {
            // Tapping reply row 0 makes it the target, so each answer goes under that reply
            // instead of becoming a new top-level reply. The list keeps one row, and both answers
            // sit in its child list in the order sent.
            replies.performItemClick(replies.getAdapter().getView(0, null, replies), 0, 0);
            type(detail, R.id.et_comment, answer);
            click(detail, R.id.btn_send);
            assertEquals("回复成功", toast());
        }
        assertEquals(1, replies.getAdapter().getCount());
        View reply = replies.getAdapter().getView(0, null, replies);
        assertTrue(children(reply).get(0).contains("偏小一码") && children(reply).get(1).contains("正常码就行"));

        // linear_all_apply opens the reply's own screen, which shows its answer count and the
        // reply text.
        click(reply.findViewById(R.id.linear_all_apply));
        SubresponseActivity sub = next(detail, SubresponseActivity.class);
        ListView subRows = sub.findViewById(R.id.lv);
        assertTrue(texts(sub.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2条回复", "偏大还是偏小？")));
        type(sub, R.id.et_comment, "谢谢两位");
        click(sub, R.id.btn_send);
        assertEquals("回复成功", toast());
        // A like from the sub-screen counts on the reply itself, and the detail's row shows it
        // without a refresh.
        click(sub, R.id.iv_goods);
        assertEquals("点赞成功", toast());
        assertTrue(texts(sub.findViewById(R.id.tv_goods)).contains("1"));
        assertTrue(rows(replies).get(0).contains("|1|偏大还是偏小？"));
        // After a refresh the sub-screen lists the two answers plus the new one, last. Refreshing
        // the detail keeps the like and the child answers.
        pull(sub.findViewById(R.id.srl_carts), true);
        assertEquals(3, subRows.getAdapter().getCount());
        assertTrue(rows(subRows).get(2).contains("谢谢两位"));
        pull(detail.findViewById(R.id.srl_carts), true);
        View kept = replies.getAdapter().getView(0, null, replies);
        assertTrue(rows(replies).get(0).contains("|1|偏大还是偏小？") && children(kept).get(1).contains("正常码就行"));
    }

    @Test
    public void anEmptyCommentIsRefusedWithTheCodesMessage() {
        newMemberWithAddress();
        String reviewId = review("空评论规则的评价", 0);
        // A reply is posted through the API so a sub-screen can be opened on it.
        GoodsSellOrderResult reply = api().insertCommentContent(Hawk.get("token"), reviewId, "一条回复").toBlocking().single()
                .getData().getComment();
        CommentListActivity list = openReviews();
        CommentDetailActivity detail = openRow(list, list.findViewById(R.id.rv_property), 0, CommentDetailActivity.class);
        // The first comment of article "611" opens the article sub-screen below.
        GoodsSellOrderResult articleComment = api().selectArticlePageComment(Hawk.get("token"), "611", 1).toBlocking().single()
                .getData().getPage().getDataList().get(0);
        App app = App.getInstance();
        // Five comment screens are checked in turn. Each must refuse an empty send with the same
        // toast and keep its list unchanged. The class name in the assertion message shows which
        // screen failed.
        for (Activity screen : new Activity[]{detail,
                start(SubresponseActivity.class, SubresponseActivity.newIndexIntent(app, reply.getId(), reply, "空评论规则的评价", 0)),
                start(TweetsDetailActivity.class, TweetsDetailActivity.newIndexIntent(app, "611", 0, "TweetsListActivity")),
                start(TweetsAllCommentActivity.class, TweetsAllCommentActivity.newIndexIntent(app, "611")),
                start(TweetsSubresponseActivity.class, TweetsSubresponseActivity.newIndexIntent(app, articleComment.getId(), articleComment, "", 0))}) {
            // The screens name their comment list differently: lv_comment on the all-comments
            // screen, rv_comment on the two detail screens, and lv on the sub-screens.
            ListView comments = screen.findViewById(screen instanceof TweetsAllCommentActivity ? R.id.lv_comment
                    : screen instanceof CommentDetailActivity || screen instanceof TweetsDetailActivity ? R.id.rv_comment : R.id.lv);
            List<String> before = rows(comments);
            click(screen, R.id.btn_send);
            assertEquals(screen.getClass().getSimpleName(), "请先输入评论内容", toast());
            assertEquals(before, rows(comments));
        }
    }

    @Test
    public void aTappedReplyIsTheTargetOfTheNextReplyOnlyNotOfLikesOrPaging() {
        newMemberWithAddress();
        String token = Hawk.get("token");
        String reviewId = review("回复对象规则的评价", 0);
        String replyId = api().insertCommentContent(token, reviewId, "第一条回复").toBlocking().single().getData().getComment().getId();
        CommentListActivity list = openReviews();
        CommentDetailActivity detail = openRow(list, list.findViewById(R.id.rv_property), 0, CommentDetailActivity.class);
        ListView replies = detail.findViewById(R.id.rv_comment);
        // The tapped reply stays the target through a refresh, but the like goes to the review.
        // The first text sent then answers the reply, and the second, with no new tap, answers the
        // review.
        replies.performItemClick(replies.getAdapter().getView(0, null, replies), 0, 0);
        pull(detail.findViewById(R.id.srl_carts), true);
        assertTrue(rows(replies).get(0).endsWith("第一条回复"));
        click(detail, R.id.iv_goods);
        assertTrue(liked(reviewId) && !liked(replyId));
        for (String text : new String[]{"回复那条回复", "回复评价本身"}) {
            type(detail, R.id.et_comment, text);
            click(detail, R.id.btn_send);
        }
        // There are two top-level rows: the second text first, then the first reply. The list row
        // shows 1 like and 2 replies.
        assertTrue(rows(replies).get(0).endsWith("回复评价本身") && rows(replies).get(1).endsWith("第一条回复"));
        assertTrue(rows(list.findViewById(R.id.rv_property)).get(0).endsWith("|1|2"));

        // The answer sits in the child list of row 1, and opening it gives the reply's sub-screen.
        ListView answers = replies.getAdapter().getView(1, null, replies).findViewById(R.id.lv_child_comment);
        SubresponseActivity sub = openRow(detail, answers, 0, SubresponseActivity.class);
        ListView subRows = sub.findViewById(R.id.lv);
        // The same rule applies one level down. Liking after tapping the answer likes the reply
        // the screen is about, not the answer, and a refresh still lists one answer.
        subRows.performItemClick(subRows.getAdapter().getView(0, null, subRows), 0, 0);
        click(sub, R.id.iv_goods);
        String answerId = ((GoodsSellOrderResult) subRows.getAdapter().getItem(0)).getId();
        assertTrue(liked(replyId) && !liked(answerId));
        pull(sub.findViewById(R.id.srl_carts), true);
        assertEquals(1, subRows.getAdapter().getCount());
        assertTrue(rows(subRows).get(0).contains("回复那条回复"));
    }

    @Test
    public void blankCommentsAndGuestLikesAreRefusedWithTheServersMessage() {
        newMemberWithAddress();
        review("空白评论规则的评价", 0);
        CommentListActivity list = openReviews();
        CommentDetailActivity detail = openRow(list, list.findViewById(R.id.rv_property), 0, CommentDetailActivity.class);
        // Three spaces get a different message from the empty case, and no reply is added.
        type(detail, R.id.et_comment, "   ");
        click(detail, R.id.btn_send);
        assertEquals("评论内容不能为空", toast());
        assertEquals(0, ((ListView) detail.findViewById(R.id.rv_comment)).getAdapter().getCount());

        // Deleting the stored token logs the member out. A like then gets the expired-login toast,
        // and the screen moves to login.
        Hawk.delete("token");
        click(detail, R.id.iv_goods);
        assertEquals("登录已失效，请重新登录", toast());
        next(detail, LoginActivity.class);
    }


    /**
     * Reads isDoZan from the server's selectComment answer for the stored token, so it reports
     * this member's like only.
     */
    public static boolean liked(String commentId) {
        return api().selectComment(Hawk.get("token"), commentId).toBlocking().single().getData().getComment().isDoZan();
    }

    /** The reviews of goods 210 (空气炸锅), reached from its detail screen as the app does. */
    static CommentListActivity openReviews() {
        // Opens the goods detail for "210" and taps btn_all, so the list gets whatever extras the
        // detail screen passes.
        CommodityDetailsActivity goods = start(CommodityDetailsActivity.class,
                CommodityDetailsActivity.newIndexIntent(App.getInstance(), "210", 0, ""));
        click(goods.findViewById(R.id.btn_all));
        return next(goods, CommentListActivity.class);
    }

    /**
     * Builds the row's view from the adapter and clicks it with row as both position and id, then
     * returns the screen that click started. The row needs no layout.
     */
    public static <T extends Activity> T openRow(Activity from, ListView list, int row, Class<T> type) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return next(from, type);
    }

    /** Scrolls the list to its end and pulls up for the next page. */
    static void loadMore(Activity screen, ListView list) {
        // Selecting the last row first makes the pull-up act from the list's end, as a user's
        // would. idle lets the selection settle.
        list.setSelection(list.getAdapter().getCount() - 1);
        idle();
        pull(screen.findViewById(R.id.srl_carts), false);
    }

    /**
     * Counts review calls. Its parity picks which of the two option values the next order uses.
     */
    private static int orders;

    /** The logged-in member (with an address) buys goods 210, the order completes and the member reviews it (grade 0 good, 2 bad); its id. */
    static String review(String text, int grade) {
        String token = Hawk.get("token");
        // The counter picks the option: 0 gives "9036", 1 gives "9037", 2 gives "9036" again.
        String orderId = order("210", orders++ % 2 == 0 ? "9036" : "9037", 1);
        Server.setOrderState(orderId, "99");
        // The first rating is 5 - grade * 2, so grade 0 gives 5 and grade 2 gives 1. The server
        // must answer with code 1.
        assertEquals(1, api().insertComment(token, orderId, 5 - grade * 2, 5, 5, grade, 0, "", text, "").toBlocking().single().getCode());
        // The newest review on page 1 must be this one, because its id is what the caller gets
        // back.
        GoodsSellOrderResult newest = api().selectCommentPage(token, "210", 1, Collections.emptyMap()).toBlocking().single()
                .getData().getPage().getDataList().get(0);
        assertEquals(text, newest.getGoodsComment());
        return newest.getId();
    }

    /** Each row of the list as the texts it shows, joined with '|'. */
    public static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Views are built fresh with no convert view, so rows off screen are read too, as the
            // adapter holds them at call time.
            out.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /** The replies listed under a reply or comment row, each as its texts joined with '|'. */
    public static List<String> children(View row) {
        return rows(row.findViewById(R.id.lv_child_comment));
    }
}
