/*
 * Builds a dialog from a layout the caller supplies. The Builder inflates the layout into a
 * MyDialog with the custom_dialog style, initView binds the title, message and two button views by
 * id, and the other setters fill in text, listeners and cancelability before create returns the
 * same dialog. initView must run before setTitle, setMessage or the listener setters, because
 * until then those views are null and the setters do nothing.
 */
package com.syvitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import endless.nightmare.weird.prison.horror.scary.free.cn.android.MyUnderlineSpan;
import endless.nightmare.weird.prison.horror.scary.free.cn.android.R;

public class MyDialog extends Dialog {
    public MyDialog(Context context) {
        super(context);
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private TextView tv_title;
        private TextView tv_message;
        private Button btn_cancel;
        private Button btn_confirm;
        private View mView;
        private MyDialog mDialog;

        public Builder(Context context, int layoutId) {
            mDialog = new MyDialog(context, R.style.custom_dialog);
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout params come from addContentView below: full
            // width, with height wrapped to the content.
            mView = inflater.inflate(layoutId, null, false);
            mDialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * The message view is used without a null check, so viewId_message must exist in the
         * inflated layout. The other three ids may be absent, and their setters then do nothing.
         */
        public Builder initView(int viewId_title, int viewId_message, int viewId_cancel, int viewId_confirm) {
            tv_title = mView.findViewById(viewId_title);
            tv_message = mView.findViewById(viewId_message);
            btn_cancel = mView.findViewById(viewId_cancel);
            btn_confirm = mView.findViewById(viewId_confirm);

            tv_message.setMovementMethod(LinkMovementMethod.getInstance());  // 添加点击监听效果
            // The underline span covers only the text present at this moment, from index 0 to its
            // length, and is applied only when that text is already spannable.
            if(tv_message.getText() instanceof Spannable) {
                Spannable spannable = (Spannable)tv_message.getText();
                spannable.setSpan(new MyUnderlineSpan(), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  // 添加下划线
            }
            return this;
        }

        public Builder setTitle(String title) {
            if(tv_title != null) {
                tv_title.setText(title);
            }
            return this;
        }

        public Builder setMessage(String message) {
            if(tv_message != null) {
                tv_message.setText(message);
            }
            return this;
        }

        public Builder setOnCancelListener(View.OnClickListener listener) {
            if(btn_cancel != null) {
                btn_cancel.setOnClickListener(listener);
            }
            return this;
        }

        public Builder setOnConfirmListener(View.OnClickListener listener) {
            if(btn_confirm != null) {
                btn_confirm.setOnClickListener(listener);
            }
            return this;
        }

        public Builder setCancelable(boolean isCanceleble) {
            if(mDialog != null) {
                mDialog.setCancelable(isCanceleble);
            }
            return this;
        }

        /**
         * Returns the dialog built in the constructor rather than a new one, so calling create
         * twice gives the same instance.
         */
        public MyDialog create() {
            return mDialog;
        }
    }
}
