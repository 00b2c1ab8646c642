/*
 * Tests the address book reached from the 我的 tab and its use by the order form. The helpers drive
 * the screens as a user would: openAddresses walks there from the tab, add and fill open the add
 * form, type each field and save, and row finds an address's row by a name it shows. The tests
 * check the list's texts and the toasts after each change, and the message for each missing field
 * in turn. They also check that the address chosen on the order form is the one the server
 * records.
 */
package com.callenia.app.ui.address.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callenia.app.R;
import com.callenia.app.ui.activities.cart.OrderTestCase;
import com.callenia.app.ui.activities.cart.PayOrderActivity;
import com.callenia.app.ui.activities.cart.SubmitOrderActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.widget.AddressGuideDialog;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressActivityTest extends OrderTestCase {

    /** 地址管理 from the 我的 tab. */
    private static AddressActivity openAddresses() {
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.layout_address);
        return next(main, AddressActivity.class);
    }

    /** Fills the address form as the user does (the area through its 所在地区 dialog) and saves it. */
    private static void fill(AddAddressActivity form, String name, String phone, String area, String address) {
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, phone);
        click(form, R.id.layout_address);
        // The area is typed into the dialog's edit text and confirmed with its positive button.
        AlertDialog areaDialog = dialog(AlertDialog.class);
        editText(areaDialog.getWindow().getDecorView()).setText(area);
        click(areaDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        type(form, R.id.et_address, address);
        click(form, R.id.btn_save);
    }

    private static void add(AddressActivity list, String name, String phone, String area, String address) {
        click(list, R.id.tv_add);
        AddAddressActivity form = next(list, AddAddressActivity.class);
        fill(form, name, phone, area, address);
        // Returns to the list once the form has saved, so the list shows the new address.
        returnTo(list, form);
    }

    private static View row(AddressActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.rv_address);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only the rows laid out as children are searched. The failure message lists every
            // text the list shows.
            if (texts(rows.getChildAt(i)).contains(name)) return rows.getChildAt(i);
        }
        throw new AssertionError(name + " not in " + texts(rows));
    }

    @Test
    public void addTwoEditOneSetTheDefaultDeleteOne() {
        newMember();
        AddressActivity list = openAddresses();
        // An empty list shows a placeholder text.
        assertTrue(texts(list.findViewById(R.id.rv_address)).contains("还没有添加地址哦"));
        add(list, "李雷", "13512345678", "广东省广州市天河区", "体育西路1号");
        add(list, "韩梅梅", "13687654321", "上海市徐汇区", "漕溪北路2号");
        // The first address added is the default, so its row has no 设为默认 while the second's does.
        // Area and street are joined into one line.
        assertEquals(Arrays.asList("李雷", "13512345678", "广东省广州市天河区体育西路1号", "编辑", "删除",
                "韩梅梅", "13687654321", "上海市徐汇区漕溪北路2号", "设为默认", "编辑", "删除"), texts(list.findViewById(R.id.rv_address)));

        click(row(list, "韩梅梅").findViewById(R.id.btn_update));
        // The edit form opens filled with the saved fields.
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        assertEquals("漕溪北路2号", text(edit, R.id.et_address));
        type(edit, R.id.et_address, "漕溪北路88号");
        click(edit, R.id.btn_save);
        assertEquals("修改成功", toast());
        returnTo(list, edit);

        // Making 韩梅梅 the default and then deleting 李雷 leaves one row, showing the edited street.
        click(row(list, "韩梅梅").findViewById(R.id.btn_default));
        assertEquals("设置成功", toast());
        click(row(list, "李雷").findViewById(R.id.tv_delete));
        assertEquals("删除成功", toast());
        assertEquals(Arrays.asList("韩梅梅", "13687654321", "上海市徐汇区漕溪北路88号", "编辑", "删除"),
                texts(list.findViewById(R.id.rv_address)));
        // Finishing and reopening loads the list again, so the default mark reflects what was
        // saved.
        list.finish();
        assertEquals(View.VISIBLE, row(openAddresses(), "韩梅梅").findViewById(R.id.iv_default).getVisibility());
    }

    @Test
    public void anEmptyFieldShowsItsMessage() {
        newMember();
        AddressActivity list = openAddresses();
        click(list, R.id.tv_add);
        AddAddressActivity form = next(list, AddAddressActivity.class);
        click(form, R.id.btn_save);
        // The form checks its fields in order and reports only the first missing one: name, phone,
        // area, then street.
        assertEquals("请输入名字", toast());
        type(form, R.id.et_name, "李雷");
        click(form, R.id.btn_save);
        assertEquals("请输入手机号", toast());
        type(form, R.id.et_phone, "13512345678");
        click(form, R.id.btn_save);
        assertEquals("请选择地区", toast());
        fill(form, "李雷", "13512345678", "广东省广州市天河区", "");
        assertEquals("请输入详细地址", toast());
        // A seven-digit phone passes the empty check but fails with 请填写完整的收货信息, and the form stays
        // open.
        fill(form, "李雷", "1351234", "广东省广州市天河区", "体育西路1号");
        assertEquals("请填写完整的收货信息", toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theOrderFormTakesTheAddressAddedOrChosen() {
        newMember();
        SubmitOrderActivity form = orderForm("207", 1);
        // The form starts without an address and shows the guide dialog, whose confirm button
        // opens the add form.
        assertEquals("请选择收货地址", text(form, R.id.tv_name_and_phone));
        click(dialog(AddressGuideDialog.class).findViewById(R.id.btn_sure));
        AddAddressActivity add = next(form, AddAddressActivity.class);
        fill(add, "李雷", "13512345678", "广东省广州市天河区", "体育西路1号");
        returnTo(form, add);
        // The address just added fills the form's name, phone and address lines.
        assertEquals("李雷       13512345678", text(form, R.id.tv_name_and_phone));
        assertEquals("广东省广州市天河区体育西路1号", text(form, R.id.tv_shipping_address));

        click(form, R.id.ll_address);
        AddressActivity choose = next(form, AddressActivity.class);
        add(choose, "韩梅梅", "13687654321", "上海市徐汇区", "漕溪北路2号");
        click(row(choose, "韩梅梅").findViewById(R.id.ll_address));
        // Tapping a row in the list opened from the form picks that address and closes the list.
        assertTrue(choose.isFinishing());
        returnTo(form, choose);
        assertEquals("韩梅梅       13687654321", text(form, R.id.tv_name_and_phone));

        PayOrderActivity pay = submit(form);
        // The server's order names 韩梅梅, so the address chosen, not the first one added, was sent.
        assertEquals("韩梅梅", order(pay.getIntent().getStringExtra("orderId")).getReceivingPeople());
    }
}
