/*
 * Lets the user add a new delivery address or edit an existing one, chosen by the "flag" extra:
 * "edit" fills the form from the other extras, and "add" leaves it empty. Saving validates the
 * form, then posts right away for an add. For an edit it first asks for confirmation and posts
 * from the dialog's sure callback. The picker dialog fills the area text, and the default toggle
 * flips checked between 0 and 1. The server's reply arrives in success, which treats the exact
 * text "success" or "error" as the outcome; on success it posts a refresh event and closes the
 * screen.
 */
package com.lanlevio.travel_broadband.activitys;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.network.RequestData;
import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.app.field.cicada.mylibrary.utils.CommonUtil;
import com.app.field.cicada.mylibrary.utils.CustomDialogUtils;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.customview.ClearEditText;
import com.lanlevio.travel_broadband.customview.address.AddressPickerView;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加收货地址
 */
public class AddressAct extends BaseAct implements  RequestData.MyCallBack,CustomDialogUtils.MyDialog {


    TextView tv_adress;
    View mainLayoutId;
    ClearEditText edit_query;
    ClearEditText edit_tel;
    ClearEditText edit_nowadress;
    ImageView iv_moren;
    TextView tv_right;
    RelativeLayout rl_moren;

    /**
     * flag, the address fields, id and checked are shared state. initview loads them from the
     * extras, onClick overwrites the text fields from the form on save, and the request methods
     * send them.
     */
    private Bundle mBundle=null;
    private String flag="",area="",info="",names="",phone="";
    /**
     * id is the address being edited. It stays 0 in add mode, and only requstEditData sends it.
     */
    private int id=0;
    /**
     * checked is the default flag, 0 or 1, and both the extras and the toggle set it.
     */
    private int checked=0;
    private RequestData mRequestData=null;
    private int uid=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initview();
    }
    private void initview() {
        TextView title=(TextView)findViewById(R.id.title);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        // With no extras, getExtras() returns null and reading from mBundle throws. The catch
        // leaves the screen as it started with flag still empty, so a later save neither adds nor
        // edits.
        try{
            mBundle=getIntent().getExtras();
            flag=mBundle.getString("flag");
            if("edit".equals(flag)){
                id=mBundle.getInt("id");
                checked=mBundle.getInt("checked");
                area=mBundle.getString("area");
                info=mBundle.getString("info");
                names=mBundle.getString("names");
                phone=mBundle.getString("phone");
                title.setText("更改收货地址");
               initdata();

            }else if("add".equals(flag)){
                title.setText("添加收货地址");
            }
        }catch (NullPointerException e){}
    }

    private void initdata() {
        edit_query.setText(names);
        edit_tel.setText(phone);
        tv_adress.setText(area);
        edit_nowadress.setText(info);
        // A checked value other than 0 or 1 leaves the toggle image as the layout set it.
        switch (checked){
            case 0: iv_moren.setBackgroundResource(R.mipmap.img_adress_mo);
                break;
            case 1: iv_moren.setBackgroundResource(R.mipmap.img_adress_op); break;
        }
    }


    @Override
    public void success(String content) {
        Log.d("AddressAct.this", content);
        dismissPostLoading();
        // Any reply other than "success" or "error", or a null reply, only hides the loading view
        // and keeps the form open.
        if(content!=null){
            if("success".equals(content)){
                if("edit".equals(flag)){
                    ShowMessage.showToast(AddressAct.this, "更改成功");
                }else if("add".equals(flag)){
                    ShowMessage.showToast(AddressAct.this, "添加成功");
                }
                // The MessageEvent carrying this text is posted on the default EventBus before
                // finish() closes the screen.
                EventBus.getDefault().post(new MessageEvent("刷新收货地址列表"));
                finish();
            }else if("error".equals(content)){
                if("edit".equals(flag)){
                    ShowMessage.showToast(AddressAct.this, "更改失败");
                }else if("add".equals(flag)){
                    ShowMessage.showToast(AddressAct.this, "添加失败");
                }
            }
        }
    }

    @Override
    public void failure(String arg) {
        // Failure and error only hide the loading view, so the entered data stays and the user can
        // save again. Any exception from dismissing is ignored.
        try{
            dismissPostLoading();
        }catch (Exception e){}
    }

    @Override
    public void error() {
        try{
            dismissPostLoading();
        }catch (Exception e){}
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chooseaddress:
                showAddressPickerPop();
                break;
            case R.id.rl_left:
                // Result code 22 is set only on this path; a save finishes without setting a
                // result.
                setResult(22);
                this.finish();
                break;
            case R.id.tv_right:
                 // The four text fields are read from the form here, before validation, so
                 // requstEditData later sends exactly what was checked.
                 names=edit_query.getText().toString();
                 phone=edit_tel.getText().toString();
                 area=tv_adress.getText().toString();
                 info=edit_nowadress.getText().toString();
                if(names.isEmpty()) {
                    ShowMessage.showToast(AddressAct.this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ShowMessage.showToast(AddressAct.this, "请输入您的手机号码");
                    edit_tel.requestFocus();
                    return;
                }
                // The length is checked before trimming. A number of 10 digits with a leading
                // space counts as 11 characters and passes this step, then isTeleNum checks the
                // trimmed 10 digits.
                if(phone.length() != 11){
                    ShowMessage.showToast(AddressAct.this, "您的电话号码位数不正确");
                    edit_tel.requestFocus();
                    return;
                }
                if (!CommonUtil.isTeleNum(phone.trim())) {
                    ShowMessage.showToast(AddressAct.this, "请输入正确的手机号码");
                    return;
                }
                if(area.isEmpty()) {
                    ShowMessage.showToast(AddressAct.this, "请选择所在地区");
                    return;
                }
                if(info.isEmpty()) {
                    ShowMessage.showToast(AddressAct.this, "请输入详细地址");
                    return;
                }
                // uid is fetched only after every check passes, and both request methods use it.
                uid=getUid();
                if("edit".equals(flag)){
                   // The edit request is not sent here. It waits for sure() from the confirmation
                   // dialog and uses the fields set above.
                   CustomDialogUtils.showStartStopDialog("确认修改这个地址？",AddressAct.this,null);
                }else  if("add".equals(flag)){
                    requstAddData();
                }
                break;
            case R.id.iv_moren:
                // The toggle only changes local state and the icon; the value reaches the server
                // only when the form is saved.
                switch (checked){
                    case 0:checked=1;
                        iv_moren.setBackgroundResource(R.mipmap.img_adress_op); break;
                    case 1:checked=0;
                        iv_moren.setBackgroundResource(R.mipmap.img_adress_mo); break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The form is read again here, repeating what onClick stored. The RequestData instance is
     * created once and reused for later saves.
     */
    private void requstAddData() {
        showPostLoading(this);
        if(mRequestData==null){
            mRequestData=new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl +"portal/addfp");
        Map<String,Object> item = new HashMap<>();
        names=edit_query.getText().toString();
        phone=edit_tel.getText().toString();
        area=tv_adress.getText().toString();
        info=edit_nowadress.getText().toString();
        item.put("uid",uid);
        item.put("area",area);
        item.put("info",info);
        item.put("checked",checked);
        item.put("names",names);
        item.put("phone",phone);
        mRequestData.postData("",item);
        Log.d("requstAddData",item.toString());
    }
    /**
     * Unlike requstAddData, this does not reread the form. It relies on the fields onClick stored
     * before the dialog was shown, plus id from the extras.
     */
    private void requstEditData() {
        showPostLoading(this);
        if(mRequestData==null){
            mRequestData=new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        mRequestData.setBasicUrl(BaseUrl.travilurl +"portal/editfp");
        Map<String,Object> item = new HashMap<>();
        item.put("id",id);
        item.put("uid",uid);
        item.put("area",area);
        item.put("info",info);
        item.put("checked",checked);
        item.put("names",names);
        item.put("phone",phone);
        mRequestData.postData("",item);
        Log.d("requstAddData",item.toString());
    }



    /**
     * 显示地址选择器
     */
    private void showAddressPickerPop() {
        // The window is adjusted after show() with zero decor padding, full width, wrap height and
        // bottom gravity, so the picker sits as a sheet along the bottom edge.
        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this,R.style.loading_dialog).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        View mView = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apvAddress = (AddressPickerView) mView.findViewById(R.id.apvAddress);
        window.setContentView(mView);
        window.setWindowAnimations(R.style.ShareAnimationFade);
        window.setGravity(Gravity.BOTTOM);

        // Only the joined address text is kept; the province, city and district codes are neither
        // stored nor sent.
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {

            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                tv_adress.setText(address);
                dlg.dismiss();
            }
        });
    }

    @Override
    public void sure() {
        requstEditData();
    }

    @Override
    public void cancel() {

    }
}
