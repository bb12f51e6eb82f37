/*
 * Checks the 我的 tab of MainActivity. The member card and the rows it lists depend on whether a
 * member is logged in and on that member's data. openMeTab builds and resumes MainActivity and
 * selects the tab. screen reads the tab's visible text, and open taps a row and names the screen
 * it starts. The controller is kept so a test can pause and resume the activity, which reloads the
 * card.
 */
package com.calrezo.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.person.activity.AboutWeActivity;
import com.calrezo.ui.person.activity.GDCenterActivity;
import com.calrezo.ui.person.activity.KeFuActivity;
import com.calrezo.ui.person.activity.MyCollectActivity;
import com.calrezo.ui.person.activity.MyShareActivity;
import com.calrezo.ui.person.activity.dljm.DljmSqActivity;
import com.calrezo.ui.person.activity.myinfo.PersonInfoActivity;
import com.calrezo.ui.person.activity.myjifen.SignJifenActivity;
import com.calrezo.ui.person.activity.mypurse.MyPurseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The 我的 tab of the main screen: the member card and its rows, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private StandInServer server;
    /**
     * Kept from openMeTab so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    private void openMeTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        StandIn.click(main, R.id.main_tab_person);
    }

    private String screen() {
        return StandIn.screenText(main.findViewById(R.id.main_content));
    }

    /** Taps the row and gives the class of the screen it opens (with the intent's member_id). */
    private String open(int row) {
        StandIn.click(main, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        String id = next.getStringExtra("member_id");
        // Strips the package from the component's class name with the regex, and adds the
        // member_id extra only when the intent carries one, e.g. "MyShareActivity 1".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (id == null ? "" : " " + id);
    }

    @Test
    public void loggedOutShowsLoginAgentAndAboutOnly() {
        openMeTab();
        // Logged out, the tab lists only these three rows, and tapping the name opens the login
        // screen.
        assertEquals("请登录\n我的经纪人\n关于我们\n", screen());
        StandIn.click(main, R.id.person_txt_name);
        assertEquals(LoginActivity.class.getName(), StandIn.started(main));
    }

    @Test
    public void loggedInShowsTheMemberAndItsRowsOpenTheirScreens() {
        StandIn.logIn(server);
        openMeTab();
        assertEquals("王小明\n13800000001\n个人信息\n我的钱包\n签到领积分\n我的收藏\n我的经纪人\n我的推广\n代理加盟\n股东中心\n关于我们\n",
                screen());
        ImageView sex = main.findViewById(R.id.person_img_sex);
        assertEquals(R.drawable.p_boy, shadowOf(sex.getDrawable()).getCreatedFromResId());
        int[] rows = {R.id.person_rl_info, R.id.person_ll_money, R.id.person_ll_sign, R.id.person_ll_collect,
                R.id.person_ll_kefu, R.id.person_ll_ewm, R.id.person_ll_join, R.id.person_ll_gdcenter, R.id.person_ll_about};
        Class<?>[] screens = {PersonInfoActivity.class, MyPurseActivity.class, SignJifenActivity.class,
                MyCollectActivity.class, KeFuActivity.class, MyShareActivity.class, DljmSqActivity.class,
                GDCenterActivity.class, AboutWeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Only the share row's intent carries member_id, so only its expected name gets " 1".
            assertEquals(screens[i].getSimpleName() + (rows[i] == R.id.person_ll_ewm ? " 1" : ""), open(rows[i]));
        }

        // The card follows the member on the next resume.
        server.store().find("members", "member_id", "1").addProperty("member_sex", "2");
        // Pausing and resuming reloads the member, so the sex icon picks up member_sex "2".
        controller.pause().resume();
        StandIn.settle();
        assertEquals(R.drawable.p_girl, shadowOf(sex.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anExpiredKeyLoadsNoMemberAndItsRowsOpenNothing() throws Exception {
        StandIn.logIn(server);
        // The old key is unknown to the new server, so the member does not load and the two rows
        // tapped below start nothing.
        server = StandIn.start(); // the stand-in starts afresh and no longer knows the key
        openMeTab();
        StandIn.click(main, R.id.person_ll_join);
        StandIn.click(main, R.id.person_ll_ewm);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
