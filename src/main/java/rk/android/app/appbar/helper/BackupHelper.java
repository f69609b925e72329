/*
 * Saves a shortcut bar to a user-chosen document with Java serialization and reads one back from a
 * picked document. A restored bar gets a fresh random UUID and is then stored through
 * SerializationTools. Both methods return true on success and false on failure instead of
 * throwing. Restoring resolves only the class names in the allow list.
 */
package rk.android.app.appbar.helper;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;

public class BackupHelper {

    /**
     * Exact class names that restore may resolve; any other class in the stream fails the read.
     * Number is listed because reading an Integer also resolves its superclass descriptor. A new
     * field type inside a bar needs its class added here.
     */
    private static final List<String> BAR_CLASSES = Arrays.asList(ShortcutBar.class.getName(),
            Shortcut.class.getName(), ArrayList.class.getName(), Integer.class.getName(), Number.class.getName());

    public static boolean backup(Context context, ShortcutBar shortcutBar, Uri uri) {
        boolean success = true;

        // A null target counts as failure without touching any stream.
        if (uri != null) {
            // The whole bar is written as one object graph; any IOException while opening or
            // writing gives false, and both streams are closed in reverse order.
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                 ObjectOutputStream objectOutputStream =  new ObjectOutputStream(outputStream)) {
                objectOutputStream.writeObject(shortcutBar);
            } catch (IOException e) {
                success = false;
            }
        } else {
            success = false;
        }

        return success;
    }

    public static boolean restore(Context context, DocumentFile file) {
        boolean success = true;

        try (InputStream inputStream = context.getContentResolver().openInputStream(file.getUri());
             ObjectInputStream objectInputStream =  new ObjectInputStream(inputStream) {
                 // A picked file may come from anyone, so only the classes a bar is made of are
                 // built from it.
                 @Override
                 protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                     if (!BAR_CLASSES.contains(desc.getName()))
                         throw new InvalidClassException(desc.getName(), "not part of a bar");
                     return super.resolveClass(desc);
                 }
             }) {
            Object object = objectInputStream.readObject();
            if (object instanceof ShortcutBar) {
                ShortcutBar shortcutBar = (ShortcutBar) object;
                // Replaces the identifier written at backup time with a new random one, so the
                // restored bar gets its own identifier.
                shortcutBar.UUIDIdentifier = UUID.randomUUID().toString();
                SerializationTools.serializeData(context, shortcutBar);
            } else {
                // A stream whose root object is not a ShortcutBar is rejected.
                success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This also catches the InvalidClassException thrown for a class outside the allow
            // list, so a foreign file just yields false.
            success = false;
        }

        return success;
    }

}
