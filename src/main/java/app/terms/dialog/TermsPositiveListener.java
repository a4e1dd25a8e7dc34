/*
 * Handles the built-in AlertDialog positive button of BirthdayTermsDialog by calling onConfirm;
 * AlertDialog dismisses itself after the click.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class TermsPositiveListener implements DialogInterface.OnClickListener {

  final BirthdayTermsDialog dialog;

  TermsPositiveListener(final BirthdayTermsDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final DialogInterface dlg, final int which) {

    dialog.onConfirm();
  }
}
