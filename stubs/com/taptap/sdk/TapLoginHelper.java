// Stand-in for the TapTap login SDK, a sign-in service that is not rebuilt here. The TapTap user's
// answer to an open login comes from outside, through answer().
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

public class TapLoginHelper {
    public static String clientId;
    public static AccessToken token;
    public static String[] permissions;
    private static TapLoginResultCallback callback;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context context, String clientId) {
        TapLoginHelper.clientId = clientId;
    }

    public static AccessToken getCurrentAccessToken() {
        return token;
    }

    public static void getCurrentProfile() {
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        TapLoginHelper.callback = callback;
    }

    public static void startTapLogin(Activity activity, String... permissions) {
        TapLoginHelper.permissions = permissions;
    }

    /** The user's answer to the open login: "approve", "cancel", or any other word as an error's message. */
    public static void answer(String answer) {
        if (answer.equals("approve")) {
            token = new AccessToken();
            callback.onLoginSuccess(token);
        } else if (answer.equals("cancel")) {
            callback.onLoginCancel();
        } else {
            callback.onLoginError(new AccountGlobalError(answer));
        }
    }
}
