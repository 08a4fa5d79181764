/*
 * Reads the session from the private "session" preferences file, and each getter has a default for
 * an unset key. The user id and categories JSON default to empty strings, plans status to "on" and
 * bypass to "off".
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session, kept in SharedPreferences. Unset, the plan check stays in force.
 */
public class SessionManager {
    /**
     * Host writes the session through these same constants, so renaming a key also changes what
     * the tests store.
     */
    public static final String PREFS = "session";
    public static final String USER_ID = "user_id";
    public static final String CATEGORIES = "categories_json";
    public static final String PLANS_STATUS = "plans_status";
    public static final String PLAN_BYPASS_STATUS = "plan_bypass_status";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return prefs.getString(USER_ID, "");
    }

    public String getCategoriesJson() {
        return prefs.getString(CATEGORIES, "");
    }

    public String getPlansStatus() {
        return prefs.getString(PLANS_STATUS, "on");
    }

    public String getPlanBypassStatus() {
        return prefs.getString(PLAN_BYPASS_STATUS, "off");
    }
}
