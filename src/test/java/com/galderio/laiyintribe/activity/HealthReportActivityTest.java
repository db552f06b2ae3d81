/*
 * Covers the health report flow against the stub server. It checks the seeded list opening a
 * report picture, the tip dialog and its never-remind choice, a full upload with type and date
 * picked in dialogs, the success screen's two exits, and the failure screen for an empty picture.
 * The helpers fake the camera, run the main looper after each tap, and tell whether the add menu
 * opened a new dialog. Reports and files are seeded into, or read from, the server state under its
 * lock.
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
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.router.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import stubserver.State;

/** The health report screens: list, tip dialog, upload, upload result and the report picture. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportActivityTest {

    /**
     * Builds a small JPEG in memory, so the same bytes can be stored as a server blob or written
     * where the camera was told to save.
     */
    private static byte[] jpeg() {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366aa);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        return o.toByteArray();
    }

    /** The phone: camera and storage allowed, SD card mounted. */
    private static void phoneWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The camera app: writes the given bytes where the app asked and returns RESULT_OK. */
    private static void camera(Activity a, byte[] picture) throws Exception {
        // Picks up the capture request launched by the upload screen and takes it off AppDriver's
        // started list, so it does not show up in later intent checks.
        ShadowActivity.IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        AppDriver.nextStarted();
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The bytes are written as they are, so a test can pass an empty array and leave a
        // zero-length file in place of a picture.
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            f.write(picture);
        }
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
    }

    /** A tap, then the main loop runs (ButterKnife lets the next tap through only after that). */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HealthReportActivity openList() {
        AppDriver.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("laiyintribe://healthreport/list")));
        return (HealthReportActivity) AppDriver.follow(AppDriver.nextStarted());
    }

    /** Menu "add", as the user: the tip dialog unless never-remind was ticked; returns the dialog or null. */
    private static Dialog add(Activity list) {
        // The dialog shown before the menu tap is remembered, because ShadowDialog keeps returning
        // the latest dialog even after it has closed.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(list).clickMenuItem(R.id.right_menu_add);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no new dialog appeared or the new one is not showing, which is what happens
        // once never-remind sends the tap straight to upload.
        return d != before && d.isShowing() ? d : null;
    }

    private static String text(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    @Test
    public void listOpensAReportAndAddAsksUntilNeverRemind() throws Exception {
        State.User u = AppDriver.signIn();
        synchronized (AppDriver.server().state) {
            State.Report r = new State.Report();
            // The seeded report points at a blob owned by this user with a JPEG content type, so
            // the image screen can fetch a real picture from the server.
            r.ossKey = "health/file/image/" + u.userId + ".jpg";
            r.extraInfo = "血常规";
            r.extraInfo2 = "2026-1-2";
            u.reports.add(r);
            State.Blob b = new State.Blob();
            b.owner = u.userId;
            b.contentType = "image/jpeg";
            b.bytes = jpeg();
            AppDriver.server().state.files.put(r.ossKey, b);
        }
        HealthReportActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_report_list);
        // One item confirms the seeded report arrived, and the settle lets the list bind its row
        // before it is tapped.
        assertTrue(AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5000));
        AppDriver.settle(100);
        // With a report present, the example panel is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.rl_health_example).getVisibility());
        // Each row shows the type and the date on consecutive lines.
        assertTrue(text(list).contains("血常规\n2026-1-2"));

        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Activity show = AppDriver.follow(AppDriver.nextStarted());
        assertTrue(show instanceof ImageShowActivity);
        assertTrue(text(show).contains(show.getString(R.string.health_report_detail)));
        SimpleDraweeView picture = show.findViewById(R.id.simple_drawee_view);
        // The picture loads from the server asynchronously, so only waiting for hasImage shows
        // that the fetch succeeded.
        assertTrue(AppDriver.waitFor(() -> picture.getHierarchy().hasImage(), 5000));

        // The first add shows the tip dialog, because never-remind has not been ticked yet.
        Dialog tip = add(list);
        ((CheckBox) tip.findViewById(R.id.cb_never_remind)).setChecked(true);
        // Ticking never-remind and then uploading must close the tip and open the upload screen.
        click(tip.findViewById(R.id.btn_report_upload));
        assertFalse(tip.isShowing());
        assertEquals(UploadHealthReportActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The second add skips the dialog but still opens upload, and the message is printed if
        // the dialog comes back.
        assertNull("never remind is remembered", add(list));
        assertEquals(UploadHealthReportActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void uploadsAReportAndTheListShowsIt() throws Exception {
        State.User u = AppDriver.signIn();
        phoneWithCamera();
        HealthReportActivity list = openList();
        View example = list.findViewById(R.id.rl_health_example);
        // With no reports, the example panel becomes visible once the empty list reply lands.
        assertTrue(AppDriver.waitFor(() -> example.getVisibility() == View.VISIBLE, 5000));

        click(add(list).findViewById(R.id.btn_report_upload));
        UploadHealthReportActivity up = (UploadHealthReportActivity) AppDriver.follow(AppDriver.nextStarted());
        // Submit stays disabled until a picture has been taken.
        assertFalse(up.findViewById(R.id.btn_submit).isEnabled());
        camera(up, jpeg());
        assertTrue(up.findViewById(R.id.btn_submit).isEnabled());
        click(up.findViewById(R.id.iv_choose_pic));   // a second photo, then the camera is cancelled
        // The cancelled second capture gets RESULT_CANCELED, and its launch is taken off the
        // started list. The first picture is still submitted later.
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppDriver.nextStarted();
        click(up.findViewById(R.id.rl_report_type));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 4 is picked and then confirmed with the positive button.
        shadowOf(types).clickOnItem(4);
        click(types.getButton(DialogInterface.BUTTON_POSITIVE));
        for (int ok = 0; ok < 2; ok++) {   // a tap in a cancelled dialog is dropped
            click(up.findViewById(R.id.rl_report_type));
            types = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(4, types.getListView().getCheckedItemPosition());
            // On the first pass item 1 is tapped and the dialog is cancelled. On the second pass
            // item 4 must still be checked, which proves the cancelled choice did not stick.
            if (ok == 0) shadowOf(types).clickOnItem(1);
            click(types.getButton(ok == 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE));
        }
        click(up.findViewById(R.id.rl_report_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 0 is the first month. The label shows that month as
        // 1, with no zero padding.
        date.updateDate(2026, 0, 2);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(text(up).contains("影像检查\n报告日期\n2026-1-2"));

        // Submitting uploads the report, opens a result screen and finishes the upload screen. The
        // server then holds the chosen type and date.
        click(up.findViewById(R.id.btn_submit));
        Intent next = AppDriver.awaitStarted(5000);
        assertNotNull(next);
        assertTrue(up.isFinishing());
        synchronized (AppDriver.server().state) {
            assertEquals(1, u.reports.size());
            assertEquals("影像检查", u.reports.get(0).extraInfo);
            assertEquals("2026-1-2", u.reports.get(0).extraInfo2);
        }
        // The same result intent is followed again later, which gives a fresh result screen for
        // each of its two buttons.
        Activity result = AppDriver.follow(next);
        assertTrue(text(result).contains(result.getString(R.string.health_upload_success)));
        click(result.findViewById(R.id.btn_continue_upload));
        assertTrue(result.isFinishing());
        // Continue upload finishes the result screen and opens a new upload screen.
        assertEquals(UploadHealthReportActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        result = AppDriver.follow(next);
        click(result.findViewById(R.id.btn_back_list));
        assertTrue(result.isFinishing());
        // Back to list must refresh the earlier list screen, which now shows the new report and
        // hides the example panel.
        assertTrue(AppDriver.waitFor(() -> text(list).contains("影像检查\n2026-1-2"), 5000));
        assertEquals(View.GONE, example.getVisibility());
    }

    @Test
    public void aCameraResultWithoutAPictureEndsOnTheFailureScreen() throws Exception {
        State.User u = AppDriver.signIn();
        phoneWithCamera();
        // Started directly with no intent, which skips the list and the tip dialog.
        UploadHealthReportActivity up = AppDriver.start(UploadHealthReportActivity.class, null);
        // The camera reports success but leaves an empty file instead of a picture.
        camera(up, new byte[0]);
        click(up.findViewById(R.id.btn_submit));
        Intent next = AppDriver.awaitStarted(5000);
        assertNotNull(next);
        Activity result = AppDriver.follow(next);
        // The failure screen appears, and the server keeps no report.
        assertTrue(text(result).contains(result.getString(R.string.health_upload_fail)));
        synchronized (AppDriver.server().state) {
            assertTrue(u.reports.isEmpty());
        }
    }
}
