// Stand-in: the media engine's default renderer set; media3's default renderers factory builds the renderers.
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public class RendererSet extends DefaultRenderersFactory {
    public RendererSet(Context context) {
        super(context);
    }
}
