package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Device stand-in: the pictures store (the "media" provider behind MediaStore.Images): an inserted image gets a
 * content URI and a file that the app writes through
 * ContentResolver.openOutputStream.
 */
public class Pictures extends ContentProvider {
    static final List<File> saved = new ArrayList<>();

    @Override
    public boolean onCreate() {
        saved.clear();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(getContext().getCacheDir(), "picture-" + saved.size() + ".jpg");
        saved.add(file);
        Uri picture = ContentUris.withAppendedId(uri, saved.size());
        // Robolectric's resolver opens a picture's stream from here (a file descriptor is not open to it).
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(picture, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return picture;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
