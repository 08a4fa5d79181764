/*
 * Gives each screen a SessionManager made in onCreate, one shared non-cancelable ProgressDialog,
 * and a retry dialog for connection errors. initViews must run before showLoading, hideLoading or
 * showRetry, since all three use loading, which stays null until then.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.SessionManager;

import ir.salamgisha.app.android.R;

/**
 * Common base of the app's screens: the session, a loading indicator, a retry offer and the
 * action bar's texts.
 */
public class BaseActivity extends Activity {
    /**
     * Ready only after super.onCreate has run in a subclass.
     */
    protected SessionManager session;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(this);
    }

    protected void initViews() {
        loading = new ProgressDialog(this);
        // Back cannot close it; only hideLoading does.
        loading.setCancelable(false);
    }

    protected void showLoading() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    protected void hideLoading() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Non-cancelable dialog whose button closes it and runs the given action again.
     */
    protected void showRetry(final Runnable action) {
        // Closes the spinner first so it does not stay over the retry offer.
        hideLoading();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_normal);
        ((TextView) dialog.findViewById(R.id.title_tv)).setText(R.string.connection_error);
        ((TextView) dialog.findViewById(R.id.desc_tv)).setText(R.string.connection_error_msg);
        TextView yes = dialog.findViewById(R.id.yes);
        yes.setText(R.string.retry);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the action runs, so a new failure shows a fresh dialog rather
                // than stacking on this one.
                dialog.dismiss();
                action.run();
            }
        });
        dialog.setCancelable(false);
        // A transparent window lets dialog_normal's own background show without the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    protected void setToolbar(Activity activity, String title, String subtitle) {
        // getActionBar gives null when the activity's theme has no action bar, and the next line
        // then throws.
        ActionBar bar = activity.getActionBar();
        bar.setTitle(title);
        bar.setSubtitle(subtitle);
    }
}
