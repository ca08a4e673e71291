/*
 * Opens disease finding from the 健康 channel and checks the department and letter tabs. It then
 * opens one disease's article channel.
 */
package com.fenvinia.app.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fenvinia.app.ui.health.HealthJobTest;

import org.junit.Test;

public class FoundDiseaseTest extends HealthJobTest {

    /** Diseases by department and by letter; a disease opens its channel's articles. */
    @Test
    public void findDiseaseByDepartmentAndLetter() throws Exception {
        startMain();
        tapTab("健康");
        host.tap("iv_foundDisease");
        host.waitMs(2000);
        assertEquals("FoundDiseaseActivity", top());
        // The department tab starts on its first department, whose list includes 感冒.
        assertNotNull("内科 first", host.find("感冒"));
        tapTab("按字母");
        assertNotNull("by letter", host.find("贫血"));

        tapTab("按科室");
        host.tap("外科");
        host.waitMs(1000);
        // After 外科 is chosen, entries from the first department are gone.
        assertNull(host.find("感冒"));
        host.tap("颈椎病");
        host.waitMs(2000);
        assertEquals("ChannelBannerActivity", top());
        assertEquals("颈椎病", text("center_txt"));
        assertNotNull("its articles", host.find("tv_title"));
    }
}
