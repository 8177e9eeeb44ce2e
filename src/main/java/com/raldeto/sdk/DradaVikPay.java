/*
 * Implements IPay by handing each payment request, with the activity given at construction, to the
 * DradaVikSDK singleton, and reports every method as supported.
 */
package com.raldeto.sdk;

import android.support.v4.app.FragmentActivity;

public class DradaVikPay implements IPay {
	
	private FragmentActivity context;
	
	public DradaVikPay(FragmentActivity context){
		this.context = context;
	}
	
	@Override
	public void pay(PayParams data) {
		DradaVikSDK.getInstance().pay(context,data);
	}

	@Override
	public boolean isSupportMethod(String method) {
		return true;
	}

}
