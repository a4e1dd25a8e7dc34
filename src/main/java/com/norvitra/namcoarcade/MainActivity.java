/*
 * Starts the app. It creates the billing, games and gamepad objects that the game calls through,
 * then hands itself to the terms flow as listener, so acceptance arrives in onShown.
 */
package com.norvitra.namcoarcade;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.ShowListener;
import app.terms.TermsManager;

/**
 * The app's start: sets up the game layer, then asks for the terms; billing starts once they
 * are accepted.
 */
public class MainActivity extends Activity implements ShowListener {
	public static MainActivity activity = null;
	PurchaseManager purchaseManager = null;
	GamesClientHelper gamesClientHelper = null;
	GamepadMonitor gamepadMonitor = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so code without a reference can reach the activity; each onCreate replaces it.
		activity = this;
		purchaseManager = new PurchaseManager();
		gamesClientHelper = new GamesClientHelper(this);
		gamesClientHelper.setGameHelper(new com.google.a.a.a.a_2(this));
		gamepadMonitor = new GamepadMonitor();
		TermsManager.startTermsFlow(this, getString(R.string.terms_url), this);
	}

	@Override
	public void onShown() {
		// Posted to the main looper, so client setup runs after the terms callback has returned.
		new Handler(Looper.getMainLooper()).post(new ClientInitRunnable(this));
	}
}
