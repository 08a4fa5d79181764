/*
 * Keeps a static reference to the running Application, set in onCreate, so getInstance gives null
 * before the app has started. The Volley queue is created lazily at the first request and reused
 * for all later ones.
 */
package com.sytelor.app.charsoogh.utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import ir.salamgisha.app.android.R;

/**
 * The app's Application: it knows the server's address and keeps the one Volley request queue.
 */
public class General extends Application {
    private static General instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static General getInstance() {
        return instance;
    }

    public String getUrl() {
        return getString(R.string.server_url);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Created here rather than in onCreate, so no queue exists until a request is actually
        // sent.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }
}
