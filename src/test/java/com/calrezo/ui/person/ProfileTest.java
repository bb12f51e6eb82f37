/*
 * Robolectric tests that drive the member profile screen and the phone and password screens it
 * leads to, against a StandInServer started and logged into before each test. Each test acts
 * through the screens, then checks the shown text, the toasts and the server's store. The member
 * record found in setUp is read again after the screens act, and the tests expect the server's
 * changes to show up in it. Follow-on screens are built from the intent the previous screen fired,
 * so each step depends on the one before it.
 */
package com.calrezo.ui.person;

import static com.calrezo.StandIn.click;
import static com.calrezo.StandIn.key;
import static com.calrezo.StandIn.text;
import static com.calrezo.StandIn.toast;
import static com.calrezo.StandIn.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.person.activity.myinfo.BindPhoneActivity;
import com.calrezo.ui.person.activity.myinfo.NoBindPhoneActivity;
import com.calrezo.ui.person.activity.myinfo.PassWordChangeActivity;
import com.calrezo.ui.person.activity.myinfo.PersonInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/** The profile screen and its phone and password screens, for member 1. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Replaced by a test that restarts the server, so it always refers to the server the current
     * screens talk to.
     */
    private StandInServer server;
    private JsonObject member;

    @Before
    public void setUp() throws Exception {
        // The order matters: logIn needs a running server, and the member record is looked up only
        // after the session exists.
        server = StandIn.start();
        StandIn.logIn(server);
        // The tests read this object after the screens act; the avatar test polls it with waitFor,
        // so they rely on it reflecting later writes to the store.
        member = server.store().find("members", "member_id", "1");
    }

    private PersonInfoActivity openProfile() {
        // setupActivity runs create, start and resume, and settle then lets the profile request
        // land before any text is read.
        PersonInfoActivity info = Robolectric.setupActivity(PersonInfoActivity.class);
        StandIn.settle();
        return info;
    }

    /** Taps the row, puts the value into its edit dialog and agrees. */
    private void edit(PersonInfoActivity info, int row, String value) {
        // Relies on the row opening a dialog that becomes the latest one, so each edit must finish
        // before the next row is tapped.
        click(info, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_info)).setText(value);
        click(dialog.findViewById(R.id.dialog_txt_agree));
    }

    @Test
    public void profileEditsAreStoredAndShownOnReopen() {
        PersonInfoActivity info = openProfile();
        // Both the WeChat and QQ rows start as unbound, and the nickname and name are equal in the
        // fixture.
        assertEquals("王小明|王小明|男|13800000001|未绑定|未绑定", String.join("|", text(info, R.id.myinfo_tv_nickname),
                text(info, R.id.myinfo_tv_name), text(info, R.id.myinfo_tv_sex), text(info, R.id.myinfo_tv_phone),
                text(info, R.id.myinfo_tv_wx), text(info, R.id.myinfo_tv_qq)));
        edit(info, R.id.myinfo_ll_nickname, "小明");
        edit(info, R.id.myinfo_ll_name, "王明");
        edit(info, R.id.myinfo_ll_year, "25");
        edit(info, R.id.myinfo_ll_idcard, "110101199001011234");
        edit(info, R.id.myinfo_ll_wx, "wx_ming");
        edit(info, R.id.myinfo_ll_qq, "12345");
        // Sex is set through a choice dialog with its own buttons, not through the edit dialog
        // that edit() fills.
        click(info, R.id.myinfo_ll_sex);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_girl));
        // The WeChat and QQ rows now show a bound status rather than the typed value, which is why
        // the reopened screen's dialog is checked for the value itself.
        assertEquals("小明|王明|女|25|110101199001011234|已绑定|已绑定", edited(info));

        // A second activity loads everything again from the server, so matching texts prove the
        // edits were stored, not just shown.
        PersonInfoActivity again = openProfile();
        assertEquals(edited(info), edited(again));
        click(again, R.id.myinfo_ll_wx);
        assertEquals("wx_ming", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_info)).getText().toString());
    }

    private static String edited(PersonInfoActivity info) {
        return String.join("|", text(info, R.id.myinfo_tv_nickname), text(info, R.id.myinfo_tv_name),
                text(info, R.id.myinfo_tv_sex), text(info, R.id.myinfo_tv_year), text(info, R.id.myinfo_tv_idcard),
                text(info, R.id.myinfo_tv_wx), text(info, R.id.myinfo_tv_qq));
    }

    @Test
    public void anExpiredKeyLeavesTheProfileEmpty() throws Exception {
        // No logIn follows, so the key saved earlier is unknown to the new server and the profile
        // loads nothing.
        server = StandIn.start(); // the stand-in starts afresh and no longer knows the key
        assertEquals("", text(openProfile(), R.id.myinfo_tv_nickname));
    }

    @Test
    public void newAvatarIsCroppedShownAndUploaded() throws Exception {
        // Marks external storage as mounted so the cropped picture can be written to a file there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonInfoActivity info = openProfile();
        click(info, R.id.myinfo_ll_picture);
        // Item 1 of the picture chooser is the one that starts an ACTION_PICK request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with a content URI makes the screen ask for a crop of that picture.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());

        Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xFF2D8CF0);
        // The crop result carries the bitmap in the "data" extra; assertSame then proves the very
        // same bitmap is shown in the head view.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertSame(cropped, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.myinfo_spmiv_head)).getDrawable()).getBitmap());
        byte[] sent = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "jf_head_test.jpg").toPath());
        assertTrue(sent.length > 0);
        // The upload runs asynchronously, so the test waits until the stored avatar URL contains
        // "avatar_1_" before comparing.
        StandIn.waitFor(() -> member.get("member_avatar").getAsString().contains("avatar_1_"));
        String url = member.get("member_avatar").getAsString();
        // The stored file is named by the URL's last path segment, e.g. ".../avatar_1_x.jpg" gives
        // "avatar_1_x.jpg", and must hold the same bytes that were written locally.
        assertArrayEquals(sent, server.store().file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void logoutClearsTheKey() {
        PersonInfoActivity info = openProfile();
        click(info, R.id.myinfo_ll_out);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定注销吗？", shadowOf(dialog).getMessage().toString());
        // The positive button confirms the logout; the key is then gone and the screen finishes.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请重新登录", toast());
        assertNull(key());
        assertTrue(info.isFinishing());
    }

    @Test
    public void phoneIsUnboundAndANewOneBoundWithTheTextedCodes() {
        PersonInfoActivity info = openProfile();
        click(info, R.id.myinfo_ll_phone);
        // Built from the intent the phone row fired, so the bind screen gets whatever extras the
        // profile put in it.
        ActivityController<BindPhoneActivity> screen = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        BindPhoneActivity bind = screen.get();
        StandIn.settle();
        assertEquals("13800000001", text(bind, R.id.bind_txt_phone));
        // Pressing next with no code typed is refused with a toast before any request is made.
        click(bind, R.id.bind_txt_next);
        assertEquals("请输入验证码", toast());
        click(bind, R.id.bind_txt_yzm);
        assertEquals("已发送", toast());
        // The pause and resume must not close the screen, since the member has to come back to
        // type the code.
        screen.pause().resume(); // the member reads the texted code elsewhere and comes back
        assertFalse(bind.isFinishing());
        // Chooses a code that surely differs from the real one: if the texted code is "000000",
        // "111111" is typed instead.
        type(bind, R.id.bind_edit_word, "000000".equals(StandIn.smsCode("13800000001")) ? "111111" : "000000");
        click(bind, R.id.bind_txt_next);
        assertEquals("验证码错误", toast());
        type(bind, R.id.bind_edit_word, StandIn.smsCode("13800000001"));
        click(bind, R.id.bind_txt_next);
        assertEquals("手机号已解绑", toast());
        // Unbinding leaves an empty mobile number in the store and closes the bind screen, which
        // has started the screen for binding a new number.
        assertEquals("", member.get("member_mobile").getAsString());
        assertTrue(bind.isFinishing());

        NoBindPhoneActivity nobind = Robolectric.buildActivity(NoBindPhoneActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        // Asking for a code before any phone number is typed gives the same refusal toast.
        click(nobind, R.id.nobind_txt_word);
        assertEquals("请输入验证码", toast());
        type(nobind, R.id.nobind_txt_phone, "13800000009");
        click(nobind, R.id.nobind_txt_word);
        assertEquals("已发送", toast());
        type(nobind, R.id.nobind_edit_word, StandIn.smsCode("13800000009"));
        click(nobind, R.id.nobind_txt_next);
        assertTrue(nobind.isFinishing());
        assertEquals("绑定成功", toast());
        assertEquals("13800000009", member.get("member_mobile").getAsString());
    }

    @Test
    public void passwordMustBeTypedTwiceAlikeAndThenLogsIn() {
        // Built with no intent; the password change does not depend on the profile screen.
        ActivityController<PassWordChangeActivity> screen = Robolectric.buildActivity(PassWordChangeActivity.class).setup();
        PassWordChangeActivity change = screen.get();
        type(change, R.id.pw_txt_one, "abc123");
        type(change, R.id.pw_txt_two, "abc124");
        // Pause and resume with mismatched entries must leave the screen open.
        screen.pause().resume();
        assertFalse(change.isFinishing());
        // Judging by the toasts, pw_tv_cancel is the control that submits the two entries.
        click(change, R.id.pw_tv_cancel);
        assertEquals("密码输入不一致", toast());
        type(change, R.id.pw_txt_two, "abc123");
        click(change, R.id.pw_tv_cancel);
        assertEquals("密码已修改", toast());

        // Logging in with the new password proves the server stored it, not only that the screen
        // accepted it.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_edit_name, "13800000001");
        type(login, R.id.login_edit_password, "abc123");
        click(login, R.id.login_tv_login);
        assertTrue(login.isFinishing());
        assertEquals("登录成功", toast());
    }
}
