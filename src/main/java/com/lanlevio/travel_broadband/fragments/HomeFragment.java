/*
 * Inflates the home layout, binds it through the generated binder, and shows the city saved under
 * key "address" in the "login_message" preferences. It registers on the default EventBus in
 * onActivityCreated and unregisters in onDestroy. Between those calls, an event whose text is
 * "刷新首页城市" re-reads the saved city. onClick sends each of the three bound views to its activity.
 */
package com.lanlevio.travel_broadband.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.lanlevio.travel_broadband.BaseFragment;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.LimitedTimeAct;
import com.lanlevio.travel_broadband.activitys.LoadAct;
import com.lanlevio.travel_broadband.activitys.SearchNewsAct;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: shows the chosen city and leads to the city picker, the search and the 限时秒杀 list.
 */
public class HomeFragment extends BaseFragment {

    // Views are bound by HomeFragment$$ViewBinder
    TextView tv_city;

    private View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen here, because tv_city stays null until it does and
        // onActivityCreated, which calls showCity, runs after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showCity();
    }

    /**
     * 读取保存的城市
     */
    private void showCity() {
        PreferenceService mService = new PreferenceService(getActivity());
        mService.open("login_message");
        String city = mService.getString("address", "");
        // A missing or empty saved value shows the placeholder "选择城市".
        tv_city.setText(TextUtils.isEmpty(city) ? "选择城市" : city);
    }

    /**
     * MAIN delivery means showCity touches the TextView on the main thread, even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("刷新首页城市".equals(event.getMessage())) {
            showCity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onClick(View v) {
        // Clicks from any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.tv_city:
                IntentUtils.getInstance().openActivity(getActivity(), LoadAct.class);
                break;
            case R.id.edit_query:
                //首页搜索
                IntentUtils.getInstance().openActivity(getActivity(), SearchNewsAct.class);
                break;
            case R.id.rl_xianshi:
                //限时秒杀
                IntentUtils.getInstance().openActivity(getActivity(), LimitedTimeAct.class);
                break;
        }
    }
}
