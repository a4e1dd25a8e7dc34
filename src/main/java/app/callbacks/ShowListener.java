package app.callbacks;

/**
 * Told once the terms are accepted.
 */
public interface ShowListener {

    void onShown();
}
