/*
 * Text view whose three constructors each take a typeface from the AppApplicationMVVM singleton
 * and apply it, so instances built in code or inflated from XML all show that shared font.
 */
package com.fendarel.mvvmsmart.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendarel.severalmedia.app.AppApplicationMVVM;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Applied after the super call, so it replaces any typeface the XML attributes or style
        // set during construction.
        Typeface typeFace = AppApplicationMVVM.getInstance().getTypeface();
        this.setTypeface(typeFace);
    }


    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeFace = AppApplicationMVVM.getInstance().getTypeface();
        this.setTypeface(typeFace);
    }

    public MyTextView(Context context) {
        super(context);
        Typeface typeFace = AppApplicationMVVM.getInstance().getTypeface();
        this.setTypeface(typeFace);
    }

}
