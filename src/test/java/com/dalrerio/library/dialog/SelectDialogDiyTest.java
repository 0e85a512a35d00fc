/*
 * Robolectric tests for SelectDialogDiy that show it in a FragmentActivity, type into its three
 * TextEdit fields, and check what the select listener receives and whether the dialog stays open.
 * Each test gets a fresh activity and dialog from the field initializers, and show installs a
 * listener that copies its three arguments into selected.
 */
package com.dalrerio.library.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerio.library.R;
import com.dalrerio.library.widget.edit.TextEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectDialogDiyTest {

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final SelectDialogDiy dialog = new SelectDialogDiy();
    private String[] selected;

    /**
     * The listener's return value decides, as these tests expect, whether confirm closes the
     * dialog: true closes it, false keeps it open.
     */
    private void show(final boolean result) {
        dialog.setOnSelectItemListener(new SelectDialogDiy.OnSelectItemListener() {
            @Override
            public boolean onSelect(String name, String ennm, String cas) {
                selected = new String[]{name, ennm, cas};
                return result;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "化学品", true);
        Dialogs.settle(activity);
    }

    private TextEdit field(int id) {
        return dialog.getView().findViewById(id);
    }

    private TextView text(int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void confirmPassesTheThreeTypedValues() {
        show(true);
        assertSame(dialog, activity.getSupportFragmentManager().findFragmentByTag("SelectDialog"));
        assertEquals("化学品", text(R.id.tv_title).getText().toString());
        // A TextEdit's child 0 is its title TextView and child 1 its EditText, following the order
        // in which BaseEdit and TextEdit add them.
        assertEquals("CAS号", ((TextView) field(R.id.te_custom3).getChildAt(0)).getText().toString());
        assertEquals("", text(R.id.tv_select_custom).getText().toString());

        String[] values = {"乙醇", "Ethanol", "64-17-5"};
        int[] ids = {R.id.te_custom, R.id.te_custom2, R.id.te_custom3};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) field(ids[i]).getChildAt(1)).getText().append(values[i]);
        }
        // Once all three fields hold text, the check mark shows.
        assertEquals("√", text(R.id.tv_select_custom).getText().toString());

        text(R.id.btn_confirm).performClick();
        assertArrayEquals(values, selected);
        assertFalse(Dialogs.isOpen(activity, dialog));
    }

    @Test
    public void listenerReturningFalseKeepsItOpen() {
        show(false);
        text(R.id.btn_confirm).performClick();
        // Nothing was typed, so each of the three values arrives as an empty string.
        assertArrayEquals(new String[]{"", "", ""}, selected);
        assertTrue(Dialogs.isOpen(activity, dialog));
    }

    @Test
    public void confirmWithoutListenerAndCancelClose() {
        dialog.show(activity.getSupportFragmentManager(), "化学品", true);
        Dialogs.settle(activity);
        text(R.id.btn_confirm).performClick();
        assertFalse(Dialogs.isOpen(activity, dialog));

        // The same instance is shown again after being dismissed; cancel then closes it without
        // calling the listener, so selected stays null.
        show(true);
        text(R.id.btn_cancel).performClick();
        assertFalse(Dialogs.isOpen(activity, dialog));
        assertEquals(null, selected);
    }
}
