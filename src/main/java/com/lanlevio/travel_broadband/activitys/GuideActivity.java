/*
 * Splash screen that waits three seconds, then opens the main screen if the user is logged in or
 * the login screen if not, and closes itself. The login state is read once in onCreate after the
 * login_message preference store is opened, so a change during the wait is not seen.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.MainActivity;
import com.lanlevio.travel_broadband.R;

public class GuideActivity extends BaseAct {

    ImageView iv_guide;
    private PreferenceService mService = null;
    private boolean isLogin = false;//是否为登录状态
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        if (mService == null) {
            mService = new PreferenceService(this);
        }
        mService.open("login_message");
        isLogin = isLogin();
        handler = new Handler();
        // The 3000 ms delay runs on a Handler bound to the main thread's looper, and onDestroy
        // removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLogin) {
                    IntentUtils.getInstance().openActivity(GuideActivity.this, MainActivity.class);
                } else {
                    IntentUtils.getInstance().openActivity(GuideActivity.this, LogonAct.class);
                }
                // Finishing the splash keeps it off the back stack behind the screen it opened.
                GuideActivity.this.finish();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left during the wait, the splash opens no screen.
        handler.removeCallbacksAndMessages(null);
    }


}
