/*
 * Builds the app's alert and choice dialogs through one lazily made instance. Alert texts travel
 * as a map: getAlertStrings fills it under the keys that showAlertDialog reads back, so both must
 * keep using these constants. Button taps and item choices go to the caller's callback, which must
 * not be null because the listeners call it directly.
 */
package com.raldabex.helper;

import android.app.AlertDialog;
import android.content.Context;

import dictionary.app.listeners.ChoiceCallback;
import dictionary.app.listeners.DialogCallback;

import java.util.HashMap;

public class DialogHelper {
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static DialogHelper instance;

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public HashMap<String, String> getAlertStrings(String positive, String negative, String title, String message) {
        HashMap<String, String> strings = new HashMap<>();
        strings.put(POSITIVE, positive);
        strings.put(NEGATIVE, negative);
        strings.put(TITLE, title);
        strings.put(MESSAGE, message);
        return strings;
    }

    public void showAlertDialog(Context context, boolean cancelable, HashMap<String, String> strings, DialogCallback callback) {
        // Both buttons call the callback and then the dialog closes itself; when cancelable, back
        // closes it without either callback.
        new AlertDialog.Builder(context)
                .setTitle(strings.get(TITLE))
                .setMessage(strings.get(MESSAGE))
                .setCancelable(cancelable)
                .setPositiveButton(strings.get(POSITIVE), (dialog, which) -> callback.onPositiveClick())
                .setNegativeButton(strings.get(NEGATIVE), (dialog, which) -> callback.onNegativeClick())
                .show();
    }

    /**
     * Shows single-choice items with checked selected. With confirmButton, OK confirms the chosen
     * item; without it, a tap on an item confirms it at once.
     */
    public void showChoiceDialog(Context context, boolean cancelable, boolean confirmButton, String title,
                                 int checked, String[] choices, ChoiceCallback callback) {
        // A one-slot array, because the lambdas can only capture effectively final locals yet must
        // update the choice.
        final int[] chosen = {checked};
        // checked is the preselected index; -1 preselects none, and then OK before any tap
        // confirms -1. onDismissed runs on every close, whether by item tap, OK, Cancel or back.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(choices, checked, (dialog, which) -> {
                    // Remembered for OK; when confirmButton is set, the dialog stays open after a
                    // tap.
                    chosen[0] = which;
                    callback.onChoiceClicked(which);
                    if (!confirmButton) {
                        dialog.dismiss();
                        callback.onChoiceConfirmed(which);
                    }
                })
                .setOnDismissListener(dialog -> callback.onDismissed());
        // Cancel has no listener: it only closes the dialog, which onDismissed reports.
        if (confirmButton) {
            // Example: with checked 2, the user taps 0 and then OK, giving onChoiceClicked(0) and
            // then onChoiceConfirmed(0); OK with no tap confirms 2.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onChoiceConfirmed(chosen[0]))
                    .setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }
}
