/*
 * Rebuilds the crash screen from the extras sent by CaocConfig's handler, in code, as one vertical
 * column. The main button restarts only when the show-restart flag is set and a class name
 * arrived; otherwise it closes this screen. The details button needs both its flag and a stack
 * trace. restart resolves the class by name, starts it in a fresh task and finishes this screen
 * whether or not the class was found.
 */
package com.fendarel.mvvmsmart.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Screen shown after a crash (see CaocConfig): the error image, a short notice, a button that
 * restarts the app at the configured activity (or closes this screen), and, when enabled, a
 * button that shows the stack trace. Built in code; it has no layout.
 * Declare it in the manifest, best in a process of its own (android:process=":error_activity"),
 * so it survives the end of the crashed process.
 */
public class DefaultErrorActivity extends Activity {

    /**
     * Keys CaocConfig writes the crash data under; both sides must use these same strings.
     */
    static final String EXTRA_STACK_TRACE = "caoc.stack_trace";
    static final String EXTRA_SHOW_DETAILS = "caoc.show_details";
    static final String EXTRA_SHOW_RESTART = "caoc.show_restart";
    static final String EXTRA_ERROR_DRAWABLE = "caoc.error_drawable";
    static final String EXTRA_RESTART_ACTIVITY = "caoc.restart_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String stackTrace = intent.getStringExtra(EXTRA_STACK_TRACE);
        final String restartActivity = intent.getStringExtra(EXTRA_RESTART_ACTIVITY);
        // 0 means no image, which is what arrives when no errorDrawable was configured.
        int errorDrawable = intent.getIntExtra(EXTRA_ERROR_DRAWABLE, 0);
        // Both flags default to false, so an intent without them shows neither the details button
        // nor the restart button.
        boolean showDetails = intent.getBooleanExtra(EXTRA_SHOW_DETAILS, false);
        // A restart flag without a class name would have nothing to start, so it counts as false.
        boolean showRestart = intent.getBooleanExtra(EXTRA_SHOW_RESTART, false) && restartActivity != null;

        // 24 dp converted for this screen; e.g. at density 2.0 the padding is 48 pixels.
        int padding = dp(24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        // Resource id 0 is never valid, so no image view is added.
        if (errorDrawable != 0) {
            ImageView image = new ImageView(this);
            image.setImageResource(errorDrawable);
            root.addView(image);
        }

        TextView notice = new TextView(this);
        notice.setText("很抱歉，应用出现了错误");
        notice.setTextColor(0xFF333333);
        notice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        notice.setGravity(Gravity.CENTER);
        notice.setPadding(0, dp(16), 0, dp(16));
        root.addView(notice);

        Button main = new Button(this);
        // E.g. flag true and a class name present: the button restarts; flag true but no name: it
        // just finishes.
        if (showRestart) {
            main.setText("重新启动");
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restart(restartActivity);
                }
            });
        } else {
            main.setText("关闭");
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        root.addView(main);

        // Without a trace the dialog would be empty, so the button is left out.
        if (showDetails && stackTrace != null) {
            Button details = new Button(this);
            details.setText("错误详情");
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener on the positive button still dismisses the dialog, leaving
                    // this screen open.
                    new AlertDialog.Builder(DefaultErrorActivity.this)
                            .setTitle("错误详情")
                            .setMessage(stackTrace)
                            .setPositiveButton("关闭", null)
                            .show();
                }
            });
            root.addView(details);
        }

        // Set once, after every child is added.
        setContentView(root);
    }

    private void restart(String activityClassName) {
        try {
            // The name must resolve in this process's class loader, or the catch below runs.
            Intent intent = new Intent(this, Class.forName(activityClassName));
            // A new task that clears any old one, so Back cannot return to screens of the crashed
            // session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            // An unknown name is only logged; the screen still closes below.
            Log.e("CaocConfig", "restart activity not found: " + activityClassName, e);
        }
        // Runs on both paths, so the screen closes even when the restart failed.
        finish();
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates; e.g. 24 dp at density 1.33 is
        // 31.92, giving 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
