/*
 * Hosts a WebView screen that loads one address taken from intent extras, either a serialized
 * Params object or plain url, title and from strings. It keeps the toolbar title, progress bar and
 * options menu in step with page events. The view and chrome clients write page state into shared
 * fields (mUrl, mTitle, hideMenu, historyBack, isPageReady), and the menu and back handling then
 * read those fields. A page that opens a new window gets a fresh WebView in place of the current
 * one, and the old one is kept until the screen is destroyed. A scan result from a ZxingEvent is
 * passed into the current page as a JavaScript call, and a real-name auth check may run on resume.
 */
package com.galderio.laiyintribe.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinJSBridge;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.RealNameAuthModel;
import com.galderio.laiyintribe.model.UpdateImpluseEvent;
import com.galderio.laiyintribe.model.ZxingEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.HaizhiLog;
import com.galderio.laiyintribe.utils.PhotoUtils;
import com.galderio.laiyintribe.utils.StringUtils;
import com.galderio.laiyintribe.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebActivity extends BaseActivity {

    private ViewGroup webViewParent;
    /**
     * The WebView currently on screen; onCreateWindow replaces it, so the back, menu and scan
     * handling always act on the newest window.
     */
    private WebView mWebView;
    /** Pages that a new window took the place of; destroyed with the screen. */
    private List<WebView> hiddenWebViews = new ArrayList<>();
    private ProgressBar mProgressBar;
    private View errorPageView;

    /**
     * Starts as the normalized launch address, then is overwritten with each URL the view client
     * sees being overridden or finished.
     */
    private String mUrl;
    private String mTitle;


    public static final String INTENT_TITLE = "title";
    public static final String INTENT_URL = "url";
    public static final String INTENT_FORM = "from";
    /**
     * onPageFinished resets this to 1 for every page unless the finished URL carries a historyBack
     * query value.
     */
    private int historyBack = 1; // 回退步数：0 直接关闭，负数回到第一页，正数回退指定页数，默认1
    public static final String INTENT_PARAMS = "webactivity.params";

    protected boolean isPageReady;
    protected Params mParams;
    private String menuUrl;
    /**
     * hasMenu is true only when a non-empty menuUrl was passed; hideMenu becomes true while the
     * finished page equals menuUrl.
     */
    private boolean hasMenu, hideMenu;
    private boolean needAuth;     // 是否需要认证
    /**
     * 是否有重定向
     */
    private boolean hasRedirect;


    /**
     * Serializable so it travels as a single intent extra; each setter returns this so calls can
     * be chained.
     */
    public static class Params implements Serializable {
        HashMap<String, String> headers;
        HashMap<String, String> cookies;
        String parentFlag;//用于标识是谁调用的该页面
        String title;
        String url;
        /**
         * Defaults to FLAG_M_OPEN_IN_BROWSER, which is 2.
         */
        int menuFlag = FLAG_M_OPEN_IN_BROWSER;
        /**
         * Bit flags: COLLECT is 1 and the others shift it to give 2, 4 and 8, so several can be
         * OR-ed into menuFlag.
         */
        public static int FLAG_M_NONE = 0
                , FLAG_M_COLLECT = 1

                , FLAG_M_OPEN_IN_BROWSER = FLAG_M_COLLECT << 1
                , FLAG_M_SHARE_TO_CONTACT = FLAG_M_COLLECT << 2
                , FLAG_M_SHARE_TO_WX = FLAG_M_COLLECT << 3;
        boolean supportBack = true;
        public static String FlAG_FROM_REGISTER = "flag.from.register";
        public static String FLAG_FROM_SPLASH = "splash";

        public Params(@NonNull String url) {
            this.url = url;
        }

        public Params setTitle(String title) {
            this.title = title;
            return this;
        }

        public Params setHeader(HashMap<String, String> map) {
            this.headers = map;
            return this;
        }

        /**
         * Creates the header map on first use; a repeated key replaces the earlier value.
         */
        public Params addHeader(String key, String value) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(key, value);
            return this;
        }

        public Params setCookie(HashMap<String, String> map) {
            this.cookies = map;
            return this;
        }

        public Params addCookie(String key, String value) {
            if (cookies == null) {
                cookies = new HashMap<>();
            }
            cookies.put(key, value);
            return this;
        }

        public Params setFromFlag(String flag) {
            parentFlag = flag;
            return this;
        }


        public Params setMenuFlag(int flag) {
            menuFlag = flag;
            return this;
        }

        public Params setSupportBack(boolean supportBack) {
            this.supportBack = supportBack;
            return this;
        }

        /**
         * True only when every bit of menu is set in menuFlag. Example: with menuFlag 6 (2|4),
         * isMenuEnabled(2) is true but isMenuEnabled(3) is false, since 6 & 3 is 2. FLAG_M_NONE is
         * always true, because x & 0 is 0.
         */
        public boolean isMenuEnabled(int menu) {
            return (menuFlag & menu) == menu;
        }

        /**
         * Case-insensitive; a null argument gives false, and so does an unset parentFlag.
         */
        public boolean isFrom(String flag) {
            return flag != null && flag.equalsIgnoreCase(this.parentFlag);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_web, true);
        // A Params extra wins; otherwise one is built from the separate string extras, so its url
        // may be null.
        mParams = (Params) getIntent().getSerializableExtra(INTENT_PARAMS);
        if (mParams == null) {
            mParams = new Params(getIntent().getStringExtra(INTENT_URL));
            mParams
                    .setTitle(getIntent().getStringExtra(INTENT_TITLE))
                    .setFromFlag(getIntent().getStringExtra(INTENT_FORM));
        }
        // needAuth and menuUrl are separate extras, set only by the four-argument runActivity.
        needAuth = getIntent().getBooleanExtra("needAuth", false);
        menuUrl = getIntent().getStringExtra("menuUrl");
        if(!TextUtils.isEmpty(menuUrl)){
            hasMenu = true;
        }

        // initView reads mParams, so it must run after the block above.
        initView();
    }

    /**
     * Shortcut for a plain page with a title and the default menu flag.
     */
    public static void navWebActivity(Context context, @NonNull String url, String title) {
        Params p = new Params(url);
        p.setTitle(title);
        runActivity(context, p);
    }

    public static void runActivity(Context context, Params params) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(INTENT_PARAMS, params);
        context.startActivity(intent);
    }

    public static void runActivity(Context context, Params params, boolean needAuth, String menuUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(INTENT_PARAMS, params);
        intent.putExtra("needAuth", needAuth);
        intent.putExtra("menuUrl", menuUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        // Runs the auth request on every resume while needAuth holds and totalPulsation converts
        // to more than 99; only a successful response clears needAuth.
        if(StringUtils.stringToInt(LaiyinApplication.getInsatance().totalPulsation)>99 && needAuth){
            getRealAuthData();
        }
        super.onResume();
    }

    private void getRealAuthData(){
        HaizhiRestClient.get("laiyin/api/TribeUserVerifyInfos/maskVerifiedInfo")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<RealNameAuthModel>>() {
                    @Override
                    public void onSuccess(WbgResponse<RealNameAuthModel> model) {
                        // Cleared here so later resumes skip the request.
                        needAuth = false;
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        // On an error the dialog offers to open RealAuthActivity; cancel does
                        // nothing, so the check repeats on the next resume.
                        UniversalDialog authDialog = new UniversalDialog(WebActivity.this,
                                getResources().getString(R.string.universal_dialog_tip),
                                getResources().getString(R.string.realauth_dialog_content),
                                getResources().getString(R.string.go_auth),
                                getResources().getString(R.string.universal_dialog_cancel), new UniversalDialog.ActionCallbackListenner() {
                            @Override
                            public void actionSure(boolean isChecked) {
                                Intent intent= RealAuthActivity.getIntent(WebActivity.this);
                                startActivity(intent);
                            }

                            @Override
                            public void actionCancel(boolean isChecked) {

                            }
                        });
                        authDialog.show();
                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // setPageReady calls invalidateOptionsMenu on each page start and finish, so this runs
        // again and picks up the latest hideMenu.
        if(hasMenu){
            getMenuInflater().inflate(R.menu.menu_web_factor_exchange, menu);
            MenuItem menuItem = menu.findItem(R.id.exchange_history);

            if(hideMenu){
                menuItem.setVisible(false);
            }

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(hasMenu){
            int id = item.getItemId();
            if(id == R.id.exchange_history){
                // Loads the history page in the current WebView; when it finishes, onPageFinished
                // matches menuUrl and hides this item.
                mWebView.loadUrl(menuUrl);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.webview_container);
        webViewParent = (ViewGroup) findViewById(R.id.webview_parent);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        errorPageView = findViewById(R.id.error_page);
        errorPageView.setVisibility(View.GONE);
        // The toolbar arrow uses the same backAction as the system back key.
        commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });
        mTitle = mParams.title;
        mUrl = mParams.url;

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // The empty-URL toast is only a notice; loading still goes ahead with the fallback below.
        if (TextUtils.isEmpty(mParams.url)) {
            showToastRes(R.string.web_url_empty);
        }

        if (TextUtils.isEmpty(mUrl)) {
            mUrl = "http://";
        } else if (!mUrl.startsWith("file://") && !mUrl.startsWith("http") && !mUrl.startsWith("https")) {
            mUrl = "http://" + mUrl;
        }
        // Settings, clients and the bridge must be attached before the first load so that the
        // first page gets them.
        setUpWebView(mWebView);
        //重定向判断
        if(mUrl.contains("redirect")){
            hasRedirect = true;
        }

        // Custom headers go only with this first request; later navigation loads without them.
        if (null != mParams.headers) {
            mWebView.loadUrl(mUrl, mParams.headers);
        } else {
            mWebView.loadUrl(mUrl);
        }


    }

    /**
     * Applied to the first WebView and to each WebView made by onCreateWindow, so every window
     * behaves the same.
     */
    private void setUpWebView(WebView webView) {

        WebSettings mSettings = webView.getSettings();

        //zoom
        mSettings.setBuiltInZoomControls(false);
        mSettings.setSupportZoom(false);
        // Together with overview mode, lays the page out at its own viewport width and scales it
        // to fit the screen.
        mSettings.setUseWideViewPort(true);
        mSettings.setDisplayZoomControls(false);

        mSettings.setJavaScriptEnabled(true);
        mSettings.setAllowFileAccess(true);
        // These two settings let window.open reach onCreateWindow instead of being ignored.
        mSettings.setSupportMultipleWindows(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Fixing text zoom at 100 keeps page text from following the system font size.
        mSettings.setTextZoom(100);
        mSettings.setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSettings.setLoadWithOverviewMode(true);

        // Only the app's own pages (its web and mall addresses) may drive the app through the
        // bridge; the page is read on the UI thread, where the bridge hands its messages on.
        final LaiyinJSBridge bridge = new LaiyinJSBridge(this);
        // JavascriptInterface methods are called off the UI thread, so the check and hand-off are
        // posted with runOnUiThread, where getUrl may be read; messages from any other page are
        // dropped without notice.
        webView.addJavascriptInterface(new LaiyinJSBridge(this) {
            @Override
            @JavascriptInterface
            public void postMessage(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String url = webView.getUrl();
                        if (url != null && (url.startsWith(NetConstants.WEBBASEURL) || url.startsWith(NetConstants.MOLL_WEB_URL))) {
                            bridge.postMessage(msg);
                        }
                    }
                });
            }
        }, "jsHandler");
        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(getWebChromeClient());
        // A long press on an image offers save or copy and returns true to consume the press;
        // every other hit type returns false and keeps the default handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean ret = false;
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (result == null) {
                    return false;
                }
                int type = result.getType();
                switch (type) {
                    case WebView.HitTestResult.IMAGE_TYPE:
                    case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                        final String photoUrl = result.getExtra();
                        if (!TextUtils.isEmpty(photoUrl)) {
                            showLongClickDialog(photoUrl);
                        }
                        ret = true;
                        break;
                }
                return ret;
            }
        });

    }

    /**
     * The item index maps to an action (0 saves the image, 1 copies its URL), so the order in
     * R.array.web_long_click must match.
     */
    private void showLongClickDialog(final String photoUrl) {
        Dialog dialog = new MaterialDialog.Builder(WebActivity.this)
                .items(R.array.web_long_click)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                        if (which == 0) {
                            PhotoUtils.saveImageFromUrl(photoUrl, WebActivity.this);
                        } else if (which == 1) {
                            Utils.copyContent(photoUrl);
                            showToastRes(R.string.copy_success);
                        }
                    }
                })
                .build();
        dialog.show();
    }

    protected MyWebViewClient getWebViewClient() {
        return new MyWebViewClient();
    }

    protected MyWebChromeClient getWebChromeClient() {
        return new MyWebChromeClient();
    }

    final class MyWebChromeClient extends TbsWebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The new WebView gets the same setup, takes the old one's place in the parent, and
            // becomes mWebView. The transport hands it back to the engine through sendToTarget so
            // the new window's content loads into it. Back navigation then walks only the new
            // view's history.
            WebView newWebView = new WebView(WebActivity.this);
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            newWebView.setLayoutParams(params);
            setUpWebView(newWebView);
            webViewParent.removeAllViews();
            webViewParent.addView(newWebView);
            hiddenWebViews.add(mWebView);
            mWebView = newWebView;
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles containing "http" are skipped, so a raw address reported as the title does
            // not replace the current toolbar title.
            if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                mTitle = title;
                setTitle(title);
            }
        }

        // 重写WebChromeClient的onJsAlert与JS交互时有需要
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // Returns true because the alert is handled here; the JsResult has to be confirmed or
            // cancelled, or the page's script stays blocked waiting on the alert.
            new AlertDialog.Builder(WebActivity.this)
                    .setMessage(message)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    }).create().show();
            return true;
        }

        // 重写方法JsPromptResult 与JS交互时有需要
        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hidden at 100, and shown again by the first progress report below 100 of a later
            // load.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == mProgressBar.getVisibility()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * When the platform has no default video poster, returns a 1x1 RGB_565 bitmap, so a non-null
     * poster is always returned.
     */
    private static class TbsWebChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            Bitmap b = super.getDefaultVideoPoster();
            if (b == null) {
                b = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            }
            return b;
        }

    }

    class MyWebViewClient extends WebViewClient {
        @Override
        @CallSuper
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links with the laiyintribe scheme are handed to the system as an ACTION_VIEW intent,
            // and returning true stops the WebView from loading them. Any other URL is recorded in
            // mUrl and left to the base class.
            boolean ret = false;
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("laiyintribe")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                ret = true;
            } else {
                mUrl = url;
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            HaizhiLog.e("web", "loadurl " + url);
            mUrl = url;
            setPageReady(true);
            if (menuUrl != null && menuUrl.equalsIgnoreCase(url)) {
                hideMenu = true;
            } else {
                hideMenu = false;
            }

            // The whole URL string is searched. For "...?historyBack=-1", back returns to the
            // first page; for "historyBack=0", back closes the screen; a page without the key
            // restores the one-step default.
            if (url.contains("historyBack")) {
                String histotyBack = Utils.getURLKeyParams(url, "historyBack");
                historyBack = StringUtils.stringToInt(histotyBack);
            } else {
                historyBack = 1;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // The page counts as not ready from the start of each load until it finishes, and the
            // menu is refreshed each time.
            setPageReady(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Stops the failed load and empties the document body so that the browser's own error
            // text is not shown.
            view.stopLoading();
            view.loadUrl("javascript:document.body.innerHTML=\" \"");
        }
    }

    /**
     * The backslash is escaped first, because doing it later would double the backslashes added
     * before quotes and line breaks. Example: a'b becomes a\'b inside the single-quoted JavaScript
     * argument.
     */
    @Subscribe
    public void onEventMainThread(ZxingEvent event) {
        // 转义扫码结果，避免破坏 JS 字符串
        String scanResult = String.valueOf(event.scanResult)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
        mWebView.loadUrl("javascript:scanQRCodeCallback('" + scanResult + "')");
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again with the current hideMenu.
     */
    private void setPageReady(boolean isReady) {
        this.isPageReady = isReady;
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * Branches in order: back disabled closes the screen. A negative historyBack jumps to the
     * first history entry; for example, 4 entries give count 3 and goBackOrForward(-3), and then
     * historyBack is set to 0, so the next back closes unless a page finish resets it. A value of
     * 0 closes. A positive step count goes back that many entries if possible, and closes
     * otherwise.
     */
    private void backAction() {

        if (!mParams.supportBack) {
            this.finish();
        } else if (historyBack < 0) {

            WebBackForwardList list = mWebView.copyBackForwardList();
            int count = list.getSize() - 1;
            mWebView.goBackOrForward(-count);
            historyBack = 0;

        } else if (historyBack == 0) {
            this.finish();
        } else if (mWebView.canGoBackOrForward(-historyBack)) {
            mWebView.goBackOrForward(-historyBack);

        } else {
            this.finish();
        }

    }


    @Override
    protected void onDestroy() {
        // The view is detached from its parent before it is destroyed. Windows kept in
        // hiddenWebViews were already removed from the parent in onCreateWindow, so they are only
        // destroyed.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if(parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        for (WebView webView : hiddenWebViews) {
            webView.destroy();
        }
        // Posted on every destroy, whatever the pages did.
        EventBus.getDefault().post(new UpdateImpluseEvent());
        dismissDialog();
        super.onDestroy();
    }

}
