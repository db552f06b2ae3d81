/*
 * Seeds transfer or pulsation records into the stub server, opens each list through its router URI
 * and pages through it by scrolling. The list must load 10 rows at a time, newest first, stop
 * after a short page and then ignore records added later. The factor test also checks that the
 * mall button opens the web screen with a token the server maps back to the user.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;


import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.views.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.State;

/** The factor transfer records and the pulsation records: paged lists that load more at their end. */
@RunWith(RobolectricTestRunner.class)
public class RecordListsTest {

    private static void add(List<JsonObject> records, int n, String amountKey) {
        synchronized (AppDriver.server().state) {
            for (int i = 0; i < n; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("addTime", "2024-01-01 10:00:00");
                // Comments are numbered by list size, so 23 records run from the oldest "记录0" to
                // the newest "记录22".
                r.addProperty("comments", "记录" + records.size());
                // Transfers carry "amount" 1.5 and pulses "pulsation" 3, matching the key each
                // list reads.
                r.addProperty(amountKey, amountKey.equals("amount") ? "1.5" : "3");
                records.add(r);
            }
        }
    }

    private static Activity open(String uri) {
        RouterHelp.navigate(RuntimeEnvironment.getApplication()).url(uri).open();
        return AppDriver.follow(AppDriver.nextStarted());
    }

    private static int rows(RecyclerView list) {
        // Counts the inner adapter's items, so header and footer rows are not included.
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Scrolls to the end of the list, as the user would, and waits for the list to hold `want` rows. */
    private static void scrollUntil(RecyclerView list, int want) {
        // Each poll that finds too few rows scrolls far toward the end to trigger the next load.
        AppDriver.waitFor(() -> {
            if (rows(list) == want) return true;
            list.scrollBy(0, 100000);
            return false;
        }, 3000);
        // The extra settle, then the exact count, makes a surplus load fail rather than pass.
        AppDriver.settle(300);
        assertEquals(want, rows(list));
    }

    /** Pages of 10, newest first, until a short page; records added later are not asked for. */
    private static void pagesThrough(Activity a, List<JsonObject> records, String amountKey) {
        RecyclerView list = a.findViewById(R.id.rv_factor_list);
        assertTrue(AppDriver.waitFor(() -> rows(list) == 10, 5000));
        // Newest first, so the first page starts with the 23rd record.
        assertTrue(AppDriver.texts(list).startsWith("记录22"));
        scrollUntil(list, 20);
        // 23 records load as 10, 10 and then a short page of 3, which ends paging.
        scrollUntil(list, 23);
        list.scrollBy(0, 100000);
        AppDriver.settle(100);
        String shown = AppDriver.texts(list);
        assertTrue(shown, shown.contains("没有更多了") && shown.contains("记录0"));
        // Ten more records are added after the end was reached; the scrolling below must not fetch
        // them, so the count stays 23.
        add(records, 10, amountKey);
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, -300);
            list.scrollBy(0, 100000);
            AppDriver.settle(300);
        }
        assertEquals(23, rows(list));
    }

    @Test
    public void factorRecordsPageFromZeroAndMallOpensWithAFreshToken() {
        State.User u = AppDriver.signIn();
        add(u.transfers, 23, "amount");
        // Set directly because the totals header reads it from the application singleton.
        LaiyinApplication.getInsatance().totalFactor = "34.5";   // as the home screen's getUserFactor leaves it
        Activity a = open("laiyintribe://factor/list");
        assertEquals("34.5", ((TextView) a.findViewById(R.id.tv_my_factor_num)).getText().toString());
        pagesThrough(a, u.transfers, "amount");

        a.findViewById(R.id.tv_factor_pay).performClick();
        Intent web = AppDriver.awaitStarted(5000);
        assertNotNull(web);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(NetConstants.MOLL_WEB_URL + "lifemall/app/#/tradehistory", web.getStringExtra("menuUrl"));
        String url = ((WebActivity.Params) web.getSerializableExtra(WebActivity.INTENT_PARAMS)).url;
        String home = NetConstants.MOLL_WEB_URL + "lifemall/app/#/home?refreshToken=";
        assertTrue(url, url.startsWith(home));
        synchronized (AppDriver.server().state) {
            // The refreshToken in the URL must be one the stub server issued for this user.
            assertEquals(u.userId, AppDriver.server().state.webTokens.get(url.substring(home.length())));
        }
    }

    @Test
    public void pulsationRecordsPageFromOne() {
        State.User u = AppDriver.signIn();
        add(u.pulses, 23, "pulsation");
        LaiyinApplication.getInsatance().totalPulsation = "69";
        Activity a = open("laiyintribe://impulse/list");
        assertEquals("69", ((TextView) a.findViewById(R.id.tv_my_impulse_num)).getText().toString());
        pagesThrough(a, u.pulses, "pulsation");
    }
}
