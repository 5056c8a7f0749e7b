/*
 * Robolectric tests of what the analytics layer hands to StatService, whose queue holds String
 * arrays with an action name at index 0 and a JSON payload at index 1. The tests expect the init
 * entry first in the queue without calling init themselves. They check the fields of plain events,
 * immediate events and user properties, and check that refused or offline sends leave the queue
 * length unchanged.
 */
package mobi.selnoto.anay.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallafen.common.event.AnalyticsEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Returns the newest queued entry; on an empty queue the index is -1 and get throws.
     */
    private static String[] last() {
        List<String[]> q = StatService.queued();
        return q.get(q.size() - 1);
    }

    private static JsonObject json(String[] entry) {
        return JsonParser.parseString(entry[1]).getAsJsonObject();
    }

    @Test
    public void appInitAndAppEventReachStatService() {
        String[] init = StatService.queued().get(0);
        assertEquals("anay_action_stat_init", init[0]);
        assertEquals("http://127.0.0.1:8080", json(init).get("url").getAsString());
        assertEquals("Domestic_h5", json(init).get("channel").getAsString());

        AnalyticsEvent.getInstance().sendEvent("paper_click", "3");
        String[] sent = last();
        assertEquals("anay_event_task_events", sent[0]);
        JsonObject ev = json(sent);
        assertEquals("Toolbox", ev.get("cat").getAsString());
        assertEquals("paper_click", ev.get("act").getAsString());
        assertEquals("3", ev.get("lab").getAsString());
    }

    @Test
    public void emptyCategoryOrActionIsRefused() {
        int before = StatService.queued().size();
        // Comparing queue lengths shows that the rejected calls, one with an empty category and
        // one with a null action, throw before anything is queued.
        assertThrows(IllegalArgumentException.class, () -> AnalyticsSdk.sendEvent("", "act", null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> AnalyticsSdk.sendEventImmediately("cat", null, null, null, null, null));
        assertEquals(before, StatService.queued().size());
    }

    @Test
    public void immediateEventHasOwnActionAndPrefixAndIsDroppedOffline() {
        AnalyticsSdk.sendEventImmediately("login", "tap", "l", "v", "x", "k");
        String[] sent = last();
        assertEquals("anay_event_task_events_immediately", sent[0]);
        // Immediate events are told apart from plain ones both by their action name and by the
        // imme_ prefix on the category; the sixth argument comes back as keyName.
        assertEquals("imme_login", json(sent).get("cat").getAsString());
        assertEquals("k", json(sent).get("keyName").getAsString());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the send gate reports that the event cannot go now. The
        // immediate event is then dropped without an exception, so the queue length stays the
        // same.
        shadowOf(cm).setActiveNetworkInfo(null);
        int before = StatService.queued().size();
        AnalyticsSdk.sendEventImmediately("login", "tap", null, null, null, null);
        assertEquals(before, StatService.queued().size());
    }

    @Test
    public void setPropertyHandsOnTheProperty() {
        AnalyticsSdk.setProperty("vip", "yes");
        String[] sent = last();
        assertEquals("anay_status_task_properties", sent[0]);
        assertEquals("yes", json(sent).getAsJsonObject("properties").get("vip").getAsString());
    }
}
