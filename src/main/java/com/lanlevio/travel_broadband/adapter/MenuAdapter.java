/*
 * Feeds a list of menu strings and highlights one row. The row at selectItem, 0 at start, gets a
 * white background and c409EE9 text; the others get cffffff and c666666. Views are reused through
 * a ViewHolder held in the row's tag.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevio.travel_broadband.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private List<String> list;
    private int selectItem = 0;
    private Context context;

    public MenuAdapter(Context context,List<String> list) {
        this.list = list;
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; row colours change when getView next runs for each row.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated once and its TextView cached in the tag, so recycled rows read it
        // back without calling findViewById.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_menu, null);
            mHolder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if(position==selectItem) {
            mHolder.tv_name.setBackgroundColor(0xFFFFFFFF);
            mHolder.tv_name.setTextColor(context.getResources().getColor(R.color.c409EE9));
        } else {
            mHolder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.cffffff));
            mHolder.tv_name.setTextColor(context.getResources().getColor(R.color.c666666));
        }
        mHolder.tv_name.setText(list.get(position));
        return convertView;
    }
    static class ViewHolder {
        private TextView tv_name;
    }

}
