package com.fendarel.severalmedia.utils;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetThemecolorTest {

    @Test
    public void themeColoursAreTheFlatTrueColourFromResources() {
        Context context = RuntimeEnvironment.getApplication();
        int blue = Color.parseColor("#1E88E5");
        assertArrayEquals(new int[]{blue, blue}, SetThemecolor.getThemcolor(context));
    }
}
