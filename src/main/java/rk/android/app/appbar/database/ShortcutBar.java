package rk.android.app.appbar.database;

import static rk.android.app.appbar.constant.Constants.DEFAULT_STRING;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import rk.android.app.appbar.R;

public class ShortcutBar implements Serializable {

    /**
     * Changing this id makes every saved bar unreadable, and getSerializedData then returns null.
     */
    private static final long serialVersionUID = 2292680772212305903L;

    // variabels
    public String UUIDIdentifier;
    public ArrayList<Integer> widgetIds = new ArrayList<>();
    public int type = 0;
    public String name = DEFAULT_STRING;
    public int columns = 5;
    public int size = 90;
    public boolean showBadge = false;
    public int badgeColor = -999;
    public boolean loopApps = true;
    public boolean hideLabel = false;
    public boolean showBackground = false;
    public int backgroundRadius = 5;
    public int backgroundColor = -999;
    public boolean centerIcon = false;
    public int textColor = -1;
    public boolean fixPadding = false;
    /**
     * Same text as Constants.ICON_PACK_DEFAULT.
     */
    public String iconPackage = "icon.pack.default";
    public int iconShape = 0;
    public ArrayList<Shortcut> shortcuts = new ArrayList<>();

    public ShortcutBar() {
    }

    /**
     * The id is created lazily once and then kept, so the first call fixes the file name for the
     * bar's whole life.
     */
    public String getUUIDIdentifier() {
        if (UUIDIdentifier == null)
            UUIDIdentifier = UUID.randomUUID().toString();
        return UUIDIdentifier;
    }

    public String getTitle(Context context) {
        // name must not be null. The DEFAULT_STRING marker maps to the localized untitled label.
        if (!name.equals(DEFAULT_STRING))
            return name;
        else
            return context.getResources().getString(R.string.widget_untitled);
    }

}
