/*
 * A centred, clickable text view that shows one of two error messages. Any state other than
 * STATE_CONTENT_EMPTY, including unknown values, gets the no-network text.
 */
package com.tallafen.toolbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallafen.toolbox.R;

/**
 * Shows why there is nothing to show; the host retries when it is tapped.
 */
public class ErrorView extends AppCompatTextView {

    public static final int STATE_CONTENT_EMPTY = 1;
    public static final int STATE_NO_NETWORK = 2;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Text views are not clickable by default, so this is needed for a tap to register.
        setClickable(true);
        // Shows the no-network message until the host calls setState.
        setState(STATE_NO_NETWORK);
    }

    public void setState(int state) {
        setText(state == STATE_CONTENT_EMPTY ? R.string.error_content_empty : R.string.error_no_network);
    }
}
