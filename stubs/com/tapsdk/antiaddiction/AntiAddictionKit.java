// Stand-in for the TapTap anti-addiction SDK's age query: unknown (-1) unless a test sets it.
package com.tapsdk.antiaddiction;

public class AntiAddictionKit {
    public static int userAgeLimit = -1;

    public static int currentUserAgeLimit() {
        return userAgeLimit;
    }
}
