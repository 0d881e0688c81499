/*
 * Small stand-in for XTabLayout of the outside library com.androidkun.xtablayout
 * (androidkun's XTabLayout), which no registry here serves: Material's TabLayout under its name.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
