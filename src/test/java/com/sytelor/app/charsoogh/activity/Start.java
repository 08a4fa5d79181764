package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;

import ir.salamgisha.app.android.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServerStub;

/**
 * The app's start under Robolectric, its host here: runs the server stand-in, fills the session
 * from the JSON file named by -Dsession=..., launches the picker as the launcher does and prints
 * what the screen shows. Not a test: run it with mvn -q test -Dtest=Start -Dsession=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Without -Dsession the path is null and reading the file fails.
        String path = System.getProperty("session");
        JSONObject file = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        ServerStub server = Host.startServer();
        try {
            // The file's user is added unblocked and has no plan, so with plans on the picker
            // offers the plans screen.
            server.addUser(file.getString("userId"), false);
            Host.session(file.getString("userId"), file.getString("plansStatus"),
                    file.getString("planBypassStatus"), file.getJSONObject("categories").toString());
            ActvitySelectCategory activity = Host.launch();
            System.out.println("title: " + activity.getActionBar().getTitle());
            System.out.println("subtitle: " + activity.getActionBar().getSubtitle());
            for (String row : Host.rows(activity)) {
                System.out.println("row: " + row);
            }
            // Each dialog prints as title | message | [button].
            for (Dialog dialog : Host.dialogs()) {
                System.out.println("dialog: " + Host.text(dialog, R.id.title_tv) + " | "
                        + Host.text(dialog, R.id.desc_tv) + " | [" + Host.text(dialog, R.id.yes) + "]");
            }
        } finally {
            // Stops the server even when launching fails, so the next run can use the port.
            server.stop();
        }
    }
}
