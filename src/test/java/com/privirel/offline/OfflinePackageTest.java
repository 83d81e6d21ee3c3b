/*
 * Robolectric tests of the offline web package: starting HomeActivity runs the version check
 * against the ServerRule server, and the results are read from the stored offline_version
 * preference, the offline folder and the database's list of package files. A missing preference
 * reads as "1", so any other value means a package was accepted. One test pre-places a package
 * whose contents differ from the server's, and another presets a version so that nothing is
 * fetched.
 */
package com.privirel.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.testing.ServerRule;
import com.privirel.utils.CacheManager;
import com.privirel.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The offline web package: its version checked with the server stand-in on a start, a newer one
 * downloaded, unpacked into the offline folder and made the current version; a current one left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageTest {

    /**
     * A new ServerRule per test; server.get reads the server's version reply directly.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aStartFetchesThePackageNewerThanTheAppsOnceUnpacksAndUsesIt() throws Exception {
        // Building HomeActivity is what starts the check; the wait allows up to 30 seconds because
        // the package is downloaded and unpacked.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The package's file list goes into the database on its IO thread, after the version is set.
        ServerRule.idleUntil(30000, () -> !"1".equals(PreferenceHelper.getInstance().getString("offline_version", "1"))
                && !DbSessionHelper.getInstance().getAllZipFiles().isEmpty());

        String version = PreferenceHelper.getInstance().getString("offline_version", "1");
        // The accepted version equals the server's current_ver for a request sent with ver=0.
        assertEquals(new JSONObject(server.get("getofflineversion?ver=0")).getJSONObject("data").getString("current_ver"), version);
        File index = new File(CacheManager.getOfflineRootDir(), version + "/index.html");
        assertTrue(index.exists());
        assertTrue(OfflinePackageManager.buildOfflineUrl("http://127.0.0.1/index.html#/nan.do")
                .startsWith("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + version + "/index.html#"));

        // After the index file is deleted, a second start leaves it missing, so a package already
        // at the server's version is not fetched again.
        assertTrue(index.delete());
        Robolectric.buildActivity(HomeActivity.class).setup();
        ServerRule.idleFor(1500);
        assertFalse(index.exists());
    }

    @Test
    public void aPackageWhoseFilesDoNotMatchTheServersListIsNotUsed() throws Exception {
        String version = new JSONObject(server.get("getofflineversion?ver=0")).getJSONObject("data").getString("current_ver");
        // A zip is placed at the download path for the server's current version, with an
        // index.html whose contents differ from the real package.
        File zip = new File(CacheManager.getDownloadDir(RuntimeEnvironment.getApplication()), version + "/" + version + ".zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html>changed</html>".getBytes(StandardCharsets.UTF_8));
        }

        Robolectric.buildActivity(HomeActivity.class).setup();
        File index = new File(CacheManager.getOfflineDir(), version + "/index.html");
        // The index appearing shows the placed zip was unpacked; the short idle after it lets the
        // check finish.
        ServerRule.idleUntil(30000, index::exists);
        ServerRule.idleFor(500);
        // The version stays at its default "1", so the package whose files disagree with the
        // server's list was not made current.
        assertEquals("1", PreferenceHelper.getInstance().getString("offline_version", "1"));
    }

    @Test
    public void currentPackageIsLeftAlone() throws Exception {
        // A preset version of "9999" makes the check find nothing newer to fetch.
        PreferenceHelper.getInstance().putString("offline_version", "9999");

        OfflinePackageManager.getInstance().checkVersion();
        ServerRule.idleFor(1000);

        assertEquals("9999", PreferenceHelper.getInstance().getString("offline_version", "1"));
        // No folder for that version is created, so the check downloads and unpacks nothing.
        assertFalse(new File(CacheManager.getOfflineDir(), "9999").exists());
    }
}
