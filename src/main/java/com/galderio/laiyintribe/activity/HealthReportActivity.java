/*
 * Lists the user's uploaded health report files and shows a sample report instead when there are
 * none or the fetch fails. onCreate asks for camera permission, sets up the list, then fetches the
 * files. getAllReportList refills the shared fileModelList on each successful non-empty result and
 * switches visibility between the list and the sample panel. The menu's add item opens the upload
 * screen, either directly or after a tip dialog whose never-remind choice is saved in preferences.
 * An UpdateReportListEvent delivered to the subscriber triggers the same refetch.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.adapter.HealthReportListAdapter;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.dialog.HealthReportTipDialog;
import com.galderio.laiyintribe.model.ReportFileModel;
import com.galderio.laiyintribe.model.UpdateReportListEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.utils.JsonHelp;
import com.galderio.laiyintribe.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class HealthReportActivity extends BaseActivity {
    @BindView(R.id.iv_health_report_model)
    SimpleDraweeView ivHealthReportModel;
    @BindView(R.id.rl_health_example)
    RelativeLayout rlHealthExample;
    @BindView(R.id.rv_report_list)
    RecyclerView rvReportList;
    /**
     * Request code that links the permission result callback to this activity's camera request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x0011;
    private String[] requestPermissionS = new String[]{
            android.Manifest.permission.CAMERA
    };
    /**
     * Owned here and shared with reportListAdapter. getAllReportList clears and refills it in
     * place, so the adapter keeps the same list reference.
     */
    private List<ReportFileModel> fileModelList = new ArrayList<>();
    private HealthReportListAdapter reportListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_health_report, true);
        requestSysPermission();
        initView();
        getAllReportList(this);
    }


    private void requestSysPermission() {
        // The request is made only when some listed permission is missing, so a later visit with
        // the camera already allowed shows no prompt.
        if (!Utils.checkPermissions(this, requestPermissionS)) {
            ActivityCompat.requestPermissions(this, requestPermissionS, PERMISSION_REQUEST_CODE);
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateReportListEvent updateReportListEvent) {
        // Refetches the whole list; the result replaces the current rows instead of being
        // appended.
        getAllReportList(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // isSuccess starts false for an empty result array, as when the request is
            // interrupted, so that case also shows the camera tip. Otherwise, any single denied
            // entry turns it false.
            boolean isSuccess = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = false;
                    break;
                }
            }
            if (!isSuccess) {
                showToastRes(R.string.camera_permission_tip);
            }
        }
    }


    @OnClick(R.id.iv_health_report_model)
    public void onViewClicked() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_health_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.right_menu_add) {
            // With never-remind saved, the upload screen opens at once. Otherwise the dialog's
            // confirm stores the neverRemind choice first, so later taps skip the dialog when it
            // was true.
            if (LaiyinPrefences.getUploadReportNeverRemind(this)) {
                startUploadIntent();
            } else {
                HealthReportTipDialog healthReportTipDialog = new HealthReportTipDialog(this, new HealthReportTipDialog.ActionCallbackListenner() {
                    @Override
                    public void actionSure(boolean neverRemind) {
                        LaiyinPrefences.setUploadReportNeverRemind(HealthReportActivity.this, neverRemind);
                        startUploadIntent();
                    }
                });
                healthReportTipDialog.show();
            }

        }
        // The add item is handled here but still passed to the superclass, whose return value
        // becomes the result.
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        setTitle(R.string.health_report);
        ivHealthReportModel.setImageResource(R.drawable.sample_report);
        rvReportList.setLayoutManager(new LinearLayoutManager(this));
        reportListAdapter = new HealthReportListAdapter(fileModelList, this);
        rvReportList.setAdapter(reportListAdapter);
    }

    //隐藏列表，显示示例报告
    private void showEmptyExample() {
        rvReportList.setVisibility(View.GONE);
        rlHealthExample.setVisibility(View.VISIBLE);
    }

    public void getAllReportList(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", LaiyinPrefences.getAccesstoken(context));
        HaizhiRestClient.get(context, NetConstants.getPhotoApi("health/file/byUserId"), params, new HaizhiRestClient.IHttpResult() {
            @Override
            public void onResult(String errorMsg, JSONObject response, JSONArray jsonArray, String status) {
                // There are three outcomes. A network error or null response shows errorMsg and
                // the sample; a resultCode other than 1 shows the sample; resultCode 1 goes on to
                // parse fileEntityList.
                if (TextUtils.isEmpty(errorMsg) && response != null) {
                    int resultCode = JsonHelp.getInt(response, "resultCode");
                    if (resultCode == 1) {
                        String listContent = JsonHelp.getString(response, "fileEntityList");
                        Gson gson = new Gson();
                        // fileEntityList is read as a string and parsed with Gson into
                        // ReportFileModel items; a null or empty parse falls through to the
                        // sample.
                        List<ReportFileModel> tempList = gson.fromJson(listContent, new TypeToken<List<ReportFileModel>>() {
                        }.getType());
                        if (tempList != null && tempList.size() > 0) {
                            // Clearing before adding replaces rows from an earlier fetch, so a
                            // refetch after an upload does not duplicate entries.
                            fileModelList.clear();
                            fileModelList.addAll(tempList);
                            reportListAdapter.notifyDataSetChanged();
                            // 显示列表，隐藏示例报告
                            rvReportList.setVisibility(View.VISIBLE);
                            rlHealthExample.setVisibility(View.GONE);
                        } else {
                            showEmptyExample();
                        }
                    } else {
                        showEmptyExample();
                    }
                } else {
                    showToastStr(errorMsg);
                    showEmptyExample();
                }
            }
        });
    }

    public void startUploadIntent() {
        Intent uploadIntent = UploadHealthReportActivity.getIntent(this);
        startActivity(uploadIntent);
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, HealthReportActivity.class);
        return intent;
    }
}
