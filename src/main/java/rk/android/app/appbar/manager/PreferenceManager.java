/*
 * Stores app settings in one private SharedPreferences file: the night mode, a stored version
 * number, a clicked list position, and a map from widget ids to bar identifiers. Each setter
 * writes through an editor with apply(), so the write is queued rather than finished when the call
 * returns. Each getter returns a fallback when its key is absent. Widget entries use the widget
 * id's decimal string as the key, so they share one namespace with the dotted keys in
 * PREF_CONSTANTS.
 */
package rk.android.app.appbar.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import rk.android.app.appbar.constant.Constants;

public class PreferenceManager {
    SharedPreferences sharedPreferences;

    public PreferenceManager(@NonNull Context context)
    {
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
    /***
     *
     * Methods starts from here
     *
     * ***/
    public void clearPreferences()
    {
        // Removes every key, including all widget-to-bar mappings, so every widget then reads as
        // unlinked.
        sharedPreferences.edit().clear().apply();
    }
    //set night mode
    public void setNightMode(@AppCompatDelegate.NightMode int nightMode)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.NIGHT_MODE, nightMode);
        editor.apply();
    }
    //night mode
    @AppCompatDelegate.NightMode
    public int getNightMode()
    {
        // When nothing is stored, this falls back to whatever AppCompatDelegate currently holds as
        // its default night mode.
        return sharedPreferences.getInt(PREF_CONSTANTS.NIGHT_MODE, AppCompatDelegate.getDefaultNightMode());
    }

    //version number
    public void setVersionNumber(int versionNumber)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.VERSION_NUMBER, versionNumber);
        editor.apply();
    }
    //version number
    public int getVersionNumber()
    {
        // Returns 0 when never stored, so any positive version code compares as newer on first
        // launch.
        return sharedPreferences.getInt(PREF_CONSTANTS.VERSION_NUMBER, 0);
    }
    //set widget object id
    public void setWidgetObjectId(int widgetId, String id)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key is the plain number, e.g. "42" for widget 42, and "-1" for the pending slot used
        // by the receiver.
        editor.putString(String.valueOf(widgetId), id);
        editor.apply();
    }
    //fetch object id
    @Nullable
    public String getWidgetObjectId(int widgetId)
    {
        String id = sharedPreferences.getString(String.valueOf(widgetId), PREF_CONSTANTS.NONE);
        // The "(None)" fallback becomes null, so a missing key and a stored "(None)" both report
        // no mapping.
        if (id.equals(PREF_CONSTANTS.NONE))
            return null;
        return id;
    }
    //delete widget info
    public void deleteWidgetInfo(int widgetId)
    {
        sharedPreferences.edit().remove(String.valueOf(widgetId)).apply();
    }

    //set clicked position
    public void setClickedPosition(int position)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_CONSTANTS.CLICKED_POSITION, position);
        editor.apply();
    }
    //fetch clicked position
    public int getClickedPosition()
    {
        // Returns -1 when no position has been stored.
        return sharedPreferences.getInt(PREF_CONSTANTS.CLICKED_POSITION, -1);
    }

    /***
     *
     * Constants
     *
     * ***/
    private static class PREF_CONSTANTS {
        public static final String NIGHT_MODE = "night.mode";
        public static final String NONE = "(None)";
        public static final String VERSION_NUMBER = "version.number";
        public static final String CLICKED_POSITION = "clicked.position";
    }




}
