/*
 * Shows the terms text at launch with a single confirming button; confirming stores the consent
 * flag as true and calls callback.onShown. initView loads the terms string, inflates the layout
 * for dialogStyle, binds btnLaunchTerms to LaunchTermsButtonListener and hands the view to
 * initDialog. createDialog builds a full-size dialog from TermsAlertBuilder with termsText and
 * sends cancel events to LaunchCancelListener. setupDialog wires only a positive custom button, to
 * LaunchPositiveButtonListener.
 */
package app.terms.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.callbacks.ShowListener;
import app.terms.TermsUtils;
import app.terms.TosPreferences;

/**
 * Terms dialog shown at launch; confirming stores the consent flag.
 */
public class TermsLaunchDialog extends BaseDialog {

    public String termsText;
    public ShowListener callback;
    public long timestamp;

    public TermsLaunchDialog(final Activity activity, final int backgroundRes, final int[] stateRes,
                      final long timestamp, ShowListener callback) {
        super(activity, backgroundRes, stateRes);

        this.callback = callback;
        this.timestamp = timestamp;

        initView();
    }

    @Override
    protected void setupDialog(final View view) {

        super.setupDialog(view);

        // Only a positive button is looked up here; this dialog offers no negative choice.
        final View positiveButton = dialog.findViewById(getIdResId("btnPositive"));
        {
            positiveButton.setBackgroundDrawable(positiveBackground);

            positiveButton.setOnClickListener(
                    new LaunchPositiveButtonListener(this));
        }
    }

    @Override
    protected void createDialog(final View view) {

        dialog = new TermsAlertBuilder(activity)
                .showSizedDialog(activity.getApplicationContext(), termsText,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, view,
                        getStringResId("com_nbgi_bngterms_tos_ok"), -1);
        dialog.setOnCancelListener(new LaunchCancelListener(this));
    }

    protected void onConfirm() {

        // The flag is written before onShown, so the listener already sees consent stored.
        TosPreferences.saveConsentFlag(activity.getApplicationContext(), true);

        callback.onShown();
    }

    public void initView() {

        // termsText must be set before the dialog is built, since createDialog passes it to
        // showSizedDialog.
        termsText = getString("com_nbgi_bngterms_tos");

        View view = null;

        switch (dialogStyle) {
            case 0:
                view = activity.getLayoutInflater().inflate(
                        getLayoutResId("dialog_launch_terms"), null);
                break;
            case 1:
                view = activity.getLayoutInflater().inflate(
                        getLayoutResId("cdialog_launch_terms"), null);
                break;
        }

        {
            final Button toTerms = view.findViewById(TermsUtils.getResourceId(activity.getApplicationContext(), "id", "btnLaunchTerms"));
            toTerms.setOnClickListener(new LaunchTermsButtonListener(this));
        }

        initDialog(view);
    }
}
