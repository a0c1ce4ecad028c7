// Stand-in for the ad SDK's reward video, an ad service that is not rebuilt here. It plays as its
// viewer does: "watch" to the end, "skip", or "error" when playback fails.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    private final String viewer;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String viewer) {
        this.viewer = viewer;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean valid, int type, Bundle extra);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        if (viewer.equals("watch")) {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        } else if (viewer.equals("skip")) {
            listener.onSkippedVideo();
            listener.onAdClose();
        } else {
            listener.onVideoError();
        }
    }
}
