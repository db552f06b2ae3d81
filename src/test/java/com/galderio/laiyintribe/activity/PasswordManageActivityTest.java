/*
 * Covers the password screen in its modes, chosen by the int passed to getIntent: 3 sets a first
 * password or skips, 1 changes it and needs the old one, and 2 comes from the change-mobile
 * screen. Each case types into the fields, presses sure through submit and checks the toast, then
 * the stub server state or a real login. logsIn proves a new password works by going through the
 * password login screen to the home screen.
 */
package com.galderio.laiyintribe.activity;

import static com.galderio.laiyintribe.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class PasswordManageActivityTest {

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(20);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the new password twice (the second time as given) and presses sure; returns the toast. */
    private static String submit(Activity a, String password, String again) {
        type(a, R.id.et_login_password, password);
        type(a, R.id.et_sure_password, again);
        // Resetting first means the returned toast is the one this press caused, not an earlier
        // one.
        ShadowToast.reset();
        click(a, R.id.btn_sure);
        // The wait result is ignored: when no toast comes, null is returned and the caller's
        // assertEquals reports it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent forPassword(int type) {
        return PasswordManageActivity.getIntent(RuntimeEnvironment.getApplication(), type);
    }

    /** Logs in on the password login screen; true when it goes on to the home screen. */
    private static boolean logsIn(String phone, String password) {
        Activity login = start(PasswordLoginActivity.class,
                PasswordLoginActivity.getIntent(RuntimeEnvironment.getApplication(), phone));
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        Intent next = awaitStarted(5000);
        // Null when no activity started within 5000, so a rejected login gives false rather than
        // an exception.
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void setAndEnterChecksTheRulesThenChangeNeedsTheOldPassword() {
        State.User u = signIn();
        PasswordManageActivity skip = start(PasswordManageActivity.class, forPassword(3));
        // Skipping finishes the screen without setting a password.
        shadowOf(skip).clickMenuItem(R.id.page_skip);
        assertTrue(skip.isFinishing());

        PasswordManageActivity set = start(PasswordManageActivity.class, forPassword(3));
        assertEquals("确定并进入", ((TextView) set.findViewById(R.id.btn_sure)).getText().toString());
        // Rules are checked in order: empty first, then the 6-20 letters-and-digits format
        // ("abcdefg" has no digit), then the match between the two fields.
        assertEquals("请输入新密码", submit(set, "", ""));
        assertEquals("密码须为6-20位字母和数字的组合", submit(set, "abcdefg", "abcdefg"));
        assertEquals("两次输入的密码不一致", submit(set, "abc123", "abc124"));
        synchronized (server().state) {
            // None of the rejected attempts reached the server.
            assertNull(u.password);
        }
        assertEquals("密码设置成功", submit(set, "abc123", "abc123"));
        // A successful set ends with result code 200 for the caller.
        assertEquals(200, shadowOf(set).getResultCode());
        assertTrue(LaiyinPrefences.getPasswordSetting(RuntimeEnvironment.getApplication()));

        PasswordManageActivity change = start(PasswordManageActivity.class, forPassword(1));
        assertTrue(texts(change.getWindow().getDecorView()).contains("修改登录密码"));
        // Change mode rejects a new password while the old-password field is empty, then a wrong
        // old password, before accepting the right one.
        assertEquals("请输入原登录密码", submit(change, "xyz789", "xyz789"));
        type(change, R.id.et_old_password, "abc999");
        assertEquals("原密码错误", submit(change, "xyz789", "xyz789"));
        type(change, R.id.et_old_password, "abc123");
        assertEquals("密码修改成功", submit(change, "xyz789", "xyz789"));
        assertTrue(change.isFinishing());
        assertTrue(logsIn(u.phone, "xyz789"));
    }

    @Test
    public void forgottenPasswordFromPasswordLoginResetsWithTheCodeSentToThatPhone() {
        String phone = newPhone();
        synchronized (server().state) {
            // Registered with an empty invite code, so the account exists only for this reset.
            server().state.register(phone, "忘记密码", "");
        }
        Activity login = start(PasswordLoginActivity.class,
                PasswordLoginActivity.getIntent(RuntimeEnvironment.getApplication(), phone));
        click(login, R.id.tv_forget_password);
        Activity reset = follow(nextStarted());
        // The masked phone keeps the first three characters and everything from the eighth, so
        // 12345678901 shows as 123****8901.
        assertTrue(texts(reset.getWindow().getDecorView()).contains(
                "验证码将发送至 " + phone.substring(0, 3) + "****" + phone.substring(7)));
        // The code is sent when the reset screen opens, before anything is typed.
        assertTrue(waitFor(() -> server().lastCode(phone) != null, 5000));
        assertEquals("请输入验证码", submit(reset, "new456", "new456"));
        type(reset, R.id.et_verfcode, server().lastCode(phone));
        assertEquals("密码修改成功", submit(reset, "new456", "new456"));
        assertTrue(logsIn(phone, "new456"));
    }

    @Test
    public void forgottenPasswordFromChangeMobileSendsTheCodeToTheAccountPhone() {
        State.User u = signIn();
        Activity change = start(ChangeMobileActivity.class, null);
        click(change, R.id.tv_forget_password);
        Intent intent = nextStarted();
        // The change-mobile entry opens the password screen with pageType 2.
        assertEquals(2, intent.getIntExtra("pageType", -1));
        Activity reset = follow(intent);
        // From this entry the phone is shown in full, unlike the masked one from password login.
        assertTrue(texts(reset.getWindow().getDecorView()).contains("验证码将发送至 " + u.phone));
        assertTrue(waitFor(() -> server().lastCode(u.phone) != null, 5000));
        type(reset, R.id.et_verfcode, server().lastCode(u.phone));
        assertEquals("密码修改成功", submit(reset, "new789", "new789"));
        assertTrue(logsIn(u.phone, "new789"));
    }
}
