/*
 * Hosts a `TabTaskFragment`, which is added once when the activity is created. Each resume shows
 * the fragment and refreshes its factor display from values cached on the application object. It
 * then requests the user's factor totals. A non-null reply overwrites each cached total that is
 * non-empty and triggers a second refresh. The transaction from `initView` is kept in a field and
 * used again in `onResume`.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.fragment.TabTaskFragment;
import com.galderio.laiyintribe.model.GetUserFactorResult;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;

public class TaskCenterActivity extends BaseActivity {
    private FragmentTransaction transaction;
    private TabTaskFragment tabTaskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_task_center, true);
        initView();
    }

    private void initView() {
        setTitle(R.string.tab_task);
        FragmentManager manager = getSupportFragmentManager();
        // Stored in a field because `onResume` calls `show` on this same transaction after it is
        // committed.
        transaction = manager.beginTransaction();
        tabTaskFragment = new TabTaskFragment();
        transaction.add(R.id.layout_fragment_task, tabTaskFragment);
        transaction.commit();
    }

    private void getUserFactor() {
        Api.getInstance().getUserApi().getUserFactor(this, new WbgResponseCallback<WbgResponse<GetUserFactorResult>>() {
            @Override
            public void onSuccess(WbgResponse<GetUserFactorResult> response) {
                GetUserFactorResult getUserFactorResult = response.body;
                if (getUserFactorResult != null) {
                    // An empty value keeps the previously cached one, e.g. an empty `totalFactor`
                    // with `totalPulsation` "12" updates only the pulsation.
                    if (!TextUtils.isEmpty(getUserFactorResult.totalFactor)) {
                        LaiyinApplication.getInsatance().totalFactor = getUserFactorResult.totalFactor;
                    }

                    if (!TextUtils.isEmpty(getUserFactorResult.totalPulsation)) {
                        LaiyinApplication.getInsatance().totalPulsation = getUserFactorResult.totalPulsation;
                    }
                    // The fragment refreshes only for a non-null result, after both fields have
                    // been considered.
                    tabTaskFragment.initFactorData();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        transaction.show(tabTaskFragment);
        // Refreshes from cached values first, so the display is filled before the network reply
        // arrives; `getUserFactor` may then update it again.
        tabTaskFragment.initFactorData();
        getUserFactor();
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, TaskCenterActivity.class);
        return intent;
    }
}
