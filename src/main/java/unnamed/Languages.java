package unnamed;

import java.util.Locale;

/** Interface languages the settings screen offers. */
public final class Languages {
    public static final String[] CODES = {"en", "ar"};

    /** The language's own name for itself, e.g. "English". */
    public static String displayName(String code) {
        if (code == null) return "";
        Locale l = new Locale(code);
        String name = l.getDisplayLanguage(l);
        return name.length() == 0 ? code : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
