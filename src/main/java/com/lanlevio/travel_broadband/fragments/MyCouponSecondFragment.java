/*
 * Shows the user's coupons of status "已使用" in a list and lets them delete selected ones. After the
 * view is created, one lazily built RequestData posts a list query; success copies the returned
 * items into mdataList, which the adapter displays. EventBus messages switch edit mode on or off,
 * showing the per-item selection and a bottom bar with select-all and delete. Delete joins the
 * selected ids, asks for confirmation, and sure() posts the delete request. Because both requests
 * share the same callbacks, the flag field tells success, failure and error which request a
 * response belongs to.
 */
package com.lanlevio.travel_broadband.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CustomDialogUtils;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseFragment;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.MyCouponBean;
import com.lanlevio.travel_broadband.adapter.MyCouponAdapter;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MyCallBack supplies success/failure/error for network replies, and MyDialog supplies sure/cancel
 * for the delete confirmation dialog.
 */
public class MyCouponSecondFragment extends BaseFragment implements RequestData.MyCallBack, CustomDialogUtils.MyDialog {
    // Views are bound by MyCouponSecondFragment$$ViewBinder
    TipView mTipView;
    /**
     * Bottom bar holding the select-all and delete controls; the EventBus handler shows it in edit
     * mode and hides it otherwise.
     */
    RelativeLayout rl_botton;
    BGARefreshLayout mRefreshLayout;
    RelativeLayout rl_nodata;
    PowerfulRecyclerView mRvNews;
    ImageView checkImg;
    private View view = null;
    private MyCouponAdapter mAdapter = null;
    /**
     * Sent to the server as the status filter and handed to the adapter; it is assigned only here.
     */
    private String status = "已使用";
    /**
     * flag is 0 for the list query and 1 for delete, set at the start of each request. num counts
     * select-all taps, and its parity picks select or deselect.
     */
    private int flag = 0,num=0;
    private String nowtime = "",mobile = "";
    private RequestData mRequestData;
    /**
     * mdataList is the list object handed to the adapter, so it is cleared and refilled rather
     * than reassigned; each item's flag marks it as selected.
     */
    private List<MyCouponBean.DataBean> mdataList = new ArrayList<>();
    private List<MyCouponBean.DataBean> mList = new ArrayList<>();
    /**
     * listId collects ids to delete; list1 and list2 are scratch lists of selected and unselected
     * ids.
     */
    private List<String> listId = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        // Binding must come before initRefreshView and initView, which use the bound fields.
        ButterKnife.bind(this, view);
        initRefreshView(mRefreshLayout,false,false);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // initView must run first because it sets mobile, which RequestHomeData puts in the
        // request map.
        initView();
        RequestHomeData();
    }
    private void initView() {
        nowtime = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis()));
        mobile = getPhone();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        mRvNews.setNestedScrollingEnabled(false);

    }

    //查询已使用
    private void RequestHomeData() {
        // Set before posting so the shared callbacks handle the reply as a list response.
        flag = 0;
        showLoading(view);
        // Created once and reused by RequestDel, so both requests report to this fragment's
        // callbacks.
        if (mRequestData == null)
            mRequestData = new RequestData(getActivity(), this);
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "coupon/getCouponList");

        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("status",status);
        // Posts a map of mobile and status with an empty first argument.
        mRequestData.postData("",map);
    }

    //删除优惠券
    private String jsonString_del = "";

    private void RequestDel() {
        // Marks the pending reply as a delete response for success, failure and error.
        flag = 1;
        showPostLoading(getActivity());
        if (mRequestData == null)
            mRequestData = new RequestData(getActivity(), this);
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "coupon/delCoupon");

        Map<String, Object> map = new HashMap<>();
        map.put("id", jsonString_del);

        mRequestData.postData("", map);
    }

    @Override
    public void success(String json) {
        Log.d("json",json);
        if (json != null) {
            MyCouponBean bean = FastJsonTools.getBean(json, MyCouponBean.class);
            if (bean != null) {
                String result = bean.getResult();
                // List reply: on "Success" the list is rebuilt, and on "Error" the no-data
                // placeholder is shown.
                if (0 == flag) {
                    if ("Success".equals(result)) {
                        successLoading();
                        // Cleared before refilling so a repeated query does not duplicate items.
                        mdataList.clear();
                        List<MyCouponBean.DataBean> data = bean.getData();
                        if (data != null && data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                // Each item is copied with five fields, and its flag is set to
                                // false so every coupon starts unselected.
                                MyCouponBean.DataBean dataBean = new MyCouponBean.DataBean();
                                dataBean.setId(data.get(i).getId());
                                dataBean.setStart(data.get(i).getStart());
                                dataBean.setStop(data.get(i).getStop());
                                dataBean.setMobile(data.get(i).getMobile());
                                dataBean.setStatus(data.get(i).getStatus());
                                dataBean.setFlag(false);
                                mdataList.add(dataBean);
                            }
                            rl_nodata.setVisibility(View.GONE);

                            // The adapter is kept across refreshes and re-attached each time with
                            // the refilled list.
                            if (mAdapter == null)
                                mAdapter = new MyCouponAdapter(getActivity());
                            mAdapter.setmList(mdataList);
                            mAdapter.setStates(status);
                            mRvNews.setAdapter(mAdapter);
                            // Calls the no-argument overload, which registers the item-selection
                            // callback; it needs mAdapter to be non-null.
                            onClick();

                        } else {
                            rl_nodata.setVisibility(View.VISIBLE);
                        }
                    } else if ("Error".equals(result)) {
                        successLoading();
                        rl_nodata.setVisibility(View.VISIBLE);
                    }
                } else if (1 == flag) {
                    dismissPostLoading();
                    if ("Success".equals(result)) {
                        // Removes the flagged items locally instead of querying the list again.
                        deleteSelectedData();
                        ShowMessage.showToast(getActivity(), "删除成功");
                        // This fragment's own subscriber reacts only to the two edit messages, so
                        // it ignores this event.
                        EventBus.getDefault().post(new MessageEvent("删除成功"));
                    } else if ("Error".equals(result)) {
                        ShowMessage.showToast(getActivity(), "删除失败");
                    }
                }
            }
        }
    }

    @Override
    public void failure(String reason) {
        // A list request falls back to the empty placeholder, and a delete request just closes its
        // dialog.
        if (0 == flag) {
            emptyLoading();
        } else {
            dismissPostLoading();
        }
    }

    @Override
    public void error() {
        if (0 == flag) {
            noNetWorkLoading();
        } else {
            dismissPostLoading();
        }
    }

    /**
     * Click handler wired by the view binder for the select-all and delete controls.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                if (mdataList.size() != 0) {
                    // Even num selects all and odd deselects all. For example, the first tap (num
                    // 0) selects, num becomes 1, and the second tap deselects.
                    if (num % 2 == 0) {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                        for (int i = 0; i < mdataList.size(); i++) {
                            mdataList.get(i).setFlag(true);
                        }
                        num++;
                    } else {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                        for (int i = 0; i < mdataList.size(); i++) {
                            mdataList.get(i).setFlag(false);
                        }
                        num++;
                    }
                    // mAdapter is non-null here because mdataList is only filled in success, which
                    // creates the adapter.
                    mAdapter.notifyDataSetChanged();
                } else {
                    checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                }
                break;
            case R.id.tv_btn:
                // Rebuilt on each tap from the current item flags.
                listId.clear();
                if (mdataList.size() != 0) {
                    for (int i = 0; i < mdataList.size(); i++) {
                        if (mdataList.get(i).getFlag()) {
                            listId.add(String.valueOf(mdataList.get(i).getId()));
                        }
                    }
                }
                Log.d("listId===", "" + listId.size());
                if (listId.size() != 0) {
                    //删除
                    jsonString_del = FastJsonTools.arrayToStrWithComma(listId);
                    Log.d("删除==del", "" + jsonString_del);
                    // Confirming calls sure(), which sends the delete request; cancel does
                    // nothing.
                    CustomDialogUtils.showStartStopDialog("确认删除该记录？",
                            getActivity(), this);
                } else {
                    ShowMessage.showToast(getActivity(), "请先选择要删除的内容");
                }
                break;
        }
    }

    /**
     * Keeps only unselected items. For example, with three items and the second one flagged, mList
     * ends with the first and third.
     */
    private void deleteSelectedData() {
        mList.clear();
        if (mdataList.size() != 0) {
            for (int i = 0; i < mdataList.size(); i++) {
                if (!mdataList.get(i).getFlag()) {
                    mList.add(mdataList.get(i));
                }
            }
        }

        if (mAdapter == null)
            mAdapter = new MyCouponAdapter(getActivity());
        // Refills the same list instance the adapter holds instead of assigning a new list.
        mdataList.clear();
        mdataList.addAll(mList);
        mAdapter.setmList(mdataList);
        mAdapter.notifyDataSetChanged();
    }

    //item的选中点击
    private void onClick() {
        // The callback ignores its argument and recomputes selection from the item flags. The
        // select-all icon shows "yes" only when at least one item is selected and none are
        // unselected; for three items all flagged, list1 has 3 and list2 has 0.
        mAdapter.setCallBack(new MyCouponAdapter.AcceptCallback<String>() {
            @Override
            public void accept(String s) {
                list1.clear();
                list2.clear();
                if (mdataList.size() != 0) {
                    for (int i = 0; i < mdataList.size(); i++) {
                        if (mdataList.get(i).getFlag()) {
                            list1.add("" + mdataList.get(i).getId());
                        } else {
                            list2.add("" + mdataList.get(i).getId());
                        }
                    }
                    if (list1.size() == 0) {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                    } else if (list2.size() == 0) {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                    } else {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                    }
                }
                Log.d("list1===", "" + list1.size());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    //注册接收广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.d("onMessageEvent==", event.getMessage());
        // "Edit" turns on the per-item selection control and shows the bottom bar, while "done"
        // turns both off; each case re-sends the same list and refreshes.
        if ("页面2点击编辑".equals(event.getMessage())) {
            if (mAdapter == null)
                mAdapter = new MyCouponAdapter(getActivity());
            mAdapter.setStates("已使用");
            mAdapter.setIf_Showone(true);//是否展示的按钮
            mAdapter.setmList(mdataList);
            mAdapter.notifyDataSetChanged();
            rl_botton.setVisibility(View.VISIBLE);
        } else if ("页面2点击完成".equals(event.getMessage())) {
            if (mAdapter == null)
                mAdapter = new MyCouponAdapter(getActivity());
            mAdapter.setStates("已使用");
            mAdapter.setIf_Showone(false);//不展示
            mAdapter.setmList(mdataList);
            mAdapter.notifyDataSetChanged();
            rl_botton.setVisibility(View.GONE);
        }
    }

    @Override
    public void sure() {
        // Deletes the ids stored in jsonString_del by the last delete tap.
        RequestDel();
    }

    @Override
    public void cancel() {

    }
}
