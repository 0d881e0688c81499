/*
 * Binds coupon entries to rows of item_mycoupon. Each row shows the validity range and a masked
 * phone number, plus a stamp image and a check icon. Whether those two images show depends on the
 * status string from setStates, the showone flag, and whether today is before the coupon's stop
 * date. Callers hand over the list with setmList and set status, flag, callback and click listener
 * before rows bind; none of these setters refresh the view. Tapping the check icon flips that
 * entry's flag in the shared list, calls the callback with an empty string and redraws every row.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.MyCouponBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
    private List<MyCouponBean.DataBean> mList = null;
    private LayoutInflater inflater = null;
    private MyItemClickListener clickListener = null;
    /**
     * Compared only against "未使用" and "已使用" while binding; any other value, including the default
     * empty string, leaves the stamp image as it was.
     */
    private String status = "";
    private Context context;
    /**
     * When false, the check icon is hidden on every row whatever the status.
     */
    private boolean showone;
    /**
     * Called with "" after each check toggle without a null test, so it has to be set before a
     * user can tap a check icon.
     */
    private AcceptCallback<String> callback;

    public interface AcceptCallback<T> {
        void accept(T data);
    }

    public MyCouponAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCallBack(AcceptCallback<String> callBack) {
        this.callback = callBack;
    }

    public void setIf_Showone(boolean showone) {
        this.showone = showone;
    }

    /**
     * Keeps the caller's list by reference and does not notify; getItemCount reads it directly, so
     * null yields zero rows.
     */
    public void setmList(List<MyCouponBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mycoupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Today is formatted with the same yyyy-MM-dd pattern that compareDate parses, so time of
        // day drops out and only calendar days are compared.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String mobile = mList.get(position).getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            // Keeps characters 0–2 and 7–10 and puts four asterisks in between, so an 11-digit
            // value such as 12345678901 becomes 123****8901; the value must be at least 11
            // characters long.
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        }
        String start = mList.get(position).getStart();
        String stop = mList.get(position).getStop();
        // True only when today is strictly before stop. A coupon whose stop day is today counts as
        // expired, and so does one whose stop string fails to parse.
        boolean notExpired = compareDate(time, stop);

        holder.tv_youxiaoqi.setText("有效期：" + start + "-" + stop);
        holder.tv_numbery.setText("仅限号码" + mobile + "用户可使用");
        // For "未使用", expired coupons get the img_yiguoqi stamp and valid ones hide it. For "已使用",
        // every row gets img_yishiyong.
        if ("未使用".equals(status)) {
            if (!notExpired) {
                holder.iv_money.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.img_yiguoqi).into(holder.iv_money);
            } else {
                holder.iv_money.setVisibility(View.INVISIBLE);
            }
        } else if ("已使用".equals(status)) {
            holder.iv_money.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.img_yishiyong).into(holder.iv_money);
        }

        // Under showone, "未使用" lists show the check icon only on expired coupons, while any other
        // status shows it on every row. The icon reflects the entry's flag.
        if (showone) {
            if ("未使用".equals(status)) {
                if (!notExpired) {
                    holder.checkImg.setVisibility(View.VISIBLE);
                    if (mList.get(position).getFlag()) {
                        holder.checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                    } else {
                        holder.checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                    }
                } else {
                    holder.checkImg.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.checkImg.setVisibility(View.VISIBLE);
                if (mList.get(position).getFlag()) {
                    holder.checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                } else {
                    holder.checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                }
            }
        } else {
            holder.checkImg.setVisibility(View.INVISIBLE);
        }

        // The listener uses the position captured at this bind. notifyDataSetChanged rebinds all
        // rows, so every icon is redrawn from the flags now in the list.
        holder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getFlag()) {
                    mList.get(position).setFlag(false);
                    holder.checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                    callback.accept("");
                    notifyDataSetChanged();
                } else {
                    mList.get(position).setFlag(true);
                    holder.checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                    callback.accept("");
                    notifyDataSetChanged();
                }
            }
        });

        // 条目单击事件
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_youxiaoqi, tv_numbery;
        private ImageView checkImg, iv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_youxiaoqi = itemView.findViewById(R.id.tv_youxiaoqi);
            tv_numbery = itemView.findViewById(R.id.tv_numbery);
            iv_money = itemView.findViewById(R.id.iv_money);
            checkImg = itemView.findViewById(R.id.checkImg);
        }

    }

    /**
     * Only stores the value; rows pick it up the next time they bind.
     */
    public void setStates(String type) {
        this.status = type;
    }

    /**
     * 比较两个时间大小，判断是否未过期
     * true代表当前时间早于到期时间（未过期），
     * false代表已到期或解析失败
     *
     * @param currentTime 当前时间
     * @param endTime     比较到期时间
     * @return 当前时间是否早于到期时间
     */
    public boolean compareDate(String currentTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean flag;
        try {
            flag = sdf.parse(currentTime).before(sdf.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return flag;
    }
}
