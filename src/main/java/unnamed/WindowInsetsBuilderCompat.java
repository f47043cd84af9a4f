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
	public Config getConfig() {
		reset();
		Config e = Config.create(builder.build(), null);
		e.impl.setRootView(null);
		return e;
	}

}
