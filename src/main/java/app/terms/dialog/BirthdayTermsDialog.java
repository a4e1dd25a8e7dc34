/*
 * Shows the first step of the birthday flow: positive and negative choices, plus an extra button
 * that opens the terms without closing the dialog. initView inflates the layout for dialogStyle
 * and binds btnToTerms to TermsButtonListener. It then builds the dialog through createDialog,
 * using AlertDialog buttons (style 0), or through setupDialog, using custom buttons (style 1). The
 * positive choice reaches callback.onPositive through onConfirm, and the negative choice reaches
 * callback.onNegative through onCancel.
 */
package app.terms.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import app.callbacks.DialogListener;
import app.terms.TermsUtils;

/**
 * Dialog 1 of 3 of the birthday input; offers a button that opens the terms.
 */
public class BirthdayTermsDialog extends BaseDialog {

  public DialogListener callback;

  public BirthdayTermsDialog(final Activity activity, final DialogListener listener,
                      final int backgroundRes, final int[] stateRes) {

    super(activity, backgroundRes, stateRes);

    callback = listener;

    initView();
  }

  @Override
  protected void setupDialog(final View view) {

    super.setupDialog(view);

    // super.setupDialog must run first, as the button lookups go through dialog.
    final View positiveButton = dialog.findViewById(getIdResId("btnPositive"));
    {
      positiveButton.setBackgroundDrawable(positiveBackground);

      positiveButton.setOnClickListener(new TermsPositiveButtonListener(this));
    }

    final View negativeButton = dialog.findViewById(getIdResId("btnNegative"));
    {
      negativeButton.setBackgroundDrawable(negativeBackground);

      negativeButton.setOnClickListener(new TermsNegativeButtonListener(this));
    }
  }

  @Override
  protected void createDialog(final View view) {

    dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib1_title"))).setPositiveButton(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_next"), new TermsPositiveListener(this)).setNegativeButton(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_close"), new TermsNegativeListener(this)).setView(view).create();
  }

  protected void onConfirm() {

    callback.onPositive();
  }

  protected void onCancel() {

    callback.onNegative();
  }

  public void initView() {

    View view = null;

    switch (dialogStyle) {
      case 0:
        view = activity.getLayoutInflater().inflate(TermsUtils.getResourceId(activity.getApplicationContext(), "layout", "dialog_input_birthday_1"), null);
        break;
      case 1:
        view = activity.getLayoutInflater().inflate(TermsUtils.getResourceId(activity.getApplicationContext(), "layout", "cdialog_input_birthday_1"), null);
        break;
    }

    {
      final Button toTerms = view.findViewById(TermsUtils.getResourceId(activity.getApplicationContext(), "id", "btnToTerms"));
      // This listener only calls showTerms and never dismisses, so the dialog stays up behind the
      // terms.
      toTerms.setOnClickListener(new TermsButtonListener(this));
    }

    // dialog is cleared here, and then exactly one of the two style branches assigns it again.
    dialog = null;

    switch (dialogStyle) {
      case 0:
        createDialog(view);
        break;
      case 1:
        setupDialog(view);
        break;
    }

    dialog.setCanceledOnTouchOutside(false);
    // Back and outside touches are ignored, so the dialog closes only through its buttons.
    dialog.setCancelable(false);
  }
}
