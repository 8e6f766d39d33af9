/*
 * Stores a brightness value in the private "Brightness" preferences under the key "brightness". It
 * also reads the current system screen brightness, returning 0 when that setting is absent. apply
 * writes to disk in the background, but the new value is readable at once.
 */
package com.syvitor.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

//亮度工具 记录屏幕亮度
public class BrightnessUtil {
    public static BrightnessUtil Instance;
    private Activity mActivity;

    public BrightnessUtil(Activity activity) {
        mActivity = activity;
    }

    public void SaveBrightness(int brightness) {
        mActivity.getSharedPreferences("Brightness", Context.MODE_PRIVATE).edit()
                .putInt("brightness", brightness).apply();
    }

    public int GetScreenBrightness() {
        return Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }
}
