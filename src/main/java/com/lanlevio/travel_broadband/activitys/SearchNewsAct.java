/*
 * Destination search screen: the user types a name, the name is prepended to a comma-separated
 * history kept in preferences, and then it is posted to the webSearch endpoint through
 * RequestData. RequestData's success, failure and error callbacks come back to this activity.
 * postGetCode hides ll_search and shows the result area, mNestedScrollView, which initview keeps
 * hidden until then. Stored past queries appear as chips in flKeyword, and tapping a chip only
 * fills the text box. Deleting the history goes through a confirm dialog, and the dialog's sure
 * callback clears the preferences store.
 */
package com.lanlevio.travel_broadband.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CustomDialogUtils;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.SearchListBean;
import com.lanlevio.travel_broadband.adapter.NewsListAdapter;
import com.lanlevio.travel_broadband.customview.ClearEditText;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.PowerfulRecyclerView;
import com.lanlevio.travel_broadband.powerfulrecyclerview.TipView;
import com.lanlevio.travel_broadband.utils.FlowLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNewsAct extends BaseAct implements RequestData.MyCallBack, CustomDialogUtils.MyDialog {


    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    PowerfulRecyclerView mRvNews;
    FlowLayout flKeyword;
    NestedScrollView mNestedScrollView;
    LinearLayout ll_search;
    ClearEditText edit_query;
    RelativeLayout rl_nodata;
    /**
     * Reused for every result tap; flag, travelname and travelagency are overwritten each time, so
     * it carries only the latest item.
     */
    private Bundle mBundle;

    private RequestData mRequestData = null;//网络请求
    /**
     * Trimmed query set in onClick and sent as the param value; it is empty until the first
     * search.
     */
    private String searchcity = "";
    private PreferenceService mPreference;
    /**
     * History entries, newest first, parsed once in initview; it stays null when no history is
     * stored.
     */
    private List<String> array = null;

    /**
     * Created lazily in success and reused across searches, so later results replace the list of
     * the same adapter.
     */
    private NewsListAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchnews);
        // Must follow setContentView, because the binder looks the views up in the content view.
        ButterKnife.bind(this);
        initRefreshView(mRefreshLayout, false, false);
        initview();

    }

    /**
     * Switches to the result area, shows the loading state and posts the query. The RequestData is
     * created once and reused, and its answer arrives through success, failure or error.
     */
    private void postGetCode() {
        ll_search.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.VISIBLE);
        showLoading();
        if (mRequestData == null) {
            mRequestData = new RequestData(SearchNewsAct.this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "webSearch");
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("param", searchcity);
        mRequestData.postData("", mMap);
    }

    //逗号分隔的字符串转换为列表
    public List<String> convertStrToArray(String str) {
        // String.split drops trailing empty strings, and Arrays.asList returns a fixed-size list
        // backed by the split array, so callers cannot add or remove entries; "a,b" gives [a, b].
        List<String> strArray = Arrays.asList(str.split(","));
        return strArray;
    }

    private void initview() {
        edit_query.setHint("请输入目的地名称");

        mPreference = new PreferenceService(this);
        mPreference.open("home_query_history");
        String query_history = mPreference.getString("home_query_history", "");
        Log.d("SearchNewsAct.this",query_history);
        if (!TextUtils.isEmpty(query_history)) {//有历史记录
            // Each search writes query + "," + old history, so the stored value ends with a comma
            // and dropping the last character removes it. For example, "Shanghai,Beijing," becomes
            // [Shanghai, Beijing]. A query searched twice shows as two chips.
            String objStr = query_history.substring(0, query_history.length() - 1);
            array = convertStrToArray(objStr);
            setFlowlayout();
        }
        // The result area stays hidden until postGetCode shows it.
        mNestedScrollView.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(mLayoutManager);
        // With nested scrolling off, the list scrolls together with mNestedScrollView instead of
        // on its own.
        mRvNews.setNestedScrollingEnabled(false);

    }

    /**
     * Chips are built only from array during initview, so queries searched later in this session
     * show up only the next time the screen opens.
     */
    private void setFlowlayout() {
        flKeyword.setTextSize(15);
        flKeyword.setTextColor(Color.BLACK);
        flKeyword.setBackgroundResource(R.drawable.bg_frame);
        flKeyword.setHorizontalSpacing(12);
        flKeyword.setVerticalSpacing(12);
        flKeyword.setTextPaddingH(10);
        flKeyword.setTextPaddingV(7);
        flKeyword.setViews(array, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String key) {
                // Filling the box does not search; the user still has to press iv_kefu.
                edit_query.setText(key);
            }
        });
    }

    @Override
    public void success(String result) {
        Log.d("SearchNewsAct.this",result);
        successLoading();
        // "[]" is an empty JSON array; it and a null result both go to the no-data branch at the
        // end.
        if (result != null && !"[]".equals(result)) {
            final List<SearchListBean> mList = FastJsonTools.getBeans(result, SearchListBean.class);
            // When parsing yields nothing, the adapter gets the null or empty list and rl_nodata
            // is shown. The adapter is not attached to mRvNews here, so the list only updates on
            // screen if an earlier search already attached this adapter.
            if (mList == null || mList.size() == 0) {
                if (mAdapter == null) {
                    mAdapter = new NewsListAdapter(SearchNewsAct.this);
                }
                mAdapter.setmList(mList);
                mAdapter.notifyDataSetChanged();
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.GONE);
                if (mAdapter == null) {
                    mAdapter = new NewsListAdapter(SearchNewsAct.this);
                }
                mAdapter.setmList(mList);

                // setAdapter and the click listener are applied again for every non-empty result.
                // The listener reads the adapter's current list, so positions match the rows on
                // screen.
                mRvNews.setAdapter(mAdapter);
                mAdapter.setOnItemClick(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        mBundle.putString("flag","NewsList");
                        mBundle.putString("travelname", mAdapter.getmList().get(position).getTravelname());
                        mBundle.putString("travelagency", mAdapter.getmList().get(position).getTravelagency());
                        IntentUtils.getInstance().openActivity(SearchNewsAct.this, NewsListDetailsAct.class, mBundle);
                    }
                });
            }
        } else {
            if (mAdapter == null) {
                mAdapter = new NewsListAdapter(SearchNewsAct.this);
            }
            // Same visible outcome as an empty parse: the list is cleared and rl_nodata is shown.
            mAdapter.setmList(null);
            mAdapter.notifyDataSetChanged();
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failure(String result) {
        // Failure and network error only change the loading state through BaseAct; rl_nodata and
        // the result area are left as they are.
        emptyLoading();
    }

    @Override
    public void error() {
        noNetWorkLoading();
    }


    /**
     * Reached through the listeners that SearchNewsAct$$ViewBinder sets on rl_address, iv_kefu and
     * iv_del.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                finish();
                break;
            case R.id.iv_kefu:
                // The text is trimmed before the empty check, so input made only of spaces shows
                // the toast and nothing is stored or sent.
                searchcity = edit_query.getText().toString().trim();
                if (TextUtils.isEmpty(searchcity)) {
                    ShowMessage.showToast(this, "请输入目的地");
                    return;
                }
                if (mPreference==null){
                    mPreference = new PreferenceService(SearchNewsAct.this);
                }
                mPreference.open("home_query_history");
                String query_history = mPreference.getString("home_query_history", "");
                // Prepending keeps the newest query first, and duplicates are kept; history
                // "Beijing," plus query "Shanghai" stores "Shanghai,Beijing,".
                String newQuery = searchcity + "," + query_history;
                mPreference.putString("home_query_history", newQuery);
                mPreference.commit();
                // History is committed before the request, so the query stays stored even if the
                // request fails.
                postGetCode();

                break;
            case R.id.iv_del:
                // This activity is the dialog callback: confirming runs sure and dismissing runs
                // cancel.
                CustomDialogUtils.showStartStopDialog("确认删除历史记录？", this, null);

                break;
        }
    }

    @Override
    public void sure() {
        if (mPreference==null){
            mPreference = new PreferenceService(SearchNewsAct.this);
        }
        mPreference.open("home_query_history");
        // Clears and commits the opened home_query_history store, then hides the chips; array
        // itself is left unchanged.
        mPreference.clear();
        mPreference.commit();
        flKeyword.setVisibility(View.GONE);
    }

    @Override
    public void cancel() {

    }
}
