/*
 * Bridges the game's script layer to the login and ad SDKs. The script calls static methods such
 * as checkLogin, gotoLogin, showVideo and showWebView, and each result goes back as a script call
 * evaluated on the GL thread. onCreate stores the running instance in the static field app and in
 * Constants.app, so every static entry point depends on onCreate having run first. A confirmed
 * login, whether found by checkLogin or completed through tapLogin, starts the ad SDK. Video
 * requests go to RewardAD, whose events come back through videoCallBack with codes passed as
 * quoted strings such as "1" or "0".
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.TapLoginHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyActivity extends AppActivity {

    /**
     * Set in onCreate; the static methods dereference it, so calling any of them before onCreate
     * would throw a NullPointerException.
     */
    private static MyActivity app;

    private String TAG = Constants.LogTag;

    /**
     * Runs from onCreate, so the login helper is initialised before a static login call can reach
     * it.
     */
    public void initTapLogin() {
        String clientID = "YOUR_TAPTAP_CLIENT_ID";

        TapLoginHelper.init(Constants.application, clientID);
    }

    /**
     * Built fresh on each initTapAd call; this configuration is used for a single process with
     * debug logging on.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("神武剑仙")
                .allowShowNotify(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)//是否支持多进程
                .debug(true)
                .build();
    }

    /**
     * Builds and starts the ad SDK on the UI thread. Only a successful start creates the ad
     * loader; without it a video request is answered as failed.
     */
    public static void initTapAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAdSdk.init(Constants.application, buildConfig());

                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.d("CSJUnitTest","初始化SDK成功");
                        RewardAD.initTTAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.d("CSJUnitTest","初始化SDK失败");
                    }
                });
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.app = this;
        app = this;
        initTapLogin();
    }

    /**
     * With no stored token it reports 0; with a stored token it reports 1 and also starts the ad
     * SDK. The report does not wait for that start to finish, so a video requested right away can
     * still be answered as failed.
     */
    public static void checkLogin() {
        AccessToken accessToken = TapLoginHelper.getCurrentAccessToken();

        int result;
        if (accessToken == null) {
            result = 0;
        } else {
            result = 1;
            initTapAd();
        }
        checkLoginCallBack(result);
    }

    //1:success 0:fail
    public static void checkLoginCallBack(final int result) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For example, result 1 evaluates
                // window.Config.SDKManager.checkLoginCallBack("1"), so the script receives the
                // code as a string.
                Cocos2dxJavascriptJavaBridge.evalString("window.Config.SDKManager.checkLoginCallBack(\"" + result + "\")");
            }
        });
    }

    /**
     * Registers a new result callback before starting the login flow with the public_profile
     * scope, so this attempt reports 1 on success and 0 on cancel or error through
     * gotoLoginCallBack.
     */
    public void tapLogin() {
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken token) {
                // 用户完成授权动作，可在此发起TapTap登录请求
                Log.d(TAG, "TapTap authorization succeed");
                TapLoginHelper.getCurrentProfile();
                gotoLoginCallBack(1);
                // The script is told of success before the ad SDK start is queued, just as in
                // checkLogin.
                initTapAd();
            }

            @Override
            public void onLoginCancel() {
                // 用户取消授权
                Log.d(TAG, "TapTap authorization cancelled");
                gotoLoginCallBack(0);
            }

            @Override
            public void onLoginError(AccountGlobalError error) {
                // 授权失败，可参考 Error 对象，排查错误
                String errorMsg = error.getMessage();
                Log.d(TAG, "TapTap authorization failed. cause: " + errorMsg);
                gotoLoginCallBack(0);
            }
        });

        TapLoginHelper.startTapLogin(Constants.app, "public_profile");
    }

    public static void gotoLogin() {
        app.tapLogin();
    }

    //1:success 0:fail
    public static void gotoLoginCallBack(final int result) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Config.SDKManager.gotoLoginCallBack(\"" + result + "\")");
            }
        });
    }

    public static void showVideo() {
        RewardAD.showAd();
    }

    /**
     * A type of "1" opens WebActivityYs, and any other value opens WebActivityYh. A null type
     * throws at equals.
     */
    private void showWebActivity(String type){
        Intent mIntent;
        if(type.equals("1")){
            mIntent = new Intent(this, WebActivityYs.class);
        }else{
            mIntent = new Intent(this, WebActivityYh.class);
        }
        startActivity(mIntent);
    }

    public static void showWebView(String type) {
        Log.e(app.TAG, "showWebView:" + "start");
        app.showWebActivity(type);
    }

    //1:success 0:fail
    //1:finish 0:skip
    public static void videoCallBack(final int state, final int reward) {
        // Example outcomes from RewardAD: a skipped video sends adCallBack("1","0"), a valid
        // reward sends ("1","1"), and a load or playback error sends ("0","0").
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.Config.SDKManager.adCallBack(\"" + state + "\",\"" + reward + "\")");
            }
        });
    }

}
