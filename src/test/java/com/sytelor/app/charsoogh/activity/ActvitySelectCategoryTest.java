/*
 * Drives ActvitySelectCategory under Robolectric against a ServerStub at the app's server address.
 * Each test writes user 7's session through Host.session, launches with Host.launch, which waits
 * until loading ends, and then checks the action bar, the rows, or the single dialog_normal dialog
 * showing. Before each test the server starts fresh with user 7 unblocked and without a plan; a
 * test that needs a plan or a block sets it before launching. A plan check is expected only with
 * plans "on" and bypass "off"; other combinations expect just the blocking answer.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.salamgisha.app.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ServerStub;

@RunWith(RobolectricTestRunner.class)
public class ActvitySelectCategoryTest {
    // Two levels; Vehicles has as many children as the top level has categories.
    private static final String CATEGORIES = "{\"categories\":["
            + "{\"title\":\"Vehicles\",\"id\":\"1\",\"image\":\"\",\"count\":\"12\",\"children\":["
            + "{\"title\":\"Cars\",\"id\":\"11\",\"image\":\"\",\"count\":\"8\",\"children\":[]},"
            + "{\"title\":\"Bikes\",\"id\":\"12\",\"image\":\"\",\"count\":\"4\",\"children\":[]}]},"
            + "{\"title\":\"Homes\",\"id\":\"2\",\"image\":\"\",\"count\":\"5\",\"children\":[]}]}";
    /**
     * Milliseconds in a day; plan ends are set a day before or after now so the time check is
     * never near its boundary.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Replaced in serverDownOffersRetryThatAsksAgain, so stopServer stops whichever server is
     * current.
     */
    private ServerStub server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
        // addUser overwrites, so tests that need a blocked user call it again with true.
        server.addUser("7", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call launches a new activity; dialogs from earlier launches stay showing and are still
     * counted by Host.dialogs.
     */
    private ActvitySelectCategory open(String plans, String bypass) throws Exception {
        Host.session("7", plans, bypass, CATEGORIES);
        return Host.launch();
    }

    /**
     * rows idles the looper first so the list is laid out; the index counts laid-out children
     * only.
     */
    private void tap(ActvitySelectCategory activity, int row) {
        Host.rows(activity);
        ((RecyclerView) activity.findViewById(R.id.recycler_category)).getChildAt(row).performClick();
    }

    /**
     * Exactly one dialog_normal dialog, identified by its message and button text, which Back
     * cannot close.
     */
    private void assertOnlyDialog(int message, int button) {
        List<Dialog> dialogs = Host.dialogs();
        assertEquals(1, dialogs.size());
        assertEquals(string(message), Host.text(dialogs.get(0), R.id.desc_tv));
        assertEquals(string(button), Host.text(dialogs.get(0), R.id.yes));
        assertFalse(shadowOf(dialogs.get(0)).isCancelable());
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void click(Dialog dialog) {
        ((TextView) dialog.findViewById(R.id.yes)).performClick();
    }

    @Test
    public void opensWithTitlesAndTopLevelCategories() throws Exception {
        ActvitySelectCategory activity = open("off", "off");
        assertEquals("New ad", activity.getActionBar().getTitle());
        assertEquals("Choose a category", activity.getActionBar().getSubtitle());
        // Each row is title and count joined by a space, in the JSON's order.
        assertEquals(Arrays.asList("Vehicles 12", "Homes 5"), Host.rows(activity));
    }

    @Test
    public void tapShowsChildrenAndLeafIsHandedBack() throws Exception {
        ActvitySelectCategory activity = open("off", "off");
        // Row 0 is Vehicles, which has children, so its level replaces the top one.
        tap(activity, 0);
        assertEquals(Arrays.asList("Cars 8", "Bikes 4"), Host.rows(activity));
        // Bikes has an empty children array, so it is a leaf and is handed back with id "12".
        tap(activity, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("12", shadowOf(activity).getResultIntent().getStringExtra("id"));
        assertEquals("Bikes", shadowOf(activity).getResultIntent().getStringExtra("title"));
    }

    @Test
    public void backGoesUpFromChildLevelThenLeavesAtTop() throws Exception {
        ActvitySelectCategory activity = open("off", "off");
        tap(activity, 0);
        // The first Back pops to the top level and keeps the screen open; the second, at the top,
        // finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(Arrays.asList("Vehicles 12", "Homes 5"), Host.rows(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noCategoriesInSessionListsNothing() throws Exception {
        // An empty categories string gives an empty list without closing the screen.
        Host.session("7", "off", "off", "");
        ActvitySelectCategory activity = Host.launch();
        assertEquals(Collections.emptyList(), Host.rows(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unlimitedOrAdsLeftLetsTheUserOn() throws Exception {
        // Unlimited with 40 used is still allowed; "5" with 4 used leaves "1" after ServerStub's
        // subtraction, so neither launch shows a dialog.
        server.givePlan("7", "unlimited", 40, System.currentTimeMillis() + DAY, true);
        open("on", "off");
        assertEquals(0, Host.dialogs().size());
        assertFalse(Host.loading());
        server.givePlan("7", "5", 4, System.currentTimeMillis() + DAY, true);
        open("on", "off");
        assertEquals(0, Host.dialogs().size());
        assertFalse(Host.loading());
    }

    @Test
    public void unpaidUserIsOfferedPlansScreen() throws Exception {
        // With no givePlan the server answers time "none", amount "0" and submit "no", which is
        // expected to bring the plans offer.
        ActvitySelectCategory activity = open("on", "off");
        assertOnlyDialog(R.string.plan_cant_submit_ad, R.string.membership_buyy);
        click(Host.dialogs().get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlansActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdsLeftOrUnreadableAmountGivesAmountFinished() throws Exception {
        // 3 allowed with 3 used leaves "0"; "2.5" with 0 used leaves "2.5", a non-whole amount,
        // and both are expected to give the same dialog.
        server.givePlan("7", "3", 3, System.currentTimeMillis() + DAY, true);
        open("on", "off");
        assertOnlyDialog(R.string.ad_amount_finished, R.string.membership_buyy);
        // Clears the first launch's dialog, which is still showing and would make two.
        ShadowDialog.reset();
        server.givePlan("7", "2.5", 0, System.currentTimeMillis() + DAY, true);
        open("on", "off");
        assertOnlyDialog(R.string.ad_amount_finished, R.string.membership_buyy);
    }

    @Test
    public void endedPlanGivesTimeEnded() throws Exception {
        // Unlimited ads, but the end a day ago makes the server answer time "finish".
        server.givePlan("7", "unlimited", 0, System.currentTimeMillis() - DAY, true);
        open("on", "off");
        assertOnlyDialog(R.string.plan_time_ended, R.string.membership_buyy);
    }

    @Test
    public void unknownUserGivesFailedGettingData() throws Exception {
        // User 8 was never added, so the server answers the plan check with status false.
        Host.session("8", "on", "off", CATEGORIES);
        Host.launch();
        assertOnlyDialog(R.string.failed_getting_user_data, R.string.membership_buyy);
    }

    @Test
    public void serverDownOffersRetryThatAsksAgain() throws Exception {
        // With the server down before launch, the check fails and the retry offer is expected in
        // place of a plan answer.
        server.stop();
        open("on", "off");
        assertOnlyDialog(R.string.connection_error_msg, R.string.retry);
        // A new server at the same address with user 7 unblocked and unpaid, so the retried check
        // gets a plan answer.
        server = Host.startServer();
        server.addUser("7", false);
        click(Host.dialogs().get(0));
        // The retried request is answered on another thread; settle waits until its loading
        // closes.
        Host.settle();
        assertOnlyDialog(R.string.plan_cant_submit_ad, R.string.membership_buyy);
    }

    @Test
    public void blockedUserGetsExitDialogThatClosesPicker() throws Exception {
        // Blocked even though the plan is valid; the blocked dialog wins, and its exit button
        // closes the picker.
        server.addUser("7", true);
        server.givePlan("7", "unlimited", 0, System.currentTimeMillis() + DAY, true);
        ActvitySelectCategory activity = open("on", "off");
        assertOnlyDialog(R.string.blocked_msg, R.string.exit_btn);
        click(Host.dialogs().get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plansOffOrBypassOnAsksOnlyBlocking() throws Exception {
        // Blocked and without a plan: with plans off, or on with bypass on, only the blocked
        // dialog is expected, never a plan dialog.
        server.addUser("7", true);
        open("off", "off");
        assertOnlyDialog(R.string.blocked_msg, R.string.exit_btn);
        ShadowDialog.reset();
        open("on", "on");
        assertOnlyDialog(R.string.blocked_msg, R.string.exit_btn);
    }
}
