/* Stand-in for EasyPhotos (com.huantansheng.easyphotos): the album screen, here a transparent proxy. */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the system picker (ACTION_GET_CONTENT), copies each picked item into the app's cache dir and
 * returns them to its caller as {@code ArrayList<Photo>} under {@link EasyPhotos#RESULT_PHOTOS}.
 * Declared in the app's manifest with a translucent theme.
 */
public class PickerProxyActivity extends Activity {

    public static final String EXTRA_COUNT = "easyPhotosCount";
    public static final String EXTRA_VIDEO = "easyPhotosVideo";
    private static final String TAG = "EasyPhotos";
    private static final int REQUEST_PICK = 1;

    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCount = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        // The system's ACTION_GET_CONTENT picker stands in for EasyPhotos' own album screen, so
        // the camera, width and image-engine settings passed to createAlbum have no effect here.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(EXTRA_VIDEO, false)) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        if (mCount > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no picker on this device", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker does not limit how many items the user selects, so anything past
            // mCount is dropped here, whereas EasyPhotos' album stops the selection at the count.
            for (int i = 0; i < clip.getItemCount() && uris.size() < mCount; i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Copying a video can take a while, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Photo> photos = new ArrayList<>();
                // Each picked item is copied into a new folder of the cache dir, so a Photo's path
                // names that copy rather than the media file itself, which is what EasyPhotos' own
                // album returns.
                File dir = new File(getCacheDir(), "easyphotos/" + System.currentTimeMillis());
                for (Uri uri : uris) {
                    try {
                        photos.add(new Photo(copy(uri, dir).getAbsolutePath()));
                    } catch (IOException | SecurityException e) {
                        Log.w(TAG, "cannot read " + uri, e);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (photos.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
                        }
                        finish();
                    }
                });
            }
        }, "EasyPhotos").start();
    }

    private File copy(Uri uri, File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = fileName(uri);
        File file = new File(dir, name);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, i + "_" + name);
        }
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content");
            }
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** The item's own name when the provider gives one, else a made-up name with the type's extension. */
    private String fileName(Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "no name for " + uri, e);
            }
        } else {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            name = "picked_" + System.nanoTime() + (extension != null ? "." + extension : "");
        }
        return name.replace('/', '_');
    }
}
