package com.privirel.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.work.impl.WorkManagerImpl;

import com.android.billingclient.api.BillingClient;
import com.privirel.application.MyApplication;
import com.privirel.stubserver.StubServer;
import com.privirel.tools.GorAppUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The test harness: {@code @Rule public ServerRule server = new ServerRule();} in a Robolectric
 * test. It starts the server stand-in once per JVM on the port of config.properties (where the
 * app's AppConfig looks), and gives the device an ANDROID_ID before each test. {@link Reset}
 * (registered for every Robolectric test) clears, before the application is created, the static
 * state that outlives a test in one JVM and breaks the app's next start.
 */
public class ServerRule extends ExternalResource {

    private static final String RUNNING = "com.privirel.stubserver.running";
    private static StubServer server;
    private static AutoCloseable stopper;

    /** The test's own background work ends with it: replies it posts to the main looper are dropped with the test's looper. */
    @Override
    protected void after() {
        awaitBackgroundWork();
    }

    @Override
    protected void before() throws Throwable {
        startServer();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3a9c2e71b04d68");
        // The ad manager keeps the previous test's activity and load state (cleared here: its class needs the main looper).
        Reset.clear("com.privirel.utils.AdDisplayManager", "instance");
    }

    /**
     * The server stand-in, started on first use; a port still held by another run is retried for a
     * minute. Each Robolectric sandbox (another SDK or graphics mode) loads this class anew, so the
     * server that holds the port is known JVM-wide by its stopper, and a sandbox starting its own
     * stops the other's first.
     */
    public static synchronized StubServer startServer() throws Exception {
        // The property holds the stopper of whichever sandbox's server is running, and it is
        // shared by the whole JVM. Only if it is this class copy's own stopper (the same object)
        // does this copy's server still hold the port.
        Object running = System.getProperties().get(RUNNING);
        if (server != null && running == stopper) {
            return server;
        }
        // The field is cleared so the loop below starts a server, even if one from this copy was
        // stopped by another sandbox.
        server = null;
        // AutoCloseable is a JDK type, so the other sandbox's stopper can be called here even
        // though its ServerRule class is not this one.
        if (running != null) {
            ((AutoCloseable) running).close();
        }
        // There are up to 61 tries, one second apart: a BindException on try 60, after about a
        // minute of waiting, is thrown.
        for (int tries = 0; server == null; tries++) {
            try {
                server = StubServer.startFromConfig();
            } catch (BindException e) {
                if (tries >= 60) throw e;
                Thread.sleep(1000);
            }
        }
        StubServer started = server;
        stopper = started::stop;
        System.getProperties().put(RUNNING, stopper);
        return server;
    }

    /** Stops the server stand-in, so the app's requests fail as without a connection, until startServer() starts a new one. */
    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
            // The two-argument remove takes the entry out only while it is still this copy's
            // stopper, so a server that another sandbox registered stays known.
            System.getProperties().remove(RUNNING, stopper);
        }
    }

    /** Signs this device in as a fresh install does (the app's automatic registration); returns its usercode. */
    public static String signIn() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // commit() writes the flag before autoRegister runs.
        app.getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).edit().putBoolean("new_auto_register_version", true).commit();
        GorAppUtils.autoRegister();
        // Registration answers in the background, so the usercode is empty until the reply has
        // been saved.
        idleUntil(() -> !app.loadUser(app).usercode.isEmpty());
        return app.loadUser(app).usercode;
    }

    /** What the server answers to a GET of this path (with its query): its kept data as the app reads it. */
    public String get(String pathAndQuery) throws Exception {
        // getBaseUrl ends with a slash, so one leading slash is dropped: "/index.html" becomes
        // base + "index.html".
        try (InputStream in = new URL(server.getBaseUrl() + pathAndQuery.replaceFirst("^/", "")).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Runs the main looper while Rx io threads and HTTP replies come in, until done holds; the
     * device's clock moves on with the time waited, so delayed posts run when they are due.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        idleUntil(20000, done);
    }

    public static void idleUntil(long timeoutMs, Callable<Boolean> done) throws Exception {
        // The deadline is in wall-clock time, because idleFor below moves the device's clock on
        // and would make a device-time deadline come too soon.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // This runs the main looper's posts that fall due in the next 20 ms of device time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // A real sleep gives the io and HTTP threads time to post their replies before the
            // next round.
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for this long in real time, so background work can answer. */
    public static void idleFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // The timeout is a second longer than the wait, so the time check ends the loop, not the
        // "timed out" assertion.
        idleUntil(ms + 1000, () -> System.currentTimeMillis() >= end);
    }

    /**
     * Waits until no other thread runs the app's code (ThreadManager's pool, the database's
     * executors, Rx io, downloads, HTTP through the app's interceptors): seen so in five looks
     * 20 ms apart, at most 30 s. Work still running when the next test's singletons are cleared
     * would call DbSessionHelper.getInstance() and build it on the previous test's database.
     */
    public static void awaitBackgroundWork() {
        long end = System.currentTimeMillis() + 30000;
        // Five quiet looks in a row are needed, and any busy look sets the count back to zero.
        for (int quiet = 0; quiet < 5; ) {
            Thread busy = busyThread();
            // After 30 s this gives up with a message rather than failing, so the test's own
            // outcome stands.
            if (busy != null && System.currentTimeMillis() > end) {
                System.err.println("ServerRule: still running after 30 s: " + busy.getName());
                return;
            }
            quiet = busy == null ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller before the wait is abandoned.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static Thread busyThread() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            boolean app = false;
            for (StackTraceElement frame : entry.getValue()) {
                String cls = frame.getClassName();
                // A thread with any stub-server or harness frame belongs to the harness (the
                // server answering, or this check) and is not counted, whatever app frames lie
                // below.
                if (cls.startsWith("com.privirel.stubserver.") || cls.startsWith("com.privirel.testing.")) {
                    app = false;
                    break;
                }
                // Any other com.privirel frame marks the thread as running the app's code.
                app |= cls.startsWith("com.privirel.");
            }
            if (app && entry.getKey() != Thread.currentThread()) return entry.getKey();
        }
        return null;
    }

    /** Starts the activity that this one started (its last startActivity), as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        // Only explicit intents work here, since the class comes from the intent's component. The
        // intent itself is handed on, so the new activity gets its extras.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clears the app's static state left by an earlier test before the next application is created. */
    public static class Reset implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            // This waits first, so no leftover thread rebuilds one of the singletons below after
            // it has been cleared.
            awaitBackgroundWork();
            WorkManagerImpl.setDelegate(null);
            BillingClient.setTestPurchase(null);
            try {
                // With these static fields nulled, the next getInstance builds the object anew on
                // this test's application and database.
                clear("com.privirel.db.DbSessionHelper", "instance");
                clear("com.privirel.db.AppDbManager", "instance");
                clear("com.privirel.utils.CacheManager", "instance");
                clear("com.privirel.offline.OfflinePackageManager", "instance");
                clear("com.privirel.utils.BookShelfHolder", "instance");
                clear("com.privirel.download.DownLoadService", "manager");
                clear("com.privirel.utils.ReadSettings", "instance");
                // LiveData channels: a value posted as a test ended stays pending and swallows every later post.
                Field channels = Class.forName("com.privirel.utils.LiveDataBus").getDeclaredField("channels");
                channels.setAccessible(true);
                ((java.util.Map<?, ?>) channels.get(Class.forName("com.privirel.utils.LiveDataBus").getMethod("get").invoke(null))).clear();
                Class<?> shelf = Class.forName("com.privirel.mvp.ui.fragment.GorBookShelfFragment");
                shelf.getField("editModel").setBoolean(null, false);
                shelf.getField("isShowSelectDialog").setBoolean(null, false);
                Class.forName("com.privirel.application.MyApplication").getField("otherCount").setInt(null, 0);
                Field lastClick = Class.forName("com.privirel.mvp.ui.view.GorNoDoubleClickUtils").getDeclaredField("lastClickTime");
                lastClick.setAccessible(true);
                // -1 leaves no earlier click on record, so the next test's first click is not
                // treated as a repeat.
                lastClick.setLong(null, -1);
            } catch (Exception e) {
                // A class or field that cannot be found or set stops the setup, rather than
                // letting the test run on stale state.
                throw new IllegalStateException(e);
            }
        }

        /**
         * This works only for static fields, since the value is set with a null receiver.
         */
        static void clear(String cls, String field) throws Exception {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
