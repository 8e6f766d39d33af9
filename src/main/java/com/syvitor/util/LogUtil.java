/*
 * Routes Android debug and verbose logging through the global isDebug switch. The switch starts
 * off, so nothing is logged until SetIsDebug(true) is called.
 */
package com.syvitor.util;

import android.util.Log;

//日志工具 只在调试模式下输出
public class LogUtil {
    public static boolean isDebug = false;

    public static void SetIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }
}
