package com.galderio.laiyintribe.router;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives laiyintribe:// VIEW intents, such as the links WebActivity hands on from its pages, and
 * opens their screens through RouterHelp. It shows nothing (Theme.NoDisplay in the manifest), so it
 * must finish before onResume; that is why it is a plain Activity and not a BaseActivity.
 */
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelp.navigate(this).url(getIntent().getDataString()).open();
        finish();
    }
}
