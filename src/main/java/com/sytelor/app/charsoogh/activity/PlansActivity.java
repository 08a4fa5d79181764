package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;

import ir.salamgisha.app.android.R;

/**
 * Stand-in for the plans screen. Buying a plan is billing, which is not rebuilt here: this screen
 * only shows its title and grants nothing.
 */
public class PlansActivity extends BaseActivity {
    /**
     * The picker's membership dialog opens this screen, as the tests check; no plan is granted
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.plans_title);
    }
}
