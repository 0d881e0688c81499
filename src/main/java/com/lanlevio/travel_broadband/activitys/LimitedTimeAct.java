/*
 * Shows the limited-time travel list. onCreate binds views, sets up the refresh layout and list
 * manager, and sends one POST with no parameters. Each successful reply builds a new adapter from
 * the parsed NewsListBean list, and tapping a row opens NewsListDetailsAct with that row's
 * travelname and time under flag "LimitedList". A failed request shows the no-network view with a
 * reload that retries, and an error shows the empty view. onDestroy cancels the adapter's timers.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.NewsListBean;
import com.lanlevio.travel_broadband.adapter.LimitedTimeAdapter;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

import java.util.HashMap;
import java.util.List;

/**
 * 限时列表
 */
public class LimitedTimeAct extends BaseAct implements RequestData.MyCallBack{

    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    PowerfulRecyclerView mRvNews;

    private LimitedTimeAdapter mAdapter = null;
    private RequestData mRequestData = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limitedtimelist);
        ButterKnife.bind(this);
        initRefreshView(mRefreshLayout,false,false);
        initview();
        RequestHomeData();

    }

    /**
     * 请求首页数据
     */
    private void RequestHomeData(){
        showLoading();
        if(mRequestData == null){
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "limited/getLimited");
        // The endpoint gets an empty parameter map, so the list does not depend on the user.
        HashMap<String,Object> params = new HashMap<>();
        mRequestData.postData("",params);
    }

    /**
     * 初始化控件
     */
    private void initview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(mLayoutManager);
    }

    @SuppressWarnings("static-access")
    @Override
    public void success(String result) {
        Log.d("success",result);
        successLoading();
        if (result != null) {
            List<NewsListBean> data = FastJsonTools.getBeans(result, NewsListBean.class);
            if (data != null){
                // Each successful reply replaces mAdapter, and onDestroy cancels timers only on
                // this latest adapter.
                mAdapter = new LimitedTimeAdapter(this,data);
                mRvNews.setAdapter(mAdapter);
                mAdapter.setOnItemClick(new MyItemClickListener() {
                    // The bundle belongs to this listener: it is created on the first tap and
                    // reused, and each tap overwrites the same four keys.
                    private Bundle mBundle;

                    @Override
                    public void onItemClick(View view, int postion) {
                        if (mBundle == null){
                            mBundle = new Bundle();
                        }
                        mBundle.putString("flag","LimitedList");
                        mBundle.putString("travelname",mAdapter.getmList().get(postion).getTravelname());
                        // The agency name is always sent empty from this screen.
                        mBundle.putString("travelagency","");//旅行社名称
                        mBundle.putString("time",mAdapter.getmList().get(postion).getTime());
                        IntentUtils.getInstance().openActivity(LimitedTimeAct.this, NewsListDetailsAct.class,mBundle);
                    }
                });

            }
        }

    }

    @Override
    public void failure(String result) {
        // Unlike AddressListAct, failure here shows the no-network view with a retry, and error
        // shows the empty view.
        noNetWorkLoading();

        setOnReloadListener(new OnReloadListener() {

            @Override
            public void reload() {
                RequestHomeData();
            }
        });
    }

    @Override
    public void error() {
        emptyLoading();
    }

    /**
     * Called through the binder's listeners: iv_left closes the screen and iv_left_view opens
     * customer service.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_left_view: //联系客服
                IntentUtils.getInstance().openActivity(this, FeedBackActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the adapter only exists once data has loaded
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }
}
