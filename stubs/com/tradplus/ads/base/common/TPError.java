// Stand-in for the TradPlus ad SDK's adapter error.
package com.tradplus.ads.base.common;

public class TPError {
    private final String errorMsg;

    public TPError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
