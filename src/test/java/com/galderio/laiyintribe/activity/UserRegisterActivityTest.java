/*
 * Tests the registration screen. Opening it asks the stub server for a registration code.
 * Submitting checks the code, the privacy checkbox and the user name in that order before the
 * server creates the account. A successful registration logs in, opens MainActivity, and from
 * there asks the new user to set a password. The other tests cover a phone that is already
 * registered, the privacy link, and a code that expires between account creation and the login
 * that follows it.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationMakesTheAccountLogsInAndAsksForAPassword() {
        State.User inviter;
        synchronized (AppDriver.server().state) {
            // This existing account's invite code is entered by the new user, so the new account's
            // parent must be this user.
            inviter = AppDriver.server().state.register(AppDriver.newPhone(), "邀请人", "");
        }
        String phone = AppDriver.newPhone();
        UserRegisterActivity reg = AppDriver.start(UserRegisterActivity.class, UserRegisterActivity.getIntent(app, phone));
        // The code is requested when the screen opens; waiting for it keeps the later lastCode
        // reads from racing the server.
        AppDriver.waitFor(() -> AppDriver.server().lastCode(phone) != null, 5000);
        assertTrue(AppDriver.texts(reg.getWindow().getDecorView()).contains(phone));

        // The three refusals come in order: missing code, then unticked privacy box, then missing
        // name. None of these clicks opens a screen.
        assertNull(click(reg, R.id.btn_register));
        assertEquals(app.getString(R.string.please_enter_verfcode), ShadowToast.getTextOfLatestToast());
        ((TextView) reg.findViewById(R.id.et_verfcode)).setText(AppDriver.server().lastCode(phone));
        assertNull(click(reg, R.id.btn_register));
        assertEquals(app.getString(R.string.please_agree_private), ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.cb_never_remind)).setChecked(true);
        assertNull(click(reg, R.id.btn_register));
        assertEquals(app.getString(R.string.please_enter_username), ShadowToast.getTextOfLatestToast());
        ((TextView) reg.findViewById(R.id.et_user_name)).setText("新部落客");
        ((TextView) reg.findViewById(R.id.et_invite_code)).setText(inviter.inviteCode);
        assertTrue(reg.findViewById(R.id.btn_register).isEnabled());

        Intent main = click(reg, R.id.btn_register);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        synchronized (AppDriver.server().state) {
            State.User made = AppDriver.server().state.byPhone(phone);
            assertEquals("新部落客", made.nickName);
            assertEquals(inviter.userId, made.parentId);
            assertEquals(made, AppDriver.server().state.byToken(LaiyinPrefences.getAccesstoken(app)));
        }
        // Opening home right after registration must start the password screen with pageType 3.
        AppDriver.follow(main);
        Intent setPassword = AppDriver.nextStarted();
        assertEquals(PasswordManageActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals(3, setPassword.getIntExtra("pageType", 0));
    }

    @Test
    public void refusedCodeShowsTheServersMessageAndPrivacyLinkOpensThePolicy() {
        String phone;
        synchronized (AppDriver.server().state) {
            phone = AppDriver.server().state.register(AppDriver.newPhone(), "老用户", "").phone;
        }
        UserRegisterActivity reg = AppDriver.start(UserRegisterActivity.class, UserRegisterActivity.getIntent(app, phone));
        // A registered phone makes the code request fail; the server's message is toasted and no
        // code exists for the phone.
        assertTrue(AppDriver.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(AppDriver.server().lastCode(phone));

        // The privacy link opens a WebActivity that loads the policy page under the web base URL.
        WebActivity web = (WebActivity) AppDriver.follow(click(reg, R.id.tv_read_detail));
        WebView page = web.findViewById(R.id.webview_container);
        assertEquals(NetConstants.WEBBASEURL + "privacy", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aRefusedLoginAfterRegistrationShowsTheServersMessage() throws InterruptedException {
        String phone = AppDriver.newPhone();
        UserRegisterActivity reg = AppDriver.start(UserRegisterActivity.class, UserRegisterActivity.getIntent(app, phone));
        AppDriver.waitFor(() -> AppDriver.server().lastCode(phone) != null, 5000);
        ((TextView) reg.findViewById(R.id.et_verfcode)).setText(AppDriver.server().lastCode(phone));
        ((TextView) reg.findViewById(R.id.et_user_name)).setText("新部落客");
        ((CheckBox) reg.findViewById(R.id.cb_never_remind)).setChecked(true);
        reg.findViewById(R.id.btn_register).performClick();
        // The code runs out after the account is made, before the app's login with it.
        State.Code code = null;
        // Polls every 20 ms, up to 250 times (5 s), until the account exists. It then sets that
        // phone's register code to expire at 0 under the lock, so the login that follows is
        // refused.
        for (int i = 0; i < 250 && code == null; i++) {
            Thread.sleep(20);
            synchronized (AppDriver.server().state) {
                if (AppDriver.server().state.byPhone(phone) != null) code = AppDriver.server().state.codes.get(phone + "|REGISTER");
                if (code != null) code.expires = 0;
            }
        }
        // No screen opens, and the server's expired-code message is toasted.
        assertNull(AppDriver.awaitStarted(1500));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks, lets the server answer and returns the screen the app opened, or null. */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return AppDriver.awaitStarted(1500);
    }
}
