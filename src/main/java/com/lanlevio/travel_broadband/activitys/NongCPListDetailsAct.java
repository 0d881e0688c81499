/*
 * Shows one product's details and lets the user collect it, add it to the cart or order it at
 * once. onCreate posts the details request, and its reply fills the views and then asks whether
 * this user has already collected the product; that answer decides whether the collect button adds
 * or deletes. The buy buttons open a package popup that reports choices through the handler, and
 * its submit either posts a cart request or opens the order screen. All requests share one
 * RequestData and reply through success, failure or error, so the type field, set before each
 * post, decides how a reply is read.
 */
package com.lanlevio.travel_broadband.activitys;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.NongCPDetailsBean;
import com.lanlevio.travel_broadband.customview.GoodSizePopupwindow;
import com.lanlevio.travel_broadband.utils.NoLoginDialog;

import java.util.HashMap;
import java.util.Map;

public class NongCPListDetailsAct extends BaseAct implements RequestData.MyCallBack {


    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call.
     */
    RelativeLayout rl_linear1;
    TextView register_bt_next;


    TextView tv_youhui22;
    ImageView pdfView;

    ImageView mMZBanner;
    TextView tv_progress;
    TextView tv_miaos;
    TextView tv_image22;
    TextView tv_right22;
    ImageView iv_publish;
    TextView tv_publish;

    private String flag = "";
    private Bundle mBundle = null;
    private TextView addCartNumTv = null;
    private RequestData mRequestData = null;
    /**
     * Product id taken from the "id" extra and posted by the details request; it stays empty when
     * the intent has no extras.
     */
    private String mid = "";
    /**
     * Package chosen in the popup, set by handler messages 0 and 1. It is reset to empty whenever
     * the popup opens or closes, and tv_submit will not go on while it is empty.
     */
    private String ptype = "";

    /**
     * Record id of this user's collection of the product, taken from a check reply that is not
     * "error"; the uncollect request posts it as "id".
     */
    private String shoucang_id = "";

    //当前请求的type
    private int type = 0;
    /**
     * Set to 1 by the direct-order button and 0 by the add-to-cart button. The handler reads it
     * only when the popup is submitted, to choose between opening the order screen and posting to
     * the cart.
     */
    private int if_submit = 0;
    private String if_shoucang = "";

    private ProgressDialog progressDialog = null;
    private String myTypeList = "";
    /**
     * Null until the details reply parses. The popup, cart, check and collect requests all read
     * from it.
     */
    private NongCPDetailsBean NongCPDetails = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nongcplistdetails);
        ButterKnife.bind(this);

        // initview must come before the request: it sets mid, which the request posts, and
        // mainLayout, which anchors the popup.
        initview();

        RequestHomeData();
    }

    private void initview() {
        try {
            // With no extras, getExtras returns null and the next line throws; the catch swallows
            // that, so mid keeps its empty value and the details request still goes out.
            mBundle = getIntent().getExtras();
            flag = mBundle.getString("flag");
            mid = mBundle.getString("id");
        } catch (NullPointerException e) {

        }

        // Strikes through the market price that is shown beside the lower selling price.
        tv_youhui22.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mainLayout = findViewById(R.id.mainLayoutId);
    }

    /**
     * Receives every click wired by the ViewBinder and dispatches by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_linear1:
                NoLoginDialog.BaoZhang(this, 0);
                break;
            case R.id.rl_home:
                NoLoginDialog.BaoZhang(this, 1);
                break;
            case R.id.rl_subsidy:
                //我的购物车
                IntentUtils.getInstance().openActivity(this, MyShoppingCarAct.class);
                break;
            case R.id.register_bt:
                //直接下单
                if_submit = 1;
                showPopupwindow();
                break;
            case R.id.register_bt_next:
                // if_submit is stored before the popup opens because the handler reads it only
                // later, on submit.
                if_submit = 0;
                showPopupwindow();
                break;
            // if_shoucang picks the request: "success" (collected) sends a delete with type 2,
            // "error" sends an add with type 1. Before the check query answers, it is still empty,
            // and the tap does nothing.
            case R.id.rl_publish:
                if ("success".equals(if_shoucang)) {
                    type = 2;
                } else if ("error".equals(if_shoucang)) {
                    type = 1;
                } else {
                    break;
                }
                Add_DelData();
                break;
        }
    }

    /**
     * Type 0 marks the details request: success parses it, and failure or error show a full-page
     * state whose reload calls this method again.
     */
    private void RequestHomeData() {
        type = 0;
        showLoading();
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);

        Map<String, Object> parms = new HashMap<String, Object>();
        String url = BaseUrl.travilurl + "portal/findbyidnproduct";

        mRequestData.setBasicUrl(url);
        parms.put("id", mid);

        mRequestData.postData("", parms);
    }

    /**
     * Reads NongCPDetails and addCartNumTv, so it only works once the popup has been opened for
     * loaded details; pnum is the counter's current text, for example "3".
     */
    private void RequestAddCarData() {
        type = 3;
        showPostLoading(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);

        Map<String, Object> parms = new HashMap<String, Object>();
        String url = BaseUrl.travilurl + "portal/addshoppingfp";

        mRequestData.setBasicUrl(url);
        parms.put("pid", NongCPDetails.getId());
        parms.put("pname", NongCPDetails.getName());
        parms.put("ptype", ptype);
        parms.put("pnum", addCartNumTv.getText().toString());
        parms.put("price", NongCPDetails.getPrice());
        parms.put("reprice", NongCPDetails.getReprice());
        parms.put("picurl", NongCPDetails.getPicurl());
        parms.put("uid", getUid());
        mRequestData.postData("", parms);
        Log.d("NongCPListDetailsAct==", parms.toString());
    }

    /**
     * Shows no loading indicator and sets type 4 so that the reply updates the collect button. It
     * runs after the details load and again after a successful collect.
     */
    private void CheckData() {

        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);

        Map<String, Object> parms = new HashMap<String, Object>();
        int uid = getUid();
        type = 4;
        parms.put("uid", uid);
        parms.put("pid", NongCPDetails.getId());

        String url = BaseUrl.travilurl + "portal/selectByNcfp";

        mRequestData.setBasicUrl(url);
        mRequestData.postData("", parms);
        Log.d("NongCPListDetailsAct==", "uid==" + uid + "-----pid===" + NongCPDetails.getId());
    }

    /**
     * The caller sets type first: 1 posts uid and pid to the add endpoint, and 2 posts only
     * shoucang_id to the delete endpoint.
     */
    private void Add_DelData() {
        showPostLoading(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);

        Map<String, Object> parms = new HashMap<String, Object>();
        int uid = getUid();

        if (1 == type) {
            parms.put("uid", uid);
            parms.put("pid", NongCPDetails.getId());
            mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/addncollectfp");
            Log.d("NongCPListDetailsAct==", "uid==" + uid + "-----pid===" + NongCPDetails.getId());
        } else if (2 == type) {
            mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/delncollectfp");
            parms.put("id", shoucang_id);
        }
        mRequestData.postData("", parms);
    }

    @Override
    public void success(String result) {
        Log.d("NongCPListDetailsAct==", "type:" + type + "-----" + result);
        // A null reply is dropped and no branch runs.
        if (result != null) {
            if (type == 0) {

                successLoading();
                // If the bean fails to parse, the flow stops here and no check query is sent.
                NongCPDetails = FastJsonTools.getBean(result, NongCPDetailsBean.class);
                if (NongCPDetails != null) {
                    initdata(NongCPDetails);
                    CheckData();
                }
            } else if (1 == type) {//收藏
                dismissPostLoading();
                if ("success".equals(result)) {
                    if_shoucang = result;
                    tv_publish.setText("已收藏");
                    iv_publish.setBackgroundResource(R.mipmap.img_sc);
                    ShowMessage.showToast(this, "收藏成功");
                    // Reads the new record id back, which the uncollect request posts.
                    CheckData();
                } else if ("error".equals(result)) {
                    ShowMessage.showToast(this, "收藏失败");
                }
            } else if (2 == type) {//取消收藏
                dismissPostLoading();
                if ("success".equals(result)) {

                    // Setting "error" means the next tap on the collect button sends an add again.
                    if_shoucang = "error";
                    iv_publish.setBackgroundResource(R.mipmap.shouc_no);
                    tv_publish.setText("  收藏");
                    ShowMessage.showToast(this, "取消收藏成功");
                } else if ("error".equals(result)) {
                    ShowMessage.showToast(this, "取消收藏失败");
                }

            } else if (3 == type) {//加入购物车
                dismissPostLoading();
                if ("success".equals(result)) {
                    // The cart request is only sent from the popup's submit, so the popup is
                    // normally open when this reply arrives.
                    if (sizePopWin != null) {
                        sizePopWin.dismiss();
                    }
                    ShowMessage.showToast(this, "加入购物车成功");

                } else if ("error".equals(result)) {
                    ShowMessage.showToast(this, "加入购物车失败");
                }
            } else if (4 == type) {//查询是否收藏
                // The check reply is either "error" (not collected) or the collection record id; a
                // reply of "57", for example, stores shoucang_id "57" for a later delete.
                if ("error".equals(result)) {
                    if_shoucang = "error";
                    iv_publish.setBackgroundResource(R.mipmap.shouc_no);
                    tv_publish.setText("  收藏");
                } else {
                    if_shoucang = "success";
                    shoucang_id = result;
                    iv_publish.setBackgroundResource(R.mipmap.img_sc);
                    tv_publish.setText("已收藏");
                }
            }
        }
    }

    private void initdata(NongCPDetailsBean NongCPDetailsBean) {
        // Picture paths in the bean are relative, so they are joined to the same base URL as the
        // requests.
        Glide.with(this).load(BaseUrl.travilurl + NongCPDetailsBean.getPicurl()).into(mMZBanner);
        tv_progress.setText(NongCPDetailsBean.getName());
        tv_miaos.setText(NongCPDetailsBean.getRemark());
        tv_image22.setText("￥" + NongCPDetailsBean.getReprice());
        tv_youhui22.setText("市场价￥" + NongCPDetailsBean.getPrice());
        tv_right22.setText("已售   " + NongCPDetailsBean.getSold());
        myTypeList = NongCPDetailsBean.getType();
        Glide.with(this).load(BaseUrl.travilurl + NongCPDetailsBean.getDetail()).into(pdfView);
    }

    @Override
    public void failure(String result) {
        // Only the details request replaces the page with an empty state; any other request just
        // closes the post loading indicator.
        if (type == 0) {
            emptyLoading();
            setOnReloadListener(new OnReloadListener() {
                @Override
                public void reload() {
                    RequestHomeData();
                }
            });
        } else {
            dismissPostLoading();
        }
    }

    @Override
    public void error() {
        if (type == 0) {
            noNetWorkLoading();
            setOnReloadListener(new OnReloadListener() {
                @Override
                public void reload() {
                    RequestHomeData();
                }
            });
        } else {
            dismissPostLoading();
        }
    }

    private GoodSizePopupwindow sizePopWin = null;
    /**
     * Messages 0 and 1 both record the chosen package from msg.obj. Message 2 comes from tv_submit
     * only after ptype has been checked as non-empty.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ptype = (String) msg.obj;
            }
            //选择规格
            if (msg.what == 1) {
                ptype = (String) msg.obj;
            }
            if (msg.what == 2) {
                //下单操作
                if (if_submit == 0) {
                    RequestAddCarData();
                } else {
                    // When the intent had extras, this reuses that bundle, so the order screen
                    // gets the original "flag" and "id" entries along with the entries below.
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.putString("picurl", NongCPDetails.getPicurl());
                    mBundle.putString("name", NongCPDetails.getName());
                    mBundle.putString("type", ptype);
                    mBundle.putString("reprice", NongCPDetails.getReprice());
                    mBundle.putString("price", NongCPDetails.getPrice());
                    mBundle.putString("num", addCartNumTv.getText().toString());
                    mBundle.putString("pid", NongCPDetails.getPid() + "");
                    IntentUtils.getInstance().openActivity(NongCPListDetailsAct.this, SubmitNongCPOrderAct.class, mBundle);
                    if (sizePopWin != null)
                        sizePopWin.dismiss();
                }

            }
        }
    };
    /**
     * Given to the popup; it handles the popup's submit button and its two quantity buttons.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    //下单
                    if (ptype.isEmpty()) {
                        ShowMessage.showToast(NongCPListDetailsAct.this, "请选择套餐");
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);

                    }
                    break;
                case R.id.goodsRule_addRelative:
                    // 增加商品数量
                    int addCartNum = Integer.valueOf((String) addCartNumTv.getText());
                    addCartNum = addCartNum + 1;
                    addCartNumTv.setText(addCartNum + "");
                    break;
                case R.id.goodsRule_minusRelative:
                    //减少商品数量
                    int minusCartNum = Integer.valueOf((String) addCartNumTv.getText());
                    // The quantity has a floor of 1: at "1" a toast refuses the tap, and "4"
                    // becomes "3".
                    if (minusCartNum == 1) {
                        Toast.makeText(NongCPListDetailsAct.this, "不能再减了哦", Toast.LENGTH_SHORT).show();
                    } else {
                        minusCartNum = minusCartNum - 1;
                        addCartNumTv.setText(minusCartNum + "");
                    }
                    break;
            }
        }
    };
    private View mainLayout;

    /**
     * Builds a fresh popup on each call. It clears ptype so an earlier choice is not reused, and
     * it rebinds addCartNumTv to this popup's counter, which the cart and order paths read.
     */
    private void showPopupwindow() {
        // Nothing to choose from until the details have loaded.
        if (NongCPDetails == null) {
            return;
        }
        sizePopWin = new GoodSizePopupwindow(this, onClickListener, NongCPDetails, handler);
        ptype="";
        Log.d("NongCPListDetailsAct==", NongCPDetails.toString());
        addCartNumTv = (TextView) sizePopWin.getContentView().findViewById(R.id.goodsRule_numTv);
        sizePopWin.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//设置窗口在底部显示

        // Dims the window to 0.4 while the popup is up; the dismiss listener restores it to 1.
        darkenBackgroud(0.4f);//设置背景为灰色
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackgroud(1f);//取消背景为灰色
                ptype="";
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void darkenBackgroud(Float bgcolor) {
        // Changes the whole window's alpha, which only takes effect once the attributes are set
        // back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Creates one non-cancelable dialog on first use and reuses it afterwards, updating its
     * message whether or not it is already showing.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            progressDialog.setCancelable(false);
        }

        if (progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        } else {
            progressDialog.setMessage(message);
            progressDialog.show();
        }

    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void removeProgress() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
