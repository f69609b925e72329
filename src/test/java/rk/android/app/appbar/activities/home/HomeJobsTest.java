/*
 * Drives HomeActivity through the home-screen tasks a user performs: the what's-new dialog, theme
 * choice, creating, renaming, backing up and restoring bars, and binding a bar to a home-screen
 * widget. Helpers save bars, start the activity (optionally past the what's-new check), press menu
 * items and cards, and read the latest snackbar. deliver feeds an activity result back across a
 * pause/resume cycle. Tests check persisted state after each action: serialized bar files, the
 * preference store and AppCompat's default night mode. Because the night mode is static, it is
 * reset after every test.
 */
package rk.android.app.appbar.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.AppbarActivity;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.widget.AppBarWidget;

/** Home screen jobs 2-8, run through HomeActivity as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final Context context = org.robolectric.RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        // The default night mode is process-wide static state and would otherwise carry into later
        // tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private ShortcutBar saveBar(String name) {
        ShortcutBar bar = new ShortcutBar();
        // A null name leaves the name ShortcutBar gives by default, which the rename test relies
        // on.
        if (name != null) bar.name = name;
        SerializationTools.serializeData(context, bar);
        return bar;
    }

    private ActivityController<HomeActivity> start(Intent intent) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Idles so work posted during start, such as the what's-new dialog, has run before the
        // test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private ActivityController<HomeActivity> startSeen() {
        // Stores the highest possible version number, so the start is not treated as the first run
        // of a new version and no what's-new dialog gets in the way.
        new PreferenceManager(context).setVersionNumber(Integer.MAX_VALUE);
        return start(null);
    }

    private View card(Activity activity, int pos) {
        RecyclerView list = activity.findViewById(R.id.list);
        // getChildAt indexes visible children, which match adapter positions only while every card
        // is on screen.
        return list.getChildAt(pos);
    }

    private void menu(Activity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    private String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no snackbar was shown, because the text view is then absent.
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        // Lets the snackbar time out, so Material's shared SnackbarManager is free for the next
        // test's snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return text == null ? null : text.getText().toString();
    }

    private void deliver(ActivityController<HomeActivity> controller, int resultCode, Uri uri) {
        ShadowActivity shadow = shadowOf(controller.get());
        // Takes the pending request off the queue, so the next click's request is the one found
        // next time.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Pausing before the result and resuming after it mirrors the home screen being covered by
        // the document picker.
        controller.pause();
        // A null URI sends no data intent, as a cancelled picker does.
        shadow.receiveResult(request, resultCode, uri == null ? null : new Intent().setData(uri));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void whatsNewShownOncePerVersionAndFromMenu() {
        // A fresh preference store means the first start shows the what's-new dialog.
        HomeActivity activity = start(null).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 1.4.2", ((TextView) dialog.findViewById(R.id.versionText)).getText().toString());
        // Each link button opens its web page as a view intent.
        dialog.findViewById(R.id.button_twitter).performClick();
        assertEquals("https://twitter.com/ExampleDeveloper", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.button_telegram).performClick();
        assertEquals("https://t.me/example_channel", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.button_ok).performClick();
        assertFalse(dialog.isShowing());

        // Resets the dialog record so the null check below sees only dialogs from the second
        // start.
        ShadowDialog.reset();
        activity = start(null).get();
        // The second start shows no dialog, so dismissing the first one recorded the version.
        assertNull(ShadowDialog.getLatestDialog());

        menu(activity, R.id.action_release);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void themeStoredAppliedRestartedAndUsedOnNextStart() throws Exception {
        // Activities of earlier tests stay in AppCompat's static list of active delegates, and a
        // night mode change would recreate them in this test: forget them, as a new process would.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        HomeActivity activity = startSeen().get();
        menu(activity, R.id.action_theme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With nothing stored, the follow-system choice is preselected.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_system)).isChecked());
        // Choosing dark closes the dialog, stores MODE_NIGHT_YES both in the preferences and as
        // AppCompat's default, and restarts home by starting a new instance and finishing this
        // one.
        dialog.findViewById(R.id.radio_dark).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, new PreferenceManager(context).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Clears the static mode as a new process would, so the next assertion shows that start
        // reads the stored preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        activity = start(restart).get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        menu(activity, R.id.action_theme);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_dark)).isChecked());
    }

    @Test
    public void createOpensEditorForNewBar() {
        HomeActivity activity = startSeen().get();
        activity.findViewById(R.id.button_create).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppbarActivity.class.getName(), intent.getComponent().getClassName());
        // No bar id extra tells the editor to create a new bar.
        assertFalse(intent.hasExtra("extra.shortcut.bar.id"));
    }

    @Test
    public void renameSavesNameAndIgnoresEmptyInput() {
        ShortcutBar bar = saveBar(null);
        HomeActivity activity = startSeen().get();

        card(activity, 0).findViewById(R.id.title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.name_edit_text);
        // The rename box starts empty when the bar has its default name. Pressing done with empty
        // input closes the dialog and keeps that name.
        assertEquals("", input.getText().toString());
        dialog.findViewById(R.id.button_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(bar.name, SerializationTools.getSerializedData(context, bar.UUIDIdentifier).name);

        card(activity, 0).findViewById(R.id.title).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name_edit_text)).setText("Work");
        dialog.findViewById(R.id.button_done).performClick();
        // The new name is saved to storage and, after the looper runs, shown on the card.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Work", SerializationTools.getSerializedData(context, bar.UUIDIdentifier).name);
        assertEquals("Work", ((TextView) card(activity, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void backupWritesBarToChosenFile() {
        ShortcutBar bar = saveBar("Work");
        ActivityController<HomeActivity> controller = startSeen();
        HomeActivity activity = controller.get();
        // The picker's document URI, served by a real file: Uri.fromFile cannot be used, as closing
        // its ParcelFileDescriptor needs --add-opens java.base/java.io on Java 17.
        File file = new File(context.getCacheDir(), "Work.abar");
        // A content URI stands for the document the picker returns. The supplier below makes an
        // output stream opened on it write into the cache file.
        Uri uri = Uri.parse("content://documents/Work.abar");
        shadowOf(context.getContentResolver()).registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        card(activity, 0).findViewById(R.id.backup).performClick();
        // Peeks instead of taking the request, so deliver can still consume it.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        // The suggested file name is the bar's name followed by ".abar".
        assertEquals("Work.abar", request.getStringExtra(Intent.EXTRA_TITLE));
        deliver(controller, Activity.RESULT_OK, uri);
        assertEquals(context.getString(R.string.backup_success), snackbar(activity));
        // Reads the written file directly to confirm that the same bar, with the same id and name,
        // was stored.
        ShortcutBar written = SerializationTools.getSerializedData(file);
        assertEquals(bar.UUIDIdentifier, written.UUIDIdentifier);
        assertEquals("Work", written.name);
    }

    @Test
    public void backupCancelledOrUnwritable() {
        saveBar("Work");
        ActivityController<HomeActivity> controller = startSeen();
        HomeActivity activity = controller.get();

        card(activity, 0).findViewById(R.id.backup).performClick();
        // A cancelled picker shows no snackbar.
        deliver(controller, Activity.RESULT_CANCELED, null);
        assertNull(snackbar(activity));

        card(activity, 0).findViewById(R.id.backup).performClick();
        // A file URI inside a folder that does not exist cannot be opened for writing, so the
        // error snackbar appears.
        deliver(controller, Activity.RESULT_OK, Uri.fromFile(new File(context.getCacheDir(), "missing/Work.abar")));
        assertEquals(context.getString(R.string.error_unexpected), snackbar(activity));
    }

    @Test
    public void restoreAddsBarUnderNewIdAndRejectsOtherFiles() throws Exception {
        ShortcutBar bar = new ShortcutBar();
        bar.name = "Backed up";
        // The backup carries a widget id and a shortcut, so the restored copy can be checked
        // against them.
        bar.widgetIds.add(7);
        bar.shortcuts.add(new Shortcut(0, "Alpha", "com.example.alpha", null, null, false));
        File backup = new File(context.getCacheDir(), "Backed up.abar");
        // Plain Java object serialization, which SerializationTools.getSerializedData(File) reads
        // back below.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(backup))) {
            out.writeObject(bar);
        }
        // A text file that is not a serialized bar, for the rejection case.
        File other = new File(context.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(other)) {
            out.write("not a backup".getBytes());
        }
        ActivityController<HomeActivity> controller = startSeen();
        HomeActivity activity = controller.get();
        // No bar is saved yet, so the empty view is shown before the restore.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());

        activity.findViewById(R.id.button_restore).performClick();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        deliver(controller, Activity.RESULT_OK, Uri.fromFile(backup));
        assertEquals(context.getString(R.string.restore_success), snackbar(activity));
        File[] files = context.getFilesDir().listFiles();
        // The restore writes exactly one file into the files directory.
        assertEquals(1, files.length);
        // That file is not named after the backup's UUID, so the restored bar was stored under a
        // new id.
        assertNotEquals(bar.getUUIDIdentifier(), files[0].getName());
        assertEquals("Backed up", SerializationTools.getSerializedData(files[0]).name);
        assertEquals("Alpha", SerializationTools.getSerializedData(files[0]).shortcuts.get(0).name);
        assertEquals("Backed up", ((TextView) card(activity, 0).findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.button_restore).performClick();
        deliver(controller, Activity.RESULT_OK, Uri.fromFile(other));
        assertEquals(context.getString(R.string.error_unexpected), snackbar(activity));
        // A failed restore writes no file.
        assertEquals(1, context.getFilesDir().listFiles().length);
    }

    @Test
    public void widgetConfigureBindsTappedBarThenOpensItsEditor() {
        ShortcutBar bar = saveBar("Work");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The shadow widget manager creates a widget with the bar layout and returns its id, which
        // the configure intent then carries.
        int widgetId = shadowOf(manager).createWidget(AppBarWidget.class, R.layout.widget_app_bar_grid);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        new PreferenceManager(context).setVersionNumber(Integer.MAX_VALUE);
        HomeActivity activity = start(configure).get();

        View card = card(activity, 0);
        // In configure mode the card's title, add-apps and style controls are disabled, so a tap
        // can only pick the card.
        assertFalse(card.findViewById(R.id.title).isEnabled());
        assertFalse(card.findViewById(R.id.add_apps).isEnabled());
        assertFalse(card.findViewById(R.id.style).isEnabled());
        // Tapping the card returns RESULT_OK with the widget id and finishes. It also maps the
        // widget id to the bar's UUID in preferences and adds the id to the saved bar's widgetIds.
        card.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
        assertEquals(bar.UUIDIdentifier, new PreferenceManager(context).getWidgetObjectId(widgetId));
        assertTrue(SerializationTools.getSerializedData(context, bar.UUIDIdentifier).widgetIds.contains(widgetId));
        assertEquals(View.GONE, shadowOf(manager).getViewFor(widgetId).findViewById(R.id.background).getVisibility());

        // Starting configure again for a widget that is already bound skips the list and opens the
        // editor with the bar id and widget id.
        activity = start(configure).get();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppbarActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(bar.UUIDIdentifier, editor.getStringExtra("extra.shortcut.bar.id"));
        assertEquals(widgetId, editor.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }
}
