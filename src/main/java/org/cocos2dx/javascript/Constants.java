package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;

/**
 * Values that the activity, the login and the ads share. AppActivity sets application and
 * MyActivity sets app when they are created.
 */
public class Constants {
    public static final String LogTag = "swjx";

    /**
     * This stays null until the activity that sets it has run onCreate. A later launch overwrites
     * it.
     */
    public static Application application;

    public static Activity app;
}
