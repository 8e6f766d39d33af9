// Stand-in for the TapTap login SDK's access token of a signed-in player.
package com.taptap.sdk;

public class AccessToken {
}
