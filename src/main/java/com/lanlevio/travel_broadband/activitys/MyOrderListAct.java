/*
 * Shows orders in four fixed tabs, each a MyOrderFragment told its status label through the status
 * argument. onCreate binds views, reads the starting tab from the flag extra, builds the
 * fragments, then attaches a pager adapter and links the tabs to it.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.travel_broadband.BaseFragmentAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.fragments.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

//我的订单
public class MyOrderListAct extends BaseFragmentAct {

    TabLayout mTabChannel;
    ViewPager mVpContent;

    private String[] mSelectedChannels;

    private List<MyOrderFragment> mChannelFragments = new ArrayList<>();

    private Bundle mBundle = null;
    /**
     * Index of the tab shown first; 0 unless the launching intent supplies flag.
     */
    private int flag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon2);
        ButterKnife.bind(this);
        initview();
        initChannelData();
        initChannelFragments();
    }

    private void initview() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("我的订单");
        // Launching without extras makes getExtras return null and getInt throw; the catch keeps
        // flag at 0, opening the first tab.
        try {
            mBundle = getIntent().getExtras();
            // getInt returns 0 when the key is missing. Example: flag 2 opens 已发货.
            flag = mBundle.getInt("flag");
        } catch (NullPointerException ex1) {
        }
    }

    private void initChannelData() {
        // Order of this array sets tab order, each fragment's status and the meaning of flag.
        mSelectedChannels = new String[]{"全部", "待发货", "已发货", "已完成"};
        mChannelFragments = new ArrayList<>();
        for (int i = 0; i < mSelectedChannels.length; i++) {
            MyOrderFragment channelFragment = new MyOrderFragment();
            Bundle mBundle = new Bundle();
            // The label itself is the argument, so each fragment receives the Chinese text, not an
            // index.
            mBundle.putString("status", mSelectedChannels[i]);
            channelFragment.setArguments(mBundle);
            mChannelFragments.add(channelFragment);
        }
    }

    private void initChannelFragments() {

        mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mChannelFragments.get(position);
            }

            @Override
            public int getCount() {
                return mSelectedChannels.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mSelectedChannels[position];
            }
        });
        // Set before linking the tabs so they adopt the chosen page; ViewPager clamps values
        // outside 0 to 3.
        mVpContent.setCurrentItem(flag);

        mTabChannel.setupWithViewPager(mVpContent);
        mTabChannel.setTabMode(TabLayout.MODE_FIXED);// 选项卡固定，不随宽度滚动
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
