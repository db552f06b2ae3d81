/*
 * Exercises the home screen against the stub server. It covers the unread dot and message list,
 * the factor bubbles, the medication widget, the stacked reminder cards, the banner and icon menu,
 * the update dialog and download service, and the me button and double back exit. open starts the
 * activity and waits for the card stack and the marquee, so each test works on a loaded screen.
 * routed reports where the last tap sent the app, whether a deep link or a WebActivity page.
 * Server state is changed under its lock, and the latest version setting is put back after every
 * test.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.UpdateAppService;
import com.galderio.laiyintribe.utils.SDCardUtils;
import com.galderio.laiyintribe.utils.StringUtils;
import com.galderio.laiyintribe.views.FetchWaiteItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Wait limit for the home screen's loads, larger than the 5000 used by the other screens'
     * tests.
     */
    private static final long WAIT = 15000;
    /**
     * The activity from the latest open. Every id lookup goes through it, so the helpers only ever
     * see that instance.
     */
    private MainActivity home;

    @After
    public void restoreConfig() {
        synchronized (AppDriver.server().state) {
            State s = AppDriver.server().state;
            // Copies the seeded latest version code back into the live config, undoing
            // setLatestVersion so the next test starts from the seed value.
            s.config.add("androidLatestVersionCode", s.seed.getAsJsonObject("config").get("androidLatestVersionCode"));
        }
    }

    private void setLatestVersion(int code) {
        synchronized (AppDriver.server().state) {
            // Tests that expect the update card or dialog set this to 10 before opening home.
            // newVersion… later raises it to 11 to make the dialog appear again.
            AppDriver.server().state.config.addProperty("androidLatestVersionCode", code);
        }
    }

    /** Opens the home screen as the app does and waits for its applets and reminders. */
    private MainActivity open() {
        home = AppDriver.start(MainActivity.class, null);
        // Both the card stack and the marquee must have children before a test goes on, since the
        // tests read the top card and the marquee items directly.
        assertTrue(AppDriver.waitFor(() -> cards().getChildCount() > 0
                && ((ViewGroup) v(R.id.marquee_view)).getChildCount() > 0, WAIT));
        return home;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T v(int id) {
        // The unchecked cast lets a caller assign the result to any View type, and a wrong type
        // fails at that assignment.
        return (T) home.findViewById(id);
    }

    private ViewGroup cards() {
        return v(R.id.root_view);
    }

    private View topCard() {
        // The last child is drawn on top of the stack, so it is the card the user sees and taps.
        return cards().getChildAt(cards().getChildCount() - 1);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /** Taps the view showing this text, then lets the looper run. */
    private static void tap(View root, String label) {
        View hit = find(root, label);
        // Printing every text under the root on failure shows what the card held instead.
        if (hit == null) throw new AssertionError("no view shows " + label + " in\n" + AppDriver.texts(root));
        hit.performClick();
        AppDriver.settle(100);
    }

    private static View find(View v, String label) {
        // Depth-first search that returns the first TextView whose whole text equals the label, or
        // null when no view matches.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), label);
                if (hit != null) return hit;
            }
        return null;
    }

    /** The URI the app routed to: a deep link's data, or the page a WebActivity was asked to load. */
    private static String routed() {
        Intent i = AppDriver.nextStarted();
        // Null when no activity was started, so a tap that routed nowhere gives null rather than
        // failing here.
        if (i == null) return null;
        WebActivity.Params p = (WebActivity.Params) i.getSerializableExtra(WebActivity.INTENT_PARAMS);
        // A WebActivity page takes precedence over the intent's data, so web routes give their
        // page URL and deep links give their URI.
        return p != null ? p.url : i.getDataString();
    }

    private static String base() {
        return AppDriver.server().baseUrl();
    }

    @Test
    public void unreadDotAndMessageList() {
        AppDriver.signIn();
        open();
        assertEquals(View.VISIBLE, v(R.id.iv_unread_flag).getVisibility());
        View bar = v(R.id.toolbar), title = find(bar, home.getString(R.string.app_name)), dot = v(R.id.iv_unread_flag);
        int[] titleAt = new int[2], dotAt = new int[2];
        title.getLocationOnScreen(titleAt);
        dot.getLocationOnScreen(dotAt);
        // The title must be centred in the toolbar to within one pixel, and the dot must end
        // inside the bar's right edge.
        assertEquals(bar.getWidth() / 2, titleAt[0] + title.getWidth() / 2, 1);
        assertTrue(dotAt[0] + dot.getWidth() <= bar.getWidth());
        // Tapping the message entry clears the dot straight away and opens the message list.
        v(R.id.layout_meesage_pre).performClick();
        AppDriver.settle(100);
        assertEquals(View.GONE, v(R.id.iv_unread_flag).getVisibility());
        assertEquals(MessageListActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void factorBubblesDrawAndWait() {
        State.User u = AppDriver.signIn();
        open();
        ViewGroup slots = v(R.id.rl_factor_grouth);
        assertEquals("活力因子", text(R.id.tv_factor_title));
        // Expected totals go through the app's own pointTwo formatter, so the comparison uses the
        // same format the screen uses.
        assertEquals(StringUtils.pointTwo("0.00"), text(R.id.tv_my_factor_num));
        // the two welcome factors are ready, three more are growing
        assertEquals("1.2\n0.8\n", AppDriver.texts(slots.getChildAt(0)) + AppDriver.texts(slots.getChildAt(1)));
        assertEquals(5, slots.getChildCount());

        View waiting = slots.getChildAt(2);
        waiting.performClick();
        // Tapping a growing bubble only shows a toast with the remaining time, which is read from
        // that bubble's own label.
        assertEquals(home.getString(R.string.waite_factor_tip, text(waiting, R.id.tv_waite_time)), ShadowToast.getTextOfLatestToast());

        // no growing factor is left unshown, so each drawn bubble frees its slot
        slots.getChildAt(0).performClick();
        // The totals 1.20 and then 2.00 are the sums of the two welcome factors, and each draw
        // drops one slot from 5.
        assertTrue(AppDriver.waitFor(() -> slots.getChildCount() == 4, WAIT));
        assertEquals(StringUtils.pointTwo("1.20"), text(R.id.tv_my_factor_num));
        slots.getChildAt(0).performClick();
        assertTrue(AppDriver.waitFor(() -> slots.getChildCount() == 3, WAIT));
        assertEquals(StringUtils.pointTwo("2.00"), text(R.id.tv_my_factor_num));
        // Only the three growing bubbles are left, in the first three slots.
        for (int i = 0; i < 3; i++) assertTrue(slots.getChildAt(i) instanceof FetchWaiteItemView);
        synchronized (AppDriver.server().state) {
            assertEquals(2.0, u.totalFactor, 1e-9);
            assertEquals(2, u.transfers.size());
        }
    }

    private View page(String name) {
        ViewPager pager = v(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (name.equals(text(pager.getChildAt(i), R.id.medication_name))) return pager.getChildAt(i);
        return null;
    }

    /** Today's dose on the server: 0 open, 1 taken, 2 skipped. */
    private int dose(State.User u, String title, String time) {
        synchronized (AppDriver.server().state) {
            // Matches today's record by title and time. A dose with no matching record fails the
            // test instead of returning a state.
            for (State.MedRecord r : u.meds)
                if (r.title.equals(title) && r.time.equals(time) && r.date.equals(AppDriver.server().state.today().toString())) return r.state;
        }
        throw new AssertionError("no dose " + title + " " + time);
    }

    @Test
    public void medicationWidgetTakesAndSkips() {
        State.User u = AppDriver.signIn();
        synchronized (AppDriver.server().state) {
            // Removing the factor widget leaves the medication widget alone on home.
            u.widgets.remove("factor");
        }
        open();
        assertEquals(View.VISIBLE, v(R.id.medication_widget_view).getVisibility());
        assertEquals(View.GONE, v(R.id.factor_widget_view).getVisibility());
        // Two tabs mean two pages. On page 0 only the right arrow shows, and after moving to page
        // 1 only the left arrow does.
        assertEquals(2, ((TabLayout) v(R.id.tablayout)).getTabCount());
        assertEquals(View.GONE, v(R.id.left_btn).getVisibility());
        v(R.id.right_btn).performClick();
        AppDriver.settle(100);
        assertEquals(1, ((ViewPager) v(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, v(R.id.left_btn).getVisibility());
        assertEquals(View.GONE, v(R.id.right_btn).getVisibility());

        View page = page("多巴丝肼片");
        // The first dose of this drug still open today is at 08:00.
        assertEquals("08:00 每日3次，饭后服用", text(page, R.id.daily_times));
        // Taking a dose needs two taps: the first shows the confirm text, and the second sends it.
        page.findViewById(R.id.today_confirm_button).performClick();
        assertEquals(home.getString(R.string.medication_confirm_text), text(page, R.id.twice_confirm_tv));
        page.findViewById(R.id.twice_confirm_button).performClick();
        // Once the dose is taken the widget reloads and shows the 12:00 dose. The page is looked
        // up again because the old view may be replaced.
        assertTrue(AppDriver.waitFor(() -> page("多巴丝肼片") != null && text(page("多巴丝肼片"), R.id.daily_times).startsWith("12:00"), WAIT));
        assertEquals(View.VISIBLE, v(R.id.right_btn).getVisibility());   // reloaded on page 0 of two
        assertEquals(1, dose(u, "多巴丝肼片", "08:00"));

        View vitamin = page("维生素D");
        vitamin.findViewById(R.id.today_skip_button).performClick();
        assertEquals(home.getString(R.string.medication_skip_text), text(vitamin, R.id.twice_confirm_tv));
        vitamin.findViewById(R.id.twice_confirm_button).performClick();
        // A skipped dose shows the tomorrow buttons once the reload has finished, and the server
        // stores it with state 2.
        assertTrue(AppDriver.waitFor(() -> page("维生素D") != null && page("维生素D").findViewById(R.id.tomorrow_button_layout).isShown(), WAIT));
        assertEquals(2, dose(u, "维生素D", "09:00"));
    }

    @Test
    public void medicationWidgetWithoutRecordsRoutesToAdd() {
        State.User u = AppDriver.signIn();
        synchronized (AppDriver.server().state) {
            u.widgets.remove("factor");
            // With no medication plan, the widget shows the add prompt, which routes to the
            // medication web page.
            u.medPlan.clear();
        }
        open();
        assertEquals(View.VISIBLE, v(R.id.add_medication_layout).getVisibility());
        assertEquals(View.GONE, v(R.id.medication_layout).getVisibility());
        v(R.id.add_medication_layout).performClick();
        assertEquals(base() + "web/medication", routed());
    }

    /** "more", then the popup's close: the top card leaves the stack once the server has closed it. */
    private void closeTop(State.User u) {
        // The counts are taken first, so the checks prove that exactly one card left and exactly
        // one close was recorded on the server.
        int before = cards().getChildCount(), closed;
        synchronized (AppDriver.server().state) {
            closed = u.closed.size();
        }
        assertEquals(View.VISIBLE, v(R.id.card_more).getVisibility());
        v(R.id.card_more).performClick();
        // The popup's whole content view is tapped, and that acts as its close.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        assertTrue(AppDriver.waitFor(() -> cards().getChildCount() == before - 1, WAIT));
        synchronized (AppDriver.server().state) {
            assertEquals(closed + 1, u.closed.size());
        }
    }

    @Test
    public void reminderCardsShowRouteAndClose() {
        setLatestVersion(10);
        State.User u = AppDriver.signIn();
        open();
        // With version 10, home also opens the update dialog, which is dismissed so only the cards
        // are tested.
        ShadowDialog.getLatestDialog().dismiss();
        String all = AppDriver.texts(cards());
        // Each card's key text must appear somewhere in the stack, so all of these cards are
        // loaded at once.
        for (String s : new String[]{"欢迎加入来因部落", "发现新版本 1.2.2", "该服药了", "完成实名认证", "每日拍照打卡", "上传体检报告",
                "邀请码：" + u.inviteCode, "排名", "今", "来因益生菌", "30活力因子"})
            assertTrue(s + " in\n" + all, all.contains(s));

        // 7 notice: cannot be closed; its button marks the message read
        assertEquals("新消息", text(R.id.card_title));
        assertEquals(View.GONE, v(R.id.card_more).getVisibility());
        View read = find(topCard(), "我知道了");
        read.performClick();
        read.performClick();   // a quick double tap: the notice leaves, the card beneath stays
        // Waiting for the update card and then settling again checks that the second tap of the
        // double tap did not close it too.
        assertTrue(AppDriver.waitFor(() -> "版本更新".equals(text(R.id.card_title)), WAIT));
        AppDriver.settle(400);
        assertEquals("版本更新", text(R.id.card_title));
        synchronized (AppDriver.server().state) {
            assertTrue(AppDriver.server().state.messagesOf(u).get(0).read);
        }
        // Reading the notice also clears the unread dot in the toolbar.
        assertEquals(View.GONE, v(R.id.iv_unread_flag).getVisibility());

        // 10 update
        tap(topCard(), "立即更新");
        // The update button routes to the stub server's apk download.
        assertEquals(base() + "static/download/laiyintribe.apk", routed());
        closeTop(u);

        // 13 medication: marks its record, and the home screen reloads
        tap(topCard(), "已服用");
        // Taking the dose reloads home, and the vitamin dose is then on top. The reload brings
        // back neither the closed update card nor the welcome text.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(topCard()).contains("维生素D"), WAIT));
        AppDriver.settle(400);
        assertTrue(AppDriver.texts(topCard()).contains("维生素D"));
        assertEquals(1, dose(u, "多巴丝肼片", "08:00"));
        assertFalse(AppDriver.texts(cards()).contains("发现新版本"));
        assertFalse(AppDriver.texts(cards()).contains("欢迎加入来因部落"));
        // Skipping the vitamin moves the card on to the 12:00 dose and stores state 2 for it.
        tap(topCard(), "跳过");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(topCard()).contains("12:00"), WAIT));
        assertEquals(2, dose(u, "维生素D", "09:00"));
        closeTop(u);

        // Each row holds pairs of button label and expected route for the next top card. The null
        // row closes its card without a tap, and the last row taps two buttons in turn.
        String[][] routes = {
                {"去认证", "laiyintribe://user/auth"}, {"去拍照", "laiyintribe://daily/photo"},
                {"去上传", "laiyintribe://healthreport/list"}, {"去邀请", "laiyintribe://invite/code"},
                {"提升脉动值", "laiyintribe://task/center"}, {null, null},
                {"了解详情", base() + "mall/lifemall/app/#/goods/1", "立即兑换", base() + "mall/lifemall/app/#/exchange/1"}};
        for (String[] r : routes) {
            int n = cards().getChildCount();
            // i steps by two, so r[i] is a label and r[i + 1] its route. A row with a null first
            // entry taps nothing.
            for (int i = 0; r[0] != null && i < r.length; i += 2) {
                tap(topCard(), r[i]);
                assertEquals(r[i + 1], routed());
            }
            // The invite card leaves the stack after its route instead of being closed through the
            // menu. The server records its close, as checked at the end.
            if ("去邀请".equals(r[0])) {
                assertTrue(AppDriver.waitFor(() -> cards().getChildCount() == n - 1, WAIT));
            } else {
                closeTop(u);
            }
        }
        // Every card is gone once all rows are handled.
        assertEquals(0, cards().getChildCount());
        synchronized (AppDriver.server().state) {
            assertTrue(u.closed.contains("600000/invite-0"));
        }
    }

    @Test
    public void bannerRoutesAndIconMenu() {
        AppDriver.signIn();
        open();
        // A new user's banner shows 0 pulsation, and the marquee holds three items, the first of
        // which counts the tasks still open.
        assertEquals("0", text(R.id.content_value));
        assertEquals("脉动值", text(R.id.content_unit));
        assertEquals("任务中心", text(R.id.task_center_text));
        ViewGroup marquee = v(R.id.marquee_view);
        assertEquals(3, marquee.getChildCount());
        assertTrue(((TextView) marquee.getChildAt(0)).getText().toString().endsWith("个任务可完成"));
        // Marquee items, the banner and the task center all route through deep links, with the
        // second marquee item going to the about page.
        marquee.getChildAt(0).performClick();
        assertEquals("laiyintribe://task/center", routed());
        marquee.getChildAt(1).performClick();
        assertEquals("laiyintribe://about/tribe", routed());
        v(R.id.banner_content_layout).performClick();
        assertEquals("laiyintribe://task/center", routed());
        v(R.id.task_center).performClick();
        assertEquals("laiyintribe://task/center", routed());

        v(R.id.task_more).performClick();
        // settle(700) covers the menu's slide-in, after which the menu sits at x 0 and the banner
        // has faded out fully.
        AppDriver.settle(700);
        RecyclerView menu = v(R.id.menu_recyclerview);
        assertEquals(View.VISIBLE, v(R.id.menu_close).getVisibility());
        assertEquals(0f, menu.getTranslationX(), 0.01f);
        assertEquals(0f, v(R.id.banner_layout).getAlpha(), 0.01f);
        // The menu holds four items, and item 1 routes to the health report list.
        assertEquals(4, menu.getChildCount());
        menu.getChildAt(1).performClick();
        assertEquals("laiyintribe://healthreport/list", routed());
        v(R.id.menu_close).performClick();
        // Closing reverses the animation: the close button goes away and the banner is fully
        // opaque again.
        AppDriver.settle(700);
        assertEquals(View.GONE, v(R.id.menu_close).getVisibility());
        assertEquals(1f, v(R.id.banner_layout).getAlpha(), 0.01f);
    }

    @Test
    public void newVersionDownloadsOrIsPutOffForThatVersion() throws Exception {
        setLatestVersion(10);
        AppDriver.signIn();
        open();
        // With version 10, open shows the update dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        // Confirming shows the download toast and starts UpdateAppService with an intent that the
        // test keeps and replays.
        assertEquals(home.getString(R.string.download_doing), ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), service.getComponent().getClassName());
        // the phone's storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The file's directory is created first, so the service has a place to write the apk.
        File apk = new File(SDCardUtils.LAIYIN_DOWNLOAD_DIR, "laiyintribe.apk");
        apk.getParentFile().mkdirs();
        // The service runs in the test through handleIntent, and the downloaded body naming the
        // version is compared exactly.
        Robolectric.buildIntentService(UpdateAppService.class, service).create().handleIntent();
        assertEquals("laiyintribe 1.2.2 versionCode 10\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        open();
        dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_never_remind)).setChecked(true);
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        open();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // A higher version code brings a new dialog back despite the earlier never-remind.
        setLatestVersion(11);
        open();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void meButtonAndDoubleBackExit() {
        AppDriver.signIn();
        open();
        // The me button opens MeActivity.
        v(R.id.iv_me).performClick();
        assertEquals(MeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.settle(100);
        // The first back press only shows a toast, and a second one soon after finishes home.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.press_once_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.settle(100);
        assertTrue(home.isFinishing());
    }
}
