/*
 * Checks that CacheManager keeps one row per key. A second replace under "feed" overwrites rather
 * than adds, getCache returns the latest body, and remove empties both get and getAll.
 * CacheHelper.unInit is called before getInstance, so the manager is obtained after that reset.
 */
package com.galderio.laiyintribe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galderio.laiyintribe.net.cache.CacheEntity;
import com.galderio.laiyintribe.net.cache.CacheHelper;
import com.galderio.laiyintribe.net.cache.CacheManager;
import com.galderio.laiyintribe.net.http.WbgResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * CacheManager's query, replace and delete on the WCDB stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDaoManagerTest {

    @Test
    public void replaceQueryDelete() {
        CacheHelper.unInit();
        CacheManager manager = CacheManager.getInstance();
        WbgResponse<String> response = new WbgResponse<>();
        response.body = "first";
        CacheEntity<WbgResponse<String>> entity = new CacheEntity<>();
        entity.setData(response);

        assertTrue(manager.replace("feed", entity));
        // The response is changed between the two replaces. A count of 1 afterwards shows the key
        // was replaced, not duplicated, and getCache yields the stored response's body.
        response.body = "second";
        assertTrue(manager.replace("feed", entity));
        assertEquals(1, manager.getAll().size());
        assertEquals("second", manager.getCache("feed"));

        assertTrue(manager.remove("feed"));
        assertNull(manager.get("feed"));
        assertTrue(manager.getAll().isEmpty());
    }
}
