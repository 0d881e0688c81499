/*
 * Binds order records to item_myorder rows: date, status, a product picture fetched from
 * BaseUrl.travilurl plus the item's picture path, name, package type, prices and order number. The
 * action button is shown only for "已发货" and "已完成" orders. Pressing it for a shipped order posts a
 * Message (what 0, arg1 the order number) to the Handler given by setMhandler. For a finished
 * order it opens NongCPListDetailsAct with a Bundle holding flag "nongcp" and the product id.
 * setmList does not notify, and the handler must be set before a shipped order's button can be
 * pressed.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.NongCPListDetailsAct;
import com.lanlevio.travel_broadband.activitys.bean.MyOrderBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private List<MyOrderBean> mList = null;
    private LayoutInflater inflater = null;
    private MyItemClickListener clickListener = null;
    /**
     * Overwritten on every bind with the row's status, so between binds it holds whichever row was
     * bound last.
     */
    private String status = "";
    private Context context;
    /**
     * Receives what 0 messages carrying an order number; it is used without a null test.
     */
    private Handler mhandler;

    public MyOrderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setmList(List<MyOrderBean> mList) {
        this.mList = mList;
    }

    public void setMhandler(Handler mhandler) {
        this.mhandler = mhandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_myorder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyOrderBean mydata = mList.get(position);
        holder.tv_data.setText("" + mydata.getCreatetime());
        holder.tv_type.setText("" + mydata.getStatus());

        // The CornerTransform radius is 5 dp converted to pixels for this context.
        CornerTransform transform = new CornerTransform(context, CommonUtil.dip2px(context, 5));
        transform.setExceptCorner(false, false, false, false);
        // skipMemoryCache(true) keeps the decoded bitmap out of Glide's memory cache, so each bind
        // loads the picture again. ic_default is shown both while loading and on failure.
        Glide.with(context)
                .load(BaseUrl.travilurl + mList.get(position).getPicurl())
                .asBitmap()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .transform(transform)
                .into(holder.iv_img);

        holder.tv_title.setText("" + mydata.getPname());
        holder.tv_taocan.setText("" + mydata.getPtype());
        holder.tv_price.setText("总价：￥" + mydata.getProprice());
        // The discount line is a fixed "0.00" and does not come from the order data.
        holder.tv_prices.setText("优惠：￥0.00");
        holder.tv_prices2.setText(""+mydata.getTotalprice());
        holder.tv_danhao.setText("快递单号:"+mydata.getOrdernum());

        // Picks the button's label and visibility; any status other than the two below hides it
        // with GONE, so it takes no space.
        status = mydata.getStatus();
        if ("已发货".equals(status)) {
            holder.btn_order.setVisibility(View.VISIBLE);
            holder.btn_order.setText("确认收货");
        } else if ("已完成".equals(status)) {
            holder.btn_order.setVisibility(View.VISIBLE);
            holder.btn_order.setText("再来一单");
        } else {
            holder.btn_order.setVisibility(View.GONE);
        }

        holder.btn_order.setOnClickListener(new View.OnClickListener() {
            // Created lazily on this listener's first "已完成" click and then reused; its keys are
            // overwritten on each click.
            private Bundle mBundle;

            @Override
            public void onClick(View v) {
                // 按本条订单自己的状态处理，而不是最后绑定的条目
                String itemStatus = mydata.getStatus();
                if ("已发货".equals(itemStatus)) {
                    Message msg = new Message();
                    msg.what = 0;
                    // Message.arg1 is an int, so the order number travels as that int value.
                    msg.arg1 = mydata.getOrdernum();
                    mhandler.sendMessage(msg);
                } else if ("已完成".equals(itemStatus)) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.putString("flag", "nongcp");
                    mBundle.putString("id", mydata.getPid() + "");
                    IntentUtils.getInstance().openActivity(context, NongCPListDetailsAct.class, mBundle);
                }
            }
        });
        // 条目单击事件
        if (clickListener != null) {
            // Only rows bound after setOnItemClick get a listener; the position passed is the one
            // captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_data, tv_type;
        private ImageView iv_img;
        private TextView tv_title, tv_taocan, tv_price, tv_prices, tv_prices2, tv_danhao;
        private Button btn_order;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_taocan = itemView.findViewById(R.id.tv_taocan);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_prices = itemView.findViewById(R.id.tv_prices);
            tv_prices2 = itemView.findViewById(R.id.tv_prices2);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            btn_order = itemView.findViewById(R.id.btn_order);
        }

    }

}
