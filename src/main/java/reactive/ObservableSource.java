package reactive;

public interface ObservableSource2<T> {
    /**
     * Accepts observers of any supertype of T, so an Observer<Object> can subscribe to an
     * ObservableSource2<String>.
     */
    void subscribe(Observer<? super T> observer);
}
