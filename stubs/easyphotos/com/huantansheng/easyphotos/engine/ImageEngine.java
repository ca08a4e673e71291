/* Stand-in for EasyPhotos (com.huantansheng.easyphotos): only what the apps call. */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads pictures into views for the album; the app's GlideEngine implements it. */
public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
