/*
 * Shows one travel line's details, fetched by posting its name and agency to
 * portal/getTourDetailsAndroid. onCreate binds views, reads the extras, then starts the request;
 * success, failure and error switch the page between the loaded, empty and no-network states
 * inherited from BaseAct. A parsed reply is copied into the text views and the image.
 */
package com.lanlevio.travel_broadband.activitys;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.DetailsBean;
import com.lanlevio.travel_broadband.activitys.bean.Details_Bean;
import com.lanlevio.travel_broadband.utils.CornerTransform;

import java.util.HashMap;
import java.util.Map;

/**
 * 线路详情: loads the line named by the extras travelname and travelagency; the order button
 * passes the same extras on to SubmitOrderAct.
 */
public class NewsListDetailsAct extends BaseAct implements RequestData.MyCallBack {

    // Views are bound by NewsListDetailsAct$$ViewBinder
    ImageView iv_pic;
    TextView tv_name;
    TextView tv_agency;
    TextView tv_vipprice;
    TextView tv_originalprice;
    TextView tv_starttime;
    TextView tv_introduce;
    TextView tv_details;

    /**
     * Null until initview reads the extras, and stays null when none were passed.
     */
    private Bundle mBundle = null;
    private String travelname = "";
    private String travelagency = "";
    private RequestData mRequestData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newslistdetails);
        // Binding must follow setContentView and precede initview, which touches tv_originalprice.
        ButterKnife.bind(this);
        initHeaderView("线路详情");
        initview();
        requestData();
    }

    private void initview() {
        try {
            // getExtras returns null when no extras were passed; the NullPointerException that
            // follows is swallowed, leaving both names empty and mBundle null.
            mBundle = getIntent().getExtras();
            travelname = mBundle.getString("travelname", "");
            travelagency = mBundle.getString("travelagency", "");
        } catch (NullPointerException e) {
        }
        //原价中划线
        tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void requestData() {
        showLoading();
        // Created once and reused when reload calls requestData again.
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/getTourDetailsAndroid");
        Map<String, Object> params = new HashMap<>();
        params.put("travelname", travelname);
        params.put("travelagency", travelagency);
        mRequestData.postData("", params);
    }

    @Override
    public void success(String result) {
        Log.d("NewsListDetailsAct==", result);
        DetailsBean bean = FastJsonTools.getBean(result, DetailsBean.class);
        // A reply fastjson cannot parse gives null, and a reply without result also counts as
        // empty.
        if (bean != null && bean.getResult() != null) {
            successLoading();
            initdata(bean.getResult());
        } else {
            emptyLoading();
        }
    }

    private void initdata(Details_Bean details) {
        // 5 dp is converted to pixels for the current screen density.
        CornerTransform transform = new CornerTransform(this, CommonUtil.dip2px(this, 5));
        transform.setExceptCorner(false, false, false, false);
        Glide.with(this)
                .load(BaseUrl.travilurl + details.getPicurl())
                .asBitmap()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .transform(transform)
                .into(iv_pic);
        tv_name.setText(details.getTravelname());
        tv_agency.setText(details.getTravelagency());
        // String concatenation prints "null" when the reply lacks a field.
        tv_vipprice.setText("￥" + details.getVipprice());
        tv_originalprice.setText("原价￥" + details.getOriginalprice());
        tv_starttime.setText("出发时间：" + details.getStarttime());
        tv_introduce.setText(details.getIntroduce());
        tv_details.setText(details.getDetails());
    }

    @Override
    public void failure(String result) {
        // Failure ends in the same empty state as an unparseable reply.
        emptyLoading();
    }

    @Override
    public void error() {
        noNetWorkLoading();
        // Registered on each error; reload reruns requestData, which shows loading again and
        // reuses the same RequestData.
        setOnReloadListener(new OnReloadListener() {
            @Override
            public void reload() {
                requestData();
            }
        });
    }

    public void onClick(View v) {
        // Only the order button is routed here by the binder; other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_order:
                //立即预订
                IntentUtils.getInstance().openActivity(this, SubmitOrderAct.class, mBundle);
                break;
        }
    }
}
