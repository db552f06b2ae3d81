/*
 * Provides a shared shell for the app's screens. onCreate installs a base layout with a toolbar, a
 * title text and a content container, and subclasses then call setContentLayout to inflate their
 * own layout into that container and bind their views. The same container can show a no-network
 * banner, driven by a connectivity receiver that subclasses register and unregister themselves. On
 * top of that it adds one reusable progress dialog, toast helpers, slide transitions on every
 * start and finish, and keyboard hiding when the user taps outside a field. Each instance is on
 * the default EventBus from onCreate to onDestroy, so an ExitEvent finishes it.
 */
package com.galderio.laiyintribe.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.dialog.DelayProgressDialog;
import com.galderio.laiyintribe.model.ExitEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.utils.ContextUtil;
import com.galderio.laiyintribe.utils.HaizhiLog;
import com.galderio.laiyintribe.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * activity基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created by the first showDialog call and reused after that; onDestroy dismisses it unless
     * its state is STATE_HIDE.
     */
    protected DelayProgressDialog waittingDialog;
    private IntentFilter intentFilter;
    /**
     * Stays null until registNetWorkChangeListener runs, so unRegistNetWorkChangeListener
     * unregisters nothing if no receiver was ever registered.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Container from activity_base that receives both the subclass layout and the no-network
     * banner.
     */
    private RelativeLayout content;
    protected Toolbar commonTitleTb;
    private TextView commonTitleTv;
    /**
     * Inflated on the first offline check and afterwards only switched between VISIBLE and GONE,
     * so at most one banner is ever added.
     */
    private View noNetWorkTip;//没有网时显示
    /**
     * When false, finish skips the exit transition; finishActivity does not look at this flag.
     */
    protected boolean finishAnimation = true;
    /**
     * When false, dispatchTouchEvent leaves the keyboard open on taps outside a focused EditText.
     */
    protected boolean touchOutsideHide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before initTitleView, because its findViewById calls need it
        // and setSupportActionBar needs a toolbar that is not null.
        setContentView(R.layout.activity_base);
        initTitleView();
        setSupportActionBar(commonTitleTb);
        // The platform title is hidden, so only commonTitleTv shows the text set through setTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Pairs with the unregister at the end of onDestroy, so an ExitEvent reaches every
        // BaseActivity that is between those two calls.
        EventBus.getDefault().register(this);
        initFontScale();
    }

    /*字体缩放大小处理*/
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        // Font scale is forced to 1.0 and scaledDensity is set equal to density, so sp sizes
        // render like dp whatever font size the system setting picks; with density 3.0,
        // scaledDensity becomes 3.0.
        configuration.fontScale = 1.0f;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
    }

    /*处理titleView*/
    protected void initTitleView() {
        commonTitleTv = (TextView) findViewById(R.id.common_title_tv);
        commonTitleTb = (Toolbar) findViewById(R.id.common_title_tb);
        content = (RelativeLayout) findViewById(R.id.content);
    }

    /*注册网络切换监听*/
    protected void registNetWorkChangeListener() {
        // Pair each call with unRegistNetWorkChangeListener; every call builds a new receiver, and
        // the field keeps only the latest one.
        try {
            intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(networkChangeReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    /*广播接收器*/
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast checks availability again and updates the banner; the
            // receiver keeps no state of its own.
            checkNetworkUsable(context);
        }
    }

    /*取消网络切换监听*/
    protected void unRegistNetWorkChangeListener() {
        try {
            if (networkChangeReceiver != null) {
                unregisterReceiver(networkChangeReceiver);
            }
        } catch (Exception e) {
        }
    }

    /*检查网络是否可用*/
    protected void checkNetworkUsable(Context context) {
        boolean isNetworkUsable = Utils.isNetworkAvailable(context);
        if (!isNetworkUsable) {    //网络不可用
            if (noNetWorkTip == null) {
                // Inflated only on the first offline result and added to the content container at
                // full width and wrap height; later results reuse this view.
                noNetWorkTip = LayoutInflater.from(context).inflate(R.layout.no_network_tip, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                content.addView(noNetWorkTip, layoutParams);
                noNetWorkTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the banner opens the system settings screen.
                        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    }
                });
            } else {
                noNetWorkTip.setVisibility(View.VISIBLE);
            }
        } else { //网络可用
            // When the network is available and no banner was ever created, there is nothing to
            // hide.
            if (noNetWorkTip != null) {
                noNetWorkTip.setVisibility(View.GONE);
            }
        }
    }

    /*检查权限*/
    protected boolean checkPermission(@NonNull String permission) {
        return Utils.checkPermission(this, permission);
    }

    /*检查多个权限*/
    protected boolean checkPermissionS(@NonNull String[] permission) {
        return Utils.checkPermissions(this, permission);
    }

    /*设置内容布局*/
    public void setContentLayout(int layoutId, boolean inCludeTitle) {
        //inCludeTitle 为true时显示返回按钮
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the MATCH_PARENT params below set its size in the
        // container.
        View contentView = inflater.inflate(layoutId, null);
        ViewGroup.LayoutParams lp;
        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(contentView, lp);
        // Binding happens after the layout is added, so a subclass's @BindView fields resolve
        // against its own views; subclasses must call this before they use those fields.
        ButterKnife.bind(this);
        if (inCludeTitle) {
            // Only with inCludeTitle does the toolbar get a back icon, and its click goes through
            // finish and so uses the exit transition.
            commonTitleTb.setNavigationIcon(R.drawable.toolbar_back_icon);
            commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /*设置title*/
    public void setTitle(String title) {
        // A null or empty title leaves the current text unchanged, whereas the int overload always
        // sets the text.
        if (!TextUtils.isEmpty(title)) {
            commonTitleTv.setText(title);
        }
    }

    /*设置title*/
    @Override
    public void setTitle(int titleId) {
        commonTitleTv.setText(titleId);
    }

    /*toast提示*/
    public void showToastRes(int toastSrting) {
        Toast.makeText(this, toastSrting, Toast.LENGTH_SHORT).show();
    }

    public void showToastStr(String toastText) {
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
    }

    /*显示进度*/
    public void showDialog() {
        String message = this.getResources().getString(R.string.please_wait);
        showDialog(message);
    }

    /**
     * delayMillis is passed to DelayProgressDialog.showDialog when the dialog is shown.
     */
    public void showDialog(long delayMillis) {
        String message = this.getResources().getString(R.string.please_wait);
        showDialog(message, delayMillis);
    }

    public void showDialog(String message) {
        showDialog(message, 0);
    }

    public void showDialogRes(int message) {
        String messageStr = this.getResources().getString(message);
        showDialog(messageStr, 0);
    }

    public void showDialog(String message, long delayMillis) {
        // The first call builds the dialog so that the back key can cancel it but touches outside
        // it cannot; later calls only change its message.
        if (waittingDialog == null) {
            waittingDialog = new DelayProgressDialog(this);
            waittingDialog.setMessage(message);
            waittingDialog.setCancelable(true);
            waittingDialog.setCanceledOnTouchOutside(false);
        }

        // A null or empty message falls back to please_wait, so the dialog always has text.
        if (!TextUtils.isEmpty(message)) {
            waittingDialog.setMessage(message);
        } else {
            waittingDialog.setMessage(getResources().getString(R.string.please_wait));
        }
        // Shown only while the activity is not finishing and the dialog is in STATE_HIDE.
        if (!isFinishing()) {
            if (waittingDialog.getState() == DelayProgressDialog.STATE_HIDE) {
                waittingDialog.showDialog(delayMillis);
            }
        }
        // The listener is set on every call and replaces the previous one; when the dialog is
        // cancelled it dismisses it.
        waittingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
    }

    /*取消显示的进度*/
    public void dismissDialog() {
        // Skipped while the activity is finishing; in that case onDestroy dismisses the dialog
        // when its state is not STATE_HIDE.
        if (!isFinishing() && null != waittingDialog) {
            waittingDialog.dismiss();
        }
    }

    @Subscribe
    public void onEventMainThread(ExitEvent event) {
        // An ExitEvent posted on the default bus finishes this activity and every other
        // BaseActivity that is still registered.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passes this activity to cancelRequests; subclasses tag their requests with the same
        // object through tag(this).
        HaizhiRestClient.cancelRequests(this);
        if (null != waittingDialog && waittingDialog.getState() != DelayProgressDialog.STATE_HIDE) {
            waittingDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The push-left pair is applied right after every start, including starts made by
        // subclasses through these overrides.
        super.overridePendingTransition(ContextUtil.getAnimResId("push_left_in"), ContextUtil.getAnimResId("push_left_out"));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        super.overridePendingTransition(ContextUtil.getAnimResId("push_left_in"), ContextUtil.getAnimResId("push_left_out"));
    }

    @Override
    public void finish() {
        super.finish();
        if (finishAnimation) {
            // The push-right pair plays in the opposite direction to the enter transition;
            // subclasses set finishAnimation to false to suppress it.
            super.overridePendingTransition(ContextUtil.getAnimResId("push_right_in"), ContextUtil.getAnimResId("push_right_out"));
        }
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
        super.overridePendingTransition(ContextUtil.getAnimResId("push_right_in"), ContextUtil.getAnimResId("push_right_out"));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus: if the focused view is an EditText and the touch lands
        // outside it, the keyboard is hidden, and then the event is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (touchOutsideHide && v instanceof EditText) {
                if (!isTouchInsideView(ev, v)) {
                    hideSoftInput(v);
                }
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    protected void hideSoftInput(View v) {
        try {
            // Uses the input method manager from the application context with the view's window
            // token; HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            HaizhiLog.printStackTrace(e);
        }
    }

    /*获取点击是否在输入框内*/
    private boolean isTouchInsideView(MotionEvent ev, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // All edges are exclusive: for a view at screen position (100, 200) sized 300x50, a touch
        // at (150, 220) is inside, while (100, 220) or (400, 220) counts as outside and hides the
        // keyboard.
        return ev.getRawX() > location[0] && ev.getRawY() > location[1]
                && ev.getRawX() < location[0] + v.getWidth()
                && ev.getRawY() < location[1] + v.getHeight();
    }

}
