/*
 * Runs GameActivity through its whole life with channel 1 and checks the log. It expects the three
 * callback lines, with a 36-character id of hex digits and dashes at status 3. It also expects
 * controlFlow true immediately before onResume and controlFlow false immediately before onPause.
 */
package org.talvedor.sdk.poly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.talvedor.sdk.example.GameActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void gameAgreesInitsLogsInAndForwardsItsLifecycle() {
        ChannelManagerTest.setChannelId(1);
        // setup() runs create, start, postCreate and resume, so onCreate's three steps and the
        // resume forwarding all happen before pause, stop and destroy.
        Robolectric.buildActivity(GameActivity.class).setup().pause().stop().destroy();
        List<String> logs = ChannelManagerTest.logs();
        assertTrue(logs.contains("status 1: agreed"));
        assertTrue(logs.stream().anyMatch(line -> line.startsWith("status 2: org.talvedor.sdk.base.model.InitModel")));
        assertTrue(logs.stream().anyMatch(line -> line.matches("status 3: [0-9a-f-]{36}")));
        // indexOf finds the first occurrence; the +1 requires the controlFlow line to sit directly
        // before the lifecycle line.
        assertEquals(logs.indexOf("controlFlow true") + 1, logs.indexOf("onResume"));
        assertEquals(logs.indexOf("controlFlow false") + 1, logs.indexOf("onPause"));
        assertTrue(logs.containsAll(List.of("onStart", "onStop", "onDestroy")));
    }
}
