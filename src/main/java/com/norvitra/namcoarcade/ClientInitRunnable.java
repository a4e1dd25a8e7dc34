/*
 * Runs the purchase manager's init on the static MainActivity.activity, not on the stored
 * activity.
 */
package com.norvitra.namcoarcade;

class ClientInitRunnable implements Runnable {
	final MainActivity activity;

	ClientInitRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.purchaseManager.init(MainActivity.activity);
	}
}
