/*
 * A ViewGroup that turns each string passed to setViews into a single-line TextView label and lays
 * the labels out left to right in rows. The styling fields are copied onto each label when it is
 * created. onMeasure and onLayout walk the visible children in the same order with the same wrap
 * rule, so the measured height fits the rows that are actually placed. A label starts a new row
 * when it, plus spacing, would pass the available width, but the first label of a row always stays
 * on that row.
 */
package com.lanlevio.travel_broadband.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 流式布局：每个字符串一个 TextView 标签，从左到右排列，一行放不下就换行。
 * 标签的字号、颜色、背景、间距和内边距在 setViews 之前设置。
 */
public class FlowLayout extends ViewGroup {

    /**
     * textColor and backgroundResId stay 0 until set; a colour int of 0 is fully transparent.
     */
    private float textSize = 14;
    private int textColor;
    private int backgroundResId;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int textPaddingH;
    private int textPaddingV;

    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The vertical label padding defaults to 4 dp, while horizontal padding and both spacings
        // default to 0.
        textPaddingV = dp2px(4);
    }

    /**
     * 标签字号，单位 sp
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 设置的是每个标签的背景，不是布局本身的背景
     */
    @Override
    public void setBackgroundResource(int resid) {
        // super is not called, so this never changes the layout's own background; it only sets the
        // resource for labels created later.
        this.backgroundResId = resid;
    }

    /**
     * 同一行标签之间的间距，单位 dp
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        // Values are stored in pixels. For example, 8 dp at density 2.75 gives (int)(22 + 0.5) =
        // 22 px.
        this.horizontalSpacing = dp2px(horizontalSpacing);
    }

    /**
     * 行与行之间的间距，单位 dp
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp2px(verticalSpacing);
    }

    /**
     * 标签左右内边距，单位 dp
     */
    public void setTextPaddingH(int textPaddingH) {
        this.textPaddingH = dp2px(textPaddingH);
    }

    /**
     * 标签上下内边距，单位 dp
     */
    public void setTextPaddingV(int textPaddingV) {
        this.textPaddingV = dp2px(textPaddingV);
    }

    /**
     * 用 list 中的字符串重新生成全部标签，点击标签时把它的文字交给 listener
     */
    public void setViews(List<String> list, final OnItemClickListener listener) {
        // Repeated calls replace the labels instead of appending to them.
        removeAllViews();
        for (final String content : list) {
            TextView textView = new TextView(getContext());
            textView.setText(content);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(textColor);
            textView.setBackgroundResource(backgroundResId);
            textView.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            // A single line keeps a label from wrapping inside itself. onMeasure's AT_MOST spec
            // then limits an over-long label to one row's width.
            textView.setSingleLine(true);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(content);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Without a width limit everything goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // Math.max keeps the spec from going negative when the padding exceeds the width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(maxLineWidth, 0),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        // Labels are measured without a height limit, so each takes its natural height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // lineWidth > 0 keeps at least one label per row. Example with maxLineWidth 300,
            // spacing 10 and labels 120, 120, 100: the row grows to 120, then 250, and 250+10+100
            // = 360 > 300, so the third label starts a new row.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxLineWidth) {
                // 换行
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row's height. With no visible children, the content height is 0.
        totalHeight += lineHeight;

        // EXACTLY keeps the given width; otherwise the widest row plus padding is used, capped by
        // an AT_MOST limit through resolveSize.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out in this view's own coordinates, so the right limit is the width
        // minus the right padding.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // left > getPaddingLeft() means the row already holds a label, matching the lineWidth
            // > 0 test in onMeasure.
            if (left > getPaddingLeft() && left + w > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + w, top + h);
            // Spacing is added after every label; a trailing gap at the end of a row is harmless
            // because the wrap test uses left + w.
            left += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
