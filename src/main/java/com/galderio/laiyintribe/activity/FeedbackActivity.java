/*
 * Collects a feedback message and a contact string, and enables the submit button only while both
 * are non-empty. Each of the two text watchers updates its own flag and then calls
 * btnEnableChange, which reads both flags, so the button follows the latest edit to either field.
 * Submitting sends the two strings with serialized device information to the feedback endpoint. It
 * shows a progress dialog and closes the screen in onFinish.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.DeviceSysInfo;
import com.galderio.laiyintribe.model.FactorDrawResult;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.JsonHelp;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_feedback_contact)
    EditText etFeedbackContact;
    @BindView(R.id.tv_enter_count)
    TextView tvEnterCount;
    @BindView(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;
    /**
     * Both flags start false. btnEnableChange is called only from the watchers, so before the
     * first edit the button keeps the state set by the layout.
     */
    private boolean contactEntered;
    private boolean contentEntered;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feedback,true);
        initView();
    }

    private void initView() {
        setTitle(R.string.feedback);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Any length above zero marks the content as entered, and clearing the field
                // resets it; deleting the last character, for example, disables submit.
                if(str.length() > 0){
                    contentEntered = true;
                    btnEnableChange();
                }else if (str.length() == 0){
                    contentEntered = false;
                    btnEnableChange();
                }
                // The counter shows the current character count through a format string and
                // updates on every edit, including deletion down to zero.
                tvEnterCount.setText(getResources().getString(R.string.feedback_count_tip,""+str.length()));
            }
        });
        etFeedbackContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if(str.length() > 0){
                    contactEntered = true;
                    btnEnableChange();
                }else if (str.length() == 0){
                    contactEntered = false;
                    btnEnableChange();
                }
            }
        });
    }

    /**
     * The button is enabled only when both flags are true; typing content while the contact is
     * empty leaves it disabled.
     */
    private void btnEnableChange() {
        if (contactEntered && contentEntered){
            btnFeedbackSubmit.setEnabled(true);
        }else{
            btnFeedbackSubmit.setEnabled(false);
        }
    }

    public static Intent getIntent(Context context){
        Intent intent = new Intent(context,FeedbackActivity.class);
        return intent;
    }

    @OnClick(R.id.btn_feedback_submit)
    public void onViewClicked() {
        String content = etContent.getText().toString();
        String contact = etFeedbackContact.getText().toString();
        submitFeedback(content,contact);
    }
    /**
     * Device info is sent as a JSON string built from DeviceSysInfo, together with the access
     * token from preferences.
     */
    private void submitFeedback(String content,String contact) {
        showDialog();
        DeviceSysInfo deviceSysInfo = new DeviceSysInfo(this);
        HaizhiRestClient.post("laiyin/api/TribeUserFeedbacks/submitFeedback").tag(this)
                .params("content",content)
                .params("contact",contact)
                .params("deviceInfo",JsonHelp.toJsonString(deviceSysInfo))
                .params("access_token", LaiyinPrefences.getAccesstoken(this)).execute(new WbgResponseCallback<WbgResponse<FactorDrawResult>>() {
            @Override
            public void onSuccess(WbgResponse<FactorDrawResult> response) {
                // The success toast appears only when response.ok is set; otherwise nothing is
                // shown here before onFinish.
                if (response.ok){
                    showToastRes(R.string.feedback_success);
                }
            }
            @Override
            public void onFinish() {
                // Dismissal and finish happen in onFinish, so the screen closes after the request
                // ends even when no success toast was shown.
                dismissDialog();
                finish();
            }
        });
    }
}
