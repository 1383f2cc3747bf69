/*
 * An input connection that bypasses the input-method path. Committed text becomes key events
 * dispatched straight to the target view, so that view's key handling decides what gets typed.
 */
package com.selmelor.inAppKeyboard;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * The field's connection for the in-app keyboard: committed text and keys go straight to the
 * field as key events, which its key listener types in.
 */
public class InAppInputConnection extends BaseInputConnection {
    private final View targetView;

    public InAppInputConnection(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
        this.targetView = targetView;
    }

    /**
     * Sends the text as one key event that carries its characters, as Android does for letters
     * that no key of the keyboard map types.
     */
    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // newCursorPosition is not used. The event is an ACTION_MULTIPLE with KEYCODE_UNKNOWN and
        // the text as its characters, stamped with the current uptime.
        return sendKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text.toString(), KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Delivered at once; the result is whether the view handled the event.
        return targetView.dispatchKeyEvent(event);
    }
}
