/*
 * Builds the spec popup for one product from its details. Picture, name and price come from the
 * bean, and one tappable text view per comma-separated spec is added to specLayout. Minus, add and
 * submit all share the caller's listener, which must tell them apart by view id. A spec tap posts
 * a message so the page learns the choice.
 */
package com.lanlevio.travel_broadband.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.field.cicada.mylibrary.utils.BaseUrl;
import com.bumptech.glide.Glide;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.activitys.bean.NongCPDetailsBean;

/**
 * 商品规格弹窗：图片、名称、价格、规格选择、数量加减和确定。
 * 数量加减和确定交给传入的点击监听，选中规格时给Handler发 what=0, arg1=位置, obj=规格名。
 */
public class GoodSizePopupwindow extends PopupWindow {

    private Handler mHandler;
    private LinearLayout specLayout;

    public GoodSizePopupwindow(Activity context, View.OnClickListener itemsOnClick, NongCPDetailsBean bean, Handler handler) {
        super(context);
        mHandler = handler;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_good_size, null);

        ImageView img = (ImageView) view.findViewById(R.id.goodsRule_img);
        TextView nameTv = (TextView) view.findViewById(R.id.goodsRule_nameTv);
        TextView priceTv = (TextView) view.findViewById(R.id.goodsRule_priceTv);
        // Unlike the lists, this load sets no placeholder or error image.
        Glide.with(context).load(BaseUrl.travilurl + bean.getPicurl()).into(img);
        nameTv.setText(bean.getName());
        priceTv.setText("￥" + bean.getReprice());

        view.findViewById(R.id.goodsRule_minusRelative).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.goodsRule_addRelative).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_submit).setOnClickListener(itemsOnClick);

        specLayout = (LinearLayout) view.findViewById(R.id.goodsRule_specLayout);
        String type = bean.getType();
        if (type != null && !type.isEmpty()) {
            // "500g,1kg" gives two views at positions 0 and 1. split drops trailing empty pieces,
            // while an inner empty piece becomes a blank view.
            String[] specs = type.split(",");
            // The dp values below are turned into pixels with this factor.
            float density = context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < specs.length; i++) {
                specLayout.addView(createSpecView(context, specs[i], i, density));
            }
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Focusable plus outside-touchable with a background lets a tap outside the window dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private TextView createSpecView(Activity context, final String spec, final int position, float density) {
        TextView tv = new TextView(context);
        tv.setText(spec);
        tv.setTextSize(13);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundResource(R.drawable.pop_spec_bg);
        // At density 2, the padding is 24 px by 12 px and the right margin is 20 px.
        int padH = (int) (12 * density);
        int padV = (int) (6 * density);
        tv.setPadding(padH, padV, padH, padV);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = (int) (10 * density);
        tv.setLayoutParams(lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight happens before the message is sent, so the views are already
                // updated when the Handler runs; mHandler must not be null.
                selectSpec(position);
                mHandler.sendMessage(mHandler.obtainMessage(0, position, 0, spec));
            }
        });
        return tv;
    }

    /**
     * 高亮选中的规格
     */
    private void selectSpec(int position) {
        // Each child is cast to TextView, so specLayout must hold only spec views. Exactly one
        // view, the one at position, ends up selected and orange.
        for (int i = 0; i < specLayout.getChildCount(); i++) {
            TextView tv = (TextView) specLayout.getChildAt(i);
            tv.setSelected(i == position);
            tv.setTextColor(Color.parseColor(i == position ? "#FF6600" : "#333333"));
        }
    }
}
