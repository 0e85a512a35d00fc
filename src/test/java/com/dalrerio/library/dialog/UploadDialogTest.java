/*
 * Robolectric tests for UploadDialog covering its title, its percent text and progress bar, the
 * cancel callback, and how progress updates behave before showing and after dismissal.
 */
package com.dalrerio.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrerio.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadDialogTest {

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final UploadDialog dialog = new UploadDialog();

    private void show() {
        dialog.show(activity.getSupportFragmentManager(), "upload");
        Dialogs.settle(activity);
    }

    private TextView text(int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void showsProgressAndCancels() {
        final boolean[] openOnCancel = {false};
        dialog.setTitle("上传");
        dialog.setOnCancelListener(new UploadDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                // Records whether the dialog was still showing when the callback ran, which shows
                // that the listener runs before the dismissal.
                openOnCancel[0] = dialog.getDialog().isShowing();
            }
        });
        show();
        assertEquals("上传", text(R.id.tv_title).getText().toString());
        // 42 appears as the text "42%" and sets the bar's progress to 42.
        dialog.updateProgress(42);
        assertEquals("42%", text(R.id.tv_progress).getText().toString());
        assertEquals(42, ((ProgressBar) dialog.getView().findViewById(R.id.pb_progress)).getProgress());

        text(R.id.btn_cancel).performClick();
        assertTrue(openOnCancel[0]);
        assertFalse(Dialogs.isOpen(activity, dialog));
    }

    @Test
    public void dropsProgressWhileNotShowingAndNullClearsTitle() {
        // An update made before show is not kept: the text starts at "0%".
        dialog.updateProgress(10);
        show();
        TextView progress = text(R.id.tv_progress);
        assertEquals("0%", progress.getText().toString());
        dialog.setTitle("上传");
        // null leaves the title as an empty string.
        dialog.setTitle(null);
        assertEquals("", text(R.id.tv_title).getText().toString());

        dialog.dismiss();
        Dialogs.settle(activity);
        // The progress view was taken before dismissal, so this checks that an update after
        // dismissal no longer reaches it.
        dialog.updateProgress(80);
        assertEquals("0%", progress.getText().toString());
    }

    @Test
    public void touchOutsideKeepsItOpen() {
        show();
        // A touch outside must leave the dialog showing.
        Dialogs.touchOutside(dialog);
        assertTrue(Dialogs.isOpen(activity, dialog));
    }
}
