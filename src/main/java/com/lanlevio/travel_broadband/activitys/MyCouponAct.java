/*
 * Shows the user's coupons in two tabs, unused and used, whose titles carry counts fetched from
 * the coupon-count endpoint for the phone number stored at login. The first response, or a failure
 * or error, builds both fragments, the pager adapter and the tab listeners; after a deletion
 * message arrives over EventBus, flag becomes 1 and the next response only rewrites the two
 * titles. Tab and page changes keep status in step with the visible page and post its completion
 * message, and the edit button toggles between edit and done, posting page-specific messages.
 * EventBus registration is added in onCreate and removed in onDestroy.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.google.android.material.tabs.TabLayout;
import com.lanlevio.travel_broadband.BaseFragmentAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.CouponNumBean;
import com.lanlevio.travel_broadband.fragments.MyCouponFragment;
import com.lanlevio.travel_broadband.fragments.MyCouponSecondFragment;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponAct extends BaseFragmentAct implements RequestData.MyCallBack {

    TabLayout mTabChannel;
    ViewPager mVpContent;
    TextView tv_right;

    private List<String> mSelectedChannels;
    private RequestData mRequestData;
    private String status = "";//当前选中的是未使用还是已使用页面
    private ArrayList<Fragment> mChannelFragments = null;
    private PreferenceService mService = null;
    private String mobile = "";
    private int flag = 0;//判断是否是第一次进入---0是第一次，1是删除优惠券过后
    private FragAdapterUpTitle fragmentPagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (mService == null) {
            mService = new PreferenceService(this);
        }
        // The phone is read before requestData because the request sends it as mobile; a missing
        // value sends an empty string.
        mService.open("login_message");
        mobile = mService.getString("phone", "");
        initdata();
        // flag 0 makes the first response build the pager instead of just retitling it.
        flag = 0;
        requestData();
    }

    private void initdata() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("我的优惠券");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("编辑");
    }

    private void requestData() {
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "coupon/getCouponNum");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        mRequestData.postData("", map);
    }

    @Override
    public void success(String json) {
        if (json != null) {
            CouponNumBean bean = FastJsonTools.getBean(json, CouponNumBean.class);
            if (bean != null) {
                String result = bean.getResult();
                int unuse = 0;
                int used = 0;

                // A fresh title list per response; a result other than "Success" or "Error" leaves
                // it empty. Example: "Success" with unuse 3 and used 5 gives 未使用(3) and 已使用(5).
                mSelectedChannels = new ArrayList<>();
                if ("Success".equals(result)) {
                    unuse = bean.getUnuse();
                    used = bean.getUsed();
                    mSelectedChannels.add("未使用(" + unuse + ")");
                    mSelectedChannels.add("已使用(" + used + ")");
                } else if ("Error".equals(result)) {
                    mSelectedChannels.add("未使用(" + 0 + ")");
                    mSelectedChannels.add("已使用(" + 0 + ")");
                }
                // When flag is 1 the fragments and pager are kept and only the two titles change;
                // unless result is "Success" both counts stay 0.
                if (1 == flag) {
                    if (fragmentPagerAdapter == null) {
                        fragmentPagerAdapter = new FragAdapterUpTitle(getSupportFragmentManager(), mSelectedChannels);
                    }
                    fragmentPagerAdapter.setPageTitle(0, "未使用(" + unuse + ")");
                    fragmentPagerAdapter.setPageTitle(1, "已使用(" + used + ")");
                } else {
                    initChannelFragments();
                }
            }
        }
    }

    @Override
    public void failure(String errorEvent) {
        // Zero-count tabs are built only on first load; after a deletion a failure leaves the
        // previous titles as they were.
        if (flag == 0) {
            mSelectedChannels = new ArrayList<>();
            mSelectedChannels.add("未使用(" + 0 + ")");
            mSelectedChannels.add("已使用(" + 0 + ")");
            initChannelFragments();
        }
    }

    @Override
    public void error() {
        // Same handling as failure: zero counts on first load, nothing afterwards.
        if (flag == 0) {
            mSelectedChannels = new ArrayList<>();
            mSelectedChannels.add("未使用(" + 0 + ")");
            mSelectedChannels.add("已使用(" + 0 + ")");
            initChannelFragments();
        }
    }

    /**
     * Builds the two fragments in fixed order, so index 0 is unused and 1 is used, matching the
     * titles and the status mapping in both listeners.
     */
    private void initChannelFragments() {
        mChannelFragments = new ArrayList<>();
        MyCouponFragment fragment = new MyCouponFragment();
        MyCouponSecondFragment fragment2 = new MyCouponSecondFragment();
        mChannelFragments.add(fragment);
        mChannelFragments.add(fragment2);

        // The adapter keeps a reference to mSelectedChannels, so setPageTitle later edits that
        // same list.
        fragmentPagerAdapter = new FragAdapterUpTitle(getSupportFragmentManager(), mSelectedChannels);
        mVpContent.setAdapter(fragmentPagerAdapter);
        mTabChannel.setupWithViewPager(mVpContent);
        status = "未使用";
        // Posted here because page 0 shows first and the listeners below are added afterwards, so
        // they miss the initial selection.
        EventBus.getDefault().post(new MessageEvent("页面1点击完成"));
        // Tab selection resets the edit button to 编辑 and posts the completion message for the
        // newly selected page.
        mTabChannel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    status = "未使用";
                    EventBus.getDefault().post(new MessageEvent("页面1点击完成"));
                } else {
                    status = "已使用";
                    EventBus.getDefault().post(new MessageEvent("页面2点击完成"));
                }
                tv_right.setText("编辑");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab refreshes the adapter, which redraws the tab titles.
                fragmentPagerAdapter.notifyDataSetChanged();
            }
        });
        // Swipes reach the same status update and reset as tab taps, so status follows the visible
        // page either way.
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    status = "未使用";
                    EventBus.getDefault().post(new MessageEvent("页面1点击完成"));
                } else {
                    status = "已使用";
                    EventBus.getDefault().post(new MessageEvent("页面2点击完成"));
                }
                tv_right.setText("编辑");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:  //编辑
                Log.d("onclick==", status);
                // The button text is the toggle state: 编辑 means not editing. Example: on the used
                // tab with text 编辑, a tap sets 完成 and posts 页面2点击编辑, and the next tap sets 编辑 and
                // posts 页面2点击完成. While status is still empty only the text flips.
                if (tv_right.getText().toString().equals("编辑")) {
                    tv_right.setText("完成");
                    if ("未使用".equals(status)) {
                        EventBus.getDefault().post(new MessageEvent("页面1点击编辑"));
                    } else if ("已使用".equals(status)) {
                        EventBus.getDefault().post(new MessageEvent("页面2点击编辑"));
                    }
                } else {
                    tv_right.setText("编辑");
                    if ("未使用".equals(status)) {
                        EventBus.getDefault().post(new MessageEvent("页面1点击完成"));
                    } else if ("已使用".equals(status)) {
                        EventBus.getDefault().post(new MessageEvent("页面2点击完成"));
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus接受数据方法
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        Log.d("onMessageEvent==", message.getMessage());
        // Only 删除成功 is acted on: it switches to title-refresh mode and requests the counts again.
        if ("删除成功".equals(message.getMessage())) {
            flag = 1;
            requestData();
        }
    }

    //自定义FragmentPageAdapter可以随意切换tab的标题
    public class FragAdapterUpTitle extends FragmentPagerAdapter {

        /**
         * Title per tab position, shared with the activity's mSelectedChannels list.
         */
        private List<String> titles;

        public FragAdapterUpTitle(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment at that position from mChannelFragments, which holds
            // two.
            return mChannelFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A missing list or an out-of-range position falls back to the default page title.
            if (titles != null && position < titles.size()) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }

        public void setPageTitle(int position, String title) {
            // Indexes outside the list are ignored, so an empty title list stays empty.
            if (position >= 0 && position < titles.size()) {
                titles.set(position, title);//修改指定位置的tab标题
                notifyDataSetChanged();//刷新adapter
            }
        }

        @Override
        public int getCount() {
            // The count follows the fragment list, not the titles, so both tabs exist even when
            // the title list is empty.
            return mChannelFragments.size();
        }
    }
}
