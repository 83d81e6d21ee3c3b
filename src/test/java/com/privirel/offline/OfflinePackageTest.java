package com.privirel.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privirel.stubserver.StubServer;
import com.privirel.utils.CacheManager;
import com.privirel.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The offline web package: its version checked with the server stand-in, a newer one downloaded,
 * unpacked into the offline folder and made the current version; a current one left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.startFromConfig();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newerPackageIsDownloadedUnpackedAndUsed() throws Exception {
        PreferenceHelper.getInstance().putString("offline_version", "1");

        OfflinePackageManager.getInstance().checkVersion();
        long end = System.currentTimeMillis() + 30000;
        while ("1".equals(PreferenceHelper.getInstance().getString("offline_version", "1"))) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        String version = PreferenceHelper.getInstance().getString("offline_version", "1");
        File index = new File(CacheManager.getOfflineDir(), version + "/index.html");
        assertTrue(index.exists());
        assertTrue(OfflinePackageManager.buildOfflineUrl("http://127.0.0.1/index.html#/nan.do")
                .startsWith("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + version + "/index.html#"));
    }

    @Test
    public void currentPackageIsLeftAlone() throws Exception {
        PreferenceHelper.getInstance().putString("offline_version", "9999");

        OfflinePackageManager.getInstance().checkVersion();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("9999", PreferenceHelper.getInstance().getString("offline_version", "1"));
        assertFalse(new File(CacheManager.getOfflineDir(), "9999").exists());
    }
}
