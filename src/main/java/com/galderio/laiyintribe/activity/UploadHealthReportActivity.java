/*
 * Lets the user photograph a health report, pick its type and date, and upload it. onCreate fills
 * in today's date and opens the camera straight away, and the photo path passes from takePicture
 * through onActivityResult into mCameraImagePath. The submit button sends that file, the confirmed
 * type index and the date string in one upload. Each reply opens HealthUploadResultActivity with a
 * status number and closes this screen. Opening the camera needs runtime permissions, and when the
 * permission request is answered with the camera allowed, the camera opens.
 */
package com.galderio.laiyintribe.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.utils.JsonHelp;
import com.galderio.laiyintribe.utils.PhotoUtils;
import com.galderio.laiyintribe.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class UploadHealthReportActivity extends BaseActivity {

    /**
     * checkPermissionS needs all three before the camera opens; otherwise all three are asked for
     * in one request.
     */
    private String[] requestPermissionS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code that onRequestPermissionsResult matches to know the answer belongs to this
     * screen's camera request.
     */
    public static final int PERMISSION_CAMERA = 17;
    @BindView(R.id.iv_choose_pic)
    SimpleDraweeView ivChoosePic;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.rl_report_type)
    RelativeLayout rlReportType;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.rl_report_date)
    RelativeLayout rlReportDate;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * File that is uploaded on submit. It is set only from savePhotoToSDCard, after the camera
     * returns RESULT_OK.
     */
    private String mCameraImagePath;
    /**
     * Where the camera was last asked to write. It becomes mCameraImagePath only with a photo, so a
     * cancelled camera keeps the earlier one.
     */
    private String mTakenImagePath;
    private AlertDialog.Builder singleChoiceDialog;
    /**
     * Index of the confirmed report type, sent as tableType. It starts at 0, so the first row of
     * report_type_array is used if the user never opens the dialog.
     */
    private int mChoiceType = 0;
    /**
     * Row tapped in the open dialog. It becomes mChoiceType only when the positive button is
     * pressed.
     */
    private int mClickType = 0;

    private DatePickerDialog datePickerDialog;
    private Calendar calendar;
    /**
     * Date sent as tableTime, kept as year-month-day without zero padding.
     */
    private String reportTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_upload_report, true);
        initView();
        initData();
        takeCamera();
    }

    private void initData() {
        calendar = Calendar.getInstance();
        // Calendar months count from 0, so one is added, and nothing is padded: March 5 gives year
        // + "-3-5".
        reportTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        tvReportDate.setText(reportTime);
    }

    private void initView() {
        setTitle(R.string.add_report);
    }

    /**
     * Builds the launch intent. It carries no extras, because type and date are chosen on this
     * screen.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, UploadHealthReportActivity.class);
        return intent;
    }

    @OnClick({R.id.iv_choose_pic, R.id.rl_report_type, R.id.rl_report_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_pic:
                takeCamera();
                break;
            case R.id.rl_report_type:
                showSingleChoiceDialog();
                break;
            case R.id.rl_report_date:
                showChoiceDate();
                break;
            case R.id.btn_submit:
                uploadHealthReport();
                break;
        }
    }

    /**
     * The builder is made once and reused. Each show checks the confirmed row again and forgets a
     * tap left from a cancelled dialog.
     */
    private void showSingleChoiceDialog() {
        if (singleChoiceDialog == null) {
            final String[] typeArray = getResources().getStringArray(R.array.report_type_array);
            singleChoiceDialog =
                    new AlertDialog.Builder(this);
            singleChoiceDialog.setSingleChoiceItems(typeArray, mChoiceType,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mClickType = which;
                        }
                    });
            singleChoiceDialog.setPositiveButton(getResources().getString(R.string.normal_sure),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mChoiceType = mClickType;
                            tvReportType.setText(typeArray[mChoiceType]);
                        }
                    });
            singleChoiceDialog.setNegativeButton(R.string.normal_cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        }
        mClickType = mChoiceType;
        // The list view exists only after show(), so the confirmed row is checked after the dialog
        // appears.
        singleChoiceDialog.show().getListView().setItemChecked(mChoiceType, true);
    }

    private void showChoiceDate() {
        // The dialog is made once, starting at the date read in initData. Later opens reuse it, so
        // it shows the last date the user set.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(UploadHealthReportActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // Uses the same unpadded format as initData, so the field looks the
                            // same whether or not the user changed it.
                            reportTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            tvReportDate.setText(reportTime);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), // 传入年份
                    calendar.get(Calendar.DAY_OF_MONTH) // 传入天数
            );
        }
        datePickerDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the camera request is handled. Any other result is ignored.
                case PhotoUtils.INTENT_REQUEST_CODE_CAMERA:
                    // The camera fills the file at the path it was given and may leave data null,
                    // so the path saved in takePicture is used instead of the intent.
                    if (mTakenImagePath != null) {
                        mCameraImagePath = PhotoUtils.savePhotoToSDCard(mTakenImagePath);
                        ivChoosePic.setImageURI("file://" + mCameraImagePath);
                        // Submit is enabled only once there is a photo to send.
                        btnSubmit.setEnabled(true);
                    }
                    break;
            }
        }
    }

    private void takeCamera() {
        // Called from onCreate as well as from the picture tap, so the prompt can appear as soon
        // as the screen opens.
        if (checkPermissionS(requestPermissionS)) {
            takePicture();
        } else {
            ActivityCompat.requestPermissions(this,
                    requestPermissionS,
                    PERMISSION_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the user allows the camera, it opens as it does on a tap on the picture.
        if (requestCode == PERMISSION_CAMERA && checkPermission(Manifest.permission.CAMERA)) {
            takePicture();
        }
    }

    private void takePicture() {
        // Checks the camera permission again and shows a toast when it is still denied instead of
        // starting the camera.
        if (Utils.checkPermission(this, Manifest.permission.CAMERA)) {
            // The path is stored before the camera returns and is read in onActivityResult.
            mTakenImagePath = PhotoUtils.takePicture(this);
        } else {
            showToastStr("权限被禁止，无法拍照");
        }
    }

    private void uploadHealthReport() {
        // The progress dialog is dismissed in both callbacks below.
        showDialog();
        File uploadFile = new File(mCameraImagePath);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", LaiyinPrefences.getAccesstoken(UploadHealthReportActivity.this));
        // The type goes as the decimal string of its row index, for example "2" for the third row.
        params.put("tableType", "" + mChoiceType);
        params.put("tableTime", reportTime);
        HaizhiRestClient.uploadFileAttach(this, this, NetConstants.getPhotoApi("health/file/tableFileUpload"), params, uploadFile, new HaizhiRestClient.SuccessCallBack() {
            @Override
            public void onSuccess(String statusCode, JSONObject data) {
                dismissDialog();
                int resultCode = JsonHelp.getInt(data, "resultCode");
                int value = JsonHelp.getInt(data, "value");
                int uploadStatus;
                // Maps the reply to the result screen's status: resultCode 1 with value 1 gives 0,
                // resultCode 1 with any other value gives 2, and any other resultCode gives 1.
                if (resultCode == 1) {
                    if (value == 1) {
                        uploadStatus = 0;
                    } else {
                        uploadStatus = 2;
                    }
                } else {
                    uploadStatus = 1;
                }
                Intent resultIntent = HealthUploadResultActivity.getIntent(UploadHealthReportActivity.this, uploadStatus);
                startActivity(resultIntent);
                // Both outcomes close this screen, so the result screen replaces it.
                finish();
            }
        }, new HaizhiRestClient.FailCallBack() {
            @Override
            public void onFail(Context context, int httpStatusCode, String statusCode, String errorMsg) {
                dismissDialog();
                // A failed request is reported with status 1, the same as a reply whose resultCode
                // is not 1.
                Intent resultIntent = HealthUploadResultActivity.getIntent(UploadHealthReportActivity.this, 1);
                startActivity(resultIntent);
                finish();
            }
        });
    }

}
