/*
 * Converts density-independent pixels and checks mobile number format.
 */
package com.app.field.cicada.mylibrary.utils;

import android.content.Context;

public class CommonUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 5 dp at density 1.5 gives 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 是否为大陆手机号：11位，1开头，第二位3-9
     */
    public static boolean isTeleNum(String num) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail.
        return num != null && num.matches("1[3-9]\\d{9}");
    }
}
