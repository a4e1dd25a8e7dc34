package com.norvitra.namcoarcade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.norvitra.namcoarcade.billing.BillingHelper;
import com.norvitra.namcoarcade.billing.PurchaseInventory;

import java.util.Arrays;
import java.util.List;

/**
 * In-app billing for the game: each request runs in the background, and the game polls the done
 * flags and results below.
 */
public class PurchaseManager {
	Activity activity = null;
	BillingHelper helper = null;
	List<String> productIds = null;
	PurchaseInventory inventory = null;
	boolean productListDone = false;
	boolean purchasedListDone = false;
	int productListResult = 0;
	/** The owned product ids of the last answer; null while a request is pending. */
	String[] purchasedResult = null;
	String pendingSku = null;
	boolean purchaseFlowDone = false;
	/** 1 when the product was bought, -1 when not. */
	int purchaseFlowResult = 0;
	private final Handler handler = new Handler(Looper.getMainLooper());

	BillingHelper.QueryInventoryFinishedListener listener = new BillingHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(PurchaseInventory inv) {
			purchasedResult = inv.ownedIds.toArray(new String[0]);
		}
	};

	BillingHelper.OnPurchaseFinishedListener purchaseFinishedListener = new BillingHelper.OnPurchaseFinishedListener() {
		@Override
		public void onPurchaseFinished(boolean bought) {
			purchaseFlowResult = bought ? 1 : -1;
			purchaseFlowDone = true;
		}
	};

	public void init(Activity activity) {
		this.activity = activity;
		restorePurchases();
	}

	/** Makes the billing helper anew when there is none. */
	public void restorePurchases() {
		if (helper == null)
			helper = new BillingHelper(activity);
	}

	/** queryInventory blocks, so it runs on a new thread. */
	public void requestProductList(String[] productIds) {
		this.productIds = Arrays.asList(productIds);
		new Thread(new InventoryQueryRunnable(this)).start();
	}

	public void requestPurchasedList() {
		handler.post(new PurchasedListQueryRunnable(this));
	}

	public void purchase(String sku) {
		pendingSku = sku;
		purchaseFlowDone = false;
		handler.post(new PurchaseFlowRunnable(this));
	}
}
