/*
 * Hides the soft keyboard for the window of the given screen.
 */
package com.app.field.cicada.mylibrary.tools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardTools {

    /**
     * 隐藏软键盘，context 为当前页面
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }
}
