/*
 * Shows the outcome of a health report upload, chosen by the resultStatus extra, and lets the user
 * return to the list or start another upload. On success it posts UpdateTaskEvent and
 * UpdateImpluseEvent as soon as the screen is set up. It posts UpdateReportListEvent only when the
 * user leaves through the back-to-list button.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.UpdateImpluseEvent;
import com.galderio.laiyintribe.model.UpdateReportListEvent;
import com.galderio.laiyintribe.model.UpdateTaskEvent;

import org.greenrobot.eventbus.EventBus;

public class HealthUploadResultActivity extends BaseActivity {
    @BindView(R.id.iv_result_icon)
    ImageView ivResultIcon;
    @BindView(R.id.tv_result_tip)
    TextView tvResultTip;
    @BindView(R.id.btn_back_list)
    Button btnBackList;
    @BindView(R.id.btn_continue_upload)
    Button btnContinueUpload;
    private int resultStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_upload_result,true);
        initView();
    }

    private void initView() {
        setTitle(R.string.add_report);
        // A missing extra defaults to 0, which takes the success branch. A value of 1 shows the
        // upload failure text, and any other value, such as 2, shows the file failure text.
        resultStatus = getIntent().getIntExtra("resultStatus",0);
        if (resultStatus == 0){
            EventBus.getDefault().post(new UpdateTaskEvent());
            EventBus.getDefault().post(new UpdateImpluseEvent());
            ivResultIcon.setImageResource(R.drawable.upload_success);
            tvResultTip.setText(R.string.health_upload_success);
        }else if (resultStatus == 1){
            ivResultIcon.setImageResource(R.drawable.upload_fail);
            tvResultTip.setText(R.string.health_upload_fail);
        }else {
            ivResultIcon.setImageResource(R.drawable.upload_fail);
            tvResultTip.setText(R.string.health_upload_file_fail);
        }
    }

    public static Intent getIntent(Context context,int resultStatus){
        Intent intent = new Intent(context,HealthUploadResultActivity.class);
        intent.putExtra("resultStatus",resultStatus);
        return intent;
    }

    @OnClick({R.id.btn_back_list, R.id.btn_continue_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_list:
                finish();
                // Only a successful upload asks the report list to refetch. finish is called
                // first, but the event is still posted within the same click.
                if (resultStatus == 0){
                    EventBus.getDefault().post(new UpdateReportListEvent());
                }
                break;
            case R.id.btn_continue_upload:
                // Opens a fresh upload screen and closes this one, so going back from the new
                // screen does not return to this result.
                Intent uploadIntent = UploadHealthReportActivity.getIntent(this);
                startActivity(uploadIntent);
                finish();
                break;
        }
    }
}
