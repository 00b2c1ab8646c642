/*
 * Exercises articles from a category list. Chips switch the category, and the list loads ten cards
 * and then an eleventh on paging. An article's detail likes and unlikes it, and comments and
 * replies are posted and appear on the detail, reply and all-comments screens. A tapped reply
 * becomes the target of the next reply only. Cards are read by binding a fresh view holder per
 * position, so off-screen cards can be checked too. Comment rows come from ReviewsTest helpers,
 * whose strings end in "|likes|text".
 */
package com.callenia.app.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.callenia.app.App;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.my.activity.ReviewsTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.callenia.app.ui.my.activity.ReviewsTest.children;
import static com.callenia.app.ui.my.activity.ReviewsTest.liked;
import static com.callenia.app.ui.my.activity.ReviewsTest.openRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Articles (发现): nothing in the app hosts TweetsFragment, so these start where its TweetsBannerFragment card leads,
 * TweetsListActivity.newIndexIntent(context, classifyId, name).
 */
public class ArticlesTest extends AppTestCase {

    @Test
    public void articlesByCategoryArePagedAndOneOpensAndIsLiked() {
        newMember();
        TweetsListActivity list = openCategory("601", "穿搭");
        RecyclerView cards = list.findViewById(R.id.rv_property);
        assertEquals(Arrays.asList("一条真丝连衣裙的三种穿法", "夏季男士衬衫怎么挑"), titles(cards));

        click(list, R.id.iv_choose);
        AdapterView<?> chips = list.findViewById(R.id.hv_type);
        assertEquals(Arrays.asList("穿搭", "美食", "好物"), texts(chips));
        // Position and id 2 select the third chip; idle lets the category switch and reload finish
        // before reading.
        chips.performItemClick(chips.getChildAt(2), 2, 2);
        idle();
        assertEquals("好物", texts(list.findViewById(R.id.tv_title)).get(0));
        // The first page of the new category holds ten cards, and paging down adds exactly one, at
        // index 10.
        assertEquals(10, cards.getAdapter().getItemCount());
        page(list.getWindow().getDecorView(), true);
        assertEquals(11, cards.getAdapter().getItemCount());
        assertEquals("一块好用的鼠标垫", titles(cards).get(10));

        cards.scrollToPosition(0);
        idle();
        // The like count is read from the card's second text before liking, so later checks are
        // relative to whatever the data holds.
        int likes = Integer.parseInt(card(cards, 0).get(1));
        click(cards.findViewHolderForAdapterPosition(0).itemView);
        TweetsDetailActivity detail = next(list, TweetsDetailActivity.class);
        assertEquals("出差必备的快充好物", texts(detail.findViewById(R.id.tv_title)).get(0));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("20W快充头"));
        click(detail, R.id.iv_goods);
        assertEquals("点赞成功", toast());
        // The list card updates while the detail is still open. The pull refresh after it keeps
        // the raised count, so the like is stored on the server, not only in the adapter.
        assertEquals(String.valueOf(likes + 1), card(cards, 0).get(1));
        pull(list.findViewById(R.id.srl_carts), true);
        assertEquals(String.valueOf(likes + 1), card(cards, 0).get(1));
        // Tapping the same control again unlikes and brings the count back to the starting value.
        click(detail, R.id.iv_goods);
        assertEquals("已取消点赞", toast());
        assertEquals(String.valueOf(likes), card(cards, 0).get(1));
    }

    @Test
    public void anArticlesCommentsAreAddedAnsweredAndLikedOnTheDetailAndAllCommentsScreens() {
        newMember();
        TweetsListActivity list = openCategory("602", "美食");
        RecyclerView cards = list.findViewById(R.id.rv_property);
        assertEquals("脐橙的五种吃法", titles(cards).get(1));
        click(cards.findViewHolderForAdapterPosition(1).itemView);
        TweetsDetailActivity detail = next(list, TweetsDetailActivity.class);
        ListView comments = detail.findViewById(R.id.rv_comment);
        type(detail, R.id.et_comment, "橙子蒸蛋试过了");
        click(detail, R.id.btn_send);
        assertEquals("评论成功", toast());
        // A new comment is listed first with zero likes.
        assertTrue(ReviewsTest.rows(comments).get(0).endsWith("|0|橙子蒸蛋试过了"));

        // getView with a null convert view builds a fresh row for position 0, passed as the tapped
        // row.
        comments.performItemClick(comments.getAdapter().getView(0, null, comments), 0, 0);
        TweetsSubresponseActivity sub = next(detail, TweetsSubresponseActivity.class);
        assertTrue(texts(sub.getWindow().getDecorView()).containsAll(Arrays.asList("评论详情", "橙子蒸蛋试过了", "暂无回复")));
        type(sub, R.id.et_comment, "真的好吃吗");
        click(sub, R.id.btn_send);
        assertEquals("回复成功", toast());
        assertTrue(ReviewsTest.rows(sub.findViewById(R.id.lv)).get(0).contains("真的好吃吗"));
        // The detail's comment row now shows the reply as its first child, its text ending in "："
        // plus the reply.
        assertTrue(children(comments.getAdapter().getView(0, null, comments)).get(0).endsWith("：真的好吃吗"));

        click(detail, R.id.linear_all_comment);
        TweetsAllCommentActivity all = next(detail, TweetsAllCommentActivity.class);
        ListView allRows = all.findViewById(R.id.lv_comment);
        View row = allRows.getAdapter().getView(0, null, allRows);
        assertTrue(ReviewsTest.rows(allRows).get(0).endsWith("|0|橙子蒸蛋试过了") && children(row).get(0).endsWith("：真的好吃吗"));
        click(row.findViewById(R.id.iv_goods));
        assertEquals("点赞成功", toast());
        // Liking on the all-comments screen raises the middle field from 0 to 1, and a pull
        // refresh keeps it.
        assertTrue(ReviewsTest.rows(allRows).get(0).endsWith("|1|橙子蒸蛋试过了"));
        pull(all.findViewById(R.id.srl_all_comment), true);
        assertTrue(ReviewsTest.rows(allRows).get(0).endsWith("|1|橙子蒸蛋试过了"));
        // The reply list is taken from a freshly built row for the first comment; openRow then
        // opens its first reply.
        ListView answers = allRows.getAdapter().getView(0, null, allRows).findViewById(R.id.lv_child_comment);
        TweetsSubresponseActivity answer = openRow(all, answers, 0, TweetsSubresponseActivity.class);
        assertTrue(texts(answer.findViewById(R.id.tv_comment)).contains("真的好吃吗"));
    }

    @Test
    public void aTappedReplyIsTheTargetOfTheNextReplyOnlyNotOfTheHeaderLikeOrRefresh() {
        newMember();
        TweetsListActivity list = openCategory("601", "穿搭");
        RecyclerView cards = list.findViewById(R.id.rv_property);
        click(cards.findViewHolderForAdapterPosition(1).itemView);
        TweetsDetailActivity detail = next(list, TweetsDetailActivity.class);
        type(detail, R.id.et_comment, "领口怎么挑？");
        click(detail, R.id.btn_send);
        ListView comments = detail.findViewById(R.id.rv_comment);
        // The comment id comes from the adapter item so a reply can be added straight through the
        // API, outside the screens.
        String commentId = ((GoodsSellOrderResult) comments.getAdapter().getItem(0)).getId();
        api().addArticleComment(token(), commentId, "看领口是否服帖").toBlocking().single();
        TweetsSubresponseActivity sub = openRow(detail, comments, 0, TweetsSubresponseActivity.class);
        ListView replies = sub.findViewById(R.id.lv);
        // Tapping the reply selects it. The header like that follows must still go to the comment,
        // and the reply must stay unliked.
        replies.performItemClick(replies.getAdapter().getView(0, null, replies), 0, 0);
        String replyId = ((GoodsSellOrderResult) replies.getAdapter().getItem(0)).getId();
        click(sub, R.id.iv_goods);
        assertTrue(liked(commentId) && !liked(replyId));
        pull(sub.findViewById(R.id.srl_carts), true);
        // The refresh leaves the single reply and does not change which reply is targeted.
        assertEquals(1, replies.getAdapter().getCount());
        type(sub, R.id.et_comment, "谢谢");
        click(sub, R.id.btn_send);
        // The reply sent after the tap is filed under the tapped reply, whose own detail lists
        // exactly one answer.
        assertEquals(1, api().selectCommentDetail(token(), replyId, 1).toBlocking().single().getData().getPage().getDataList().size());
    }


    static TweetsListActivity openCategory(String classifyId, String name) {
        // Starts the list directly with the index intent, under the given category id and name.
        return start(TweetsListActivity.class, TweetsListActivity.newIndexIntent(App.getInstance(), classifyId, name));
    }

    /** The texts of one article card, bound as the list binds it: title, likes. */
    static List<String> card(RecyclerView cards, int position) {
        // Creates and binds a holder outside the RecyclerView's layout, so any position can be
        // read without scrolling. The texts come back in order: title first, likes second.
        RecyclerView.Adapter adapter = cards.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    static List<String> titles(RecyclerView cards) {
        // Collects the first text, the title, of the card at every adapter position.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            out.add(card(cards, i).get(0));
        }
        return out;
    }
}
