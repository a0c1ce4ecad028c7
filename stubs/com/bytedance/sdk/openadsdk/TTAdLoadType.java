// Stand-in for the ad SDK's load types, an ad service that is not rebuilt here.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
