/*
 * Supplies its defaults as the map returned by IndexedMap.create(8).
 */
package unnamed;

import java.util.Map;

public final class ConfigDefaults extends DialogFactory {
	@Override
	public final Map getDefaults() {
	    return IndexedMap.create(8);
        }
}
