/*
 * Restores purchases, clears purchasedResult, then starts an asynchronous inventory query that
 * reports to the host's listener, in that order.
 */
package com.norvitra.namcoarcade;

class PurchasedListQueryRunnable implements Runnable {
	final PurchaseManager host;

	PurchasedListQueryRunnable(PurchaseManager owner) {
		this.host = owner;
	}

	@Override
	public void run() {
		this.host.restorePurchases();
		this.host.purchasedResult = null;
		this.host.helper.queryInventoryAsync(this.host.listener);
	}
}
