/*
 * Drives the game-facing objects that MainActivity creates: billing requests with their done flags
 * and results, achievement unlocks by index, gamepad counting from input devices, and the yes/no
 * message dialog. Each test starts the activity with consent stored or not, then idles the main
 * looper to run the posted work.
 */
package com.norvitra.namcoarcade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.view.InputDevice;

import com.norvitra.namcoarcade.billing.BillingHelper;
import com.norvitra.namcoarcade.billing.PurchaseInventory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputManager;

import app.terms.TermsManager;
import app.terms.TosPreferences;

/** The game's calls through the objects that MainActivity creates. */
@RunWith(RobolectricTestRunner.class)
public class GameLayerTest {

	private MainActivity activity;

	/** Starts the app; with the terms accepted before, billing starts at once. */
	private MainActivity start(boolean termsAccepted) {
		TermsManager.dialogStyle = 0;
		// Stored before the activity is built, so the terms flow started in onCreate already sees
		// the consent.
		TosPreferences.saveConsentFlag(RuntimeEnvironment.getApplication(), termsAccepted);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the tasks that onCreate and onShown posted, including client setup when consent was
		// stored.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		// Polls up to 300 times, 10 ms apart (about three seconds), then asserts once more so that
		// a timeout fails.
		for (int i = 0; i < 300 && !condition.call(); i++)
			Thread.sleep(10);
		assertTrue(condition.call());
	}

	private static void awaitProductList(final PurchaseManager manager) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The background query sets productListResult to 1 or -1, so a nonzero value means
				// the request has ended.
				return manager.productListResult != 0 && !manager.purchasedListDone;
			}
		});
	}

	@Test
	public void productListHoldsTheAskedIds() throws Exception {
		PurchaseManager manager = start(true).purchaseManager;
		manager.requestProductList(new String[] { "coins", "lives" });
		awaitProductList(manager);
		assertTrue(manager.productListDone);
		assertEquals(1, manager.productListResult);
		assertEquals(Arrays.asList("coins", "lives"), manager.inventory.productIds);
	}

	@Test
	public void productListFailsWhenTheQueryFailsOrThrows() throws Exception {
		// The terms are not accepted, so billing was never started and the query ends in -1 with
		// productListDone still false.
		PurchaseManager manager = start(false).purchaseManager;
		manager.requestProductList(new String[] { "coins" });
		awaitProductList(manager);
		assertFalse(manager.productListDone);
		assertEquals(-1, manager.productListResult);

		// Cleared so that the next wait sees the new answer rather than the old -1.
		manager.productListResult = 0;
		manager.helper = new BillingHelper(activity) {
			@Override
			public int queryInventory(String itemType, PurchaseInventory inv, List<String> productIds) {
				// Returns 6 rather than the helper's success code 0, and this too ends in -1.
				return 6;
			}
		};
		manager.requestProductList(new String[] { "coins" });
		awaitProductList(manager);
		assertFalse(manager.productListDone);
		assertEquals(-1, manager.productListResult);
	}

	@Test
	public void ownedProductsComeFromTheStore() {
		PurchaseManager manager = start(true).purchaseManager;
		manager.requestPurchasedList();
		// requestPurchasedList only posts the query, so nothing has run yet.
		assertNull(manager.purchasedResult);
		idle();
		assertArrayEquals(new String[0], manager.purchasedResult);

		manager.helper.markBought("coins");
		manager.requestPurchasedList();
		// Runs just the query task: it clears the earlier empty result and posts the store's
		// answer, which is still queued.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertNull(manager.purchasedResult);
		idle();
		assertArrayEquals(new String[] { "coins" }, manager.purchasedResult);
	}

	@Test
	public void purchaseIsNotBoughtUntilMarked() {
		PurchaseManager manager = start(true).purchaseManager;
		manager.purchase("coins");
		// Runs PurchaseFlowRunnable and then the finish callback that the helper posts.
		idle();
		assertEquals("coins", manager.helper.purchaseSku);
		assertEquals(10001, manager.helper.purchaseRequestCode);
		assertTrue(manager.purchaseFlowDone);
		// coins is not marked bought, so the flow ends with -1.
		assertEquals(-1, manager.purchaseFlowResult);

		manager.helper.markBought("coins");
		manager.purchase("coins");
		// purchase clears the done flag at once, before the posted flow runs.
		assertFalse(manager.purchaseFlowDone);
		idle();
		assertEquals(1, manager.purchaseFlowResult);
	}

	@Test
	public void achievementsUnlockByIndex() {
		GamesClientHelper games = start(true).gamesClientHelper;
		games.unlockAchievement(0);
		games.unlockAchievement(28);
		games.unlockAchievement(29);
		games.unlockAchievement(-1);
		// Indexes 29 and -1 add nothing; only 0 and 28 record an id, in call order.
		assertEquals(Arrays.asList("CgkIoPiX7OwPEAIQAA", "CgmZgFmG9UqZOEQABJ"), games.getApiClient().unlockedAchievements);
	}

	@Test
	public void gamepadsAreCountedBySource() throws Exception {
		final GamepadMonitor monitor = start(true).gamepadMonitor;
		ShadowInputManager input = shadowOf(activity.getSystemService(InputManager.class));
		// Device 41 reports joystick and touchscreen sources and device 42 touchscreen only, so
		// only 41 counts as a gamepad.
		input.addInputDevice(InputDeviceBuilder.newBuilder().setId(41).setSources(InputDevice.SOURCE_JOYSTICK | InputDevice.SOURCE_TOUCHSCREEN).build());
		input.addInputDevice(InputDeviceBuilder.newBuilder().setId(42).setSources(InputDevice.SOURCE_TOUCHSCREEN).build());
		await(new Callable<Boolean>() {
			public Boolean call() {
				return monitor.getGamepadCount() == 1 && monitor.getJoystickCount() == 1;
			}
		});
		assertTrue(monitor.isGamepadDevice(41));
		assertFalse(monitor.isGamepadDevice(42));

		input.removeInputDevice(41);
		// The removal shows in isGamepadDevice at once, while the counts are polled for.
		assertFalse(monitor.isGamepadDevice(41));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return monitor.getGamepadCount() == 0 && monitor.getJoystickCount() == 1;
			}
		});
	}

	private AlertDialog showMessage(MessageDialog2 message, int type) {
		message.show(type, "Quit?", activity);
		// The dialog is not done right after show, and still not done after idling, since no
		// button has been pressed.
		assertFalse(message.isDone());
		idle();
		assertFalse(message.isDone());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int which, String text) {
		// Checks the label first, so a wrong button fails here rather than at the result.
		assertEquals(text, dialog.getButton(which).getText().toString());
		dialog.getButton(which).performClick();
		idle();
	}

	@Test
	public void messageDialogAnswers() {
		start(true);
		MessageDialog2 message = new MessageDialog2();
		AlertDialog dialog = showMessage(message, 0);
		click(dialog, DialogInterface.BUTTON_POSITIVE, "YES");
		assertTrue(message.isDone() && message.isConfirmed());

		dialog = showMessage(message, 0);
		click(dialog, DialogInterface.BUTTON_NEGATIVE, "NO");
		assertTrue(message.isDone() && !message.isConfirmed());

		// Set to true first to show that cancelling clears it: a cancel counts as done but not
		// confirmed.
		message.confirmed = true;
		showMessage(message, 0).cancel();
		idle();
		assertTrue(message.isDone() && !message.isConfirmed());

		dialog = showMessage(message, 1);
		// Type 1 shows no negative button and labels the positive one OK.
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		click(dialog, DialogInterface.BUTTON_POSITIVE, "OK");
		assertTrue(message.isDone() && message.isConfirmed());
	}
}
