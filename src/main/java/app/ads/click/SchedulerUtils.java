package app.ads.click;

public final class SchedulerUtils {
    public static ui.h_2 applySchedulers(ui.h_2 observable) {
        return observable.d(ti.b_2.a()).c();
    }
}
