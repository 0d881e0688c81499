/*
 * Shows farm-product search results for a name passed in by the launching screen. onCreate binds
 * the views, reads the "param" extra and at once posts it as name to portal/byNamefp through
 * RequestData. success parses the reply into SearchNongCPBean items, shows them with a new
 * SearchNongCPAdapter, and a tap opens NongCPListDetailsAct with the tapped item's id. failure and
 * error only change the loading state, and iv_back closes the screen.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.SearchNongCPBean;
import com.lanlevio.travel_broadband.adapter.SearchNongCPAdapter;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNongCPAct extends BaseAct implements RequestData.MyCallBack {


    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    PowerfulRecyclerView mRvNews;
    ImageView iv_back;
    TextView title;
    /**
     * Holds the incoming extras and is reused as the extras for the detail screen, so that screen
     * also receives the original param along with flag and id.
     */
    private Bundle mBundle;

    private RequestData mRequestData = null;//网络请求
    /**
     * Stays empty when the screen opens without extras, and the empty name is still posted.
     */
    private String param ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchnews);
        ButterKnife.bind(this);
        initRefreshView(mRefreshLayout, false, false);
        initview();
        // The request starts immediately, so initview must have read param before this call.
        postGetCode();
    }

    private void initview() {
        try {
            // With no extras, getExtras returns null and getString throws; the catch leaves param
            // empty and mBundle null. Extras without a "param" key set param to null, and that
            // null is then posted as the name.
            mBundle = getIntent().getExtras();
            param = mBundle.getString("param");
        } catch (NullPointerException e) {
        }
        title.setText("农产品搜索");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(mLayoutManager);
        mRvNews.setNestedScrollingEnabled(false);
    }

    private void postGetCode() {
        showLoading();
        if (mRequestData == null) {
            mRequestData = new RequestData(SearchNongCPAct.this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/byNamefp");
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("name", param);
        mRequestData.postData("", mMap);
    }

    @Override
    public void success(String result) {
        // A null result does nothing, and successLoading is not called either.
        if (result != null) {
            Log.d("SearchNongCPAct.this",result);
            successLoading();
            final List<SearchNongCPBean> mList = FastJsonTools.getBeans(result, SearchNongCPBean.class);
            if (mList != null) {
                // A new adapter is made for each response and is given the parsed list directly.
                final SearchNongCPAdapter mAdapter = new SearchNongCPAdapter(SearchNongCPAct.this,mList);

                mRvNews.setAdapter(mAdapter);
                mAdapter.setOnItemClick(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mBundle==null){
                            mBundle = new Bundle();
                        }
                        mBundle.putString("flag", "nongcp");
                        // Concatenating with "" turns the id into a string, whatever its type.
                        mBundle.putString("id", mAdapter.getFoodDatas().get(position).getId()+"");
                        IntentUtils.getInstance().openActivity(SearchNongCPAct.this, NongCPListDetailsAct.class, mBundle);
                    }
                });
            }
        }
    }

    @Override
    public void failure(String result) {
        emptyLoading();
    }

    @Override
    public void error() {
        noNetWorkLoading();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

}
