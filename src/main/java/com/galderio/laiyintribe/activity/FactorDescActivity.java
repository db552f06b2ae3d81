/*
 * Shows the factor strategy screen, whose single button opens the task center.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;

public class FactorDescActivity extends BaseActivity {
    @BindView(R.id.btn_improve_impulse)
    Button btnImproveImpulse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_factor_desc, true);
        initView();
    }

    private void initView() {
        setTitle(R.string.factor_strategy);
    }

    /**
     * Only builds the intent; the caller starts the activity.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, FactorDescActivity.class);
    }

    @OnClick(R.id.btn_improve_impulse)
    public void onViewClicked() {
        Intent taskCenterIntent = TaskCenterActivity.getIntent(this);
        startActivity(taskCenterIntent);
    }
}
