/*
 * Small stand-in for the LoadingLayout of the outside library com.weavey.loading.lib
 * (weavey's LoadingLayout), which no registry here serves. Only what the app uses.
 */
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 包住页面内容的布局：0 显示内容，1 无数据，2 加载失败，3 无网络，4 加载中；
 * 除 0 外都在内容上盖一条文字，失败和无网络时点击文字回调重新加载
 */
public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private TextView statusView;
    private int status = Success;
    private OnReloadListener listener = null;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setBackgroundColor(Color.WHITE);
        statusView.setTextColor(Color.GRAY);
        statusView.setTextSize(16);
        statusView.setVisibility(GONE);
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((status == Error || status == No_Network) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
    }

    public void setStatus(int status) {
        this.status = status;
        //XML 里的子 View 是页面内容，状态文字第一次用到时加上，盖在最上层
        if (statusView.getParent() == null) {
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        switch (status) {
            case Empty:
                statusView.setText("暂无数据");
                break;
            case Error:
                statusView.setText("加载失败，点击重试");
                break;
            case No_Network:
                statusView.setText("无网络连接，点击重试");
                break;
            case Loading:
                statusView.setText("加载中...");
                break;
            default:
                statusView.setVisibility(GONE);
                return;
        }
        statusView.setVisibility(VISIBLE);
        statusView.bringToFront();
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }
}
