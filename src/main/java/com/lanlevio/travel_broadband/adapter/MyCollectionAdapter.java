/*
 * Binds saved items to RecyclerView rows: a rounded image loaded by Glide from BaseUrl.travilurl
 * plus the item's picture path, then the name, a monthly-sales line and a price. The list is taken
 * as given at construction and returned by getmList. Row clicks go to the listener set with
 * setOnItemClick, which receives the position the row had at bind time.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.MyCollectBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

        private List<MyCollectBean> mList = null;
        private LayoutInflater inflater=null;
        private MyItemClickListener clickListener = null;
        private Context context;

        /**
         * Keeps the list reference as given; a null list gives zero items.
         */
        public MyCollectionAdapter(Context context, List<MyCollectBean> mList) {
            this.context = context;
            this.inflater=LayoutInflater.from(context);
            this.mList = mList;
        }

        public void setOnItemClick(MyItemClickListener clickListener) {
            this.clickListener = clickListener;
        }


        @Override
        public MyCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_mycollection, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
                // The corner size is 2 dp converted to pixels. The default icon shows while
                // loading and on failure, and skipMemoryCache forces a reload rather than an
                // in-memory hit.
                CornerTransform transformation=new CornerTransform(context, CommonUtil.dip2px(context,2));
                transformation.setExceptCorner(false, false, false, false);
                Glide.with(context)
                        .load(BaseUrl.travilurl + mList.get(position).getPicurl())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.ic_default)
                        .error(R.mipmap.ic_default)
                        .transform(transformation)
                        .into(holder.iv_icon);
                holder.tv_title.setText(mList.get(position).getNames());
                // Sold count and price are wrapped in fixed text, e.g. a sold value of 12 gives
                // "月销量12份" and a price of 99 gives "￥99元".
                holder.tv_message.setText("月销量"+mList.get(position).getSold()+"份");
                holder.tv_prices.setText("￥"+mList.get(position).getReprice()+"元");
                // 设置条目的点击事件
                if (clickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickListener.onItemClick(view, position);
                        }
                    });
                }


        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * Returns the adapter's own list, so edits made through it change what later binds show.
         */
        public List<MyCollectBean> getmList() {
            return mList;
        }

        /**
         * Looks up the row's views once per inflation; iv_icon is bound to R.id.iv_img.
         */
        public class ViewHolder extends RecyclerView.ViewHolder  {
            ImageView iv_icon;//图标
            TextView tv_title;//标题
            TextView tv_message;//内容
            RelativeLayout ll_item;
            TextView tv_prices;
            public ViewHolder(View view) {
                super(view);
                iv_icon = (ImageView) view.findViewById(R.id.iv_img);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_message = (TextView) view.findViewById(R.id.tv_message);
                ll_item=(RelativeLayout)view.findViewById(R.id.ll_item);
                tv_prices=(TextView) view.findViewById(R.id.tv_prices);
            }
        }



}
