// Stand-in: small working replacement for the media engine's WebVTT CSS style, written from its callers.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class CssStyle {
    public String targetId = "";
    public String targetTag = "";
    public Set targetClasses = Collections.emptySet();
    public String targetVoice = "";
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int underline = -1;
    public int bold = -1;
    public int italic = -1;
    public int fontSizeUnit = -1;
    public float fontSize;
    public int rubyPosition = -1;
    public boolean combineUpright;
}
