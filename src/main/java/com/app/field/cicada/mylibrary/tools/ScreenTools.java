/*
 * Hides the title bar of an activity's window through a window feature request.
 */
package com.app.field.cicada.mylibrary.tools;

import android.app.Activity;
import android.view.Window;

public class ScreenTools {

    /**
     * 去掉标题栏，需在 setContentView 之前调用
     */
    public static void setScreenNoTitle(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
