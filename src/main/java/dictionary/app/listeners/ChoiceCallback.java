/*
 * Callbacks for a single-choice dialog: item taps, the confirmed choice, and dismissal.
 */
package dictionary.app.listeners;

public interface ChoiceCallback {
    void onChoiceClicked(int which);

    void onChoiceConfirmed(int which);

    void onDismissed();
}
