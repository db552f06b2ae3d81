/*
 * Walks the real-name form through its checks: empty name, empty ID, a malformed ID, then a valid
 * one. Success is then checked on screen, in the stub server's stored fields and again on a fresh
 * start of the screen.
 */
package com.galderio.laiyintribe.activity;

import static com.galderio.laiyintribe.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.galderio.laiyintribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class RealAuthActivityTest {

    /**
     * Each field is a compound view whose inner show_text_content view is the EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id).findViewById(R.id.show_text_content)).setText(text);
    }

    private static String submit(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submittingNameAndIdVerifiesTheAccountAndShowsThemMasked() {
        State.User u = signIn();
        // Built as "110101" plus the phone plus "X", which is 18 characters for an 11-digit phone;
        // the 10-character "1101011990" is rejected as malformed.
        String id = "110101" + u.phone + "X";
        RealAuthActivity auth = start(RealAuthActivity.class, null);
        assertTrue(waitFor(() -> auth.findViewById(R.id.ll_edit).isShown(), 5000));
        assertEquals("请输入真实姓名", submit(auth));
        type(auth, R.id.iet_user_name, "张三丰");
        assertEquals("请输入身份证号", submit(auth));
        type(auth, R.id.iet_user_sign_num, "1101011990");
        assertEquals("身份证号码格式不正确", submit(auth));
        synchronized (server().state) {
            assertNull(u.fullName);
        }
        type(auth, R.id.iet_user_sign_num, id);
        assertEquals("认证成功", submit(auth));
        // A successful check ends with result code 300 for the caller.
        assertEquals(300, shadowOf(auth).getResultCode());
        // The name keeps only its last character; the ID keeps its first 3 and the characters from
        // index 14, with 11 stars between, so 3 + 11 + 4 = 18.
        String masked = "**丰\n身份证号\n110" + "*".repeat(11) + id.substring(14) + "\n";
        assertTrue(waitFor(() -> texts(auth.findViewById(R.id.ll_show)).contains(masked), 5000));
        assertEquals(View.GONE, auth.findViewById(R.id.ll_edit).getVisibility());
        synchronized (server().state) {
            assertEquals("张三丰", u.fullName);
            assertEquals(id, u.idNumber);
            // Verifying also credits the account 20 pulsations.
            assertEquals(20, u.totalPulsation);
        }

        RealAuthActivity again = start(RealAuthActivity.class, null);
        assertTrue(waitFor(() -> texts(again.findViewById(R.id.ll_show)).contains(masked), 5000));
    }
}
