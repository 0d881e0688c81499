/*
 * Sends error-level messages to the Android log under one fixed tag.
 */
package com.app.field.cicada.mylibrary.tools;

import android.util.Log;

public class LogTools {
    private static final String TAG = "mylibrary";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
