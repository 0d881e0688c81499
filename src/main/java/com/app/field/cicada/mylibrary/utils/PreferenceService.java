/*
 * Wraps one SharedPreferences file at a time; open sets the preferences and editor fields that
 * every getter and putter uses.
 */
package com.app.field.cicada.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：先 open 选文件，put 之后 commit 才保存
 */
public class PreferenceService {
    private Context context;
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;

    public PreferenceService(Context context) {
        this.context = context;
    }

    /**
     * Any get or put before open throws NullPointerException, since both fields start null;
     * opening another name replaces the editor and drops its uncommitted puts.
     */
    public void open(String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void commit() {
        // Writes synchronously and ignores the returned success flag.
        editor.commit();
    }

    //清空当前文件
    public void clear() {
        // Empties the file and saves at once; no separate commit call is needed.
        editor.clear();
        editor.commit();
    }
}
