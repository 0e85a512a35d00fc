/*
 * Shows a dialog with confirm, cancel and save buttons that also lets the user pick one of three
 * states, tv_Y, tv_N and tv_D, recorded in SubStatus as 0, 1 or 2. Setters called before the views
 * exist park their values in fields, and initView replays them after binding; calls made
 * afterwards change the views directly. Tapping a state view restyles all three so that only the
 * chosen one is highlighted. Any button click reports which button was pressed (0 cancel, 1
 * confirm, 2 save) together with SubStatus to OnChooseMessageListener, whose return value decides
 * whether the dialog closes.
 */
package com.dalrerio.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerio.library.R;

public class SuperviseDialog extends BaseDialog {
    TextView mTvTitle;
    TextView tv_D;
    TextView tv_N;
    TextView tv_Y;
    Button mBtnConfirm;
    Button mBtnCancel;
    Button mBtnSave;
    private String mTitle;
    private String mConfirmText;
    private String mCancelText;
    private String mSaveText;
    private boolean mHideCancel;
    private boolean mDisableCancel;
    private OnChooseMessageListener mOnChooseMessageListener;
    private String mMessage;
    /**
     * Selected state: 0 for tv_Y, 1 for tv_N, 2 for tv_D. It starts at 0, so confirming without
     * tapping a state reports 0.
     */
    private int SubStatus = 0;

    @Override
    protected int getViewLayout() {
        return R.layout.dialog_supervise;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Turns off closing by a tap outside the dialog before the base creates it.
        setCancelOnTouchOutSide(false);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * A non-null title goes to the view if it is bound, otherwise into mTitle for initView; a null
     * title changes nothing.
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

    public void setConfirmText(String text) {
        if (text != null) {
            if (mBtnConfirm != null) {
                mBtnConfirm.setText(text);
            } else {
                mConfirmText = text;
            }
        }
    }

    public void setCancelText(String text) {
        if (text != null) {
            if (mBtnCancel != null) {
                mBtnCancel.setText(text);
            } else {
                mCancelText = text;
            }
        }
    }

    /**
     * Giving save text reveals the save button and gives the confirm button the cancel-button
     * colour. Before binding, the text is only stored, and initView's replay then applies both
     * changes. Without any save text, the save button keeps whatever visibility the layout gives
     * it.
     */
    public void setSaveText(String text) {
        if (text != null) {
            if (mBtnSave != null) {
                mBtnConfirm.setTextColor(getResources().getColor(R.color.btn_dialog_cancel));
                mBtnSave.setVisibility(View.VISIBLE);
                mBtnSave.setText(text);
            } else {
                mSaveText = text;
            }
        }
    }

    /**
     * Before binding, only the flag is set, and initView hides the button once it exists.
     */
    public void hideCancel() {
        if (mBtnCancel != null){
            mBtnCancel.setVisibility(View.GONE);
        } else {
            mHideCancel = true;
        }
    }

    public void disableCancel() {
        if (mBtnCancel != null){
            mBtnCancel.setEnabled(false);
        } else {
            mDisableCancel = true;
        }
    }

    public void setOnChooseMessageListener(OnChooseMessageListener onChooseMessageListener) {
        this.mOnChooseMessageListener = onChooseMessageListener;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        tv_Y = view.findViewById(R.id.tv_Y);
        tv_N = view.findViewById(R.id.tv_N);
        tv_D = view.findViewById(R.id.tv_D);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnSave = view.findViewById(R.id.btn_save);

        // Replays the parked values now that the views exist; each setter ignores null, so texts
        // that were never set keep the layout's defaults.
        setTitle(mTitle);
        setConfirmText(mConfirmText);
        setCancelText(mCancelText);
        setSaveText(mSaveText);

        if (mHideCancel) {
            mBtnCancel.setVisibility(View.GONE);
        }
        // disableCancel now finds a bound button and disables it instead of setting the flag
        // again.
        if (mDisableCancel) {
            disableCancel();
        }

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        // Each state view sets SubStatus, shows itself as white text on a coloured background and
        // resets the other two to the plain check background. Y uses the blue drawable, while N
        // and D use the red one.
        tv_Y.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SubStatus = 0;
                tv_Y.setTextColor(getResources().getColor( R.color.white ) );
                tv_Y.setBackground( getResources().getDrawable( R.drawable.style_btn_blue_small ) );
                tv_N.setTextColor(getResources().getColor( R.color.blank ) );
                tv_N.setBackground( getResources().getDrawable( R.drawable.widget_edit_check_bg ) );
                tv_D.setTextColor(getResources().getColor( R.color.blank ) );
                tv_D.setBackground( getResources().getDrawable( R.drawable.widget_edit_check_bg ) );
            }
        });

        tv_N.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SubStatus = 1;
                tv_N.setTextColor(getResources().getColor( R.color.white ) );
                tv_N.setBackground( getResources().getDrawable( R.drawable.style_btn_red ) );
                tv_Y.setTextColor(getResources().getColor( R.color.blank ) );
                tv_Y.setBackground( getResources().getDrawable( R.drawable.widget_edit_check_bg ) );
                tv_D.setTextColor(getResources().getColor( R.color.blank ) );
                tv_D.setBackground( getResources().getDrawable( R.drawable.widget_edit_check_bg ) );
            }
        });

        tv_D.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SubStatus = 2;
                tv_D.setTextColor(getResources().getColor( R.color.white ) );
                tv_D.setBackground( getResources().getDrawable( R.drawable.style_btn_red ) );
                tv_Y.setTextColor(getResources().getColor( R.color.blank ) );
                tv_Y.setBackground( getResources().getDrawable( R.drawable.widget_edit_check_bg ) );
                tv_N.setTextColor(getResources().getColor( R.color.blank ) );
                tv_N.setBackground( getResources().getDrawable( R.drawable.widget_edit_check_bg ) );
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Any view other than confirm or save, such as the cancel button, counts as 0. Example:
        // tapping save after choosing tv_D calls onChoose(2, 2).
        int which = 0;
        if (view == mBtnConfirm) {
            which = 1;
        } else if (view == mBtnSave) {
            which = 2;
        }

        // With no listener, every button closes the dialog; a listener that returns false keeps it
        // open with the current selection.
        boolean result = mOnChooseMessageListener != null ? mOnChooseMessageListener.onChoose(which, SubStatus) : true;
        if (result) {
            dismiss();
        }
    }

    public interface OnChooseMessageListener {
        /**
         * Return true to dismiss the dialog after the click.
         */
        boolean onChoose( int which, int subStatus );
    }
}
