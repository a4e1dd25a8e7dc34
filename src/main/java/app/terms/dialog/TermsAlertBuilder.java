/*
 * An AlertDialog builder that sets the buttons, title and content view, shows the dialog, and then
 * forces the window width. Both buttons only cancel the dialog, and the shown dialog is returned.
 */
package app.terms.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class TermsAlertBuilder extends AlertDialog.Builder {

    public TermsAlertBuilder(final Context context) {
        super(context);
    }

    public Dialog showSizedDialog(Context context, String title, int width, int height, View box, int positiveId, int negativeId) {
        setPositiveButton(positiveId, new PositiveCancelListener(this));
        // Passing -1 means no negative button is added. Any other id adds a negative button that
        // only cancels.
        if(negativeId != -1)
            setNegativeButton(negativeId, new NegativeCancelListener(this));

        setTitle(title);
        setView(box);

        AlertDialog dialog = create();
        dialog.show();

        // The width is written after show, so it replaces the width the window was shown with.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;

        dialog.getWindow().setAttributes(layoutParams);

        return dialog;
    }
}
