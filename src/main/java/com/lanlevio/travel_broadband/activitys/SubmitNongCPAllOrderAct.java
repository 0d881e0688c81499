/*
 * Shows a checkout screen for a batch of cart items, lets the user pick a delivery address, and
 * posts the batch order. initview reads the "listdetail" and "jsonObj" extras, sums reprice × pnum
 * into a total, and fills the list and price labels. Picking an address goes through
 * AddressListAct with request code 1, and onActivityResult stores addressid. onClick only submits
 * once addressid is nonzero. The server reply comes back through the RequestData callbacks. The
 * handler turns a payment result from aliPaySdk's worker thread into a toast.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.AddressListBean;
import com.lanlevio.travel_broadband.activitys.bean.MyShoppingListBean;
import com.lanlevio.travel_broadband.adapter.SubmitNongCPAllOrderActAdapter;
import com.lanlevio.travel_broadband.alipay.PayResult;
import com.lanlevio.travel_broadband.customview.SwipeItemLayout;
import com.lanlevio.travel_broadband.utils.MessageEvent;
import com.lanlevio.travel_broadband.utils.NoLoginDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 农产品购物车结算时，批量提交订单
 */

public class SubmitNongCPAllOrderAct extends BaseAct implements RequestData.MyCallBack {

    /**
     * These fields are filled by the view binder in onCreate and cleared by its unbind.
     */
    RelativeLayout rl_change;
    RelativeLayout rl_change_nodata;
    TextView tv_nums;
    TextView tv_youxqs;
    TextView tv_youhqs;
    TextView tv_zongprices;
    TextView tv_phones;
    TextView edit_where;
    TextView tv_number;
    TextView tv_pricees;
    TextView register_bt_next;
    TextView tv_name;
    TextView tv_tel;
    TextView tv_adress;
    RecyclerView recyclerView;
    NestedScrollView mNestedScrollView;

    /**
     * Created on the first submit and then reused for every later one.
     */
    private RequestData mRequestData = null;
    private Bundle mBundle = null;
    private List<MyShoppingListBean> yundanList = null;
    private String jsonObj = "";
    /**
     * Counts list entries, not units: two entries with pnum 3 and 1 give "2", shown as "x2".
     */
    private String num;
    /**
     * Stays 0 until an address is picked, and 0 blocks submission.
     */
    private int addressid;
    /**
     * Built on the main thread, so its toasts and dialogs run on the UI thread. It is also passed
     * to the list adapter in initview.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                NoLoginDialog.BaoZhang(SubmitNongCPAllOrderAct.this, 0);

            } else if (msg.what == 1) {
                // msg.obj is the map that payV2 returned in aliPaySdk.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为9000则代表支付成功，其余情况提示失败原因
                if (!TextUtils.equals(resultStatus, "9000")) {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(SubmitNongCPAllOrderAct.this, "用户中途取消", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        Toast.makeText(SubmitNongCPAllOrderAct.this, "网络连接出错", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        Toast.makeText(SubmitNongCPAllOrderAct.this, "重复请求", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SubmitNongCPAllOrderAct.this, "订购失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nongcpallsubmit);
        // Must follow setContentView, because the binder looks up views in the inflated layout.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // Runs once, 500 ms later, so the scroll to the top happens after the list content has
        // been laid out.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //滚动到顶部
                mNestedScrollView.fullScroll(View.FOCUS_BACKWARD);
            }
        }, 500);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("确认订单");

        View right = findViewById(R.id.tv_right);
        right.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // With nested scrolling off, the list moves together with the outer NestedScrollView
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // If the "listdetail" extra is missing, yundanList is null and size() throws. The catch
        // then skips the whole block and leaves the labels at their layout defaults. A non-numeric
        // reprice throws NumberFormatException, which this catch does not handle.
        try {
            yundanList = (List<MyShoppingListBean>) getIntent().getSerializableExtra("listdetail");
            jsonObj = getIntent().getStringExtra("jsonObj");
            float allprice = 0;
            if (yundanList.size() != 0) {
                for (int i = 0; i < yundanList.size(); i++) {
                    // Example: reprice "12.5" × 2 plus "3" × 1 gives 28.0, shown as "￥28.0"
                    // because the float is concatenated without formatting.
                    allprice = allprice + Float.parseFloat(yundanList.get(i).getReprice()) * yundanList.get(i).getPnum();
                }

                SubmitNongCPAllOrderActAdapter myShoppingListAdapter = new SubmitNongCPAllOrderActAdapter(recyclerView, handler);
                recyclerView.setAdapter(myShoppingListAdapter);
                myShoppingListAdapter.setData(yundanList);
                num = yundanList.size()+"";
                tv_nums.setText("x"+num);
                tv_youxqs.setText("下单后七天内");
                tv_youhqs.setText("￥"+allprice);
                // Fixed at ￥0.00, while the three other price labels show the computed total.
                tv_zongprices.setText("￥0.00");
                tv_phones.setText("￥"+allprice);
                tv_number.setText("共计"+num+"件");
                tv_pricees.setText("￥"+allprice);
            }
        } catch (NullPointerException e) {

        }
        // The screen always starts in the no-address state, even when the list was empty.
        rl_change_nodata.setVisibility(View.VISIBLE);
        rl_change.setVisibility(View.GONE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                this.finish();
                break;
            case R.id.register_bt_next:
                // addressid 0 means no address was picked, so the user gets a toast instead of a
                // request.
                if (addressid==0){
                    ShowMessage.showToast(SubmitNongCPAllOrderAct.this,"请先选择收货地址");
                }else {
                    requestPostAllData();
                }

                break;
            // Both address rows fall into the same branch. It is the last case, so no break is
            // needed.
            case R.id.rl_change_nodata:
            case R.id.rl_change:
                Intent intent = new Intent(SubmitNongCPAllOrderAct.this, AddressListAct.class);
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putString("if_address", "choose");
                intent.putExtras(mBundle);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
        }

    }

    private void requestPostAllData() {
        //批量提交订单
        showPostLoading(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/submit/batch");

        Map<String,Object> params = new HashMap<>();
        params.put("uid",getUid());
        params.put("payway","支付宝");
        params.put("addressid",addressid);
        // The jsonObj string received in the intent is sent unchanged as the product list.
        params.put("product",jsonObj);
        mRequestData.postData("",params);
        Log.d("SubmitNongCPAllOrderAct",""+params);
    }

    /**
     * 选择收货地址后返回更新UI
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult==","onActivityResult");
        // Only request 1 with result code 1 is handled; any other return leaves the address
        // unchanged. This branch expects data to be non-null.
        if (requestCode == 1 && resultCode == 1) {
            AddressListBean addressListBean = (AddressListBean) data.getSerializableExtra("mydata");
            Log.d("onActivityResult==",addressListBean.getNames());
            rl_change_nodata.setVisibility(View.GONE);
            rl_change.setVisibility(View.VISIBLE);
            tv_name.setText(addressListBean.getNames());
            tv_tel.setText(addressListBean.getPhone());
            // Area and info are joined with no separator.
            tv_adress.setText(addressListBean.getArea() + addressListBean.getInfo());
            addressid = addressListBean.getId();
        }
    }

    @Override
    public void success(String json) {
        Log.d("SubmitNongCPAllOrderAct",""+json);
        // Dismissed first, so any reply hides the loading indicator. An empty body, or text other
        // than "success"/"error", does nothing more.
        dismissPostLoading();
        if(!json.isEmpty()){
            if ("success".equals(json)) {
                ShowMessage.showToast(SubmitNongCPAllOrderAct.this, "提交订单成功");
                // Notifies EventBus subscribers with this message text before the screen closes.
                EventBus.getDefault().post(new MessageEvent("删除购物车"));
                finish();
            }else if ("error".equals(json)) {
                ShowMessage.showToast(SubmitNongCPAllOrderAct.this, "提交订单失败");
            }
        }

    }

    @Override
    public void failure(String errorinfo) {
        // Only the loading indicator is dismissed; the user sees no message.
        dismissPostLoading();
    }

    @Override
    public void error() {
        dismissPostLoading();
    }

    private void aliPaySdk(final String orderInfo) {
        // payV2 blocks until payment ends, so it runs on a new thread. Its result is sent as what
        // 1 to the handler, which shows any toast on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SubmitNongCPAllOrderAct.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);//是否展示加载中弹窗
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
