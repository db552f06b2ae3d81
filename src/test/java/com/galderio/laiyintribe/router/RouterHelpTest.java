/*
 * Checks RouterHelp's link routing under Robolectric. Each scheme URI in the route table must open
 * its activity with the query parameters copied into string extras. A web address with spaces
 * around it must open WebActivity, which loads the trimmed address. Null, blank, unknown,
 * foreign-scheme and slash-suffixed links must return false and start nothing. Both tests start a
 * LaiyintribleAboutActivity as the host and take each started intent from AppDriver.nextStarted.
 */
package com.galderio.laiyintribe.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterHelpTest {

    /**
     * Pairs each scheme URI with the activity class it must open. The first test walks every row,
     * so adding a row here adds a route to the check.
     */
    private static final Object[][] ROUTES = {
            {SchemeURI.ABOUT_TRIBE, LaiyintribleAboutActivity.class},
            {SchemeURI.DAILY_PHTOTO, DailyPhotoActivity.class},
            {SchemeURI.FACTOR_CAPTURE, FactorCaptureActivity.class},
            {SchemeURI.FACTOR_DESC, FactorDescActivity.class},
            {SchemeURI.FACTOR_LIST, FactorListActivity.class},
            {SchemeURI.FEED_BACK, FeedbackActivity.class},
            {SchemeURI.HEALTHREPORT_LIST, HealthReportActivity.class},
            {SchemeURI.IMPULSE_LIST, ImpluseListActivity.class},
            {SchemeURI.INVITE_CODE, InviteCodeActivity.class},
            {SchemeURI.INVITE_FRIEND, InviteFriendActivity.class},
            {SchemeURI.LOGIN_PASSWORD, PasswordManageActivity.class},
            {SchemeURI.ZXING_SCAN, ZxingScanActivity.class},
            {SchemeURI.TASK_CENTER, TaskCenterActivity.class},
            {SchemeURI.TREMOR_TEST, TremorTestActivity.class},
            {SchemeURI.USER_AUTH, RealAuthActivity.class},
            {SchemeURI.WEB_BROWSER, WebActivity.class},
    };

    private static String loadedUrl(WebActivity web) {
        // Reads the address the page really loaded from the Robolectric shadow of the
        // webview_container WebView, not from the intent.
        return shadowOf((WebView) web.findViewById(R.id.webview_container)).getLastLoadedUrl();
    }

    @Test
    public void everyRouteOpensItsScreenWithItsQueryAsExtras() {
        LaiyintribleAboutActivity host = AppDriver.start(LaiyintribleAboutActivity.class, null);
        for (Object[] route : ROUTES) {
            // For example, the about route becomes its URI plus ?from=banner&n=2, and both values
            // must arrive as string extras: n arrives as "2".
            assertTrue(RouterHelp.navigate(host).url(route[0] + "?from=banner&n=2").open());
            Intent i = AppDriver.nextStarted();
            // Passing the URI as the message names the failing row when it opens the wrong class.
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), i.getComponent().getClassName());
            assertEquals("banner", i.getStringExtra("from"));
            assertEquals("2", i.getStringExtra("n"));
        }
    }

    @Test
    public void webUrlsOpenTheBrowserAndOthersNothing() {
        LaiyintribleAboutActivity host = AppDriver.start(LaiyintribleAboutActivity.class, null);
        assertTrue(RouterHelp.navigate(host).url(" https://example.org/a?b=1 ").open());
        // The surrounding spaces are dropped before loading, and b=1 stays in the URL instead of
        // being split into extras.
        assertEquals("https://example.org/a?b=1", loadedUrl((WebActivity) AppDriver.follow(AppDriver.nextStarted())));

        // A known route with a slash added is expected to be refused like an unknown one.
        for (String url : new String[]{null, "", "  ", "laiyintribe://nowhere", SchemeURI.TASK_CENTER + "/", "mailto:a@b.cn"}) {
            assertFalse(url, RouterHelp.navigate(host).url(url).open());
            // Checking nextStarted after each case catches a refused link that still started an
            // activity.
            assertNull(url, AppDriver.nextStarted());
        }
    }
}
