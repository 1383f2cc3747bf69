/*
 * An on-screen Bangla keyboard view that builds its keys in code when inflated from a layout. Each
 * key button calls onKey, which forwards to the input connection taken from the EditText given to
 * setInputConnection. With no connection, or after release, key presses do nothing.
 */
package com.selmelor.inAppKeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A Bangla letter keyboard shown inside the screen. Its keys type into the field bound by
 * setInputConnection; the last key deletes a letter.
 */
public class InAppKeyboard extends LinearLayout {
    /**
     * Keys are separated by single spaces; a double space would create an empty key.
     */
    private static final String[] ROWS = {
            "অ আ ই ঈ উ ঊ ঋ এ ঐ ও ঔ",
            "া ি ী ু ূ ৃ ে ৈ ো ৌ ্",
            "ক খ গ ঘ ঙ চ ছ জ ঝ ঞ ট",
            "ঠ ড ঢ ণ ত থ দ ধ ন প ফ",
            "ব ভ ম য র ল শ ষ স হ ড়",
            "ঢ় য় ৎ ং ঃ ঁ",
    };
    private static final String DELETE = "⌫";

    private InputConnection inputConnection;

    public InAppKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < ROWS.length; i++) {
            LinearLayout row = new LinearLayout(context);
            for (String key : ROWS[i].split(" ")) {
                addKey(row, key);
            }
            // The last row is the shortest, so the delete key goes there.
            if (i == ROWS.length - 1) {
                addKey(row, DELETE);
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addKey(LinearLayout row, String key) {
        Button button = new Button(getContext());
        button.setText(key);
        button.setAllCaps(false);
        button.setPadding(0, 0, 0, 0);
        // Both minimum widths are cleared so the layout weight alone sets each key's width.
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(v -> onKey(key));
        // Width 0 with weight 1 shares the row equally: a full row holds eleven keys, and the last
        // row's seven (six letters plus delete) come out wider.
        row.addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void onKey(String key) {
        if (inputConnection == null) {
            return;
        }
        if (DELETE.equals(key)) {
            // A down and an up, like a real key press, so the field deletes before the cursor.
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            // 1 asks for the cursor to end up after the letter.
            inputConnection.commitText(key, 1);
        }
    }

    public void setInputConnection(EditText editText) {
        // The field fills the new EditorInfo; each call replaces the previous connection.
        inputConnection = editText.onCreateInputConnection(new EditorInfo());
    }

    public void release() {
        inputConnection = null;
    }
}
