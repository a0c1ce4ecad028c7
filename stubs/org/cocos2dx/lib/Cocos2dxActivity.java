// Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which is not rebuilt here. It has no GL
// view, so the game layer's tasks run at once, one after another in the order they are posted.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) {
        task.run();
    }
}
