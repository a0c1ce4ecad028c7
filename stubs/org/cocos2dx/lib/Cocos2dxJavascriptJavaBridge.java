// Stand-in for the Cocos2d-x engine's bridge into the JavaScript game layer, which is not rebuilt
// here. It prints each script that the game layer is given and keeps them in order.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static int evalString(String script) {
        System.out.println("game heard: " + script);
        scripts.add(script);
        return 0;
    }
}
