/*
 * Shows the submit-order layout and reveals the discount row only when the launching intent passes
 * flag equal to NewsList. Missing extras leave flag empty, so the row is hidden.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;

public class SubmitOrderAct extends BaseAct{
    RelativeLayout rl_youhui;//优惠
    private Bundle mBundle = null;
    private String flag = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitorder);
        ButterKnife.bind(this);
        initview();

    }

    private void initview() {
        try {
            mBundle = this.getIntent().getExtras();
            flag = mBundle.getString("flag");
        } catch (NullPointerException e) {
        }
        // Comparing from the literal side keeps a null flag, returned by getString for an absent
        // key, from throwing; null simply hides the row.
        if ("NewsList".equals(flag)) {
            rl_youhui.setVisibility(View.VISIBLE);
        }else {
            rl_youhui.setVisibility(View.GONE);
        }
    }
}
