/*
 * Shows a confirmation or notice dialog on the UI thread and lets another thread poll for the
 * answer. show resets done and posts the builder work, and the button or cancel listeners set
 * confirmed and then done. Callers check isDone until it is true, then read isConfirmed.
 */
package com.norvitra.namcoarcade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;

public class MessageDialog2 {
	// Written after confirmed, so a thread that reads done as true also sees the answer.
	volatile boolean done = false;
	boolean confirmed = false;
	int buttonType = -1;
	Activity activity = null;
	String message = null;

	public MessageDialog2() {
	}

	public void show(final int buttonType, final String message,
			final Activity activity) {
		this.buttonType = buttonType;
		this.activity = activity;
		this.message = message;
		this.done = false;
		// The runnable reads buttonType and message from the fields when it runs, so a second show
		// before then changes what the first one displays.
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(MessageDialog2.this.activity);
				switch (MessageDialog2.this.buttonType) {
				// Type 0 gives YES and NO buttons, and a cancel counts as NO.
				case 0:
					builder.setMessage(MessageDialog2.this.message);
					builder.setPositiveButton("YES", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							confirmed = true;
							done = true;
						}
					});
					builder.setNegativeButton("NO", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							confirmed = false;
							done = true;
						}
					});
					builder.setOnCancelListener(new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							confirmed = false;
							done = true;
						}
					});
					builder.setCancelable(true);
					break;
				// Type 1 has only OK and cannot be cancelled, so only that button sets done.
				case 1:
					builder.setMessage(MessageDialog2.this.message);
					builder.setPositiveButton("OK", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							confirmed = true;
							done = true;
						}
					});
					builder.setCancelable(false);
					break;
				default:
					break;
				}
				builder.show();
			}
		});
	}

	public boolean isDone() {
		return done;
	}

	public boolean isConfirmed() {
		return confirmed;
	}
}
