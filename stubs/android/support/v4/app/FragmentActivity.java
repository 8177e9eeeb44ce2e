package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the Android support library's FragmentActivity (the support library is not served).
 * The shell only needs it as its activity base class; no fragment support here.
 */
public class FragmentActivity extends Activity {
}
