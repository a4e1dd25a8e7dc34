package com.norvitra.namcoarcade;

class SignInIntentRunnable implements Runnable {
	final PurchaseManager host;
	SignInIntentRunnable(PurchaseManager owner) {
		this.host = owner;
	}
	
	@Override
	public void run() {
		// Reads host.pendingSku and host.requestFlag, so both must be set before this runs.
		host.helper.launchPurchaseFlow(host.activity, host.pendingSku,
				10001, host.requestFlag,
				"");		
	}
}
