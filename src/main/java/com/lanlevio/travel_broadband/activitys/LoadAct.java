/*
 * Shows a fixed list of city names sorted by pinyin, and stores the chosen city under "address" in
 * the "login_message" preferences. The user can jump by initial letter, filter by text, or take
 * the current location. onCreate binds the views and calls initView, which builds the list through
 * getData and getPingYin, sorts it and hands it to LoadActAdapter. Picking a row, or a location
 * result arriving through LoadOk, stores the city and posts two MessageEvent refresh messages on
 * the default EventBus; picking a row also closes the screen. The search button switches between a
 * filtered list and the full list using click_num.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.LoadBean;
import com.lanlevio.travel_broadband.adapter.LoadActAdapter;
import com.lanlevio.travel_broadband.customview.ClearEditText;
import com.lanlevio.travel_broadband.customview.MyItemClickListener;
import com.lanlevio.travel_broadband.utils.MessageEvent;
import com.lanlevio.travel_broadband.utils.MyLocation;
import com.lanlevio.travel_broadband.utils.PinyinComparator;
import com.lanlevio.travel_broadband.utils.SideBar;

import java.util.ArrayList;
import java.util.Collections;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.greenrobot.eventbus.EventBus;

public class LoadAct extends BaseAct implements MyLocation.MyLoad {

    ClearEditText edit_query;
    TextView tv_city;
    RecyclerView recyclerView;
    SideBar sidebar;
    TextView dialog;
    TextView iv_kefu;


    /**
     * Source data for the list; each name must be non-empty, since getData takes the first
     * character of its pinyin.
     */
    private String[] citylist = {"南京市", "无锡市", "苏州市", "南通市", "徐州市", "常州市", "连云港市", "淮安市", "盐城市", "扬州市", "镇江市", "泰州市", "宿迁市"};
    private LoadActAdapter adapter = null;
    private LinearLayoutManager manager = null;
    private ArrayList<LoadBean> loadBeanArrayList;
    /**
     * Holds the latest filter result, while loadBeanArrayList stays the full sorted list so that
     * cancelling a search can restore it.
     */
    private ArrayList<LoadBean> srarchloadBeanArrayList = null;

    private String locationStr = "";
    /**
     * Odd values mean the next iv_kefu click searches and even values mean it restores the full
     * list; starting at 1 makes the first click a search.
     */
    private int click_num = 1;
    private Bundle mBundle = null;
    private String flag = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Besides building the beans, shows the saved city from preferences in tv_city, or a failure
     * message when none is stored. Each bean gets the city, its full pinyin and an index letter:
     * the uppercased first pinyin character when it is A–Z, otherwise "#". For example, 南京市 gives
     * the pinyin "nanjingshi" and the letter "N".
     */
    private ArrayList<LoadBean> getData() {
        PreferenceService preferenceService = new PreferenceService(LoadAct.this);
        preferenceService.open("login_message");
        locationStr =  preferenceService.getString("address", "");
        if (TextUtils.isEmpty(locationStr)) {
            tv_city.setText("定位失败");
        } else {
            tv_city.setText(locationStr);
        }
        ArrayList<LoadBean> loadBeanArrayList = new ArrayList<>();
        for (int i = 0; i < citylist.length; i++) {
            String pinyin = getPingYin(citylist[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            LoadBean loadBean = new LoadBean();
            loadBean.setCity(citylist[i]);
            loadBean.setPinYin(pinyin);
            if (sortString.matches("[A-Z]")) {
                loadBean.setFirstPinYin(sortString);
            } else {
                loadBean.setFirstPinYin("#");
            }
            loadBeanArrayList.add(loadBean);
        }
        return loadBeanArrayList;
    }

    /**
     * Converts each character in the range U+4E00–U+9FA5 to its first listed reading, in
     * lowercase, without tone marks and with ü written as v; any other character is copied
     * unchanged. If the format combination is rejected, the exception is printed and the letters
     * built so far are returned.
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] charSrc = src.trim().toCharArray();
        String letter = "";
        try {
            for (char aCharSrc : charSrc) {
                // The range check keeps non-Chinese characters away from PinyinHelper, and [0]
                // takes only the first reading of a character that has several.
                if (Character.toString(aCharSrc).matches("[\\u4E00-\\u9FA5]+")) {
                    letter += PinyinHelper.toHanyuPinyinStringArray(aCharSrc, format)[0];
                } else {
                    letter += Character.toString(aCharSrc);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        return letter;
    }

    private void initView() {
        try {
            // getExtras returns null when the intent carries no extras; the resulting
            // NullPointerException is caught so that flag keeps its empty default.
            mBundle = getIntent().getExtras();
            flag = mBundle.getString("flag");
        } catch (NullPointerException e) {

        }
        loadBeanArrayList = getData();
        // Sorting must happen before the adapter gets the list, because the sidebar lookup returns
        // positions in this order.
        Collections.sort(loadBeanArrayList, new PinyinComparator());
        manager = new LinearLayoutManager(LoadAct.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new LoadActAdapter(recyclerView);
        adapter.setData(loadBeanArrayList);
        recyclerView.setAdapter(adapter);
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSelection returns -1 when no row matches the touched letter, and
                // the list then stays where it is.
                int position = adapter.getPositionForSelection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                    manager.setStackFromEnd(true);
                }
            }
        });
        registerForContextMenu(recyclerView);

        adapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                PreferenceService preferenceService = new PreferenceService(LoadAct.this);
                preferenceService.open("login_message");
                preferenceService.putString("address", adapter.getList().get(postion).getCity());
                preferenceService.commit();

                EventBus.getDefault().post(new MessageEvent("刷新首页城市"));
                EventBus.getDefault().post(new MessageEvent("刷新周边游城市"));
                finish();

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                finish();
                break;
            case R.id.tv_load:
                // With GPS on, location is requested right away; otherwise the settings dialog is
                // shown, and onActivityResult retries the request on return.
                if (MyLocation.checkGpsIsOpen(LoadAct.this)) {
                    MyLocation.getLoad(LoadAct.this, null);
                } else {
                    openGPSSEtting();
                }

                break;
            case R.id.iv_kefu:
                String sousuo = edit_query.getText().toString().trim();
                // Example: with click_num at 1 the click filters the list, sets the button to
                // cancel and raises click_num to 2; the next click restores the full list and
                // raises it to 3. An empty query returns before the increment, so the mode does
                // not flip.
                if (click_num % 2 == 1) {
                    if (TextUtils.isEmpty(sousuo)) {
                        ShowMessage.showToast(LoadAct.this, "请输入城市名");
                        return;
                    }
                    srarchloadBeanArrayList = new ArrayList<>();
                    for (LoadBean loadBean :
                            loadBeanArrayList) {
                        // Matching is a plain substring test on the Chinese city name, not on the
                        // pinyin.
                        if (loadBean.getCity().contains(sousuo)) {
                            srarchloadBeanArrayList.add(loadBean);
                        }
                    }

                    if (adapter == null) {
                        adapter = new LoadActAdapter(recyclerView);
                    }
                    adapter.setData(srarchloadBeanArrayList);
                    adapter.notifyDataSetChanged();
                    iv_kefu.setText("取消");

                } else {
                    if (adapter == null) {
                        adapter = new LoadActAdapter(recyclerView);
                    }
                    adapter.setData(loadBeanArrayList);
                    adapter.notifyDataSetChanged();
                    iv_kefu.setText("搜索");
                }
                click_num += 1;
                break;
        }
    }

    /**
     * 跳转GPS设置
     */
    private void openGPSSEtting() {
        // GPS is checked again so that no dialog appears if it was turned on meanwhile; with
        // setCancelable(false), back or an outside touch cannot dismiss the dialog.
        if (!MyLocation.checkGpsIsOpen(LoadAct.this)) {
            new AlertDialog.Builder(this).setTitle("请打开GPS").setMessage("现在去开启")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 转到手机设置界面，用户设置GPS
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 1 is the value onActivityResult matches to restart
                            // location.
                            startActivityForResult(intent, 1); // 设置完成后返回到原来的界面

                        }
                    })
                    .setCancelable(false).show();
        }
    }

    @Override
    public void LoadOk(String city) {
        tv_city.setText(city);
        PreferenceService preferenceService = new PreferenceService(LoadAct.this);
        preferenceService.open("login_message");
        preferenceService.putString("address", city);
        preferenceService.commit();

        EventBus.getDefault().post(new MessageEvent("刷新首页城市"));
        EventBus.getDefault().post(new MessageEvent("刷新周边游城市"));
    }

    @Override
    public void LoadNo() {
        tv_city.setText("定位失败请选择城市");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from settings always starts a new location
        // request, whether or not GPS was enabled.
        switch (requestCode) {
            case 1:
                MyLocation.getLoad(LoadAct.this, null);
                break;
        }
    }

}
