/*
 * Shows the user's invite code, how many invites remain, and a server-rendered invite image. The
 * copy button builds a share text from the code and places it on the clipboard. The invite counts
 * are read from the application singleton, which InviteFriendActivity refreshes from the server.
 * The code itself comes from the stored user info.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.utils.Utils;

public class InviteCodeActivity extends BaseActivity {
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_has_invite_num)
    TextView tvHasInviteNum;
    @BindView(R.id.simple_drawee_view)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.btn_copy_invite_code)
    Button btnCopyInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invite_code, true);
        initView();
    }

    private void initView() {
        setTitle(R.string.invite_friend);
        // Remaining invites are the limit minus those already used. With a limit of 5 and 2 used,
        // the text receives "3".
        int hasCout = LaiyinApplication.getInsatance().directInviteeLimit - LaiyinApplication.getInsatance().directInvitee;
        tvHasInviteNum.setText(getResources().getString(R.string.has_invite_count, "" + hasCout));
        UserInfo userInfo = LaiyinPrefences.getUserInfoObject(this);
        // With no stored user info the code text stays empty, and the copy click then returns
        // without doing anything.
        if (userInfo != null) {
            tvInviteCode.setText(userInfo.inviteCode);
        }
        // The access token goes into the image URL's query string, and the drawee view loads the
        // image from that address.
        simpleDraweeView.setImageURI(NetConstants.API_SERVER_NAME + "laiyin/api/TribeUserInfos/inviteCodeImage?access_token=" + LaiyinPrefences.getAccesstoken(this));
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        return intent;
    }

    @OnClick(R.id.btn_copy_invite_code)
    public void onViewClicked() {
        String inviteCode = tvInviteCode.getText().toString();
        // An empty code or a missing global config stops the method before anything is copied, so
        // no toast is shown.
        if (TextUtils.isEmpty(inviteCode) || LaiyinApplication.getInsatance().globalConfig == null) {
            return;
        }
        // The code appears twice in the text: once on its own and once appended to the register
        // URL.
        String copyContent = "「来因健康」创世内测开启，邀请码：" + inviteCode + "。开启自己的生命密码! 下载链接：" + LaiyinApplication.getInsatance().globalConfig.androidRegisterUrl + inviteCode;
        Utils.copyContent(copyContent);
        showToastRes(R.string.copy_success);

    }
}
