/*
 * Handles the built-in AlertDialog negative button of BirthdayTermsDialog by calling onCancel;
 * AlertDialog dismisses itself after the click.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class TermsNegativeListener implements DialogInterface.OnClickListener {

  final BirthdayTermsDialog dialog;

  TermsNegativeListener(final BirthdayTermsDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final DialogInterface dlg, final int which) {

    dialog.onCancel();
  }
}
