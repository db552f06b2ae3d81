/*
 * Drives the signed-in "me" page and the screens it opens against the stub server. Each test seeds
 * server state under its lock, starts a screen, clicks views and checks the shown text, clipboard,
 * toasts, dialogs and the intents each click starts. The helpers build on each other: click
 * presses a view, opened pairs that click with the next started intent, opens reduces it to the
 * target class name, and me() reaches the page through the home screen. The server config is
 * shared, so the version test swaps in a copy and puts the original back in finally.
 */
package com.galderio.laiyintribe.activity;

import static com.galderio.laiyintribe.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.UpdateAppService;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** The "me" page and the invitation screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

    /**
     * The cast throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and runs the looper (ButterKnife takes one click per looper turn). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(20);
    }

    /**
     * Ties one click to the intent expected from it, so each target screen is checked with its own
     * click on the same page.
     */
    private static Intent opened(Activity a, int id) {
        click(a, id);
        return nextStarted();
    }

    private static String opens(Activity a, int id) {
        // getComponent is read directly, so an implicit intent with no component would throw a
        // NullPointerException here.
        return opened(a, id).getComponent().getClassName();
    }

    private static String clipboard() {
        // Reads only the first item of the primary clip as text; getPrimaryClip returns null when
        // nothing was copied, which makes this throw.
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Home, as after a login, until it has the totals and the global config; then its "me" button. */
    private static Activity me() {
        // Both storage permissions are granted before the home screen starts, so it sees them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, null);
        // Passes only once the application singleton holds a global config and a totalFactor other
        // than the string "0"; otherwise the assertion fails after the 5000 wait.
        assertTrue(waitFor(() -> LaiyinApplication.getInsatance().globalConfig != null
                && !"0".equals(LaiyinApplication.getInsatance().totalFactor), 5000));
        // Enters the me page the user's way, through the home screen's me icon, and follows the
        // intent into the started activity.
        return follow(opened(main, R.id.iv_me));
    }

    @Test
    public void meShowsAccountWalletTotalsAndOpensItsScreens() {
        State.User u = signIn();
        // Every access to the stub server's state in these tests goes under its lock, writes
        // included.
        synchronized (server().state) {
            u.totalFactor = 12.5;
            u.totalPulsation = 35;
        }
        Activity me = me();
        View tip = me.findViewById(R.id.rl_no_password_tip);
        assertTrue(waitFor(() -> tip.isShown(), 5000));
        assertEquals("测试用户", text(me, R.id.tv_user_name));
        assertEquals("第 " + u.rank + " 位部落成员", text(me, R.id.tv_user_count));
        assertEquals(u.walletAccount, text(me, R.id.tv_user_wallet));
        // 12.5 is shown with two decimals as "12.50", while the pulsation 35 is shown as a plain
        // integer.
        assertEquals("12.50", text(me, R.id.tv_factor_num));
        assertEquals("35", text(me, R.id.tv_impulse_num));
        click(me, R.id.tv_user_wallet);
        assertEquals(u.walletAccount, clipboard());
        assertEquals("钱包地址已复制", ShadowToast.getTextOfLatestToast());

        assertEquals(FactorListActivity.class.getName(), opens(me, R.id.tv_factor_num));
        assertEquals(ImpluseListActivity.class.getName(), opens(me, R.id.tv_impulse_num));
        assertEquals(AccoutSetActivity.class.getName(), opens(me, R.id.ist_accout_set));
        assertEquals(InviteFriendActivity.class.getName(), opens(me, R.id.ist_invite_friend));
        assertEquals(AboutActivity.class.getName(), opens(me, R.id.ist_about_me));
        Intent password = opened(me, R.id.rl_no_password_tip);
        assertEquals(PasswordManageActivity.class.getName(), password.getComponent().getClassName());
        // Defaulting to -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, password.getIntExtra("pageType", -1));
        click(me, R.id.iv_tip_close);
        // Closing the tip hides it with GONE, so the row gives up its space, not just turns
        // invisible.
        assertEquals(View.GONE, tip.getVisibility());

        assertTrue(texts(me.findViewById(R.id.ist_check_version)).contains("当前版本：1.2.2"));
        click(me, R.id.ist_check_version);
        // With the unchanged config the check reports the app as current; the next test raises
        // androidLatestVersionCode to get the update dialog instead.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // follow starts the web screen so its WebView's last loaded URL can be compared with the
        // trading list URL for this wallet.
        WebView web = follow(opened(me, R.id.tv_chain_wallet)).findViewById(R.id.webview_container);
        assertEquals(NetConstants.WEBBASEURL + "tradingList?walletAccount=" + u.walletAccount,
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void checkVersionFetchesTheConfigAndOffersTheUpdate() {
        signIn();
        JsonObject config;
        // The copy is changed, not the original object, so the finally block can restore exactly
        // what other tests see.
        synchronized (server().state) {
            config = server().state.config;
            server().state.config = config.deepCopy();
            server().state.config.addProperty("androidLatestVersionCode", 10);
        }
        try {
            MeActivity me = start(MeActivity.class, null);
            click(me, R.id.ist_check_version);
            // The dialog comes only after the config is fetched, so it is waited for rather than
            // read at once.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
            Dialog update = ShadowDialog.getLatestDialog();
            // texts joins the dialog's texts with newlines, so the title and the first note line
            // are compared as one string.
            assertTrue(texts(update.getWindow().getDecorView()).startsWith("版本更新\n1. 每日拍照打卡奖励升级"));
            update.findViewById(R.id.dialog_btn_sure).performClick();
            assertEquals("正在后台下载新版本", ShadowToast.getTextOfLatestToast());
            // Confirming starts a service rather than an activity, so it is read from the
            // started-service queue.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(UpdateAppService.class.getName(), download.getComponent().getClassName());
        } finally {
            synchronized (server().state) {
                server().state.config = config;
            }
        }
    }

    @Test
    public void inviteFriendShowsTheCountsAndInviteCodeTheQrCodeAndTheInvitation() {
        State.User u = signIn();
        synchronized (server().state) {
            // Two users register with u's code and one with the first friend's code, giving 2
            // direct and 1 indirect invitation.
            State.User friend = server().state.register(newPhone(), "好友", u.inviteCode);
            server().state.register(newPhone(), "好友", u.inviteCode);
            server().state.register(newPhone(), "好友的好友", friend.inviteCode);
        }
        Activity friends = follow(opened(me(), R.id.ist_invite_friend));
        assertTrue(waitFor(() -> texts(friends.getWindow().getDecorView()).contains("2/10\n直接邀请\n1\n间接邀请"), 5000));

        Activity code = follow(opened(friends, R.id.btn_invite_now));
        // With 2 of a limit of 10 used ("2/10"), the code screen reports 10 - 2 = 8 left.
        assertTrue(texts(code.getWindow().getDecorView()).contains("还可邀请 8 人\n我的邀请码\n" + u.inviteCode + "\n"));
        // The QR image URL carries the stored access token; the wait passes only when Fresco holds
        // the decoded bitmap for exactly that URI.
        String image = NetConstants.API_SERVER_NAME + "laiyin/api/TribeUserInfos/inviteCodeImage?access_token="
                + LaiyinPrefences.getAccesstoken(code);
        assertTrue(waitFor(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(image)), 5000));
        String register = NetConstants.WEBBASEURL + "register?inviteCode=" + u.inviteCode;

        click(code, R.id.btn_copy_invite_code);
        assertEquals("「来因健康」创世内测开启，邀请码：" + u.inviteCode + "。开启自己的生命密码! 下载链接：" + register, clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
