/*
 * Base class for every dialog in the package. The constructor records the activity and the
 * drawables and copies the current style from TermsManager. A subclass inflates its view and calls
 * initDialog, which sends style 0 to the subclass's AlertDialog builder and style 1 to
 * setupDialog. Overrides of setupDialog call the base version first to get the window and button
 * backgrounds, then wire their own buttons. show only works once one of these paths has created
 * the dialog.
 */
package app.terms.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.Window;

import app.terms.TermsManager;
import app.terms.TermsUtils;

public abstract class BaseDialog {

    protected Activity activity;
    protected Dialog dialog;
    protected int backgroundRes;
    protected int[] stateRes;
    protected int dialogStyle;

    protected StateListDrawable positiveBackground;
    protected StateListDrawable negativeBackground;

    public BaseDialog(Activity activity, int backgroundRes, int[] stateRes) {
        this.activity = activity;
        this.backgroundRes = backgroundRes;
        this.stateRes = stateRes;

        // The style is copied once, so a later initResources call does not change dialogs that are
        // already built.
        dialogStyle = TermsManager.dialogStyle;
    }

    protected int getLayoutResId(String id) {
        return TermsUtils.getResourceId(activity.getApplicationContext(), "layout", id);
    }

    protected int getIdResId(String id) {
        return TermsUtils.getResourceId(activity.getApplicationContext(), "id", id);
    }

    protected int getStringResId(String id) {
        return TermsUtils.getResourceId(activity.getApplicationContext(), "string", id);
    }

    protected String getString(String id) {
        return activity.getString(TermsUtils.getResourceId(activity.getApplicationContext(), "string", id));
    }

    protected Drawable getDrawable(int resId) {
        return activity.getResources().getDrawable(resId);
    }

    protected void showTerms() {
        // Opens over the current dialog without closing it, using the URL that startTermsFlow
        // saved.
        new WebTermsDialog(activity, null, backgroundRes, stateRes, TermsManager.termsUrl).show();
    }

    protected abstract void createDialog(View view);

    public void show() {
        dialog.show();
    }

    /**
     * After either path, back presses and outside taps cannot dismiss the dialog, so only the
     * button handlers close it.
     */
    protected void initDialog(View view) {
        dialog = null;
        switch(dialogStyle){
            case 0:
                createDialog(view);
                break;
            case 1:
                setupDialog(view);
                break;
            default:
                break;
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    protected void setupDialog(View view) {
        dialog = new Dialog(activity);
        // The feature must be requested before setContentView adds content, or the platform
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window lets the view's own background drawable form the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        view.setBackgroundResource(backgroundRes);

        // Separate drawable instances let each button keep its own pressed state. stateRes[0]
        // shows while released and stateRes[1] while pressed, so stateRes must already hold two
        // ids.
        positiveBackground = new StateListDrawable();
        positiveBackground.addState(new int[]{-android.R.attr.state_pressed}, getDrawable(stateRes[0]));
        positiveBackground.addState(new int[] { android.R.attr.state_pressed} , getDrawable(stateRes[1]));

        negativeBackground = new StateListDrawable();
        negativeBackground.addState(new int[]{-android.R.attr.state_pressed}, getDrawable(stateRes[0]));
        negativeBackground.addState(new int[] { android.R.attr.state_pressed} , getDrawable(stateRes[1]));
    }
}
