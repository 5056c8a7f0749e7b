/*
 * Checks that SharedEventListenerFactory, installed on an OkHttpClient, returns the very listener
 * it was given for each new call; assertSame compares identity, so a copy or wrapper made per call
 * would fail.
 */
package http;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpTest {
    @Test
    public void sharedFactoryHandsOutOneListenerForEveryCall() {
        EventListener listener = new EventListener() {
        };
        SharedEventListenerFactory factory = new SharedEventListenerFactory(listener);
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(factory).build();
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        assertSame(listener, factory.create(client.newCall(request)));
        assertSame(listener, factory.create(client.newCall(request)));
    }
}
