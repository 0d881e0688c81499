/*
 * Logs a user in by phone number and SMS code. onClick checks the inputs and calls postGetCode or
 * postLogin, which post through one shared RequestData whose replies arrive in success, failure or
 * error. flag records which request was sent last, so success can tell a code reply from a login
 * reply parsed as ResultBean. A successful login saves uid, phone and islogin under
 * "login_message", opens MainActivity and closes this screen.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.network.ResultBean;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.app.field.cicada.mylibrary.utils.CountDownTimerUtils;
import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;

import java.util.HashMap;
import java.util.Map;

public class LogonAct extends BaseAct implements RequestData.MyCallBack {

    EditText inputTelNum;
    EditText inputTestNum;
    TextView getTestNum;
    Button login;

    private RequestData mRequestData = null;
    /**
     * Holds 0 for a code request and 1 for a login request; each post overwrites it before
     * sending.
     */
    private int flag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }


    private void postGetCode() {
        flag=0;
        showPostLoading(LogonAct.this);
        // RequestData is created once and then reused by both requests, so the failure setting and
        // the URL are set again on every call.
        if (mRequestData == null) {
            mRequestData = new RequestData(LogonAct.this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl+"api/issued");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", inputTelNum.getText().toString());
        mRequestData.postData("", map);
    }

    private void postLogin(){
        flag=1;
        showPostLoading(LogonAct.this);
        if (mRequestData == null) {
            mRequestData = new RequestData(LogonAct.this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl+"api/ifcodeAndroid");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", inputTelNum.getText().toString());
        map.put("code", inputTestNum.getText().toString());
        mRequestData.postData("", map);
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.getTestNum:
                if (inputTelNum.getText().length() != 0) {
                    // The countdown on the code button starts before the request is posted, so it
                    // runs whether or not sending succeeds; the values passed are 60000 ms and
                    // 1000 ms.
                    if (CommonUtil.isTeleNum(inputTelNum.getText() + "")) {
                        new CountDownTimerUtils(inputTelNum,getTestNum, 60000L, 1000L).start();
                        postGetCode();
                    } else {
                        ShowMessage.showToast(LogonAct.this, "必须为标准的手机号");
                    }
                } else {
                    ShowMessage.showToast(LogonAct.this, "手机号不能为空");
                }
                break;
            case R.id.login:
                // Checks run in order: phone present, phone format, then code present; only the
                // first failing check shows a message.
                if (inputTelNum.getText().length() != 0) {
                    if (CommonUtil.isTeleNum(inputTelNum.getText() + "")) {
                        if (inputTestNum.getText().length() != 0) {
                            postLogin();
                        } else {
                            ShowMessage.showToast(LogonAct.this, "验证码不能为空");
                        }
                    } else {
                        ShowMessage.showToast(LogonAct.this, "必须为标准的手机号");
                    }
                } else {
                    ShowMessage.showToast(LogonAct.this, "手机号不能为空");
                }
                break;
        }
    }

    @Override
    public void success(String str) {
        Log.d("uid==", str);
        if (str != null) {
            if (flag==0){
                dismissPostLoading();
                // The code reply is a bare string: exactly "1" counts as sent, and anything else
                // counts as a failure.
                if (str.equals("1")){
                    ShowMessage.showToast(this,"验证码发送成功");
                }else {
                    ShowMessage.showToast(this,"获取验证码失败");
                }
            }else if (flag==1){
                // The login reply is JSON mapped to ResultBean. Result "1" means success, "3" a
                // failed login and "0" an expired code; any other value shows no message.
                ResultBean resultBean = FastJsonTools.getBean(str, ResultBean.class);
                String result= resultBean.getResult();
               dismissPostLoading();
                if (result.equals("1")) {
                    int uid = resultBean.getUid();
                    PreferenceService preferenceService = new PreferenceService(LogonAct.this);
                    preferenceService.open("login_message");
                    preferenceService.putInt("uid", uid);
                    preferenceService.putString("phone",  inputTelNum.getText().toString());
                    preferenceService.putBoolean("islogin", true);
                    preferenceService.commit();
                    ShowMessage.showToast(LogonAct.this, "登录成功");
                    IntentUtils.getInstance().openActivity(LogonAct.this, MainActivity.class);
                    finish();
                } else {
                    if (result.equals("3")){
                        ShowMessage.showToast(this,"登录失败");
                    }else if (result.equals("0")){
                        ShowMessage.showToast(this,"验证码过期");
                    }
                }
            }
        }
    }

    @Override
    public void failure(String str) {
        // Any exception from dismissPostLoading is caught so that the callback never throws; the
        // reply text is not used.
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
}
