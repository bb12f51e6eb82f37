/*
 * Opens the allowance screen for a company given as the "company_id" extra and checks what the
 * StandIn server's answer puts on screen. For a company with rules, the screen shows its title,
 * the current rule, and a list of dated groups with the newest first. Clicking a group expands it
 * to show that date's rule. For a company without rules, the screen toasts and finishes.
 */
package com.calrezo.ui.home.activity.jobdetail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.calrezo.R;
import com.calrezo.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BuTieActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /**
     * Setup runs the full create-start-resume cycle, and settle lets the server's answers reach
     * the views before the caller asserts.
     */
    private static BuTieActivity open(String companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuTieActivity.class).putExtra("company_id", companyId);
        BuTieActivity butie = Robolectric.buildActivity(BuTieActivity.class, intent).setup().get();
        StandIn.settle();
        return butie;
    }

    @Test
    public void showsTheCurrentRuleAndTheDatesAndExpandsOne() {
        BuTieActivity butie = open("1");
        // Element 1 is the second line of the title view's text; the first line is not checked.
        assertEquals("补贴规则", StandIn.screenText(butie.findViewById(R.id.company_top_title_butie)).split("\n")[1]);
        assertEquals("入职满30天补贴300元", StandIn.text(butie, R.id.butie_tv_info).trim());
        ExpandableListView list = butie.findViewById(R.id.butie_ex_lv);
        // Moves the main looper's clock 100 ms ahead, so work posted to the list has run before
        // its text is read. The same is done again after the click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("2026-11-01\n2026-09-01\n", StandIn.screenText(list));

        // Position 1 is the second, older group. Once expanded, the list must show that group's
        // own rule and none of the current rule's amount.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.isGroupExpanded(1));
        assertTrue(StandIn.screenText(list).contains("2026-09-01\n入职满15天补贴150元"));
        assertFalse(StandIn.screenText(list).contains("300元"));
    }

    @Test
    public void aCompanyWithoutRulesSaysSoAndCloses() {
        // Finishing is asserted first, then the toast that explains it.
        assertTrue(open("3").isFinishing());
        assertEquals("暂无数据", StandIn.toast());
    }
}
