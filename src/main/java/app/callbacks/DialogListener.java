package app.callbacks;

/**
 * Answer of a dialog with positive and negative buttons.
 */
public interface DialogListener {

    void onPositive();

    void onNegative();

    void onDismiss();
}
