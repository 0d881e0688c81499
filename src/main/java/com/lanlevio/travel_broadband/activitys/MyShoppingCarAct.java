/*
 * Shows the user's shopping cart, loaded by a POST keyed on the user id, in a RecyclerView. The
 * adapter reports check changes and row removals through a callback, and reports single-row
 * deletes through handler. dataList is the working copy of the cart, and the total and select-all
 * icon are recomputed from the rows' flags. The bottom button either starts checkout with the
 * checked rows (tag 1) or, after a confirm dialog, deletes them locally and on the server (tag 2).
 * All requests share one RequestData, and flag records which request was sent last so the shared
 * callbacks know how to read the reply.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CustomDialogUtils;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.MyShoppingListBean;
import com.lanlevio.travel_broadband.activitys.bean.ShopBean;
import com.lanlevio.travel_broadband.adapter.MyShoppingListAdapter;
import com.lanlevio.travel_broadband.customview.SwipeItemLayout;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShoppingCarAct extends BaseAct implements RequestData.MyCallBack ,CustomDialogUtils.MyDialog{
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.checkImg)
    ImageView checkImg;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    /**
     * Each row's getFlag() is its checked state; the total, the select-all icon and both submit
     * paths read it from here.
     */
    private List<MyShoppingListBean> dataList = new ArrayList<>(); //总数据
    /**
     * Scratch list used only by deleteSelectedData to hold the unchecked rows while dataList is
     * rebuilt.
     */
    private List<MyShoppingListBean> mList = new ArrayList<>();
    private MyShoppingListAdapter adapter = null;
    /**
     * The row callback refills list1 with the ids of checked rows and list2 with the ids of
     * unchecked rows; whether each is empty decides the select-all icon.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    /**
     * Cart row ids of the checked rows, gathered on each submit tap and later joined with commas
     * for the batch delete.
     */
    private List<String> listId = new ArrayList<>();
    /**
     * Product id and quantity pairs of the checked rows, serialized to JSON for the order screen.
     */
    private List<ShopBean> listGo = new ArrayList<>();
    private float sum = 0; //总价
    /**
     * Set to 0 or 1 by the row callback and by deletes, and incremented by each select-all tap.
     */
    private int num = 0;
    private int tag = 1; //管理 1去结算 2删除
    TextView tvSubmit,tvRight;
    private RequestData mRequestData = null;
    /**
     * Each request method sets this before posting, so success, failure and error handle the reply
     * of the request started last.
     */
    private int flag = 0; //0 表示 requestData()
                          //1 表示 requestDelData()
                          //3 表示 requestDelAllData()

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshoppingcarlist);
        ButterKnife.bind(this);
        // EventBus throws when a subscriber is registered twice, so the check guards against a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        requestData();
    }

    private void requestData() {
        // With flag 0 the reply is read as the cart list, and the full-page loading states are
        // used instead of the post dialog.
        flag = 0;
        showLoading();
        // Created lazily and reused by all three requests; each call sets its own URL before
        // posting.
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/findByUidList");
        Map<String,Object> map = new HashMap<>();
        map.put("uid", getUid());
        mRequestData.postData("",map);
    }

    //删除某件商品
    private void requestDelData(int id){
        // Called from handler with a cart row id; with flag 1, success only shows a toast and does
        // not touch dataList.
        flag = 1;
        showPostLoading(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/delshoppingfp");
        Map<String,Object> map = new HashMap<>();
        map.put("id", id);
        mRequestData.postData("",map);
        Log.d("MyShoppingCarAct==", id+"");
    }

    //点击删除
    private void requestDelAllData(String json){
        // By the time this runs, deleteSelectedData has already removed the rows locally, so the
        // reply only decides which toast appears.
        flag = 3;
        showPostLoading(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/delShopAll");
        Map<String,Object> map = new HashMap<>();
        map.put("id",json);
        mRequestData.postData("",map);
        Log.d("MyShoppingCarAct==del", ""+map);
    }

    private void initView() {
        tvSubmit = ((TextView) findViewById(R.id.tv_submit));
        tvRight = (TextView) findViewById((R.id.tv_right));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        ((TextView) findViewById(R.id.title)).setText("购物车");

        // Reassigns the view ButterKnife already bound for this id, then gives it a vertical
        // layout and passes row touches to SwipeItemLayout.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    /**
     * Dismissing the delete dialog leaves the selection and the list unchanged.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void sure() {
        // The ids are joined before the local removal and sent after it, so the list updates at
        // once, whatever the server answers.
        String json = FastJsonTools.arrayToStrWithComma(listId);
        Log.d("删除==del", ""+json);
        deleteSelectedData();
        requestDelAllData(json);
    }

    @Override
    public void success(String json) {
        Log.d("MyShoppingCarAct==", json);
        if (flag == 0){
            successLoading();
            if (json != null){
                // getBeans reads the reply as an array of cart rows; an empty array falls to the
                // empty-cart branch.
                dataList = FastJsonTools.getBeans(json, MyShoppingListBean.class);
                if (dataList != null && dataList.size() != 0){
                    rl_nodata.setVisibility(View.GONE);
                    // The adapter is built once and receives handler, so single-row deletes come
                    // back to this activity as messages.
                    if (adapter == null) {
                        adapter = new MyShoppingListAdapter(recyclerView, handler);
                    }
                    recyclerView.setAdapter(adapter);
                    adapter.setData(dataList);
                    // The row callback is installed only here, when the cart has rows.
                    onClick();
                } else {
                    // A reply that does not parse leaves an empty cart, which the buttons read.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    if (adapter == null) {
                        adapter = new MyShoppingListAdapter(recyclerView, handler);
                    }
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        }else if (1 == flag){
            dismissPostLoading();
            if (json != null){
                // The server answers with a bare string; any reply other than "success" or "error"
                // shows no toast.
                if("success".equals(json)){
                    ShowMessage.showToast(this,"删除成功");
                }else if("error".equals(json)){
                    ShowMessage.showToast(this,"删除失败");
                }
            }
        }else if (2 == flag){
            dismissPostLoading();
            if (json != null){
                if("success".equals(json)){
                    ShowMessage.showToast(this,"提交订单成功");
                }else if("error".equals(json)){
                    ShowMessage.showToast(this,"提交订单失败");
                }
            }
        }else if (3 == flag){
            dismissPostLoading();
            if (json != null){
                if("success".equals(json)){
                    ShowMessage.showToast(this,"删除成功");
                }else if("error".equals(json)){
                    ShowMessage.showToast(this,"删除失败");
                }
            }
        }
    }

    @Override
    public void failure(String message) {
        // Only the list load switches the page to its empty state; the delete requests just close
        // their progress dialog.
        if (flag == 0){
            emptyLoading();
        }else {
            dismissPostLoading();
        }
    }

    @Override
    public void error() {
        // For the list load, the no-network page's reload repeats requestData. For the deletes,
        // only the dialog is closed, so rows a batch delete already removed locally are not
        // restored.
        if (flag == 0){
            noNetWorkLoading();
            setOnReloadListener(new OnReloadListener() {
                @Override
                public void reload() {
                    requestData();
                }
            });
        }else {
            dismissPostLoading();
        }
    }

    /**
     * Message what 0 comes from the adapter and carries the cart row id in arg1.
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                int id = msg.arg1;
                requestDelData(id);
            }
        }
    };

    private void onClick() {
        adapter.setCallBack(new MyShoppingListAdapter.AcceptCallback<String>() {
            @Override
            public void accept(String accept) {
                // The total and both id lists are rebuilt from scratch on every row change.
                sum = 0;
                list1.clear();
                list2.clear();
                // A non-empty accept is parsed as the index of the row to drop from dataList; an
                // empty string means only check states changed.
                if (!accept.equals("")){
                    dataList.remove(Integer.parseInt(accept));
                }
                if (dataList.size() != 0){
                    for (int i = 0 ; i < dataList.size() ; i++){
                        if (dataList.get(i).getFlag()){
                            // The price arrives as a string and is parsed per row, so a
                            // non-numeric price throws NumberFormatException. Example: a checked
                            // row at 2.5 x 2 plus an unchecked row at 3 x 1 give sum 5.0, one id
                            // in each list, an unchecked icon and num 0.
                            sum = sum + Float.parseFloat(dataList.get(i).getReprice())*dataList.get(i).getPnum();
                            list1.add(dataList.get(i).getId()+"");
                        }else {
                            list2.add(dataList.get(i).getId()+"");
                        }
                    }
                    if (list1.size() == 0){
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                        num = 0;
                    } else if (list2.size() == 0){
                        checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                        num = 1;
                    } else {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                        num = 0;
                    }
                    totalTv.setText("合计: "+sum);
                } else {
                    totalTv.setText("合计: "+0);
                }
            }
        });
    }

    /**
     * 遍历数据源集合，把数据中与选中的条目对应的位置的数据全部删除，完成批量数据的删除
     */
    private void deleteSelectedData() {
        // Example: with three rows where only the middle one is checked, mList receives the first
        // and last rows, and dataList is refilled with those two.
        mList.clear();
        if (dataList.size() != 0){
            for (int i = 0; i < dataList.size(); i++) {
                if (!dataList.get(i).getFlag()) {
                    mList.add(dataList.get(i));
                }
            }
        }
        dataList.clear();
        dataList.addAll(mList);
        adapter.setData(dataList);
        // Nothing is checked any more, so the total and the select-all icon start over.
        sum = 0;
        totalTv.setText("合计: "+sum);
        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
        num = 0;
        if (dataList.size() == 0){
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_left, R.id.all, R.id.tv_submit,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_submit:
                // Both lists are cleared first, so listId reflects only the rows that are checked
                // at this tap.
                listId.clear();
                listGo.clear();
                if (dataList.size() != 0){
                    for (int i = 0 ; i < dataList.size() ; i++){
                        if (dataList.get(i).getFlag()){
                            // In checkout mode this also gathers product id and quantity pairs.
                            // The cart row ids are gathered in both modes, for the delete after
                            // the order ("删除购物车").
                            if (tag == 1){
                                ShopBean bean = new ShopBean(String.valueOf(dataList.get(i).getPnum()),String.valueOf(dataList.get(i).getPid()));
                                listGo.add(bean);
                            }
                            listId.add(String.valueOf(dataList.get(i).getId()));
                        }
                    }
                }
                if (tag == 1){
                    if (listGo.size() != 0){
                        String json = FastJsonTools.toJson(listGo);
                        Log.d("去结算==del", ""+json);
                        // listdetail repeats the checked rows as full beans, which the order
                        // screen receives as a Serializable list next to the JSON of product and
                        // quantity pairs.
                        List<MyShoppingListBean> listdetail = new ArrayList<>();
                        if (dataList.size() != 0){
                            for (int i = 0 ; i < dataList.size() ; i++){
                                if (dataList.get(i).getFlag()){
                                    listdetail.add(dataList.get(i));
                                }
                            }
                        }
                        if (listdetail.size() != 0 && !json.isEmpty()){
                            Intent intent = new Intent(MyShoppingCarAct.this, SubmitNongCPAllOrderAct.class);
                            intent.putExtra("listdetail",(Serializable)listdetail);
                            intent.putExtra("jsonObj",json);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            ShowMessage.showToast(this, "请先选择商品");
                            return;
                        }
                    } else {
                        ShowMessage.showToast(this, "请先选择商品");
                        return;
                    }
                }else {
                    if (listId.size() != 0){
                        // Example: two checked rows give "确认将这2个商品删除？". This activity is passed as
                        // the dialog's MyDialog, whose sure() performs the delete.
                        String message = "确认将这"+listId.size()+"个商品删除？";
                        CustomDialogUtils.showStartStopDialog(message, this, null);
                    } else {
                        ShowMessage.showToast(this, "请先选择商品");
                        return;
                    }
                }
                break;
            case R.id.all:
                sum = 0;
                if (dataList.size() != 0){
                    // Even num selects everything and odd num clears it; the row callback and a
                    // delete set num to match the select-all icon.
                    if ((num % 2) == 0) {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                        for (int i = 0 ; i < dataList.size() ; i++){
                            dataList.get(i).setFlag(true);
                            sum = sum + Float.parseFloat(dataList.get(i).getReprice())*dataList.get(i).getPnum();
                        }
                        num++;
                    } else {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                        for (int i = 0 ; i < dataList.size() ; i++){
                            dataList.get(i).setFlag(false);
                            sum = sum + Float.parseFloat(dataList.get(i).getReprice())*dataList.get(i).getPnum();
                        }
                        num++;
                        sum = 0;
                    }
                    // Rows are redrawn so their check marks follow the flags just changed.
                    adapter.notifyDataSetChanged();
                } else {
                    checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                }
                totalTv.setText("合计: "+sum);
                break;
            case R.id.tv_right:
                // Switches between checkout mode (tag 1) and manage mode (tag 2); the total is
                // hidden while managing, and switching keeps the current selection.
                if (tag == 1){
                    tag = 2;
                    totalTv.setVisibility(View.INVISIBLE);
                    tvRight.setText("完成");
                    tvSubmit.setText("删除");
                } else {
                    totalTv.setVisibility(View.VISIBLE);
                    tag = 1;
                    tvRight.setText("管理");
                    tvSubmit.setText("去结算");
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread, so the handler can update views and dataList directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.d("onMessageEvent==", event.getMessage());
        // This event string starts the same batch delete as sure(), on the rows listId holds
        // from the last checkout.
        if ("删除购物车".equals(event.getMessage())) {
            String json = FastJsonTools.arrayToStrWithComma(listId);
            Log.d("删除==del", ""+json);
            // deleteSelectedData removes the rows checked now, which can differ from the ids in
            // listId if the selection changed after the last submit.
            deleteSelectedData();
            requestDelAllData(json);
        }
    }
}
