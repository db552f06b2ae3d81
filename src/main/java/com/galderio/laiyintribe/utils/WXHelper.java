package com.galderio.laiyintribe.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.WXBindEvent;
import com.galderio.laiyintribe.model.WXLoginEvent;
import com.galderio.wechatstub.WeChatSignIn;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录/绑定
 * Asks WeChat for an auth code and hands it on through EventBus: login() posts WXLoginEvent
 * (UserSignActivity), bind() posts WXBindEvent (AccoutSafeActivity). As with WeChat's own answer,
 * the event arrives later on the main thread, never inside the click that asked for it.
 */
public class WXHelper {

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public WXHelper(Activity activity) {
        this.mActivity = activity;
    }

    /*微信登录*/
    public void login() {
        requestCode(false);
    }

    /*绑定微信*/
    public void bind() {
        requestCode(true);
    }

    /**
     * Without WeChat installed only a toast is shown. No code means the user did not agree, and
     * then nothing is posted.
     */
    private void requestCode(final boolean isBind) {
        if (!WeChatSignIn.isInstalled(mActivity)) {
            Toast.makeText(mActivity, R.string.social_wx_uninstall, Toast.LENGTH_SHORT).show();
            return;
        }
        final String code = WeChatSignIn.requestAuthCode(mActivity);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isBind) {
                    EventBus.getDefault().post(new WXBindEvent(code));
                } else {
                    EventBus.getDefault().post(new WXLoginEvent(code));
                }
            }
        });
    }
}
