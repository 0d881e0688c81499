/*
 * Shows a two-pane category browser: a left menu of category names and a right list of the
 * categories, kept in step in both directions. After the view is bound, onActivityCreated sets up
 * adapters and listeners and then posts a request whose reply arrives in success, failure or
 * error. A reply with code 1 fills menuList, homeList and showTitle through loadData. Clicking a
 * menu entry scrolls the right list, and scrolling the right list moves the menu highlight. Clicks
 * on the search field and the left header open other screens.
 */
package com.lanlevio.travel_broadband.fragments;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.lanlevio.travel_broadband.BaseFragment;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.FeedBackActivity;
import com.lanlevio.travel_broadband.activitys.SearchNongCPSAct;
import com.lanlevio.travel_broadband.activitys.bean.CategoryBean;
import com.lanlevio.travel_broadband.adapter.HomeAdapter;
import com.lanlevio.travel_broadband.adapter.MenuAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NongCPFragment extends BaseFragment implements RequestData.MyCallBack {
    private View view = null;
    ListView lv_menu;
    ListView lv_home;
    //左侧菜单列表
    private List<String> menuList = new ArrayList<>();
    //右侧默认的大列表
    private List<CategoryBean.DataBean> homeList = new ArrayList<>();
    private int currentItem;//当前选中的左侧菜单位置
    private List<Integer> showTitle;//大列表分组选项在adapter中的位置
    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    private RequestData mRequestData = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_nongcp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        requestData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        lv_home.setDividerHeight(0);
        // Each adapter wraps the same list object that loadData later clears and refills, so
        // notifyDataSetChanged is enough to show new data.
        menuAdapter = new MenuAdapter(getActivity(), menuList);
        lv_menu.setAdapter(menuAdapter);
        homeAdapter = new HomeAdapter(getActivity(), homeList);
        lv_home.setAdapter(homeAdapter);
        //左侧菜单栏的点击事件
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                menuAdapter.setSelectItem(i);
                menuAdapter.notifyDataSetInvalidated();
                // Jumps the right list to the category's starting row; with the mapping built in
                // loadData, picking menu entry 2 selects right-list row 2.
                lv_home.setSelection(showTitle.get(i));
            }
        });
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                scrollState = i;
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // scrollState starts at 0, which equals SCROLL_STATE_IDLE, and returns to it when
                // the list stops. Scroll callbacks caused by setSelection without a touch or fling
                // are therefore ignored and do not override the menu choice.
                if (scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // i is the first visible row, and indexOf maps it back to a menu index, so row 3
                // gives 3; a row not listed in showTitle gives -1 and is skipped.
                int pos = showTitle.indexOf(i);
                if (currentItem != pos && pos >= 0) {
                    currentItem = pos;
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(List<CategoryBean.DataBean> dataBeanList) {
        // showTitle is replaced with a new list, while menuList and homeList are cleared in place
        // because the adapters hold those exact lists.
        showTitle = new ArrayList<>();
        menuList.clear();
        homeList.clear();
        for (int i = 0; i < dataBeanList.size(); i++) {
            CategoryBean.DataBean dataBean = dataBeanList.get(i);
            menuList.add(dataBean.getNames());
            showTitle.add(i);
            homeList.add(dataBean);
        }
        menuAdapter.notifyDataSetChanged();
        homeAdapter.notifyDataSetChanged();
        initView(); //数据准备完毕后进行页面的布局初始化
    }


    /**
     * 读取assets中的json文件
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                am.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        showLoading(view);
        // One RequestData is created per fragment with this as callback target, so replies come
        // back through success, failure or error.
        if(mRequestData==null){
            mRequestData = new RequestData(getActivity(),this);
        }
        mRequestData.isReturnFailure(true);//是否返回失败
        mRequestData.setBasicUrl(BaseUrl.travilurl+"portal/nproducts");

        HashMap map =new HashMap<>();
        mRequestData.postData("",map);
        Log.d("requstAddData",BaseUrl.travilurl+"portal/nproducts");
    }

    @Override
    public void success(String json) {
        Log.d("json===",json);
        successLoading();
        // A null bean leaves the screen after successLoading with no data; code 1 with a non-empty
        // list loads it, and any other code shows the empty state.
        CategoryBean orderbean = FastJsonTools.getBean(json, CategoryBean.class);
        if(orderbean!=null){
            if(1==orderbean.getCode()){
                List<CategoryBean.DataBean> orderList = orderbean.getData();
                if(orderList.size()!=0){
                    loadData(orderList);
                }
            }else{
                emptyLoading();
            }
        }
    }

    @Override
    public void failure(String json) {
        emptyLoading();
    }

    @Override
    public void error() {
        noNetWorkLoading();
    }

    public void onClick(View view) {
        // Reached through the view binder for the search field and the left header; other ids
        // match no case and do nothing.
        switch (view.getId()) {
            case R.id.edit_query:
                //点击进入搜索界面
                IntentUtils.getInstance().openActivity(getActivity(), SearchNongCPSAct.class);
                break;
            case R.id.ll_left_layout:
                IntentUtils.getInstance().openActivity(getActivity(), FeedBackActivity.class);
                break;
        }
    }

}
