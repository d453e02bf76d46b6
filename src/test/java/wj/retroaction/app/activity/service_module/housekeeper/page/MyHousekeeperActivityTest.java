/*
 * Tests the butler screen: a tenant with a contract in force sees the butler's name and the
 * contract's address. Tapping 投诉 opens the complaint form with the butler section shown and his
 * name and phone filled in. A tenant without a contract sees only the no-butler section.
 */
package wj.retroaction.app.activity.service_module.housekeeper.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity;

import static org.junit.Assert.assertEquals;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.find;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.next;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.open;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signInAs;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.text;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyHousekeeperActivityTest {

    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void listsTheButlerOfTheContractInForceAndComplainsAboutHim() {
        MyHousekeeperActivity screen = open("scheme://service/my_housekeeper_activity");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_housekeeper_list);
        // The list fills asynchronously, so the test waits for the first row before searching it.
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(find(list, "李管家") != null);
        assertTrue(find(list, "城西花园3幢2单元501室") != null);

        tap(find(list, "投诉"));
        ComplaintSubmitActivity complaint = next();
        // The complaint form shows the butler section only when it is opened from here with a
        // butler.
        assertEquals(View.VISIBLE, complaint.findViewById(R.id.ll_butler).getVisibility());
        assertEquals("李管家", text(complaint, R.id.et_butler_name));
        assertEquals("13900000011", text(complaint, R.id.et_butler_phone));
    }

    @Test
    public void aTenantWithoutContractSeesTheHotline() {
        // Replaces the sign-in from setUp with user 2, who has no contract in force.
        signInAs("2", "t2");
        MyHousekeeperActivity screen = open("scheme://service/my_housekeeper_activity");
        waitFor(() -> screen.findViewById(R.id.ll_no_housekeeper).getVisibility() == View.VISIBLE);
        // The two sections are exclusive: with no butler, the list section is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_has_housekeeper).getVisibility());
    }
}
