/*
 * Tests the phone entry screen and the WeChatSignIn stub route through it. A phone leads to
 * registration, code login or password login depending on the server's account for it. A WeChat
 * identity either logs in or reopens the screen in bind mode. Every activity built here goes
 * through open, which records its controller in opened so the @After method can destroy them all
 * and clear WeChatSignIn.identity. Order in opened matters: index 0 is the first plain screen, and
 * later entries are bind screens and the screens they led to.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.wechatstub.WeChatSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Phone entry and the WeChat sign-in that goes through it. */
@RunWith(RobolectricTestRunner.class)
public class UserSignActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen built through open, in build order; tests index into it, and
     * close destroys them all.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void close() {
        // Live sign-in screens stay subscribed to WXLoginEvent; later tests must not reach them.
        for (ActivityController<? extends Activity> c : opened) c.destroy();
        // Resets the stub identity so the next test's sign-in does not reuse it.
        WeChatSignIn.identity = null;
    }

    @Test
    public void phoneOpensRegistrationCodeLoginOrPasswordLogin() {
        UserSignActivity sign = open(UserSignActivity.getIntent(app));
        sign.findViewById(R.id.btn_next_step).performClick();
        // An empty phone is refused with a toast, and nothing starts.
        assertEquals(app.getString(R.string.please_enter_phone), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes the next click after this

        String fresh = AppDriver.newPhone();
        // An unknown phone leads to registration, with the phone passed as an extra.
        Intent register = next(sign, fresh);
        assertEquals(UserRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(fresh, register.getStringExtra("phone"));

        // An account without a password leads to code login.
        State.User user = account(null);
        assertEquals(UserLoginActivity.class.getName(), next(sign, user.phone).getComponent().getClassName());
        synchronized (AppDriver.server().state) {
            // Setting a password on the server account changes where the same phone leads.
            user.password = "c2VjcmV0";
        }
        Intent password = next(sign, user.phone);
        assertEquals(PasswordLoginActivity.class.getName(), password.getComponent().getClassName());
        // The password screen shows the phone it was opened for.
        assertTrue(AppDriver.texts(open(password).getWindow().getDecorView()).contains(user.phone));
    }

    @Test
    public void weChatSignInOpensHomeWhenBoundElseBindPhoneMode() {
        State.User bound = account("wx_" + AppDriver.newPhone());
        UserSignActivity sign = open(UserSignActivity.getIntent(app));
        // The stub returns this identity, which is already on an account, so the click logs
        // straight in.
        WeChatSignIn.identity = bound.wxId;
        sign.findViewById(R.id.btn_weixin_login).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(bound, signedIn());

        // A fresh identity reopens the screen in bind mode, which shows the bind title and hides
        // the third-party login area.
        UserSignActivity bind = bindMode(sign, "wx_" + AppDriver.newPhone());
        String shown = AppDriver.texts(bind.getWindow().getDecorView());
        assertTrue(shown, shown.contains(app.getString(R.string.bind_phone)));
        assertEquals(View.GONE, bind.findViewById(R.id.third_layout).getVisibility());
    }

    @Test
    public void bindPhoneModeRegistersANewPhoneAndBindsARegisteredOne() {
        UserSignActivity sign = open(UserSignActivity.getIntent(app));
        String wx = "wx_" + AppDriver.newPhone();
        String phone = AppDriver.newPhone();
        // In bind mode a new phone leads to registration; finishing it binds the identity to the
        // new account.
        Activity register = open(next(bindMode(sign, wx), phone));
        ((TextView) register.findViewById(R.id.et_verfcode)).setText(code(phone));
        ((TextView) register.findViewById(R.id.et_user_name)).setText("微信新人");
        ((CheckBox) register.findViewById(R.id.cb_never_remind)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(wx, signedIn().wxId);
        assertEquals(phone, signedIn().phone);
        opened.remove(1).destroy();   // back to the plain screen: a live bind screen answers WeChat too

        State.User user = account(null);
        String wx2 = "wx_" + AppDriver.newPhone();
        // A registered phone leads to code login instead, which binds the second identity to that
        // existing account.
        Activity login = open(next(bindMode(sign, wx2), user.phone));
        ((TextView) login.findViewById(R.id.et_verfcode)).setText(code(user.phone));
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(user, signedIn());
        assertEquals(wx2, signedIn().wxId);
    }

    @Test
    public void phoneBoundToAnotherWeChatOffersLoginWithThatPhone() {
        State.User other = account("wx_" + AppDriver.newPhone());
        UserSignActivity sign = open(UserSignActivity.getIntent(app));
        UserSignActivity bind = bindMode(sign, "wx_" + AppDriver.newPhone());
        ((TextView) bind.findViewById(R.id.et_phone)).setText(other.phone);
        bind.findViewById(R.id.btn_next_step).performClick();
        // The phone is already bound to another identity, so the server refuses and a dialog
        // offers to log in with that phone.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.wxbind_dialog_title),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // Confirming finishes the bind screen and starts the plain screen with exactly the
        // clear-top and single-top flags.
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        assertTrue(bind.isFinishing());

        Intent back = started();
        assertEquals(UserSignActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        opened.get(0).newIntent(back);   // the system hands it to the plain screen below
        // The plain screen fills in the phone from the new intent and enables the next button.
        assertEquals(other.phone, ((TextView) sign.findViewById(R.id.et_phone)).getText().toString());
        assertTrue(sign.findViewById(R.id.btn_next_step).isEnabled());
    }

    /** Signs in with a WeChat identity no account has: the server answers 90016 and bind mode opens. */
    private UserSignActivity bindMode(UserSignActivity sign, String wx) {
        WeChatSignIn.identity = wx;
        sign.findViewById(R.id.btn_weixin_login).performClick();
        Intent bind = started();
        // Bind mode is the same activity class, opened by a new intent.
        assertEquals(UserSignActivity.class.getName(), bind.getComponent().getClassName());
        return open(bind);
    }

    /**
     * Types the phone, requires the next button to be enabled for it, clicks, and returns the
     * intent that was started.
     */
    private Intent next(Activity sign, String phone) {
        ((TextView) sign.findViewById(R.id.et_phone)).setText(phone);
        assertTrue(sign.findViewById(R.id.btn_next_step).isEnabled());
        sign.findViewById(R.id.btn_next_step).performClick();
        return started();
    }

    /** The server's account for the session the app stored. */
    private State.User signedIn() {
        synchronized (AppDriver.server().state) {
            return AppDriver.server().state.byToken(LaiyinPrefences.getAccesstoken(app));
        }
    }

    /**
     * wx is stored as the account's bound identity; null leaves the account unbound.
     */
    private static State.User account(String wx) {
        synchronized (AppDriver.server().state) {
            State.User u = AppDriver.server().state.register(AppDriver.newPhone(), "老用户", "");
            u.wxId = wx;
            return u;
        }
    }

    private static String code(String phone) {
        AppDriver.waitFor(() -> AppDriver.server().lastCode(phone) != null, 5000);
        return AppDriver.server().lastCode(phone);
    }

    private static Intent started() {
        return AppDriver.awaitStarted(5000);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
