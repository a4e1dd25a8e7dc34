/*
 * Builds a one-button message dialog. The constructor stores the listener, title and message, then
 * builds the dialog directly. For style 0 it builds an AlertDialog with a close button; for style
 * 1 it builds a custom layout whose positive button is wired in setupDialog. Both buttons lead to
 * onPositive, which forwards to the supplied listener.
 */
package app.terms.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.callbacks.DialogListener;

public class CommonDialog extends BaseDialog {

    public DialogListener listener;
    public String title;
    public String message;

    public CommonDialog(Activity activity, String title, String message, int backgroundRes, int[] stateRes, DialogListener listener) {
        super(activity, backgroundRes, stateRes);

        this.listener = listener;
        this.title = title;
        this.message = message;

        buildView();
    }

    /**
     * Builds the dialog here instead of through initDialog, because style 0 needs no inflated
     * view. In style 1 only the message is placed in the layout, so the title does not appear.
     */
    public void buildView() {
        switch(dialogStyle){
            case 0:
                createDialog(null);
                break;
            case 1:
                View mainView = activity.getLayoutInflater().inflate(getLayoutResId("cdialog_common"), null);
                TextView errorMessage = mainView.findViewById(getIdResId("textMessage"));
                errorMessage.setText(message);
                errorMessage.setTextColor(Color.BLACK);

                setupDialog(mainView);
                break;
            default:
                break;
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected void createDialog(View view) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getStringResId("com_nbgi_bngterms_close"), new CommonPositiveClickListener(this))
                .create();
    }

    @Override
    protected void setupDialog(View view) {
        super.setupDialog(view);

        // Custom buttons do not dismiss the dialog on their own, so the click handler dismisses it
        // after notifying the listener.
        View positiveButton = dialog.findViewById(getIdResId("btnPositive"));
        positiveButton.setBackgroundDrawable(positiveBackground);
        positiveButton.setOnClickListener(new CommonPositiveDismissListener(this));
    }

    protected void onPositive() {
        listener.onPositive();
    }
}
