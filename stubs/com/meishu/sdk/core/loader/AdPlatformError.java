// Stand-in for the Meishu ad SDK's platform error.
package com.meishu.sdk.core.loader;

public class AdPlatformError {
}
