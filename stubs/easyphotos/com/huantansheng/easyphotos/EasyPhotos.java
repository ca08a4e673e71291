/* Stand-in for EasyPhotos (com.huantansheng.easyphotos): only what the apps call. */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.PickerProxyActivity;

/**
 * Picks photos (and videos) with the system picker. The result reaches the caller's onActivityResult as an
 * {@code ArrayList<Photo>} under {@link #RESULT_PHOTOS}; each Photo's path is a copy of the picked file in
 * the app's cache dir.
 */
public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /**
     * @param showCamera kept for the caller; the system picker decides whether it offers a camera
     * @param useWidth kept for the caller
     * @param imageEngine kept for the caller; the system picker draws its own thumbnails
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private int count = 1;
        private boolean video;

        AlbumBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The most items that may be picked; 1 by default. */
        public AlbumBuilder setCount(int count) {
            this.count = Math.max(1, count);
            return this;
        }

        /** Also offer videos; only images by default. */
        public AlbumBuilder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, PickerProxyActivity.class);
            intent.putExtra(PickerProxyActivity.EXTRA_COUNT, count);
            intent.putExtra(PickerProxyActivity.EXTRA_VIDEO, video);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
