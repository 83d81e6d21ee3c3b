package com.privirel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.privirel.mvp.model.entity.GorBannerBeanEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The disk cache the presenters keep server replies in: a text and an entity read back (the
 * entity as its own class, as the presenters cast it), an entry gone once its time is up, and
 * everything gone after the settings screen's clear.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void entriesAreKeptUntilTheyExpireOrTheCacheIsCleared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        GorBannerBeanEntity banner = new com.google.gson.Gson().fromJson("{\"status\":1,\"showbanner\":1}", GorBannerBeanEntity.class);
        // The three accessors write to and read from one store; the lifetimes are 86400 s (a day)
        // and 1 s.
        CacheManager.get(app).put("store_3true", "{\"status\":1}", 86400);
        CacheManager.getInstance(app).put("nanstore_fragment_data_banner", banner);
        CacheManager.of(app).put("search_filtertags", "filters", 1);

        assertEquals("{\"status\":1}", CacheManager.get(app).getAsString("store_3true"));
        GorBannerBeanEntity cached = (GorBannerBeanEntity) CacheManager.getInstance(app).get("nanstore_fragment_data_banner");
        assertEquals(1, cached.getStatus());
        assertEquals("filters", CacheManager.get(app).getAsString("search_filtertags"));

        // 1.1 s is past the one-second lifetime of search_filtertags but well within the day of
        // store_3true.
        Thread.sleep(1100);
        assertNull(CacheManager.get(app).getAsString("search_filtertags"));

        // clear() removes entries whose time is not up yet as well.
        CacheManager.getInstance(app).clear();
        assertNull(CacheManager.get(app).getAsString("store_3true"));
        assertNull(CacheManager.get(app).get("nanstore_fragment_data_banner"));
    }
}
