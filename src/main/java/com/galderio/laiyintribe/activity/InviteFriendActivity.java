/*
 * Shows how many direct invitees the user has against the limit, plus the indirect count. The
 * invite button is disabled once the limit is reached, and while enabled it opens
 * InviteCodeActivity. The numbers are read from the application singleton. getInviteInfo
 * overwrites them with server values and redraws.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.InviteInfoModel;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;

/******************************************
 * 类描述：邀请好友
 *******************************************/
public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.tv_direct_num)
    TextView tvDirectNum;
    @BindView(R.id.tv_indirect_num)
    TextView tvIndirectNum;
    @BindView(R.id.btn_invite_now)
    Button btnInviteNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invite_friend, true);
        // The request is asynchronous. initView first shows the cached singleton values, then
        // onSuccess runs initView again with the fresh numbers.
        getInviteInfo();
        initView();
    }

    private void initView() {
        setTitle(R.string.invite_friend);
        // For example, 2 direct invitees with a limit of 5 shows "2/5".
        tvDirectNum.setText(LaiyinApplication.getInsatance().directInvitee + "/" + LaiyinApplication.getInsatance().directInviteeLimit);
        tvIndirectNum.setText(LaiyinApplication.getInsatance().indirectInvitee + "");

        // The button is disabled only when the count is above zero and at or over the limit. 5 of
        // 5 disables it. A count of 0 leaves it enabled even when the limit is 0.
        if (LaiyinApplication.getInsatance().directInvitee > 0) {
            if (LaiyinApplication.getInsatance().directInvitee >= LaiyinApplication.getInsatance().directInviteeLimit) {
                btnInviteNow.setEnabled(false);
            }
        }
    }

    private void getInviteInfo() {
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/inviteInfo")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<InviteInfoModel>>() {
                    @Override
                    public void onSuccess(WbgResponse<InviteInfoModel> response) {
                        InviteInfoModel inviteInfoModel = response.body;
                        if (inviteInfoModel != null) {
                            // Storing the values in the singleton lets InviteCodeActivity compute
                            // the remaining count from them.
                            LaiyinApplication.getInsatance().indirectInvitee = inviteInfoModel.indirectInvitee;
                            LaiyinApplication.getInsatance().directInvitee = inviteInfoModel.directInvitee;
                            LaiyinApplication.getInsatance().directInviteeLimit = inviteInfoModel.directInviteeLimit;
                            initView();

                        }
                    }

                    // Nothing is done when the request ends. A failure leaves the cached numbers
                    // on screen.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        return intent;
    }

    @OnClick(R.id.btn_invite_now)
    public void onViewClicked() {
        Intent inviteIntent = InviteCodeActivity.getIntent(this);
        startActivity(inviteIntent);
    }
}
