/*
 * Drives sign-out end to end against the stub server in two ways. The first is a logout from the
 * account settings screen, repeated after signing back in with a texted code. The second is a
 * forced sign-out that happens once the server no longer knows the stored token. Each path must
 * land on the sign-in screen and clear the login flag. The logout path also checks that the stored
 * token and the Authorization header are cleared, and the forced path checks that the app's
 * in-memory user is cleared.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** Signing out, by the user or by the server. */
@RunWith(RobolectricTestRunner.class)
public class AccoutSetActivityTest {
    /**
     * Robolectric's application, used both for the preference reads and for building the intents
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logoutEndsTheTokenAndWorksAgainAfterASecondLogin() {
        State.User user = AppDriver.signIn();
        logOutAndCheck(user);

        // Signing in again needs the newest code the server sent to this phone. The wait covers
        // the code request made by the login screen, because lastCode can still be null before
        // that request lands.
        UserLoginActivity login = AppDriver.start(UserLoginActivity.class, UserLoginActivity.getIntent(app, user.phone, false));
        AppDriver.waitFor(() -> AppDriver.server().lastCode(user.phone) != null, 5000);
        ((TextView) login.findViewById(R.id.et_verfcode)).setText(AppDriver.server().lastCode(user.phone));
        login.findViewById(R.id.btn_login).performClick();
        // A successful second login must open home, and the logout that follows then proves the
        // new token is revoked too.
        assertEquals(MainActivity.class.getName(), AppDriver.awaitStarted(5000).getComponent().getClassName());
        logOutAndCheck(user);
    }

    @Test
    public void unauthorizedReplySignsOut() {
        State.User user = AppDriver.signIn();
        // The token is removed on the server side only, so the app still believes it is signed in
        // until a request comes back unauthorized.
        synchronized (AppDriver.server().state) {
            AppDriver.server().state.tokens.remove(LaiyinPrefences.getAccesstoken(app));
        }
        // Opening home sends requests with the revoked token, and the rejected reply must route to
        // sign-in and drop both the login flag and the app's user.
        AppDriver.start(MainActivity.class, MainActivity.getIntent(app));
        assertEquals(UserSignActivity.class.getName(), AppDriver.awaitStarted(5000).getComponent().getClassName());
        assertFalse(LaiyinPrefences.isLogin(app));
        assertNull(LaiyinApplication.getInsatance().user);
    }

    private void logOutAndCheck(State.User user) {
        // Read before logout because the preference is cleared afterwards, yet the server check
        // further down needs this value.
        String token = LaiyinPrefences.getAccesstoken(app);
        AccoutSetActivity set = AppDriver.start(AccoutSetActivity.class, AccoutSetActivity.getIntent(app));
        // The settings screen must show the signed-in phone number, so the logout is known to act
        // for this user.
        assertTrue(AppDriver.texts(set.getWindow().getDecorView()).contains(user.phone));
        set.findViewById(R.id.btn_accout_logout).performClick();
        // Logout asks for confirmation in a dialog, and the flow goes on only through its confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure).performClick();

        assertEquals(UserSignActivity.class.getName(), AppDriver.awaitStarted(5000).getComponent().getClassName());
        assertTrue(set.isFinishing());
        synchronized (AppDriver.server().state) {
            assertFalse(AppDriver.server().state.tokens.containsKey(token));
        }
        assertFalse(LaiyinPrefences.isLogin(app));
        assertNull(LaiyinPrefences.getAccesstoken(app));
        // An empty or missing Authorization header means later requests would go out without the
        // old token.
        assertTrue(TextUtils.isEmpty(HaizhiRestClient.getCommonHeaders().headersMap.get("Authorization")));
    }
}
