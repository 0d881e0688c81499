/*
 * Binds a list of AddressListBean items to RecyclerView rows inflated from item_addresslist,
 * showing name, phone, and area joined to info, and showing the iv_check and tv_adress_no views
 * only when getChecked is non-zero. Taps are reported two ways: rl_bianji and rl_right post a
 * Message to the Handler given through setHandler, with what set to 0 or 1 and the row position in
 * obj, while a tap on the whole row goes to the MyItemClickListener. The list, handler and
 * listener are all supplied after construction, so they must be set before rows are bound or
 * tapped.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.AddressListBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Supplied through setmList; while it is null, getItemCount reports zero rows.
     */
    private List<AddressListBean> mList = null;
    private Context context;
    private LayoutInflater inflater = null;
    private MyItemClickListener clickListener = null;
    /**
     * Receives the row-button Messages; it must be set through setHandler before any rl_bianji or
     * rl_right tap, since onClick calls sendMessage on it directly.
     */
    private Handler handler=null;
    /**
     * 构造函数，完成相关初始化
     *
     * @param context
     */
    public AddressListAdapter(Context context) {
        this.context = context;
        // Created once from the context and reused for every row inflation.
        inflater = LayoutInflater.from(context);
    }

    /**
     * RecyclerView的事件监听
     *
     * @param clickListener
     */
    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHandler(Handler handler){
        this.handler=handler;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_tel;
        TextView tv_adress;
        ImageView iv_check;
        TextView tv_adress_no;
        RelativeLayout rl_bianji;
        RelativeLayout rl_right;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_tel=(TextView)itemView.findViewById(R.id.tv_tel);
            tv_adress=(TextView)itemView.findViewById(R.id.tv_adress);
            iv_check=(ImageView)itemView.findViewById(R.id.iv_check);
            tv_adress_no=(TextView)itemView.findViewById(R.id.tv_adress_no);
            rl_bianji=(RelativeLayout)itemView.findViewById(R.id.rl_bianji);
            rl_right=(RelativeLayout)itemView.findViewById(R.id.rl_right);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //一般获得的是list的item布局
        View view = inflater.inflate(R.layout.item_addresslist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads mList directly, so setmList must have supplied a list before RecyclerView binds
        // any row.
        final AddressListBean bean = mList.get(position);
        holder.tv_name.setText(bean.getNames());
        holder.tv_tel.setText(bean.getPhone());
        // Area and info are joined with no separator, for example "A" and "B" show as "AB"; a null
        // part appears as the text null.
        holder.tv_adress.setText(bean.getArea()+bean.getInfo());
        // Both views are set in each branch because holders are recycled; leaving one unset would
        // keep the visibility from a row bound earlier.
        if(bean.getChecked()==0){
            holder.iv_check.setVisibility(View.GONE);
            holder.tv_adress_no.setVisibility(View.GONE);
        }else{
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_adress_no.setVisibility(View.VISIBLE);
        }
        holder.rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // what 0 marks a rl_bianji tap; obj carries the position boxed as an Integer,
                // which the Handler must unbox to find the item in mList.
                Message message=new Message();
                message.what=0;
                message.obj=position;
                handler.sendMessage(message);
            }
        });
        holder.rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message=new Message();
                // what 1 tells a rl_right tap apart from rl_bianji on the same Handler.
                message.what=1;
                message.obj=position;
                handler.sendMessage(message);
            }
        });
        // Row taps are wired only if a listener exists at bind time, so a listener set later
        // applies only to rows bound after it.
        if (clickListener != null) {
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

    public List<AddressListBean> getmList() {
        return mList;
    }
    /**
     * Only the reference is replaced; a RecyclerView redraws only after one of the adapter's
     * notify methods is called.
     */
    public void setmList(List<AddressListBean> mList) {
        this.mList = mList;
    }


}
