/*
 * Checks the agent application flow for a logged-in member. apply fills and submits the form. The
 * tests then read the stored application and the member's is_agent field straight from the
 * server's store. The detail screen must show the application's state, and only a refused one
 * shows its reason and the button to apply again. Changes made straight to the stored object are
 * what the screens load next.
 */
package com.calrezo.ui.person;

import static com.calrezo.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.person.activity.dljm.DljmDetailActivity;
import com.calrezo.ui.person.activity.dljm.DljmSqActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Every test runs as the member logged in here, whose member_id is "1" in the store
        // lookups below.
        StandIn.logIn(server);
    }

    private DljmSqActivity apply(String name) {
        DljmSqActivity form = Robolectric.setupActivity(DljmSqActivity.class);
        // The name is padded with spaces; the first test expects it stored without them.
        StandIn.type(form, R.id.dljm_tv_name, " " + name + " ");
        StandIn.type(form, R.id.dljm_tv_phone, "13800000001");
        StandIn.type(form, R.id.dljm_tv_adress, "上海");
        // Clears earlier toasts so the caller's StandIn.toast() reads the toast of this
        // submission.
        ShadowToast.reset();
        StandIn.click(form, R.id.dljm_tv_agree);
        return form;
    }

    @Test
    public void applicationIsStoredOnceAndShownWithItsState() {
        assertTrue(apply("王小明").isFinishing());
        assertEquals("已提交申请", StandIn.toast());
        JsonObject stored = server.store().find("agent_applies", "member_id", "1");
        assertEquals("王小明", stored.get("name").getAsString());
        // Applying also sets the member's is_agent to "2".
        assertEquals("2", server.store().find("members", "member_id", "1").get("is_agent").getAsString());

        // A second application while one is stored is refused and the form stays open.
        assertFalse(apply("李四").isFinishing());
        assertEquals("您已提交过申请，请勿重复提交", StandIn.toast());

        DljmDetailActivity detail = Robolectric.setupActivity(DljmDetailActivity.class);
        StandIn.settle();
        assertEquals("审核中", text(detail, R.id.dldetail_tv_state));
        assertEquals("王小明|13800000001|上海|" + stored.get("adddate").getAsString(),
                String.join("|", text(detail, R.id.dldetail_tv_name), text(detail, R.id.dldetail_tv_phone),
                        text(detail, R.id.dldetail_tv_adree), text(detail, R.id.dldetail_tv_time)));
        // While the application is pending, the reason row and the apply-again button are both
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.dldetail_ll_yy).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.dldetail_tv_agree).getVisibility());
    }

    @Test
    public void refusedApplicationShowsTheReasonAndMayBeMadeAgain() {
        apply("王小明");
        JsonObject stored = server.store().find("agent_applies", "member_id", "1");
        // Editing the stored object marks the application refused with a reason; the detail screen
        // opened next loads it.
        stored.addProperty("status", "2");
        stored.addProperty("note", "资料不全");

        DljmDetailActivity detail = Robolectric.setupActivity(DljmDetailActivity.class);
        StandIn.settle();
        assertEquals("未通过", text(detail, R.id.dldetail_tv_state));
        assertEquals("资料不全", text(detail, R.id.dldetail_tv_yy));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dldetail_ll_yy).getVisibility());
        StandIn.click(detail, R.id.dldetail_tv_agree);
        assertEquals(DljmSqActivity.class.getName(), StandIn.started(detail));

        assertTrue(apply("王小明").isFinishing());
        // Applying again updates the same stored application, setting its status back to "0".
        assertEquals("0", stored.get("status").getAsString());
    }
}
