/*
 * Shows the benefit text for one membership item chosen by the int "flag" argument. onCreateView
 * reads the flag and binds the views. onActivityCreated then fills or hides tv_title, tv_second
 * and tv_third for that flag, and flag 4 shows text saved under "mybuyfragment" in the
 * "login_message" preferences. EventBus refresh messages for the 10 and 20 tiers write new text to
 * that key and into tv_third, so later flag-4 screens show it too.
 */
package com.lanlevio.travel_broadband.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBuyFragment extends Fragment {
    TextView tv_title;
    TextView tv_second;
    TextView tv_third;
    private View view = null;
    private int flag = 0;
    /**
     * Created lazily by whichever of onActivityCreated or onMessageEvent runs first. It is opened
     * on "login_message" only in onActivityCreated.
     */
    private PreferenceService mService = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must not be null here. A bundle without "flag" gives 0, which selects the
        // first case.
        flag = getArguments().getInt("flag");
        view = inflater.inflate(R.layout.fragment_mybuy, container, false);
        ButterKnife.bind(this, view);// 绑定后才可以得到ID
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mService == null) {
            mService = new PreferenceService(getActivity());
        }
        mService.open("login_message");

        // A flag outside 0 to 4 leaves all three views as the layout defines them.
        switch (flag) {
            case 0:
                tv_title.setText("权益：成功订购旅游管家会员用户可以享受免费旅游线路私人定制服务方案，定制化旅游路线，享受不一样的旅游过程;");
                tv_second.setVisibility(View.VISIBLE);
                tv_second.setText("使用：开通业务后可在旅游管家“私人订制”栏目填写定制需求。");
                break;
            case 1:
                tv_title.setText("用户购买线路可直接凭换物劵领取各种好物，一个月仅使用一次，过期不可使用；");
                tv_second.setVisibility(View.GONE);
                break;
            case 2:
                tv_title.setText("权益：成功订购旅游管家会员用户可以参加平台限时秒杀活动，特价路线将不定期更新；");
                tv_second.setVisibility(View.VISIBLE);
                tv_second.setText("使用：开通业务后在旅游管家首页限时秒杀模块中即可报名参加。");
                break;
            case 3:
                tv_title.setText("使用：开通旅游管家会员用户，可享会员折扣价购买农产商品。");
                tv_second.setVisibility(View.GONE);
                break;
            case 4:
                tv_title.setVisibility(View.GONE);
                tv_second.setVisibility(View.GONE);
                tv_third.setVisibility(View.VISIBLE);
                // Falls back to an empty string when nothing is stored under "mybuyfragment".
                tv_third.setText(mService.getString("mybuyfragment", ""));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String str = "";
        // Only the two refresh messages produce text. Any other message leaves str empty, so
        // nothing is stored and only the log line runs.
        if ("刷新10元权益".equals(event.getMessage())) {
            str = "使用：旅游管家普通会员用户每三个月可以享受一次免费的部分“周边游”项目。";
        } else if ("刷新20元权益".equals(event.getMessage())) {
            str = "使用：旅游管家高级会员用户每月可以享受一次免费的部分“周边游”项目。";
        }
        if (!TextUtils.isEmpty(str)) {
            if (mService == null) {
                mService = new PreferenceService(getActivity());
            }
            // commit saves the text so a later flag-4 view can read it back in onActivityCreated.
            // tv_third is updated whatever this fragment's own flag is.
            mService.putString("mybuyfragment", str);
            mService.commit();
            tv_third.setText(str);
        }
        Log.d("onMessageEvent==", str);
    }
}
