/*
 * Walks the daily photo check-in screen, reached through the deep link router. The test covers the
 * day strip loaded from the stub server, today's selection and the month label, a picture taken
 * with a faked camera app, the upload and its reward, reloading the stored picture on a day tap,
 * and the rule panel toggle. The static helpers fake the phone and the camera. phoneWithCamera
 * must run before the screen reaches for the camera, and takePhoto only after a tap has launched
 * the capture intent.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.router.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.LocalDate;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class DailyPhotoActivityTest {

    /** The phone's part: the user allows camera and storage, the SD card is mounted. */
    static void phoneWithCamera() {
        // Granting all three permissions up front keeps a permission check from standing between
        // the photo tap and the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's external storage state is set to mounted so the app sees the SD card as
        // available for the photo file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The camera app: writes a JPEG where the app asked and returns RESULT_OK. */
    static void takePhoto(Activity a) throws Exception {
        // Reads the capture request the activity launched, whose EXTRA_OUTPUT URI names the file
        // the app will later read.
        ShadowActivity.IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        // Also takes the camera launch off AppDriver's started list, so a later nextStarted or
        // follow does not pick up the camera intent.
        AppDriver.nextStarted();
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A small solid bitmap compressed to JPEG at quality 90 gives the app a decodable 64 by 48
        // pixel photo.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366aa);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        // RESULT_OK comes with no data intent, so the app has to read the file it named in
        // EXTRA_OUTPUT rather than a returned thumbnail.
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
    }

    /** A tap, then the main loop runs (ButterKnife lets the next tap through only after that). */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takesTodaysPhotoAndShowsItFromTheServer() throws Exception {
        State.User u = AppDriver.signIn();
        phoneWithCamera();
        // Entering through DeepLinkActivity tests the route as well as the screen, and follow then
        // brings up the activity that the router started.
        AppDriver.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("laiyintribe://daily/photo")));
        DailyPhotoActivity a = (DailyPhotoActivity) AppDriver.follow(AppDriver.nextStarted());
        RecyclerView days = a.findViewById(R.id.rv_day_list);
        TextView result = a.findViewById(R.id.tv_daily_result);
        SimpleDraweeView photo = a.findViewById(R.id.iv_upload_pic);
        // Eleven items means the server's day list has arrived. The short settle lets the strip
        // lay out, so that the view holders looked up below exist.
        assertTrue(AppDriver.waitFor(() -> days.getAdapter().getItemCount() == 11, 5000));
        AppDriver.settle(100);

        // Today (index 7 of the server's 11 days) is selected; the month follows the first visible day.
        LocalDate today;
        synchronized (AppDriver.server().state) {
            today = AppDriver.server().state.today();
        }
        View todayCell = days.findViewHolderForAdapterPosition(7).itemView;
        assertEquals(String.valueOf(today.getDayOfMonth()), ((TextView) todayCell.findViewById(R.id.tv_date)).getText().toString());
        assertNotNull(todayCell.findViewById(R.id.tv_date).getBackground());
        assertNull(days.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_date).getBackground());
        // Worked case: if the first visible position is 3, that day is today minus 4 days. When
        // today is the 2nd of a month, that day falls in the previous month, so the label must
        // show the previous month's number.
        int first = ((LinearLayoutManager) days.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(today.plusDays(first - 7).getMonthValue() + "月", ((TextView) a.findViewById(R.id.tv_month)).getText().toString());
        // Before any upload, the result line shows the not-uploaded text.
        assertEquals(a.getString(R.string.torday_no_upload), result.getText().toString());

        click(photo);
        takePhoto(a);
        // The result line changes to the continue tip formatted with 1 once the upload round trip
        // has finished, and a success toast follows.
        assertTrue(AppDriver.waitFor(() -> a.getString(R.string.daily_continue_tip, "1").equals(result.getText().toString()), 5000));
        assertEquals(a.getString(R.string.face_upload_success), ShadowToast.getTextOfLatestToast());
        // After today's upload the photo view no longer takes taps, so a second capture cannot
        // start from it.
        assertFalse(photo.isClickable());
        String picKey;
        synchronized (AppDriver.server().state) {
            // The server keys the user's photos by the ISO string of the day and stores the file
            // under a face/file/image/ prefix plus the key. The reward is 5 pulsation.
            picKey = u.photos.get(today.toString()).picKey;
            assertNotNull(AppDriver.server().state.files.get("face/file/image/" + picKey));
            assertEquals(5, u.totalPulsation);
        }

        // Tapping a day with a photo loads it from the server (with the user's token).
        click(days.findViewHolderForAdapterPosition(7).itemView);
        // The check relies on the controller's text naming the picture key, which shows that the
        // tapped day asked for this upload's file.
        assertTrue(photo.getController().toString().contains(picKey));
        assertTrue(AppDriver.waitFor(() -> photo.getHierarchy().hasImage(), 5000));

        // The rule link toggles two states. The first tap shows the panel and makes the result
        // INVISIBLE, so it keeps its space. The second tap sets the panel to GONE and brings the
        // result back.
        View rule = a.findViewById(R.id.ll_rule_tip);
        click(a.findViewById(R.id.ll_rule_click));
        assertEquals(View.VISIBLE, rule.getVisibility());
        assertEquals(View.INVISIBLE, result.getVisibility());
        click(a.findViewById(R.id.ll_rule_click));
        assertEquals(View.GONE, rule.getVisibility());
        assertEquals(View.VISIBLE, result.getVisibility());
    }
}
