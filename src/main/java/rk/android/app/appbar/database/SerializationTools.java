/*
 * Reads and writes ShortcutBar and BadgeList objects with Java object serialization, using files
 * in the app's private files directory. Each bar's file is named by its UUID, and the badge list
 * always uses the name "badge". Readers return null when the file is missing, unreadable or holds
 * another type, and never throw. Writers print the stack trace of an IOException and return
 * normally.
 */
package rk.android.app.appbar.database;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializationTools {

    // get serialized shortcuts bar
    @SuppressWarnings("all")
    public static ShortcutBar getSerializedData(Context context, String uniqueString) {
        FileInputStream fis = null;
        ObjectInputStream is = null;
        ShortcutBar returnVal = null;
        // The caller passes the bar's UUID, which is the same name serializeData writes to.
        String loc = context.getFilesDir() + "/" + uniqueString;

        try {
            fis = new FileInputStream(loc);
            is = new ObjectInputStream(fis);
            Object object = is.readObject();
            // Checking the type first turns a file holding some other object into a null result
            // instead of a ClassCastException.
            if (object instanceof ShortcutBar)
                returnVal = (ShortcutBar) object;

        } catch (ClassNotFoundException | IOException e) {
            // Exception while reading data
        } finally {
            try {
                // Closing the ObjectInputStream also closes the FileInputStream under it. fis is
                // closed directly only when constructing the ObjectInputStream failed and left is
                // null.
                if (is != null)
                    is.close();
                else if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return returnVal;
    }


    // set shortcut bar serialized data
    public static void serializeData(Context context, ShortcutBar shortcutBar) {

        // getUUIDIdentifier assigns a random UUID if the bar has none yet, so the first save fixes
        // the file name and later saves overwrite that same file.
        String loc = context.getFilesDir() + "/" + shortcutBar.getUUIDIdentifier();

        // Resources close in reverse order, os then fos, and opening the FileOutputStream
        // truncates any earlier file at this path.
        try (FileOutputStream fos = new FileOutputStream(loc);
             ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.writeObject(shortcutBar);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // get serialized shortcuts bar from file
    @SuppressWarnings("all")
    public static ShortcutBar getSerializedData(File file) {

        // Same read and null-on-failure rules as the Context variant, but for an arbitrary file
        // path.
        FileInputStream fis = null;
        ObjectInputStream is = null;
        ShortcutBar returnVal = null;
        String loc = file.getAbsolutePath();

        try {

            fis = new FileInputStream(loc);
            is = new ObjectInputStream(fis);
            Object object = is.readObject();
            if (object instanceof ShortcutBar)
                returnVal = (ShortcutBar) object;

        } catch (ClassNotFoundException | IOException e) {
            // Exception while reading data
        } finally {
            try {
                if (is != null)
                    is.close();
                else if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return returnVal;
    }

    // delete serialized shortcut bar
    public static void deleteData(Context context, ShortcutBar shortcutBar) {
        // On a bar that was never saved, getUUIDIdentifier creates a fresh UUID, so no file exists
        // and nothing is deleted.
        final File file =
                new File(context.getFilesDir() + "/" + shortcutBar.getUUIDIdentifier());

        if (file.exists()) {
            file.delete();
        }
    }

    // get badge packages list
    @SuppressWarnings("all")
    public static BadgeList getBadgeList(Context context) {
        BadgeList returnVal = null;
        // There is one badge list per app; before the first setBadgeList call this returns null,
        // not an empty list.
        String loc = context.getFilesDir() + "/badge";
        FileInputStream fis = null;
        ObjectInputStream is = null;
        try {
            fis = new FileInputStream(loc);
            is = new ObjectInputStream(fis);
            Object object = is.readObject();
            if (object instanceof BadgeList)
                returnVal = (BadgeList) object;

        } catch (ClassNotFoundException | IOException e) {
            // Exception while reading data
        } finally {
            try {
                if (is != null)
                    is.close();
                else if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return returnVal;
    }

    // set badge packages list
    public static void setBadgeList(Context context, BadgeList list) {
        String loc = context.getFilesDir() + "/badge";
        // Rewrites the whole badge file on each call.
        try (FileOutputStream fos = new FileOutputStream(loc);
             ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.writeObject(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
