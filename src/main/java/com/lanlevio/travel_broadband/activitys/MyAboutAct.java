/*
 * Shows the about screen, whose title initview sets, and routes its three clickable views in
 * onClick: rl_left closes the screen, rl_linear opens FeedBackActivity and rl_linear1 opens
 * MyPartnerAct.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.utils.IntentUtils;
import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;

public class MyAboutAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myabout);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // The title view is looked up directly by id because it is not one of the bound views.
        TextView toptextView = findViewById(R.id.title);
        toptextView.setText("关于我们");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_linear:
                IntentUtils.getInstance().openActivity(MyAboutAct.this, FeedBackActivity.class);
                break;
            case R.id.rl_linear1:
                IntentUtils.getInstance().openActivity(MyAboutAct.this, MyPartnerAct.class);
                break;
        }
    }
}
