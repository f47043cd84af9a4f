/*
 * Serves files from the app's cache directory through content URIs, always typed as an APK and
 * always opened read-only. Every entry point resolves the URI through getFile, which takes only
 * the last path segment and looks for that name first in the cache directory and then one folder
 * level below it. openFile opens the match, query reports its name and size, and insert, delete
 * and update change nothing.
 */
package com.lantario.sunodl.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/** Hands a downloaded update APK (in the cache directory) to the package installer, read-only. */
public class ApkProvider extends ContentProvider {
    public static final String AUTHORITY = "com.lantario.sunodl.apk";

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The cached APK the uri names (cache dir or one of its folders), or null. */
    public File getFile(Uri uri) {
        String name = uri.getLastPathSegment();
        // A name holding a slash or ".." is rejected, as is any call made before the provider has
        // a context; null then reaches openFile as FileNotFoundException and query as an empty
        // cursor.
        if (name == null || name.contains("/") || name.contains("..") || getContext() == null) return null;
        File cache = getContext().getCacheDir();
        File f = new File(cache, name);
        if (f.isFile()) return f;
        // Folders are searched in listFiles order, which is unspecified, so the same name in two
        // folders may resolve to either one; listFiles gives null when the cache cannot be read.
        File[] dirs = cache.listFiles();
        if (dirs != null) {
            for (File d : dirs) {
                f = new File(d, name);
                if (d.isDirectory() && f.isFile()) return f;
            }
        }
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = getFile(uri);
        if (f == null) throw new FileNotFoundException(String.valueOf(uri));
        // The requested mode is ignored; the descriptor is opened read-only.
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        File f = getFile(uri);
        // The projection is ignored; an unknown name gives a cursor with the two columns and no
        // rows.
        MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        if (f != null) c.addRow(new Object[]{f.getName(), f.length()});
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
