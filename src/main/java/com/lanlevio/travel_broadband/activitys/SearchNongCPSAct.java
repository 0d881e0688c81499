/*
 * Product search screen that keeps a history of past queries in preferences and shows matching
 * results fetched from the server. Tapping the search icon prepends the typed name to the stored
 * history string, swaps the history panel for the results panel and posts the name. The network
 * helper then calls back success, failure or error, and success builds the result list whose rows
 * open a detail screen. Stored history becomes tappable chips only when the screen is created.
 * Deleting history goes through a confirmation dialog whose confirm callback wipes the stored
 * value.
 */
package com.lanlevio.travel_broadband.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
import com.lanlevio.travel_broadband.activitys.bean.SearchNongCPBean;
import com.lanlevio.travel_broadband.adapter.SearchNongCPAdapter;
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

public class SearchNongCPSAct extends BaseAct implements RequestData.MyCallBack, CustomDialogUtils.MyDialog {
    /**
     * Created lazily on the first search and reused afterwards, with this activity as its callback
     * target.
     */
    private RequestData mRequestData = null;
    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    PowerfulRecyclerView mRvNews;
    FlowLayout flKeyword;

    /**
     * One bundle is shared by every row click, so each click overwrites the flag and id before the
     * launch.
     */
    private Bundle mBundle;
    /**
     * Trimmed text of the last submitted search, sent as the name parameter.
     */
    private String searchcity = "";
    private PreferenceService mPreference;
    /**
     * History entries, newest first, read from preferences only in initview.
     */
    private List<String> array = null;
    NestedScrollView mNestedScrollView;
    LinearLayout ll_search;
    ClearEditText edit_query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchnews);
        // The layout must be set before binding, because binding looks up its views; initview runs
        // afterwards because it uses the bound fields.
        ButterKnife.bind(this);
        initRefreshView(mRefreshLayout, false, false);
        initview();
    }

    private void postGetCode() {
        // The history is hidden and the results area is shown before the request starts. Nothing
        // in this screen switches them back.
        ll_search.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.VISIBLE);
        showLoading();
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/byNamefp");
        Map<String, Object> map = new HashMap<>();
        map.put("name", searchcity);
        // The reply arrives through success, failure or error below.
        mRequestData.postData("", map);
    }

    /**
     * split gets no limit, so trailing empty strings are dropped. The returned list has a fixed
     * size and is backed by the array.
     */
    public List<String> convertStrToArray(String str) {
        String[] strArray = str.split(","); // 拆分字符为"," ,然后把结果交给数组strArray
        return Arrays.asList(strArray);
    }

    private void initview() {
        edit_query.setHint("请输入产品名称");
        mPreference = new PreferenceService(this);
        mPreference.open("nongcp_query_history");
        String member = mPreference.getString("nongcp_query_history", "");
        Log.d("SearchNewsAct.this", member);
        if (!TextUtils.isEmpty(member)) {
            // History is stored with a trailing comma. For example, searching a and then b stores
            // "b,a,"; dropping the last character and splitting gives [b, a]. A query that
            // contains a comma comes back as several entries.
            array = convertStrToArray(member.substring(0, member.length() - 1));
            setFlowlayout();
        }
        mNestedScrollView.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);
        mRvNews.setNestedScrollingEnabled(false);
    }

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
            public void onItemClick(String name) {
                // A chip only fills the query box; the user still has to tap the search icon to
                // run it.
                edit_query.setText(name);
            }
        });
    }

    @Override
    public void success(String jsonData) {
        if (jsonData != null) {
            Log.d("SearchNewsAct.this", jsonData);
            successLoading();
            // If parsing yields null, the loading state is already marked successful but no
            // adapter is set, so any earlier adapter stays in place.
            List<SearchNongCPBean> nlist = FastJsonTools.getBeans(jsonData, SearchNongCPBean.class);
            if (nlist != null) {
                final SearchNongCPAdapter mAdapter = new SearchNongCPAdapter(this, nlist);
                mRvNews.setAdapter(mAdapter);
                mAdapter.setOnItemClick(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        mBundle.putString("flag", "nongcp");
                        // The detail screen receives the flag "nongcp" and the id of the row at
                        // the clicked position, as text.
                        mBundle.putString("id", mAdapter.getFoodDatas().get(position).getId() + "");
                        IntentUtils.getInstance().openActivity(SearchNongCPSAct.this, NongCPListDetailsAct.class, mBundle);
                    }
                });
            }
        }
    }

    /**
     * A failure reply shows the empty state, while error shows the no-network state.
     */
    @Override
    public void failure(String msg) {
        emptyLoading();
    }

    @Override
    public void error() {
        noNetWorkLoading();
    }

    /**
     * Shared handler for the three views wired by the view binder, chosen by view id. Any other id
     * is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address://标题的返回按钮
                finish();
                break;
            case R.id.iv_kefu://搜索按钮的点击事件
                // The text is trimmed, so a query of only spaces counts as empty and is rejected
                // with a toast before anything is saved or requested.
                searchcity = edit_query.getText().toString().trim();
                if (TextUtils.isEmpty(searchcity)) {
                    ShowMessage.showToast(this, "请输入产品名称");
                    return;
                }
                if (mPreference == null) {
                    mPreference = new PreferenceService(SearchNongCPSAct.this);
                }
                mPreference.open("nongcp_query_history");
                String member = mPreference.getString("nongcp_query_history", "");
                // Each search is prepended even if it is already present. For example, searching a
                // twice stores "a,a,".
                String text = searchcity + "," + member;
                // The chips on screen are not rebuilt here, so a new entry appears only the next
                // time the screen is created.
                mPreference.putString("nongcp_query_history", text);
                mPreference.commit();
                postGetCode();
                break;
            case R.id.iv_del://删除历史记录按钮
                CustomDialogUtils.showStartStopDialog("确认删除历史记录？", this, null);
                break;
        }
    }

    //dialog确认操作
    @Override
    public void sure() {
        if (mPreference == null) {
            mPreference = new PreferenceService(this);
        }
        mPreference.open("nongcp_query_history");
        // Clears the whole opened store, not only the history key, using the same open, change,
        // commit order as saving a search.
        mPreference.clear();
        mPreference.commit();
        // Hiding the chips is the only on-screen change; the array field keeps its old entries.
        flKeyword.setVisibility(View.GONE);
    }

    //dialog取消
    @Override
    public void cancel() {

    }
}
