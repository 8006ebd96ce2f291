/*
 * Robolectric tests for ChannelManager. Each test writes POLY_CHANNEL_ID into the shadow package
 * manager's meta-data before building a manager. It then checks what comes back through a listener
 * or what is logged under Logger.TAG. With id 1, standIn sends every answer into the shared lists
 * statuses and answers: index 0 holds the init result and later answers are appended after it.
 * Without a usable channel (no id, or id 9) the tests expect toasts, no callbacks and a single log
 * line. GameActivityTest reuses setChannelId and logs.
 */
package org.talvedor.sdk.poly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.channel.Channel1;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {
    private Activity activity;
    /**
     * Status and message of each answer reaching the listener standIn registers, in arrival order;
     * JUnit makes a new test instance per test, so they start empty.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private final List<Object> answers = new ArrayList<>();

    /**
     * Writes the channel id into Robolectric's internal package info for this app, replacing any
     * Bundle already there; managers created afterwards take their channel from it.
     */
    static void setChannelId(int channelId) {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putInt("POLY_CHANNEL_ID", channelId);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    /**
     * Messages logged under Logger.TAG, oldest first, as recorded by ShadowLog; lines under other
     * tags are left out.
     */
    static List<String> logs() {
        return ShadowLog.getLogsForTag(Logger.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Before
    public void setUp() {
        // create() runs only onCreate; the activity is never started or resumed here.
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * Picks channel 1 and calls init, so index 0 holds the init answer and each test reads its own
     * call at index 1. Calls that take no listener, such as login and charge, still answer through
     * this one.
     */
    private ChannelManager standIn() {
        setChannelId(1);
        ChannelManager manager = new ChannelManager(activity);
        manager.init(activity, new InitModel(), (status, msg) -> {
            statuses.add(status);
            answers.add(msg);
        });
        return manager;
    }

    @Test
    public void chargeAnswersUnpaidAndOrderIdsDiffer() {
        ChannelManager manager = standIn();
        JSONObject callback = new JSONObject();
        manager.charge(activity, new PayModel(), callback);
        // charge takes no listener, yet STATUS_PAY_UNPAID arrives through the init listener at
        // index 1, with the very same JSONObject as message (assertSame, not equals).
        assertEquals(Channel1.STATUS_PAY_UNPAID, (int) statuses.get(1));
        assertSame(callback, answers.get(1));
        List<Object> orderIds = new ArrayList<>();
        // Order ids go to the listener passed here, not the init one, and two calls must give
        // different ids.
        for (int i = 0; i < 2; i++) {
            manager.getOrderId(activity, new PayModel(), (status, msg) -> orderIds.add(msg));
        }
        assertNotEquals(orderIds.get(0), orderIds.get(1));
    }

    @Test
    public void loginGivesTheUserIdAndReLoginChangesIt() {
        ChannelManager manager = standIn();
        manager.login(activity);
        // Login answers at index 1 with the user id, and getUserId must return the same value, so
        // the id is kept between calls.
        assertEquals(Channel1.STATUS_LOGIN_DONE, (int) statuses.get(1));
        assertEquals(manager.getUserId(), answers.get(1));
        // reLogin must give a new id at index 2, which getUserId then returns.
        manager.reLogin(activity);
        assertNotEquals(answers.get(1), answers.get(2));
        assertEquals(manager.getUserId(), answers.get(2));
        manager.setUserId("player-7");
        assertEquals("player-7", manager.getUserId());
    }

    @Test
    public void everyOtherCallReachesTheChannel() {
        ChannelManager manager = standIn();
        manager.roleLogin(activity, new RoleModel());
        manager.roleCreate(activity, new RoleModel());
        manager.roleUpgrade(activity, new RoleModel());
        manager.showPersonView(activity);
        manager.openRealNamePage(activity);
        manager.showExitView(activity);
        manager.attachBaseContext(activity.getApplication(), activity);
        manager.onCreateApplication(activity.getApplication());
        manager.onActivityResult(activity, 5, Activity.RESULT_OK, new Intent());
        manager.onNewIntent(activity, new Intent());
        manager.onRequestPermissionsResult(6, new String[]{"p"}, new Integer[]{0});
        // These calls are checked only by their log lines, so the test depends on the exact text,
        // such as "onActivityResult 5" carrying the request code.
        assertTrue(logs().containsAll(List.of("roleLogin", "roleCreate", "roleUpgrade", "showPersonView",
                "openRealNamePage", "showExitView", "attachBaseContext", "onCreateApplication",
                "onActivityResult 5", "onNewIntent", "onRequestPermissionsResult 6")));
        assertTrue(manager.hasExitView());
        // The manager's extendFunctionExecute takes no callback argument; channel 1 answers with
        // the params string.
        assertEquals("params", manager.extendFunctionExecute(activity, "flag", "params"));
        assertEquals("stand-in", manager.getChannelName());
        assertEquals("1.0", manager.getChannelVersion());
    }

    @Test
    public void withoutAChannelTheCallsToastOrDoNothing() {
        // The first pass writes no meta-data at all; the second writes 9, for which no channel
        // class exists.
        for (int channelId : new int[]{0, 9}) {
            if (channelId != 0) {
                setChannelId(channelId);
            }
            // Logs are cleared per pass so the count below covers only this pass; toasts are not.
            ShadowLog.clear();
            ChannelManager manager = new ChannelManager(activity);
            manager.privateauthorization(activity, (status, msg) -> statuses.add(status));
            manager.init(activity, new InitModel(), (status, msg) -> statuses.add(status));
            manager.login(activity);
            manager.controlFlow(activity, true);
            manager.onStart(activity);
            manager.onRestart(activity);
            manager.onResume(activity);
            manager.onPause(activity);
            manager.onStop(activity);
            assertEquals("未正确配置渠道号", ShadowToast.getTextOfLatestToast());
            // The toast count is cumulative across passes: three toasts in the first pass, then
            // three more in the second, make 6.
            assertEquals(channelId == 0 ? 3 : 6, ShadowToast.shownToastCount());
            // No listener is called in either pass.
            assertTrue(statuses.isEmpty());
            // Both passes expect exactly one log line after clearing.
            assertEquals(1, logs().size());
        }
    }
}
