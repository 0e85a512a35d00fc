/*
 * Shows upload progress as a percentage and a bar, with a cancel button that notifies a listener
 * and closes the dialog. The title is parked in mTitle until initView binds the views.
 * updateProgress only acts while the dialog is showing.
 */
package com.dalrerio.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrerio.library.R;

public class UploadDialog extends BaseDialog {

    TextView mTvTitle;
    ProgressBar mPbProgress;
    TextView mTvProgress;
    Button mBtnCancel;

    private String mTitle;
    private OnCancelListener mOnCancelListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A tap outside does not close the dialog, so cancelling goes through onClick and its
        // listener.
        setCancelOnTouchOutSide(false);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dialog_upload;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mPbProgress = view.findViewById(R.id.pb_progress);
        mTvProgress = view.findViewById(R.id.tv_progress);
        mBtnCancel = view.findViewById(R.id.btn_cancel);

        mBtnCancel.setOnClickListener(this);

        setTitle(mTitle);
    }

    /**
     * A null title is stored or set as it is, not skipped.
     */
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        } else {
            mTitle = title;
        }
    }

    /**
     * Calls made before the dialog is shown or after it closes are dropped. Example: 45 shows
     * "45%" and moves the bar to 45.
     */
    public void updateProgress(int progress) {
        if (getDialog() == null || !getDialog().isShowing()) {
            return;
        }
        mTvProgress.setText(progress+"%");
        mPbProgress.setProgress(progress);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The listener runs before the dialog is dismissed.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
        getDialog().dismiss();
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    public interface OnCancelListener {

        void onCancel();
    }
}
