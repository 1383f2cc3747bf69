/*
 * Auto-complete text field that always reports itself as a text editor and hands input to an
 * InAppInputConnection instead of the standard connection.
 */
package com.selmelor.uiHelper;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.selmelor.inAppKeyboard.InAppInputConnection;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {


    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // outAttrs gets only a plain text class, and the superclass method is not called, so none
        // of its EditorInfo setup applies to this field.
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
        return new InAppInputConnection(this, false);
    }

}
