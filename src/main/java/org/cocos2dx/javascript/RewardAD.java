/*
 * Loads and plays a rewarded video each time the script asks, and reports each outcome through
 * MyActivity.videoCallBack. initTTAd runs after the ad SDK starts and creates the shared loader in
 * ttAdNative. loadAd checks that loader, requests an ad, and plays it from the cached callback.
 * playTTVideo attaches the event listener before showing the ad. No ad object is kept between
 * requests, so each showAd call loads a new one.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAD {
    private static String TAG = Constants.LogTag;

    /**
     * Stays null until the first successful SDK start, and each later successful start replaces
     * it.
     */
    private static TTAdNative ttAdNative = null;

    /**
     * Runs only after the SDK has started successfully. Until then loadAd reports a failed video.
     */
    public static void initTTAd() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdNative = ttAdManager.createAdNative(Constants.app);
        ttAdManager.requestPermissionIfNecessary(Constants.app);
    }

    public static void loadAd() {
        if (ttAdNative == null) {
            MyActivity.videoCallBack(0, 0);
            return;
        }
        // A new slot is built for every request, so every video is loaded from scratch.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // Playback starts only from the cached callback that carries the ad. A load error reports
        // a failed video.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: Taptap广告加载错误");
                MyActivity.videoCallBack(0, 0);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {
                playTTVideo(ad);
            }
        });

    }

    /**
     * The listener is attached before showRewardVideoAd so that events from the moment the ad
     * appears are caught.
     */
    public static void playTTVideo(final TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                // A playback error reports the same (0, 0) as a load failure, so the script cannot
                // tell them apart.
                MyActivity.videoCallBack(0, 0);
            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg) {

            }

            @Override
            public void onSkippedVideo() {
                // A skip counts as a finished video with no reward, so it sends (1, 0).
                MyActivity.videoCallBack(1, 0);
            }

            @Override
            public void onRewardArrived(boolean valid, int type, Bundle extra) {
                // Only this event grants the reward, and only when it is valid. Closing or
                // completing the ad sends nothing.
                MyActivity.videoCallBack(1, valid ? 1 : 0);
            }
        });
        ad.showRewardVideoAd(Constants.app);
    }

    /**
     * Returns as soon as the load is requested; playback and the result report arrive later
     * through the listeners.
     */
    public static void showAd() {
        loadAd();
    }
}
