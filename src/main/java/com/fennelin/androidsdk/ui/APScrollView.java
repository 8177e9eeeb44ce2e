/*
 * A ScrollView that slows every fling by dividing its velocity by 40 before the base class handles
 * it.
 */
package com.fennelin.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class APScrollView extends ScrollView {

	public APScrollView(Context context) {
		super(context);
	}
    @Override
    public void fling(int velocityY) {
    	
    	// Integer division: 4000 px/s becomes 100, and any velocity from -39 to 39 becomes 0, so
    	// there is no fling.
    	super.fling(velocityY/40);
    }

	public APScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public APScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
