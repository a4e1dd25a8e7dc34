package app.callbacks;

/**
 * Outcome of the age check.
 */
public interface AgeCheckListener {

    void onAllowed();

    void onDenied();
}
