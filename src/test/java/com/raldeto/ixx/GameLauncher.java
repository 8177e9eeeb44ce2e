package com.raldeto.ixx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testhost.Host;

/**
 * The start (README): launches MainActivity on Robolectric with the pool backend stand-in running,
 * through the splash to init success, and prints each script the shell sent the game.
 * Not a test name surefire runs by default: run it by name, mvn -B test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void launch() throws Exception {
        Host.prepare();
        // setup runs create, start and resume, so onCreate shows the splash and starts init.
        Robolectric.buildActivity(MainActivity.class).setup();
        // This blocks until init success. The scripts printed afterwards are everything sent up to
        // that point.
        Host.waitForScript("JSBridge.requestGameData()");
        for (String script : Host.scripts()) {
            System.out.println("[to the game] " + script);
        }
    }
}
