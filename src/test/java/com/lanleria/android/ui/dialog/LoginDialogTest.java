package com.lanleria.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login prompt that guards other screens (J3).
 */
public class LoginDialogTest extends AppTestBase {

    @Test
    public void promptsOnlyWhenNobodyIsLoggedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(LoginDialog.show(activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您没有登录，请登录后再操作", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000031");
        ShadowDialog.reset();
        assertFalse(LoginDialog.show(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
