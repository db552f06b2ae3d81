/*
 * Lets the user see or submit real-name verification details. On create it fetches the masked
 * verified info; a non-null body fills the two display rows, while a null body or an error swaps
 * the display block for the edit form. Submitting checks that both inputs are non-empty, then
 * posts them behind a progress dialog. Only a reply that is `ok` and whose body has `status` true
 * switches back to the display block, notifies listeners through EventBus, sets result code 300,
 * and re-runs the masked fetch so the display rows show the server's copy.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.AuthRealNameResult;
import com.galderio.laiyintribe.model.RealNameAuthModel;
import com.galderio.laiyintribe.model.UpdateImpluseEvent;
import com.galderio.laiyintribe.model.UpdateTaskEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.views.ItemEditText;
import com.galderio.laiyintribe.views.ItemShowText;

import org.greenrobot.eventbus.EventBus;

public class RealAuthActivity extends BaseActivity {
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.ist_user_name)
    ItemShowText istUserName;
    @BindView(R.id.ist_user_sign_num)
    ItemShowText istUserSignNum;
    @BindView(R.id.iet_user_name)
    ItemEditText ietUserName;
    @BindView(R.id.iet_user_sign_num)
    ItemEditText ietUserSignNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_realname_auth, true);
        touchOutsideHide = false;
        initView();

        // Fetched at once so the screen knows which block to show; the visibility swap happens
        // only inside the callbacks.
        getRealAuthData();
    }

    private void initView() {
        setTitle(R.string.auth_approve);
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, RealAuthActivity.class);
        return intent;
    }

    /**
     * Fills the display rows from the masked-info endpoint and is also reused after a successful
     * submit. On success with a body, visibility is left as it is and only the texts change.
     */
    private void getRealAuthData() {
        HaizhiRestClient.get("laiyin/api/TribeUserVerifyInfos/maskVerifiedInfo")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(RealAuthActivity.this))
                .execute(new WbgResponseCallback<WbgResponse<RealNameAuthModel>>() {
                    @Override
                    public void onSuccess(WbgResponse<RealNameAuthModel> realNameAuthModelWbgResponse) {
                        RealNameAuthModel realNameAuthModel = realNameAuthModelWbgResponse.body;
                        if (realNameAuthModel != null) {
                            istUserName.setText(realNameAuthModel.fullName);
                            istUserSignNum.setText(realNameAuthModel.idNumber);
                        } else {
                            llShow.setVisibility(View.GONE);
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        llShow.setVisibility(View.GONE);
                        llEdit.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        userSignUp();
    }

    private void userSignUp() {
        String userName = ietUserName.getContent();
        String signNum = ietUserSignNum.getContent();
        // The name is checked before the ID number, so with both blank only the name tip appears.
        // Only emptiness is checked; the number's format is not.
        if (TextUtils.isEmpty(userName)) {
            showToastRes(R.string.input_user_name_tip);
            return;
        }
        if (TextUtils.isEmpty(signNum)) {
            showToastRes(R.string.input_sign_num_tip);
            return;
        }
        // The dialog opened here is closed in `onFinish` below, not in the success or error
        // branches.
        showDialog();
        HaizhiRestClient.post("laiyin/api/TribeUserVerifyInfos/verifyInfo")
                .tag(this)
                .params("fullName", userName)
                .params("idNumber", signNum)
                .params("access_token", LaiyinPrefences.getAccesstoken(RealAuthActivity.this))
                .execute(new WbgResponseCallback<WbgResponse<AuthRealNameResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<AuthRealNameResult> authRealNameResultWbgResponse) {
                        AuthRealNameResult authInfo = authRealNameResultWbgResponse.body;
                        // All three must hold. Otherwise nothing visible happens: no toast, and
                        // the form stays on screen.
                        if (authRealNameResultWbgResponse.ok && authInfo != null && authInfo.status) {
                            llEdit.setVisibility(View.GONE);
                            llShow.setVisibility(View.VISIBLE);
                            showToastRes(R.string.signup_success);
                            // Both events go out before the result is set, so subscribers such as
                            // the task list can refresh without waiting for this screen to close.
                            EventBus.getDefault().post(new UpdateTaskEvent());
                            EventBus.getDefault().post(new UpdateImpluseEvent());
                            // Code 300 reaches the activity that started this one for a result.
                            setResult(300);
                            // Refetching shows the server's masked values rather than the raw text
                            // the user typed.
                            getRealAuthData();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            // A blank message gives no toast here; the call still passes on to the
                            // base handler.
                            showToastStr(msg);
                        }
                        super.onError(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });
    }
}
