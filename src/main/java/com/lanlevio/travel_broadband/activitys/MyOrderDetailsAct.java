/*
 * Shows the order-details layout on creation and does nothing else: no views are bound and no data
 * is loaded.
 */
package com.lanlevio.travel_broadband.activitys;

import android.os.Bundle;

import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;

public class MyOrderDetailsAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderdetails);
    }
}
