package testhost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.raldeto.ixx.MainActivity;
import com.raldeto.sdk.DradaVikSDK;

import layaair.game.browser.ConchJNI;
import poolbackend.PoolBackendServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The host's part for tests: the pool backend stand-in, a mounted SD card, and waiting on the main looper. */
public final class Host {
    private Host() {
    }

    /** Starts the pool backend stand-in and mounts the emulated SD card, so no run writes into the checkout. */
    public static void prepare() throws Exception {
        // start() returns at once once the server runs, so every test can call prepare.
        PoolBackendServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Launches MainActivity as a new process would: the channel SDK's singleton state starts anew.
     * Returns as soon as the activity is resumed; the SDK's init goes on through the splash.
     */
    public static MainActivity startShell() throws Exception {
        prepare();
        // This must happen before buildActivity, since setup() runs onCreate through onResume and
        // would meet the old state.
        Field instance = DradaVikSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper (advancing its clock) until the condition holds; fails after 20 s of real time. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // The limit is wall-clock time, because idleFor only moves the looper's fake clock.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round moves the looper clock 100 ms on. The 10 ms real sleep lets other threads
            // post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The scripts the shell sent the game, oldest first. */
    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Each RunJS is logged under ConchJNI.TAG, and ShadowLog keeps the items in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ConchJNI.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    public static void waitForScript(String script) throws Exception {
        // Only a logged script that equals this one exactly counts.
        waitFor(script, () -> scripts().contains(script));
    }

    /** Reports of an action that reached the pool backend stand-in. */
    public static int reports(String action) {
        int count = 0;
        // The prefix also matches /statistic/files/... requests, and the list is never cleared.
        // The count covers every matching action sent since the JVM started.
        for (Map<String, String> report : PoolBackendServer.received("/statistic")) {
            if (action.equals(report.get("action"))) {
                count++;
            }
        }
        return count;
    }
}
