/*
 * Tests ShelfIntegration, which turns an intent carrying an "apps" list of package names into a
 * saved bar. With the expected action it keeps the packages that are installed, saves the bar,
 * opens the editor with the bar's id and finishes. A different action or an empty list starts
 * nothing and writes no file.
 */
package rk.android.app.appbar.activities.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.activities.appbar.AppbarActivity;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;

/** Shelf integration (job 30). */
@RunWith(RobolectricTestRunner.class)
public class ShelfIntegrationTest {

    final Application app = RuntimeEnvironment.getApplication();

    static Intent shelf(String action, String... apps) {
        // Puts the package names under the "apps" extra as a string ArrayList, the type
        // putStringArrayListExtra needs.
        return new Intent(action).putStringArrayListExtra("apps", new ArrayList<>(List.of(apps)));
    }

    @Test
    public void shelfListBecomesSavedBarOpenedInEditor() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.shelf.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Only the notes package is installed, so the missing one should be left out.
        shadowOf(app.getPackageManager()).installPackage(info);

        ShelfIntegration activity = Robolectric.buildActivity(ShelfIntegration.class,
                shelf("appbar.integration.shelf", "com.shelf.missing", "com.shelf.notes")).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppbarActivity.class.getName(), started.getComponent().getClassName());
        // Loads the saved bar by the id passed to the editor. It holds one shortcut, so the
        // uninstalled package was dropped.
        ShortcutBar bar = SerializationTools.getSerializedData(app, started.getStringExtra("extra.shortcut.bar.id"));
        assertEquals(1, bar.shortcuts.size());
        assertEquals("com.shelf.notes", bar.shortcuts.get(0).packageName);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherActionOrEmptyListSavesNothing() {
        // The first intent names an installed package but has the wrong action; the second has the
        // right action but no packages.
        for (Intent intent : List.of(shelf("appbar.integration.other", "rk.android.app.appbar"),
                shelf("appbar.integration.shelf"))) {
            ShelfIntegration activity = Robolectric.buildActivity(ShelfIntegration.class, intent).setup().get();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Neither intent left any file in the files directory, so no bar was saved.
        assertEquals(0, app.getFilesDir().list().length);
    }
}
