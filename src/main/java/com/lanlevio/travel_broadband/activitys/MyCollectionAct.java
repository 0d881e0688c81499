/*
 * Lists the items collected under the uid returned by getUid() in a vertical list. onCreate binds
 * views, sets the layout manager, then posts the uid to the collection endpoint through
 * RequestData, which answers through success, failure or error. success parses the JSON into
 * MyCollectBean items, toggles the no-data panel and builds a fresh adapter whose item clicks open
 * the detail screen with that item's pid. error shows the no-network state and wires reload to
 * repeat the same request.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.MyCollectBean;
import com.lanlevio.travel_broadband.adapter.MyCollectionAdapter;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionAct extends BaseAct implements RequestData.MyCallBack {
    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    PowerfulRecyclerView mRvNews;
    TextView tv_title1;
    RelativeLayout rl_nodata;


    private MyCollectionAdapter mAdapter;
    private Bundle mBundle = null;
    private RequestData mRequestData = null;
    private List<MyCollectBean> list_str = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        // Binding must come before initview, because initview uses mRvNews, which the binder
        // fills.
        ButterKnife.bind(this);
        initview();
        requestData();
    }

    private void initview() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("我的收藏");

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        mRvNews.setNestedScrollingEnabled(false);

    }

    private void requestData() {
        showLoading();
        // Created once with this activity as its callback, then reused on every reload.
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/findByUidfp");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", getUid());
        Log.d("getUid==", getUid() + "");
        mRequestData.postData("", map);
    }


    @Override
    public void success(String json) {
        Log.d("MyCollectionAct==", json);
        successLoading();
        // A null body clears the loading state but changes no other view.
        if (json != null) {
            successLoading();
            list_str = FastJsonTools.getBeans(json, MyCollectBean.class);

            // A null or empty list shows rl_nodata; a list with at least one item replaces the
            // adapter and its click listener on every success.
            if (list_str != null && list_str.size() != 0) {
                rl_nodata.setVisibility(View.GONE);
                mAdapter = new MyCollectionAdapter(this, list_str);
                mRvNews.setAdapter(mAdapter);

                mAdapter.setOnItemClick(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // One Bundle is reused across clicks and both keys are overwritten each
                        // time, e.g. tapping position 2 sends flag "collect" and the third item's
                        // pid as a string.
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        mBundle.putString("flag", "collect");
                        // Concatenating with "" stores the pid as a String whatever its type.
                        mBundle.putString("id", mAdapter.getmList().get(position).getPid() + "");
                        IntentUtils.getInstance().openActivity(MyCollectionAct.this, NongCPListDetailsAct.class, mBundle);
                    }
                });
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void failure(String errorEvent) {
        emptyLoading();
    }

    @Override
    public void error() {
        noNetWorkLoading();
        // Each error installs a new reload listener; requestData shows loading again before
        // reposting.
        setOnReloadListener(new OnReloadListener() {

            @Override
            public void reload() {
                requestData();
            }
        });
    }

    /**
     * Reached through the binder's debounced listener; only rl_left is handled, and it closes the
     * screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
