package com.fendarel.severalmedia.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * In a full-screen or translucent-status-bar window, adjustResize does not shrink the layout when
 * the soft keyboard opens, so inputs near the bottom (e.g. in a WebView) stay hidden. This watches
 * the visible part of the window and gives the content view that height while the keyboard is up.
 */
public class SoftKeyboardFixerForFullscreen {

    private final View content;
    private final int originalHeight;
    private int previousUsableHeight;

    public static void assistActivity(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null || root.getChildCount() == 0) {
            return;
        }
        new SoftKeyboardFixerForFullscreen(root.getChildAt(0));
    }

    private SoftKeyboardFixerForFullscreen(View content) {
        this.content = content;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        this.originalHeight = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeIfNeeded();
            }
        });
    }

    private void resizeIfNeeded() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The content starts under the status bar, so the usable height reaches from the top of the
        // window to the bottom of the visible frame.
        int usableHeight = visible.bottom;
        if (usableHeight == previousUsableHeight) {
            return;
        }
        previousUsableHeight = usableHeight;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params == null) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int hidden = fullHeight - usableHeight;
        if (hidden > fullHeight / 4) {
            // The keyboard covers the bottom of the window.
            params.height = usableHeight;
        } else {
            params.height = originalHeight;
        }
        content.requestLayout();
    }
}
