/*
 * A View that draws 27 index labels in equal-height slots from top to bottom and maps a touch's y
 * position to a slot. choose holds the pressed slot: onTouchEvent updates it and the given
 * TextView, and onDraw highlights that slot in bold blue. Both setTextView and
 * setOnTouchingLetterChangedListener must be called before the first touch, because onTouchEvent
 * uses them without null checks.
 */
package com.lanlevio.travel_broadband.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条：A-Z 和 # 竖直排列。手指按住或滑过某个字母时高亮它，
 * 在 setTextView 给的 TextView 中显示该字母并回调监听；抬起后隐藏该 TextView。
 */
public class SideBar extends View {

    /**
     * There are 27 entries, so each slot is the view height divided by 27.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView mTextDialog;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 当前按下的字母下标，-1 表示没有
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // For example, a height of 540 px gives 20 px per slot.
        float singleHeight = (float) getHeight() / LETTERS.length;
        float maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // The text takes 80% of a slot, capped at 14 sp. With 20 px slots and density 3 (14 sp =
        // 42 px), the size is 16 px.
        paint.setTextSize(Math.min(singleHeight * 0.8f, maxTextSize));
        for (int i = 0; i < LETTERS.length; i++) {
            if (i == choose) {
                paint.setColor(Color.parseColor("#3399FF"));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#666666"));
                paint.setFakeBoldText(false);
            }
            // Each letter is centred in its own slot.
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // ascent is negative and descent positive, so subtracting their half-sum moves the
            // baseline so that the glyphs sit centred on the slot's middle line.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540 and y = 100 give (int)(100 / 540 * 27) = 5, which is "F". Truncation
        // toward zero also maps a y slightly above the top to 0, and y at or past the bottom gives
        // 27 or more, which the range check rejects.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 means the next press on the same letter is reported again.
                choose = -1;
                mTextDialog.setVisibility(View.INVISIBLE);
                invalidate();
                break;
            default:
                // Down and move: report only when the finger reaches another letter.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    mTextDialog.setText(LETTERS[index]);
                    mTextDialog.setVisibility(View.VISIBLE);
                    onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    invalidate();
                }
                break;
        }
        // Always returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
