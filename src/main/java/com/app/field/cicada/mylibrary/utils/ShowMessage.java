/*
 * Pops a short toast with the given text on the given context.
 */
package com.app.field.cicada.mylibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ShowMessage {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
