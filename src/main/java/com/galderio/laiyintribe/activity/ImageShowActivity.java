/*
 * Shows one image from the URL passed in the url extra, under the report detail title; getIntent
 * builds that extra.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;

public class ImageShowActivity extends BaseActivity {
    @BindView(R.id.simple_drawee_view)
    SimpleDraweeView simpleDraweeView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_image_show,true);
        initView();
    }
    private void initView() {
        setTitle(R.string.health_report_detail);
        // The url extra is handed to the drawee view as it is; callers set it through getIntent.
        String url = getIntent().getStringExtra("url");
        simpleDraweeView.setImageURI(url);
    }
    public static Intent getIntent(Context context ,String url){
        Intent showIntent = new Intent(context,ImageShowActivity.class);
        showIntent.putExtra("url",url);
        return showIntent;
    }
}
