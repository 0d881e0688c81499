/*
 * Shows a member center with five paged tabs and two price tiers. onCreate binds views, builds one
 * MyBuyFragment per tab title, and hands both to a pager adapter that the tab strip follows.
 * onClick does one of three things: it switches the selected tier's images and price and
 * broadcasts the change on the default EventBus, it closes the screen, or it shows a
 * not-yet-available toast.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseFragmentAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.fragments.MyBuyFragment;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyPurchaseAct extends BaseFragmentAct {

    // Views are assigned by MyPurchaseAct$$ViewBinder
    XTabLayout mTabChannel;
    ViewPager mVpContent;
    ImageView iv_10;
    ImageView iv_20;
    ImageView iv_tequan;
    TextView price;
    TextView title;
    /**
     * Kept parallel to mSelectedChannels: entry i is the fragment for title i.
     */
    private ArrayList<Fragment> mChannelFragments;
    private String[]            mSelectedChannels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypurchase);
        // Must come before initChannelData, which writes to title and would hit null before
        // binding.
        ButterKnife.bind(this);
        initChannelData();
        // Runs after initChannelData because the adapter reads both mChannelFragments and
        // mSelectedChannels.
        initChannelFragments();
    }

    private void initChannelData() {
        title.setText("会员中心");
        mChannelFragments = new ArrayList<>();
        mSelectedChannels = new String[]{
                "私人定制",
                "免费换购券",
                "秒杀活动",
                "农产品专享",
                "免费周边游"
        };
        for (int i = 0; i < mSelectedChannels.length; i++) {
            Bundle bundle = new Bundle();
            // Passes each fragment its tab index, so the third title gets flag 2.
            bundle.putInt("flag", i);
            MyBuyFragment mBuyFragment = new MyBuyFragment();
            mBuyFragment.setArguments(bundle);
            mChannelFragments.add(mBuyFragment);
        }
    }

    private void initChannelFragments() {
        FragmentPagerAdapter mFragmentPagerItem = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mChannelFragments.get(position);
            }

            @Override
            public int getCount() {
                // Uses the title array's length, which equals the list size because the loop adds
                // exactly one fragment per title, so getItem stays in range.
                return mSelectedChannels.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mSelectedChannels[position];
            }
        };
        mVpContent.setAdapter(mFragmentPagerItem);
        mTabChannel.setupWithViewPager(mVpContent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_10:
                // Selecting the 10 tier shows its badge and active image, swaps the 20 image to
                // its inactive one, and sets the matching price text.
                iv_tequan.setBackgroundResource(R.mipmap.img_tequan1);
                iv_10.setBackgroundResource(R.mipmap.img_10);
                iv_20.setBackgroundResource(R.mipmap.img_no20);
                price.setText("￥10");
                // Posted after the views change, so subscribers react to the newly chosen tier.
                EventBus.getDefault().post(new MessageEvent("刷新10元权益"));
                break;
            case R.id.iv_20:
                iv_tequan.setBackgroundResource(R.mipmap.img_tequan2);
                iv_10.setBackgroundResource(R.mipmap.img_no10);
                iv_20.setBackgroundResource(R.mipmap.img_20);
                price.setText("￥20");
                EventBus.getDefault().post(new MessageEvent("刷新20元权益"));
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_submit:
                // Submit only shows a toast; no request is made here.
                ShowMessage.showToast(this, "该功能暂未开通，敬请期待");
                break;
            default:
                break;
        }
    }
}
