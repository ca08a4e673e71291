/* Stand-in for FlycoBanner (com.flyco.banner): only what the app calls. */
package com.flyco.banner.anim;

import android.view.View;

/**
 * An animation a banner plays on the indicator dot of the page that becomes selected. Subclasses
 * need a public no-arg constructor.
 */
public abstract class BaseAnimator {
    public abstract void playOn(View view);
}
