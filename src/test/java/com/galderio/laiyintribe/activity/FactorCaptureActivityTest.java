/*
 * Exercises the vitality factor screen, opened by its router URL. Its task list, mall flipper and
 * factor bubbles load from the stub server, taps on a task or on the mall route onward, and
 * drawing bubbles raises the total both on screen and on the server. open waits for all three
 * areas to fill before returning, so each test starts from a loaded screen. The small helpers read
 * the bubble container, the shown total and the texts of a flipper.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.views.FetchFactorItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class FactorCaptureActivityTest {

    private FactorCaptureActivity open() {
        // RouterHelp opens the URL from the application context, and the intent it starts is then
        // followed into a live activity.
        RouterHelp.navigate(RuntimeEnvironment.getApplication()).url("laiyintribe://factor/capture").open();
        FactorCaptureActivity a = (FactorCaptureActivity) AppDriver.follow(AppDriver.nextStarted());
        ViewGroup tasks = a.findViewById(R.id.ll_task_content);
        ViewGroup mall = a.findViewById(R.id.vf_life_mall);
        // Every area must have children before the screen is used, because later steps take the
        // first child of each.
        assertTrue(AppDriver.waitFor(() -> tasks.getChildCount() > 0 && mall.getChildCount() > 0
                && bubbles(a).getChildCount() > 0, 5000));
        return a;
    }

    private static ViewGroup bubbles(FactorCaptureActivity a) {
        return a.findViewById(R.id.rl_factor_grouth);
    }

    private static String total(FactorCaptureActivity a) {
        return ((TextView) a.findViewById(R.id.tv_my_factor_num)).getText().toString();
    }

    /** The texts a flipper takes turns to show. */
    private static String flipped(FactorCaptureActivity a, int id) {
        ViewGroup f = a.findViewById(id);
        StringBuilder b = new StringBuilder();
        // Joins the children with a bar, so two views showing a and b give "a|b". Each child is
        // cast to TextView, and any other child type fails the test.
        for (int i = 0; i < f.getChildCount(); i++) b.append(i > 0 ? "|" : "").append(((TextView) f.getChildAt(i)).getText());
        return b.toString();
    }

    @Test
    public void loadsTheThreeCardsAndRoutesTheirTargets() {
        AppDriver.signIn();
        FactorCaptureActivity a = open();
        String shown = AppDriver.texts(a.findViewById(R.id.factor_task_view));
        // The shown text is the failure message, so a mismatch prints what was actually on screen.
        assertTrue(shown, shown.contains("提升脉动值") && shown.contains("每日拍照\n+5\n脉动值"));
        assertEquals("有2个活力因子待领取|我的脉动值：0", flipped(a, R.id.vf_bottom_factor_message));
        assertEquals("活力因子可在生活馆兑换好物|新品上架：来因益生菌", flipped(a, R.id.vf_life_mall));
        // A new user starts with no drawn factors, and the total is shown with one decimal.
        assertEquals("0.0", total(a));

        ((ViewGroup) a.findViewById(R.id.ll_task_content)).getChildAt(0).performClick();
        Intent task = AppDriver.nextStarted();
        assertEquals(DailyPhotoActivity.class.getName(), task.getComponent().getClassName());

        a.findViewById(R.id.rl_factor_lifemall).performClick();
        Intent mall = AppDriver.nextStarted();
        assertEquals(WebActivity.class.getName(), mall.getComponent().getClassName());
        // The mall opens a web page whose URL travels in the Params extra. Only the path is
        // checked, since the host is the stub server's.
        assertTrue(((WebActivity.Params) mall.getSerializableExtra(WebActivity.INTENT_PARAMS)).url.endsWith("/mall/lifemall/app/#/home"));
    }

    @Test
    public void drawingFactorsAddsThemToTheCardAndTheServer() {
        State.User u = AppDriver.signIn();
        FactorCaptureActivity a = open();
        ViewGroup g = bubbles(a);
        int before = g.getChildCount();
        // The welcome factors 1.20 and 0.80 are ready and come first. After the first is drawn
        // the second moves up to child 0, and it is the one that must fly away.
        for (String want : new String[]{"1.2", "2.0"}) {
            View drawn = g.getChildAt(0);
            assertTrue(drawn instanceof FetchFactorItemView);
            drawn.performClick();
            // Both the running total and the bubble's removal from its parent are awaited. The
            // totals 1.2 and then 2.0 are the cumulative sums of 1.20 and 0.80.
            assertTrue(want, AppDriver.waitFor(() -> total(a).equals(want) && drawn.getParent() == null, 5000));
        }
        // Each draw removes exactly one bubble from the container.
        assertEquals(before - 2, g.getChildCount());
        synchronized (AppDriver.server().state) {
            // The server agrees with the screen: the total is 2.0 and there is one transfer for
            // each draw.
            assertEquals(2.0, u.totalFactor, 0.001);
            assertEquals(2, u.transfers.size());
        }
    }
}
