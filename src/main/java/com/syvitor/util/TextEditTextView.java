/*
 * An EditText that tells an optional listener about the Back key before the input method handles
 * the key. The listener is called only on Back and only when one is set. The event then always
 * goes on to the default handling, and its return value is passed back unchanged.
 */
package com.syvitor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

//输入框 软键盘打开时按返回键会通知监听
public class TextEditTextView extends EditText {
    public interface OnMyKeyPreImeListener {
        void onKeyPreIme();
    }

    private OnMyKeyPreImeListener onKeyPreImeListener;

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetOnKeyPreImeListener(OnMyKeyPreImeListener listener) {
        onKeyPreImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Checking ACTION_UP means one press notifies the listener once, not on both key-down and
        // key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onKeyPreImeListener != null) {
            onKeyPreImeListener.onKeyPreIme();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
