/*
 * Tests the order form reached from a goods detail: the address, spec, count and price it shows,
 * the coupon and platform-subsidy deductions, and the limits it enforces. It also checks what the
 * server stores once the form is submitted. Prices are read as the form's text, so each expected
 * figure follows from the unit price, the count and the deductions.
 */
package com.callenia.app.ui.activities.cart;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.callenia.app.R;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.ui.my.activity.CouponActivity;
import com.callenia.app.ui.widget.AddressGuideDialog;
import com.callenia.app.ui.widget.QuestionDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SubmitOrderActivityTest extends OrderTestCase {

    @Test
    public void submitTwoOfASkuWithACouponAndTheServerHasTheOrderUnpaid() {
        newMemberWithAddress();
        // Draws coupon 403 for the new member through the API, so the coupon list has one usable
        // entry.
        api().drawCoupon(token(), "403").toBlocking().single();
        SubmitOrderActivity form = orderForm("207", 2, "10斤装");
        assertEquals("张三       13512345678", text(form, R.id.tv_name_and_phone));
        assertEquals("规格：10斤装", text(form, R.id.tv_goods_param));
        assertEquals("2件", text(form, R.id.tv_count));
        // Two units of the 10斤装 spec at 39.90 each.
        assertEquals("￥79.80", text(form, R.id.tv_price));

        click(form, R.id.rl_coupon);
        CouponActivity coupons = next(form, CouponActivity.class);
        RecyclerView usable = ((ViewPager) coupons.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.rv_property);
        // Picking the first usable coupon returns it to the form, which then takes 5.00 off 79.80.
        click(usable.getChildAt(0));
        returnTo(form, coupons);
        assertEquals("-5.00元", text(form, R.id.tv_coupon_amount));
        assertEquals("￥74.80", text(form, R.id.tv_price));
        type(form, R.id.et_leave_message, "请尽快发货");

        PayOrderActivity pay = submit(form);
        assertEquals("共：2件", text(pay, R.id.tv_goods_num));
        assertEquals("总金额：￥74.80", text(pay, R.id.tv_pay_amount));
        OrderDetailResult order = order(pay.getIntent().getStringExtra("orderId"));
        assertEquals("01", order.getOrderState());
        assertEquals("10斤装", order.getGoodsParm());
        // The server stores the amount as "74.8", without the trailing zero the form shows.
        assertEquals("74.8", order.getOrderPayPrice());
        assertEquals("请尽快发货", order.getOrderRemarks());
    }

    @Test
    public void quantityAndPlatformSubsidyMoveTheTotal() {
        newMemberWithAddress();
        SubmitOrderActivity form = orderForm("204", 1); // 99.00, platform subsidy 5
        // The subsidy box starts checked, which hides the coupon row, and 99.00 − 5 shows as
        // 94.00.
        assertTrue(((CheckBox) form.findViewById(R.id.ck_choose)).isChecked());
        assertEquals(View.GONE, form.findViewById(R.id.rl_coupon).getVisibility());
        assertEquals("￥94.00", text(form, R.id.tv_price));
        // The minus button does nothing at one unit, so the total stays 94.00.
        click(form, R.id.tv_sub_count);
        assertEquals("￥94.00", text(form, R.id.tv_price));
        click(form, R.id.tv_add_count);
        assertEquals("2", text(form, R.id.tv_count));
        // At two units, 198.00 − 5 gives 193.00.
        assertEquals("￥193.00", text(form, R.id.tv_price));
        // Unchecking drops the subsidy, so the total is 198.00 and the coupon row comes back.
        // Checking again restores 193.00, which the pay screen shows.
        click(form, R.id.ck_choose);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_coupon).getVisibility());
        assertEquals("￥198.00", text(form, R.id.tv_price));
        click(form, R.id.ck_choose);
        PayOrderActivity pay = submit(form);
        assertEquals("总金额：￥193.00", text(pay, R.id.tv_pay_amount));
    }

    @Test
    public void submitRulesShowTheMessages() {
        newMember();
        SubmitOrderActivity form = orderForm("207", 1);
        // A member with no address gets the guide dialog on the form, and dismissing it leaves the
        // form without an address.
        click(dialog(AddressGuideDialog.class).findViewById(R.id.btn_cancel));
        click(form, R.id.btn_payment);
        assertTrue(dialog(AddressGuideDialog.class).isShowing()); // the server's 地址信息不能为空 brings the guide back

        newMemberWithAddress();
        form = orderForm("207", 5);
        click(form, R.id.tv_add_count);
        assertEquals("超过允许购买数量", toast()); // 5 of 5 allowed, far more in stock
        assertEquals("5件", text(form, R.id.tv_count));
        // Buying the full 5 uses up the limit, so the server refuses even one more on a new form.
        submit(form);
        form = orderForm("207", 1);
        click(form, R.id.btn_payment);
        assertEquals("超出限购数量，每人限购5件", toast());

        // The question icon opens the 挂卖说明 help, which its button closes.
        click(form, R.id.iv_question);
        QuestionDialog help = dialog(QuestionDialog.class);
        assertTrue(texts(help.getWindow().getDecorView()).contains("挂卖说明"));
        click(help.findViewById(R.id.btn_sure));
        assertFalse(help.isShowing());
    }
}
