package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinJSBridge;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.model.ZxingEvent;
import com.galderio.laiyintribe.router.DeepLinkActivity;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.router.SchemeURI;
import com.galderio.laiyintribe.utils.SDCardUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Casts whatever sits under the container id to WebView, so that id must name the WebView
     * itself. Every ShadowWebView check in these tests goes through this lookup.
     */
    private static WebView webView(WebActivity web) {
        return (WebView) web.findViewById(R.id.webview_container);
    }

    /**
     * Reads the title text as it is shown now. It therefore reflects both the route's title and
     * any later onReceivedTitle update.
     */
    private static String title(WebActivity web) {
        return ((TextView) web.findViewById(R.id.common_title_tv)).getText().toString();
    }

    /** Opens laiyintribe://web/browser from a screen, as the app's widgets do, and starts the page it names. */
    private static WebActivity openRoute(String url, String title) {
        LaiyintribleAboutActivity host = AppDriver.start(LaiyintribleAboutActivity.class, null);
        // The url and the title are each encoded with Uri.encode so their own query characters
        // stay inside one parameter. For example, "privacy?lang=zh&v=2" would otherwise spill
        // "v=2" out as a separate parameter of the route link.
        RouterHelp.navigate(host).url("laiyintribe://web/browser?url=" + Uri.encode(url) + "&title=" + Uri.encode(title)).open();
        // nextStarted takes the intent the router fired and follow brings up that activity. The
        // cast fails if the route opened anything other than WebActivity.
        return (WebActivity) AppDriver.follow(AppDriver.nextStarted());
    }

    /** Calls the JS bridge as the page does: on the WebView's own thread, not the UI thread. */
    private static void postFromPage(WebActivity web, String msg) throws InterruptedException {
        // The bridge is found by the name "jsHandler", so this must match the name WebActivity
        // registers it under.
        LaiyinJSBridge bridge = (LaiyinJSBridge) shadowOf(webView(web)).getJavascriptInterface("jsHandler");
        Thread t = new Thread(() -> bridge.postMessage(msg));
        t.start();
        // Joining makes sure postMessage has returned, and anything it posted to the main thread
        // is queued, before the looper is run.
        t.join();
        // Running the main looper afterwards makes the message's UI effects visible to the
        // assertions: dialogs, started activities and finishing.
        AppDriver.settle(60);
    }

    @Test
    public void opensPageWithTitleAndHonoursHistoryBack() {
        String url = NetConstants.WEBBASEURL + "privacy?lang=zh&v=2";
        WebActivity web = openRoute(url, "隐私");
        // The route's url, query included, must reach loadUrl unchanged after the encode and
        // decode round trip.
        assertEquals(url, shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("隐私", title(web));

        // A title reported by the page replaces the one given in the route.
        shadowOf(webView(web)).getWebChromeClient().onReceivedTitle(webView(web), "来因部落隐私协议");
        assertEquals("来因部落隐私协议", title(web));

        // Two links followed; the last page asks back to go to the first page, then to close.
        ShadowWebView page = shadowOf(webView(web));
        page.pushEntryToHistory(url + "&step=2");
        page.pushEntryToHistory(url + "&historyBack=-1");
        // The history now holds three entries with index 2 current. Reporting that the
        // historyBack=-1 page has finished loading is what lets the activity see that parameter.
        page.getWebViewClient().onPageFinished(webView(web), url + "&historyBack=-1");
        // The first back press is expected to land on index 0, the first page, not on the step=2
        // entry at index 1, and the screen stays open.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(0, webView(web).copyBackForwardList().getCurrentIndex());
        // From the first page, one more back press closes the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void emptyUrlShowsTip() {
        // The intent carries no INTENT_URL extra, and the activity answers with the web_url_empty
        // toast.
        WebActivity web = AppDriver.start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class));
        assertEquals(web.getString(R.string.web_url_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mallPageWithFreshTokenAsksForRealNameAndHasHistoryMenu() {
        // The returned server record's userId is what the refresh token must later map to.
        State.User u = AppDriver.signIn();
        LaiyinApplication.getInsatance().totalPulsation = "120";  // as the home screen leaves it
        FactorListActivity list = AppDriver.start(FactorListActivity.class, null);
        // The pay item is expected to start WebActivity. The intent is awaited for up to 5000 ms,
        // and assertNotNull fails the test if none came.
        list.findViewById(R.id.tv_factor_pay).performClick();
        Intent started = AppDriver.awaitStarted(5000);
        assertNotNull(started);
        WebActivity web = (WebActivity) AppDriver.follow(started);
        String loaded = shadowOf(webView(web)).getLastLoadedUrl();
        String home = NetConstants.MOLL_WEB_URL + "lifemall/app/#/home?refreshToken=";
        // The loaded url must be the mall home with a refreshToken query appended. The url itself
        // is the failure message, so a mismatch shows what was loaded.
        assertTrue(loaded, loaded.startsWith(home));
        synchronized (AppDriver.server().state) {
            // The token is the text after the prefix. In the server's webTokens it must map to
            // this user's id, showing a token was issued for this sign-in.
            assertEquals(u.userId, AppDriver.server().state.webTokens.get(loaded.substring(home.length())));
        }

        // The real-name dialog appears asynchronously, so this polls for up to 5 s until a dialog
        // is present and showing.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The content text is trimmed before it is compared with realauth_dialog_content.
        assertEquals(web.getString(R.string.realauth_dialog_content), AppDriver.texts(dialog.findViewById(R.id.dialog_content)).trim());
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        // Confirming the dialog starts RealAuthActivity.
        assertEquals(RealAuthActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        String history = NetConstants.MOLL_WEB_URL + "lifemall/app/#/tradehistory";
        // On the mall home the exchange history menu item is offered.
        assertTrue(web.commonTitleTb.getMenu().findItem(R.id.exchange_history).isVisible());
        // Firing the item loads the trade history url in the same WebView rather than opening a
        // new screen.
        web.commonTitleTb.getMenu().performIdentifierAction(R.id.exchange_history, 0);
        assertEquals(history, shadowOf(webView(web)).getLastLoadedUrl());
        // Once the history page reports it has finished and the looper settles, the item is hidden
        // while that page is shown.
        shadowOf(webView(web)).getWebViewClient().onPageFinished(webView(web), history);
        AppDriver.settle(50);
        assertFalse(web.commonTitleTb.getMenu().findItem(R.id.exchange_history).isVisible());
    }

    @Test
    public void verifiedUserIsNotAskedForRealName() {
        State.User u = AppDriver.signIn();
        // The name and ID number are written to the server's user record under its lock, so this
        // user passes the real-name check.
        synchronized (AppDriver.server().state) {
            u.fullName = "张三";
            u.idNumber = "11010519491231002X";
        }
        LaiyinApplication.getInsatance().totalPulsation = "120";
        // Taking a count of dialogs already shown makes the check below ignore any earlier ones.
        int shown = ShadowDialog.getShownDialogs().size();
        // needAuth set to true asks WebActivity for the real-name check straight from the intent,
        // without going through the pay button.
        AppDriver.start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.INTENT_URL, NetConstants.MOLL_WEB_URL + "lifemall/app/#/home").putExtra("needAuth", true));
        // The looper is run for 1000 ms so the check can finish. No dialog may be added in that
        // time.
        AppDriver.settle(1000);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void longPressOnImageSavesAndCopies() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the phone's SD card
        String image = NetConstants.DOMAINURL + "home/banner7@2x.png";
        WebActivity web = openRoute(NetConstants.WEBBASEURL + "privacy", "");
        // The WebView's engine reports what was pressed and calls the long-click listener.
        shadowOf(webView(web)).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // Old files are deleted first so the wait below can insist on exactly one file, the one
        // just saved.
        File dir = new File(SDCardUtils.LAIYIN_IMG_DIR);
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        // Row 0 of the long-press menu is the save action.
        chooseFromLongPress(web, 0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills in outWidth. It stays at or below
        // zero until the file holds a readable image header.
        size.inJustDecodeBounds = true;
        // The file is made before the picture is written into it.
        assertTrue(AppDriver.waitFor(() -> {
            File[] saved = dir.listFiles();
            if (saved == null || saved.length != 1) return false;
            BitmapFactory.decodeFile(saved[0].getPath(), size);
            return size.outWidth > 0;
        }, 8000));
        assertEquals(674, size.outWidth);  // the server's banner picture

        // Row 1 is copy. The clipboard must then hold the image url itself, and the copy_success
        // toast must appear.
        chooseFromLongPress(web, 1);
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(image, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(web.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    private static void chooseFromLongPress(WebActivity web, int item) {
        // The long-click listener must consume the event by returning true, and it must have shown
        // a MaterialDialog. The settle lets the RecyclerView lay out its rows before getChildAt
        // reads them. The chosen row's text must equal the web_long_click array entry at the same
        // index before it is clicked.
        assertTrue(shadowOf(webView(web)).getOnLongClickListener().onLongClick(webView(web)));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppDriver.settle(40);
        assertEquals(web.getResources().getStringArray(R.array.web_long_click)[item],
                AppDriver.texts(dialog.getRecyclerView().getChildAt(item)).trim());
        dialog.getRecyclerView().getChildAt(item).performClick();
    }

    @Test
    public void pageMessagesActOnTheScreen() throws InterruptedException {
        AppDriver.signIn();
        WebActivity web = openRoute(NetConstants.MOLL_WEB_URL + "lifemall/app/#/home", "");
        // The page's "notVerified" message brings up the same real-name dialog that the mall check
        // shows.
        postFromPage(web, "notVerified");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(web.getString(R.string.realauth_dialog_content), AppDriver.texts(dialog.findViewById(R.id.dialog_content)).trim());
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        assertEquals(RealAuthActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // "goTask" starts TaskCenterActivity.
        postFromPage(web, "goTask");
        assertEquals(TaskCenterActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // For "selectPatient#42", the text after "#" becomes TremorTestActivity's user id extra,
        // "42", and the web screen closes.
        postFromPage(web, "selectPatient#42");
        Intent tremor = AppDriver.nextStarted();
        assertEquals(TremorTestActivity.class.getName(), tremor.getComponent().getClassName());
        assertEquals("42", tremor.getStringExtra(TremorTestActivity.INTENT_USERID));
        assertTrue(web.isFinishing());

        // A fresh screen is opened here because the previous message closed the last one.
        web = openRoute(NetConstants.MOLL_WEB_URL + "lifemall/app/#/redirect?page=paypassword", "");
        // "setPWDSuccess" shows the set_password_success toast and closes the screen.
        postFromPage(web, "setPWDSuccess");
        assertEquals(web.getString(R.string.set_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());

        web = openRoute(NetConstants.MOLL_WEB_URL + "lifemall/app/#/home", "");
        postFromPage(web, "quitBrowser");
        assertTrue(web.isFinishing());

        web = openRoute("http://example.com/news", "");   // a page from elsewhere does not drive the app
        postFromPage(web, "quitBrowser");
        assertFalse(web.isFinishing());
    }

    @Test
    public void aNewWindowTakesThePlaceOfThePage() {
        WebActivity web = openRoute(NetConstants.MOLL_WEB_URL + "lifemall/app/#/home", "");
        WebView first = webView(web);
        // The transport is what WebView hands over in a window-creation message. The chrome client
        // must put the new WebView into it.
        WebView.WebViewTransport transport = first.new WebViewTransport();
        // The message targets a main-looper handler and carries the transport as its obj.
        // onCreateWindow must return true, with isDialog false and isUserGesture true, to accept
        // the window.
        Message open = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(first).getWebChromeClient().onCreateWindow(first, false, true, open));
        WebView popup = transport.getWebView();
        // The popup takes the place of the page as the first child of webview_parent.
        assertEquals(popup, ((ViewGroup) web.findViewById(R.id.webview_parent)).getChildAt(0));
        ZxingEvent scan = new ZxingEvent();
        scan.scanResult = "ok";
        // A scan result posted on the default EventBus must reach the popup as a
        // scanQRCodeCallback javascript: url.
        EventBus.getDefault().post(scan);
        assertEquals("javascript:scanQRCodeCallback('ok')", shadowOf(popup).getLastLoadedUrl());
    }

    @Test
    public void pageLinkOpensQrScanWhoseResultGoesToThePage() throws Exception {
        // The camera permission is granted and a back camera is registered at index 0, so the scan
        // screen can open a camera without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);  // the phone's camera
        WebActivity web = openRoute(NetConstants.MOLL_WEB_URL + "lifemall/app/#/home", "");

        // A laiyintribe:// link in the page goes to the system, which picks the dispatcher by its filter.
        assertTrue(shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), SchemeURI.ZXING_SCAN + "?from=page"));
        Intent view = AppDriver.nextStarted();
        // The package manager matches that intent against manifest filters, and DeepLinkActivity
        // must be the match.
        ResolveInfo handler = web.getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        // setClassName makes the intent explicit, so follow starts exactly the resolved
        // dispatcher.
        Activity dispatcher = AppDriver.follow(view.setClassName(web, handler.activityInfo.name));
        // The dispatcher finishes as soon as it forwards. The forwarded intent carries the link's
        // "from=page" query as a string extra.
        assertTrue(dispatcher.isFinishing());
        Intent open = AppDriver.nextStarted();
        assertEquals("page", open.getStringExtra("from"));
        ZxingScanActivity scan = (ZxingScanActivity) AppDriver.follow(open);
        // The scan screen opened camera 0, the back camera registered above.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // The QR camera view reports the decoded text to its delegate.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(scan.mZXingView)).onScanQRCodeSuccess("it's\nok");
        assertTrue(scan.isFinishing());
        // The text is escaped for a single-quoted JS string. The apostrophe becomes \' and the
        // newline becomes \n, so "it's\nok" arrives as it\'s\nok inside the call. The scan screen
        // finishes after reporting.
        assertEquals("javascript:scanQRCodeCallback('it\\'s\\nok')", shadowOf(webView(web)).getLastLoadedUrl());
    }
}
