/*
 * Keeps a static reference to the running application and a list of activities that callers add
 * and remove.
 */
package com.app.field.cicada.mylibrary.tools;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口，记录打开的页面
 */
public class MyApplication extends Application {
    private static MyApplication instance = null;
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only here, so getInstance returns null until the application has been created.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addGroupActivity(Activity activity) {
        activityList.add(activity);
    }

    public void remove(Activity activity) {
        // List.remove drops only the first matching entry, so an activity added twice is still
        // listed once.
        activityList.remove(activity);
    }
}
