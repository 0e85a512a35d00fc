/*
 * Builds a vertical form field: a title TextView first and a one-pixel light-gray border last,
 * with subclasses inserting their input between the two. Value changes go out through
 * notifyValueChanged to at most one listener, and are dropped when no listener is set.
 */
package com.dalrerio.library.widget.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled form field: the title on top, the input that a subclass adds below it, and a bottom
 * border.
 */
public abstract class BaseEdit extends LinearLayout {

    private TextView mTvTitle;
    private View mBottomBorder;
    private OnValueChangedListener mOnValueChangedListener;

    public interface OnValueChangedListener {
        void onChanged(String value);
    }

    public BaseEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvTitle = new TextView(context);
        addView(mTvTitle);
        mBottomBorder = new View(context);
        mBottomBorder.setBackgroundColor(Color.LTGRAY);
        // The border is added after the title, so a subclass that inserts its input at index 1
        // places it between title and border. The height of 1 is in pixels.
        addView(mBottomBorder, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public BaseEdit setTopTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public void hideBottomBorder() {
        mBottomBorder.setVisibility(View.GONE);
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.mOnValueChangedListener = onValueChangedListener;
    }

    protected void notifyValueChanged(String value) {
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.onChanged(value);
        }
    }
}
