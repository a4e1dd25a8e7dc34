/*
 * Runs a product query and records its outcome in the host's flags. Return code 0 gives
 * productListDone true and productListResult 1, while a nonzero code or an exception gives both
 * flags false and a result of -1.
 */
package com.norvitra.namcoarcade;

import com.norvitra.namcoarcade.billing.PurchaseInventory;

class InventoryQueryRunnable implements Runnable {
	final PurchaseManager host;

	InventoryQueryRunnable(PurchaseManager owner) {
		this.host = owner;
	}

	@Override
	public void run() {
		this.host.productListDone = false;
		// purchasedListDone reads true only while the query runs and ends false in every outcome.
		this.host.purchasedListDone = true;
		this.host.inventory = new PurchaseInventory();
		try {
			int r = this.host.helper.queryInventory("inapp", this.host.inventory, this.host.productIds);
			if (r == 0) {
				this.host.purchasedListDone = false;
				this.host.productListDone = true;
				this.host.productListResult = 1;
			} else {
				this.host.purchasedListDone = false;
				this.host.productListDone = false;
				this.host.productListResult = -1;
			}
		} catch (Exception e) {
			this.host.purchasedListDone = false;
			this.host.productListDone = false;
			this.host.productListResult = -1;
		}
	}
}
