// Stand-in for the store's billing service: no store is reached and nothing is paid. Nothing is
// owned unless markBought, which only a test calls, marks it bought.
package com.norvitra.namcoarcade.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper {

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(PurchaseInventory inventory);
	}

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(boolean bought);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<String> owned = new ArrayList<String>();
	/** The product id and request code of the last purchase flow. */
	public String purchaseSku;
	public int purchaseRequestCode;

	public BillingHelper(Context context) {
	}

	public synchronized void markBought(String sku) {
		owned.add(sku);
	}

	/** Blocks until the store answers; 0 means success. */
	public synchronized int queryInventory(String itemType, PurchaseInventory inv, List<String> productIds) {
		inv.productIds.addAll(productIds);
		inv.ownedIds.addAll(owned);
		return 0;
	}

	/** Answers on the UI thread with an inventory of the owned products. */
	public synchronized void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		final PurchaseInventory inv = new PurchaseInventory();
		inv.ownedIds.addAll(owned);
		handler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(inv);
			}
		});
	}

	public synchronized void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			final OnPurchaseFinishedListener listener, String payload) {
		purchaseSku = sku;
		purchaseRequestCode = requestCode;
		final boolean bought = owned.contains(sku);
		handler.post(new Runnable() {
			public void run() {
				listener.onPurchaseFinished(bought);
			}
		});
	}
}
