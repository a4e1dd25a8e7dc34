/*
 * Collects a year, month and day from three text fields and hands them to a ValueListener.
 * initView inflates the layout for dialogStyle, looks up the three EditText fields and builds the
 * dialog. Style 0 uses the AlertDialog buttons, wired to InputPositiveListener and
 * InputNegativeListener; style 1 uses custom buttons, wired by setupDialog. Every button path ends
 * in onConfirm or onCancel, which first hide the soft keyboard and then call the listener.
 */
package app.terms.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import app.callbacks.ValueListener;
import app.terms.TermsUtils;

/**
 * Dialog 2 of 3:  Input Birthday.
 */
public class BirthdayInputDialog extends BaseDialog {

  public EditText yearField;
  public EditText monthField;
  public EditText dayField;

  /**
   * Receives either the three raw strings through onMessage or the back choice through onReady.
   */
  public ValueListener callback;

  public BirthdayInputDialog(final Activity activity,  final int backgroundRes,
                      final int[] stateRes, ValueListener listener) {

    super(activity, backgroundRes, stateRes);

    callback = listener;

    initView();
  }

  /**
   * Picks the first field, in the order year, month, day, for which isFocusable is true, not the
   * field that holds focus. All three sit in the same window, so any of their window tokens lets
   * the input method hide the keyboard. If no field is focusable, nothing is hidden.
   */
  private void hideKeyboard() {

    View focusedEditText = null;

    if (yearField.isFocusable()) {
      focusedEditText = yearField;
    } else if (monthField.isFocusable()) {
      focusedEditText = monthField;
    } else if (dayField.isFocusable()) {
      focusedEditText = dayField;
    }

    if (focusedEditText != null) {
      ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
    }
  }

  @Override
  protected void setupDialog(final View view) {

    super.setupDialog(view);

    // super.setupDialog runs first because this lookup goes through dialog.
    final View positiveButton = dialog.findViewById(getIdResId("btnPositive"));
    {
      positiveButton.setBackgroundDrawable(positiveBackground);

      positiveButton.setOnClickListener(new InputPositiveButtonListener(this));
    }

    final View negativeButton = dialog.findViewById(getIdResId("btnNegative"));
    {
      negativeButton.setBackgroundDrawable(negativeBackground);

      negativeButton.setOnClickListener(new InputNegativeButtonListener(this));
    }
  }

  @Override
  protected void createDialog(final View view) {

    dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib2_title"))).setPositiveButton(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_next"), new InputPositiveListener(this)).setNegativeButton(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_back"), new InputNegativeListener(this)).setView(view).create();
  }

  protected void onConfirm() {

    hideKeyboard();

    // The texts go out unchecked: an empty field yields an empty string, and no number or range
    // test is made here, so the listener must validate them.
    final String year = yearField.getText().toString();
    final String month = monthField.getText().toString();
    final String day = dayField.getText().toString();

    callback.onMessage(year, month, day);
  }

  protected void onCancel() {

    hideKeyboard();

    callback.onReady();
  }

  public void initView() {

    View view = null;

    switch (dialogStyle) {
      case 0:
        view = activity.getLayoutInflater().inflate(TermsUtils.getResourceId(activity.getApplicationContext(), "layout", "dialog_input_birthday_2"), null);
        break;
      case 1:
        view = activity.getLayoutInflater().inflate(TermsUtils.getResourceId(activity.getApplicationContext(), "layout", "cdialog_input_birthday_2"), null);
        break;
    }

    {
      // The fields are looked up before the dialog is built, and hideKeyboard and onConfirm later
      // read them.
      yearField =
              view.findViewById(TermsUtils.getResourceId(activity.getApplicationContext(), "id", "editYear"));
      monthField =
              view.findViewById(TermsUtils.getResourceId(activity.getApplicationContext(), "id", "editMonth"));
      dayField = view.findViewById(TermsUtils.getResourceId(activity.getApplicationContext(), "id", "editDay"));
    }

    switch (dialogStyle) {
      case 0:
        createDialog(view);
        break;
      case 1:
        setupDialog(view);
        break;
    }

    dialog.setCanceledOnTouchOutside(false);
    // Back and outside touches are ignored, so only the two buttons close the dialog.
    dialog.setCancelable(false);
  }
}
