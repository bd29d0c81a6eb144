/*
 * Builds ExoPlayer's default renderers factory, choosing from the caller's flag whether extension
 * decoders are preferred or disabled.
 */
package renderers;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;

/**
 * The player's renderers: ExoPlayer's default ones, with the extension decoders preferred when the
 * "enable_extentions" setting is on and left out when it is off.
 */
public final class RenderersFactoryProvider {
    private RenderersFactoryProvider() {
    }

    public static RenderersFactory create(Context context, boolean preferExtensions) {
        // PREFER puts extension renderers ahead of the platform ones; OFF leaves them out
        // entirely.
        return new DefaultRenderersFactory(context).setExtensionRendererMode(preferExtensions
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }
}
