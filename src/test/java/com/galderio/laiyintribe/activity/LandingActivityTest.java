/*
 * Checks the splash screen that the package's launch intent opens. The splash shows the app
 * version and waits before moving on, then opens sign-in or home depending on whether a user is
 * signed in. Backing out of it and destroying it means nothing opens at all.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    private String splashGoesTo() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Following the launcher intent also checks that the app's launch entry is this splash
        // screen.
        LandingActivity landing = (LandingActivity) AppDriver.follow(launch);
        assertEquals("Version 1.2.2", ((TextView) landing.findViewById(R.id.tv_app_version)).getText().toString());
        // After settle(1500) nothing has started yet, which shows the hand-off is delayed.
        // awaitStarted then waits for the screen the splash chooses.
        AppDriver.settle(1500);
        assertNull("the splash waits 2 s", AppDriver.nextStarted());
        return AppDriver.awaitStarted(10000).getComponent().getClassName();
    }

    @Test
    public void signedOutSplashOpensSignIn() {
        assertEquals(UserSignActivity.class.getName(), splashGoesTo());
    }

    @Test
    public void backOutOfTheSplashOpensNothing() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A controller is used so the test can pause, stop and destroy the splash itself.
        ActivityController<LandingActivity> splash = Robolectric.buildActivity(LandingActivity.class, launch).setup();
        AppDriver.settle(500);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Settling well past the splash delay shows that the pending hand-off was dropped along
        // with the activity.
        AppDriver.settle(3000);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void signedInSplashOpensHome() {
        AppDriver.signIn();
        assertEquals(MainActivity.class.getName(), splashGoesTo());
    }
}
