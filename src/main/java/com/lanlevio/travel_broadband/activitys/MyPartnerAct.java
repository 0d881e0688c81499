/*
 * Shows a partner page whose only action is going back. onCreate inflates the layout, binds it so
 * the back view gets its listener, and sets the title; onClick finishes on rl_left.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;

public class MyPartnerAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypartner);
        // Must run after setContentView, because the binder looks up rl_left in the inflated
        // layout.
        ButterKnife.bind(this);
        ((TextView)findViewById(R.id.title)).setText("合作伙伴");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            default:
                break;
        }
    }
}
