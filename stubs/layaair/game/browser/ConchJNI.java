package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir (Conch) engine's JNI bridge: no engine runs here,
 * so a script sent to the game is only logged (tag "ConchJNI").
 */
public class ConchJNI {
    public static final String TAG = "ConchJNI";

    public static void RunJS(String script) {
        Log.i(TAG, script);
    }
}
