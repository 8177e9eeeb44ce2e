/*
 * Robolectric tests of the shell's start, of splash control through JSBridge's static calls, and
 * of the config scripts sent to the game. Each test starts the shell through Host and reads
 * results from Host's script list, its report counts and the splash views.
 */
package com.raldeto.ixx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testhost.Host;

/** The shell's start, the splash control from the game, and the config sent to the game. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void startInitialisesTheSdkThroughTheSplashAndStartsTheGame() throws Exception {
        // Report counts are taken before start, so only reports from this start raise them.
        int opens = Host.reports("open");
        int openSdks = Host.reports("opensdk");
        Host.startShell();
        Host.waitForScript("JSBridge.requestGameData()");
        Host.waitFor("open and opensdk reports", () -> Host.reports("open") > opens && Host.reports("opensdk") > openSdks);
        // the activity's lifecycle reached the channel: float view and ad actions on resume
        assertTrue(ShadowLog.getLogsForTag("Starter").stream().anyMatch(item -> item.msg.equals("showFloatView")));
    }

    /**
     * The splash shows the loading value as a whole percentage, with 42.7 giving "42%". It also
     * shows the first tip, one font colour on both texts and the background colour.
     * showTextInfo(false) hides the tips, the tips rotate to the second, and hideSplash dismisses
     * the dialog.
     */
    @Test
    public void gameControlsTheSplashDialog() throws Exception {
        Host.startShell();
        SplashDialog splash = MainActivity.mSplashDialog;
        assertTrue(splash.isShowing());

        JSBridge.loading(42.7);
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        JSBridge.setFontColor("#ff0000");
        JSBridge.bgColor("#00ff00");
        JSBridge.showTextInfo(false);
        // Waits for the last call's effect because the changes land later; the earlier ones are
        // checked after it.
        Host.waitFor("splash changes", () -> splash.mTipsView.getVisibility() == View.INVISIBLE);
        assertEquals("42%", splash.mPercentView.getText().toString());
        assertEquals("tip one", splash.mTipsView.getText().toString());
        assertEquals(Color.RED, splash.mTipsView.getCurrentTextColor());
        assertEquals(Color.RED, splash.mPercentView.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.mLayout.getBackground()).getColor());
        Host.waitFor("next tip", () -> splash.mTipsView.getText().toString().equals("tip two"));

        JSBridge.hideSplash();
        Host.waitFor("splash dismissed", () -> !splash.isShowing());
        // this game uses the channel's exit: the game rebinds its back key
        Host.waitForScript("JSBridge.reConPressFunc()");
    }

    /**
     * recreate must leave the old splash dismissed and the new activity's splash, now in the
     * static field, showing.
     */
    @Test
    public void recreatingTheActivityDismissesTheOldSplash() throws Exception {
        MainActivity activity = Host.startShell();
        SplashDialog splash = MainActivity.mSplashDialog;
        activity.recreate();
        Host.waitFor("new splash", () -> MainActivity.mSplashDialog != splash);
        assertFalse(splash.isShowing());
        assertTrue(MainActivity.mSplashDialog.isShowing());
    }

    /**
     * After init, configIsInit and initData send the resource data, channel, os and the game's
     * init data as scripts, and never an empty channel.
     */
    @Test
    public void configGoesToTheGame() throws Exception {
        Host.startShell();
        Host.waitForScript("JSBridge.requestGameData()");

        JSBridge.configIsInit();
        JSBridge.callPlatform("initData", null);
        assertTrue(Host.scripts().contains("ResDataBridge.setResData('{\"version\":\"1.0.0\",\"resVersion\":\"1\"}')"));
        assertTrue(Host.scripts().contains("ResDataBridge.channel('fennelin')"));
        assertTrue(Host.scripts().contains("ResDataBridge.os('android')"));
        assertTrue(Host.scripts().contains("JSBridge.initData('{\"gameName\":\"ixx\",\"channelKey\":\"fennelin\",\"version\":\"1.0.0\"}')"));
        assertFalse(Host.scripts().contains("ResDataBridge.channel('')"));
    }
}
