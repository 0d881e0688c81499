/*
 * Binds a list of search hits to RecyclerView rows and reports taps through a MyItemClickListener.
 * The list passed to the constructor is held as is, so changes made to it show after a notify
 * call. getFoodDatas hands that same list back, so a tapped position maps to the bean that was
 * bound there.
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
import com.lanlevio.travel_broadband.activitys.bean.SearchNongCPBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.util.List;

/**
 * 农产品搜索结果：每行显示图片、名称、现价和划线的市场价。
 */
public class SearchNongCPAdapter extends RecyclerView.Adapter<SearchNongCPAdapter.ViewHolder> {

    private List<SearchNongCPBean> foodDatas;
    private LayoutInflater inflater;
    /**
     * Null until setOnItemClick is called; taps are ignored while it stays null.
     */
    private MyItemClickListener clickListener = null;
    private Context context;

    public SearchNongCPAdapter(Context context, List<SearchNongCPBean> foodDatas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.foodDatas = foodDatas;
    }

    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<SearchNongCPBean> getFoodDatas() {
        return foodDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_searchnongcp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SearchNongCPBean bean = foodDatas.get(position);
        // A new transform is made on every bind, with a 2 dp radius converted to pixels for this
        // screen.
        CornerTransform transformation = new CornerTransform(context, CommonUtil.dip2px(context, 2));
        transformation.setExceptCorner(false, false, false, false);
        // Glide loads BaseUrl.travilurl plus the relative picture path as a bitmap. Skipping the
        // memory cache means each rebind fetches the image again instead of reusing a decoded
        // copy. The default icon covers both loading and failure.
        Glide.with(context)
                .load(BaseUrl.travilurl + bean.getPicurl())
                .asBitmap()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .transform(transformation)
                .into(holder.iv_img);
        holder.tv_title.setText(bean.getName());
        // The ￥ sign is added here, so reprice should carry only the number.
        holder.tv_price.setText("￥" + bean.getReprice());
        holder.tv_prices.setText("市场价" + bean.getPrice());
        // 条目单击事件; the listener is set after setAdapter, so it is read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the position that was captured when this row was bound.
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return foodDatas == null ? 0 : foodDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;//图片
        TextView tv_title;//名称
        TextView tv_price;//现价
        TextView tv_prices;//市场价

        public ViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_prices = (TextView) view.findViewById(R.id.tv_prices);
            // setFlags replaces every paint flag with these two, so only strike-through and
            // anti-aliasing remain; this runs once per holder and stays in effect across rebinds.
            tv_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
        }
    }
}
