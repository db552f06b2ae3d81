package com.galderio.laiyintribe.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.ZxingEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 简易二维码扫描
 * Reached through laiyintribe://qrcode/scan. The first code read is posted as a ZxingEvent (for
 * WebActivity, which hands it to the page's scanQRCodeCallback) and the screen closes. The camera
 * runs only while the screen is visible.
 */
public class ZxingScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;

    private static final int PERMISSION_REQUEST_CODE = 0x0021;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_zxing_scan, true);
        setTitle(R.string.zxing_scan_title);
        mZXingView.setDelegate(this);
        // Without the permission the camera fails to open, which shows the toast below.
        if (!checkPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, ZxingScanActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera was started before the answer came; open it again now that it may work.
        if (requestCode == PERMISSION_REQUEST_CODE && checkPermission(Manifest.permission.CAMERA)) {
            mZXingView.stopCamera();
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // WebActivity's subscriber runs on the posting thread; the delegate is called on the main
        // thread, so the page is updated from there.
        ZxingEvent event = new ZxingEvent();
        event.scanResult = result;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToastRes(R.string.codescan_permission_tip);
    }
}
