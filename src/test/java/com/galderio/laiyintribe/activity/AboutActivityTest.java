/*
 * Robolectric tests for the About screen and the feedback form, run against the server the test
 * application starts. The first test checks the About texts and builds each activity a row starts.
 * The second signs in and checks how the submit button follows the content and contact fields. It
 * then submits and reads the stored feedback straight from the server state while holding its
 * lock.
 */
package com.galderio.laiyintribe.activity;

import static com.galderio.laiyintribe.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebView;
import android.widget.EditText;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.NetConstants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** About (with the static about page and the privacy page) and the feedback form it opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * The short settle lets the click's startActivity be recorded. If nothing was started, follow
     * gets null and fails with a NullPointerException.
     */
    private static Activity open(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(20);
        return follow(nextStarted());
    }

    @Test
    public void aboutShowsTheVersionAndOpensAboutFeedbackAndPrivacy() {
        AboutActivity about = start(AboutActivity.class, null);
        // Texts are collected depth-first in view order, so title, app name and version must
        // appear first and in this order.
        assertTrue(texts(about.getWindow().getDecorView()).startsWith("关于我们\n来因健康\n1.2.2\n"));
        Activity tribe = open(about, R.id.ist_about_laiyintribe);
        assertTrue(texts(tribe.getWindow().getDecorView()).startsWith("关于来因部落\n"));
        assertTrue(open(about, R.id.ist_feedback) instanceof FeedbackActivity);
        // The privacy row opens a web page, and the last URL it loaded must be the privacy path
        // under WEBBASEURL.
        WebView privacy = open(about, R.id.ist_private_treaty).findViewById(R.id.webview_container);
        assertEquals(NetConstants.WEBBASEURL + "privacy", shadowOf(privacy).getLastLoadedUrl());
    }

    @Test
    public void feedbackNeedsTextAndContactAndIsStoredWithTheDevice() {
        State.User u = signIn();
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        EditText content = feedback.findViewById(R.id.et_content);
        EditText contact = feedback.findViewById(R.id.et_feedback_contact);
        content.setText("打卡后脉动没有增加");
        // Content alone does not enable the button; both fields are needed, and emptying the
        // content disables it again.
        assertFalse(feedback.findViewById(R.id.btn_feedback_submit).isEnabled());
        // The counter shows the content length against 200, and the sample text is 9 characters
        // long.
        assertTrue(texts(feedback.getWindow().getDecorView()).contains("9/200"));
        contact.setText(u.phone);
        assertTrue(feedback.findViewById(R.id.btn_feedback_submit).isEnabled());
        content.setText("");
        assertFalse(feedback.findViewById(R.id.btn_feedback_submit).isEnabled());
        content.setText("打卡后脉动没有增加");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        // waitFor keeps the main looper running while the server's reply arrives; the form
        // finishes only after it.
        assertTrue(waitFor(feedback::isFinishing, 5000));
        assertEquals("反馈已提交，感谢您的建议", ShadowToast.getTextOfLatestToast());
        synchronized (server().state) {
            JsonObject stored = null;
            // Keeps the last feedback from this user, since the server state lives on across the
            // tests of one sandbox.
            for (JsonObject f : server().state.feedbacks)
                if (f.get("userId").getAsString().equals(u.userId)) stored = f;
            assertEquals("打卡后脉动没有增加", stored.get("content").getAsString());
            assertEquals(u.phone, stored.get("contact").getAsString());
            JsonObject device = stored.getAsJsonObject("deviceInfo");
            assertEquals("android", device.get("platform").getAsString());
            assertEquals("1.2.2", device.get("appVersion").getAsString());
            assertEquals(Build.MODEL, device.get("deviceModel").getAsString());
        }
    }
}
