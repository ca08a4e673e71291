/* Stand-in for FloatWindow (com.yhao.floatwindow): only what the apps call. */
package com.yhao.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * One floating view at a time: {@code FloatWindow.with(context).setView(v)...build()}, then
 * {@code FloatWindow.get().show()}; {@link #destroy()} removes it.
 * <p>
 * Where it goes: with setDesktopShow(true) and the overlay permission granted it is a system overlay
 * window, shown over every screen; otherwise it is added on top of the Activity whose context the view
 * (or the builder) was made with, which needs no permission. With neither, it cannot be shown and
 * show() only logs.
 * <p>
 * Sizes and positions are fractions of the screen: {@code setWidth(0, 0.7f)} is 70% of the screen
 * width; the first argument of setWidth/setX/setY is 0 for the screen width, 1 for its height.
 * Move types: 0 and 1 fixed, 2 dragged freely, 3 dragged and then slides to the nearest side,
 * 4 dragged and then slides back where it was.
 */
public final class FloatWindow {

    private static final String TAG = "FloatWindow";
    private static final int SCREEN_WIDTH = 0;
    private static final int MOVE_ACTIVE = 2;
    private static final int MOVE_SLIDE = 3;
    private static final int MOVE_BACK = 4;

    /**
     * Only one window exists at a time in this stub, while the library keeps its windows by tag
     * and reaches them with get(tag) and destroy(tag).
     */
    private static FloatWindow sWindow;

    private final View mView;
    private final DisplayMetrics mMetrics;
    private final int mMoveType;
    private final ViewStateListener mListener;
    /** The overlay window's manager and parameters; null when the view sits in an Activity's decor. */
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mWindowParams;
    private final ViewGroup mDecor;
    private final int mWidth;
    private int mX;
    private int mY;
    private boolean mAdded;
    private ValueAnimator mAnimator;

    private FloatWindow(Builder b) {
        Context context = b.context;
        mView = b.view;
        mMetrics = context.getResources().getDisplayMetrics();
        mMoveType = b.moveType;
        mListener = b.listener;
        mWidth = b.widthRatio < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size(b.widthScreen, b.widthRatio);
        mX = size(b.xScreen, b.xRatio);
        mY = size(b.yScreen, b.yRatio);
        Activity activity = findActivity(mView.getContext());
        if (activity == null) {
            activity = findActivity(context);
        }
        boolean overlayAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        // Without the overlay permission this stub never asks for it: the window goes into the
        // Activity's decor, or show() only logs. The library instead requests the permission
        // itself and reports the answer to its permission listener.
        if (overlayAllowed && (b.desktopShow || activity == null)) {
            mDecor = null;
            mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            mWindowParams = new WindowManager.LayoutParams(mWidth, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            mWindowParams.gravity = Gravity.TOP | Gravity.START;
        } else {
            mWindowManager = null;
            mWindowParams = null;
            mDecor = activity != null ? (ViewGroup) activity.getWindow().getDecorView() : null;
        }
        if (mMoveType == MOVE_ACTIVE || mMoveType == MOVE_SLIDE || mMoveType == MOVE_BACK) {
            mView.setOnTouchListener(new DragListener(context));
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The floating window, or null when none has been built (or it was destroyed). */
    public static FloatWindow get() {
        return sWindow;
    }

    /** Removes the floating window; get() returns null afterwards. */
    public static void destroy() {
        FloatWindow window = sWindow;
        sWindow = null;
        if (window != null) {
            window.dismiss();
        }
    }

    public void show() {
        if (!mAdded && !add()) {
            return;
        }
        mView.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onShow();
        }
    }

    public void hide() {
        mView.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.onHide();
        }
    }

    /** Moves the window to {@code x} pixels from the left of the screen. */
    public void updateX(int x) {
        // This stub only moves to a pixel position, while the library also has updateX with a
        // screen type and ratio, and updateY.
        cancelAnimation();
        mX = x;
        place();
    }

    private boolean add() {
        try {
            if (mWindowManager != null) {
                mWindowParams.x = mX;
                mWindowParams.y = mY;
                mWindowManager.addView(mView, mWindowParams);
            } else if (mDecor != null) {
                mDecor.addView(mView, new FrameLayout.LayoutParams(mWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
                mView.setX(mX);
                mView.setY(mY);
            } else {
                Log.w(TAG, "no Activity to show the window in and no overlay permission");
                return false;
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot add the floating window", e);
            return false;
        }
        mAdded = true;
        return true;
    }

    private void dismiss() {
        cancelAnimation();
        if (mAdded) {
            mAdded = false;
            try {
                if (mWindowManager != null) {
                    if (mView.isAttachedToWindow()) {
                        mWindowManager.removeViewImmediate(mView);
                    }
                } else if (mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot remove the floating window", e);
            }
        }
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    private void place() {
        if (mAdded) {
            if (mWindowManager != null) {
                mWindowParams.x = mX;
                mWindowParams.y = mY;
                if (mView.isAttachedToWindow()) {
                    mWindowManager.updateViewLayout(mView, mWindowParams);
                }
            } else {
                mView.setX(mX);
                mView.setY(mY);
            }
        }
        if (mListener != null) {
            mListener.onPositionUpdate(mX, mY);
        }
    }

    private int size(int screen, float ratio) {
        return (int) ((screen == SCREEN_WIDTH ? mMetrics.widthPixels : mMetrics.heightPixels) * ratio);
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void slideTo(int targetX, final int targetY) {
        final int fromX = mX;
        final int fromY = mY;
        if (fromX == targetX && fromY == targetY) {
            return;
        }
        final int toX = targetX;
        // The slide always lasts 300 ms with the default interpolator here, while the library lets
        // setMoveStyle choose the duration and interpolator.
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                mX = fromX + Math.round((toX - fromX) * f);
                mY = fromY + Math.round((targetY - fromY) * f);
                place();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.onMoveAnimEnd();
                }
            }
        });
        if (mListener != null) {
            mListener.onMoveAnimStart();
        }
        mAnimator.start();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Moves the window with the finger; after the drag it may slide to a side or back. */
    private class DragListener implements View.OnTouchListener {
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private int startX;
        private int startY;
        private boolean dragging;

        DragListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cancelAnimation();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = mX;
                    startY = mY;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        mX = startX + Math.round(dx);
                        mY = startY + Math.round(dy);
                        place();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        v.performClick();
                    } else if (mMoveType == MOVE_SLIDE) {
                        boolean left = mX + v.getWidth() / 2 < mMetrics.widthPixels / 2;
                        slideTo(left ? 0 : mMetrics.widthPixels - v.getWidth(), mY);
                    } else if (mMoveType == MOVE_BACK) {
                        slideTo(startX, startY);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    return true;
                default:
                    return false;
            }
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int widthScreen;
        private float widthRatio = -1f;
        private int xScreen;
        private float xRatio;
        private int yScreen;
        private float yRatio;
        private int moveType = MOVE_SLIDE;
        private boolean desktopShow;
        private ViewStateListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int screenType, float ratio) {
            this.widthScreen = screenType;
            this.widthRatio = ratio;
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            this.xScreen = screenType;
            this.xRatio = ratio;
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            this.yScreen = screenType;
            this.yRatio = ratio;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** Show over other apps too; needs the overlay permission, else the window stays in the Activity. */
        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the window, replacing any earlier one; call get().show() to show it. */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("FloatWindow needs a view");
            }
            destroy();
            // Building replaces the current window in this stub, while the library throws when a
            // window with the same tag has already been built.
            sWindow = new FloatWindow(this);
        }
    }
}
