package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;
import android.widget.EditText;

import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.businesslibrary.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.inWindows;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tip;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ComplaintSubmitActivityTest {

    @Before
    public void setUp() {
        signIn();
        // With no saved location the form starts on 杭州; theLocatedCityCanBeLeftForTheFirstOne
        // saves its own.
        LocationManager.saveCurrentLocation(null);
    }

    /**
     * Casts without checking, so pointing it at anything but an EditText throws
     * ClassCastException.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }


    private static void chooseCity(String city) {
        // The city list is looked up through inWindows, so it is found even when it is not in the
        // form's own window.
        tap(find(inWindows(com.android.baselibrary.R.id.select_popup_list), city));
    }

    @Test
    public void filesAComplaintOfAChosenTypeAboutTheTenantsHouse() {
        ComplaintHomeActivity home = open("scheme://service/complaint_home_activity");
        // The categories arrive from the stub after the page opens, so the tap waits until the row
        // exists.
        waitFor(() -> find(home.findViewById(R.id.recycler_view), "保洁服务") != null);
        tap(find(home.findViewById(R.id.recycler_view), "保洁服务"));
        ComplaintSubmitActivity form = next();
        assertEquals("杭州", text(form, R.id.et_complaint_city));
        // Without a saved location the city is 杭州, and this complaint type keeps the butler fields
        // hidden.
        assertEquals(View.GONE, form.findViewById(R.id.ll_butler).getVisibility());

        tap(form.findViewById(R.id.ll_complaint_address));
        ComplaintSelectAddressActivity addresses = next();
        tap(find(addresses.findViewById(R.id.rv_complaint_address_list), "城西花园3幢2单元501室"));
        // Picking an address on the next page writes it back into the form that is still open.
        assertEquals("城西花园3幢2单元501室", text(form, R.id.et_property_address));
        type(form.findViewById(R.id.et_complaint_reason), "保洁员把阳台的花盆打碎了");
        tap(form.findViewById(R.id.btn_complaint_submit));

        ComplaintSuccessActivity done = next();
        // Index 1 because the table already holds a row; type, category name and the tenant
        // house's contract id must all have been sent.
        Map<String, Object> stored = StubServer.table("complaints").get(1);
        assertEquals("ZZTS", stored.get("type"));
        assertEquals("保洁服务", stored.get("first_category_name"));
        assertEquals("C1001", stored.get("apartment_contract_id"));
        tap(done.findViewById(R.id.btn_check_the_detail));
        ComplaintOrderDetailActivity detail = next();
        // The detail view may not exist yet when the page opens, hence the null check before
        // reading its text.
        waitFor(() -> detail.findViewById(R.id.tv_complaint_content) != null
                && "保洁员把阳台的花盆打碎了".equals(text(detail, R.id.tv_complaint_content)));
        assertEquals("未处理", text(detail, R.id.tv_complaint_state));
    }

    @Test
    public void anAddressElsewhereIsSearchedAndCompleted() {
        // A link carrying type 0 with label code and title opens the form directly, skipping the
        // home page.
        ComplaintSubmitActivity form = open("scheme://service/complaint_submit_activity?type=0&label_code=ZZTS_QT&title=其他问题");
        tap(form.findViewById(R.id.ll_complaint_city));
        chooseCity("上海");
        assertEquals("上海", text(form, R.id.et_complaint_city));
        tap(form.findViewById(R.id.ll_complaint_address));
        ComplaintSearchAddressActivity search = next();
        type(search.findViewById(R.id.edit_area_name), "浦江");
        waitFor(() -> find(search.findViewById(R.id.rv_address_list), "浦江花园") != null);
        tap(find(search.findViewById(R.id.rv_address_list), "浦江花园"));
        ComplaintDetailAddressActivity room = next();
        type(room.findViewById(R.id.et_detail_address), "5幢1201");
        tap(find(room.getWindow().getDecorView(), "提交"));
        // The form joins the searched community and the typed room: 浦江花园 plus 5幢1201 gives
        // 浦江花园5幢1201.
        assertEquals("浦江花园5幢1201", text(form, R.id.et_property_address));
    }

    @Test
    public void theLocatedCityCanBeLeftForTheFirstOne() {
        CurrentLocationBean here = new CurrentLocationBean();
        // Saved as 上海市, shown as 上海: the form drops the trailing character before the city can be
        // changed.
        here.setCity("上海市");
        LocationManager.saveCurrentLocation(here);
        ComplaintSubmitActivity form = open("scheme://service/complaint_submit_activity?type=0&label_code=ZZTS_QT&title=其他问题");
        assertEquals("上海", text(form, R.id.et_complaint_city));
        tap(form.findViewById(R.id.ll_complaint_city));
        chooseCity("杭州");
        assertEquals("杭州", text(form, R.id.et_complaint_city));
    }

    @Test
    public void aButlerComplaintNeedsTheButlersPhoneAndAValidOwnPhone() {
        // An empty butler_phone in the link keeps submit disabled, even with address and reason
        // filled, until a butler phone is typed.
        ComplaintSubmitActivity form = open("scheme://service/complaint_submit_activity?type=1&title=管家服务&butler_name=李管家&butler_phone=");
        type(form.findViewById(R.id.et_property_address), "城西花园3幢2单元501室");
        type(form.findViewById(R.id.et_complaint_reason), "管家一直不回电话");
        assertFalse(form.findViewById(R.id.btn_complaint_submit).isEnabled());
        type(form.findViewById(R.id.et_butler_phone), "13900000011");
        // A seven-digit number of the user's own is refused with the phone tip while the 11-digit
        // butler number passes, and nothing is sent.
        type(form.findViewById(R.id.et_user_phone), "1380000");
        tap(form.findViewById(R.id.btn_complaint_submit));
        assertEquals("手机号有误", tip(form));
        assertEquals(1, StubServer.table("complaints").size());
        assertNull(find(form.getWindow().getDecorView(), "投诉已提交"));
    }

    @Test
    public void aButlerComplaintWithAShortButlerPhoneIsNotSent() {
        // A seven-digit butler_phone given in the link is refused at submit, so the table stays at
        // its one row.
        ComplaintSubmitActivity form = open("scheme://service/complaint_submit_activity?type=1&title=管家服务&butler_name=李管家&butler_phone=1390000");
        type(form.findViewById(R.id.et_property_address), "城西花园3幢2单元501室");
        type(form.findViewById(R.id.et_complaint_reason), "管家一直不回电话");
        tap(form.findViewById(R.id.btn_complaint_submit));
        assertEquals("手机号有误", tip(form));
        assertEquals(1, StubServer.table("complaints").size());
    }
}
