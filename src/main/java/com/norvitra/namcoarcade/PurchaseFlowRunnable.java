package com.norvitra.namcoarcade;

class PurchaseFlowRunnable implements Runnable {
	final PurchaseManager host;
	PurchaseFlowRunnable(PurchaseManager owner) {
		this.host = owner;
	}
	
	@Override
	public void run() {
		// Reads host.pendingSku and host.purchaseFinishedListener, so both must be set before
		// this runs.
		host.helper.launchPurchaseFlow(host.activity, host.pendingSku,
				10001, host.purchaseFinishedListener,
				"");		
	}
}
