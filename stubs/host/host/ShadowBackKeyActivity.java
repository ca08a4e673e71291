/*
 * Stand-in for what the device does at the back key: Robolectric's own Activity.onBackPressed only
 * marks the activity finished. A phone finishes it through finish(), which the app may override
 * (a screen that saves its state or sets its result there). This Robolectric shadow does so.
 */
package host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowBackKeyActivity extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        activity.finishAfterTransition();
    }
}
