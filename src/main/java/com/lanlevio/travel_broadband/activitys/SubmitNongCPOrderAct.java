/*
 * Shows an order-confirmation screen for one product whose details arrive as intent extras, lets
 * the user pick a delivery address, and submits the order to the server. initview reads the
 * extras, builds the product JSON from a single ShopBean and fills the price and quantity labels.
 * onClick dispatches the bound views, onActivityResult stores the chosen address,
 * RequestAddCarData posts the order, and the three RequestData callbacks close the loading
 * indicator. addressid stays 0 until an address comes back, and submission is refused while it is
 * 0.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.AddressListBean;
import com.lanlevio.travel_broadband.activitys.bean.ShopBean;
import com.lanlevio.travel_broadband.utils.CornerTransform;
import com.lanlevio.travel_broadband.utils.NoLoginDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：确认订单
 */
public class SubmitNongCPOrderAct extends BaseAct implements RequestData.MyCallBack {

    /**
     * Holds the incoming extras; onClick reuses this same bundle, adding an address-choice flag,
     * when it starts the address list.
     */
    private Bundle mBundle = null;
    private RequestData mRequestData = null;

    RelativeLayout rl_change; // 地址正常显示
    RelativeLayout rl_change_nodata; // 地址无数据显示
    ImageView iv_img;
    TextView tv_title;
    TextView tv_prices;
    TextView tv_message;
    TextView tv_message1;
    TextView tv_nums;
    TextView tv_youxqs;
    TextView tv_youhqs;
    TextView tv_zongprices;
    TextView tv_phones;
    TextView edit_where;
    TextView tv_number;
    TextView tv_pricees;
    TextView register_bt_next;
    TextView tv_guize;
    TextView tv_name;
    TextView tv_tel;
    TextView tv_adress;

    /**
     * All read from extras as strings in initview; reprice must parse as a float and num as an
     * int, or parsing throws.
     */
    private String picurl;
    private String name;
    private String type;
    private String reprice;
    private String pid;
    private String num;
    private float zongjia;
    /**
     * 0 means no address has been chosen yet; onActivityResult sets it from the picked
     * AddressListBean.
     */
    private int addressid;
    private String price;

    private List<ShopBean> listGo = new ArrayList<ShopBean>();// 要购买的产品
    /**
     * JSON of listGo, sent as the product parameter of the submit request; it stays empty if
     * initview stops before building it.
     */
    private String product_json = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nongcpsubmit);
        // Binding must follow setContentView so that the view ids exist when the binder looks them
        // up.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        TextView  title = (TextView) findViewById(R.id.title);
        title.setText("确认订单");
        // A missing extras bundle makes getString throw NullPointerException, which skips the rest
        // of this block, while the layout toggle after the catch still runs.
        try {
            mBundle = this.getIntent().getExtras();
            picurl = mBundle.getString("picurl");
            name = mBundle.getString("name");
            type = mBundle.getString("type");
            reprice = mBundle.getString("reprice");
            price = mBundle.getString("price");
            num = mBundle.getString("num");
            pid = mBundle.getString("pid");
            zongjia = Float.parseFloat(reprice) * Integer.parseInt(num);

            // The order carries one product entry with the passed quantity and product id.
            ShopBean bean = new ShopBean(String.valueOf(num), String.valueOf(pid));
            listGo.add(bean);
            product_json = FastJsonTools.toJson(listGo);

            // The corner radius is 2dp converted to pixels, and all four setExceptCorner flags are
            // false.
            CornerTransform transformation = new CornerTransform(this, CommonUtil
                    .dip2px(this, 2.0F));
            transformation.setExceptCorner(false, false, false, false);

            // The image path is appended to BaseUrl.travilurl; the memory cache is skipped, and
            // the default mipmap shows while loading and on failure.
            Glide.with(this).load(BaseUrl.travilurl + picurl).asBitmap()
                    .skipMemoryCache(true).placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default).transform(transformation).into(iv_img);

            tv_title.setText(name);
            tv_prices.setText(type);
            tv_message.setText("￥" + reprice);
            tv_message1.setText("￥" + price);
            tv_nums.setText("x" + num);
            tv_youxqs.setText("下单后七天内");
            // Unit price times quantity, e.g. reprice "12.5" and num "2" give 25.0, which string
            // concatenation prints as ￥25.0, not ￥25.00.
            float price = (Float.parseFloat(reprice) * Integer.parseInt(num));
            tv_youhqs.setText("￥" + price);
            tv_zongprices.setText("￥0.00");
            tv_phones.setText("￥" + price);
            tv_number.setText("共计" + num + "件");
            tv_pricees.setText("￥" + price);

        } catch (NullPointerException e) {

        }
        // 默认显示无收货地址的布局
        rl_change_nodata.setVisibility(View.VISIBLE);
        // onActivityResult reverses both visibilities once an address is chosen.
        rl_change.setVisibility(View.GONE);
    }

    /**
     * Single click handler for every view the binder wires, dispatched by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_guize:
                NoLoginDialog.BaoZhang(this, 0);
                break;
            case R.id.register_bt_next:
                // Submission needs a chosen address, and addressid is 0 until onActivityResult
                // sets it.
                if (addressid == 0) {
                    ShowMessage.showToast(this, "请先选择收货地址");
                } else {
                    RequestAddCarData();
                }

                break;
            // Both address layouts open the address list with request code 1, which
            // onActivityResult matches.
            case R.id.rl_change_nodata:
            case R.id.rl_change:
                Intent intent = new Intent(SubmitNongCPOrderAct.this, AddressListAct.class);
                if (mBundle == null) {
                    mBundle = new Bundle();
                }// Bundle是包裹，PutExtra是打包进去
                // Because the received bundle is reused, the product extras travel to the address
                // list along with this flag.
                mBundle.putString("if_address", "choose");
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 功能：提交订单
     */
    private void RequestAddCarData() {
        // The loading indicator shown here is dismissed by success, failure or error.
        showPostLoading(this);
        // RequestData is created once, with this activity as its callback, and reused for later
        // submits.
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> parm = new HashMap<String, Object>();
        // The full endpoint is set as the base URL, so postData gets an empty path; the body holds
        // uid, the fixed pay way, the chosen address id and the one-product JSON.
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/submit/batch");
        parm.put("uid", getUid());
        parm.put("payway", "支付宝");
        parm.put("addressid", addressid);
        parm.put("product", product_json);
        mRequestData.postData("", parm);
        Log.d("SubmitNongCPOrderAct==", parm.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        Log.d("onActivityResult==", "onActivityResult");
        // 根据上面发送过去的请求吗来区别
        switch (requestCode) {
            case 1:
                // Only result code 1 carries an address; any other result keeps the previous
                // address views and addressid.
                if (resultCode == 1) {
                    AddressListBean bean = (AddressListBean) data.getSerializableExtra
                            ("mydata");
                    Log.d("onActivityResult==", bean.getNames());
                    rl_change_nodata.setVisibility(View.GONE);
                    rl_change.setVisibility(View.VISIBLE);
                    tv_name.setText(bean.getNames());
                    tv_tel.setText(bean.getPhone());
                    tv_adress.setText(bean.getArea() + bean.getInfo());
                    // Storing the id lets the submit branch in onClick go ahead.
                    addressid = bean.getId();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String result) {
        dismissPostLoading();
        if (!result.isEmpty()) {
            if ("success".equals(result)) {
                ShowMessage.showToast(this, "提交订单成功");
                this.finish();
            } else if ("error".equals(result)) {
                ShowMessage.showToast(this, "提交订单失败");
            }
        }
    }

    @Override
    public void failure(String result) {
        dismissPostLoading();
    }

    @Override
    public void error() {
        dismissPostLoading();

    }

}
