package com.dalrerio.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the library's dialogs: inflates getViewLayout() as the dialog's content, hands it to
 * initView, and listens to the clicks of the buttons that the subclasses register.
 */
public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {

    private boolean mCancelOnTouchOutSide = true;

    protected abstract int getViewLayout();

    /**
     * Takes effect on the dialog that onCreateDialog builds next, so it is set before that runs.
     */
    public void setCancelOnTouchOutSide(boolean cancelOnTouchOutSide) {
        this.mCancelOnTouchOutSide = cancelOnTouchOutSide;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(mCancelOnTouchOutSide);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewLayout(), container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
    }

    @Override
    public void onClick(View view) {
    }
}
