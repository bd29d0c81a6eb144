package injection;

/**
 * An object, the application, that hands out the injector of the app's graph.
 */
public interface HasAndroidInjector {
    AndroidInjector<Object> androidInjector();
}
