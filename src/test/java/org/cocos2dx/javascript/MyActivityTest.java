/*
 * Robolectric tests that drive MyActivity through the TapTap login, the reward-video ad and the
 * web pages, and check what is sent to the JavaScript game layer. Each test resets the static
 * state of the SDK classes and the bridge, then builds a fresh MyActivity. The TapTap user's and
 * the ad viewer's answers are given through answer(). Because runOnGLThread runs each task at
 * once, the game-layer scripts are recorded by the time a call returns, and tests compare their
 * exact order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.TapLoginHelper;
import com.zyhy.swjx.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    /**
     * Every expected script begins with this prefix: a call on window.Config.SDKManager in the
     * game layer.
     */
    private static final String GAME = "window.Config.SDKManager.";
    /**
     * This is the same list object that evalString appends to, so clearing it here clears what the
     * bridge has recorded.
     */
    private final List<String> heard = Cocos2dxJavascriptJavaBridge.scripts;
    private MyActivity activity;

    /**
     * Static fields outlive a test within one JVM. Without this reset, a token from an earlier
     * login would make checkLogin answer "1", and an old config would hide a missing ad init.
     */
    @Before
    public void launch() {
        TapLoginHelper.token = null;
        TTAdSdk.config = null;
        TTAdSdk.failure = null;
        heard.clear();
        // setup() runs create, start and resume, so onCreate has filled Constants and called
        // TapLoginHelper.init before each test body runs.
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    @Test
    public void launchKeepsTheActivityAndInitialisesLogin() {
        assertSame(activity, Constants.app);
        assertSame(activity.getApplication(), Constants.application);
        assertEquals("YOUR_TAPTAP_CLIENT_ID", TapLoginHelper.clientId);
    }

    @Test
    public void checkLoginAnswersZeroWithoutTokenAndOneWithItStartingTheAds() {
        MyActivity.checkLogin();
        // When there is no token, checkLogin answers "0" and leaves the ad SDK uninitialised.
        assertNull(TTAdSdk.config);
        TapLoginHelper.token = new AccessToken();
        MyActivity.checkLogin();
        assertEquals(List.of(GAME + "checkLoginCallBack(\"0\")", GAME + "checkLoginCallBack(\"1\")"), heard);
        // After a token exists, the checkLogin path must end in a READ_PHONE_STATE request; in the
        // SDK manager that request comes from requestPermissionIfNecessary.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void approvedLoginAnswersOneAndIsRemembered() {
        MyActivity.gotoLogin();
        assertArrayEquals(new String[]{"public_profile"}, TapLoginHelper.permissions);
        // "approve" stores a new token as the current one, so the next checkLogin finds it,
        // answers "1" and initialises the ads.
        TapLoginHelper.answer("approve");
        MyActivity.checkLogin();
        assertEquals(List.of(GAME + "gotoLoginCallBack(\"1\")", GAME + "checkLoginCallBack(\"1\")"), heard);
        assertNotNull(TTAdSdk.config);
    }

    @Test
    public void cancelledOrFailedLoginAnswersZero() {
        MyActivity.gotoLogin();
        TapLoginHelper.answer("cancel");
        MyActivity.gotoLogin();
        // Any word other than "approve" or "cancel" reaches onLoginError as the error's message,
        // and the last line logged under LogTag must end with it.
        TapLoginHelper.answer("network down");
        assertEquals(List.of(GAME + "gotoLoginCallBack(\"0\")", GAME + "gotoLoginCallBack(\"0\")"), heard);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Constants.LogTag);
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("network down"));
    }

    /**
     * Logs in, starts the ads, then clears heard so that only the video's scripts remain. The copy
     * is a snapshot, because a second call in the same test clears heard again.
     */
    private List<String> video(String answer) {
        TapLoginHelper.token = new AccessToken();
        MyActivity.checkLogin();
        heard.clear();
        MyActivity.showVideo();
        TTAdNative.answer(answer);
        return List.copyOf(heard);
    }

    @Test
    public void watchedVideoGrantsTheReward() {
        // Worked mapping of viewer answer to adCallBack arguments: "watch" gives ("1","1"), "skip"
        // gives ("1","0"), and "error" or "nofill" gives ("0","0").
        assertEquals(List.of(GAME + "adCallBack(\"1\",\"1\")"), video("watch"));
    }

    @Test
    public void skippedOrFailedVideoGrantsNothing() {
        assertEquals(List.of(GAME + "adCallBack(\"1\",\"0\")"), video("skip"));
        assertEquals(List.of(GAME + "adCallBack(\"0\",\"0\")"), video("error"));
    }

    @Test
    public void unfilledOrUnstartedVideoReportsFailure() {
        assertEquals(List.of(GAME + "adCallBack(\"0\",\"0\")"), video("nofill"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Constants.LogTag);
        // "nofill" makes the loader call onError with code 20001, and the last log line must start
        // with "onError".
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("onError"));
        // Clearing RewardAD's static loader and setting failure makes TTAdSdk.start fail with code
        // 4001; the test then expects ("0","0") even for a "watch" answer.
        ReflectionHelpers.setStaticField(RewardAD.class, "ttAdNative", null);
        TTAdSdk.failure = "no network";
        assertEquals(List.of(GAME + "adCallBack(\"0\",\"0\")"), video("watch"));
    }

    @Test
    public void showWebViewOpensTheTreatyForOneAndTheAgreementOtherwise() {
        // getNextStartedActivity takes intents off a queue, so each assertion sees only the intent
        // from the showWebView call just before it.
        MyActivity.showWebView("1");
        assertEquals(WebActivityYs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only "1" selects WebActivityYs; "2" here stands for any other value, which selects
        // WebActivityYh.
        MyActivity.showWebView("2");
        assertEquals(WebActivityYh.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageLoadsItsUrlKeepsLinksAndClosesToTheGame() {
        for (Class<? extends Activity> screen : List.of(WebActivityYh.class, WebActivityYs.class)) {
            Activity page = Robolectric.buildActivity(screen).setup().get();
            WebView webView = page.findViewById(R.id.webView);
            assertEquals(screen == WebActivityYh.class ? WebActivityYh.url : WebActivityYs.url, shadowOf(webView).getLastLoadedUrl());
            // A true return together with the new last URL means the link is loaded inside the
            // same WebView rather than handed off.
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.studio.example/next.html"));
            assertEquals("http://www.studio.example/next.html", shadowOf(webView).getLastLoadedUrl());
            // Closing must both start MyActivity and finish the page.
            page.findViewById(R.id.close_btn).performClick();
            assertEquals(MyActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            assertTrue(page.isFinishing());
        }
    }
}
