/*
 * Keeps a saved badge list of packages that have notifications and updates it from notification
 * events. A clearable posted notification adds its package, and any removal drops the package.
 * After each change, the list is saved through SerializationTools and all widgets are refreshed so
 * their badges follow.
 */
package rk.android.app.appbar.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import rk.android.app.appbar.database.BadgeList;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.util.WidgetUtils;

public class NotificationService extends NotificationListenerService {
    Context context;
    AppWidgetManager appWidgetManager;
    @Override
    public void onCreate() {
        super.onCreate();
        // The context and widget manager are cached once here and used by both callbacks.
        context= getApplicationContext();
        appWidgetManager = AppWidgetManager.getInstance(context);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationRemoved(sbn, rankingMap);
        String packageName = sbn.getPackageName();
        BadgeList list = SerializationTools.getBadgeList(context);
        // A null result means no list has been saved yet, so the service starts from an empty one.
        if (list ==null)
            list = new BadgeList();
        // A single removal clears the package's badge, whatever other notifications from that
        // package remain.
        list.packages.remove(packageName);
        SerializationTools.setBadgeList(context,list);
        WidgetUtils.refreshWidget(context, appWidgetManager);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Ongoing notifications that the user cannot dismiss never set a badge.
        if(sbn.isClearable())
        {
            String packageName = sbn.getPackageName();
            BadgeList list = SerializationTools.getBadgeList(context);
            if (list ==null)
                list = new BadgeList();
            list.setPackage(packageName);
            SerializationTools.setBadgeList(context,list);
            WidgetUtils.refreshWidget(context, appWidgetManager);
        }
    }
}
