/*
 * Fills grid cells from a list of CategoryBean.DataBean.ProductBean. Each cell shows an image
 * loaded with Glide from BaseUrl.travilurl plus the item's picurl, the name, the reprice prefixed
 * with ￥, the struck-through price, and labelled sold and leftover counts. Cell views are found
 * once on inflation and cached in a ViewHold tag for reuse. Tapping a cell opens
 * NongCPListDetailsAct through IntentUtils with a Bundle carrying a flag and the item's id.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.NongCPListDetailsAct;
import com.lanlevio.travel_broadband.activitys.bean.CategoryBean;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBean.DataBean.ProductBean> foodDatas;
    /**
     * Created on the first tap and then shared by every cell, so each tap overwrites the same flag
     * and id keys before opening the screen.
     */
    private Bundle mBundle = null;
    public HomeItemAdapter(Context context, List<CategoryBean.DataBean.ProductBean> foodDatas){
        this.context = context;
        this.foodDatas = foodDatas;
    }
    @Override
    public int getCount() {
        return foodDatas == null? 0:foodDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vh = null;
        // Final so that the click listener below can capture this position's item.
        final CategoryBean.DataBean.ProductBean subcategory=foodDatas.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            vh = new ViewHold();
            vh.iv_icon=convertView.findViewById(R.id.iv_img);
            vh.tv_title=convertView.findViewById(R.id.tv_title);
            vh.tv_message=convertView.findViewById(R.id.tv_message);
            vh.tv_summery4=convertView.findViewById(R.id.tv_summery4);
            // Applied only when the view is first inflated; the paint stays with the recycled
            // view, so it is not reapplied on reuse.
            vh.tv_summery4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
            vh.tv_price=convertView.findViewById(R.id.tv_price);
            vh.tv_prices=convertView.findViewById(R.id.tv_prices);
            vh.ll_item=convertView.findViewById(R.id.ll_item);
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        // A new listener is attached on every call, replacing the one for the view's previous
        // position, so a recycled cell opens the item it now shows.
        vh.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putString("flag", "nongcp");
                // The id is turned into text by concatenating it with an empty string.
                mBundle.putString("id", subcategory.getId()+"");
                IntentUtils.getInstance().openActivity(context, NongCPListDetailsAct.class, mBundle);
            }
        });

        CornerTransform transformation = new CornerTransform(context, CommonUtil.dip2px(context, 2));
        transformation.setExceptCorner(false, false, false, false);
        // The request skips the memory cache and shows ic_default both while loading and on error.
        Glide.with(context).load(BaseUrl.travilurl+subcategory.getPicurl()).asBitmap().skipMemoryCache(true).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).transform(transformation).into(vh.iv_icon);
        vh.tv_title.setText(subcategory.getName());
        // Values are concatenated straight into the label text, so a null value appears as the
        // text null.
        vh.tv_message.setText("￥" + subcategory.getReprice());
        vh.tv_summery4.setText("市场价" + subcategory.getPrice());
        vh.tv_price.setText("已售:"+subcategory.getSold());
        vh.tv_prices.setText("库存:"+subcategory.getLeftover());
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_message;
        private TextView tv_summery4;
        private TextView tv_price;
        private TextView tv_prices;
        private RelativeLayout ll_item;
    }
}
