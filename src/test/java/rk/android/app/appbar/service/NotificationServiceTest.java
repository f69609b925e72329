/*
 * Checks that the notification listener service keeps a stored badge list of packages with
 * clearable notifications and asks the app's widgets to redraw when that list changes. The test
 * places one widget, starts the service and drains earlier broadcasts. It then posts a plain
 * notification, posts an ongoing one and removes the first. After each step it compares the stored
 * list and the APPWIDGET_UPDATE broadcasts that refreshes() gathered since its previous call.
 */
package rk.android.app.appbar.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.widget.AppBarWidget;

/** Notification badges (job 29). */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses pkg as both package and op package, id 1 and the current user; flags is the only
     * notification field the test varies.
     */
    static StatusBarNotification sbn(String pkg, int flags) {
        Notification notification = new Notification();
        notification.flags = flags;
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    /** The APPWIDGET_UPDATE broadcasts sent since the last call, each as its widget ids. */
    List<int[]> refreshes() {
        // Idling first delivers broadcasts still queued on the main looper, so none are missed.
        shadowOf(Looper.getMainLooper()).idle();
        List<int[]> ids = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction()))
                .map(i -> i.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)).toList();
        // Clearing makes each call report only broadcasts sent since the previous call.
        shadowOf(app).clearBroadcastIntents();
        return ids;
    }

    @Test
    public void clearableNotificationsSetAndClearBadges() {
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppBarWidget.class, R.layout.widget_app_bar_grid);
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // Discards broadcasts from widget creation and service setup, so the next check sees only
        // the refresh caused by posting.
        refreshes();

        service.onNotificationPosted(sbn("com.chat", 0), null);
        assertEquals(List.of("com.chat"), SerializationTools.getBadgeList(app).packages);
        assertArrayEquals(new int[]{widget}, refreshes().get(0));

        // An ongoing notification leaves the list unchanged and sends no refresh.
        service.onNotificationPosted(sbn("com.music", Notification.FLAG_ONGOING_EVENT), null);
        assertEquals(List.of("com.chat"), SerializationTools.getBadgeList(app).packages);
        assertTrue(refreshes().isEmpty());

        // Removing the only badged package empties the list and sends exactly one refresh.
        service.onNotificationRemoved(sbn("com.chat", 0), null, NotificationListenerService.REASON_CANCEL);
        assertTrue(SerializationTools.getBadgeList(app).packages.isEmpty());
        assertEquals(1, refreshes().size());
    }
}
