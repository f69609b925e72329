package rk.android.app.appbar.helper;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.UUID;

import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;

public class BackupHelper {

    public static boolean backup(Context context, ShortcutBar shortcutBar, Uri uri) {
        boolean success = true;

        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(uri);
                ObjectOutputStream outputStream1 =  new ObjectOutputStream(outputStream);
                outputStream1.writeObject(shortcutBar);
                outputStream1.close();
                if (outputStream != null) outputStream.close();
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

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(file.getUri());
            ObjectInputStream inputStream1 =  new ObjectInputStream(inputStream);
            Object object = inputStream1.readObject();
            if (object instanceof ShortcutBar) {
                ShortcutBar shortcutBar = (ShortcutBar) object;
                shortcutBar.UUIDIdentifier = UUID.randomUUID().toString();
                SerializationTools.serializeData(context, shortcutBar);
            } else {
                success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

}
