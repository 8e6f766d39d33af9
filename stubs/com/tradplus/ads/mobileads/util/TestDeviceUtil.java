// Stand-in for the TradPlus ad SDK's test-device switch: it logs what it is given.
package com.tradplus.ads.mobileads.util;

import android.util.Log;

public class TestDeviceUtil {
    private static final TestDeviceUtil instance = new TestDeviceUtil();

    public static TestDeviceUtil getInstance() {
        return instance;
    }

    public void setNeedTestDevice(boolean need) {
        Log.i("TestDeviceUtil", "setNeedTestDevice " + need);
    }
}
