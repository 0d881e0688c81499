/*
 * Shows a full-screen popup at the bottom of a parent view and builds a loading dialog with an
 * animated image. showPop creates the popup in mPopupWindow, and disPopWindow dismisses it. The
 * static methods share animationDrawable, set by createLoadingDialog, so that call must come
 * before showPostLoading or stopPostLoading.
 */
package com.lanlevio.travel_broadband.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.app.field.cicada.mylibrary.tools.KeyBoardTools;
import com.lanlevio.travel_broadband.R;

public class PopWindowUtils {

    private Context context;
    private PopupWindow mPopupWindow = null;
    private View mPopView = null;
    private View mParentView = null;

    /**
     * popView 是弹出的内容，在 parentView 的底部显示
     */
    public PopWindowUtils(Context context, View popView, View parentView) {
        this.context = context;
        this.mPopView = popView;
        this.mParentView = parentView;
    }

    /**
     * 调用popupWindow的show方法
     */
    public void showPop() {
        try {
            // Each call builds a new window and keeps only the latest, so disPopWindow can dismiss
            // only that one.
            mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);

            // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Any exception is only printed.
            mPopupWindow.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
            KeyBoardTools.hideKeyboard(context);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 隐藏弹窗
     */
    public void disPopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    /**
     * Replaced by each createLoadingDialog call, so start and stop act on the newest dialog's
     * image.
     */
    public static AnimationDrawable animationDrawable;

    public static Dialog createLoadingDialog(Context context) {
        View v = View.inflate(context, R.layout.view_loading_dialog, null);// 得到加载视图
        ImageView img = v.findViewById(R.id.img);
        // The img view's drawable must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) img.getDrawable();
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        Window window = loadingDialog.getWindow();
        // The back key can cancel the dialog, but touches outside it cannot.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(v);// 设置布局
        return loadingDialog;

    }

    public static void showPostLoading() {
        // Throws NullPointerException if createLoadingDialog has not run yet.
        animationDrawable.start();
    }

    public static void stopPostLoading() {
        animationDrawable.stop();
    }
}
