package rk.android.app.appbar.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;

import rk.android.app.appbar.R;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.service.NotificationService;

/**
 * Small static helpers for packages, intents, theme values and icon bitmaps.
 */
public class Utils {

    /**
     * The app's label, or "" when the package is not installed.
     */
    @NonNull
    public static String getNameFromPackageName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app's icon, or the system's default activity icon when the package is not installed.
     */
    public static Drawable getIconFromPackageName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    /**
     * The launch intent of the package, or null when it has no launcher activity.
     */
    @Nullable
    public static Intent getIntentFromPackageName(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * Opens the store page of the package.
     */
    public static Intent playStoreIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    /**
     * Rebuilds a stored intent (written with toUri(0)). NEW_TASK is added so it can be started
     * from a non-activity context such as the widget receiver. A missing or unparsable URI falls
     * back to the package's store page.
     */
    public static Intent getPackageIntent(String intentUri, String packageName) {
        Intent intent = null;
        if (intentUri != null) {
            try {
                intent = Intent.parseUri(intentUri, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (intent == null)
            intent = playStoreIntent(packageName);
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null)
            return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the url in whatever app handles it; shows error_message when none does.
     */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves a colour attribute against the context's theme. A colour resource (including a
     * colour state list) gives its default colour.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        }
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * True when NotificationService is one of the enabled notification listeners.
     */
    public static boolean isNotificationSettingEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (listeners == null || listeners.isEmpty())
            return false;
        ComponentName service = new ComponentName(context, NotificationService.class);
        for (String listener : listeners.split(":")) {
            ComponentName componentName = ComponentName.unflattenFromString(listener);
            if (service.equals(componentName))
                return true;
        }
        return false;
    }

    /**
     * Stores and applies the night mode, then restarts the given activity as a fresh task.
     */
    public static void setTheme(Context context, PreferenceManager preferenceManager,
                                @AppCompatDelegate.NightMode int nightMode, Class<?> activity) {
        preferenceManager.setNightMode(nightMode);
        AppCompatDelegate.setDefaultNightMode(nightMode);
        context.startActivity(new Intent(context, activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * PNG bytes as Base64 text; getBitmap(String) reads it back.
     */
    public static String getIconString(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Decodes a string made by getIconString. Returns null when it is not an image.
     */
    @Nullable
    public static Bitmap getBitmap(String iconString) {
        try {
            byte[] bytes = Base64.decode(iconString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Any drawable as a bitmap. A drawable without an intrinsic size (a plain colour, for
     * example) is drawn at 100 x 100 px.
     */
    public static Bitmap getBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null)
                return bitmap;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
