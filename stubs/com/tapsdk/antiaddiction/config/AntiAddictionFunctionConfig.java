// Stand-in for the TapTap anti-addiction SDK's feature switches.
package com.tapsdk.antiaddiction.config;

/**
 * Each flag defaults to false; toString prints all three for the init log line.
 */
public class AntiAddictionFunctionConfig {
    private boolean paymentLimit;
    private boolean onLineTimeLimit;
    private boolean switchAccount;

    @Override
    public String toString() {
        return "paymentLimit=" + paymentLimit + ", onLineTimeLimit=" + onLineTimeLimit + ", switchAccount=" + switchAccount;
    }

    public static class Builder {
        private final AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig();

        public Builder enablePaymentLimit(boolean enable) {
            config.paymentLimit = enable;
            return this;
        }

        public Builder enableOnLineTimeLimit(boolean enable) {
            config.onLineTimeLimit = enable;
            return this;
        }

        public Builder showSwitchAccount(boolean show) {
            config.switchAccount = show;
            return this;
        }

        public AntiAddictionFunctionConfig build() {
            return config;
        }
    }
}
