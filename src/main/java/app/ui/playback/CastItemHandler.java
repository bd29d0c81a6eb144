/*
 * Bundles the screen's context and settings manager into a two-level holder, so a cast choice
 * reaches both through castMenu.controller.
 */
package app.ui.playback;

import android.content.Context;

import managers.AdsManager;

/**
 * A title's web-cast choice: its tap (GetCodeClickListener kind 14) hands the title's first video,
 * with the settings' referer and user agent, to Web Video Caster through the cast menu's
 * controller (its context and settings).
 */
public class CastItemHandler {
    public final CastMenu castMenu;

    public CastItemHandler(Context context, AdsManager settingsManager) {
        // The constructor builds the controller and the menu together, and every link is final, so
        // the controller seen through castMenu never changes for the life of this handler.
        this.castMenu = new CastMenu(new Controller(context, settingsManager));
    }

    /** The cast menu the choice belongs to. */
    public static class CastMenu {
        public final Controller controller;

        public CastMenu(Controller controller) {
            this.controller = controller;
        }
    }

    /** The screen's context and settings that the cast menu works in. */
    public static class Controller {
        public final Context context;
        public final AdsManager settingsManager;

        public Controller(Context context, AdsManager settingsManager) {
            this.context = context;
            this.settingsManager = settingsManager;
        }
    }
}
