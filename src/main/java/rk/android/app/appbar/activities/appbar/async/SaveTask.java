/*
 * Saves a shortcut bar and then refreshes the app's widget, as a BaseTask whose work runs in
 * call(). The loading and after-loading hooks have empty bodies, so nothing on screen changes
 * before or after the save.
 */
package rk.android.app.appbar.activities.appbar.async;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.sync.BaseTask;
import rk.android.app.appbar.util.WidgetUtils;

public class SaveTask extends BaseTask {

    Context context;
    ShortcutBar shortcutBar;
    AppWidgetManager appWidgetManager;

    public SaveTask(Context context, AppWidgetManager appWidgetManager,
                    ShortcutBar shortcutBar) {
        this.context =  context;
        this.appWidgetManager = appWidgetManager;
        this.shortcutBar = shortcutBar;
    }

    @Override
    public void setUiForLoading() { }

    @Override
    public Object call() {
        SerializationTools.serializeData(context, shortcutBar);
        if (WidgetUtils.isWidgetAdded(context, appWidgetManager))
            WidgetUtils.refreshWidget(context, appWidgetManager);
        return true;
    }

    @Override
    public void setDataAfterLoading(Object result) {

    }
}
