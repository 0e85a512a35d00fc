/*
 * Shows a confirm/cancel dialog where the user types a chemical's Chinese name, English name and
 * CAS number into three edit fields and hands them to a listener. A title set before the views
 * exist is kept in mTitle and applied in initView. Editing any of the fields puts a blue check
 * mark on tvSelectCustom. Confirm passes the three current values to OnSelectItemListener, whose
 * result decides whether the dialog closes, while Cancel closes it directly.
 */
package com.dalrerio.library.dialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerio.library.R;
import com.dalrerio.library.entities.IDNameBean;
import com.dalrerio.library.widget.edit.BaseEdit;
import com.dalrerio.library.widget.edit.TextEdit;

import java.util.List;

public class SelectDialogDiy extends BaseDialog {

    TextView mTvTitle;
    TextEdit teCustom;
    TextEdit teCustom2;
    TextEdit teCustom3;
    TextView tvSelectCustom;
    TextView tvSelectCustom2;
    TextView tvSelectCustom3;
    Button mBtnConfirm;
    Button mBtnCancel;


    private List<IDNameBean> mData;
    private String mTitle;
    private OnSelectItemListener mOnSelectItemListener;

    private String mValue;
    private boolean isShowCustom;

    private int spanCount = 2;

    public interface OnSelectItemListener {
        /**
         * Return true to let the dialog close after Confirm; returning false keeps it open with
         * the entered values still on screen.
         */
        boolean onSelect( String name, String ennm, String cas );
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dialog_select_diy;
    }

    /**
     * Writes straight to the title view once initView has bound it; before that, the text is kept
     * in mTitle and replayed by initView. A null title is ignored in both cases.
     */
    public void setTitle(String title) {
        if (title != null) {
            if (mTvTitle != null) {
                mTvTitle.setText(title);
            } else {
                mTitle = title;
            }
        }
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.mOnSelectItemListener = onSelectItemListener;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        teCustom = view.findViewById(R.id.te_custom);
        teCustom2 = view.findViewById(R.id.te_custom2);
        teCustom3 = view.findViewById(R.id.te_custom3);
        tvSelectCustom = view.findViewById(R.id.tv_select_custom);
        tvSelectCustom2 = view.findViewById(R.id.tv_select_custom2);
        tvSelectCustom3 = view.findViewById(R.id.tv_select_custom3);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnCancel = view.findViewById(R.id.btn_cancel);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        teCustom.setTopTitle("化学品中文名称").hideBottomBorder();
        teCustom2.setTopTitle("化学品英文名称").hideBottomBorder();
        teCustom3.setTopTitle("CAS号").hideBottomBorder();
        // Replays any title given before the view existed; a null mTitle leaves the layout's own
        // text in place.
        setTitle(mTitle);

        // All three fields send their changes to updateCustom, so typing in any of them sets the
        // same indicator.
        teCustom.setOnValueChangedListener(new BaseEdit.OnValueChangedListener() {
            @Override
            public void onChanged(String value) {
                updateCustom(value);
            }
        });
        teCustom2.setOnValueChangedListener(new BaseEdit.OnValueChangedListener() {
            @Override
            public void onChanged(String value) {
                updateCustom(value);
            }
        });
        teCustom3.setOnValueChangedListener(new BaseEdit.OnValueChangedListener() {
            @Override
            public void onChanged(String value) {
                updateCustom(value);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBtnConfirm) {
            // With no listener the dialog simply closes; otherwise the listener's answer decides.
            boolean result = mOnSelectItemListener != null ? mOnSelectItemListener.onSelect( teCustom.getValue(), teCustom2.getValue(), teCustom3.getValue() ) : true;
            if (result) {
                dismiss();
            }
        } else if (view == mBtnCancel) {
            dismiss();
        }
    }

    /**
     * Whichever field changed, only tvSelectCustom receives the check mark, and nothing here
     * clears it again, even if the text is emptied.
     */
    private void updateCustom(String value) {
        tvSelectCustom.setText("√");
        tvSelectCustom.setTextColor(getResources().getColor(R.color.blue));
    }

    public void show(FragmentManager manager, String title, String value) {
        // Delegates with showCustom fixed to true.
        show(manager, title, true);
    }

    /**
     * Normally called before the views exist, so setTitle stores the title for initView; the
     * fragment is shown under the tag "SelectDialog".
     */
    public void show(FragmentManager manager, String title, boolean showCustom) {
        setTitle(title);
        this.isShowCustom = showCustom;
        show(manager, "SelectDialog");
    }
}
