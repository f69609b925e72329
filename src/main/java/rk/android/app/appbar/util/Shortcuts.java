/*
 * Turns shortcut-creation extras or an installed package name into Shortcut records, and resolves
 * the icon each record shows. getShortcut serializes the extras' intent to a URI string, uses it
 * to find the owning package, and stores a Base-string icon built by shortcutIconString.
 * getAppShortcut builds a record from a package's launch intent instead. getIcon and getIconString
 * share one lookup order: a stored icon string, then an icon pack unless the default is selected,
 * then the target app's own icon, then this app's launcher icon.
 */
package rk.android.app.appbar.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import java.net.URISyntaxException;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.helper.IconPackHelper;

public class Shortcuts {

    /**
     * The icon string is computed separately and set after construction; the final constructor
     * flag is true here, whereas getAppShortcut passes false.
     */
    public static Shortcut getShortcut(Context context, Bundle extras, int order) {

        String intentUri = getShortcutIntent(extras);
        String label = extras.getString(Intent.EXTRA_SHORTCUT_NAME);
        String packageName = getPackageName(context, intentUri);

        Shortcut shortcut = new Shortcut(order, label, packageName, intentUri, "",true);
        shortcut.setIconString(shortcutIconString(context, extras));

        return shortcut;
    }

    public static String getShortcutIntent(Bundle extras) {
        // The extras must carry EXTRA_SHORTCUT_INTENT; toUri(0) produces the string that
        // getPackageName parses back with Intent.parseUri.
        Intent intent = extras.getParcelable(Intent.EXTRA_SHORTCUT_INTENT);
        return intent.toUri(0);
    }

    /**
     * Resolves which app handles the stored intent. An unparsable URI, or one that no installed
     * activity handles, falls back to this app's own package name.
     */
    public static String getPackageName(Context context, String uri) {
        String packageName = "rk.android.app.appbar";
        try {
            Intent intent = Intent.parseUri(uri, 0);
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info != null)
                packageName = info.activityInfo.applicationInfo.packageName;
        } catch (URISyntaxException e) {
            packageName = "rk.android.app.appbar";
        }
        return packageName;
    }

    public static String shortcutIconString(Context context, Bundle extras) {

        String iconString = null;
        Bitmap icon = extras.getParcelable(Intent.EXTRA_SHORTCUT_ICON);
        Intent.ShortcutIconResource iconResource =
                extras.getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);

        // When the extras hold both a bitmap and an icon resource, the bitmap wins and the
        // resource is never looked up.
        if (icon != null) {
            iconString = Utils.getIconString(icon);
        } else if (iconResource != null) {
            // A missing package or icon is only logged, leaving iconString null for the fallback
            // below.
            try {
                Resources resources = context.getPackageManager()
                        .getResourcesForApplication(iconResource.packageName);
                // getIdentifier searches the other app's resources by name and returns 0 when
                // nothing matches, so getDrawable then throws Resources.NotFoundException, which
                // the catch below absorbs.
                Drawable drawable = ResourcesCompat.getDrawable(resources,
                        resources.getIdentifier(iconResource.resourceName, "id",
                                iconResource.packageName), context.getTheme());
                if (drawable != null) {
                    iconString = Utils.getIconString(Utils.getBitmap(drawable));
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } if (iconString == null) {
            iconString = Utils.getIconString(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }

        return iconString;
    }

    public static Shortcut getAppShortcut(Context context, String packageName, int order) {
        // A package with no launchable activity gets the store-page intent instead, and the label
        // is still read from the package name.
        Intent intent = Utils.getIntentFromPackageName(context, packageName);
        if (intent == null) {
            intent = Utils.playStoreIntent(packageName);
        }
        String label = Utils.getNameFromPackageName(context, packageName);

        return new Shortcut(order, label, packageName, intent.toUri(0), "", false);
    }

    /**
     * Lookup order is a stored icon string, then the selected icon pack, then the target app's
     * icon, then this app's launcher icon when the package is not installed; every result is
     * passed through IconUtils.getShapedIcon with the given shape.
     */
    public static Icon getIcon(Context context, Shortcut shortcut, String iconPackPackage, int shape) {
        Icon icon = null;
        if (shortcut.iconString == null) {

            if (!iconPackPackage.equals(Constants.ICON_PACK_DEFAULT)) {
                icon = IconPackHelper.loadIcon(context.getPackageManager(), iconPackPackage, shortcut.packageName);
            }
            if (icon == null) {
                try {
                    icon = Icon.createWithResource(shortcut.packageName,
                            context.getPackageManager().getApplicationInfo(shortcut.packageName, 0).icon);

                } catch (PackageManager.NameNotFoundException e) {
                    icon = Icon.createWithResource("rk.android.app.appbar", R.mipmap.ic_launcher);
                }

            }
        } else {
            // A stored icon string bypasses the icon pack entirely, so user-chosen or
            // shortcut-supplied icons are never replaced by the pack.
            icon = Icon.createWithBitmap(Utils.getBitmap(shortcut.iconString));
        }
        if (icon != null) {
            icon = IconUtils.getShapedIcon(context, icon, shape);
        }
        return icon;
    }

    /**
     * Uses the same lookup as getIcon but skips shaping, rendering the chosen Icon to a drawable
     * and then a bitmap so it can be returned as a string; a stored string is returned unchanged.
     */
    public static String getIconString(Context context, Shortcut shortcut, String iconPackPackage) {
        if (shortcut.iconString == null) {
            Icon defaultIcon = null;
            if (!iconPackPackage.equals(Constants.ICON_PACK_DEFAULT)) {
                defaultIcon = IconPackHelper.loadIcon(context.getPackageManager(), iconPackPackage, shortcut.packageName);
            }
            if (defaultIcon == null) {
                try {
                    defaultIcon = Icon.createWithResource(shortcut.packageName,
                            context.getPackageManager().getApplicationInfo(shortcut.packageName, 0).icon);

                } catch (PackageManager.NameNotFoundException e) {
                    defaultIcon = Icon.createWithResource("rk.android.app.appbar", R.mipmap.ic_launcher);
                }

            }
            Drawable drawable = defaultIcon.loadDrawable(context);
            return Utils.getIconString(Utils.getBitmap(drawable));
        } else {
            return shortcut.iconString;
        }
    }
}
