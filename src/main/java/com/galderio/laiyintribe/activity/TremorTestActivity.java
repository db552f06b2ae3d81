/*
 * Runs one step of a six-step tremor test. Each step records orientation, gyroscope and
 * linear-acceleration readings for about eleven seconds, and all six results are uploaded at the
 * end. Each step is its own instance of this activity: the next-step button appends the latest
 * result to a list and restarts the activity, passing that list, the shared uuid, the user id and
 * the next hand and action as extras. Tapping start runs a short countdown whose finish calls
 * startTest, which clears the sample lists, opens the sensor gate and runs the recording timer;
 * that timer's finish packs the samples into a result and offers either next step or upload.
 * Sensor listeners and the wake lock follow onResume and onPause, and onPause also cancels both
 * timers.
 */
package com.galderio.laiyintribe.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.GetVerfCodeResult;
import com.galderio.laiyintribe.model.SensorData;
import com.galderio.laiyintribe.model.TremorTestData;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;

import java.util.ArrayList;
import java.util.UUID;

public class TremorTestActivity extends BaseActivity implements SensorEventListener {
    @BindView(R.id.time_tv)
    TextView timeTextView;
    @BindView(R.id.start_btn)
    Button startButton;
    @BindView(R.id.nextstep_btn)
    Button nextStepButton;
    @BindView(R.id.upload_btn)
    Button uploadButton;
    @BindView(R.id.hand_left)
    RadioButton handLeft;
    @BindView(R.id.hand_right)
    RadioButton handRight;
    @BindView(R.id.action1)
    RadioButton action1;
    @BindView(R.id.action2)
    RadioButton action2;
    @BindView(R.id.action3)
    RadioButton action3;
    @BindView(R.id.action_img)
    ImageView actionImageView;
    @BindView(R.id.countdown_tv)
    TextView countDownTextView;

    private SensorManager mSensorManager;    //声明传感器管理器
    private PowerManager mPowerManager;     //电源服务对象
    /**
     * Screen-bright wake lock, held from onResume to onPause so the display stays on during a
     * recording.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Results of the finished steps in order, carried between instances through INTENT_DATA; a
     * sixth entry is only ever added by the upload button.
     */
    private ArrayList<TremorTestData> tremorDataList;
    /**
     * Result of the most recent finished recording on this screen; it stays null until the first
     * recording ends, and onResume uses that to decide whether to reset the buttons.
     */
    private TremorTestData tremorTestData;
    /**
     * Sample lists for the current recording; startTest replaces them with new empty lists, so a
     * retest starts with no samples from the previous attempt.
     */
    private ArrayList<SensorData> orientationData;
    private ArrayList<SensorData> gyroscopeData;
    private ArrayList<SensorData> linearAccelerationData;
    /**
     * Holds 0 to 2, selecting action1 to action3 and its picture; the next-step button wraps 2
     * back to 0.
     */
    private int action = 0;  //当前测试动作
    /**
     * Shared id for all six results, created on the first step and handed on through INTENT_UUID.
     */
    private String uuid;
    private String userId;

    /**
     * Gate for onSensorChanged: it is true only from startTest until the recording timer finishes,
     * so readings taken during the countdown are ignored.
     */
    private boolean isStart = false;

    static final int UPDATE_INTERVAL = 100; //更新频率，单位ms
    /**
     * Time of the last stored sample for each sensor type; because each starts at zero, the first
     * reading of each type always passes the throttle.
     */
    long mLastOrientationTime, mLastGyroscopeTime, mLastLinearAccelerationTime;

    /**
     * Tick length shared by both timers.
     */
    private static final long ONECE_TIME = 1000L;
    /**
     * Recording lasts 11 seconds, so with one sample per 100 ms each list ends up with roughly 110
     * readings.
     */
    private static final long TOTAL_TIME = ONECE_TIME * 11;

    /**
     * Recording timer: it shows the remaining time each second and, on finish, builds this step's
     * result.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: with 9500 ms left the label reads 9s.
            String timeStr = String.valueOf((int) (millisUntilFinished / ONECE_TIME)) + "s";
            timeTextView.setText("数据收集中 " + timeStr);
            timeTextView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            // Hand is 0 when the left radio button is checked and 1 otherwise; the lists passed in
            // are the ones startTest created for this run.
            tremorTestData = new TremorTestData(userId, uuid, handLeft.isChecked() ? 0 : 1, action, orientationData, gyroscopeData, linearAccelerationData);

            showToastStr("完成，请点击下一步");
            vibrate(1000);
            timeTextView.setText("0s");
            timeTextView.setVisibility(View.GONE);
            // Closing the gate keeps later sensor events out of the lists that now belong to the
            // result.
            isStart = false;

            startButton.setText("重新测试该动作");
            // Re-enabling start lets the user redo this action, and it also tells onResume that no
            // run is in progress.
            startButton.setEnabled(true);
            startButton.setVisibility(View.VISIBLE);

            // Five stored results mean this was the sixth test, so upload is offered instead of
            // next step; six remain after a failed upload, whose retest is still the sixth.
            if (tremorDataList.size() >= 5) {
                countDownTextView.setText("");
                // The success picture is shown as the countdown label's background, with the
                // label's text cleared.
                countDownTextView.setBackgroundResource(R.drawable.img_tremor_success);
                countDownTextView.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.VISIBLE);
                nextStepButton.setVisibility(View.GONE);
            } else {
                uploadButton.setVisibility(View.GONE);
                nextStepButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Four-second lead-in before recording; no samples are taken yet because the gate is still
     * closed.
     */
    private CountDownTimer startCountDownTimer = new CountDownTimer(ONECE_TIME * 4, ONECE_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the truncated whole seconds left, so 2600 ms left displays 2.
            String timeStr = String.valueOf((int) (millisUntilFinished / ONECE_TIME));
            countDownTextView.setText(timeStr);
            countDownTextView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            countDownTextView.setText("0");
            countDownTextView.setVisibility(View.GONE);

            // Recording starts only when this countdown runs out; a cancel from onPause skips it.
            startTest();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.tremor_test_activity, true);

        // The toolbar back arrow goes through onBackPressed, so it also asks for confirmation.
        commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Binding has to come before the radio buttons and picture are set below, because those
        // fields are only filled by it.
        ButterKnife.bind(this);
        setTitle("动动测测");

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);   //获取传感器对象
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created once here; onResume acquires it and onPause releases it.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());

        // A missing list means the test was opened through the public showActivity, which puts
        // only the user id in the intent.
        tremorDataList = (ArrayList<TremorTestData>) getIntent().getSerializableExtra(INTENT_DATA);
        int hand = getIntent().getIntExtra(INTENT_HAND, 0);
        action = getIntent().getIntExtra(INTENT_ACTION, 0);
        uuid = getIntent().getStringExtra(INTENT_UUID);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        userId = getIntent().getStringExtra(INTENT_USERID);
        if (userId == null) {
            // Falls back to the signed-in user held by the application object.
            userId = LaiyinApplication.getInsatance().getUserInfo().userId;
        }
        // Without earlier results the test always starts at the left hand and the first action,
        // whatever the hand and action extras say.
        if (tremorDataList == null) {
            tremorDataList = new ArrayList<>();
            hand = 0;
            action = 0;
        }

        //设置左右手
        if (hand == 0) {
            // Only the current hand can be selected; on right-hand steps the left button is also
            // marked activated.
            handLeft.setChecked(true);
            handRight.setEnabled(false);
        } else {
            handRight.setChecked(true);
            handLeft.setEnabled(false);
            handLeft.setActivated(true);
        }

        //设置动作
        if (action == 0) {
            action1.setChecked(true);
            action2.setEnabled(false); // 禁止修改
            action3.setEnabled(false); // 禁止修改
            actionImageView.setImageResource(R.drawable.img_tremor_action1);
        } else if (action == 1) {
            action2.setChecked(true);
            action1.setEnabled(false);
            action1.setActivated(true); // 给其他动作设置状态
            action3.setEnabled(false); // 禁止修改
            actionImageView.setImageResource(R.drawable.img_tremor_action2);
        } else if (action == 2) {
            action3.setChecked(true);
            action1.setEnabled(false);
            action1.setActivated(true); // 给其他动作设置状态
            action2.setEnabled(false);
            action2.setActivated(true); // 给其他动作设置状态
            actionImageView.setImageResource(R.drawable.img_tremor_action3);
        }
    }

    /**
     * Returns the screen to its ready state: only start is visible and enabled, the labels are
     * hidden, and the recording label is preset to 10s.
     */
    private void initUI() {
        isStart = false;
        startButton.setEnabled(true);
        startButton.setVisibility(View.VISIBLE);
        nextStepButton.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);
        timeTextView.setVisibility(View.GONE);
        timeTextView.setText("数据收集中  10s");
        countDownTextView.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {

            mWakeLock.acquire();  //设置保持唤醒
            Sensor orenSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            Sensor gyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            Sensor linearSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

            // All three sensor types are required; if any one is missing, the user is told and the
            // activity closes.
            if (orenSensor != null && gyroSensor != null && linearSensor != null) {
                mSensorManager.registerListener(this,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_GAME);  //为System Service定义一个listener
                mSensorManager.registerListener(this,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                        SensorManager.SENSOR_DELAY_GAME);  //为System Service定义一个listener
                mSensorManager.registerListener(this,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                        SensorManager.SENSOR_DELAY_GAME);  //为System Service定义一个listener

                // The screen is reset while no result exists, or when onPause cut off a run (start
                // stays disabled from its tap until the recording ends). Once a recording has
                // finished, resuming keeps the retest, next and upload buttons.
                if (tremorTestData == null || !startButton.isEnabled()) {
                    initUI();
                }

            } else {
                showToastStr("您的设备不支持该功能");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastStr("您的设备不支持该功能");

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {

            // Unregistering and releasing here pair with the register and acquire calls in
            // onResume.
            mSensorManager.unregisterListener(this);  //注消对应listener
            mWakeLock.release();

            // Cancelling keeps onFinish from running, so an interrupted countdown or recording
            // leaves no new result and start stays disabled until onResume resets the screen.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (startCountDownTimer != null) {
                startCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastStr("您的设备不支持该功能");

        }
    }


    @OnClick({R.id.start_btn, R.id.nextstep_btn, R.id.upload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextstep_btn: // 下一步
                // The next-step button only appears after a recording finishes, so the result
                // appended here comes from the run just completed.
                tremorDataList.add(tremorTestData);

                // The hand switches to right once three results exist, and the action wraps from 2
                // to 0, giving left 0, 1, 2 then right 0, 1, 2; after the third result, size 3
                // gives hand 1 and action 2 becomes 0.
                int nextHand = 0;
                if (tremorDataList.size() >= 3) {
                    nextHand = 1;
                }
                if (action < 2) {
                    action += 1;
                } else {
                    action = 0;
                }

                // The next step is a new instance that carries the updated list; finishing this
                // one keeps a single test screen on the back stack, and both transitions run
                // without animation.
                showActivity(view.getContext(), nextHand, action, tremorDataList, uuid, userId);
                finish();

                overridePendingTransition(0, 0);
                break;
            case R.id.start_btn: //开始测试
                // Disabling start blocks a second tap while the countdown and recording are
                // running.
                startButton.setEnabled(false);
                startButton.setVisibility(View.INVISIBLE);
                nextStepButton.setVisibility(View.GONE);

                startCountDownTimer.start();
                break;
            // On the first upload five results are stored, so the sixth is appended; if that
            // upload fails and the step is retested, the list already holds six and index 5 is
            // overwritten instead.
            case R.id.upload_btn: //上传

                //已有6组数据时替换最后一组，否则追加
                if (tremorDataList.size() == 6) {
                    tremorDataList.set(5, tremorTestData);
                } else {
                    tremorDataList.add(tremorTestData);
                }

                // The progress dialog is dismissed in the callback's onFinish, and only onSuccess
                // closes the activity, so otherwise the user stays here with the list kept for
                // another try.
                showDialog();
                Api.getInstance().getUserApi().uploadTremorData(this, tremorDataList, new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {

                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        super.onSuccess(response);
                        TremorTestActivity.this.showToastStr("恭喜，测试结果上传成功！");
                        TremorTestActivity.this.finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        TremorTestActivity.this.dismissDialog();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Hides every button for the duration of the recording, then starts the timer whose onFinish
     * builds the result from these lists.
     */
    private void startTest() {
        isStart = true;
        startButton.setVisibility(View.GONE);
        nextStepButton.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);

        orientationData = new ArrayList<>();
        gyroscopeData = new ArrayList<>();
        linearAccelerationData = new ArrayList<>();

        countDownTimer.start();
    }

    /**
     * Starts the next step with its full state in extras; the context has to be an Activity
     * because it is cast to one to turn off the transition.
     */
    private static void showActivity(Context context, int hand, int action, ArrayList<TremorTestData> tremorDataList, String uuid, String userId) {
        Intent intent = new Intent(context, TremorTestActivity.class);
        intent.putExtra(INTENT_HAND, hand);
        intent.putExtra(INTENT_ACTION, action);
        intent.putExtra(INTENT_DATA, tremorDataList);
        intent.putExtra(INTENT_UUID, uuid);
        intent.putExtra(INTENT_USERID, userId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Extra keys shared by both showActivity methods and by onCreate.
     */
    public static final String INTENT_HAND = "INTENT_HAND";
    public static final String INTENT_ACTION = "INTENT_ACTION";
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String INTENT_UUID = "INTENT_UUID";
    public static final String INTENT_USERID = "INTENT_USERID";

    /**
     * Entry point for a new test: only the user id is passed, so onCreate begins with an empty
     * list, a new uuid, the left hand and the first action.
     */
    public static void showActivity(Context context, String userId) {
        Intent intent = new Intent(context, TremorTestActivity.class);
        intent.putExtra(INTENT_USERID, userId);
        context.startActivity(intent);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!isStart) {
            return;
        }
        float[] values = event.values;

        //获取传感器类型
        int sensorType = event.sensor.getType();

        switch (sensorType) {
            //方向传感器
            case Sensor.TYPE_ORIENTATION:
                // Wall-clock time serves both for the throttle and as the sample's timestamp.
                long currentTime = System.currentTimeMillis();
                long gabOfTime = (currentTime - mLastOrientationTime);
                if (gabOfTime >= UPDATE_INTERVAL) {
                    mLastOrientationTime = currentTime;

                    //手机沿z轴的旋转角度，范围为0°~359°，设备绕Z轴的转动角，0°表示北，90°表示东，180°表示南，270°表示西
                    float x = values[0];
                    //手机沿x轴的旋转角度，范围为-180°~180°，表示手机绕X轴的倾斜方向，-90°表示垂直于地面方向朝上，
                    //90°表示垂直于地面方向朝下，当手机平放在桌面上时，该值为±180°，此等同于0°。
                    float y = values[1];
                    //手机沿y轴的旋转角度，范围为-90°~90°，表示手机绕Y轴的倾斜角度，当手机平放在桌面上时，该值为0°；
                    //当手机向右侧（即手机左侧边缘离开桌面）旋转时，该角度增大，最大旋转到90°为垂直方向；当手机向左侧
                    //（即手机右侧边缘离开桌面）旋转时，该角度变为负值，最小旋转到-90°为垂直方向。
                    float z = values[2];

                    orientationData.add(new SensorData(currentTime, x, y, z));
                }

                break;
            //陀螺仪传感器
            case Sensor.TYPE_GYROSCOPE:
                // These variables are reused from the orientation case because all cases share one
                // switch scope.
                currentTime = System.currentTimeMillis();
                gabOfTime = (currentTime - mLastGyroscopeTime);
                if (gabOfTime >= UPDATE_INTERVAL) {
                    mLastGyroscopeTime = currentTime;

                    //x，y，z轴方向上的角速度
                    float x = values[0];
                    float y = values[1];
                    float z = values[2];

                    gyroscopeData.add(new SensorData(currentTime, x, y, z));
                }
                break;
            //线性加速度传感器
            case Sensor.TYPE_LINEAR_ACCELERATION:
                currentTime = System.currentTimeMillis();
                gabOfTime = (currentTime - mLastLinearAccelerationTime);
                if (gabOfTime >= UPDATE_INTERVAL) {
                    mLastLinearAccelerationTime = currentTime;

                    //x，y，z轴方向上的线性加速度
                    float x = values[0];
                    float y = values[1];
                    float z = values[2];

                    linearAccelerationData.add(new SensorData(currentTime, x, y, z));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        UniversalDialog dialog = new UniversalDialog(this, "", "您确定退出当前测试？", getString(R.string.normal_sure), getString(R.string.normal_cancel), new UniversalDialog.ActionCallbackListenner() {
            @Override
            public void actionSure(boolean remind) {
                TremorTestActivity.this.finish();
            }

            @Override
            public void actionCancel(boolean remind) {
                TremorTestActivity.this.dismissDialog();
            }
        });
        dialog.show();
    }

    /**
     * Vibrates for the given number of milliseconds; it is called with 1000 when a recording ends.
     */
    private void vibrate(long timeInterval) {
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(timeInterval);
    }
}
