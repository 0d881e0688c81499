/*
 * Shows a city list in a RecyclerView with a letter header above the first city of each initial.
 * setData supplies the list. onBindViewHolder sets the city name, asks getPositionForSelection for
 * the first index sharing the item's initial, and shows the header only on that row.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.LoadBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;

import java.util.ArrayList;

public class LoadActAdapter extends RecyclerView.Adapter<LoadActAdapter.RecyclerHolder> {

    private ArrayList<LoadBean> mdataList=null;
    private Context mContext;
    private LoadBean bean=null;
    private MyItemClickListener clickListener=null;

    /**
     * Only the context is kept; the data list stays null, and getItemCount returns 0, until
     * setData runs.
     */
    public LoadActAdapter(RecyclerView  recyclerView) {
        this.mContext=recyclerView.getContext();
    }

    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the list reference without notifying the RecyclerView.
     */
    public void setData(ArrayList<LoadBean> dataList){
        this.mdataList=dataList;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loadlist, parent,false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, final int position) {
        bean=mdataList.get(position);
        String city = bean.getCity();

        holder.tv_title.setText(city);

        // 通过当前的位置找到拼音首字母第一次出现的位置
        int section = getPositionForSelection(bean.getFirstPinYin().charAt(0));
        // For a list A, A, B, the B row at index 2 finds section 2 and shows "B", while the second
        // A row finds 0 and hides its header; headers fall where expected only when items sharing
        // an initial are contiguous.
        if (position == section) {//position对应的首字母和section是否一样
            holder.tv_tag.setVisibility(View.VISIBLE);
            holder.tv_tag.setText(bean.getFirstPinYin());
        } else {
            holder.tv_tag.setVisibility(View.GONE);
        }



        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(view, position);
                }
            });
        }
    }
    public ArrayList<LoadBean> getList(){
      return mdataList;
    }
    @Override
    public int getItemCount() {
        return mdataList==null?0:mdataList.size();
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_tag;

        private RecyclerHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_lv_item_tag);
        }
    }


    // 根据inx值获取对应字母首次出现位置
    public int getPositionForSelection(int inx) {
        for (int i = 0; i < mdataList.size(); i++) {
            if (mdataList.get(i).getFirstPinYin().toUpperCase().charAt(0) == inx) {
                return i;
            }
        }
        return -1;
    }
}
