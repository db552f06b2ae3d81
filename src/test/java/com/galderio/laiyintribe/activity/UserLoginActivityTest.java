/*
 * Tests the two login screens against the stub server. The SMS code screen requests a code as soon
 * as it opens; the password screen sends the typed password. On success each must store the
 * session token and open MainActivity. Accounts are created directly in the server state under its
 * lock, and code reads the code the server issued for a given phone and type from that same state.
 * The click helper returns the next started intent or null, which is how a refused login is told
 * apart from an accepted one.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.utils.PswEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.State;

/** Logging in with an SMS code (UserLoginActivity) or a password (PasswordLoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void codeLoginStoresTheSessionAndTheNextStartGoesHome() {
        State.User user = account();
        // Opening the screen requests a login code right away, so the get-code button starts
        // disabled with a two-digit seconds countdown.
        UserLoginActivity login = AppDriver.start(UserLoginActivity.class, UserLoginActivity.getIntent(app, user.phone, false));
        String code = code(user.phone, "LOGIN");
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\d\\d秒后重新获取"));
        // The formatted hint containing the phone must appear somewhere in the window.
        assertTrue(AppDriver.texts(login.getWindow().getDecorView()).contains(app.getString(R.string.tv_phone_change_pre, user.phone)));

        // With an empty code the click is refused locally and no screen opens.
        assertNull(click(login, R.id.btn_login));
        assertEquals(app.getString(R.string.please_enter_verfcode), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_verfcode)).setText(code.equals("000000") ? "000001" : "000000");
        // The code typed above is whichever of 000000 and 000001 differs from the issued one, so
        // it is always wrong and the server's refusal text is shown.
        assertNull(click(login, R.id.btn_login));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_verfcode)).setText(code);
        assertEquals(MainActivity.class.getName(), click(login, R.id.btn_login).getComponent().getClassName());
        synchronized (AppDriver.server().state) {
            // The token saved in preferences must map to this user on the server and also be the
            // Authorization header for later requests.
            assertEquals(user, AppDriver.server().state.byToken(LaiyinPrefences.getAccesstoken(app)));
            assertEquals(LaiyinPrefences.getAccesstoken(app), HaizhiRestClient.getCommonHeaders().headersMap.get("Authorization"));
            assertNull("the code is used up", AppDriver.server().state.codes.get(user.phone + "|LOGIN"));
        }

        // Launching the app again through its launcher intent must go straight to home, since a
        // token is now stored.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppDriver.follow(launch);
        assertEquals(MainActivity.class.getName(), AppDriver.awaitStarted(5000).getComponent().getClassName());
    }

    @Test
    public void codeCountdownEndsAndARefusedRequestShowsTheServersMessage() {
        State.User user = account();
        UserLoginActivity login = AppDriver.start(UserLoginActivity.class, UserLoginActivity.getIntent(app, user.phone, false));
        String first = code(user.phone, "LOGIN");
        // Advancing the main looper 61 s outlasts the countdown, which re-enables the button with
        // the reget label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertTrue(getCode.isEnabled());
        assertEquals(app.getString(R.string.reget_code), getCode.getText().toString());
        long sent;
        synchronized (AppDriver.server().state) {
            // The send time of the latest code is kept so the resend can be shown to produce a new
            // send.
            sent = AppDriver.server().state.lastCode(user.phone).sentAt;
        }
        getCode.performClick();
        AppDriver.waitFor(() -> !getCode.isEnabled(), 5000);
        synchronized (AppDriver.server().state) {
            assertTrue("sent again", AppDriver.server().state.lastCode(user.phone).sentAt > sent);
        }
        // The server sends the same code again rather than a new one.
        assertEquals(first, AppDriver.server().lastCode(user.phone));
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));

        String stranger = AppDriver.newPhone();
        // An unregistered phone makes the server refuse to send a code; its message is toasted and
        // no code is recorded.
        AppDriver.start(UserLoginActivity.class, UserLoginActivity.getIntent(app, stranger, false));
        assertTrue(AppDriver.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(AppDriver.server().lastCode(stranger));
    }

    @Test
    public void passwordLoginSendsTheCipherAndOpensHome() {
        State.User user = account();
        synchronized (AppDriver.server().state) {
            // The server stores the password as the cipher PswEntry makes with the app's key, so a
            // login matches only if the app sends that same cipher.
            user.password = PswEntry.encrypt(NetConstants.PswKey, "secret88");
        }
        PasswordLoginActivity login = AppDriver.start(PasswordLoginActivity.class, PasswordLoginActivity.getIntent(app, user.phone));
        assertNull(click(login, R.id.btn_login));
        assertEquals(app.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_password)).setText("secret89");
        // secret89 differs from the stored password by one character and must be refused.
        assertNull(click(login, R.id.btn_login));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_password)).setText("secret88");
        assertEquals(MainActivity.class.getName(), click(login, R.id.btn_login).getComponent().getClassName());
        synchronized (AppDriver.server().state) {
            assertEquals(user, AppDriver.server().state.byToken(LaiyinPrefences.getAccesstoken(app)));
        }
        // A password login records in preferences that a password is set.
        assertTrue(LaiyinPrefences.getPasswordSetting(app));
    }

    /** Clicks, lets the server answer and returns the screen the app opened, or null. */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // The 1500 ms wait gives the server time to answer; null means nothing was started in that
        // window.
        return AppDriver.awaitStarted(1500);
    }

    /**
     * Each account gets a fresh phone from AppDriver, so tests do not collide on the shared server
     * state.
     */
    private static State.User account() {
        synchronized (AppDriver.server().state) {
            return AppDriver.server().state.register(AppDriver.newPhone(), "老用户", "");
        }
    }

    private static String code(String phone, String type) {
        // Waits until the server has sent a code to the phone, then reads it from the codes map,
        // whose key is the phone, a bar and the type, as in phone + "|LOGIN".
        AppDriver.waitFor(() -> AppDriver.server().lastCode(phone) != null, 5000);
        synchronized (AppDriver.server().state) {
            return AppDriver.server().state.codes.get(phone + "|" + type).code;
        }
    }
}
