/*
 * UI tests of reviewing an order, using the OrderTestCase helpers to make and find it. The order
 * row's left button opens CommentActivity and reads 评价 until a review is sent. After that it reads
 * 追加评价 and opens AddCommentActivity, and it is hidden once the follow-up is sent. addPictures
 * feeds picked pictures back the way the picture picker would, and the last test follows the
 * review through to the goods' review list.
 */
package com.callenia.app.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.ui.activities.cart.OrderDetailActivity;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.order.OrderTestCase;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentActivityTest extends OrderTestCase {

    /** Taps the pictures grid's add cell and hands back these pictures as the picker returns them. */
    static void addPictures(Activity activity, String... names) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            picked.add(new LocalMedia(ReturnGoodsActivityTest.picture(activity, name), "image/png"));
        }
        // receiveResult delivers the selection to the activity's onActivityResult as if the picker
        // had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // A short idle follows so the grid shows the new pictures before the caller checks it.
        idleFor(100);
    }

    @Test
    public void writesAReviewWithStarsTextAndPicturesThatShowsAmongTheGoodsReviews() throws Exception {
        String phone = buyer();
        String orderId = orderIn(phone, "99");
        String orderNo = mine(orderId).getOrderNo();
        OrderHomeActivity orders = myOrders(0);
        View row = row(tab(orders, 0), orderNo);
        // An order with no review yet offers 评价 on its left button.
        assertEquals("评价", ((TextView) row.findViewById(R.id.btn_left)).getText().toString());
        click(row.findViewById(R.id.btn_left));
        CommentActivity review = next(orders, CommentActivity.class);

        ((RatingBar) review.findViewById(R.id.rb_product)).setRating(4);
        ((RatingBar) review.findViewById(R.id.rb_service)).setRating(5);
        ((RatingBar) review.findViewById(R.id.rb_logic)).setRating(3);
        // Ratings 4, 5 and 3 must show the labels 好, 非常好 and 一般 respectively.
        assertEquals(Arrays.asList("好", "非常好", "一般"), Arrays.asList(
                ((TextView) review.findViewById(R.id.tv_comment_desc)).getText().toString(),
                ((TextView) review.findViewById(R.id.tv_service_desc)).getText().toString(),
                ((TextView) review.findViewById(R.id.tv_logic_desc)).getText().toString()));
        // The order number is added to the text so this review can be told apart from others on
        // the same goods.
        String words = "面料舒服，免烫效果不错 " + orderNo;
        type(review, R.id.et_content, words);
        addPictures(review, "shirt-1.png", "shirt-2.png");
        // Two pictures plus the add cell make 3 items.
        assertEquals(3, ((RecyclerView) review.findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(review, R.id.tv_right);
        assertTrue(review.isFinishing());
        // Rows are looked up again after returning, because the list may be rebuilt.
        returnTo(orders, review);
        assertEquals("追加评价", ((TextView) row(tab(orders, 0), orderNo).findViewById(R.id.btn_left)).getText().toString());

        // The review is followed from the order row to its details, then to the goods and then to
        // all of its reviews.
        click(row(tab(orders, 0), orderNo));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        click(detail, R.id.rl_goods_detail);
        CommodityDetailsActivity goods = next(detail, CommodityDetailsActivity.class);
        click(goods, R.id.btn_all);
        CommentListActivity reviews = next(goods, CommentListActivity.class);
        List<String> shown = texts(reviews.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(words));
    }

    @Test
    public void aReviewNeedsTextAndCanBeFollowedUpOnce() throws Exception {
        String phone = buyer();
        String orderId = orderIn(phone, "99");
        String orderNo = mine(orderId).getOrderNo();
        OrderHomeActivity orders = myOrders(0);
        click(row(tab(orders, 0), orderNo).findViewById(R.id.btn_left));
        CommentActivity review = next(orders, CommentActivity.class);
        // Sending with empty text is refused with a toast and the screen stays open.
        click(review, R.id.tv_right);
        assertEquals("请输入商品评价", toast());
        type(review, R.id.et_content, "还不错");
        click(review, R.id.tv_right);
        returnTo(orders, review);

        click(row(tab(orders, 0), orderNo).findViewById(R.id.btn_left));
        AddCommentActivity more = next(orders, AddCommentActivity.class);
        // The follow-up screen names the good from the order being reviewed.
        assertEquals("男士纯棉免烫商务衬衫", ((TextView) more.findViewById(R.id.tv_product_name)).getText().toString());
        click(more, R.id.tv_right);
        assertEquals("请输入商品评价", toast());
        type(more, R.id.et_content, "穿了一周，没有起球");
        addPictures(more, "after-a-week.png");
        click(more, R.id.tv_right);
        assertTrue(more.isFinishing());
        returnTo(orders, more);
        // After one follow-up, the left button is GONE, so no further follow-up is offered.
        assertEquals(View.GONE, row(tab(orders, 0), orderNo).findViewById(R.id.btn_left).getVisibility());
    }
}
