/*
 * Mutable settings holder with defaults: six enabled flags (four of them on), two further flags
 * off, a 20-item cap, two decoded strings and index zero.
 */
package unnamed;

public final class PlayerSettings {
    public boolean enabledFlagA = false;
    public boolean enabledFlagB = false;
    public boolean enabledFlagC = true;
    public boolean enabledFlagD = true;
    public boolean enabledFlagE = true;
    public boolean enabledFlagF = true;
    public boolean disabledFlagA = false;
    public boolean disabledFlagB = false;
    public int maxItems = 20;
    public String defaultLabel = StringDecoder.decodeString("", "");
    public String defaultHint = StringDecoder.decodeString("", "");
    public int selectedIndex = 0;
    public String emptyText = "";
}
