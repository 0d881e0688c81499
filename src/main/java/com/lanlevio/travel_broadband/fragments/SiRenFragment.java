/*
 * Shows a custom-trip request form below a local HTML page and submits the form to the server.
 * onActivityCreated sets the header and loads the page. The date input opens a picker that writes
 * the chosen date back into that input. The submit button checks the fields in a fixed order,
 * including the ID number format, and stops at the first problem with a toast; only when every
 * check passes does it call requestData. The reply arrives in success, failure or error, and each
 * of these dismisses the posting dialog that requestData showed.
 */
package com.lanlevio.travel_broadband.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.app.field.cicada.mylibrary.wheelview.ChangeDatePopwindow;
import com.lanlevio.travel_broadband.BaseFragment;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.customview.ClearEditText;
import com.lanlevio.travel_broadband.customview.Html5Webview;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SiRenFragment extends BaseFragment implements RequestData.MyCallBack {
    Html5Webview webview;
    ClearEditText edit_data;
    ClearEditText edit_where;
    ClearEditText edit_name;
    ClearEditText edit_Id;
    ClearEditText edit_num;
    ClearEditText edit_days;
    ClearEditText edit_money;
    ImageView iv_back;
    TextView title;
    private View view = null;
    private RequestData mRequestData = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_siren, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
    }

    private void initview() {
        title.setText("私人定制");
        iv_back.setVisibility(View.GONE);
        webview.setHorizontalScrollBarEnabled(false);//不显示水平滚动条
        webview.setVerticalScrollBarEnabled(false); //不显示垂直滚动条
        // The page comes from the app's assets folder, so it loads without the network.
        webview.loadUrl("file:///android_asset/cs1.html");

    }

    /**
     * 提交私人定制需求
     */
    private void requestData() {
        // showPostLoading is paired with dismissPostLoading in all three callbacks, so every reply
        // path closes the dialog.
        showPostLoading(getActivity());
        // One RequestData is created lazily and reused, so repeated submits go through the same
        // object with this fragment as callback.
        if(mRequestData==null){
            mRequestData = new RequestData(getActivity(),this);
        }
        mRequestData.isReturnFailure(true);//是否返回失败
        mRequestData.setBasicUrl(BaseUrl.travilurl+"portal/demand/customize");

        Map map =new HashMap<>();
        // The logged-in user's mobile, as stored at login.
        map.put("mobile", getPhone());
        // Each value is sent as the raw text of its input; onClick has already made sure the form
        // inputs are not empty.
        map.put("username",edit_name.getText().toString());
        map.put("travelname",edit_where.getText().toString());
        map.put("type","3");
        map.put("num",edit_num.getText().toString());
        map.put("travelAgency",edit_days.getText().toString());
        map.put("starttime",edit_data.getText().toString());
        map.put("money",edit_money.getText().toString());
        map.put("idcard",edit_Id.getText().toString());
        mRequestData.postData("",map);
    }

    @Override
    public void success(String json) {
        dismissPostLoading();
        // Success requires the raw reply text to be exactly "1"; any other text, including a JSON
        // body, shows the failure toast.
        if(json.equals("1")){
            ShowMessage.showToast(getActivity(),"提交成功");
        }else{
            ShowMessage.showToast(getActivity(),"提交失败");
        }
    }

    @Override
    public void failure(String json) {
        // Any exception thrown while dismissing the dialog is caught and ignored, so it does not
        // propagate out of the callback.
        try {
            dismissPostLoading();
        }catch (Exception e){

        }
    }

    @Override
    public void error() {
        try {
            dismissPostLoading();
        }catch (Exception e){

        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_data:
                selectDate(edit_data);
                break;
            case R.id.btn_get:
                // Each check returns right after its toast, so the user sees only the first
                // missing or invalid field.
                if (edit_where.getText().toString().isEmpty()) {
                    ShowMessage.showToast(getActivity(), "请输入目的地名称");
                    return;
                }
                if (edit_name.getText().toString().isEmpty()) {
                    ShowMessage.showToast(getActivity(), "请输入姓名");
                    return;
                }
                if (edit_Id.getText().toString().isEmpty()) {
                    ShowMessage.showToast(getActivity(), "请输入身份证号");
                    return;
                }
                // The format check comes after the emptiness check, so isIdNO never receives an
                // empty string.
                boolean idNO = isIdNO(getActivity(), edit_Id.getText().toString());
                if (!idNO) {
                    ShowMessage.showToast(getActivity(), "请输入正确的身份证号码");
                    return;
                }
                if (edit_num.getText().toString().isEmpty()) {
                    ShowMessage.showToast(getActivity(), "请输入旅游人数");
                    return;
                }
                if (edit_data.getText().toString().isEmpty()) {
                    ShowMessage.showToast(getActivity(), "请选择出游日期");
                    return;
                }
                if (edit_days.getText().toString().isEmpty()) {
                    ShowMessage.showToast(getActivity(), "请输入出游天数");
                    return;
                }
                if (edit_money.getText().toString().isEmpty()) {
                    ShowMessage.showToast(getActivity(), "请输入出游金额");
                    return;
                }
                requestData();
                break;
        }
    }

    private void selectDate(final TextView text) {
        final ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(getActivity());
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March yields 2, and the +1 turns it into 3 for the
        // picker.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        mChangeBirthDialog.setDate("" + mYear, "" + (mMonth), "" + mDay);
        // The picker is shown at the bottom of the window, prefilled with today's date.
        mChangeBirthDialog.showAtLocation(text, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

            @Override
            public void onClick(String year, String month, String day) {
                // The parts are joined as year-month-day exactly as the picker supplies them, and
                // the text always goes into edit_data.
                String date = year + "-" + month + "-" + day;
                edit_data.setText(date);
            }
        });
    }

    /**
     * 验证身份证号码格式及出生日期
     */
    public static boolean isIdNO(Context c, String idNO) {
        // 判断位数：17位数字加一位数字或X
        String reg = "(\\d{17}[0-9xX])";
        Pattern pattern = Pattern.compile(reg);
        // Spaces are removed first; matches() then requires the whole string to fit, meaning
        // exactly 17 digits followed by a digit, x or X.
        idNO = idNO.replace(" ", "");
        Matcher matcher = pattern.matcher(idNO);
        boolean isMatched = matcher.matches();
        if (isMatched) {
            System.out.println("您的出生年月日是：");
            // Characters 7 to 14 are read as year, month and day. For 123456 followed by 18991231
            // and four more valid characters, the year 1899 is below 1900 and the result is false.
            // This find always succeeds, because the first pattern has already matched.
            pattern = Pattern.compile("\\d{6}(\\d{4})(\\d{2})(\\d{2}).*");
            matcher = pattern.matcher(idNO);
            if (matcher.find()) {
                String year = matcher.group(1);
                String month = matcher.group(2);
                String day = matcher.group(3);
                if (Integer.parseInt(year) < 1900
                        || Integer.parseInt(month) > 12
                        || Integer.parseInt(day) > 31) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

}
