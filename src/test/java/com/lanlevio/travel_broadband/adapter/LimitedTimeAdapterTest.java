/*
 * Robolectric tests for the limited-time sale list and its adapter. The first test loads the list
 * screen and opens a line. The second binds nine hand-made beans, one for each of three time slots
 * crossed with three states, and checks the slot icon, button text and colour, progress text, and
 * the countdown label and target for each. It then drives one holder's CountDownTimer through a
 * tick and a finish to check the hh:mm:ss formatting, and shows that the button opens the detail
 * screen.
 */
package com.lanlevio.travel_broadband.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.ShopTest;
import com.lanlevio.travel_broadband.activitys.LimitedTimeAct;
import com.lanlevio.travel_broadband.activitys.NewsListDetailsAct;
import com.lanlevio.travel_broadband.activitys.bean.NewsListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LimitedTimeAdapterTest extends ShopTest {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void limitedListOpensLine() {
        LimitedTimeAct act = Robolectric.buildActivity(LimitedTimeAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter() != null);
        // The screen loads three lines. Row 1 is the 14:00 slot, which is passed on as the "time"
        // extra.
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates the row views; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("苏州拙政园狮子林一日游", text(row.findViewById(R.id.tv_title)));
        assertEquals("￥198.00", text(row.findViewById(R.id.tv_prices)));
        row.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NewsListDetailsAct.class, classOf(next));
        assertEquals("LimitedList", next.getStringExtra("flag"));
        assertEquals("14:00", next.getStringExtra("time"));
    }

    @Test
    public void slotIconsButtonsProgressAndCountdown() {
        LimitedTimeAct act = Robolectric.buildActivity(LimitedTimeAct.class).setup().get();
        // The beans are built in slot-major order, so index i means slot i / 3 and state i % 3 +
        // 1. For example, i = 4 is the 14:00 slot in state 2.
        String[] times = {"08:00", "14:00", "20:00"};
        // One row of icons for each slot and one column for each state, indexed the same way as
        // the beans.
        int[][] icons = {{R.mipmap.zao2, R.mipmap.zao1, R.mipmap.zao3},
                {R.mipmap.zhong2, R.mipmap.zhong1, R.mipmap.zhong3}, {R.mipmap.wan2, R.mipmap.wan1, R.mipmap.wan3}};
        List<NewsListBean> rows = new ArrayList<>();
        for (String time : times) {
            for (int state = 1; state <= 3; state++) {
                NewsListBean bean = new NewsListBean();
                bean.setTravelname("线路" + time);
                bean.setTime(time);
                bean.setState(String.valueOf(state));
                bean.setTotal("120");
                // A leavings of 37 out of a total of 120 is 30.8%, which the adapter shows as
                // "已抢30%", so the figure is truncated rather than rounded.
                bean.setLeavings("37");
                rows.add(bean);
            }
        }
        LimitedTimeAdapter adapter = new LimitedTimeAdapter(act, rows);
        for (int i = 0; i < rows.size(); i++) {
            // A fresh holder with a throwaway FrameLayout parent is made for each position, so no
            // state carries over from an earlier bind.
            LimitedTimeAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(act), 0);
            // now is read before binding; the 2000 ms tolerance below covers the time the bind
            // takes.
            long now = System.currentTimeMillis();
            adapter.onBindViewHolder(holder, i);
            int state = i % 3 + 1;
            assertEquals(icons[i / 3][state - 1], shadowOf(holder.iv_time.getBackground()).getCreatedFromResId());
            assertEquals(state == 1 ? "立即抢购" : "即将开始", text(holder.tv_btn));
            // State 1 is the only state with the red "立即抢购" button. States 2 and 3 show grey
            // "即将开始".
            assertEquals(state == 1 ? 0xFFF23A3A : 0xFF666666, holder.tv_btn.getCurrentTextColor());
            // State 2 hides the progress bar and shows the total as "限时120份，先到先得" instead of a
            // percentage.
            assertEquals(state == 2 ? View.GONE : View.VISIBLE, holder.progress.getVisibility());
            assertEquals(state == 2 ? "限时120份，先到先得" : "已抢30%", text(holder.tv_progress));

            // start is today at the slot time in the system zone.
            long start = LocalDate.now().atTime(LocalTime.parse(times[i / 3]))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            // A slot is open for one hour. Before start the countdown runs to start; while open it
            // runs to the end; after the hour it runs to the same time tomorrow. For example, at
            // 15:30 the 14:00 slot counts down to 14:00 the next day.
            boolean open = now >= start && now < start + 3600000;
            long target = now < start ? start : open ? start + 3600000 : start + 86400000;
            assertEquals(open ? "距离结束" : "距离开始", text(holder.tv_summ));
            // The timer's millisInFuture is the remaining time the adapter computed at bind.
            long left = shadowOf(holder.countDownTimer).getMillisInFuture();
            assertTrue(Math.abs(target - now - left) < 2000);
        }

        LimitedTimeAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(act), 0);
        // Position 4 is the 14:00 slot in state 2.
        adapter.onBindViewHolder(holder, 4);
        // 3,725,000 ms is 1 h 2 min 5 s, which fills the three fields as "01", "02" and "05".
        shadowOf(holder.countDownTimer).invokeTick(3725000);
        assertEquals("01:02:05", text(holder.tv_summery) + text(holder.tv_summery2) + text(holder.tv_summery3));
        // When the timer finishes, all three fields are reset to "00".
        shadowOf(holder.countDownTimer).invokeFinish();
        assertEquals("00:00:00", text(holder.tv_summery) + text(holder.tv_summery2) + text(holder.tv_summery3));
        // The button opens the detail screen even in state 2, passing the slot time.
        holder.tv_btn.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NewsListDetailsAct.class, classOf(next));
        assertEquals("14:00", next.getStringExtra("time"));
    }
}
