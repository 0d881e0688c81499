/*
 * Starts activities from a lazily created single instance, with or without a Bundle of extras.
 */
package com.app.field.cicada.mylibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtils {
    private static IntentUtils instance = null;

    /**
     * synchronized so two threads cannot each create an instance on first use.
     */
    public static synchronized IntentUtils getInstance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    public void openActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // The bundle's entries are copied into the intent's extras.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
