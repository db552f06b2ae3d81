/*
 * Shows live readings from four motion sensors and records three of them. Orientation, gyroscope
 * and linear acceleration are each kept as text lines of "time,v0,v1,v2", throttled to one line
 * per 100 ms per sensor. The accelerometer is only displayed, never recorded. Listeners are
 * registered in `onResume` and all removed in `onPause`, and a screen-bright wake lock is held
 * over the same span. Each record starts with a device-info header line. The buffers are never
 * cleared, so every save writes everything collected since the activity was created.
 */
package com.galderio.laiyintribe.activity;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.utils.FileUtils;
import com.galderio.laiyintribe.utils.SDCardUtils;

/**
 * 传感器界面
 */

public class SensorActivity extends BaseActivity implements SensorEventListener {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    private SensorManager mSensorManager;
    /**
     * Each last-sample time starts at 0, so the first event of each sensor always passes the 100
     * ms check.
     */
    long mLastOrientationTime;
    long mLastGyroscopeTime;
    long mLastLinearAccelerationTime;

    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    //待保存的传感器数据记录
    private StringBuilder orientationRecord = new StringBuilder();
    private StringBuilder gyroscopeRecord = new StringBuilder();
    private StringBuilder linearAccelerationRecord = new StringBuilder();
    /**
     * Milliseconds, compared against `System.currentTimeMillis()` differences.
     */
    static final int UPDATE_INTERVAL = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.sensor_activity, true);
        ButterKnife.bind(this);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is only created here; it is acquired in `onResume` and released in `onPause`,
        // so acquires and releases stay paired.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());

        //获取手机信息
        String phoneInfo = "";
        try {
            // If this throws, the header is the empty string and the records start directly with
            // samples.
            phoneInfo = dumpPhoneInfo();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The same header starts all three records, so each saved file names the device it came
        // from.
        orientationRecord.append(phoneInfo);
        gyroscopeRecord.append(phoneInfo);
        linearAccelerationRecord.append(phoneInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // All four listeners use `SENSOR_DELAY_GAME` and the same callback, which tells them apart
        // by sensor type.
        mSensorManager.registerListener(this,
                mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),//加速传感器
                SensorManager.SENSOR_DELAY_GAME);

        mSensorManager.registerListener(this,
                mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),//方向传感器
                SensorManager.SENSOR_DELAY_GAME);

        mSensorManager.registerListener(this,
                mSensorManager
                        .getDefaultSensor(Sensor.TYPE_GYROSCOPE),//陀螺仪传感器
                SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this,
                mSensorManager
                        .getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),//线性加速度传感器
                SensorManager.SENSOR_DELAY_GAME);
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // One call removes this listener from all four sensors registered in `onResume`.
        mSensorManager.unregisterListener(this);
        mWakeLock.release();
    }

    @OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.save})
    public void onViewClicked(View view) {
        // Built for every click but only shown in the save branch.
        String tips = "保存成功 文件路径 " + SDCardUtils.LAIYIN_DIR + "catch/log/";
        switch (view.getId()) {
            case R.id.button1:
                tv1.setVisibility(View.VISIBLE);
                break;
            case R.id.button2:
                tv2.setVisibility(View.VISIBLE);
                break;
            case R.id.button3:
                tv3.setVisibility(View.VISIBLE);
                break;
            case R.id.button4:
                tv4.setVisibility(View.VISIBLE);
                break;
            case R.id.save:
                // Each file name is a fixed prefix plus its own `currentTimeMillis()` call, so the
                // three suffixes can differ by a few milliseconds. The buffers keep their contents
                // after saving.
                FileUtils.writeFile(SDCardUtils.LAIYIN_DIR + "/catch/log/" + "方向传感器" + System.currentTimeMillis(), orientationRecord.toString(), false);
                FileUtils.writeFile(SDCardUtils.LAIYIN_DIR + "/catch/log/" + "陀螺仪" + System.currentTimeMillis(), gyroscopeRecord.toString(), false);
                FileUtils.writeFile(SDCardUtils.LAIYIN_DIR + "/catch/log/" + "线性加速度" + System.currentTimeMillis(), linearAccelerationRecord.toString(), false);
                Toast.makeText(view.getContext(), tips, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        // Stays 0 for the accelerometer branch, which does no throttling.
        long currentTime = 0;
        int sensorType = event.sensor.getType();
        StringBuilder sb;

        switch (sensorType) {

            // 加速度传感器返回
            case Sensor.TYPE_ACCELEROMETER:
                // `x`, `y`, `z` are declared in this case, and the later cases reuse them because
                // every case of a switch shares one scope. Each later case assigns them before
                // use.
                float x = values[SensorManager.DATA_X];
                float y = values[SensorManager.DATA_Y];
                float z = values[SensorManager.DATA_Z];
                sb = new StringBuilder();
                sb.append("加速度传感器返回数据：");
                sb.append("\n");
                sb.append("X方向的加速度：");
                sb.append(x);
                sb.append("\n");
                sb.append("Y方向的加速度：");
                sb.append(y);
                sb.append("\n");
                sb.append("Z方向的加速度：");
                sb.append(z);
                // Rebuilt and shown on every accelerometer event, with no throttle and no
                // recording.
                tv1.setText(sb.toString());
                break;

            // 方向传感器
            case Sensor.TYPE_ORIENTATION:// 获取当前时间
                currentTime = System.currentTimeMillis();

                // 每100ms记录一次数据
                if ((currentTime - mLastOrientationTime) >= UPDATE_INTERVAL) {
                    mLastOrientationTime = currentTime;
                    // 插入记录开始==================================================
                    orientationRecord.append(currentTime).append(",");
                    orientationRecord.append(values[0]).append(",");
                    orientationRecord.append(values[1]).append(",");
                    orientationRecord.append(values[2]).append("\n");
                    // 插入记录结束==================================================
                    x = values[SensorManager.DATA_X];
                    y = values[SensorManager.DATA_Y];
                    z = values[SensorManager.DATA_Z];

                    sb = new StringBuilder();

                    sb.append("\n");
                    sb.append("方向传感器返回数据：");
                    sb.append("\n");
                    sb.append("绕Z轴转过的角度：");
                    sb.append(x);
                    sb.append("\n");
                    sb.append("绕X轴转过的角度：");
                    sb.append(y);
                    sb.append("\n");
                    sb.append("绕Y轴转过的角度：");
                    sb.append(z);
                    tv2.setText(sb.toString());
                }
                break;

            // 陀螺仪传感器
            case Sensor.TYPE_GYROSCOPE:// 获取当前时间
                currentTime = System.currentTimeMillis();

                // 每100ms记录一次数据
                if ((currentTime - mLastGyroscopeTime) >= UPDATE_INTERVAL) {
                    mLastGyroscopeTime = currentTime;
                    // 插入记录开始==================================================
                    gyroscopeRecord.append(currentTime).append(",");
                    gyroscopeRecord.append(values[0]).append(",");
                    gyroscopeRecord.append(values[1]).append(",");
                    gyroscopeRecord.append(values[2]).append("\n");
                    // 插入记录结束==================================================
                    x = values[SensorManager.DATA_X];
                    y = values[SensorManager.DATA_Y];
                    z = values[SensorManager.DATA_Z];
                    sb = new StringBuilder();
                    sb.append("\n");
                    sb.append("陀螺仪传感器返回数据：");
                    sb.append("\n");
                    sb.append("绕X轴旋转的角速度：");
                    sb.append(x);
                    sb.append("\n");
                    sb.append("绕Y轴旋转的角速度：");
                    sb.append(y);
                    sb.append("\n");
                    sb.append("绕Z轴旋转的角速度：");
                    sb.append(z);
                    tv3.setText(sb.toString());
                }
                break;

            // 线性加速度传感器
            case Sensor.TYPE_LINEAR_ACCELERATION:
                // 获取当前时间
                currentTime = System.currentTimeMillis();

                // 每100ms记录一次数据
                if ((currentTime - mLastLinearAccelerationTime) >= UPDATE_INTERVAL) {
                    mLastLinearAccelerationTime = currentTime;
                    // 插入记录开始==================================================
                    linearAccelerationRecord.append(currentTime).append(",");
                    linearAccelerationRecord.append(values[0]).append(",");
                    linearAccelerationRecord.append(values[1]).append(",");
                    linearAccelerationRecord.append(values[2]).append("\n");
                    // 插入记录结束==================================================
                    x = values[SensorManager.DATA_X];
                    y = values[SensorManager.DATA_Y];
                    z = values[SensorManager.DATA_Z];
                    sb = new StringBuilder();
                    sb.append("\n");
                    sb.append("线性加速度传感器返回数据：");
                    sb.append("\n");
                    sb.append("X轴方向上的线性加速度：");
                    sb.append(x);
                    sb.append("\n");
                    sb.append("Y轴方向上的线性加速度：");
                    sb.append(y);
                    sb.append("\n");
                    sb.append("Z轴方向上的线性加速度：");
                    sb.append(z);
                    tv4.setText(sb.toString());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Returns one comma-separated line ending in a newline, e.g. "OS Version:
     * <release>_<sdk>,Vendor: …,Model: …,CPU ABI: …".
     */
    private String dumpPhoneInfo() throws PackageManager.NameNotFoundException {
        StringBuilder sb = new StringBuilder();
        sb.append("OS Version: ").append(Build.VERSION.RELEASE).append("_").append(Build.VERSION.SDK_INT).append(",");
        sb.append("Vendor: ").append(Build.MANUFACTURER).append(",");
        sb.append("Model: ").append(Build.MODEL).append(",");
        sb.append("CPU ABI: ").append(Build.CPU_ABI).append("\n");
        return sb.toString();
    }
}
