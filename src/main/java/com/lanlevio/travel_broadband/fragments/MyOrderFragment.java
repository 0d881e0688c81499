/*
 * Shows one order list filtered by the "status" argument. Once the activity exists, it reads that
 * argument, sets up a vertical list and posts the uid and status to portal/findByOrderfp. The
 * reply is parsed into MyOrderBean items that fill the adapter, or the no-data view appears when
 * there are none. The adapter can send the handler a message carrying an order number, which posts
 * to portal/delorderfp. Both requests share one RequestData and one set of callbacks, and
 * if_change tells which request a reply or failure belongs to.
 */
package com.lanlevio.travel_broadband.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.lanlevio.travel_broadband.activitys.MyOrderDetailsAct;
import com.lanlevio.travel_broadband.activitys.bean.MyOrderBean;
import com.lanlevio.travel_broadband.adapter.MyOrderAdapter;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragment extends BaseFragment implements RequestData.MyCallBack {

    private View view = null;

    // Views are bound by MyOrderFragment$$ViewBinder
    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    RelativeLayout rl_nodata;
    PowerfulRecyclerView mRvNews;

    private MyOrderAdapter mAdapter = null;
    /**
     * Stays "" when no argument is given, and that empty value is still sent as the filter.
     */
    private String status = "";
    private RequestData mRequestData = null;
    private int uid;
    private PreferenceService mService = null;
    /**
     * false during a list load and true during an order action; the callbacks use it to choose the
     * reply handling and which loading indicator to close.
     */
    private boolean if_change = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);
        // Must follow bind, because mRefreshLayout is null until the binder fills it.
        initRefreshView(mRefreshLayout, false, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to run first, so that status is read before requestData puts it in the
        // request and the layout manager is set before an adapter is attached.
        initView();
        requestData();
    }

    private void initView() {
        // getArguments is null when the fragment was created without arguments; the exception is
        // swallowed and status keeps its default.
        try {
            status = getArguments().getString("status");
            Log.d("MyOrderFragment==", "status===" + status);
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        mRvNews.setNestedScrollingEnabled(false);
    }

    private void requestData() {
        if_change = false;
        // Paired with successLoading in success, failure and error, so every outcome closes this
        // indicator.
        showLoading(view);
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/findByOrderfp");
        Map<String, Object> map = new HashMap<>();
        map.put("uid", getUid());
        map.put("status", status);
        mRequestData.postData("", map);
        Log.d("json===", map.toString());
    }

    /**
     * Sends the order number to portal/delorderfp behind a post-style loading dialog; the success
     * branch reports the reply as a receipt confirmation.
     */
    private void requestChanfeData(int orderNum) {
        if_change = true;
        showPostLoading(getActivity());
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/delorderfp");
        Map<String, Object> map = new HashMap<>();
        map.put("ordernum", orderNum);
        mRequestData.postData("", map);
    }


    @Override
    public void success(String result) {
        Log.d("json===", result);
        if (result != null) {
            if (!if_change) {
                successLoading();
                // A null or empty parse result takes the no-data branch.
                List<MyOrderBean> beans = FastJsonTools.getBeans(result, MyOrderBean.class);
                if (beans != null && beans.size() != 0) {
                    rl_nodata.setVisibility(View.GONE);
                    // One adapter is kept across reloads; each load replaces its list, callbacks
                    // and handler and attaches it to the RecyclerView again.
                    if (mAdapter == null) {
                        mAdapter = new MyOrderAdapter(getActivity());
                    }
                    mAdapter.setmList(beans);
                    mAdapter.setMhandler(handler);
                    mAdapter.setOnItemClick(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentUtils.getInstance().openActivity(getActivity(), MyOrderDetailsAct.class);
                        }
                    });
                    mRvNews.setAdapter(mAdapter);
                } else {
                    if (mAdapter == null) {
                        mAdapter = new MyOrderAdapter(getActivity());
                    }
                    // Clearing the list and notifying removes rows left from an earlier load
                    // before the no-data view is shown.
                    mAdapter.setmList(null);
                    mAdapter.setMhandler(handler);
                    mAdapter.notifyDataSetChanged();
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                dismissPostLoading();
                // A plain "success" reply reloads the list, and that reload resets if_change to
                // false; "error" only shows a toast, and any other text shows nothing.
                if ("success".equals(result)) {
                    requestData();
                    ShowMessage.showToast(getActivity(), "确认收货成功");
                } else if ("error".equals(result)) {
                    ShowMessage.showToast(getActivity(), "确认收货失败");
                }
            }

        }

    }

    @Override
    public void failure(String result) {
        // Closes whichever indicator the failed request opened: the page loader for a list load,
        // the dialog for an order action.
        if (!if_change) {
            successLoading();
        } else {
            dismissPostLoading();
        }
    }

    @Override
    public void error() {
        if (!if_change) {
            successLoading();
        } else {
            dismissPostLoading();
        }
    }

    /**
     * Created with no Looper argument, so it runs messages on the thread that built the fragment.
     * A message with what 0 carries the order number in arg1 and starts the order request.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int arg1 = msg.arg1;
                if_change = true;
                requestChanfeData(arg1);
            }
        }
    };

}
