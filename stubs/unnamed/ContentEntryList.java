// Stand-in: small working replacement for the media engine's list of playlist segment references, written from its callers.
package unnamed;

import java.util.ArrayList;

public class ContentEntryList extends ArrayList {
}
