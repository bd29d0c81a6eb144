/*
 * Only fixes the activity class handed to DeviceHelper; everything else this row does comes from
 * that base class.
 */
package app.vallevo.callbacks;

import com.pritania.ui.vallevo.ValleVoActivity;

import adapters.DeviceHelper;

/**
 * The related series row of the series screen: the movie screen's related titles row, where a
 * tapped card opens that serie's screen.
 */
public class EpisodeHandlerC extends DeviceHelper {

    public EpisodeHandlerC() {
        super(ValleVoActivity.class);
    }
}
