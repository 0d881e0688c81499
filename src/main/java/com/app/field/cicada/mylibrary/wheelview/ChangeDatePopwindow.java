/*
 * Builds a date popup in code: a confirm button above a row of year, month and day pickers.
 * Changing year or month recomputes how many days the day picker allows, and setDate sets all
 * three values with that recompute in between. Confirm passes the three values to the listener, if
 * one is set, then closes the popup.
 */
package com.app.field.cicada.mylibrary.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;

/**
 * 日期选择弹窗：年、月、日三个选择器和确定按钮，视图用代码创建
 */
public class ChangeDatePopwindow extends PopupWindow {
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    /**
     * Null until setBirthdayListener is called; confirm still dismisses the popup without it.
     */
    private OnBirthListener onBirthListener = null;

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    public ChangeDatePopwindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        Button sure = new Button(context);
        sure.setText("确定");
        LinearLayout.LayoutParams sureParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sureParams.gravity = Gravity.END;
        root.addView(sure, sureParams);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        // Years run from 1900 to 2100; the day picker allows 31 until the first recompute.
        yearPicker = newPicker(context, pickers, 1900, 2100);
        monthPicker = newPicker(context, pickers, 1, 12);
        dayPicker = newPicker(context, pickers, 1, 31);
        root.addView(pickers);

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        // Day changes need no listener, since they never alter the valid range.
        monthPicker.setOnValueChangedListener(changeListener);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBirthListener != null) {
                    // Values are unpadded decimal strings, e.g. March gives "3", not "03".
                    onBirthListener.onClick("" + yearPicker.getValue(), "" + monthPicker.getValue(), "" + dayPicker.getValue());
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Together with focusable, a tap outside the popup dismisses it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private NumberPicker newPicker(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocks focus on the picker's inner text field, so tapping a number does not open the
        // soft keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 splits the row into three equal columns.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    //当月天数随年、月变化
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields, so only the chosen year and month drive the result.
        c.clear();
        // Calendar months are 0-based, hence the minus one.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // February 2024 gives 29 and February 2023 gives 28; a shown day above the new maximum is
        // lowered by NumberPicker.
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 设置初始日期，月份从1开始
     */
    public void setDate(String year, String month, String day) {
        // parseInt throws NumberFormatException for text that is not a whole number.
        yearPicker.setValue(Integer.parseInt(year));
        monthPicker.setValue(Integer.parseInt(month));
        // setValue does not fire the change listener, so the range is recomputed here, before the
        // day is set against that month's length.
        updateDays();
        dayPicker.setValue(Integer.parseInt(day));
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }
}
