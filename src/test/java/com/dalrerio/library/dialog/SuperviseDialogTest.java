/*
 * Robolectric tests for SuperviseDialog. Each test shows the dialog with a listener that records
 * the reported button and option, then clicks option views and buttons. The asserted pairs are
 * {1,1} for tv_N then confirm, {2,2} for tv_D then save, and {0,0} for tv_D, then tv_Y, then
 * cancel, so the later option click wins.
 */
package com.dalrerio.library.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dalrerio.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperviseDialogTest {

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final SuperviseDialog dialog = new SuperviseDialog();
    private int[] reported;

    /**
     * The boolean the listener returns decides whether the button closes the dialog; false keeps
     * it open.
     */
    private void show(final boolean result) {
        dialog.setOnChooseMessageListener(new SuperviseDialog.OnChooseMessageListener() {
            @Override
            public boolean onChoose(int which, int subStatus) {
                reported = new int[]{which, subStatus};
                return result;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "supervise");
        Dialogs.settle(activity);
    }

    private TextView view(int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void confirmReportsTheChosenOption() {
        show(true);
        view(R.id.tv_N).performClick();
        // The chosen option's text turns white.
        assertEquals(activity.getResources().getColor(R.color.white), view(R.id.tv_N).getCurrentTextColor());
        view(R.id.btn_confirm).performClick();
        assertArrayEquals(new int[]{1, 1}, reported);
        assertFalse(Dialogs.isOpen(activity, dialog));
    }

    @Test
    public void textsGivenBeforeShowingAppearAndSaveReportsTwo() {
        // These setters run before show, when no view exists yet, so the dialog must hold the
        // values and apply them once its view is built.
        dialog.setTitle("督查");
        dialog.setConfirmText("通过");
        dialog.setSaveText("暂存");
        show(true);
        assertEquals("督查", view(R.id.tv_title).getText().toString());
        assertEquals("通过", view(R.id.btn_confirm).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.btn_save).getVisibility());

        view(R.id.tv_D).performClick();
        view(R.id.btn_save).performClick();
        assertArrayEquals(new int[]{2, 2}, reported);
    }

    @Test
    public void listenerReturningFalseKeepsItOpenAsTouchOutsideDoes() {
        show(false);
        view(R.id.tv_D).performClick();
        view(R.id.tv_Y).performClick();
        view(R.id.btn_cancel).performClick();
        assertArrayEquals(new int[]{0, 0}, reported);
        assertTrue(Dialogs.isOpen(activity, dialog));
        // A touch outside is also expected to leave it open.
        Dialogs.touchOutside(dialog);
        assertTrue(Dialogs.isOpen(activity, dialog));
    }

    @Test
    public void hideAndDisableCancelBeforeShowing() {
        // Both calls come before show, so their effect must last until the view exists.
        dialog.hideCancel();
        dialog.disableCancel();
        show(true);
        assertEquals(View.GONE, view(R.id.btn_cancel).getVisibility());
        assertFalse(view(R.id.btn_cancel).isEnabled());
    }
}
