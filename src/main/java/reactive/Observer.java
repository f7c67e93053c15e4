/*
 * Callbacks for a subscription, each item, an error or completion.
 */
package reactive;

import org.reactivestreams.Subscription;

public interface Observer<T> {
    void onSubscribe(Subscription d);
    void onNext(T res);
    void onError(Throwable reason);
    void onComplete();
}
