/*
 * Checks the tremor test flow: six recording steps, three actions for each of the left and right
 * hand, followed by a single upload to the stub server, plus the case of a phone without the
 * needed sensors. Three shadow sensors are registered on the Robolectric SensorManager. record
 * feeds them values that encode the tick, the step and the sensor type, so each uploaded sample
 * can be traced back to when, in which step and from which sensor it was taken. Each step's screen
 * finishes and the next one is built from the intent it started. The main looper is advanced by
 * hand to drive the countdown and collection timers.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinJSBridge;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.router.DeepLinkActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class TremorTestActivityTest {

    /**
     * KINDS and TYPES are parallel arrays: index s gives both the JSON array name in the upload
     * and the sensor type whose samples that array must hold.
     */
    private static final String[] KINDS = {"orientation", "gyroscope", "linearAcceleration"};
    private static final int[] TYPES = {Sensor.TYPE_ORIENTATION, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LINEAR_ACCELERATION};

    /** A tap, then the main loop runs (ButterKnife lets the next tap through only after that). */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sixStepsRecordTheSensorsAndUploadThem() {
        State.User u = AppDriver.signIn();
        // The three shadow sensors are added before the activity starts so it finds them; the last
        // test adds none, to reach the unsupported-device path.
        ShadowSensorManager phone = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor[] sensors = new Sensor[3];
        for (int k = 0; k < 3; k++) phone.addSensor(sensors[k] = ShadowSensor.newInstance(TYPES[k]));
        // The deep link passes through DeepLinkActivity; the intent it starts is built with setup
        // by hand, so the test keeps the controller for pause and resume.
        AppDriver.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("laiyintribe://tremor/test")));
        ActivityController<TremorTestActivity> c = Robolectric.buildActivity(TremorTestActivity.class, AppDriver.nextStarted()).setup();
        TremorTestActivity a = c.get();
        int[] actions = {R.id.action1, R.id.action2, R.id.action3};
        // Steps 0 to 2 are the left hand and steps 3 to 5 the right, with the action cycling as
        // step % 3; each step's screen must come up with those two choices preselected.
        for (int step = 0; step < 6; step++) {
            assertTrue(((RadioButton) a.findViewById(step < 3 ? R.id.hand_left : R.id.hand_right)).isChecked());
            assertTrue(((RadioButton) a.findViewById(actions[step % 3])).isChecked());
            record(a, phone, sensors, step);
            if (step < 5) {
                // Next step finishes this screen and starts a fresh one for the following step,
                // which is rebuilt from the started intent.
                click(a.findViewById(R.id.nextstep_btn));
                assertTrue(a.isFinishing());
                c = Robolectric.buildActivity(TremorTestActivity.class, AppDriver.nextStarted()).setup();
                a = c.get();
            }
        }
        // A retest left in its lead-in: back on the screen, the test can be started again.
        click(a.findViewById(R.id.start_btn));
        // Pausing and resuming during the lead-in must leave the start button visible, so step 5
        // can be recorded again.
        c.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.start_btn).getVisibility());
        record(a, phone, sensors, 5);
        // The upload fails while the phone is offline; the retest that follows still offers upload.
        String live = NetConstants.API_SERVER_NAME;
        // The API base is swapped for an endpoint where the request fails, then restored after the
        // settle so later calls reach the stub server again.
        NetConstants.API_SERVER_NAME = "http://127.0.0.1:1/";
        click(a.findViewById(R.id.upload_btn));
        AppDriver.settle(500);
        NetConstants.API_SERVER_NAME = live;
        // A failed upload keeps the screen open.
        assertFalse(a.isFinishing());
        record(a, phone, sensors, 5);
        // The last step has no next step, so only upload is offered.
        assertEquals(View.GONE, a.findViewById(R.id.nextstep_btn).getVisibility());
        click(a.findViewById(R.id.upload_btn));
        TremorTestActivity last = a;
        // A successful upload finishes the activity and shows the success toast. last is a final
        // copy of a, because a is reassigned and cannot be captured by the method reference.
        assertTrue(AppDriver.waitFor(last::isFinishing, 5000));
        assertEquals("恭喜，测试结果上传成功！", ShadowToast.getTextOfLatestToast());

        synchronized (AppDriver.server().state) {
            List<JsonArray> uploads = AppDriver.server().state.tremorUploads;
            // The newest upload is the successful one; it must hold six entries, one per step, all
            // sharing the group of the first entry.
            JsonArray up = uploads.get(uploads.size() - 1);
            assertEquals(6, up.size());
            String group = up.get(0).getAsJsonObject().get("group").getAsString();
            for (int k = 0; k < 6; k++) {
                JsonObject t = up.get(k).getAsJsonObject();
                assertEquals(u.userId, t.get("userId").getAsString());
                assertEquals(group, t.get("group").getAsString());
                // Entry k has hand k / 3 and action k % 3; for example, k = 4 gives hand 1 and
                // action 1.
                assertEquals(k / 3, t.get("hand").getAsInt());
                assertEquals(k % 3, t.get("action").getAsInt());
                for (int s = 0; s < 3; s++) {
                    JsonArray samples = t.getAsJsonArray(KINDS[s]);
                    assertTrue(samples.size() > 0);
                    for (JsonElement e : samples) {
                        JsonObject p = e.getAsJsonObject();
                        // recorded only during the 11 s after the 4 s lead-in, in this step, from this sensor
                        assertTrue(p.get("x").getAsFloat() >= 40 && p.get("x").getAsFloat() < 150);
                        assertEquals(k, p.get("y").getAsInt());
                        assertEquals(TYPES[s], p.get("z").getAsInt());
                    }
                }
            }
        }
    }

    /** Starts the test; the sensors report every 100 ms (x = tenths of a second since start, z = sensor type). */
    private static void record(TremorTestActivity a, ShadowSensorManager phone, Sensor[] sensors, int step) {
        click(a.findViewById(R.id.start_btn));
        // Ticks 0 to 150 span 15 s at 100 ms each; after each tick's events the main looper
        // advances 100 ms, which drives the lead-in countdown and the collection timer.
        for (int i = 0; i <= 150; i++) {
            // At tick 10, one second in, the countdown must read 3; by tick 50 collection has
            // begun.
            if (i == 10) assertEquals("3", ((TextView) a.findViewById(R.id.countdown_tv)).getText().toString());
            if (i == 50) assertTrue(((TextView) a.findViewById(R.id.time_tv)).getText().toString().startsWith("数据收集中"));
            // Each sensor gets one event per tick with values {tick, step, type}, which the upload
            // checks read back as x, y and z.
            for (Sensor s : sensors)
                phone.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setTimestamp(i)
                        .setValues(new float[]{i, step, s.getType()}).build(), s);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // After the full 15 s the screen toasts that the step is done.
        assertEquals("完成，请点击下一步", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhoneWithoutTheSensorsSaysSoAndCloses() {
        AppDriver.signIn();
        // The patient web page opens the tremor test through the JS bridge: posting selectPatient
        // with id 42 must start TremorTestActivity carrying that id.
        WebActivity web = AppDriver.start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", NetConstants.WEBBASEURL + "patients"));
        WebView page = web.findViewById(R.id.webview_container);
        ((LaiyinJSBridge) shadowOf(page).getJavascriptInterface("jsHandler")).postMessage("selectPatient#42");
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = AppDriver.nextStarted();
        assertEquals("42", open.getStringExtra(TremorTestActivity.INTENT_USERID));
        TremorTestActivity a = (TremorTestActivity) AppDriver.follow(open);
        // No sensors were added in this test, so the screen toasts that the device is unsupported
        // and finishes.
        assertEquals("您的设备不支持该功能", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
