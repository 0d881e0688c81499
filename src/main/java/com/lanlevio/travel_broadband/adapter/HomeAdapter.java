/*
 * Shows one row per CategoryBean.DataBean, each row holding a GridViewForScrollView whose cells
 * come from that entry's product list through a new HomeItemAdapter. Rows are recycled through a
 * ViewHold kept as the view tag. The inner adapter is rebuilt on every getView call, so a reused
 * row always shows the products of its current position.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.CategoryBean;
import com.lanlevio.travel_broadband.customview.GridViewForScrollView;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean.DataBean> foodDatas;

    public HomeAdapter(Context context, List<CategoryBean.DataBean> foodDatas){
        this.context = context;
        this.foodDatas = foodDatas;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view requests no row views.
        return foodDatas == null? 0:foodDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vh = null;
        // Read before the recycling check, so a fresh row and a reused row are both bound to this
        // position's products.
        List<CategoryBean.DataBean.ProductBean> product=foodDatas.get(position).getProduct();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            vh = new ViewHold();
            vh.gridView = convertView.findViewById(R.id.gridView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        vh.gridView.setAdapter(new HomeItemAdapter(context,product));
        return convertView;
    }

    private static class ViewHold {
        private GridViewForScrollView gridView;
        private TextView blank;
    }
}
