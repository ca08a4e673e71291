package com.fenvinia.app.ui.launcher;

import static org.junit.Assert.assertEquals;

import com.fenvinia.app.AppTest;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void consentThenOpenScreenThenMainTabs() throws Exception {
        startAgreed();
        host.waitMs(8000);
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }
}
