/*
 * Shows the user's delivery addresses and lets them add, edit, delete or, in pick mode, choose
 * one. onCreate binds views, registers for EventBus events, reads the launch extras and requests
 * the list. One RequestData object serves both the list and the delete requests, and the if_del
 * flag tells success which reply it is handling. Adapter rows post messages to the handler: what 0
 * opens the editor, and what 1 stores the row's id and shows a confirm dialog whose sure() sends
 * the delete. An EventBus message with the refresh text reloads the list.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CustomDialogUtils;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.AddressListBean;
import com.lanlevio.travel_broadband.adapter.AddressListAdapter;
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
 * 收货地址列表
 */
public class AddressListAct extends BaseAct implements RequestData.MyCallBack, CustomDialogUtils.MyDialog {

    public static final String action = "com.broadcast.refresh";

    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    PowerfulRecyclerView mRvNews;
    RelativeLayout rl_nodata;

    private RequestData mRequestData = null;
    private AddressListAdapter mAdapter = null;
    private Bundle mBundle = null;
    /**
     * Set to true by requestDelData and to false by requestData, so success parses the reply as a
     * delete result or as the address list.
     */
    private boolean if_del = false;
    /**
     * The address id to delete, captured by handler message 1 and sent later by requestDelData.
     */
    private int id = 0;

    /**
     * The row index from the last handler message; the delete success branch removes this index
     * from the shown list.
     */
    private int mpostion = 0;
    private List<AddressListBean> list_str = null;

    /**
     * Adapter rows post here with the row position in msg.obj; what 0 edits that row, what 1 asks
     * to delete it, and other codes are ignored.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //消息处理
            if (msg.what == 0) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }

                // msg.obj must be an Integer that indexes the adapter's current list.
                mpostion = (Integer) msg.obj;

                // The bundle may be the launch extras from initview, so keys such as if_address
                // also go to AddressAct along with the edit values.
                mBundle.putString("flag", "edit");
                mBundle.putInt("id", mAdapter.getmList().get(mpostion).getId());
                mBundle.putString("area", mAdapter.getmList().get(mpostion).getArea());
                mBundle.putString("info", mAdapter.getmList().get(mpostion).getInfo());
                mBundle.putInt("checked", mAdapter.getmList().get(mpostion).getChecked());
                mBundle.putString("names", mAdapter.getmList().get(mpostion).getNames());
                mBundle.putString("phone", mAdapter.getmList().get(mpostion).getPhone());
                Intent intent = new Intent(AddressListAct.this, AddressAct.class);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
            } else if (msg.what == 1) {
                mpostion = (Integer) msg.obj;
                // The id is stored now because the dialog answers later, and sure() sends whatever
                // id holds then.
                id = mAdapter.getmList().get(mpostion).getId();
                // This activity is the dialog's MyDialog callback, so confirming calls sure() and
                // cancelling calls cancel().
                CustomDialogUtils.showStartStopDialog("确认删除该地址？", AddressListAct.this, null);
            }
        }
    };
    /**
     * The value "choose" turns on pick mode, where tapping a row returns that address to the
     * caller.
     */
    private String if_address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initview();
        requestData();
    }

    private void requestDelData() {
        if_del = true;
        // This post-loading view is dismissed in the delete branch of success.
        showPostLoading(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/delfp");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mRequestData.postData("", params);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        if_del = false;
        showLoading();
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/findAddByIdfp");
        Map<String, Object> params = new HashMap<>();
        // Lists only the addresses of the user from getUid().
        params.put("uid", getUid());
        mRequestData.postData("", params);
    }


    @SuppressWarnings("static-access")
    private void initview() {
        try {
            // Without launch extras getExtras returns null and getString throws; the catch leaves
            // if_address as "" and mBundle null, and mBundle is created on demand later.
            mBundle = getIntent().getExtras();
            if_address = mBundle.getString("if_address");
        } catch (NullPointerException e) {

        }

        TextView Title = (TextView) findViewById(R.id.title);
        Title.setText("收货地址");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(mLayoutManager);
        mRvNews.setNestedScrollingEnabled(false);
    }


    @Override
    public void success(String result) {

        // Both branches run on the same callback; if_del, set by whichever request was sent last,
        // chooses between them.
        if (!if_del) {
            successLoading();
            if (result != null) {
                successLoading();
                // list_str keeps the parsed list so the delete branch can check that a list has
                // loaded before editing it.
                list_str = FastJsonTools.getBeans(result, AddressListBean.class);
                if (list_str.size() != 0) {
                    rl_nodata.setVisibility(View.GONE);
                    // One adapter is reused across reloads; it gets the new list and the handler,
                    // then is set on the view again.
                    if (mAdapter == null)
                        mAdapter = new AddressListAdapter(this);

                    mAdapter.setmList(list_str);
                    mAdapter.setHandler(handler);
                    mRvNews.setAdapter(mAdapter);

                    // A row tap does nothing unless if_address is "choose"; then the address goes
                    // back as extra "mydata" with result code 1 and the screen closes.
                    mAdapter.setOnItemClick(new MyItemClickListener() {

                        @Override
                        public void onItemClick(View view, int postion) {
                            if ("choose".equals(if_address)) {
                                AddressListBean addbean = mAdapter.getmList().get(postion);
                                Intent intent = new Intent();
                                intent.putExtra("mydata", addbean);
                                setResult(1, intent);
                                finish();
                            }
                        }
                    });
                } else {
                    // An empty reply still replaces the adapter's list, so rows from an earlier
                    // load disappear before the placeholder shows.
                    if (mAdapter == null)
                        mAdapter = new AddressListAdapter(this);
                    mAdapter.setmList(list_str);
                    mAdapter.setHandler(handler);
                    mRvNews.setAdapter(mAdapter);
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            dismissPostLoading();
            // Only the exact replies "success" and "error" give a toast; any other reply just
            // closes the loading view.
            if ("success".equals(result)) {
                if (list_str != null) {
                    if (mAdapter == null)
                        mAdapter = new AddressListAdapter(this);
                    // The removal acts on the list the adapter shows. For example, with three rows
                    // and mpostion 1, two rows remain and notifyDataSetChanged redraws them.
                    list_str = mAdapter.getmList();
                    list_str.remove(mpostion);

                    mAdapter.setmList(list_str);
                    mAdapter.setHandler(handler);
                    mAdapter.notifyDataSetChanged();

                    // The placeholder shows only when the last address is deleted; the next
                    // non-empty load hides it again.
                    if (list_str.size() == 0) {
                        rl_nodata.setVisibility(View.VISIBLE);
                    }
                    ShowMessage.showToast(AddressListAct.this, "删除成功");
                }

            } else if ("error".equals(result)) {
                ShowMessage.showToast(AddressListAct.this, "删除失败");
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
        // Reload always re-requests the list, even when a delete request caused the error.
        setOnReloadListener(new OnReloadListener() {

            @Override
            public void reload() {
                requestData();
            }
        });
    }

    /**
     * Called through the binder's listeners for the back view and the add button.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.btn_add: //添加地址
                Intent intent = new Intent(this, AddressAct.class);
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // The add screen gets flag "add" in the same shared bundle that the edit path
                // fills.
                mBundle.putString("flag", "add");
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接受事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        Log.d("onMessageEvent==", event.getMessage());
        // Only this exact text reloads the list; any other event is only logged.
        if ("刷新收货地址列表".equals(event.getMessage())) {
            requestData();
        }
    }

    @Override
    public void sure() {
        // Deletes the address whose id handler message 1 stored when the dialog opened.
        requestDelData();
    }

    /**
     * Nothing is reset, so id and mpostion keep their values until the next delete tap overwrites
     * them.
     */
    @Override
    public void cancel() {

    }
}
