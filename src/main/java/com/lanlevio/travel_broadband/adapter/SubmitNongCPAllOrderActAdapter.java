/*
 * Binds the checked cart rows to a RecyclerView for the checkout screen and forwards taps on each
 * row's guarantee text to a Handler from the page. setData copies the given rows into the
 * adapter's own list and refreshes everything. Later edits to the caller's list therefore show
 * only after another setData call.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.MyShoppingListBean;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车结算页的商品行：图片、名称、规格、价格和数量；点击行内的购买保障时给 Handler 发 what 0。
 */
public class SubmitNongCPAllOrderActAdapter extends RecyclerView.Adapter<SubmitNongCPAllOrderActAdapter.RecyclerHolder> {

    /**
     * Owned by the adapter and never null, so getItemCount needs no null check before the first
     * setData call.
     */
    private List<MyShoppingListBean> dataList = new ArrayList<>();
    private Context mContext;
    private Handler mhandler;

    /**
     * Takes only the context from the RecyclerView; the caller still has to set the adapter on it.
     */
    public SubmitNongCPAllOrderActAdapter(RecyclerView recyclerView, Handler mhandler) {
        mContext = recyclerView.getContext();
        this.mhandler = mhandler;
    }

    /**
     * The argument must not be null, since addAll would throw on it; an empty list clears all
     * rows.
     */
    public void setData(List<MyShoppingListBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // A full refresh, because any number of rows may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_nongcpallsubmit, parent, false);
        return new RecyclerHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        MyShoppingListBean bean = dataList.get(position);
        CornerTransform transformation = new CornerTransform(mContext, CommonUtil.dip2px(mContext, 2));
        transformation.setExceptCorner(false, false, false, false);
        // Same loading as the search list: relative path on BaseUrl.travilurl, memory cache
        // skipped, and the default icon as placeholder and on error.
        Glide.with(mContext).load(BaseUrl.travilurl + bean.getPicurl()).asBitmap()
                .skipMemoryCache(true).placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default).transform(transformation).into(holder.iv_img);
        holder.tv_title.setText(bean.getPname());
        holder.tv_type.setText(bean.getPtype());
        holder.tv_price.setText("￥" + bean.getReprice());
        holder.tv_prices.setText("￥" + bean.getPrice());
        // A pnum of 3 shows as "x3".
        holder.tv_nums.setText("x" + bean.getPnum());
        // 购买保障说明由页面的 Handler 弹出
        holder.tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Message on each tap carries only what 0, so the Handler cannot tell which
                // row was tapped.
                Message msg = new Message();
                msg.what = 0;
                // mhandler comes from the constructor unchecked; a null one would throw here on
                // the first tap.
                mhandler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;//图片
        private TextView tv_title;//产品名称
        private TextView tv_type;//规格
        private TextView tv_price;//价格
        private TextView tv_prices;//原价
        private TextView tv_nums;//数量
        private TextView tv_guize;//购买保障

        private RecyclerHolder(View rootView) {
            super(rootView);
            iv_img = rootView.findViewById(R.id.iv_img);
            tv_title = rootView.findViewById(R.id.tv_title);
            tv_type = rootView.findViewById(R.id.tv_type);
            tv_price = rootView.findViewById(R.id.tv_price);
            tv_prices = rootView.findViewById(R.id.tv_prices);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing.
            tv_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            tv_nums = rootView.findViewById(R.id.tv_nums);
            tv_guize = rootView.findViewById(R.id.tv_guize);
        }
    }
}
