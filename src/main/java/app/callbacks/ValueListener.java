package app.callbacks;

/**
 * Answer of the date entry: onMessage gives the typed fields, onReady a step back.
 */
public interface ValueListener {

    void onReady();

    void onMessage(String year, String month, String day);
}
