/*
 * Shows an account page with a masked phone number, two counters from the server and a menu of
 * entries that open other screens. On every resume it reads the stored uid from the
 * "login_message" preferences, starts a chained pair of POST requests and refreshes the login
 * state. Both requests share one RequestData and arrive at the same success callback, so flag
 * tells which reply is being handled. onClick, attached by the view binder, routes by view id.
 * Logout shows a confirm dialog, and its sure callback wipes the stored login data before opening
 * the login screen.
 */
package com.lanlevio.travel_broadband.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CustomDialogUtils;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.lanlevio.travel_broadband.BaseFragment;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.AddressListAct;
import com.lanlevio.travel_broadband.activitys.LogonAct;
import com.lanlevio.travel_broadband.activitys.MyAboutAct;
import com.lanlevio.travel_broadband.activitys.MyCollectionAct;
import com.lanlevio.travel_broadband.activitys.MyCouponAct;
import com.lanlevio.travel_broadband.activitys.MyOrderListAct;
import com.lanlevio.travel_broadband.activitys.MyPurchaseAct;
import com.lanlevio.travel_broadband.activitys.MyShoppingCarAct;
import com.lanlevio.travel_broadband.activitys.bean.CouponNumBean;
import com.lanlevio.travel_broadband.utils.NoLoginDialog;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment implements RequestData.MyCallBack, CustomDialogUtils.MyDialog {

    /**
     * Root of the inflated layout, kept after onCreateView returns it.
     */
    private View view = null;

    // Views are bound by MyFragment$$ViewBinder
    TextView btn_kait;
    RelativeLayout rl_mydata;
    TextView tv_phone;
    TextView tv_scjnum;
    TextView tv_yhznum;
    Button btn_tuichu;

    /**
     * One Bundle is reused for every order-list click; each branch writes both the "flag" and
     * "status" keys, so values from an earlier click are always overwritten.
     */
    private Bundle mBundle = null;
    private RequestData mRequestData = null;
    private PreferenceService mService = null;
    /**
     * Cached by refresh and read by onClick; it stays false until the first refresh runs.
     */
    private boolean isLogin = false;
    /**
     * 0 while the count request is outstanding, 1 while the coupon request is; set by the request
     * methods before posting.
     */
    private int flag = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Created lazily and shared with sure and refresh, each of which opens the "login_message"
        // store before reading or writing.
        if (mService == null) {
            mService = new PreferenceService(getActivity());
        }
        mService.open("login_message");
        // Falls back to 0 when no uid was stored, and that 0 is still sent to the server.
        int uid = mService.getInt("uid", 0);
        requestData(uid);
        refresh();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Masks the middle digits: "13812345678" keeps characters 0-2 and 7-10 and becomes
        // "138****5678"; the value needs at least 11 characters for these substring bounds.
        if (!TextUtils.isEmpty(getPhone())) {
            tv_phone.setText(getPhone().substring(0, 3) + "****" + getPhone().substring(7, 11));
        }

    }

    /**
     * First step of the chain: posts the uid to portal/countNcfp with flag 0, and its reply leads
     * success to start requestData1.
     */
    private void requestData(int uid) {
        flag = 0;
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "portal/countNcfp");
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        mRequestData.postData("", map);
    }

    /**
     * Second step, called only from success: posts the phone number to coupon/getCouponNum with
     * flag 1.
     */
    private void requestData1() {
        flag = 1;
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl + "coupon/getCouponNum");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", getPhone());
        mRequestData.postData("", map);
    }


    @Override
    public void success(String result) {
        Log.d("MyFragment==", result);
        // The raw reply body is shown as the count. The coupon request is started even when that
        // body is empty, so every successful first reply leads to the second request.
        if (flag == 0) {
            if (!TextUtils.isEmpty(result)) {
                tv_scjnum.setText(result);
            }
            requestData1();
        } else if (1 == flag) {

            if (result != null) {
                // The coupon reply is parsed into CouponNumBean; a null bean or a result other
                // than "Success" leaves the counter unchanged.
                CouponNumBean bean = FastJsonTools.getBean(result, CouponNumBean.class);
                if (bean != null) {
                    String result1 = bean.getResult();
                    if ("Success".equals(result1)) {
                        int unuse = bean.getUnuse();
                        int used = bean.getUsed();
                        // The two ints are added before the string join, so 2 unused and 3 used
                        // show "5", not "23".
                        tv_yhznum.setText(unuse + used + "");
                    } else if ("Error".equals(result1)) {

                    }
                }
            }

        }

    }

    /**
     * Both callbacks do nothing, so a failed first request never starts the coupon request and the
     * counters keep their previous text.
     */
    @Override
    public void failure(String result) {

    }

    @Override
    public void error() {

    }

    /**
     * Receives every click routed by the view binder. The four order-list entries open the same
     * screen and differ only in the Bundle: rl_linear sends flag 0, rl_home 1, rl_subsidy 2 and
     * rl_publish 3, each with its matching status text.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_kait:
                IntentUtils.getInstance().openActivity(getActivity(), MyPurchaseAct.class);
                break;
            case R.id.btn_tuichu:
                // Logged-out users get a notice instead of the logout prompt.
                if (!isLogin) {
                    NoLoginDialog.noLogion(getActivity(), "提示", "您还未登录，无法使用该功能");
                    return;
                }
                // The fragment is the dialog listener, so the user's choice comes back through
                // sure or cancel.
                CustomDialogUtils.showNoticeDialog("确定退出？", "确定", "取消", getActivity(), this);
                break;
            case R.id.rl_about:
                IntentUtils.getInstance().openActivity(getActivity(), MyAboutAct.class);
                break;
            case R.id.rl_adress:
                IntentUtils.getInstance().openActivity(getActivity(), AddressListAct.class);
                break;
            case R.id.rl_home: //待发货
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("flag", 1);
                mBundle.putString("status", "待发货");
                IntentUtils.getInstance().openActivity(getActivity(), MyOrderListAct.class, mBundle);
                break;
            case R.id.rl_linear: //全部
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("flag", 0);
                mBundle.putString("status", "全部");
                IntentUtils.getInstance().openActivity(getActivity(), MyOrderListAct.class, mBundle);
                break;
            // Acts only when logged out, opening the login screen; when logged in this entry does
            // nothing.
            case R.id.rl_mydata:
                if (!isLogin) {
                    IntentUtils.getInstance().openActivity(getActivity(), LogonAct.class);
                }
                break;
            case R.id.rl_publish: //已完成
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("flag", 3);
                mBundle.putString("status", "已完成");
                IntentUtils.getInstance().openActivity(getActivity(), MyOrderListAct.class, mBundle);
                break;
            case R.id.rl_shoppingcar:
                IntentUtils.getInstance().openActivity(getActivity(), MyShoppingCarAct.class);
                break;
            case R.id.rl_shoucang:
                IntentUtils.getInstance().openActivity(getActivity(), MyCollectionAct.class);
                break;
            case R.id.rl_subsidy: //已发货
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("flag", 2);
                mBundle.putString("status", "已发货");
                IntentUtils.getInstance().openActivity(getActivity(), MyOrderListAct.class, mBundle);

                break;
            case R.id.rl_youhuijuan:
                IntentUtils.getInstance().openActivity(getActivity(), MyCouponAct.class);
                break;
            default:
                break;
        }
    }

    /**
     * Clears every entry in the "login_message" store and commits before leaving, so the screens
     * opened next read a logged-out state.
     */
    @Override
    public void sure() {

        if (mService == null) {
            mService = new PreferenceService(getActivity());
        }
        mService.open("login_message");
        mService.clear();
        mService.commit();
        getActivity().finish();
        IntentUtils.getInstance().openActivity(getActivity(), LogonAct.class);
    }

    @Override
    public void cancel() {

    }

    /**
     * Recomputes the login state and updates the logout button and phone text; onResume calls it
     * on every return to the fragment.
     */
    public void refresh() {
        if (mService == null) {
            mService = new PreferenceService(getActivity());
        }
        mService.open("login_message");
        isLogin = isLogin();

        String phone = mService.getString("phone", "");
        if (isLogin) {
            btn_tuichu.setVisibility(View.VISIBLE);
            // A logged-in user with an empty stored phone leaves tv_phone showing its previous
            // text; a non-empty phone is masked as in onActivityCreated.
            if (!"".equals(phone)) {
                if (!TextUtils.isEmpty(phone)) {
                    tv_phone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
                } else {
                    tv_phone.setText("暂无");
                }
            }
        } else {
            // Logged out: the logout button is removed from the layout and the phone label shows
            // the not-logged-in text.
            btn_tuichu.setVisibility(View.GONE);
            tv_phone.setText("未登录");
        }
    }
}
