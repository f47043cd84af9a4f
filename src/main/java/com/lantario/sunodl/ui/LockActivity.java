/*
 * Builds a numeric lock screen in code: a title, a number field shown as a password, a
 * three-column keypad and an unlock button. Keypad buttons put digits into the field by sending it
 * key presses, so the field handles them as if they were typed. The unlock button hands the field
 * to ActionClickListener3 with action 3. openMainScreen is the way out after a correct code, and
 * Back closes the task instead of leaving the lock.
 */
package com.lantario.sunodl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantario.sunodl.R;

import unnamed.ActionClickListener3;
import unnamed.ThemeStyler;

/** App lock: asks for the code (ActionClickListener3 action 3 checks it) before the main screen. */
public class LockActivity extends BaseActivity {
    public EditText codeField;

    @Override
    public boolean isLockActivity() {
        // Always true here, so callers of isLockActivity can tell this screen is the lock itself.
        return true;
    }

    /** Key code for keypad digit i (0-9); 0 for anything else. */
    public int codeFor(int i) {
        // KEYCODE_0 to KEYCODE_9 are consecutive, so digit 7 gives KEYCODE_0 + 7, which is
        // KEYCODE_7.
        return i >= 0 && i <= 9 ? KeyEvent.KEYCODE_0 + i : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = ThemeStyler.dpToPx(this, 24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(R.string.lock_title);
        title.setTextSize(22f);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        codeField = new EditText(this);
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        codeField.setGravity(Gravity.CENTER);
        root.addView(codeField);
        GridLayout keypad = new GridLayout(this);
        keypad.setColumnCount(3);
        for (int k = 1; k <= 10; k++) {
            // k runs from 1 to 10, so k % 10 gives 1 to 9 and then 0. With three columns, the grid
            // shows 1-9 in three rows and 0 alone on the fourth.
            final int digit = k % 10;
            Button b = new Button(this);
            b.setText(String.valueOf(digit));
            b.setOnClickListener(v -> {
                int code = codeFor(digit);
                // A down event followed by an up event makes one full key press for the field.
                codeField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                codeField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            });
            keypad.addView(b);
        }
        root.addView(keypad);
        Button unlock = new Button(this);
        unlock.setText(R.string.lock_unlock);
        unlock.setOnClickListener(new ActionClickListener3(this, codeField, 3));
        root.addView(unlock);
        setContentView(root);
        ThemeStyler.applyTheme(root);
    }

    /** After the right code: on to the main screen, or back to the screen that was locked. */
    public void openMainScreen() {
        // isTaskRoot is true when no activity lies beneath the lock in this task, so the main
        // screen must be started. Otherwise, finishing uncovers the screen that was locked.
        if (isTaskRoot()) startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task, so Back cannot get
        // past the lock.
        finishAffinity();
    }
}
