/*
 * Screen where the user picks a category from JSON kept in the session, while the server is asked
 * in the background whether the user may go on. onCreate fills the list, then starts either
 * checkUserPlan or checkUserBlocking depending on two session flags; checkUserPlan moves on to
 * checkUserBlocking whenever its reply parses. Each check posts a form request through the shared
 * Volley queue from General and, on a network error or an unreadable reply, offers a retry that
 * reruns that same check. A failed check opens a dialog that cannot be dismissed, and its button
 * finishes this screen.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sytelor.app.charsoogh.utils.General;

import app.listing.shared.core.adapter.CategoryAdapter;
import app.listing.shared.core.model.Category;

import ir.salamgisha.app.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActvitySelectCategory extends BaseActivity {
    /**
     * Bound in onCreate before loadCategories runs, because loadCategories sets this view's layout
     * manager and adapter.
     */
    RecyclerView categoryList ;
    /**
     * Stays null if loadCategories throws, which is why onBackPressed checks for null.
     */
    CategoryAdapter adapter ;
    JSONArray categories ;

    /**
     * Fetches the user's plan and, when it does not allow a new ad, opens the buy-plan dialog with
     * the matching reason; otherwise it only clears the loading state.
     */
    private void checkUserPlan() {
        showLoading();
        Request<String> request = new StringRequest(Request.Method.POST, General.getInstance().getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
               hideLoading();
                try {
                    JSONObject mainOBJ = new JSONObject(response);
                    // Each get throws if its key is absent, which lands in the outer catch and
                    // offers a retry instead of a dialog; "TRUE" passes as well, since the match
                    // ignores case.
                    if (mainOBJ.get("status").toString().equalsIgnoreCase("true")) {
                        if (!mainOBJ.get("time").toString().equalsIgnoreCase("finish")) {
                            // Re-parsing from toString accepts user_plan whether the server sends
                            // it as a nested object or as a JSON string.
                            JSONObject userPlan = new JSONObject(mainOBJ.get("user_plan").toString());
                            if (userPlan.get("submit_ad_status").toString().equalsIgnoreCase("yes")) {
                                // Example: "unlimited" and "5" pass; "0" or "-2" open the dialog;
                                // "five" makes parseInt throw, and the inner catch opens the same
                                // ad_amount_finished dialog.
                                String amountDataStr = mainOBJ.get("amount").toString();
                                try {
                                    if (amountDataStr.equalsIgnoreCase("unlimited")) {
                                        hideLoading();
                                    } else {
                                        int amount = Integer.parseInt(amountDataStr);
                                        if (amount > 0) {
                                            hideLoading();
                                        } else
                                            {
                                            showBuyPlanDialog(getString(R.string.ad_amount_finished));
                                        }
                                    }
                                } catch (Exception e) {
                                    showBuyPlanDialog(getString(R.string.ad_amount_finished));
                                }
                            } else {
                                showBuyPlanDialog(getString(R.string.plan_cant_submit_ad));
                            }
                        } else
                            {
                            showBuyPlanDialog(getString(R.string.plan_time_ended));
                        }
                    } else {
                        showBuyPlanDialog(getString(R.string.failed_getting_user_data));
                    }
                    // Reached after every branch above, dialogs included, so the blocking check
                    // also runs when a buy-plan dialog is already showing.
                    checkUserBlocking();
                } catch (Exception e) {
                    showRetry(new Runnable() {
                        @Override
                        public void run() {
                            checkUserPlan();
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showRetry(new Runnable() {
                    @Override
                    public void run() {
                        checkUserPlan();
                    }
                });
            }
        }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                // Sent as the POST form body: action selects the server operation, and userId
                // comes from the session.
                Map<String, String> params = new HashMap<>();
                params.put("action", "checkUserPlanData");
                params.put("userId", session.getUserId());
                return params;
            }
        };

        // Volley's DefaultRetryPolicy takes (timeout ms, max retries, backoff). Here the timeout
        // is Volley's default and the retry count is -1, so the request gets no automatic retry.
        // Retries happen only through showRetry.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Only queues the request, so this method returns before the plan is known; Volley later
        // runs the listeners above on the main thread, where the dialogs can be shown.
        General.getInstance().addToRequestQueue(request);
    }
    /**
     * Asks the server whether the user is blocked; a "blocked" status opens the exit dialog, and
     * any other status only clears loading.
     */
    private void checkUserBlocking() {
        showLoading();
        Request<String> request = new StringRequest(Request.Method.POST, General.getInstance().getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideLoading();
                try {
                    JSONObject res = new JSONObject(response);
                    // isNull is true both for a missing key and for an explicit JSON null, and
                    // either case offers a retry, as an unparsable reply does.
                    if (!res.isNull("status")) {
                        if (res.get("status").toString().equalsIgnoreCase("blocked")) {
                            showExitDialog(getString(R.string.blocked_msg));
                        } else {
                            hideLoading();
                        }
                    } else
                    {
                        showRetry(new Runnable() {
                            @Override
                            public void run() {
                                checkUserBlocking();
                            }
                        });
                    }
                } catch (
                        Exception e) {
                    showRetry(new Runnable() {
                        @Override
                        public void run() {
                            checkUserBlocking();
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                showRetry(new Runnable() {
                    @Override
                    public void run() {
                        checkUserBlocking();
                    }
                });
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("action", "checkUserBlocking");
                params.put("userId", session.getUserId());
                return params;
            }
        };
        // Caching is off, so every check reaches the server; unlike checkUserPlan, no retry policy
        // is set here, so Volley's default applies.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
    /**
     * Builds Category items from the session's categories JSON and installs a fresh adapter. An
     * entry missing title or id makes get throw, while a missing image, children or count falls
     * back through opt. Any exception, including empty or unparsable session data, is swallowed,
     * and the adapter stays null.
     */
    private void loadCategories() {
        String data = session.getCategoriesJson();
        // This local list shadows the field of the same name; this.categoryList still refers to
        // the RecyclerView.
        List<Category> categoryList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(data);
            categories = obj.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject c = categories.getJSONObject(i);
                Category item = new Category(
                        c.get("title").toString(),
                        c.get("id").toString(),
                        c.optString("image"),
                        c.optJSONArray("children"),
                        c.optString("count")
                );
                categoryList.add(item);
            }
            this.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new CategoryAdapter(this, categoryList, "new");
            adapter.setNestedScrollView(findViewById(R.id.nested));
            this.categoryList.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // A child level goes up one level; at the top level (navigateBack() returns false) the
        // user leaves the screen.
        if (adapter == null || !adapter.navigateBack()){
            super.onBackPressed();
        }
    }

    /**
     * setContentView has to come before findViewById, and categoryList has to be bound before
     * loadCategories uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super
               .onCreate(savedInstanceState);
        setContentView(R.layout.select_category);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        categoryList = findViewById(R.id.recycler_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        loadCategories();


        setToolbar(this
                , getString(R.string.new_adv_title_), getString(R.string.choose_category));

        initViews();

        //*********** checking available blocking or plans system ******************
        if (session.getPlansStatus().equalsIgnoreCase("on")) {
            // The plan check runs only when plans are "on" and bypass is not "on", both compared
            // ignoring case; for example, plans "ON" with bypass "off" runs checkUserPlan, which
            // goes on to the blocking check. Every other case goes straight to checkUserBlocking.
            if (!session.getPlanBypassStatus().equalsIgnoreCase("on")) {
                checkUserPlan();
            } else {
                checkUserBlocking();
            }
        } else {
            checkUserBlocking();
        }

    }
    /**
     * Because the dialog is not cancelable, back presses and outside taps cannot close it; the
     * button is the only way out, and it finishes this screen.
     */
    private void showExitDialog(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_normal);
        TextView title = dialog.findViewById(R.id.title_tv);
        TextView desc = dialog.findViewById(R.id.desc_tv);
        TextView yes = dialog.findViewById(R.id.yes);
        title.setText(R.string.ad_limitation);
        desc.setText(msg);
        yes.setText(R.string.exit_btn);
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setCancelable(false);
        // With a transparent window background, the dialog layout's own background is drawn
        // instead of the default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
    /**
     * Uses the same layout as showExitDialog, but the button opens PlansActivity and then finishes
     * this screen, so going back from the plans screen does not return here.
     */
    private void showBuyPlanDialog(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_normal);
        TextView title = dialog.findViewById(R.id.title_tv);
        TextView desc = dialog.findViewById(R.id.desc_tv);
        TextView yes = dialog.findViewById(R.id.yes);
        title.setText(R.string.ad_limitation);
        desc.setText(msg);
        yes.setText(R.string.membership_buyy);
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActvitySelectCategory.this, PlansActivity.class));
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
