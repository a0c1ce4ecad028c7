package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.taptap.sdk.TapLoginHelper;
import com.zyhy.swjx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as the host, then makes the game layer's calls given in
 * -Dcalls, for example checkLogin,gotoLogin:approve,showVideo:watch,showWebView:1. The word after
 * gotoLogin is the TapTap user's answer and the one after showVideo is what comes of the ad, as
 * the stand-ins in stubs/ take them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity app = Robolectric.buildActivity(MyActivity.class).setup().get();
        System.out.println("opened " + app.getLocalClassName());
        // With no -Dcalls, the split gives one empty name. That matches no case, so only the
        // launch runs.
        for (String call : System.getProperty("calls", "").split(",")) {
            // The limit of 2 keeps any further colons inside the argument, so showWebView:a:b
            // passes "a:b". A call with no colon gets a null argument, and an unknown name is
            // skipped.
            String[] parts = call.split(":", 2);
            String arg = parts.length > 1 ? parts[1] : null;
            System.out.println("call " + call);
            switch (parts[0]) {
                case "checkLogin":
                    MyActivity.checkLogin();
                    break;
                case "gotoLogin":
                    MyActivity.gotoLogin();
                    TapLoginHelper.answer(arg);
                    break;
                case "showVideo":
                    MyActivity.showVideo();
                    TTAdNative.answer(arg);
                    break;
                case "showWebView":
                    MyActivity.showWebView(arg);
                    // Robolectric does not start activities on its own, so the queued intent is
                    // built by hand to reach its WebView.
                    Intent intent = shadowOf(app).getNextStartedActivity();
                    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity page = Robolectric.buildActivity(screen, intent).setup().get();
                    WebView webView = page.findViewById(R.id.webView);
                    System.out.println("opened " + page.getLocalClassName() + " " + shadowOf(webView).getLastLoadedUrl());
                    break;
            }
        }
    }
}
