/*
 * Drives the task center screen through the app's router and the stub server: each test signs in,
 * opens a screen by deep link, and checks which activity AppDriver reports as started next. The
 * helpers wrap the shared steps: navigating, scrolling the task grid so a holder exists, and
 * reading the class name of the latest launch. Server state is changed only inside a block
 * synchronized on AppDriver.server().state, because the stub server reads it from its own thread.
 * Posting UpdateTaskEvent on the default EventBus makes the screen reload its tasks, which the
 * tests use both with the tab's view present and with it detached.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.UpdateTaskEvent;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.weex.WXNCPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {

    /**
     * Navigates by URI with RouterHelp from the application context and follows the intent that
     * was started, so the returned activity is the screen the router chose for that URI.
     */
    private static Activity open(String uri) {
        RouterHelp.navigate(RuntimeEnvironment.getApplication()).url(uri).open();
        return AppDriver.follow(AppDriver.nextStarted());
    }

    /** The grid cell at this position, scrolled into view. */
    private static View cell(RecyclerView grid, int position) {
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a
        // position that has no laid-out holder; settling lets the layout pass run before the
        // lookup.
        grid.scrollToPosition(position);
        AppDriver.settle(100);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the class name from the next started intent's component, which is how the tests tell
     * which screen a click opened.
     */
    private static String started() {
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    @Test
    public void factorStrategyLeadsToTheTaskCenter() {
        AppDriver.signIn();
        // The improve button on the factor description screen must launch TaskCenterActivity.
        open("laiyintribe://factor/desc").findViewById(R.id.btn_improve_impulse).performClick();
        assertEquals(TaskCenterActivity.class.getName(), started());
        AppDriver.settle(50);   // re-arms the click debounce for the tests that follow
    }

    @Test
    public void showsPulsationAndTasksAndOpensThem() {
        State.User u = AppDriver.signIn();
        // The state is shared with the stub server's thread, so the change is made under its lock;
        // 42 is the total the header is then expected to show.
        synchronized (AppDriver.server().state) {
            u.totalPulsation = 42;
        }
        Activity a = open("laiyintribe://task/center");
        RecyclerView grid = a.findViewById(R.id.rv_task_list);
        TextView total = a.findViewById(R.id.tv_my_impulse_num);
        // Waits up to 5000 ms for both the total and the grid to load; the 7 cells are six tasks
        // plus the placeholder cell checked at position 6.
        assertTrue(AppDriver.waitFor(() -> total.getText().toString().equals("42")
                && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 7, 5000));
        String first = AppDriver.texts(cell(grid, 0));
        // The cell text is read line by line as texts returns it, with the task title first and
        // the +5 prize line last.
        assertTrue(first, first.startsWith("每日拍照\n") && first.endsWith("+5\n"));
        assertEquals("更多任务，敬请期待\n", AppDriver.texts(cell(grid, 6)));
        for (int i = 0; i < 6; i++) {   // each prize row lies whole inside its cell's padding
            View body = cell(grid, i).findViewById(R.id.rl_normal_layout), prize = body.findViewById(R.id.tv_task_plus_num);
            int[] bodyAt = new int[2], prizeAt = new int[2];
            body.getLocationOnScreen(bodyAt);
            prize.getLocationOnScreen(prizeAt);
            // The prize's bottom edge on screen (top plus height) must not pass the body's bottom
            // minus its bottom padding; for example, a body at y 100 with height 200 and padding
            // 20 leaves room down to 280.
            assertTrue(AppDriver.texts(body), prizeAt[1] + prize.getHeight() <= bodyAt[1] + body.getHeight() - body.getPaddingBottom());
        }

        // Position 0 is the daily photo task; position 5 is the survey, which opens a Weex page
        // from a bundled asset.
        cell(grid, 0).performClick();
        assertEquals(DailyPhotoActivity.class.getName(), started());
        cell(grid, 5).performClick();
        Intent weex = AppDriver.nextStarted();
        // The survey intent carries the asset path as its data, and following it renders the
        // placeholder text.
        assertEquals("file://assets/dist/views/survey.js", weex.getDataString());
        Activity page = AppDriver.follow(weex);
        assertEquals(WXNCPageActivity.class, page.getClass());
        assertTrue(AppDriver.texts(page.findViewById(R.id.content)).contains("问卷即将上线，敬请期待。"));
        // The header row opens the pulsation list.
        a.findViewById(R.id.rl_task_top).performClick();
        assertEquals(ImpluseListActivity.class.getName(), started());

        // Awarding the photo task on the server and then posting UpdateTaskEvent makes the screen
        // refetch, so the first cell shows its done marker.
        synchronized (AppDriver.server().state) {
            AppDriver.server().state.award(u, "photo", null);
        }
        EventBus.getDefault().post(new UpdateTaskEvent());
        assertTrue(AppDriver.waitFor(() -> cell(grid, 0).findViewById(R.id.iv_task_status).getVisibility() == View.VISIBLE, 5000));

        // a cell that showed the prizeless survey, or "more tasks", shows a prized task whole when reused for it
        for (int from = 5; from <= 6; from++) {
            // getChildViewHolder returns the holder currently bound to the survey or placeholder
            // cell. Rebinding that holder to position 0 must give the same text as the fresh first
            // cell, with the look-forward image hidden.
            RecyclerView.ViewHolder reused = grid.getChildViewHolder(cell(grid, from));
            grid.getAdapter().bindViewHolder(reused, 0);
            assertEquals(first, AppDriver.texts(reused.itemView));
            assertEquals(View.GONE, reused.itemView.findViewById(R.id.iv_look_forward).getVisibility());
            // Rebinding to its own position restores the cell, so the next iteration and later
            // lookups see the right content.
            grid.getAdapter().bindViewHolder(reused, from);
        }
    }

    @Test
    public void theTaskTabWorksAfterItsViewIsRebuilt() {
        AppDriver.signIn();
        // The cast holds because the router opens TaskCenterActivity for this URI.
        TaskCenterActivity a = (TaskCenterActivity) open("laiyintribe://task/center");
        RecyclerView grid = a.findViewById(R.id.rv_task_list);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter() != null, 5000));
        FragmentManager fm = a.getSupportFragmentManager();
        Fragment tab = fm.findFragmentById(R.id.layout_fragment_task);
        // commitNow detaches the task fragment synchronously, so its view is already gone when the
        // event is posted.
        fm.beginTransaction().detach(tab).commitNow();
        EventBus.getDefault().post(new UpdateTaskEvent());   // answered while the tab has no view
        AppDriver.settle(500);
        // Reattaching rebuilds the fragment's view; the header click afterwards must still launch
        // the list, which shows the rebuilt view is wired.
        fm.beginTransaction().attach(tab).commitNow();
        AppDriver.settle(50);
        a.findViewById(R.id.rl_task_top).performClick();
        assertEquals(ImpluseListActivity.class.getName(), started());
        fm.beginTransaction().detach(tab).commitNow();   // its view goes a second time
    }

    @Test
    public void aTaskPageWithoutItsBundleShowsTheError() {
        // The data URI names a bundle the app has no asset for, so the page must show the
        // load-failure text followed by that URI.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), WXNCPageActivity.class)
                .setData(Uri.parse("file://assets/dist/views/missing.js"));
        Activity page = AppDriver.start(WXNCPageActivity.class, missing);
        assertEquals("页面加载失败：file://assets/dist/views/missing.js\n", AppDriver.texts(page.findViewById(R.id.content)));
    }
}
