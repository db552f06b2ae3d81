/*
 * Splash screen that shows a version label and waits 2 seconds before routing on. If the user is
 * logged in it opens MainActivity, otherwise UserSignActivity. In both cases the splash finishes
 * itself.
 */
package com.galderio.laiyintribe.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;

/******************************************
 * 开屏界面
 *******************************************/
public class LandingActivity extends BaseActivity {
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    /**
     * The message content is ignored, so any message delivered here triggers the login check.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            checkLoginAction();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        ButterKnife.bind(this);
        tvAppVersion.setText("Version 1.2.2");
        // 1000 is only the message's `what` value. The delay is 2000 ms.
        handler.sendEmptyMessageDelayed(1000, 2000);
    }

    @Override
    protected void onDestroy() {
        // A user who left the splash before the 2 s are up goes nowhere.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * finish() is called in both branches, so pressing back from the next screen does not return
     * to the splash.
     */
    private void checkLoginAction() {
        if (LaiyinPrefences.isLogin(this)) {

            Intent mainIntent = MainActivity.getIntent(this);
            startActivity(mainIntent);
            finish();
        } else {
            Intent loginIntent = UserSignActivity.getIntent(this);
            startActivity(loginIntent);
            finish();

        }
    }
}
