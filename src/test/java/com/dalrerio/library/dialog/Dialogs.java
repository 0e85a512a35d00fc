/*
 * Test helpers that drain the Robolectric main looper and run pending fragment transactions, so a
 * shown or dismissed DialogFragment reaches its final state before assertions.
 */
package com.dalrerio.library.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

/** Runs a dialog as an app's FragmentActivity shows it. */
final class Dialogs {

    static void settle(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Settles first because show and dismiss only queue transactions; getDialog must be non-null
     * here.
     */
    static boolean isOpen(FragmentActivity activity, DialogFragment dialog) {
        settle(activity);
        return dialog.isAdded() && dialog.getDialog().isShowing();
    }

    static void touchOutside(DialogFragment dialog) {
        dialog.getDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
    }
}
