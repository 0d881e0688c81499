/*
 * Binds flash-sale offer items to RecyclerView rows. Each row shows a slot badge, a buy button, a
 * sold-share bar, a rounded image, prices and an hour:minute:second countdown. onBindViewHolder
 * picks the badge and button from the item's time slot and state strings. It then uses getDate and
 * dateToStamp to work out the milliseconds to that slot's start or end, writes them into the
 * shared field currentTimestampDifference, and starts a one-second CountDownTimer whose ticks are
 * formatted by getTime. Every started timer is stored in countDownMap so that cancelAllTimers can
 * stop them.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.ParseException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.NewsListDetailsAct;
import com.lanlevio.travel_broadband.activitys.bean.NewsListBean;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class LimitedTimeAdapter extends RecyclerView.Adapter<LimitedTimeAdapter.ViewHolder> {

    private List<NewsListBean> mList = null;
    private LayoutInflater inflater=null;
    private MyItemClickListener clickListener = null;
    private Context context;
    /**
     * Holds each started timer under the hash codes of its row's three countdown views, so one
     * bind adds three entries for a single timer; entries are only overwritten here, never
     * removed.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Shared by all rows: each bind overwrites it before starting that row's timer, and if none of
     * the bind's branches assigns it, the row starts from the value left by the previous bind.
     */
    private long currentTimestampDifference;

    public LimitedTimeAdapter(Context context, List<NewsListBean> mList) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
        this.mList = mList;
        countDownMap = new SparseArray<>();
    }

    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Builds today's timestamp text for a slot such as "20:00" from the current year, the 1-based
     * month and the day, then appends seconds; month and day are not zero-padded (month index 4
     * and day 7 give "-5-7"), which the numeric fields of dateToStamp's pattern still parse.
     */
    private String getDate(String time) {
        Calendar calendar = Calendar.getInstance();
        //当前年
        int year = calendar.get(Calendar.YEAR);
//当前月
        int month = calendar.get(Calendar.MONTH);
//获取当前月份的日期号码
        int day = calendar.get(Calendar.DAY_OF_MONTH);
       return year+"-"+(month+1)+"-"+day+" "+time+":00";
    }
    /**
     * Parses in the device's default time zone into epoch milliseconds; a malformed string raises
     * the java.text.ParseException that onBindViewHolder catches.
     */
    private Long dateToStamp(String s) throws ParseException,java.text.ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    @Override
    public LimitedTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_limitedtimelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listener captures the bind-time position, so a click after items move reports the
        // index the row had when it was last bound.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(view, position);
                }
            });
        }
        if (holder != null) {
            String time = mList.get(position).getTime();
            String state = mList.get(position).getState();
            // Total and leavings arrive as strings; a non-numeric value throws
            // NumberFormatException, which this method does not catch.
            int total=Integer.parseInt(mList.get(position).getTotal());

            int leavings=Integer.parseInt(mList.get(position).getLeavings());
            // Only the slots "08:00", "14:00" and "20:00" with states "1", "2" or "3" set the
            // badge and button; any other combination leaves whatever a recycled row showed
            // before. State "1" gets the red buy button, states "2" and "3" the grey one.
            if ("20:00".equals(time)) {
                if("1".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.wan2);
                    setData(holder.tv_btn,"立即抢购",0,R.drawable.btn_qiangou,state,position);
                }else if("2".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.wan1);
                    setData(holder.tv_btn,"即将开始",1,R.drawable.btn_submitl,state,position);
                }else if("3".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.wan3);
                    holder.tv_btn.setBackgroundResource(R.drawable.btn_submitl);
                    setData(holder.tv_btn,"即将开始",1,R.drawable.btn_submitl,state,position);
                }

            } else if ("08:00".equals(time)) {
                if("1".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.zao2);
                    setData(holder.tv_btn,"立即抢购",0,R.drawable.btn_qiangou,state,position);
                }else if("2".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.zao1);
                    setData(holder.tv_btn,"即将开始",1,R.drawable.btn_submitl,state,position);
                }else if("3".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.zao3);
                    setData(holder.tv_btn,"即将开始",1,R.drawable.btn_submitl,state,position);
                }

            } else if ("14:00".equals(time)) {
                if("1".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.zhong2);
                    setData(holder.tv_btn,"立即抢购",0,R.drawable.btn_qiangou,state,position);
                }else if("2".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.zhong1);
                    setData(holder.tv_btn,"即将开始",1,R.drawable.btn_submitl,state,position);
                }else if("3".equals(state)){
                    holder.iv_time.setBackgroundResource(R.mipmap.zhong3);
                    setData(holder.tv_btn,"即将开始",1,R.drawable.btn_submitl,state,position);
                }

            }
            // The share taken is an integer percent of leavings over total, e.g. total 50 and
            // leavings 20 give 2000/50 = 40; the bar uses the same pair as its max and progress.
            if("1".equals(state)||"3".equals(state)){
                holder.progress.setVisibility(View.VISIBLE);
                holder.tv_progress.setText("已抢"+(leavings*100/total)+"%");
                holder.progress.setMax(total);
                holder.progress.setProgress(leavings);

            }else if("2".equals(state)){
                holder.progress.setVisibility(View.GONE);
                holder.tv_progress.setText("限时"+total+"份，先到先得");
            }
            // Corners come from CornerTransform built with 5 dp converted to pixels;
            // skipMemoryCache makes Glide reload rather than reuse an in-memory bitmap, and the
            // default icon covers both loading and failure.
            CornerTransform transformation=new CornerTransform(context, CommonUtil.dip2px(context,5));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(context)
                    .load(BaseUrl.travilurl + mList.get(position).getPicurl())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default)
                    .transform(transformation)
                    .into(holder.iv_img);

            holder.tv_title.setText(mList.get(position).getTravelname());
            holder.tv_message.setText(mList.get(position).getIntroduce());
            holder.tv_price.setText(mList.get(position).getVipprice());
            // The strike-through set in the ViewHolder shows this original price crossed out
            // beside the member price.
            holder.tv_prices.setText("￥"+mList.get(position).getOriginalprice());
            try{
                // Before today's slot start, the countdown targets the start. After it, the target
                // is the end of the slot's one-hour window (09:00, 15:00 or 21:00), or, once that
                // has passed, the same slot tomorrow by adding 86,400,000 ms. For "14:00" at 14:20
                // this gives 2,400,000 ms to 15:00; at 16:00 it gives 22 hours to tomorrow's
                // start. When the start equals the current time, neither branch runs.
                if(dateToStamp(getDate(time))>System.currentTimeMillis()){
                    currentTimestampDifference=dateToStamp(getDate(time))-System.currentTimeMillis();
                    holder.tv_summ.setText("距离开始");

                }
                if(dateToStamp(getDate(time))<System.currentTimeMillis()){
                    if ("20:00".equals(time)) {
                        if (System.currentTimeMillis() < dateToStamp(getDate("21:00"))) {
                            currentTimestampDifference = dateToStamp(getDate("21:00")) - System.currentTimeMillis();
                            holder.tv_summ.setText("距离结束");
                        } else {
                            currentTimestampDifference = dateToStamp(getDate(time)) + 24 * 60 * 60 * 1000 - System.currentTimeMillis();
                            holder.tv_summ.setText("距离开始");
                        }

                    } else if ("08:00".equals(time)) {
                        if (System.currentTimeMillis() < dateToStamp(getDate("09:00"))) {
                            currentTimestampDifference = dateToStamp(getDate("09:00")) - System.currentTimeMillis();
                            holder.tv_summ.setText("距离结束");
                        } else {
                            currentTimestampDifference = dateToStamp(getDate(time)) + 24 * 60 * 60 * 1000 - System.currentTimeMillis();
                            holder.tv_summ.setText("距离开始");
                        }
                    } else if ("14:00".equals(time)) {
                        if (System.currentTimeMillis() < dateToStamp(getDate("15:00"))) {
                            currentTimestampDifference = dateToStamp(getDate("15:00")) - System.currentTimeMillis();
                            holder.tv_summ.setText("距离结束");
                        } else {
                            currentTimestampDifference = dateToStamp(getDate(time)) + 24 * 60 * 60 * 1000 - System.currentTimeMillis();
                            holder.tv_summ.setText("距离开始");
                        }
                    }

                }

            }catch (java.text.ParseException e){
                e.printStackTrace();
            }

        }

        // A recycled holder still owns the timer from its previous item; cancelling it first keeps
        // two timers from writing to the same three views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        holder.countDownTimer = new CountDownTimer(currentTimestampDifference, 1000) {
            public void onTick(long millisUntilFinished) {
                // 设置显示时分秒
                int millisecond = Integer.parseInt(String.valueOf(millisUntilFinished));
                // The targets computed above stay under about a day, well inside int range.
                // getTime turns, for example, 3,723,000 ms into "01:02:03", which is then split
                // across the hour, minute and second views.
                String time = getTime(millisecond);
                String parts[] = time.split(":");
                holder.tv_summery.setText(parts[0] + ":");//时
                holder.tv_summery2.setText(parts[1] + ":");//分
                holder.tv_summery3.setText(parts[2]);//秒
            }

            // Pins the display at zeros; nothing here recomputes the next target or rebinds the
            // row.
            public void onFinish() {
                holder.tv_summery.setText("00"+":");
                holder.tv_summery2.setText("00"+":");
                holder.tv_summery3.setText("00");
            }
        }.start();
        // Because the same timer sits under three keys, cancelAllTimers may reach it up to three
        // times.
        countDownMap.put(holder.tv_summery.hashCode(), holder.countDownTimer);
        countDownMap.put(holder.tv_summery2.hashCode(), holder.countDownTimer);
        countDownMap.put(holder.tv_summery3.hashCode(), holder.countDownTimer);
    }
    /**
     * Formats a duration as HH:mm:ss by treating it as an instant after the epoch in GMT; the day
     * part is dropped, so it reads as a duration only below 24 hours (90,061,000 ms, one day plus
     * 01:01:01, shows "01:01:01"). Each call also prints the result to standard output.
     */
    private static String getTime(int millisecond) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String time = sdf.format(millisecond);
        System.out.println(time);
        return time;
    }
    /**
     * Styles the button with the given background and label, with red text when i is 0 and grey
     * otherwise. A tap opens NewsListDetailsAct with flag "LimitedList", the item's name and slot,
     * and an empty travelagency.
     */
    private void setData(TextView tv_btn, String btn, int i, int drawable, String sta,int position) {

        tv_btn.setBackgroundResource(drawable);
        tv_btn.setText(btn);
        if(i==0){
            tv_btn. setTextColor(0xFFF23A3A);
        }else {
            tv_btn. setTextColor(0xFF666666);
        }
        tv_btn.setOnClickListener(new View.OnClickListener() {
            // The bundle is created on the first tap and reused on later taps of this listener,
            // each tap overwriting the same four keys.
            private Bundle mBundle;

            @Override
            public void onClick(View v) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putString("flag","LimitedList");
                mBundle.putString("travelname",mList.get(position).getTravelname());
                mBundle.putString("time",mList.get(position).getTime());
                mBundle.putString("travelagency","");
                IntentUtils.getInstance().openActivity(context, NewsListDetailsAct.class, mBundle);
            }
        });

    }
    /**
     * Cancels every timer stored in countDownMap; the map keeps its entries afterwards.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }

        }
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the adapter's own list, so changes made through it affect what later binds show.
     */
    public List<NewsListBean> getmList() {
        return mList;
    }

    /**
     * Caches the row's views plus the row's current CountDownTimer, which onBindViewHolder
     * replaces on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView iv_time;
        TextView tv_summ;
        TextView tv_summery;
        TextView tv_summery2;
        TextView tv_summery3;
        ImageView iv_img;
        TextView tv_title;
        TextView tv_message;
        ProgressBar progress;
        TextView tv_progress;
        TextView tv_price;
        TextView tv_prices;
        TextView tv_btn;
        CountDownTimer countDownTimer;


        public ViewHolder(View view) {
            super(view);
            iv_time = (ImageView) view.findViewById(R.id.iv_time);
            tv_summ = (TextView) view.findViewById(R.id.tv_summ);
            tv_summery = (TextView) view.findViewById(R.id.tv_summery);
            tv_summery2 = (TextView) view.findViewById(R.id.tv_summery2);
            tv_summery3 = (TextView) view.findViewById(R.id.tv_summery3);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_message = (TextView) view.findViewById(R.id.tv_message);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            tv_progress = (TextView) view.findViewById(R.id.tv_progress);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_prices = (TextView) view.findViewById(R.id.tv_prices);
            // Strike-through is set once per inflated view, so it stays on through recycling.
            tv_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        }
    }

}
