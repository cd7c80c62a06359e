/*
 * Builds a labelled input field. Each constructor inflates view_custom_edittext into this
 * RelativeLayout and binds the label and input TextViews. When XML attributes are present, it
 * applies a label text and an input type string, which is mapped to InputType flags. Text, error
 * and typeface calls are passed on to those two views.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bradatra.zalneza.android.R;

public class CustomEditText extends RelativeLayout {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.txt_input)
    TextView txtInput;

    public CustomEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as the root adds the layout's children before binding, so the
        // two ids resolve inside this view.
        View view = inflate(getContext(), R.layout.view_custom_edittext, this);
        ButterKnife.bind(this, view);

        // Views built in code pass null attrs and keep the label text and input type defined in
        // the layout.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomEditText, 0, 0);
            String labelText;
            String inputType;

            try {
                // index 1: label text, index 0: input type
                labelText = ta.hasValue(1) ? ta.getString(1) : "Label";
                // The fallback "type" matches no case in getInputType, so a missing attribute
                // gives plain text input.
                inputType = ta.hasValue(0) ? ta.getString(0) : "type";
            } finally {
                // Recycled in finally so the array goes back to the pool even if a read throws.
                ta.recycle();
            }

            tvLabel.setText(labelText);
            txtInput.setInputType(getInputType(inputType));

        }
    }

    public Object getText() {
        return txtInput.getText();
    }

    private int getInputType(String stringType) {
        // Combines the text class with a variation flag for the first two cases. Any unmatched
        // string, such as "phone", falls through to plain text.
        switch (stringType) {
            case "textPassword":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case "textEmailAddress":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "number":
                return InputType.TYPE_CLASS_NUMBER;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    public void setError(String error) {
        txtInput.setError(error);
    }

    public void setTypeface(Typeface typeface) {
        tvLabel.setTypeface(typeface);
        txtInput.setTypeface(typeface);
    }
}
