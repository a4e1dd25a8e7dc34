/*
 * Handles the built-in AlertDialog positive button of BirthdayDisplayDialog by calling onConfirm;
 * AlertDialog closes itself after the click.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class DisplayPositiveListener implements DialogInterface.OnClickListener {

  final BirthdayDisplayDialog dialog;

  DisplayPositiveListener(final BirthdayDisplayDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final DialogInterface dlg, final int which) {

    dialog.onConfirm();
  }
}
