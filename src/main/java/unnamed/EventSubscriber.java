package unnamed;

import java.util.concurrent.Executor;

/** Subscribes callbacks to a type of event, on an executor or the default one. */
public interface EventSubscriber {
    <T> void a(Class<T> type, Executor executor, EventCallback<? super T> handler);

    <T> void a(Class<T> type, EventCallback<? super T> handler);
}
