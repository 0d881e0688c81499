/*
 * Shows a list of tours for the city saved under "address" in the "login_message" preferences,
 * fetched by POSTing that city to the server. onActivityCreated reads the city and either opens
 * LoadAct so one can be picked, or sets up the list and calls requestData. RequestData then
 * reports back through success, failure or error on this object. success fills NewsListAdapter,
 * switches the no-data view and makes item clicks open NewsListDetailsAct. An EventBus refresh
 * message repeats the same read-and-load path, so the fragment stays registered from
 * onActivityCreated until onDestroy.
 */
package com.lanlevio.travel_broadband.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseFragment;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.LoadAct;
import com.lanlevio.travel_broadband.activitys.NewsListDetailsAct;
import com.lanlevio.travel_broadband.activitys.bean.NewsListZXBean;
import com.lanlevio.travel_broadband.activitys.bean.SearchListBean;
import com.lanlevio.travel_broadband.adapter.NewsListAdapter;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费周边游
 */

public class MianFeiFragment extends BaseFragment implements RequestData.MyCallBack {
    /**
     * These fields are set by MianFeiFragment$$ViewBinder during ButterKnife.bind in onCreateView
     * and stay null before that.
     */
    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    PowerfulRecyclerView mRvNews;
    LinearLayout include_list;
    ImageView iv_back;
    TextView title;
    RelativeLayout rl_nodata;
    private View view = null;
    private NewsListAdapter mAdapter = null;
    /**
     * The LoadAct launch and the item-click launch share this bundle, so keys put by one stay in
     * it for later launches. Only "flag" is overwritten each time.
     */
    private Bundle mBundle = null;
    private RequestData mRequestData = null;
    /**
     * Sent as the "city" parameter; an empty value means no city has been chosen yet.
     */
    private String locationStr = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mianfei, container, false);
        ButterKnife.bind(this, view);
        initRefreshView(mRefreshLayout, false, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects, if onActivityCreated
        // runs again before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PreferenceService mService = new PreferenceService(getActivity());
        mService.open("login_message");
        title.setText("免费周边游");
        iv_back.setVisibility(View.GONE);
        locationStr = mService.getString("address", "");
        // With no saved city the list is hidden and LoadAct is opened with flag "mianfei". In this
        // fragment, only onMessageEvent can load the list later.
        if (TextUtils.isEmpty(locationStr)) {
            include_list.setVisibility(View.GONE);
            ShowMessage.showToast(getActivity(), "请先选择城市");
            if (mBundle == null) {
                mBundle = new Bundle();
            }
            mBundle.putString("flag", "mianfei");
            IntentUtils.getInstance().openActivity(getActivity(), LoadAct.class, mBundle);
        } else {
            include_list.setVisibility(View.VISIBLE);
            initview();
            requestData();
        }
    }

    private void initview() {
        // 默认纵向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        mRvNews.setNestedScrollingEnabled(false);
    }

    /**
     * One RequestData is reused, with this fragment as its callback, so the reply arrives in
     * success, failure or error. The loading state is shown before posting.
     */
    private void requestData() {
        showLoading(view);
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/getTourAroundsAndroid");
        Map<String, Object> paMap = new HashMap<>();
        paMap.put("city", locationStr);
        // Each call rebuilds the body from the current locationStr, and "city" is its only entry.
        mRequestData.postData("", paMap);
    }

    @Override
    public void success(String json) {
        successLoading();
        // If the body is null, or FastJsonTools gives back a null bean, nothing changes after
        // successLoading.
        if (json != null) {
            NewsListZXBean bean = FastJsonTools.getBean(json, NewsListZXBean.class);
            if (bean != null) {
                List<SearchListBean> list = bean.getResult();
                // A non-empty result hides rl_nodata, reuses the adapter, attaches it to mRvNews
                // and sets a fresh click listener on every successful load.
                if (list != null && list.size() != 0) {
                    rl_nodata.setVisibility(View.GONE);
                    if (mAdapter == null) {
                        mAdapter = new NewsListAdapter(getActivity());
                    }
                    mAdapter.setmList(list);
                    mRvNews.setAdapter(mAdapter);
                    mAdapter.setOnItemClick(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (mBundle == null) {
                                mBundle = new Bundle();
                            }
                            mBundle.putString("flag", "ZhoubianList");
                            // The clicked item is read from the adapter's current list, so after a
                            // reload the position refers to the newest results.
                            mBundle.putString("travelname", mAdapter.getmList().get(position).getTravelname());
                            mBundle.putString("travelagency", mAdapter.getmList().get(position).getTravelagency());
                            mBundle.putString("time", "");
                            IntentUtils.getInstance().openActivity(getActivity(), NewsListDetailsAct.class, mBundle);
                        }
                    });
                } else {
                    // A null or empty result still goes into the adapter and refreshes it, then
                    // rl_nodata is shown. On this path the adapter is not attached to mRvNews.
                    if (mAdapter == null) {
                        mAdapter = new NewsListAdapter(getActivity());
                    }
                    mAdapter.setmList(list);
                    mAdapter.notifyDataSetChanged();
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void failure(String data) {
        // failure and error only change the loading state; the list and rl_nodata keep their last
        // contents.
        emptyLoading();
    }

    @Override
    public void error() {
        noNetWorkLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.d("onMessageEvent==", event.getMessage());
        if ("刷新周边游城市".equals(event.getMessage())) {
            // The list is hidden before the city is read again and is shown only if a city is
            // found.
            include_list.setVisibility(View.GONE);
            PreferenceService mService = new PreferenceService(getActivity());
            mService.open("login_message");
            locationStr = mService.getString("address", "");
            if (TextUtils.isEmpty(locationStr)) {
                ShowMessage.showToast(getActivity(), "请先选择城市");
                // Unlike onActivityCreated, this launch uses a plain Intent and sends no "flag"
                // extra to LoadAct.
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadAct.class);
                startActivity(intent);
            } else {
                include_list.setVisibility(View.VISIBLE);
                initview();
                requestData();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
