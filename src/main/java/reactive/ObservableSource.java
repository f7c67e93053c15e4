/*
 * A source that observers reach only through subscribe.
 */
package reactive;

public interface ObservableSource<T> {
    /**
     * Accepts observers of any supertype of T, so an Observer<Object> can subscribe to an
     * ObservableSource<String>.
     */
    void subscribe(Observer<? super T> observer);
}
