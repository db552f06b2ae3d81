/*
 * Robolectric tests for the account settings, account safety and change-phone screens. Each test
 * signs in new users on the in-process server and edits their State.User records under the state
 * lock to steer what the screens load. Screens are driven by clicks, each followed by a short
 * settle. Started intents are either checked by class name or built into activities, and results
 * are handed back with receiveResult. WeChatSignIn.identity picks the WeChat id a bind returns and
 * is cleared after each test.
 */
package com.galderio.laiyintribe.activity;

import static com.galderio.laiyintribe.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.wechatstub.WeChatSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.State;

/** Account settings, account safety and changing the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccoutSafeActivityTest {
    /**
     * The identity is static, so clearing it keeps one test's choice from leaking into the next.
     */
    @After
    public void close() {
        WeChatSignIn.identity = null;
    }

    private AccoutSafeActivity openSafe(Intent intent) {
        return Robolectric.buildActivity(AccoutSafeActivity.class, intent).setup().get();
    }

    /**
     * The settle lets work posted by the click, including any startActivity, be recorded before
     * the caller checks.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(20);
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for a question dialog, presses its sure button and returns its text. */
    private static String answerYes() {
        // Waits until the latest dialog is a question dialog with a sure button; a toast or an
        // earlier dialog without one does not count.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure) != null, 5000));
        Dialog d = ShadowDialog.getLatestDialog();
        String text = texts(d.getWindow().getDecorView());
        // The text is read before the click, since pressing sure may dismiss the dialog.
        d.findViewById(R.id.dialog_btn_sure).performClick();
        settle(20);
        return text;
    }

    @Test
    public void accountSetOpensSafetyWhoseRowsGateChangePhoneAndOpenThePayPasswordPage() {
        State.User u = signIn();
        synchronized (server().state) {
            // Set on the server record before the screen loads, so safety shows the row for
            // changing the pay password.
            u.payPassword = true;
        }
        AccoutSetActivity set = start(AccoutSetActivity.class, null);
        assertTrue(shown(set).contains(u.phone));
        click(set, R.id.ist_auth_approve);
        assertEquals(RealAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(set, R.id.ist_accout_safe);
        Activity safe = openSafe(nextStarted());
        assertTrue(waitFor(() -> shown(safe).contains("修改支付密码"), 5000));
        assertTrue(shown(safe).contains("设置登录密码") && shown(safe).contains("未绑定"));
        click(safe, R.id.ist_pay_password);
        // With no real-name data on the user, the pay password row only shows a toast.
        assertEquals("您还未完成实名认证，请先认证", ShadowToast.getTextOfLatestToast());

        click(safe, R.id.ist_change_phone);
        // Without real-name data, the change-phone row first asks for verification, and answering
        // yes starts RealAuthActivity.
        assertTrue(answerYes().contains("您还未完成实名认证，请先认证"));
        Intent auth = nextStarted();
        assertEquals(RealAuthActivity.class.getName(), auth.getComponent().getClassName());
        synchronized (server().state) {
            u.fullName = "张三";
            u.idNumber = "11010119900101123X";
        }
        // The auth intent comes back with code 300 after the server record got a name and id
        // number; settle(1000) gives the screen time to reload the account.
        shadowOf(safe).receiveResult(auth, 300, null);
        settle(1000);
        click(safe, R.id.ist_change_phone);
        // Now verified but still without a login password, the row asks for a password instead.
        assertTrue(answerYes().contains("更换手机号前请先设置登录密码"));
        Intent setPassword = nextStarted();
        Activity password = follow(setPassword);
        type(password, R.id.et_login_password, "abc123");
        type(password, R.id.et_sure_password, "abc123");
        click(password, R.id.btn_sure);
        // The set-password page must end with result 200, and feeding that result to safety must
        // switch the row to changing the login password.
        assertTrue(waitFor(() -> shadowOf(password).getResultCode() == 200, 5000));
        shadowOf(safe).receiveResult(setPassword, 200, null);
        assertTrue(shown(safe).contains("修改登录密码"));
        click(safe, R.id.ist_change_phone);
        assertEquals(ChangeMobileActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(safe, R.id.ist_pay_password);
        // Now verified, the pay password row opens a web page; starting it can wait for a reply
        // from the server, hence awaitStarted.
        Intent web = awaitStarted(5000);
        assertNotNull(web);
        String url = ((WebActivity.Params) web.getSerializableExtra(WebActivity.INTENT_PARAMS)).url;
        String page = NetConstants.MOLL_WEB_URL + "lifemall/app/#/redirect?page=paypasswordmodifytype&refreshToken=";
        // The URL must end in a refresh token that the server's webTokens maps back to this user.
        assertTrue(url, url.startsWith(page));
        synchronized (server().state) {
            assertEquals(u.userId, server().state.webTokens.get(url.substring(page.length())));
        }
    }

    @Test
    public void weChatBindRefusesAnIdentityBoundElsewhereStoresTheNicknameAndUnbinds() {
        State.User other = signIn();
        State.User u = signIn();
        synchronized (server().state) {
            // The other account already holds this WeChat id, so binding it for u must be refused.
            other.wxId = "wx_" + other.phone;
        }
        AccoutSafeActivity safe = openSafe(AccoutSafeActivity.getIntent(RuntimeEnvironment.getApplication()));
        WeChatSignIn.identity = other.wxId;
        click(safe, R.id.ist_weixin_account);
        assertTrue(waitFor(() -> "该微信已绑定其他来因健康账号，换个微信试试吧！".equals(ShadowToast.getTextOfLatestToast()), 5000));

        WeChatSignIn.identity = "wx_" + u.phone;
        click(safe, R.id.ist_weixin_account);
        // The expected nickname is 微信用户 followed by the phone's last four digits, e.g. 13912345678
        // gives 微信用户5678.
        String nickname = "微信用户" + u.phone.substring(7);
        assertTrue(waitFor(() -> shown(safe).contains(nickname), 5000));
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(nickname, LaiyinPrefences.getUserInfoObject(RuntimeEnvironment.getApplication()).wxNickname);
        synchronized (server().state) {
            assertEquals("wx_" + u.phone, u.wxId);
        }

        // Clicking the row while it is bound asks to unbind instead of binding.
        click(safe, R.id.ist_weixin_account);
        assertTrue(answerYes().contains("确定解除与微信账号的绑定吗？"));
        assertTrue(waitFor(() -> shown(safe).contains("未绑定"), 5000));
        assertEquals("已解除微信绑定", ShadowToast.getTextOfLatestToast());
        synchronized (server().state) {
            assertNull(u.wxId);
        }
    }

    @Test
    public void aRegisteredNewPhoneShowsTheBindDialogAndClosesWithResult400() {
        State.User other = signIn();
        // The second signIn becomes the current session, so other.phone belongs to a different
        // account.
        signIn();
        ChangeMobileActivity change = start(ChangeMobileActivity.class, null);
        type(change, R.id.et_new_mobile, other.phone);
        click(change, R.id.tv_get_code);
        assertTrue(answerYes().contains("该手机号已注册来因健康账号，请更换其他手机号"));
        assertEquals(400, shadowOf(change).getResultCode());
        assertTrue(change.isFinishing());
        // No code was sent to the number that is already taken.
        assertNull(server().lastCode(other.phone));
    }

    @Test
    public void aNewPhoneGetsACodeAndBecomesTheAccountPhone() {
        State.User u = signIn();
        String phone = newPhone();
        ChangeMobileActivity change = start(ChangeMobileActivity.class, null);
        // An empty new phone is refused by a toast.
        click(change, R.id.tv_get_code);
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new_mobile, phone);
        click(change, R.id.tv_get_code);
        assertTrue(waitFor(() -> server().lastCode(phone) != null, 5000));
        click(change, R.id.btn_sure);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_verfcode, server().lastCode(phone));
        // A phone cut to 10 digits must fail the format check even with a valid code.
        type(change, R.id.et_new_mobile, phone.substring(0, 10));
        click(change, R.id.btn_sure);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new_mobile, phone);
        click(change, R.id.btn_sure);
        assertTrue(waitFor(change::isFinishing, 5000));
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        synchronized (server().state) {
            assertEquals(phone, u.phone);
        }
        // The app keeps the phone masked as its first three digits, four stars and its last four,
        // e.g. 13912345678 becomes 139****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertEquals(masked, LaiyinApplication.getInsatance().user.phone);
        assertEquals(masked, LaiyinPrefences.getUserInfoObject(RuntimeEnvironment.getApplication()).phone);
    }
}
