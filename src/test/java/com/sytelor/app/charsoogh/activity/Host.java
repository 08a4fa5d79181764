/*
 * Helpers shared by ActvitySelectCategoryTest and Start that drive the app under Robolectric. They
 * start a ServerStub at the app's own server_url, write the session keys straight into
 * SharedPreferences, launch ActvitySelectCategory with a launcher intent, and wait for its loading
 * dialog to close. They then read rows and dialogs off the screen. session must be called before
 * launch so the new activity's SessionManager finds the values.
 */
package com.sytelor.app.charsoogh.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.SessionManager;

import ir.salamgisha.app.android.R;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ServerStub;

/**
 * The host's part under Robolectric, for the tests and the start: the server stand-in, the session's
 * preferences, the launcher's start, the main looper, and what the screen shows.
 */
final class Host {
    /**
     * Only static helpers; no instances.
     */
    private Host() {
    }

    static ServerStub startServer() throws IOException {
        // Listens at the URL the app requests, so no other setup points the app at it.
        return new ServerStub(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    static void session(String userId, String plans, String bypass, String categories) {
        // commit writes synchronously, so the values are stored before the next launch.
        RuntimeEnvironment.getApplication().getSharedPreferences(SessionManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(SessionManager.USER_ID, userId)
                .putString(SessionManager.PLANS_STATUS, plans)
                .putString(SessionManager.PLAN_BYPASS_STATUS, bypass)
                .putString(SessionManager.CATEGORIES, categories)
                .commit();
    }

    static ActvitySelectCategory launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ActvitySelectCategory.class);
        // setup takes the activity through create, start and resume, then settle waits for any
        // request it sent.
        ActvitySelectCategory activity = Robolectric.buildActivity(ActvitySelectCategory.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the server's answers arrive on the main looper while the loading shows, 10 s at most. */
    static void settle() throws InterruptedException {
        // Server answers come from a real thread, so each round sleeps 20 ms and then runs what
        // was posted to the main looper. The loop stops at once when no loading shows, and after
        // 500 rounds (about 10 s) at most.
        for (int i = 0; i < 500 && loading(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Runs callbacks posted after loading closed, such as the dialog that follows an answer.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dismissed dialogs, so isShowing is needed to tell a
            // loading that is still open.
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Each row's texts, joined by a space. */
    static List<String> rows(ActvitySelectCategory activity) {
        // Lets the RecyclerView lay out pending changes after notifyDataSetChanged before its
        // children are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.recycler_category);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, so the small test trees fit on screen in full.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.category_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.category_count)).getText());
        }
        return rows;
    }

    /** The dialog_normal dialogs showing. */
    static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Having a yes button marks a dialog_normal dialog and excludes the ProgressDialog.
            if (dialog.isShowing() && dialog.findViewById(R.id.yes) != null) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    static String text(Dialog dialog, int id) {
        // Throws NullPointerException if the dialog has no view with this id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
