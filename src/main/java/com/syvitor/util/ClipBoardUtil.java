/*
 * An eagerly created singleton. Copy replaces the system clipboard's primary clip with a
 * plain-text clip labelled "text", using the clipboard service of the context passed in.
 */
package com.syvitor.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

//剪贴板工具
public class ClipBoardUtil {
    private static final ClipBoardUtil instance = new ClipBoardUtil();

    public static ClipBoardUtil getInstance() {
        return instance;
    }

    public void Copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
