/*
 * Shows a horizontal day-by-day timeline of photos from the server and lets the user take and
 * upload today's photo. On create it asks for camera and storage permissions, sets up the list and
 * requests the timeline; notifyDataUI then fills the shared photoList and baseUrl, which the
 * scroll listener and item clicks read later. Tapping the upload image checks permissions and
 * opens the camera, keeping the returned path in mCameraImagePath; onActivityResult saves that
 * photo and uploadFaceReport sends it. A successful upload posts two EventBus events and reloads
 * the timeline. Tapping the rule row switches between the rules panel and the result text.
 */
package com.galderio.laiyintribe.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.adapter.DailyPhotoAdapter;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.model.DailyPhotoItem;
import com.galderio.laiyintribe.model.DailyPhotoList;
import com.galderio.laiyintribe.model.UpdateImpluseEvent;
import com.galderio.laiyintribe.model.UpdateTaskEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.JsonHelp;
import com.galderio.laiyintribe.utils.PhotoUtils;
import com.galderio.laiyintribe.utils.StringUtils;
import com.galderio.laiyintribe.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能:每日拍照
 */
public class DailyPhotoActivity extends BaseActivity {

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_list_show)
    LinearLayout llListShow;
    @BindView(R.id.iv_upload_pic)
    SimpleDraweeView ivUploadPic;
    @BindView(R.id.rv_day_list)
    RecyclerView rvDayList;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_daily_result)
    TextView tvDailyResult;
    @BindView(R.id.iv_meesage_arrow)
    ImageView ivMeesageArrow;
    @BindView(R.id.ll_rule_click)
    LinearLayout llRuleClick;
    @BindView(R.id.ll_rule_tip)
    LinearLayout llRuleTip;
    /**
     * Created in initData around photoList; notifyDataUI sets its selectPosition and refreshes it
     * after each timeline response.
     */
    private DailyPhotoAdapter dailyPhotoAdapter;
    /**
     * Holds the path returned by PhotoUtils.takePicture, then the path returned by
     * savePhotoToSDCard, which uploadFaceReport turns into the file it sends.
     */
    private String mCameraImagePath;

    /**
     * The three permissions are checked together before the camera opens, both on create and on
     * every tap of the upload image.
     */
    private String[] requestPermissionS = new String[]{Manifest.permission.CAMERA, Manifest.permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Marks this activity's own permission request so onRequestPermissionsResult can ignore
     * results carrying any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 17;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_daily_photo, true);
        requestSysPermission();
        // initView runs before initData so the horizontal layout manager is already attached when
        // the adapter is set.
        initView();
        initData();
    }

    /**
     * Requests the permissions only when at least one of them is missing; the user's answer
     * arrives in onRequestPermissionsResult.
     */
    private void requestSysPermission() {
        boolean permissionsGranted = Utils.checkPermissions(this, requestPermissionS);
        if (!permissionsGranted) {
            ActivityCompat.requestPermissions(this, requestPermissionS, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Starts as true only when results exist, so an empty result array counts as refused.
            // Example: results [GRANTED, DENIED, GRANTED] set false at the second entry, the loop
            // stops and the tip is shown.
            boolean isPermissionGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            // A refusal only shows a tip; the request is made again the next time the upload image
            // is tapped.
            if (!isPermissionGranted) {
                showToastRes(R.string.camera_permission_tip);
            }
        }
    }

    /**
     * The one list the adapter displays; notifyDataUI refills this same object, and the scroll
     * listener and itemClickUpdate index into it.
     */
    List<DailyPhotoItem> photoList = new ArrayList<>();

    /**
     * The timeline request goes out first, then the adapter is built around the still-empty
     * photoList and item taps are routed to itemClickUpdate.
     */
    private void initData() {
        getDailiyPhotoList();
        dailyPhotoAdapter = new DailyPhotoAdapter(photoList);
        rvDayList.setAdapter(dailyPhotoAdapter);
        dailyPhotoAdapter.setOnItemClickListener(new DailyPhotoAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public boolean onItemClickListener(View view, int position) {
                itemClickUpdate(position);
                return false;
            }
        });
    }


    /**
     * Marks the tapped day as selected, then shows its photo if it has a key and disables tapping.
     * A day without a key shows the camera image and enables tapping only when it is today; a past
     * day without a key leaves the image as it was. Any exception, such as a position outside
     * photoList, ends the method with no further change.
     */
    private void itemClickUpdate(int position) {
        try {
            dailyPhotoAdapter.selectPosition = position;
            dailyPhotoAdapter.notifyDataSetChanged();
            DailyPhotoItem item = photoList.get(position);
            String headpic = item.picKey;
            if (!TextUtils.isEmpty(headpic)) {
                // Depends on baseUrl from the last timeline response. Example: if
                // getPhotoApi(baseUrl) gives P and the key is k, the loaded address is P + k +
                // "?access_token=" + the stored token.
                headpic = NetConstants.getPhotoApi(baseUrl) + headpic + "?access_token=" + LaiyinPrefences
                        .getAccesstoken(this);
                ivUploadPic.setImageURI(headpic);
                ivUploadPic.setClickable(false);//设置不可点击
            } else {
                if (item.isTorday) {
                    ivUploadPic.setImageResource(R.drawable.daliy_camer_bg);
                    ivUploadPic.setClickable(true);//设置可点击
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Base address sent with the timeline; null until the first response has been handled by
     * notifyDataUI.
     */
    private String baseUrl;

    private void initView() {
        setTitle(R.string.daily_photo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDayList.setLayoutManager(linearLayoutManager);
        rvDayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the first visible day so the month label follows the left edge of the
                // list. The bounds check covers an empty list, where no item is visible; for a
                // first visible day with monthStr "3" the label reads "3月".
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                if (pos >= 0 && pos < photoList.size()) {
                    tvMonth.setText(photoList.get(pos).monthStr + "月");
                }
            }
        });

    }

    /**
     * Only builds the intent; the caller starts the activity.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, DailyPhotoActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera capture request is handled. mCameraImagePath stays null until
        // takePicture has stored a path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoUtils.INTENT_REQUEST_CODE_CAMERA://直接拍照
                    if (mCameraImagePath != null) {
                        // The saved path replaces the capture path before uploadFaceReport reads
                        // it.
                        mCameraImagePath = PhotoUtils.savePhotoToSDCard(mCameraImagePath);
                        uploadFaceReport();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_upload_pic, R.id.ll_rule_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload_pic:
                takeCamera();
                break;
            case R.id.ll_rule_click:
                // When the rules are shown, hides them, shows the result text and sets the up
                // arrow; otherwise shows the rules, makes the result INVISIBLE so it keeps its
                // space, and sets the down arrow.
                if (llRuleTip.getVisibility() == View.VISIBLE) {
                    llRuleTip.setVisibility(View.GONE);
                    tvDailyResult.setVisibility(View.VISIBLE);
                    ivMeesageArrow.setImageResource(R.drawable.icon_up_arrow);
                } else {
                    llRuleTip.setVisibility(View.VISIBLE);
                    tvDailyResult.setVisibility(View.INVISIBLE);
                    ivMeesageArrow.setImageResource(R.drawable.icon_down_arrow);
                }
                break;
        }
    }

    /**
     * When any of the three permissions is missing it only asks again; the camera does not open
     * after a grant, so the user must tap once more.
     */
    private void takeCamera() {
        boolean permissions = checkPermissionS(requestPermissionS);
        if (permissions) {
            takePicture();
        } else {
            ActivityCompat.requestPermissions(this, requestPermissionS, PERMISSION_REQUEST_CODE);
        }
    }

    //拍照
    private void takePicture() {
        String permission = Manifest.permission.CAMERA;
        if (Utils.checkPermission(this, permission)) {
            mCameraImagePath = PhotoUtils.takePicture(this);
        } else {
            showToastStr("权限被禁止，无法拍照");
        }
    }

    /**
     * Runs on create and again after each fully successful upload; the request is tagged with this
     * activity and a success goes straight to notifyDataUI.
     */
    private void getDailiyPhotoList() {

        HaizhiRestClient.get(NetConstants.getPhotoApi("face/getTimeline")).tag(this).params("access_token",
                LaiyinPrefences.getAccesstoken(this)).execute
                (new WbgResponseCallback<WbgResponse<DailyPhotoList>>() {
                    @Override
                    public void onSuccess(WbgResponse<DailyPhotoList> response) {
                        notifyDataUI(response);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Marks the entry at currentIndex as today, then walks the sequence in order: the first entry
     * gets preContinue false and each later entry is passed to StringUtils.isDayContinue with the
     * entry before it. Day and month strings come from currentDate. The list is then refilled,
     * scrolled to and selected at currentIndex, and the upload image and result text follow
     * isCompletedInFreq.
     */
    private void notifyDataUI(WbgResponse<DailyPhotoList> response) {
        try {
            DailyPhotoList data = response.body;
            if (data != null && data.sequence != null) {
                DailyPhotoItem preItem = null;
                // currentIndex must point into sequence; otherwise the exception is caught before
                // photoList changes. Example: 7 entries with currentIndex 6 mark the last entry as
                // today.
                data.sequence.get(data.currentIndex).isTorday = true;
                for (DailyPhotoItem item : data.sequence) {
                    if (preItem == null) {
                        item.preContinue = false;
                    } else {
                        StringUtils.isDayContinue(preItem, item);
                    }
                    preItem = item;
                    item.dayStr = StringUtils.getStrDate(item.currentDate);
                    item.monthStr = StringUtils.getStrMonth(item.currentDate);
                }
                baseUrl = data.baseUrl;
                // Clears and refills the same list object that was passed to the adapter instead
                // of assigning a new list.
                photoList.clear();
                photoList.addAll(data.sequence);
                dailyPhotoAdapter.selectPosition = data.currentIndex;
                dailyPhotoAdapter.notifyDataSetChanged();
                rvDayList.scrollToPosition(data.currentIndex);

                // If today's photo is done, shows the uploaded image, disables tapping and formats
                // totallyContinuousDays into the streak tip; otherwise shows the not-uploaded text
                // and enables the camera image.
                if (data.isCompletedInFreq) {
                    ivUploadPic.setImageResource(R.drawable.daily_torday_uploaded);
                    ivUploadPic.setClickable(false);//设置不可点击
                    tvDailyResult.setText(getResources().getString(R.string.daily_continue_tip, data
                            .totallyContinuousDays));
                } else {
                    tvDailyResult.setText(R.string.torday_no_upload);
                    ivUploadPic.setImageResource(R.drawable.daliy_camer_bg);
                    ivUploadPic.setClickable(true);//设置可点击
                }
            }
        } catch (Exception e) {

        }
    }


    //上传拍照图片
    private void uploadFaceReport() {
        // The progress dialog is dismissed in both the success and the failure callback. Only key
        // 1 with value above 0 counts as success: it shows a toast, posts UpdateTaskEvent and
        // UpdateImpluseEvent so subscribers refresh, and reloads the timeline.
        showDialog();
        File uploadFile = new File(mCameraImagePath);

        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", LaiyinPrefences.getAccesstoken(this));

        HaizhiRestClient.uploadFileAttach(this, this, NetConstants.getPhotoApi("face/file/upload"),
                params, uploadFile, new HaizhiRestClient.SuccessCallBack() {
                    @Override
                    public void onSuccess(String statusCode, JSONObject data) {
                        dismissDialog();
                        int key = JsonHelp.getInt(data, "key");//文件存储 1.上传成功
                        int value = JsonHelp.getInt(data, "value");//数据库 1 插入成功
                        // Example: a reply of key 1, value 0 shows the file-fail toast; any key
                        // other than 1 shows the general failure toast.
                        if (key == 1) {
                            if (value > 0) {
                                showToastRes(R.string.face_upload_success);
                                EventBus.getDefault().post(new UpdateTaskEvent());
                                EventBus.getDefault().post(new UpdateImpluseEvent());
                                getDailiyPhotoList();
                            } else {
                                showToastRes(R.string.face_upload_file_fail);
                            }
                        } else {
                            showToastRes(R.string.face_upload_fail);
                        }
                    }
                }, new HaizhiRestClient.FailCallBack() {
                    @Override
                    public void onFail(Context context, int statusCode, String message, String responseString) {
                        dismissDialog();
                        showToastRes(R.string.face_upload_fail);
                    }
                });
    }

}
