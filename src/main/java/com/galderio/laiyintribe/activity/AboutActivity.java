/*
 * Screen that shows the app version and three rows, which open the about page, the feedback form
 * and the privacy policy web page.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.views.ItemShowText;

/**
* 关于我们
*
*/
public class AboutActivity extends BaseActivity {
    @BindView(R.id.ist_about_laiyintribe)
    ItemShowText istAboutLaiyintribe;
    @BindView(R.id.ist_feedback)
    ItemShowText istFeedback;
    @BindView(R.id.ist_private_treaty)
    ItemShowText istPrivateTreaty;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, because initView writes to the bound version
        // TextView.
        setContentLayout(R.layout.activity_about, true);
        initView();
    }

    private void initView() {
        setTitle(R.string.about_me);
        // The version label is a fixed literal, not read from package info, so it has to be edited
        // by hand when the version changes.
        tvAppVersion.setText("1.2.2");
    }

    /**
     * Factory used by callers so they can open this screen without building the intent themselves.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }


    @OnClick({R.id.ist_about_laiyintribe, R.id.ist_feedback, R.id.ist_private_treaty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ist_about_laiyintribe:
                Intent aboutIntent = LaiyintribleAboutActivity.getIntent(this);
                startActivity(aboutIntent);
                break;
            case R.id.ist_feedback:
                Intent feedbackIntent = FeedbackActivity.getIntent(this);
                startActivity(feedbackIntent);
                break;
            case R.id.ist_private_treaty:
                // The privacy policy is a web page: "privacy" is appended to the web base URL, and
                // the page opens in WebActivity with the localized title.
                WebActivity.navWebActivity(this,
                        NetConstants.WEBBASEURL + "privacy", getResources().getString(R.string.private_treaty));
                break;
        }
    }
}
