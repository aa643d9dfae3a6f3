/*
 * Shows a password field and an OK button built in code, with no layout resource. The expected
 * password and the callback's name arrive as intent extras set by start. OK with a matching entry
 * reports success and finishes; a wrong entry only marks the field with an error. Any other real
 * close reports failure from onDestroy. The told flag lets only the first report through, so the
 * failure that follows a success is dropped.
 */
package com.ss.android.lark.renvivo.ui.close;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import renvivo.RenviVoManager;

/**
 * Closes the lean mode: the user types the lean mode's password; a match is told to the caller's
 * callback (by its result name) as success, leaving the page unconfirmed as failure.
 */
public class CloseRenviVoActivity extends Activity {
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_RESULT_NAME = "result_name";

    private boolean told;

    public static void start(Context context, String password, String resultName) {
        Intent intent = new Intent(context, CloseRenviVoActivity.class)
                .putExtra(EXTRA_PASSWORD, password)
                .putExtra(EXTRA_RESULT_NAME, resultName);
        // A context that is not an Activity, such as the application context, has no task to start
        // into, so Android needs NEW_TASK here.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // The typed text is the receiver of equals, so a missing password extra never matches
            // and only failure can be reported.
            if (input.getText().toString().equals(getIntent().getStringExtra(EXTRA_PASSWORD))) {
                tell(true);
                finish();
            } else {
                input.setError("×");
            }
        });
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the page is destroyed only to be recreated for a configuration
        // change, so no failure is reported then.
        if (isFinishing()) {
            tell(false);
        }
    }

    private void tell(boolean success) {
        if (told) {
            return;
        }
        told = true;
        String resultName = getIntent().getStringExtra(EXTRA_RESULT_NAME);
        if (resultName != null) {
            RenviVoManager.getInstance().notifyCallback(resultName, success);
        }
    }
}
