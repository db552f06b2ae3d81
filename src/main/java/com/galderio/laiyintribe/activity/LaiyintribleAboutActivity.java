/*
 * Displays the about screen: a fixed layout with a title and no other logic. getIntent builds the
 * Intent that opens it.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galderio.laiyintribe.R;

/******************************************
 * 类描述： 来因健康关于
 *******************************************/
public class LaiyintribleAboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_laiyintrible_about, true);
        initView();
    }

    private void initView() {
        setTitle(R.string.about_laiyintribe);
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, LaiyintribleAboutActivity.class);
        return intent;
    }
}
