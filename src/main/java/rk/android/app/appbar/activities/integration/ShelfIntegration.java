/*
 * Handles an incoming intent whose action is EXTENSION_SHELF and that carries a string list "apps"
 * of package names. Each installed package becomes an app shortcut in a fresh ShortcutBar.
 * saveShortcutsBar then serializes the bar under its UUID, opens AppbarActivity with that UUID and
 * finishes. If the action differs, the extras are missing or the list is empty, onCreate saves
 * nothing and neither launches anything nor finishes.
 */
package rk.android.app.appbar.activities.integration;

import static rk.android.app.appbar.constant.Constants.EXTENSION_SHELF;
import static rk.android.app.appbar.constant.Constants.EXTRA_SHORTCUT_BAR_ID;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.AppbarActivity;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;
import rk.android.app.appbar.util.Utils;

@SuppressWarnings("all")
public class ShelfIntegration extends AppCompatActivity {

    // variables
    Context context;
    ShortcutBar shortcutBar;
    List<String> packages = new ArrayList<>();
    ActivityOptionsCompat animation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize variables
        context = this;
        shortcutBar = new ShortcutBar();
        // Built once here so that saveShortcutsBar can pass it as the launch options for
        // AppbarActivity.
        animation = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left);

        // check if the action type is correct or not
        if (EXTENSION_SHELF.equals(getIntent().getAction())) {
            // read the package list from the intent extras
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                ArrayList<String> apps = bundle.getStringArrayList("apps");
                // A missing "apps" extra leaves packages empty, so the size check below skips
                // saving.
                if (apps != null)
                    packages.addAll(apps);
                if (packages.size() > 0) {
                    // create apps to icons and save them
                    List<Shortcut> shortcuts = new ArrayList<>();
                    for (int i = 0; i < packages.size(); i++) {
                        // Packages that are not installed are dropped, but the loop index i is
                        // still passed. For [a, b, c] with b missing, the calls get 0 and 2.
                        if (Utils.isPackageInstalled(context, packages.get(i))) {
                            // add each shortcut to list
                            shortcuts.add(Shortcuts.getAppShortcut(context, packages.get(i), i));
                        }
                    }
                    shortcutBar.shortcuts.addAll(shortcuts);
                    // Runs even when every package was dropped, which saves a bar with no
                    // shortcuts.
                    saveShortcutsBar();
                }
            }
        }
    }

    // save shortcuts bar
    private void saveShortcutsBar() {
        // save the shortcut bar to a serialized file and open it
        SerializationTools.serializeData(context, shortcutBar);
        // serializeData already called getUUIDIdentifier, which fixed the id, so this extra names
        // the file that was just written.
        startActivity(new Intent(context, AppbarActivity.class)
                .putExtra(EXTRA_SHORTCUT_BAR_ID, shortcutBar.getUUIDIdentifier()), animation.toBundle());
        // Removes this activity from the back stack, so going back from AppbarActivity does not
        // return here.
        finish();
    }
}
