/*
 * Covers an exchange after a purchase. The buyer applies from the logistics screen with a reason,
 * a note and two uploaded photos. The server state is then moved on by hand with
 * Server.setOrderState, and the buyer sends the goods back with a courier name and tracking
 * number. The order state is checked with mine(orderId) after each step. The second test checks
 * that each form refuses missing fields and that a pending exchange can be cancelled from the
 * order list.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.App;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.ui.order.OrderTestCase;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.server.Server;
import com.zhihu.matisse.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReturnGoodsActivityTest extends OrderTestCase {

    /** A picture file on the device, as a picker returns its path. */
    static String picture(Activity activity, String name) throws Exception {
        // Written into the activity's cache dir so the path exists when the screen reads it.
        // Files.write truncates any file of the same name.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file.getPath();
    }

    @Test
    public void asksForAnExchangeWithPhotosThenSendsTheGoodsBack() throws Exception {
        String phone = buyer();
        // Per later assertions, the order starts in state "99" and returns there when nothing is
        // sent or the exchange is cancelled.
        String orderId = orderIn(phone, "99");
        String orderNo = mine(orderId).getOrderNo();
        OrderHomeActivity orders = myOrders(0);
        // In tab 0 of the order list, the row's right button opens logistics, where the exchange
        // starts.
        click(row(tab(orders, 0), orderNo).findViewById(R.id.btn_right));
        LogisticsActivity logistics = next(orders, LogisticsActivity.class);
        click(logistics, R.id.btn_exchange);
        ReturnGoodsActivity apply = next(logistics, ReturnGoodsActivity.class);
        assertEquals("男士纯棉免烫商务衬衫", ((TextView) apply.findViewById(R.id.tv_goods_name)).getText().toString());

        click(apply, R.id.layout_reason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView list = reasons.findViewById(R.id.lv_reason);
        // Item 1 of the reason list is the one shown as 商品与描述不符. idle lets the dialog's item click
        // reach the screen.
        shadowOf(list).performItemClick(1);
        idle();
        assertEquals("商品与描述不符", ((TextView) apply.findViewById(R.id.tv_reason)).getText().toString());
        type(apply, R.id.editText, "颜色和图片差别很大");
        // Each photo goes through its own picker round trip and upload toast. The photo strip must
        // then hold exactly two children.
        for (String name : Arrays.asList("front.png", "label.png")) {
            click(apply, R.id.imageView_add);
            Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
            assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
            shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                    MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(picture(apply, name)))));
            idle();
            assertEquals("上传成功", toast());
        }
        assertEquals(2, ((LinearLayout) apply.findViewById(R.id.layout_photo)).getChildCount());
        click(apply, R.id.btn_submission);
        assertEquals("换货申请已提交", toast());
        // Submitting finishes all three screens in the chain, and the state becomes "05". A fresh
        // order list is then started from apply.
        assertTrue(orders.isFinishing() && logistics.isFinishing() && apply.isFinishing());
        assertEquals("05", mine(orderId).getOrderState());

        orders = next(apply, OrderHomeActivity.class);
        ((ViewPager) orders.findViewById(R.id.pager)).setCurrentItem(5);
        idle();
        View afterSale = tab(orders, 5);
        assertTrue(texts(row(afterSale, orderNo)).containsAll(Arrays.asList("换货审核中", "取消换货")));

        // The outcome is set on the server directly, so the tab must be paged again with
        // page(afterSale, false) before the row shows it.
        Server.setOrderState(orderId, "06");
        page(afterSale, false);
        View row = row(afterSale, orderNo);
        assertTrue(texts(row).contains("换货审核成功"));
        click(row.findViewById(R.id.btn_right));
        ReturnGoodsTwoActivity sendBack = next(orders, ReturnGoodsTwoActivity.class);
        String info = ((TextView) sendBack.findViewById(R.id.tv_company_info)).getText().toString();
        assertTrue(info, info.contains("联系人："));
        type(sendBack, R.id.tv_reason, "中通快递");
        type(sendBack, R.id.editext_order, "ZT7788990011");
        click(sendBack, R.id.btn_submission);
        assertEquals("提交成功", toast());
        // returnTo brings the order list back once the send-back screen is done. Its row then
        // shows the in-exchange status, and the state becomes "07".
        returnTo(orders, sendBack);
        assertTrue(texts(row(afterSale, orderNo)).contains("换货中"));
        assertEquals("07", mine(orderId).getOrderState());
        // The tracking number is looked up through getExpress with "auto". The first trace entry
        // must name the courier and number typed on the form.
        String picked = api().getExpress(token(), "ZT7788990011", "auto").toBlocking().single()
                .getShowapi_res_body().getData().get(0).getContext();
        assertTrue(picked, picked.contains("中通快递 已揽收，运单号 ZT7788990011"));
    }

    @Test
    public void exchangeFormsNeedTheirFieldsAndAnExchangeCanBeCancelled() {
        String phone = buyer();
        String orderId = orderIn(phone, "99");
        // Started straight from the order, skipping the logistics screen.
        ReturnGoodsActivity apply = start(ReturnGoodsActivity.class, ReturnGoodsActivity.newIndexIntent(App.getInstance(), mine(orderId)));
        // The reason is checked before the note. A blank form asks for the reason, and choosing
        // item 0 moves the complaint to the missing note. Nothing is sent, so the state stays
        // "99".
        click(apply, R.id.btn_submission);
        assertEquals("请选择换货原因", toast());
        click(apply, R.id.layout_reason);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_reason)).performItemClick(0);
        click(apply, R.id.btn_submission);
        assertEquals("请输入换货说明", toast());
        assertEquals("99", mine(orderId).getOrderState());

        // The application is made through the API. Cancelling it with btn_left and the confirm
        // dialog returns the order to "99" and empties the after-sale tab.
        api().doApplyExchangeGoods(token(), orderId, "商品质量问题", "开线了", "").toBlocking().single();
        OrderHomeActivity orders = myOrders(5);
        View afterSale = tab(orders, 5);
        click(row(afterSale, mine(orderId).getOrderNo()).findViewById(R.id.btn_left));
        answer(0, null, R.id.btn_sure);
        assertEquals("99", mine(orderId).getOrderState());
        assertTrue(ids(afterSale).isEmpty());

        // Applied again and moved to "06" so the send-back form can open directly. That form asks
        // first for the courier name, then for the tracking number, and leaves the state at "06".
        api().doApplyExchangeGoods(token(), orderId, "商品质量问题", "开线了", "").toBlocking().single();
        Server.setOrderState(orderId, "06");
        ReturnGoodsTwoActivity sendBack = start(ReturnGoodsTwoActivity.class, ReturnGoodsTwoActivity.newIndexIntent(App.getInstance(), mine(orderId)));
        click(sendBack, R.id.btn_submission);
        assertEquals("请输入快递公司名称", toast());
        type(sendBack, R.id.tv_reason, "顺丰速运");
        click(sendBack, R.id.btn_submission);
        assertEquals("请输入快递单号", toast());
        assertEquals("06", mine(orderId).getOrderState());
    }
}
