package com.app.field.cicada.mylibrary.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器接口
 */
public interface WheelViewAdapter {
    /**
     * 获取项目数
     * @return 项目数
     */
    int getItemsCount();

    /**
     * 渲染视图
     * 回收的视图
     * @return 项目视图
     *  null表示未找到/未提供状态
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get empty item view
     * @param convertView a old view to reuse if possible
     * @param parent a parent view that is this item will be attached to
     * @return the empty item view or null
     *
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     *注册数据集观察者
     * @param observer 通知的数据集观测器。
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     *注销数据集观察者
     * @param observer 数据集观察者不再被通知。
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
