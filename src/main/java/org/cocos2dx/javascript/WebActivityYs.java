/*
 * Opens the page at url in the WebView from the activity_web layout. Followed links stay inside
 * that WebView, and the close button returns to MyActivity. MyActivity.showWebActivity opens this
 * page for the type "1".
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zyhy.swjx.R;

public class WebActivityYs extends Activity {
    static String url = "http://www.studio.example/treaty.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both a view with the id webView and one with the id close_btn,
        // because the code below looks them up.
        setContentView(R.layout.activity_web);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 获取WebView
                WebView webView = findViewById(R.id.webView);
                // 设置webView加载的页面
                webView.loadUrl(url);
                // 设置WebViewClient
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // 当需要从一个页面跳转到另一个页面时，目标页面的URL，如果返回True，则这个超链接则被WebView处理；如果返回False，这个超链接就交给Android系统处理
                        view.loadUrl(url);
                        // The link has already been loaded into this view, and returning true
                        // stops it from also being passed to the system.
                        return true;
                    }
                });
            }
        });
    }

    public void onBnClick(View view) {
        // Clicks from any view other than close_btn are ignored.
        if (view.getId() == R.id.close_btn) {
            Log.e("onBnClick", "onBnClick");
            Intent mIntent = new Intent(this, MyActivity.class);
            startActivity(mIntent);
            // Finishing after starting MyActivity removes this page, so the back button does not
            // reopen it.
            finish();
        }
    }

        @Override
        protected void onDestroy() {
            super.onDestroy();
        }
}
