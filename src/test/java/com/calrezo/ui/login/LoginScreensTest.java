/*
 * Runs the login, sign-up and password recovery screens against the StandIn server by following
 * the intents each screen starts. fromLogin builds the login screen, clicks one of its links,
 * builds the screen that link started, and then stops the login screen without finishing it.
 * Results are read through the latest toast, StandIn.key for the saved key, and StandIn.smsCode
 * for the code the server texted. Recovery passes through three screens, each built from the
 * intent the previous one started.
 */
package com.calrezo.ui.login;

import static com.calrezo.StandIn.click;
import static com.calrezo.StandIn.key;
import static com.calrezo.StandIn.logIn;
import static com.calrezo.StandIn.settle;
import static com.calrezo.StandIn.started;
import static com.calrezo.StandIn.text;
import static com.calrezo.StandIn.toast;
import static com.calrezo.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Log in, sign up and recover the password, as a user goes from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void wrongPasswordShowsTheServersMsgAndTheRightOneSavesTheKey() {
        // A wrong password shows the server's message, keeps the screen open and saves no key.
        LoginActivity wrong = logIn("13800000001", "654321");
        assertEquals("密码错误", toast());
        assertFalse(wrong.isFinishing());
        assertNull(key());
        // The home button still works after a failed login: it starts the main screen and finishes
        // this one.
        click(wrong, R.id.img_gohome);
        assertEquals(MainActivity.class.getName(), started(wrong));
        assertTrue(wrong.isFinishing());

        // The right password finishes the login screen and saves a key.
        assertTrue(logIn("13800000001", "123456").isFinishing());
        assertEquals("登录成功", toast());
        assertNotNull(key());
    }

    @Test
    public void signUpRefusesEachEmptyFieldThenTheTextedCodeMakesTheMember() {
        String phone = "13900000002";
        ActivityController<RegisterActivity> registering = fromLogin(R.id.login_txt_zc, RegisterActivity.class);
        RegisterActivity register = registering.get();
        // fields, refusals and values are parallel arrays. At step i, submitting must refuse field
        // i, which is then filled, so each refusal names the first field still empty. Both
        // password fields share one refusal text.
        int[] fields = {R.id.register_edit_phone, R.id.register_edit_word, R.id.register_edit_password,
                R.id.register_edit_password_two, R.id.register_edit_name};
        String[] refusals = {"手机号码不能为空", "验证码不能为空", "登录密码不能为空", "登录密码不能为空", "真实姓名不能为空"};
        // The code entry stays null until step 1 fills it with the code the server texted.
        String[] values = {phone, null, "abc123", "abc123", "李四"};
        for (int i = 0; i < fields.length; i++) {
            click(register, R.id.register_txt_zc);
            assertEquals(refusals[i], toast());
            // Step 1 is the code field, so the code is requested and read from the server before
            // it is typed.
            if (i == 1) {
                click(register, R.id.register_txt_yzm);
                assertEquals("已发送验证码", toast());
                values[i] = StandIn.smsCode(phone);
                // the member reads the text in another app and comes back to the form
                registering.pause().stop();
                assertFalse(register.isFinishing());
                // After the restart the typed phone is still in its field, so leaving the screen
                // did not lose the form.
                registering.restart().resume();
                assertEquals(phone, text(register, R.id.register_edit_phone));
            }
            type(register, fields[i], values[i]);
        }
        // With all five fields filled, a sixth submit registers the member and closes the screen.
        click(register, R.id.register_txt_zc);
        assertTrue(register.isFinishing());
        assertEquals("注册成功", toast());

        // The new member can log in with the password chosen at sign-up.
        assertTrue(logIn(phone, "abc123").isFinishing());
        assertEquals("登录成功", toast());
    }

    @Test
    public void theTextedCodeLetsANewPasswordBeSetAndUsed() {
        String phone = "13800000001";
        ForgetActivity forget = fromLogin(R.id.login_txt_forget, ForgetActivity.class).get();
        // Ten digits fail the format check, which comes before any server check.
        type(forget, R.id.forget_edit_num, "1380000000");
        click(forget, R.id.forget_txt_next);
        assertEquals("手机号码格式不正确", toast());
        type(forget, R.id.forget_edit_num, phone);
        click(forget, R.id.forget_txt_next);
        // Eleven digits pass the format check, and the still-empty image code is refused next.
        assertEquals("图片验证码错误", toast());
        // next returns null, so no screen was started after a refusal.
        assertNull(next(forget));
        JsonObject imageCodes = server.store().data.getAsJsonObject("image_codes");
        // Takes the value under the store's first image-code key, which is correct only while the
        // store holds a single code.
        type(forget, R.id.forget_edit_word, imageCodes.get(imageCodes.keySet().iterator().next()).getAsString());
        // With the right image code, the server refuses a number that has no account.
        type(forget, R.id.forget_edit_num, "13800000009");
        click(forget, R.id.forget_txt_next);
        assertEquals("该手机号未注册", toast());
        assertNull(next(forget));
        type(forget, R.id.forget_edit_num, phone);
        click(forget, R.id.forget_txt_next);

        // The code screen is built from the intent the last click started and shows the phone it
        // carries.
        ForgetYzmActivity yzm = Robolectric.buildActivity(ForgetYzmActivity.class, next(forget)).setup().get();
        assertEquals(phone, yzm.lendTxtPhone.getText().toString());
        click(yzm, R.id.lend_txt_next);
        assertEquals("验证码不能为空", toast());
        type(yzm, R.id.lend_edit_word, "1");
        click(yzm, R.id.lend_txt_next);
        assertEquals("验证码错误", toast());
        // Only the code the server texted to this phone moves on; the screen finishes and starts
        // the last step.
        type(yzm, R.id.lend_edit_word, StandIn.smsCode(phone));
        click(yzm, R.id.lend_txt_next);
        assertTrue(yzm.isFinishing());

        ForgetEndActivity end = Robolectric.buildActivity(ForgetEndActivity.class, next(yzm)).setup().get();
        type(end, R.id.xgpw_edit_word, "newpass");
        click(end, R.id.xgpw_txt_argee);
        assertTrue(end.isFinishing());
        // Setting the new password also saves a key, so the member ends up logged in.
        assertNotNull(key());

        assertTrue(logIn(phone, "newpass").isFinishing());
        assertEquals("登录成功", toast());
    }

    @Test
    public void forgetScreenSaysSoWhenItGetsNoImageCodeKey() {
        // With the server stopped, the recovery screen's first request fails, which shows a
        // network error toast.
        server.stop();
        fromLogin(R.id.login_txt_forget, ForgetActivity.class);
        assertEquals("网络错误", toast());
    }

    /** The screen that the login screen's link opens; the login screen stays beneath it. */
    private static <T extends Activity> ActivityController<T> fromLogin(int link, Class<T> screen) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), link);
        ActivityController<T> opened = Robolectric.buildActivity(screen, next(login.get())).setup();
        // Stopping without finishing leaves the login screen in the back stack beneath the opened
        // screen.
        login.pause().stop();
        assertFalse(login.get().isFinishing());
        // Settling after both screens are built lets the opened screen's first requests land
        // before the caller asserts.
        settle();
        return opened;
    }

    private static Intent next(Activity screen) {
        // Removes the intent it returns, so each call sees only an intent started since the last
        // call.
        return shadowOf(screen).getNextStartedActivity();
    }
}
