/*
 * Checks VerificationCodeView's listener by typing digits into its hidden EditText and recording
 * each onTextChange and onComplete call in lists.
 */
package com.evvazo.evvazo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvazo.evvazo.view.vrificationcodeview.VerificationCodeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VerificationCodeViewTest {

    /** The login starts from onComplete, so it must fire once every box holds a digit, not before. */
    @Test
    public void reportsTheCodeOnlyWhenAllBoxesAreFilled() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        // The lists record every callback, so the test can count completions and read the last
        // partial text.
        final List<String> completed = new ArrayList<>();
        final List<String> changes = new ArrayList<>();
        view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View v, String content) {
                changes.add(content);
            }

            @Override
            public void onComplete(View v, String content) {
                completed.add(content);
            }
        });
        EditText input = input(view);

        StringBuilder code = new StringBuilder();
        // Types the digits 1, 2, and so on into all but the last box, and builds the expected code
        // alongside.
        for (int i = 0; i < VerificationCodeView.CODE_LENGTH - 1; i++) {
            input.append(String.valueOf(i + 1));
            code.append(i + 1);
        }
        assertTrue(completed.isEmpty());
        // The partial code is still reported through onTextChange.
        assertEquals(code.toString(), changes.get(changes.size() - 1));

        input.append("9");
        code.append(9);
        // Filling the last box fires onComplete exactly once, with the full code.
        assertEquals(1, completed.size());
        assertEquals(code.toString(), completed.get(0));
        // each box shows its digit
        assertEquals("1", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("9", ((TextView) view.getChildAt(VerificationCodeView.CODE_LENGTH - 1)).getText().toString());

        // a digit past the last box is refused; deleting one and retyping completes again
        input.append("7");
        assertEquals(1, completed.size());
        // Removing a digit leaves a box empty, and that must not report a completion.
        input.getText().delete(input.length() - 1, input.length());
        assertEquals(1, completed.size());
        input.append("5");
        assertEquals(2, completed.size());
        // The second completion keeps the first digits unchanged and has 5 in the last box.
        assertEquals(code.substring(0, VerificationCodeView.CODE_LENGTH - 1) + "5", completed.get(1));
    }

    /**
     * Finds the hidden input among the view's children; the test fails if there is none.
     */
    private static EditText input(VerificationCodeView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) {
                return (EditText) view.getChildAt(i);
            }
        }
        throw new AssertionError("no input field");
    }
}
