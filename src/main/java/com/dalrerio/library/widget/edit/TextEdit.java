package com.dalrerio.library.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text-input kind of BaseEdit: each change of the typed text is reported to the listener.
 */
public class TextEdit extends BaseEdit {

    private EditText mEtValue;

    public TextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEtValue = new EditText(context);
        // Between the title and the bottom border.
        addView(mEtValue, 1);
        mEtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyValueChanged(s.toString());
            }
        });
    }

    public String getValue() {
        return mEtValue.getText().toString();
    }
}
