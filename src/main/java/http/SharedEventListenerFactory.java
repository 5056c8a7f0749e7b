/*
 * OkHttp EventListener.Factory that returns the same listener, given once at construction, for
 * every call, so all calls report into one shared listener and its state.
 */
package http;

import okhttp3.Call;
import okhttp3.EventListener;

public final class SharedEventListenerFactory implements EventListener.Factory {
    private final EventListener listener;

    public SharedEventListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final EventListener create(Call call) {
        return this.listener;
    }
}
