/*
 * Shows a two-button AlertDialog and forwards each button to a MyDialog callback's sure or cancel.
 */
package com.app.field.cicada.mylibrary.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：按钮回调 listener，listener 为空时回调 context
 */
public class CustomDialogUtils {

    public interface MyDialog {
        void sure();

        void cancel();
    }

    /**
     * Uses the fixed labels 确定 and 取消 for the two buttons.
     */
    public static void showStartStopDialog(String message, Context context, MyDialog listener) {
        showNoticeDialog(message, "确定", "取消", context, listener);
    }

    public static void showNoticeDialog(String message, String sureText, String cancelText, Context context, MyDialog listener) {
        // With a null listener the context must implement MyDialog; otherwise this cast throws
        // ClassCastException before any dialog appears.
        final MyDialog callBack = listener != null ? listener : (MyDialog) context;
        // The context must be able to host a dialog window, such as an Activity.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes after either button, since AlertDialog buttons dismiss
                        // it by default.
                        callBack.sure();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.cancel();
                    }
                })
                .show();
    }
}
