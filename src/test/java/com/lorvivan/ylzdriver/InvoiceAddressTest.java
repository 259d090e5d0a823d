/*
 * Drives the invoice and address screens reached from BusinessBillActivity under Robolectric,
 * checking both what each screen shows and what lands in the fake backend's store tables, such as
 * invoiceHeaders and consignees. Most tests log a phone number in first, then open a fresh hub
 * with hub() and follow the screens through open or nextScreen. Backend replies are handled
 * asynchronously, so checks on lists and stored rows wait behind waitUntil polls. saveForm holds
 * the form-filling and area-picker steps shared by the receiving-address tests.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.bean.MyInvoiceAddressBean;
import com.lorvivan.ylzdriver.databinding.ActivityAddAddressBinding;
import com.lorvivan.ylzdriver.databinding.ActivityAddReceiveAddress1Binding;
import com.lorvivan.ylzdriver.databinding.CoinChooseAddressBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** From the Mine page's business_order hub: invoices, invoice headers, addresses. */
public class InvoiceAddressTest extends AppTest {

    /**
     * Builds and fully sets up a new BusinessBillActivity on every call, so a test that calls it
     * twice, as applyForAnInvoice does, gets two independent hub screens.
     */
    private static BusinessBillActivity hub() {
        return Robolectric.buildActivity(BusinessBillActivity.class).setup().get();
    }

    /** Fills and saves the receiving-address form, the area from the province.json picker. */
    private static void saveForm(AddNewReceiveAddress1Activity form, String name, String phone, boolean isDefault) {
        ActivityAddReceiveAddress1Binding b = form.databind;
        b.etName.setText(name);
        b.etPhone.setText(phone);
        b.etDetails.setText("人民南路4段1号");
        b.scView.setChecked(isDefault);
        // The dialog shown before the tap is kept so that the poll below can tell when the area
        // picker's own dialog has appeared.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The picker may not open on the first tap, so the area field is tapped again on each poll
        // until the latest dialog differs from the saved one.
        waitUntil(() -> {
            b.addSearch.performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        // Confirms whatever the picker has preselected, without scrolling it; in
        // addAReceivingAddress that selection yields the area 四川省成都市锦江区.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the chosen area is in the form before the save tap
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Only taps save; callers wait for the outcome themselves, because a success finishes the
        // form and a failure only shows a toast.
        b.nextStep.performClick();
    }

    @Test
    public void mineBusinessOrderOpensTheHub() throws Exception {
        fromMine("13900000901", R.id.business_order, BusinessBillActivity.class);
    }

    @Test
    public void applyForAnInvoice() {
        ChooseFeeActivity fee = open(hub(), R.id.apply_fee, ChooseFeeActivity.class);
        // Ticking the header checkbox must tick every fee row; row 2 is checked as a sample.
        fee.checkbox.setChecked(true);
        assertTrue(((CheckBox) row(fee.recyclerView, 2).findViewById(R.id.checkbox)).isChecked());
        // The order path is opened from a second fresh hub only to show that it also reaches
        // WriteInvoiceActivity; the rest of the test uses the screen reached from the fee list.
        ChooseNoBillOrderActivity orders = open(hub(), R.id.apply_order, ChooseNoBillOrderActivity.class);
        open(orders, R.id.next_step, WriteInvoiceActivity.class);
        WriteInvoiceActivity write = open(fee, R.id.next_step, WriteInvoiceActivity.class);
        // Choosing the personal header type shows the email part and hides the company number
        // field.
        write.person.performClick();
        assertEquals(View.VISIBLE, write.emailPart.getVisibility());
        assertEquals(View.GONE, write.company_no.getVisibility());
        write.choose_header.performClick();
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.finish).performClick();
        assertFalse(popup().isShowing());
        write.choose_address.performClick();
        assertTrue(popup().isShowing());
        open(write, R.id.invoice_price, BillDetailActivity.class);
        open(write, R.id.more_info, CompanyMoreInfoActivity.class);
        // Submitting starts the cashier with the money extra in two-decimal form, here 0.00.
        write.next_step.performClick();
        Intent cashier = shadowOf(write).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("0.00", cashier.getStringExtra("money"));
    }

    @Test
    public void invoiceHeadersListAndDelete() throws Exception {
        login("13900000902");
        AddressBookActivity book = open(hub(), R.id.invoice_header, AddressBookActivity.class);
        // Two headers come back for this user, so the empty-list tip stays hidden.
        waitUntil(() -> count(book.recyclerview) == 2);
        assertEquals(View.GONE, book.noAddressTips.getVisibility());
        assertEquals("成都车送物流有限公司", text(row(book.recyclerview, 0), R.id.user_name));
        row(book.recyclerview, 0).findViewById(R.id.delete).performClick();
        waitUntil(() -> count(book.recyclerview) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Rows whose userId is "*" are left out of the count, so this checks that exactly one of
        // the user's own headers is left in the store.
        assertEquals(1, server.store.table("invoiceHeaders").stream().filter(r -> !"*".equals(r.get("userId").getAsString())).count());
        // From here on the list endpoint refuses with 401, and the reload must leave the one shown
        // row in place rather than clear the list.
        server.route("GET", "/prod-api/system/invoiceHeader/list", req -> { throw backend.Reply.refuse(401, "登录已过期"); });
        book.getMyAddress();
        settle();
        assertEquals(1, count(book.recyclerview));
        AddNewHeaderActivity add = open(book, R.id.next_step, AddNewHeaderActivity.class);
        add.person.performClick();
        assertEquals(View.VISIBLE, add.person_part.getVisibility());
        assertEquals(View.GONE, add.company_part.getVisibility());
    }

    @Test
    public void invoiceRecordsAndDetail() {
        BusinessBillActivity hub = hub();
        RecyclerView records = hub.findViewById(R.id.recyclerview);
        // Without a login the hub lists three invoice records; the first row leads to its detail
        // and from there to the orders it covers.
        assertEquals(3, count(records));
        row(records, 0).performClick();
        InvoiceDetailActivity detail = nextScreen(hub, InvoiceDetailActivity.class);
        InvoiceOrderDetailActivity orders = open(detail, R.id.to_detail, InvoiceOrderDetailActivity.class);
        assertTrue(count(orders.recyclerView) > 0);
    }

    @Test
    public void addAReceivingAddress() throws Exception {
        login("13900000903");
        AddNewReceiveAddressActivity list = open(hub(), R.id.receive_address, AddNewReceiveAddressActivity.class);
        AddNewReceiveAddress1Activity form = open(list, R.id.next_step, AddNewReceiveAddress1Activity.class);
        // Opened from the list without extras, the form is in add mode, as its title shows.
        assertEquals("新增收件地址", form.databind.title.getText().toString());
        saveForm(form, "张三", "13812345678", false);
        assertEquals("四川省成都市锦江区", form.databind.tvSearch.getText().toString());
        // A successful save finishes the form, so the test waits for that before it reads the
        // toast and the store.
        waitUntil(form::isFinishing);
        assertEquals("添加收件地址成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store.table("consignees").get(0);
        assertEquals("张三", saved.get("contacts").getAsString());
        assertEquals("四川省成都市锦江区", saved.get("area").getAsString());
        // The person control on this form only shows a not-supported toast.
        form.databind.person.performClick();
        assertEquals("暂不支持！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mallAddressesAddEditDeleteAndPick() throws Exception {
        login("13900000904");
        BusinessBillActivity hub = hub();
        hub.findViewById(R.id.mall_address).performClick();
        // The chooser is built from the intent the hub started, through a controller, so that the
        // test can pause and resume it later.
        ActivityController<CoinChooseAddressActivity> c = Robolectric.buildActivity(CoinChooseAddressActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        CoinChooseAddressActivity choose = c.get();
        CoinChooseAddressBinding b = choose.databind;
        AddAddressActivity add = open(choose, R.id.next_step, AddAddressActivity.class);
        ActivityAddAddressBinding a = add.databind;
        a.userName.setText("李四");
        a.phoneNum.setText("13812345679");
        a.address.setText("天府大道1号");
        // The area on this form is picked one level at a time, and the field shows the three names
        // joined without separators.
        area(add, a.pcd, "四川省", "成都市", "武侯区");
        assertEquals("四川省成都市武侯区", a.pcd.getText().toString());
        a.nextStep.performClick();
        waitUntil(add::isFinishing);
        // Pausing and resuming the chooser makes it load its list again, which now holds the
        // address just added.
        c.pause().resume();
        waitUntil(() -> count(b.recyclerview) == 1);
        assertEquals("四川省成都市武侯区", text(row(b.recyclerview, 0), R.id.user_name));

        // The edit button opens AddNewReceiveAddress1Activity prefilled from the row; saving there
        // changes the same stored row instead of adding a new one.
        row(b.recyclerview, 0).findViewById(R.id.edit).performClick();
        AddNewReceiveAddress1Activity edit = nextScreen(choose, AddNewReceiveAddress1Activity.class);
        assertEquals("李四", edit.databind.etName.getText().toString());
        edit.databind.etName.setText("李四四");
        edit.databind.nextStep.performClick();
        waitUntil(edit::isFinishing);
        assertEquals("李四四", server.store.table("consignees").get(0).get("contacts").getAsString());

        // Tapping a row returns RESULT_OK with the address as the serializable "data" extra.
        row(b.recyclerview, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        MyInvoiceAddressBean picked = (MyInvoiceAddressBean) shadowOf(choose).getResultIntent().getSerializableExtra("data");
        assertEquals("天府大道1号", picked.getAddress());

        row(b.recyclerview, 0).findViewById(R.id.delete).performClick();
        waitUntil(() -> b.recyclerview.getAdapter().getItemCount() == 0);
        assertTrue(server.store.table("consignees").isEmpty());

        // Two deletes in quick succession, the second tapped before the first one's reply is handled.
        for (String street : new String[]{"一号", "二号", "三号"}) {
            // Three rows are inserted straight into the store under this user's id, without going
            // through the form.
            JsonObject row = new JsonObject();
            row.addProperty("userId", user("13900000904").get("id").getAsLong());
            row.addProperty("area", "四川省成都市");
            row.addProperty("address", street);
            server.store.insert("consignees", row);
        }
        c.pause().resume();
        // The returned row is unused; the call only reaches a third row of the reloaded list
        // before the first delete.
        row(b.recyclerview, 2);
        row(b.recyclerview, 0).findViewById(R.id.delete).performClick();
        // Sleeps up to 1000 times for 10 ms, until the store has dropped the first row and the
        // main looper has work pending, that is, the first reply has arrived but is not yet
        // handled.
        for (int i = 0; i < 1000 && (server.store.table("consignees").size() > 2 || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(10);
        }
        // Row 1 is tapped while the list still shows the rows from before the first reply;
        // afterwards only the row for 三号 may remain.
        row(b.recyclerview, 1).findViewById(R.id.delete).performClick();
        waitUntil(() -> count(b.recyclerview) == 1);
        assertEquals("三号", text(row(b.recyclerview, 0), R.id.detail_address));
    }

    @Test
    public void theDefaultAddressIsTheOneMarkedIstrue() throws Exception {
        login("13900000905");
        saveForm(Robolectric.buildActivity(AddNewReceiveAddress1Activity.class).setup().get(), "甲", "13812340001", true);
        waitUntil(() -> server.store.table("consignees").size() == 1);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // This form is only created, not started or resumed, and tapping its area field must open
        // no new dialog.
        Robolectric.buildActivity(AddNewReceiveAddress1Activity.class).create().get().databind.addSearch.performClick();
        assertEquals(picker, ShadowAlertDialog.getLatestAlertDialog());
        saveForm(Robolectric.buildActivity(AddNewReceiveAddress1Activity.class).setup().get(), "乙", "13812340002", true);
        waitUntil(() -> server.store.table("consignees").size() == 2);
        CoinChooseAddressActivity choose = Robolectric.buildActivity(CoinChooseAddressActivity.class).setup().get();
        RecyclerView list = choose.databind.recyclerview;
        waitUntil(() -> count(list) == 2);
        // With two addresses saved as default, only the first row is checked, and the picked
        // result shows that this row is the later one, 乙.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.cb_check)).isChecked());
        row(list, 0).performClick();
        MyInvoiceAddressBean picked = (MyInvoiceAddressBean) shadowOf(choose).getResultIntent().getSerializableExtra("data");
        assertEquals("乙", picked.getContacts());
    }

    @Test
    public void aSaveWithAWrongPhoneOrAnEmptyFieldStoresNothing() throws Exception {
        login("13900000906");
        AddNewReceiveAddress1Activity form = Robolectric.buildActivity(AddNewReceiveAddress1Activity.class).setup().get();
        // A five-digit phone number reaches the backend, fails with the error toast, and the form
        // stays open.
        saveForm(form, "丙", "12345", false);
        waitUntil(() -> "添加收件地址失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // This form checks its fields before sending: with only a name filled it shows a toast,
        // and the table stays empty.
        add.databind.userName.setText("丙");
        add.databind.nextStep.performClick();
        assertEquals("请填写全部资料", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("consignees").isEmpty());
    }

    @Test
    public void withAPhoneExtraTheFormEditsThatAddressInsteadOfAdding() throws Exception {
        login("13900000907");
        saveForm(Robolectric.buildActivity(AddNewReceiveAddress1Activity.class).setup().get(), "丁", "13812340003", false);
        waitUntil(() -> server.store.table("consignees").size() == 1);
        JsonObject row = server.store.table("consignees").get(0);
        // The id extra names the stored row, which turns AddAddressActivity into an edit of that
        // row, with the other extras filling its fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("name", "丁").putExtra("phone", "13812340003").putExtra("province", "四川省")
                .putExtra("city", "成都市").putExtra("area", "青羊区").putExtra("detailAddress", "人民南路4段1号").putExtra("id", row.get("id").getAsString());
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        edit.databind.pcd.setText("四川省成都市青羊区");
        edit.databind.nextStep.performClick();
        waitUntil(edit::isFinishing);
        // The edit keeps a single row and changes its area; the row object fetched before the edit
        // is read again.
        assertEquals(1, server.store.table("consignees").size());
        assertEquals("四川省成都市青羊区", row.get("area").getAsString());
    }
}
