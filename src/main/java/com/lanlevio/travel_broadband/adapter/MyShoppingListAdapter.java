/*
 * Shows shopping-cart entries with controls to select, change the count and delete. setData copies
 * the given list into one the adapter owns and refreshes. Every control edits that list in place,
 * calls the callback, and redraws all rows so the owner can recompute from the new state. A delete
 * also posts a Message (what 0, arg1 the item id) to the Handler passed to the constructor, then
 * removes the row locally and passes the removed index to the callback; the other controls pass
 * "". The constructor uses the RecyclerView only to get its context.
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
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.MyShoppingListBean;

import java.util.ArrayList;
import java.util.List;

public class MyShoppingListAdapter extends RecyclerView.Adapter<MyShoppingListAdapter.RecyclerHolder> {

    /**
     * The adapter owns this list and never swaps the reference, so outside changes to the caller's
     * list do not reach it.
     */
    private List<MyShoppingListBean> dataList = new ArrayList<>();

    private Context mContext;
    private Handler mhandler = null;
    /**
     * Called without a null test from every control, so it must be set before any tap.
     */
    private AcceptCallback<String> callback;

    public interface AcceptCallback<T> {
        void accept(T data);
    }

    public MyShoppingListAdapter(RecyclerView recyclerView, Handler mhandler) {
        mContext = recyclerView.getContext();
        this.mhandler = mhandler;
    }

    public void setCallBack(AcceptCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * A null argument is ignored, leaving the current rows and skipping the refresh. Otherwise the
     * contents are replaced and all rows rebind.
     */
    public void setData(List<MyShoppingListBean> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.id_rv_item_layout, parent, false);
        return new RecyclerHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        Glide.with(this.mContext).load(BaseUrl.travilurl + dataList.get(position).getPicurl()).into(holder.iv_img);
        holder.tv_title.setText(dataList.get(position).getPname());
        holder.tv_summery4.setText(dataList.get(position).getPtype());
        holder.tv_price.setText("￥" + dataList.get(position).getReprice());
        holder.tv_prices.setText("￥" + dataList.get(position).getPrice());
        // setFlags replaces all paint flags with strike-through and anti-alias. Every row sets it
        // the same way, so recycled holders stay consistent.
        holder.tv_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        holder.tv_num.setText(dataList.get(position).getPnum() + "");

        // 选中更改图片
        if (dataList.get(position).getFlag()) {
            holder.checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
        } else {
            holder.checkImg.setBackgroundResource(R.mipmap.img_adress_no);
        }
        holder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selection flag stored in the list; the full refresh that follows
                // redraws the icon from that flag.
                if (dataList.get(position).getFlag()) {
                    dataList.get(position).setFlag(false);
                    holder.checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                    callback.accept("");
                    notifyDataSetChanged();
                } else {
                    dataList.get(position).setFlag(true);
                    holder.checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                    callback.accept("");
                    notifyDataSetChanged();
                }
            }
        });

        // 减号
        holder.iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is clamped at 1: 3 becomes 2, 2 becomes 1, and 1, 0 or a negative
                // value all become 1.
                int num = dataList.get(position).getPnum();
                if (num > 1) {
                    num = num - 1;
                } else {
                    num = 1;
                }
                dataList.get(position).setPnum(num);
                callback.accept("");
                notifyDataSetChanged();
            }
        });
        // 加号
        holder.iv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound; each tap adds one to the stored count.
                int num = dataList.get(position).getPnum();
                num = num + 1;
                dataList.get(position).setPnum(num);
                callback.accept("");
                notifyDataSetChanged();
            }
        });
        // 删除
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read and posted before removal, while the item is still at this
                // position.
                if (dataList.size() != 0) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.arg1 = dataList.get(position).getId();
                    mhandler.sendMessage(msg);
                    // remove shifts later entries down by one. The full refresh rebinds them, so
                    // their listeners capture the new positions.
                    dataList.remove(position);
                    // The callback gets the removed index as a string, for example "2" after
                    // deleting the third row.
                    callback.accept(position + "");
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList is created at construction and never reassigned, so this is simply its size.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; all behaviour is wired in onBindViewHolder.
     */
    static class RecyclerHolder extends RecyclerView.ViewHolder {
        private ImageView checkImg;//选择框
        private ImageView iv_img;//图片
        private TextView tv_title;//产品名称
        private TextView tv_summery4;//类型
        private TextView tv_price;//价格
        private TextView tv_prices;//原价
        private ImageView iv_jian;//减
        private TextView tv_num;//数量
        private ImageView iv_jia;//加
        private TextView delete;//删除

        private RecyclerHolder(View rootView) {
            super(rootView);
            checkImg = rootView.findViewById(R.id.checkImg);
            iv_img = rootView.findViewById(R.id.iv_img);
            tv_title = rootView.findViewById(R.id.tv_title);
            tv_summery4 = rootView.findViewById(R.id.tv_summery4);
            tv_price = rootView.findViewById(R.id.tv_price);
            tv_prices = rootView.findViewById(R.id.tv_prices);
            iv_jian = rootView.findViewById(R.id.iv_jian);
            tv_num = rootView.findViewById(R.id.tv_num);
            iv_jia = rootView.findViewById(R.id.iv_jia);
            delete = rootView.findViewById(R.id.delete);
        }
    }
}
