/*
 * Builds a WindowInsets value through the platform's WindowInsets.Builder and wraps it in
 * ConcreteWindowInsetsCompat. attach sets the system insets and detach sets the stable insets.
 * getConfig first calls reset(), then builds the insets, wraps them and clears their type masks.
 */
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
	public ConcreteWindowInsetsCompat getConfig() {
		reset();
		ConcreteWindowInsetsCompat e = ConcreteWindowInsetsCompat.fromWindowInsets(builder.build(), null);
		e.impl.setTypeMasks(null);
		return e;
	}

}
