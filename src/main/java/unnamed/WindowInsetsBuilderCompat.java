package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderCompat extends BaseController {
	public final WindowInsets.Builder builder;

	public WindowInsetsBuilderCompat() {
		this.builder = InsetsApi.newBuilder();
	}


	@Override
	public void attach(Spacing n) {
		InsetsApi.setSystemInsets(this.builder, n.toPlatformInsets());
	}


	@Override
	public void detach(Spacing p) {
		InsetsApi.setStableInsets(this.builder,p.toPlatformInsets());
	}


	@Override
	public e30 getConfig() {
		reset();
		e30 e = e30.fromWindowInsets(builder.build(), null);
		e.impl.setTypeMasks(null);
		return e;
	}

}
