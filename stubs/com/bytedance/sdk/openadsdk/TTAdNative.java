// Stand-in for the ad SDK's ad loader, an ad service that is not rebuilt here. Whether an ad fills
// the open load, and what the viewer then does, comes from outside, through answer().
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    private static AdSlot slot;
    private static RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdNative.slot = slot;
        TTAdNative.listener = listener;
    }

    /**
     * "nofill" when no ad fills the open load, else what the viewer does: "watch", "skip" or
     * "error". It closes the load; with none open it does nothing.
     */
    public static void answer(String answer) {
        RewardVideoAdListener listener = TTAdNative.listener;
        TTAdNative.listener = null;
        if (listener == null) {
            return;
        }
        if (answer.equals("nofill")) {
            listener.onError(20001, "no ad for " + slot.codeId);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(answer);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }
}
