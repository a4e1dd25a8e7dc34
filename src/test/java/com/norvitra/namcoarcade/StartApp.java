package com.norvitra.namcoarcade;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host's part of the start: Robolectric launches MainActivity as Android does, and this
 * prints the dialog then on screen. Run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("On screen: " + shadowOf(dialog).getTitle());
		Button terms = (Button) dialog.findViewById(R.id.btnLaunchTerms);
		System.out.println("  [" + terms.getText() + "]");
		System.out.println("  [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
	}
}
