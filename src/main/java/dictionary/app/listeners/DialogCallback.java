/*
 * Callbacks for a two-button dialog's positive and negative taps.
 */
package dictionary.app.listeners;

public interface DialogCallback {
    void onPositiveClick();

    void onNegativeClick();
}
