/*
 * Draws each placed app-bar widget from a stored ShortcutBar, finding that bar through a
 * preference entry that maps the widget id to a bar id. When a widget is removed, its mapping is
 * dropped and its id is taken out of the bar, which is then saved again. Taps on shortcuts arrive
 * as click broadcasts in onReceive. A shared clicked position in preferences and a 200 ms delay
 * tell a single tap from a double tap. A shortcut is launched only if its intent and package match
 * a shortcut stored in a placed widget.
 */
package rk.android.app.appbar.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import java.util.Objects;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.util.Utils;
import rk.android.app.appbar.util.WidgetUtils;

public class AppBarWidget extends AppWidgetProvider {

  /**
   * Each widget id is looked up through its stored bar id, and widgets with no mapping or no
   * stored bar are left as they are.
   */
  @Override public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    for (int appWidgetId : appWidgetIds) {
      String id = new PreferenceManager(context).getWidgetObjectId(appWidgetId);
      if(id != null) {
        ShortcutBar bar = SerializationTools.getSerializedData(context, id);
        if(bar != null) {
          WidgetUtils.updateWidget(context, appWidgetId, bar);
        }
      }
    }
  }

  /**
   * Redraws the widget from its stored bar when the host reports new options, and does nothing if
   * no bar is loaded.
   */
  @Override public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
    super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    String id = new PreferenceManager(context).getWidgetObjectId(appWidgetId);
    ShortcutBar bar = SerializationTools.getSerializedData(context, id);
    if(bar != null) {
      WidgetUtils.updateWidget(context, appWidgetId, bar);
    }
  }

  @Override public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    PreferenceManager manager = new PreferenceManager(context);
    for (int appWidgetId : appWidgetIds) {
      // The bar has to be read before deleteWidgetInfo clears the mapping, because afterwards its
      // id can no longer be found.
      ShortcutBar bar = SerializationTools.getSerializedData(context, manager.getWidgetObjectId(appWidgetId));
      manager.deleteWidgetInfo(appWidgetId);
      if(bar != null) {
        if(bar.widgetIds.contains(appWidgetId)) {
          // The Integer cast picks the remove-by-value overload, so widget id 42 removes the
          // element 42 rather than whatever sits at index 42.
          bar.widgetIds.remove((Integer) appWidgetId);
        }
        // The bar is saved again even when this widget id was not in its list.
        SerializationTools.serializeData(context, bar);
      }
    }
  }

  @Override public void onEnabled(Context context) {
  }

  @Override public void onDisabled(Context context) {

  }

  @Override public void onReceive(Context context, Intent intent) {
    if(Constants.ACTION_WIDGET_CLICK_ACTION.equals(intent.getAction())) {
      PreferenceManager manager = new PreferenceManager(context);
      // The position defaults to 0 when the extra is missing.
      int position = intent.getIntExtra(Constants.ACTION_WIDGET_CLICK_POSITION, 0);
      // A second click before the delayed single-click handler runs counts as a double click
      if (manager.getClickedPosition() == -1) {
        // On a first tap the position is recorded and a check is scheduled for 200 ms later. A
        // second tap within that window resets the position to -1, so this delayed check finds -1
        // and launches nothing.
        manager.setClickedPosition(position);
        new Handler().postDelayed(() -> {
          if (manager.getClickedPosition() != -1) {
            manager.setClickedPosition(-1);
            System.out.println(position + " : Single Click");
            try {
              // A launch happens only when the intent and package carried by the broadcast match a
              // stored shortcut.
              if (isStoredShortcut(context, manager, intent.getStringExtra(Constants.EXTRA_INTENT),
                  intent.getStringExtra(Constants.EXTRA_PACKAGE), false)) {
                context.startActivity(
                    Utils.getPackageIntent(intent.getStringExtra(Constants.EXTRA_INTENT), intent.getStringExtra(Constants.EXTRA_PACKAGE)));
              }
            } catch (ActivityNotFoundException e) {
              Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
          }
        }, 200L);
      } else if (manager.getClickedPosition() != -1) {
        // Resetting to -1 cancels the pending single-tap check and leaves the state ready for the
        // next tap.
        manager.setClickedPosition(-1);
        try {
          // Shortcuts without a double-tap action carry a null extra, and nothing is launched for
          // them.
          if (intent.getStringExtra(Constants.EXTRA_DOUBLE_INTENT) != null
              && isStoredShortcut(context, manager, intent.getStringExtra(Constants.EXTRA_DOUBLE_INTENT),
                  intent.getStringExtra(Constants.EXTRA_PACKAGE), true)) {
            context.startActivity(Utils.getPackageIntent(intent.getStringExtra(Constants.EXTRA_DOUBLE_INTENT),
                intent.getStringExtra(Constants.EXTRA_PACKAGE)));
          }
        } catch (ActivityNotFoundException e) {
          Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }
      }
    }

    // Every broadcast, click or not, still goes to the base class, which sends update, options and
    // delete broadcasts to the callbacks above.
    super.onReceive(context, intent);
  }

  /**
   * Scans the bars of all placed instances of this widget. doubleClick chooses whether
   * doubleIntent or intent is compared. Objects.equals lets two nulls match, and the result is
   * false when no widget is placed.
   */
  private static boolean isStoredShortcut(Context context, PreferenceManager manager, String intentUri,
      String packageName, boolean doubleClick) {
    int[] appWidgetIds = AppWidgetManager.getInstance(context)
        .getAppWidgetIds(new ComponentName(context, AppBarWidget.class));
    for (int appWidgetId : appWidgetIds) {
      String id = manager.getWidgetObjectId(appWidgetId);
      if (id == null) continue;
      ShortcutBar bar = SerializationTools.getSerializedData(context, id);
      if (bar == null || bar.shortcuts == null) continue;
      for (Shortcut item : bar.shortcuts) {
        if (Objects.equals(doubleClick ? item.doubleIntent : item.intent, intentUri)
            && Objects.equals(item.packageName, packageName)) {
          return true;
        }
      }
    }
    return false;
  }
}
