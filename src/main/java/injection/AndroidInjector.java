package injection;

/**
 * Fills the injected fields of an object (a screen or service) from the app's graph.
 */
public interface AndroidInjector<T> {
    void inject(T instance);
}
