/*
 * Two static helpers that show AlertDialogs. BaoZhang chooses the title and text from type: 0
 * selects the purchase-guarantee text and any other value selects the service notes. noLogion
 * shows the caller's title and message with a button that opens LogonAct from the given context.
 */
package com.lanlevio.travel_broadband.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanlevio.travel_broadband.activitys.LogonAct;

/**
 * 提示对话框：购买保障 / 服务说明，以及未登录时引导去登录。
 */
public class NoLoginDialog {

    private static final String BAOZHANG_TEXT = "1. 正品保障：所售农产品均从产地直接采购，保证货真价实。\n"
            + "2. 七天无理由退货：收货后七天内，商品完好可申请退货。\n"
            + "3. 坏果包赔：签收时发现破损或变质，拍照联系客服即可补发或退款。\n"
            + "4. 极速发货：付款后48小时内发货（预售商品以页面说明为准）。";

    private static final String SERVICE_TEXT = "1. 客服在线时间为每天 9:00-18:00，其余时间留言将在上班后尽快回复。\n"
            + "2. 订单发货后可在\"我的订单\"查看快递单号。\n"
            + "3. 退换货请先联系客服确认，商品需保持原包装，以免影响售后处理。\n"
            + "4. 因地址填写错误导致无法送达的，运费由买家承担。";

    /**
     * type 0 显示购买保障，type 1 显示服务说明
     */
    public static void BaoZhang(Context context, int type) {
        // Any type other than 0, not only 1, shows the service notes.
        new AlertDialog.Builder(context)
                .setTitle(type == 0 ? "购买保障" : "服务说明")
                .setMessage(type == 0 ? BAOZHANG_TEXT : SERVICE_TEXT)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 未登录提示，"去登录"打开登录页
     */
    public static void noLogion(final Context context, String title, String message) {
        // AlertDialog needs a context that can show a window, in practice an Activity, and the
        // same context starts LogonAct.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, LogonAct.class));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
