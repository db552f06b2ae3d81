package com.galderio.laiyintribe.weex;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.BaseActivity;
import com.galderio.laiyintribe.utils.HaizhiLog;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Weex页面
 * Shows one Weex page. Started with data file://assets/&lt;path&gt; (the task cells use
 * file://assets/dist/views/&lt;url&gt;): the bundle is read from assets/&lt;path&gt; and rendered by a
 * WXSDKInstance into the page area below the title bar. A missing bundle shows an error text.
 */
public class WXNCPageActivity extends BaseActivity implements IWXRenderListener {

    private static final String TAG = "WXNCPageActivity";

    /**
     * Null when onCreate found no bundle; onDestroy nulls it again after destroying it.
     */
    private WXSDKInstance mInstance;
    private ViewGroup mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page goes straight into activity_base's content area; there is no page layout.
        mContainer = (ViewGroup) findViewById(R.id.content);
        commonTitleTb.setNavigationIcon(R.drawable.toolbar_back_icon);
        commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Uri uri = getIntent().getData();
        String assetPath = getAssetPath(uri);
        // A null path skips the read, so showError covers both an unusable uri and a missing or
        // empty bundle.
        String bundle = assetPath == null ? null : loadAsset(assetPath);
        if (TextUtils.isEmpty(bundle)) {
            showError(uri);
            return;
        }
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", uri.toString());
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
        // With APPEND_ASYNC the view arrives later through onViewCreated, or a failure through
        // onException.
        mInstance.render(uri.getLastPathSegment(), bundle, options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * file://assets/dist/views/a.js parses to authority "assets" and path "/dist/views/a.js",
     * giving "dist/views/a.js". Any other uri gives null.
     */
    private static String getAssetPath(Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme()) || !"assets".equals(uri.getAuthority())) {
            return null;
        }
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path.isEmpty() ? null : path;
    }

    /*读取assets中的bundle，不存在时返回null*/
    private String loadAsset(String path) {
        InputStream in = null;
        try {
            in = getAssets().open(path);
            // readLine drops line endings and each line is rejoined with '\n', so \r\n becomes \n
            // and the text always ends with a newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            HaizhiLog.e(TAG, "no bundle at assets/" + path);
            return null;
        } finally {
            // The stream is closed on every path; a failure to close is ignored because the result
            // is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void showError(Uri uri) {
        // Clears anything already shown, such as a rendered view when onException arrives after
        // onViewCreated.
        mContainer.removeAllViews();
        TextView errorText = new TextView(this);
        errorText.setGravity(Gravity.CENTER);
        errorText.setText("页面加载失败：" + (uri == null ? "" : uri.toString()));
        mContainer.addView(errorText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Replaces whatever the container held, so only the newest rendered root is on screen.
        mContainer.removeAllViews();
        mContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        HaizhiLog.e(TAG, "render failed " + errCode + ": " + msg);
        // The uri is non-null here, because render only runs after a bundle was read from it.
        showError(getIntent().getData());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy and then cleared, so the later null checks skip it.
        if (mInstance != null) {
            mInstance.onActivityDestroy();
            mInstance = null;
        }
        super.onDestroy();
    }
}
