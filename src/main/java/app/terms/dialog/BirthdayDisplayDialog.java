/*
 * Shows a birthday string for a final check and, on confirmation, stores it. The constructor keeps
 * the callback and values, then initView inflates one of two layouts by dialogStyle, puts
 * birthDate into the text view and builds the dialog. Style 0 builds it with AlertDialog.Builder,
 * whose buttons use DisplayPositiveListener and DisplayNegativeListener; style 1 uses setupDialog,
 * which wires custom buttons to the button listeners. Every button path ends in onConfirm or
 * onCancel, which report to callback.
 */
package app.terms.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import app.callbacks.DialogListener;
import app.terms.TermsUtils;
import app.terms.TosPreferences;

/**
 * Dialog 3 of 3:  Display Birthday.
 */
public class BirthdayDisplayDialog extends BaseDialog {

  public DialogListener callback;

  public String birthDate;
  /**
   * birthTime is only handed to TosPreferences.saveBirthday together with birthDate; nothing else
   * here reads it.
   */
  public long birthTime;

  public BirthdayDisplayDialog(final Activity activity, final int backgroundRes, final int[] stateRes, final String birthDate, final long birthTime, final DialogListener listener) {

    super(activity, backgroundRes, stateRes);

    callback = listener;

    this.birthDate = birthDate;
    this.birthTime = birthTime;

    // initView runs last, so callback, birthDate and birthTime are already set when the view is
    // filled and the listeners are bound.
    initView();
  }

  @Override
  protected void setupDialog(final View view) {

    // The superclass call comes first because the button lookups below go through dialog.
    super.setupDialog(view);

    final View positiveButton = dialog.findViewById(getIdResId("btnPositive"));
    {
      positiveButton.setBackgroundDrawable(positiveBackground);

      // Custom buttons do not close the dialog on their own, so the button listeners call dismiss
      // after the callback.
      positiveButton.setOnClickListener(new DisplayPositiveButtonListener(this));
    }

    final View negativeButton = dialog.findViewById(getIdResId("btnNegative"));
    {
      negativeButton.setBackgroundDrawable(negativeBackground);

      negativeButton.setOnClickListener(new DisplayNegativeButtonListener(this));
    }
  }

  @Override
  protected void createDialog(final View view) {

    dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib3_title"))).setPositiveButton(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib3_ok"), new DisplayPositiveListener(this)).setNegativeButton(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib3_cancel"), new DisplayNegativeListener(this)).setView(view).create();
  }

  protected void onConfirm() {

    // The birthday is saved before onPositive, so the listener already finds it stored.
    TosPreferences.saveBirthday(activity.getApplicationContext(), birthDate, birthTime);

    callback.onPositive();
  }

  protected void onCancel() {

    callback.onNegative();
  }

  public void initView() {

    View view = null;

    switch (dialogStyle) {
      case 0:
        view = activity.getLayoutInflater().inflate(TermsUtils.getResourceId(activity.getApplicationContext(), "layout", "dialog_input_birthday_3"), null);
        break;
      case 1:
        view = activity.getLayoutInflater().inflate(TermsUtils.getResourceId(activity.getApplicationContext(), "layout", "cdialog_input_birthday_3"), null);
        break;
    }

    ((TextView) view.findViewById(getIdResId("textInputBirthDay"))).setText(birthDate);

    switch (dialogStyle) {
      case 0:
        createDialog(view);
        break;
      case 1:
        setupDialog(view);
        break;
    }

    // With both flags off, the back key and outside touches do not close the dialog; only its
    // buttons end it.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
  }
}
