/*
 * Shows the notice for under-20 users, with allow and deny buttons and a link to the terms page.
 * buildView inflates the layout for the current style and wires the terms button, then initDialog
 * completes either the AlertDialog or the custom setup. Either pair of buttons ends in onPositive
 * or onNegative, which map to onAllowed or onDenied on the supplied callback.
 */
package app.terms.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import app.callbacks.AgeCheckListener;

public class MinorNoticeDialog extends BaseDialog {

    public AgeCheckListener callback;

    public MinorNoticeDialog(Activity activity, int backgroundRes, int[] stateRes, AgeCheckListener callback) {
        super(activity, backgroundRes, stateRes);

        this.callback = callback;
        buildView();
    }

    public void buildView() {
        View mainView = null;
        // Both layouts must contain btnToTerms, because it is looked up whichever style is chosen.
        switch(dialogStyle){
            case 0:
                mainView = activity.getLayoutInflater().inflate(getLayoutResId("dialog_minor_notice"), null);
                break;
            case 1:
                mainView = activity.getLayoutInflater().inflate(getLayoutResId("cdialog_minor_notice"), null);
                break;
            default:
                break;
        }

        Button termsButton = mainView.findViewById(getIdResId("btnToTerms"));
        // Opens the terms page on top of the notice. The notice stays open, so the user comes back
        // to it afterwards.
        termsButton.setOnClickListener(new MinorNoticeTermsClickListener(this));

        initDialog(mainView);
    }

    @Override
    protected void createDialog(View dialogView) {
        // The inflated notice view becomes the AlertDialog body, beneath the title and above the
        // two buttons.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(getString("com_nbgi_bngterms_minor_title"))
                .setPositiveButton(getStringResId("com_nbgi_bngterms_minor_ok"), new MinorPositiveClickListener(this))
                .setNegativeButton(getStringResId("com_nbgi_bngterms_minor_cancel"), new MinorNegativeClickListener(this))
                .setView(dialogView)
                .create();
    }

    @Override
    protected void setupDialog(View view) {
        super.setupDialog(view);

        // Custom layouts must supply the btnPositive and btnNegative ids. Each button gets its own
        // pressed-state background from the base setup.
        View positiveButton = dialog.findViewById(getIdResId("btnPositive"));
        positiveButton.setBackgroundDrawable(positiveBackground);
        positiveButton.setOnClickListener(new MinorPositiveDismissListener(this));

        View cancelButton = dialog.findViewById(getIdResId("btnNegative"));
        cancelButton.setBackgroundDrawable(negativeBackground);
        cancelButton.setOnClickListener(new MinorNegativeDismissListener(this));
    }

    protected void onPositive() {
        callback.onAllowed();
    }

    protected void onNegative() {
        callback.onDenied();
    }
}
