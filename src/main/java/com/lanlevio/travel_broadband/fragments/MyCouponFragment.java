/*
 * Shows the user's coupons for one status in a list and lets the user select and batch-delete
 * them. A list request goes out when the activity is created, and the RequestData callback reports
 * back through success, failure and error. The flag field tells those methods whether a list load
 * or a delete is pending. Selection lives in each row's flag inside mdataList, which the adapter
 * also holds; the select-all icon, the delete button and the adapter callback all read or write
 * those flags. EventBus messages switch edit mode on and off, which also shows or hides the bottom
 * bar.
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
import androidx.recyclerview.widget.OrientationHelper;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponFragment extends BaseFragment implements RequestData.MyCallBack, CustomDialogUtils.MyDialog{
    private View view=null;
    private RequestData mRequestData;

    // Views are bound by MyCouponFragment$$ViewBinder
    TipView mTipView;
    RelativeLayout rl_botton;
    BGARefreshLayout mRefreshLayout;
    RelativeLayout rl_nodata;
    PowerfulRecyclerView mRvNews;
    ImageView checkImg;

    private MyCouponAdapter mAdapter=null;
    /**
     * Sent as the status filter of every list request and passed to the adapter after a load;
     * nothing here reassigns it.
     */
    private String status = "未使用";
    /**
     * 0 while a list load is pending, 1 while a delete is pending; both requests share
     * mRequestData and this callback, so the callbacks branch on it.
     */
    private int flag=0;
    /**
     * Counts taps on the select-all control: an even count means the next tap selects, an odd
     * count means it clears. From 0, the first tap selects and makes it 1, and the second clears
     * and makes it 2.
     */
    private int num=0;
    /**
     * Today's date in yyyy-MM-dd form, the same pattern compareDate parses, so each comparison is
     * by whole days.
     */
    private String nowtime="";
    private String mobile="";
    /**
     * Rows of the latest load; the adapter is handed this same list, so it is edited in place
     * rather than replaced.
     */
    private List<MyCouponBean.DataBean> mdataList=new ArrayList<>();
    /**
     * Scratch buffer for deleteSelectedData, holding the rows that survive a delete.
     */
    private List<MyCouponBean.DataBean> mList=new ArrayList<>();
    private List<String> listId=new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    /**
     * Comma-joined ids of the selected rows, built before the confirm dialog and sent by
     * RequestDel once the user confirms.
     */
    private String jsonString_del="";
    public MyCouponFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        // Binding must follow inflation so the view fields are set before initRefreshView and
        // initView use them.
        ButterKnife.bind(this, view);
        initRefreshView(mRefreshLayout, false, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded so the same instance is never registered twice; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Runs after initView because the request sends mobile, which initView fills in.
        RequestHomeData();
    }
    private void initView(){
        SimpleDateFormat dateformat1= new SimpleDateFormat("yyyy-MM-dd");
        nowtime=dateformat1.format(new Date(System.currentTimeMillis()));
        mobile=getPhone();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        mRvNews.setNestedScrollingEnabled(false);
    }
    private void RequestHomeData() {
        // Marks the pending request as a list load before posting, so success parses the reply as
        // the coupon list.
        flag=0;
        showLoading(view);
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "coupon/getCouponList");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("status",status);
        mRequestData.postData("", map);
    }
    private void RequestDel() {
        // Marks a delete as pending; on success the selected rows are then removed locally instead
        // of reloading the list.
        flag=1;
        showPostLoading(getActivity());
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "coupon/delCoupon");
        Map<String, Object> map = new HashMap<>();
        // Sends the ids joined in onClick(View), so this only makes sense after that string has
        // been set.
        map.put("id", jsonString_del);
        mRequestData.postData("", map);
    }
    @Override
    public void success(String r) {
        Log.d("json", r);
        if (r != null) {
            MyCouponBean bean =FastJsonTools.getBean(r, MyCouponBean.class);
            if(bean!=null){
                String result=bean.getResult();
                if (0 == flag) {
                    if("Success".equals(result)){
                        successLoading();
                        mdataList.clear();
                        List<MyCouponBean.DataBean> dataList=bean.getData();
                        // An empty or missing data list shows the no-data view; mdataList has
                        // already been cleared, but the adapter is not told.
                        if(dataList!=null && dataList.size()!=0){
                            // Each row is copied with its flag forced to false, so no coupon
                            // starts selected. mdataList holds this load's rows only.
                            for(int i=0;i<dataList.size();i++){
                                MyCouponBean.DataBean dataBean=new MyCouponBean.DataBean();
                                dataBean.setId(dataList.get(i).getId());
                                dataBean.setStart(dataList.get(i).getStart());
                                dataBean.setStop(dataList.get(i).getStop());
                                dataBean.setMobile(dataList.get(i).getMobile());
                                dataBean.setStatus(dataList.get(i).getStatus());
                                //根据选择状态，来决定列表右边的状态
                                dataBean.setFlag(false);
                                mdataList.add(dataBean);
                            }
                            rl_nodata.setVisibility(View.GONE);
                            if(mAdapter==null){
                                mAdapter = new MyCouponAdapter(getActivity());
                            }
                            mAdapter.setmList(mdataList);
                            //我的优惠券通过，已使用和未使用状态区分！
                            mAdapter.setStates(status);
                            mRvNews.setAdapter(mAdapter);
                            // Registers the selection callback after every successful load;
                            // mAdapter is non-null at this point, which that method relies on.
                            onClick();
                        }else {
                            rl_nodata.setVisibility(View.VISIBLE);
                        }
                    }else  if("Error".equals(result)){
                        successLoading();
                        rl_nodata.setVisibility(View.VISIBLE);
                    }
                }else if (1 == flag) {
                    dismissPostLoading();
                    if ("Success".equals(result)) {
                        deleteSelectedData();
                        ShowMessage.showToast(getActivity(), "删除成功");
                        EventBus.getDefault().post(new MessageEvent("删除成功"));
                    } else if("Error".equals(result)) {
                        ShowMessage.showToast(getActivity(), "删除失败");
                    }
                }
            }

        }
    }

    @Override
    public void failure(String r) {
        // A failed list load switches to the empty state, while a failed delete only closes the
        // progress dialog.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                // With no rows the icon is reset to unchecked and num is left unchanged.
                if(mdataList.size()!=0){
                    //获取到当前的点击状态
                    if(num%2==0){
                        checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                        for(int i=0;i<mdataList.size();i++){
                            // Select-all only picks coupons whose stop date is today or earlier,
                            // or fails to parse; coupons ending after today are unchecked.
                            if(!compareDate(nowtime,mdataList.get(i).getStop())){
                                mdataList.get(i).setFlag(true);
                            }else {
                                mdataList.get(i).setFlag(false);
                            }
                        }
                        num++;
                    }else {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                        for(int i=0;i<mdataList.size();i++){
                            mdataList.get(i).setFlag(false);
                        }
                        num++;
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                }

                break;
            case R.id.tv_btn://delete
                // Rebuilt from the current flags on every tap, so ids from an earlier cancelled
                // attempt are not kept.
                listId.clear();
                if(mdataList.size()!=0){
                    for(int i=0;i<mdataList.size();i++){
                        if(mdataList.get(i).getFlag()){
                            listId.add(String.valueOf(mdataList.get(i).getId()));
                        }
                    }
                }
                Log.d("listId===",""+listId.size());
                if(listId.size()!=0){
                    //批量删除优惠券
                    jsonString_del= FastJsonTools.arrayToStrWithComma(listId);
                    Log.d("删除==del",""+jsonString_del);
                    // Nothing is deleted yet: sure() sends the request when the dialog is
                    // confirmed, and cancel() does nothing.
                    CustomDialogUtils.showStartStopDialog("确认删除该记录？", getActivity(), MyCouponFragment.this);
                }else {
                    ShowMessage.showToast(getActivity(),"请先选择要删除的内容");
                }

                break;
        }
    }

    /**
     * Keeps only the unflagged rows, for example rows A, B and C with B flagged leave A and C.
     * Survivors go through mList first because mdataList is the list being filtered. Clearing
     * mdataList and adding them back keeps the same list object the adapter holds.
     */
    private void deleteSelectedData() {
        mList.clear();
        if(mdataList.size()!=0){
            for(int i=0;i<mdataList.size();i++){
                if(!mdataList.get(i).getFlag()){
                    mList.add(mdataList.get(i));
                }
            }
        }
        if(mAdapter==null){
            mAdapter = new MyCouponAdapter(getActivity());
        }
        mdataList.clear();
        mdataList.addAll(mList);
        mAdapter.setmList(mdataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the select-all icon each time the adapter invokes the callback; the value passed
     * in is not used.
     */
    private void onClick() {

        mAdapter.setCallBack(new MyCouponAdapter.AcceptCallback<String>() {
            @Override
            public void accept(String value) {
                list1.clear();
                list2.clear();
                if(mdataList.size()!=0){
                    //split ids into selected and unselected
                    for(int j=0;j<mdataList.size();j++){
                        if(mdataList.get(j).getFlag()){
                            list1.add(""+mdataList.get(j).getId());
                        }else {
                            list2.add(""+mdataList.get(j).getId());
                        }
                    }
                    //collect coupons whose stop date is not after today
                    List<MyCouponBean.DataBean> list=new ArrayList<>();
                    for(int i=0;i<mdataList.size();i++){
                        if(!compareDate(nowtime,mdataList.get(i).getStop())){
                            list.add(mdataList.get(i));
                        }
                    }
                    if(list1.size()==0){
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                    }else if(list1.size()==list.size()){
                        checkImg.setBackgroundResource(R.mipmap.img_adress_yes);
                    }else {
                        checkImg.setBackgroundResource(R.mipmap.img_adress_no);
                    }
                }
                Log.d("list1===",""+list1.size());
            }
        });

    }

    @Override
    public void sure() {
        // Confirmation from the delete dialog; jsonString_del already holds the ids.
        RequestDel();
    }

    @Override
    public void cancel() {

    }
    /**
     * 比较两个时间大小
     * @param s
     * @param e
     * @return
     */
    public  boolean compareDate(String s, String e) {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1=format.parse(s);
            Date date2=format.parse(e);
            if(date1.before(date2)){
                return  true;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return  false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onActivityCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread, so the adapter and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.d("onMessageEvent==",messageEvent.getMessage());
        // Edit mode: the adapter gets setIf_Showone(true) with the current rows, and the bottom
        // bar appears; the done message reverses both. If no load has built an adapter yet, one is
        // created here but not attached to mRvNews.
        if("页面1点击编辑".equals(messageEvent.getMessage())) {
            if(mAdapter==null){
                mAdapter = new MyCouponAdapter(getActivity());
            }
            mAdapter.setStates("未使用");
            mAdapter.setIf_Showone(true);
            mAdapter.setmList(mdataList);
            mAdapter.notifyDataSetChanged();
            rl_botton.setVisibility(View.VISIBLE);
        }else if("页面1点击完成".equals(messageEvent.getMessage())){
            if(mAdapter==null){
                mAdapter = new MyCouponAdapter(getActivity());
            }
            mAdapter.setStates("未使用");
            mAdapter.setIf_Showone(false);
            mAdapter.setmList(mdataList);
            mAdapter.notifyDataSetChanged();
            rl_botton.setVisibility(View.GONE);
        }
    }
}
