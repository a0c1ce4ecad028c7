// Stand-in for the TapTap login SDK's access token, which is not rebuilt here.
package com.taptap.sdk;

public class AccessToken {
}
