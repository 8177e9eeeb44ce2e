/*
 * Callback pair for the confirm and cancel outcomes of a dialog.
 */
package com.sybevio.app.sdk.framework;

public interface PoolDialogListener {
	public void onDialogConfirm();
	public void onDialogCancel();
}
