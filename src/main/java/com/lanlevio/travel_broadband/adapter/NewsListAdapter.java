/*
 * Binds SearchListBean results to item_pic_recoder_news rows. Each row shows a picture fetched
 * from BaseUrl.travilurl plus the item's picture path, the travel name, the VIP price, the
 * struck-through original price and the monthly sales count. setmList keeps the caller's list
 * without notifying, and getmList hands back that same reference so a click handler can find the
 * item at the reported position.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.SearchListBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.util.List;

/**
 * Declared over the generic ViewHolder, so binding casts to the inner ViewHolder. The cast holds
 * because onCreateViewHolder only ever creates that type.
 */
public class NewsListAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private Context context;
    private List<SearchListBean> mList=null;
    private LayoutInflater inflater=null;
    private MyItemClickListener clickListener=null;
    public NewsListAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    public void setOnItemClick(MyItemClickListener clickListener){
        this.clickListener=clickListener;
    }
    public void setmList(List<SearchListBean> mList) {
        this.mList = mList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_pic_recoder_news, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The CornerTransform radius is 5 dp in pixels. Glide skips its memory cache and shows
        // ic_default while loading and on error.
        CornerTransform transform = new CornerTransform(context, CommonUtil.dip2px(context, 5));
        transform.setExceptCorner(false, false, false, false);
        Glide.with(this.context)
                .load(BaseUrl.travilurl+mList.get(position).getPicurl())
                .asBitmap()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .transform(transform)
                .into(((ViewHolder) holder).iv_pic);
                        ((ViewHolder) holder).tv_summery.setText(mList.get(position).getTravelname());
        ((ViewHolder) holder).tv_summery3.setText("￥"+mList.get(position).getVipprice());
        ((ViewHolder) holder).tv_summery4.setText("￥"+mList.get(position).getOriginalprice());
        ((ViewHolder) holder).tv_summery5.setText("月销量"+mList.get(position).getSalenum()+"份");
        //条目单击事件
        if(clickListener!=null){
            // Only rows bound after setOnItemClick get a listener; it reports the position
            // captured at this bind.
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
        // A null list, before setmList or after setting null, yields zero rows.
        return mList==null?0:mList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_pic;
        private TextView tv_summery,tv_summery2,tv_summery3,tv_summery4,tv_summery5;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_summery= itemView.findViewById(R.id.tv_summery);
            tv_summery2= itemView.findViewById(R.id.tv_summery2);
            tv_summery3= itemView.findViewById(R.id.tv_summery3);
            tv_summery4= itemView.findViewById(R.id.tv_summery4);
            tv_summery5= itemView.findViewById(R.id.tv_summery5);
            // The strike-through is set once per holder, since every row shows the original price
            // in this view. setFlags replaces the paint's other flags.
            tv_summery4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
    }
    /**
     * Returns the adapter's own reference, so changes the caller makes to it affect the rows shown
     * on the next refresh.
     */
    public List<SearchListBean> getmList() {
        return mList;
    }

}
