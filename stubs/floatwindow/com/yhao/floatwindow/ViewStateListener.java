/* Stand-in for FloatWindow (com.yhao.floatwindow): only what the apps call. */
package com.yhao.floatwindow;

/** What happens to the floating window; all calls come on the main thread. */
public interface ViewStateListener {

    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    /** The window starts sliding after a drag (to the nearest side, or back where it was). */
    void onMoveAnimStart();

    void onMoveAnimEnd();

    /** Not called by this stand-in: it does not watch the app going to the background. */
    void onBackToDesktop();
}
