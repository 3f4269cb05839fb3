/*
 * Runs the singleton request manager's queue under Robolectric with a recording handler in place
 * of the network. The tests check three things: only one request is handed to the handler at a
 * time, simplifyQueue merges set-point publishes for the same target, and retrieve-only mode holds
 * a command back while a retrieve is sent. Because the recording handler never answers, everything
 * after the first send stays queued. What is left in the queue is counted from the LXResponse
 * events seen while this object is registered on EventBus during cancelAllRequestInQueue.
 */
package com.cynebex.ic3.mobile.framework.common;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_TYPE;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The cloud request queue: one request in flight, one RETRIEVE at a time, same-target publishes merged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXFrameworkApplication.class)
public class RequestQueueTest {
    /**
     * The manager is a process-wide singleton, so its queue, tokens and handler outlive a test;
     * setup and teardown both reset them.
     */
    private final LXRequestManagerImpl manager = LXRequestManagerImpl.instance();
    /**
     * Requests the recording handler was asked to send, in order; since none is ever answered, its
     * size is how many went out.
     */
    private final List<LXRequestInfo> sent = new ArrayList<>();
    /**
     * Counts LXResponse events per event type, filled only while this object is registered on the
     * default EventBus.
     */
    private final Map<LXEventType, Integer> cancelled = new HashMap<>();
    private LXRequestHandler network;

    @Subscribe
    public void onEvent(LXResponse event) {
        // merge with Integer::sum starts an unseen type at 1 and adds 1 for each further event, so
        // two set-point events give 2.
        cancelled.merge(event.getType(), 1, Integer::sum);
    }

    @Before
    public void loggedInWithoutNetwork() {
        Settings.Secure.putString(LXFrameworkApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Cleared so that commands are sent normally; the second test turns the mode on itself.
        LXModelManager.getInstance().setIsRetrieveOnlyMode(false);
        // Empties anything a previous test or the application left queued before the tokens and
        // handler are replaced.
        manager.cancelAllRequestInQueue();
        manager.obAuthenticationToken = "auth";
        manager.obLoginToken = "login";
        // The real handler is kept so restore can put it back; otherwise later tests in the same
        // process would keep the recording one.
        network = manager.obRequestHandler;
        // Stands in for the HTTP call: the request stays in flight until it is answered.
        manager.obRequestHandler = new LXRequestHandler(manager) {
            @Override
            protected void sendRequest(LXRequestInfo request) {
                // super is not called, so no response ever comes back and this request stays in
                // flight, blocking the rest of the queue.
                sent.add(request);
            }
        };
    }

    @After
    public void restore() {
        LXModelManager.getInstance().setIsRetrieveOnlyMode(false);
        // Stopped before the queue is emptied and the real handler returns, so no scheduled
        // retrieval from this test runs afterwards.
        manager.stopScheduledRetrieval();
        manager.cancelAllRequestInQueue();
        manager.obRequestHandler = network;
        manager.obAuthenticationToken = null;
        manager.obLoginToken = null;
    }

    /**
     * Builds a Command publish with one schedule holding one period; period is spliced in as raw
     * text, so it must be a JSON object literal such as {"hsp":66.0}.
     */
    private static String publish(String target, String period) {
        return "{\"MessageID\":\"0\",\"MessageType\":\"Command\",\"SenderID\":\"mapp1_a@b.c\",\"TargetID\":\"" + target
                + "\",\"data\":{\"schedules\":[{\"id\":1,\"schedule\":{\"periods\":[{\"id\":0,\"period\":" + period + "}]}}]}}";
    }

    @Test
    public void oneRetrieveAtATimeAndSameTargetPublishesMerge() {
        // The first retrieve goes out at once; the five calls after it are queued behind it.
        manager.sendRequestInternal(REQUEST_TYPE.RETRIEVE, "?MessageCount=10");
        manager.sendRequestInternal(REQUEST_TYPE.RETRIEVE, "?MessageCount=10");
        manager.sendRequestInternal(REQUEST_TYPE.ZONES_SET_HEATCOOLSP, publish("sys-1", "{\"hsp\":66.0}"));
        manager.sendRequestInternal(REQUEST_TYPE.ZONES_SET_HEATCOOLSP, publish("sys-1", "{\"csp\":78.0}"));
        manager.sendRequestInternal(REQUEST_TYPE.ZONES_SET_HEATCOOLSP, publish("sys-2", "{\"hsp\":60.0}"));
        manager.sendRequestInternal(REQUEST_TYPE.ZONES_SET_FANMODE, publish("sys-1", "{\"fanMode\":\"on\"}"));
        // Only the first retrieve went out; everything else waits behind it.
        assertEquals(1, sent.size());
        assertEquals(REQUEST_TYPE.RETRIEVE, sent.get(0).getRequestType());

        // The two set-points for sys-1 become one request carrying both changes.
        LXRequestInfo next = manager.simplifyQueue();
        // Stopped right after simplifyQueue, before any assertion can fail, so no retrieval keeps
        // running.
        manager.stopScheduledRetrieval();
        assertEquals(REQUEST_TYPE.ZONES_SET_HEATCOOLSP, next.getRequestType());
        // The merged body is read along data.schedules[0].schedule.periods[0].period, the same
        // path that publish builds.
        JsonObject content = JsonParser.parseString(next.getHttpContent()).getAsJsonObject();
        assertEquals("sys-1", content.get("TargetID").getAsString());
        JsonObject period = content.getAsJsonObject("data").getAsJsonArray("schedules").get(0).getAsJsonObject()
                .getAsJsonObject("schedule").getAsJsonArray("periods").get(0).getAsJsonObject().getAsJsonObject("period");
        // hsp 66 comes from the first sys-1 publish and csp 78 from the second, so the merge keeps
        // fields from both.
        assertEquals(66.0, period.get("hsp").getAsDouble(), 1e-9);
        assertEquals(78.0, period.get("csp").getAsDouble(), 1e-9);

        // What is left in the queue: one retrieve, the merged and the sys-2 set-points, the fan mode.
        EventBus.getDefault().register(this);
        // try/finally so that a failure inside the cancel still unregisters this object and does
        // not leave it on the bus for other tests.
        try {
            manager.cancelAllRequestInQueue();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Map equality also fails if any other event type was posted, so this pins the whole
        // content of the queue.
        Map<LXEventType, Integer> expected = new HashMap<>();
        expected.put(REQUEST_TYPE.RETRIEVE.getEventType(), 1);
        expected.put(REQUEST_TYPE.ZONES_SET_HEATCOOLSP.getEventType(), 2);
        expected.put(REQUEST_TYPE.ZONES_SET_FANMODE.getEventType(), 1);
        assertEquals(expected, cancelled);
    }

    @Test
    public void inRetrieveOnlyModeACommandWaitsBehindTheRetrieves() {
        // as after a system parameter change (commissioning)
        LXModelManager.getInstance().setIsRetrieveOnlyMode(true);
        // With retrieve-only mode on, the command is queued but not sent, so sent stays empty.
        manager.sendRequestInternal(REQUEST_TYPE.ZONES_SET_FANMODE, publish("sys-1", "{\"fanMode\":\"on\"}"));
        assertEquals(0, sent.size());
        // The retrieve goes out even though the command was queued before it.
        manager.sendRequestInternal(REQUEST_TYPE.RETRIEVE, "?MessageCount=10");
        assertEquals(1, sent.size());
        assertEquals(REQUEST_TYPE.RETRIEVE, sent.get(0).getRequestType());

        // The command is still queued, behind the retrieve in flight.
        EventBus.getDefault().register(this);
        try {
            manager.cancelAllRequestInQueue();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // One fan-mode event on cancel shows the command was never sent and is still waiting.
        assertEquals(Integer.valueOf(1), cancelled.get(REQUEST_TYPE.ZONES_SET_FANMODE.getEventType()));
    }
}
