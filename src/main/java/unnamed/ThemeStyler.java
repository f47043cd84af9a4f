/*
 * Applies one color palette to Android windows, dialogs and view trees at runtime. currentPalette
 * resolves an Item from saved settings and caches it until applyWindowTheme clears it. applyTheme
 * first loads the stock resource colors through initColors, then applyTintRecursive walks the tree
 * depth-first: it picks a background key for each view from its String tag, or from its resource
 * entry name when it has no tag, and recolors text, icons, switches and progress bars.
 * backgroundForTag turns keys into drawables through the card, chip, button and outline builders,
 * and styleMode sets how opaque they are. View tags hold both a background part and an icon-tint
 * part, so a later pass can apply both again.
 */
package unnamed;

import android.widget.LinearLayout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.BaseActivity;

import java.util.Locale;

/**
 * Holds only static members and state, so every caller shares the same flags, cached palette and
 * loaded colors.
 */
public abstract class ThemeStyler {

    // Stock resource colors, loaded once by initColors.
    public static int textDimColor;
    public static int stroke2Color;
    public static int bgColor;
    public static int strokeColor;
    public static int textColor;
    public static int fieldColor;
    public static int card2Color;
    public static int accentColor;
    public static int accent3Color;
    public static int accent2Color;
    public static int bg2Color;
    public static int textFaintColor;
    public static int whiteColor;
    public static int textLightColor;
    public static int cardColor;

    // Tag prefixes: one carries the background key, the other the icon tint key.
    public static final String classTagPrefix = StringDecoder.decode("", "");
    public static final String tagMarker = StringDecoder.decode("", "");
    /**
     * Indexed by the value readThemeIndex returns; with a single entry, every lookup resolves to
     * palettes[0].
     */
    public static final Item[] palettes = new Item[]{
            new Item(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    };

    /**
     * Set at the end of initColors, so every later call returns at once; volatile makes the change
     * visible to other threads.
     */
    public static volatile boolean initialized = false;
    /**
     * Read by the card, chip and tag builders: 0 gives opaque fills with the palette stroke, 2
     * gives the most transparent fills, and any other value gives a middle level; non-zero modes
     * draw an accentAlt stroke.
     */
    public static volatile int styleMode = 0;
    /**
     * Filled lazily by currentPalette and reset to null by applyWindowTheme, which forces the next
     * lookup to read the settings again.
     */
    public static volatile Item cachedPalette;

    /**
     * When a view's background key is one of these, applyTintRecursive sets kRaw, which forces
     * white text, hints, links and icons on that view and on every descendant it passes kRaw to.
     */
    public static boolean isSpecialTint(String key) {
        return StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key);
    }

    /**
     * Builds four layers drawn bottom to top: a solid background, an accent halo near the top-left
     * (12%, 8% of bounds, radius 220dp, alpha 52), an accentAlt glow near the top-right (92%, 22%,
     * radius 260dp, alpha 46), and a faint white veil at alpha 10. Each radial gradient fades to
     * transparent at its radius; for example, 220dp at density 2.0 is 440px.
     */
    public static LayerDrawable buildWindowBackground(Activity a) {
        Item p = currentPalette(a);
        GradientDrawable base = new GradientDrawable();
        base.setShape(GradientDrawable.RECTANGLE);
        base.setColor(p.background);

        GradientDrawable halo = new GradientDrawable();
        halo.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        halo.setColors(new int[]{Color.argb(52, Color.red(p.accent), Color.green(p.accent), Color.blue(p.accent)),
                Color.TRANSPARENT});
        halo.setGradientRadius(dpToPx(a, 220));
        halo.setGradientCenter(0.12f, 0.08f);

        GradientDrawable accentGlow = new GradientDrawable();
        accentGlow.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        accentGlow.setColors(new int[]{Color.argb(46, Color.red(p.accentAlt), Color.green(p.accentAlt), Color.blue(p.accentAlt)),
                Color.TRANSPARENT});
        accentGlow.setGradientRadius(dpToPx(a, 260));
        accentGlow.setGradientCenter(0.92f, 0.22f);

        GradientDrawable midVeil = new GradientDrawable();
        midVeil.setShape(GradientDrawable.RECTANGLE);
        midVeil.setColor(Color.argb(10, 255, 255, 255));

        return new LayerDrawable(new Drawable[]{base, halo, accentGlow, midVeil});
    }

    /** A vertical column on the current palette's background, for screens built in code. */
    public static LinearLayout createLayout(BaseActivity a) {
        LinearLayout layout = new LinearLayout(a);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(currentPalette(a).background);
        return layout;
    }

    /**
     * Clears the cached palette first, so the palette read here reflects the current settings.
     */
    public static void applyWindowTheme(BaseActivity a) {
        cachedPalette = null;
        Item p = currentPalette(a);
        Window w = a.getWindow();
        View dv = w.getDecorView();
        try {
            // If building the layered drawable throws, the decor view still gets the flat palette
            // background.
            dv.setBackground(buildWindowBackground(a));
        } catch (Exception e) {
            dv.setBackgroundColor(p.background);
        }
        try {
            // The translucent flags are cleared and the system-bar-background flag is added
            // because setStatusBarColor and setNavigationBarColor only take effect under those
            // window flags.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (Exception ignored) {}
        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);
        int flags = dv.getSystemUiVisibility();
        // Removes only the light-status-bar bit and keeps the other visibility flags, so the
        // status bar icons are drawn light over the window background.
        dv.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Starts from buildCardDrawable with light=true, which makes an oval, so the radius is
     * ignored. It then replaces the stroke with an accentAlt one at alpha 150. The width is 1.2dp
     * truncated, and never less than 1px: at density 0.75, 0.9px truncates to 0 and becomes 1.
     */
    public static GradientDrawable buildOutlineDrawable(Context c, Item p, boolean pressed) {
        GradientDrawable d = buildCardDrawable(c, p, 0, true, pressed);
        int strokeW = Math.max(1, dpToPx(c, 1.2f));
        d.setStroke(strokeW, Color.argb(150, Color.red(p.accentAlt), Color.green(p.accentAlt), Color.blue(p.accentAlt)));
        return d;
    }

    /**
     * Records the key in the view's tag as classTagPrefix plus key, keeping any icon-tint part, so
     * a later applyTintRecursive pass can read both. A null key leaves the tag alone; because no
     * key comparison in backgroundForTag matches null, that view gets the default 18dp card.
     */
    public static void applyBackground(View v, String key) {
        if (v == null) return;
        if (key != null && key.length() != 0) {
            Object cur = v.getTag();
            String ppart = classTagPrefix;
            String rem = "";
            // A non-String tag or a String tag without either prefix belongs to other code; the
            // background is still set, but the tag is not rewritten.
            if (cur instanceof String) {
                String s = (String) cur;
                // A foreign tag that is not ours is left untouched.
                if (s.length() > 0 && s.indexOf(ppart) < 0 && s.indexOf(tagMarker) < 0) {
                    v.setBackgroundDrawable(backgroundForTag(v.getContext(), key));
                    return;
                }
                // The rem part is built from the last part that starts with tagMarker, so an icon
                // tint set earlier survives when the background key is rewritten.
                for (String p : s.split(StringDecoder.decode("", ""))) {
                    p = p.trim();
                    if (p.startsWith(tagMarker)) rem = StringUtil.concat("", "", new StringBuilder(), p);
                }
            } else if (cur != null) {
                v.setBackgroundDrawable(backgroundForTag(v.getContext(), key));
                return;
            }
            // The tag is written only if it was absent or already carried one of our prefixes; a
            // failure to set it does not stop the background from being applied below.
            try { v.setTag(ppart + key + rem); } catch (Exception ignored) {}
        }
        v.setBackgroundDrawable(backgroundForTag(v.getContext(), key));
    }

    /**
     * Visits views depth-first. fRaw is the kRaw value inherited from the parent, and each view
     * may turn it on for its own subtree. Tagged views have their recorded background applied
     * again and their icon key read; untagged views get a guessed key. Each view is then recolored
     * by its widget type before its children are visited.
     */
    public static void applyTintRecursive(Context c, Item p, View v, boolean fRaw) {
        boolean kRaw = fRaw;
        Object cur = v.getTag();
        String textKey;
        String iconKey = null;
        if (cur instanceof String) {
            for (String part : ((String) cur).split(StringDecoder.decode("", ""))) {
                part = part.trim();
                if (part.startsWith(classTagPrefix)) {
                    textKey = part.substring(classTagPrefix.length());
                    // applyBackground rewrites the tag, but this loop keeps iterating the array
                    // split from the old value, so every part is still visited.
                    applyBackground(v, textKey);
                    if (isSpecialTint(textKey)) kRaw = true;
                } else if (part.startsWith(tagMarker) && v instanceof ImageView) {
                    // Only ImageViews take an icon key; a tint part on any other view is ignored.
                    iconKey = part.substring(tagMarker.length());
                }
            }
        } else {
            // Untagged views get a background key guessed from their resource id name.
            String r;
            // Images, progress bars, seek bars, compound buttons, web and video views, lists,
            // scroll containers and the content root keep their own backgrounds and never get a
            // guessed key.
            if (!(v instanceof ImageView) && !(v instanceof ProgressBar) && !(v instanceof SeekBar)
                    && !(v instanceof CompoundButton) && !(v instanceof WebView)
                    && !(v instanceof VideoView) && !(v instanceof ListView)
                    && !(v instanceof ScrollView) && !(v instanceof HorizontalScrollView)
                    && v.getId() != android.R.id.content) {
                String sn = "";
                try {
                    int id = v.getId();
                    if (id != View.NO_ID) {
                        // The name is lowercased with Locale.US so the substring tests give the
                        // same result on every device locale. Ids without an entry name make
                        // getResourceEntryName throw, which leaves sn empty, so no key is chosen.
                        sn = c.getResources().getResourceEntryName(id).toLowerCase(Locale.US);
                    }
                } catch (Exception ignored) {}

                // The name tests run in a fixed priority and the first match wins. Any EditText
                // that misses the first group always takes the second key, whatever its name.
                if (sn.length() != 0) {
                    if (sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))) {
                        r = StringDecoder.decode("", "");
                    } else if (v instanceof EditText || sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))) {
                        r = StringDecoder.decode("", "");
                    } else if (sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))) {
                        r = StringDecoder.decode("", "");
                    } else if (sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))
                            || sn.contains(StringDecoder.decode("", ""))
                            || sn.equals(StringDecoder.decode("", ""))
                            || sn.endsWith(StringDecoder.decode("", ""))
                            || sn.endsWith(StringDecoder.decode("", ""))) {
                        r = StringDecoder.decode("", "");
                    } else {
                        // Buttons, image buttons, and clickable views whose name has one of two
                        // fragments get one of two keys, chosen by four further fragments. Other
                        // views fall through to the next test.
                        boolean isButton = v instanceof Button;
                        boolean clk = isButton || v instanceof ImageButton || v.isClickable();
                        if (clk && (isButton
                                || (v instanceof ImageButton)
                                || sn.contains(StringDecoder.decode("", ""))
                                || sn.contains(StringDecoder.decode("", "")))) {
                            if (!sn.contains(StringDecoder.decode("", ""))
                                    && !sn.contains(StringDecoder.decode("", ""))
                                    && !sn.contains(StringDecoder.decode("", ""))
                                    && !sn.contains(StringDecoder.decode("", ""))) {
                                r = StringDecoder.decode("", "");
                            } else {
                                r = StringDecoder.decode("", "");
                            }
                        } else if ((clk || (!sn.contains(StringDecoder.decode("", ""))
                                && !sn.contains(StringDecoder.decode("", ""))))
                                && (sn.contains(StringDecoder.decode("", ""))
                                || sn.contains(StringDecoder.decode("", ""))
                                || sn.contains(StringDecoder.decode("", ""))
                                || sn.contains(StringDecoder.decode("", ""))
                                || sn.contains(StringDecoder.decode("", "")))) {
                            r = StringDecoder.decode("", "");
                        } else {
                            r = null;
                        }
                    }
                } else {
                    r = null;
                }
            } else {
                r = null;
            }
            // When the view had no tag, applyBackground also stores the guessed key in one, so
            // later passes read the tag instead of guessing again.
            if (r != null) { applyBackground(v, r); if (isSpecialTint(r)) kRaw = true; }
        }

        // CompoundButton is tested before TextView because it is a TextView subclass. It ignores
        // kRaw and always takes remapped text and accent tints.
        if (v instanceof CompoundButton) {
            CompoundButton cb = (CompoundButton) v;
            try { cb.setTextColor(remapColor(c, cb.getCurrentTextColor())); } catch (Exception ignored) {}
            ColorStateList styleList = ColorStateList.valueOf(p.accent);
            try { cb.setButtonTintList(styleList); } catch (Exception ignored) {}
            if (cb instanceof Switch) {
                try {
                    Switch sw = (Switch) cb;
                    sw.setThumbTintList(styleList);
                    // The track color lies 55% of the way from accent to background. For example,
                    // red 200 and red 20 give 200 + 0.55 × (20 − 200) = 101.
                    int trackLight = blendColors(0.55f, p.accent, p.background);
                    sw.setTrackTintList(ColorStateList.valueOf(trackLight));
                } catch (Exception ignored) {}
            }
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            try {
                // Raw views get white text and hints at alpha 0xCC (about 80%). Others have their
                // current stock colors mapped through remapColor, which leaves unknown colors
                // unchanged.
                if (kRaw) {
                    tv.setTextColor(Color.WHITE);
                    tv.setHintTextColor(0xCCFFFFFF);
                } else {
                    tv.setTextColor(remapColor(c, tv.getCurrentTextColor()));
                    tv.setHintTextColor(remapColor(c, tv.getCurrentHintTextColor()));
                }
                tv.setLinkTextColor(kRaw ? Color.WHITE : p.accentAlt);
            } catch (Exception ignored) {}
        } else if (v instanceof ImageView) {
            // This icon key clears any filter and keeps the drawable's own colors. Raw views force
            // white, and other tagged keys tint through colorForKey. ImageViews without a key keep
            // whatever filter they had.
            if (StringDecoder.decode("", "").equals(iconKey)) {
                try { ((ImageView) v).clearColorFilter(); } catch (Exception ignored) {}
            } else if (kRaw) {
                try { ((ImageView) v).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN); } catch (Exception ignored) {}
            } else if (iconKey != null) {
                try { ((ImageView) v).setColorFilter(colorForKey(p, iconKey), PorterDuff.Mode.SRC_IN); } catch (Exception ignored) {}
            }
        } else if (v instanceof SeekBar) {
            try {
                SeekBar sb = (SeekBar) v;
                int prog = sb.getProgress();
                sb.setProgressDrawable(buildProgressDrawable(c));
                sb.setProgress(prog);
                if (sb.getThumb() != null) {
                    sb.getThumb().setColorFilter(p.accentAlt, PorterDuff.Mode.SRC_IN);
                }
            } catch (Exception ignored) {}
        } else if (v instanceof ProgressBar) {
            try {
                ProgressBar pb = (ProgressBar) v;
                // Determinate bars get the themed layered drawable. Indeterminate ones keep their
                // drawable, which is only tinted accentAlt.
                if (!pb.isIndeterminate()) {
                    int prog = pb.getProgress();
                    pb.setProgressDrawable(buildProgressDrawable(c));
                    pb.setProgress(prog);
                } else if (pb.getIndeterminateDrawable() != null) {
                    pb.getIndeterminateDrawable().setColorFilter(p.accentAlt, PorterDuff.Mode.SRC_IN);
                }
            } catch (Exception ignored) {}
        }

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            // Children receive this view's kRaw, so a raw ancestor whitens its whole subtree; a
            // child can turn raw on but never off.
            for (int i = 0; i < vg.getChildCount(); i++) applyTintRecursive(c, p, vg.getChildAt(i), kRaw);
        }
    }

    /**
     * A lighter pass used for dialogs: it only remaps text, hint and link colors, and it neither
     * reads tags nor changes backgrounds.
     */
    public static void applyTextColors(Context c, View v, Item p) {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            try {
                tv.setTextColor(remapColor(c, tv.getCurrentTextColor()));
                tv.setHintTextColor(remapColor(c, tv.getCurrentHintTextColor()));
                tv.setLinkTextColor(p.accentAlt);
            } catch (Exception ignored) {}
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) applyTextColors(c, vg.getChildAt(i), p);
        }
    }

    /**
     * Every path returns 0. A set secondary flag returns 0, the range test admits only 0, and any
     * exception from the settings store also returns 0. This keeps the result a valid index into
     * the single-entry palettes.
     */
    public static int readThemeIndex(Context c) {
        try {
            SettingsStore settings = new SettingsStore(c);
            SharedPreferences sp = settings.prefs;
            if (sp.getBoolean(SettingsStore.keySecondary, false)) {
                return 0;
            }
            int lv = sp.getInt(SettingsStore.keyLevel, 0);
            if (lv < 0 || lv >= 1) {
                return 0;
            }
            return lv;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Maps known drawable ids to one of four tint keys; any id not listed gets the last key. The
     * image and its tag are then set through setImageResourceTinted.
     */
    public static void setIconTint(ImageView iv, int id) {
        String tint;
        if (id == R.drawable.ic_back || id == R.drawable.ic_settings) tint = StringDecoder.decode("", "");
        else if (id == R.drawable.ic_folder || id == R.drawable.ic_info || id == R.drawable.ic_paste
                || id == R.drawable.ic_tag || id == R.drawable.ic_history || id == R.drawable.ic_music) tint = StringDecoder.decode("", "");
        else if (id == R.drawable.ic_trash) tint = StringDecoder.decode("", "");
        else tint = StringDecoder.decode("", "");
        setImageResourceTinted(id, iv, tint);
    }

    /**
     * Alpha b comes from styleMode and pressed. For example, mode 2 gives 166 unpressed and 210
     * pressed. The top color is card RGB at b, and the bottom is background RGB at b − 18, never
     * below 1. With light=true the shape is a flat oval of the top color and radiusDp is unused;
     * otherwise it is a rounded rectangle with a top-to-bottom gradient.
     */
    public static GradientDrawable buildCardDrawable(Context c, Item p, float radiusDp, boolean light, boolean pressed) {
        int b = 255;
        if (styleMode == 0) b = 255;
        else if (styleMode == 2) b = pressed ? 210 : 166;
        else b = pressed ? 226 : 194;

        int top = Color.argb(b, Color.red(p.card & 0xffffff), Color.green(p.card & 0xffffff), Color.blue(p.card & 0xffffff));
        int bot = Color.argb(Math.max(1, b - 18), Color.red(p.background), Color.green(p.background), Color.blue(p.background));
        int stroke = styleMode == 0 ? p.stroke : Color.argb(styleMode == 2 ? 150 : 118, Color.red(p.accentAlt), Color.green(p.accentAlt), Color.blue(p.accentAlt));

        GradientDrawable gd;
        if (light) {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(top);
        } else {
            gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bot});
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(dpToPx(c, radiusDp));
        }
        gd.setStroke(Math.max(1, dpToPx(c, 1)), stroke);
        return gd;
    }

    /**
     * The result is truncated toward zero. For example, 1.2dp at density 2.625 is 3.15px, which
     * becomes 3. Stroke callers wrap it in Math.max(1, …) because small values can reach 0 on
     * low-density screens.
     */
    public static int dpToPx(Context c, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    /**
     * Compares the key against each known key in turn, and the first match builds a new drawable
     * on every call. Unmatched keys and null fall through to an 18dp card. The transparent key
     * still returns a drawable, so it replaces any earlier background rather than keeping it.
     */
    public static Drawable backgroundForTag(Context c, String key) {
        Item p = currentPalette(c);
        if (StringDecoder.decode("", "").equals(key)) {
            int styleModeLocal = styleMode;
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            int alpha = styleModeLocal == 0 ? 255 : styleModeLocal == 2 ? 208 : 226;
            d.setColor(Color.argb(alpha, Color.red(p.card & 0xffffff), Color.green(p.card & 0xffffff), Color.blue(p.card & 0xffffff)));
            int stroke = styleModeLocal == 0 ? p.stroke : Color.argb(styleModeLocal == 2 ? 150 : 120, Color.red(p.accentAlt), Color.green(p.accentAlt), Color.blue(p.accentAlt));
            d.setStroke(Math.max(1, dpToPx(c, 1)), stroke);
            d.setCornerRadius(dpToPx(c, 28));
            return d;
        }
        if (StringDecoder.decode("", "").equals(key)) {
            return withGlow(c, buildCardDrawable(c, p, 22, false, false), 22, p);
        }
        if (StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)
                || StringDecoder.decode("", "").equals(key)) {
            return buildCardDrawable(c, p, 16, false, false);
        }
        if (StringDecoder.decode("", "").equals(key)) return buildChipDrawable(c, p);
        if (StringDecoder.decode("", "").equals(key)) return buildChipDrawable(c, p);
        if (StringDecoder.decode("", "").equals(key)) return buildButtonDrawable(c, p, 16, false);
        if (StringDecoder.decode("", "").equals(key)) {
            GradientDrawable ghost = new GradientDrawable();
            ghost.setShape(GradientDrawable.RECTANGLE);
            ghost.setColor(Color.TRANSPARENT);
            ghost.setCornerRadius(dpToPx(c, 10));
            return ghost;
        }
        if (StringDecoder.decode("", "").equals(key)) return buildButtonDrawable(c, p, 10, false);
        if (StringDecoder.decode("", "").equals(key)) {
            GradientDrawable card = buildCardDrawable(c, p, 0, false, false);
            float radius = dpToPx(c, 28);
            // Only the bottom corners are rounded.
            card.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
            return withGlow(c, card, 28, p);
        }
        if (StringDecoder.decode("", "").equals(key)) return buildOutlineDrawable(c, p, false);
        if (StringDecoder.decode("", "").equals(key)) {
            StateListDrawable s = new StateListDrawable();
            // The pressed state must be added first, because the empty state set matches every
            // state and would shadow any entry after it.
            s.addState(new int[]{android.R.attr.state_pressed}, buildButtonDrawable(c, p, 16, true));
            s.addState(new int[]{}, buildButtonDrawable(c, p, 16, false));
            return s;
        }
        if (StringDecoder.decode("", "").equals(key)) {
            StateListDrawable s = new StateListDrawable();
            s.addState(new int[]{android.R.attr.state_pressed}, buildOutlineDrawable(c, p, true));
            s.addState(new int[]{}, buildOutlineDrawable(c, p, false));
            return s;
        }
        if (StringDecoder.decode("", "").equals(key)) {
            StateListDrawable s = new StateListDrawable();
            s.addState(new int[]{android.R.attr.state_pressed}, buildOutlineDrawable(c, p, true));
            s.addState(new int[]{}, buildOutlineDrawable(c, p, false));
            return s;
        }
        return buildCardDrawable(c, p, 18, false, false);
    }

    /**
     * The track is an 8dp card, and the fill is a left-to-right gradient wrapped in a ClipDrawable
     * anchored left. ProgressBar sets the clip level from 0 to 10000 in proportion to progress, so
     * 30 of 100 shows 30% of the fill. The setId calls are what let ProgressBar find the
     * background and progress layers.
     */
    public static LayerDrawable buildProgressDrawable(Context c) {
        Item p = currentPalette(c);
        GradientDrawable bg = buildCardDrawable(c, p, 8, false, false);
        GradientDrawable fg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        Color.argb(140, Color.red(p.accentAlt), Color.green(p.accentAlt), Color.blue(p.accentAlt)),
                        Color.argb(180, 220, 244, 255)
                }
        );
        fg.setShape(GradientDrawable.RECTANGLE);
        fg.setCornerRadius(dpToPx(c, 8));
        ClipDrawable clipped = new ClipDrawable(fg, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layer = new LayerDrawable(new Drawable[]{bg, clipped});
        layer.setId(0, android.R.id.background);
        layer.setId(1, android.R.id.progress);
        return layer;
    }

    /**
     * The main entry point; a null root is ignored. Stock colors are loaded before the walk
     * because remapColor matches text colors against them.
     */
    public static void applyTheme(View root) {
        if (root == null) return;
        Context c = root.getContext();
        initColors(c);
        Item p = currentPalette(c);
        applyTintRecursive(c, p, root, false);
    }

    /**
     * Fills with the background RGB at a styleMode alpha (255, 142 or 176), with 16dp corners. The
     * stroke is the palette stroke in mode 0 and accentAlt at alpha 96 otherwise.
     */
    public static GradientDrawable buildChipDrawable(Context c, Item p) {
        int base = styleMode == 0 ? 255 : styleMode == 2 ? 142 : 176;
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(Color.argb(base, Color.red(p.background & 0xffffff), Color.green(p.background & 0xffffff), Color.blue(p.background & 0xffffff)));
        d.setCornerRadius(dpToPx(c, 16));
        d.setStroke(Math.max(1, dpToPx(c, 1)),
                styleMode == 0 ? p.stroke : Color.argb(96, Color.red(p.accentAlt), Color.green(p.accentAlt), Color.blue(p.accentAlt)));
        return d;
    }

    /**
     * Rebuilds the tag as the last background part with its suffix, then tagMarker and the key,
     * which drops any earlier icon part. A non-String tag is replaced outright. The filter is
     * applied immediately, and the tag lets applyTintRecursive apply it again later.
     */
    public static void setImageResourceTinted(int id, ImageView iv, String key) {
        if (iv == null) return;
        iv.setImageResource(id);
        Object cur = iv.getTag();
        String rem = "";
        if (cur instanceof String) {
            for (String p : ((String) cur).split(StringDecoder.decode("", ""))) {
                if (p.trim().startsWith(classTagPrefix))
                    rem = p.trim() + StringDecoder.decode("", "");
            }
        }
        iv.setTag(StringUtil.builderOf(rem).append(tagMarker).append(key).toString());
        Item p = currentPalette(iv.getContext());
        iv.setColorFilter(colorForKey(p, key), PorterDuff.Mode.SRC_IN);
    }

    /**
     * setColor replaces the card's gradient with a flat accent fill at alpha 62, or 92 when
     * pressed. The card's stroke is replaced by a 1.4dp accentAlt border at alpha 175 or 210.
     */
    public static GradientDrawable buildButtonDrawable(Context c, Item p, float r, boolean pressed) {
        GradientDrawable gd = buildCardDrawable(c, p, r, false, pressed);
        int borderAlpha = pressed ? 210 : 175;
        int borderColor = Color.argb(borderAlpha, Color.red(p.accentAlt), Color.green(p.accentAlt), Color.blue(p.accentAlt));
        int fillColor = Color.argb(pressed ? 92 : 62, Color.red(p.accent), Color.green(p.accent), Color.blue(p.accent));
        gd.setColor(fillColor);
        gd.setStroke(Math.max(1, dpToPx(c, 1.4f)), borderColor);
        return gd;
    }

    /**
     * Counts the view itself plus all its descendants. For example, a layout holding two TextViews
     * and a nested layout with one child gives 1 + 1 + 1 + (1 + 1) = 5.
     */
    public static int countViews(View v) {
        if (!(v instanceof ViewGroup)) return 1;
        int c = 1;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) c += countViews(g.getChildAt(i));
        return c;
    }

    /**
     * Only the first call reads resources. Later calls return at once even with a different
     * Context, so these values stay fixed for the life of the process.
     */
    public static void initColors(Context c) {
        if (initialized) return;
        Resources r = c.getResources();
        bgColor = r.getColor(R.color.bg);
        bg2Color = r.getColor(R.color.bg2);
        cardColor = r.getColor(R.color.card);
        card2Color = r.getColor(R.color.card2);
        strokeColor = r.getColor(R.color.stroke);
        stroke2Color = r.getColor(R.color.stroke2);
        fieldColor = r.getColor(R.color.field);
        accentColor = r.getColor(R.color.accent);
        accent2Color = r.getColor(R.color.accent2);
        accent3Color = r.getColor(R.color.accent3);
        textColor = r.getColor(R.color.text);
        textDimColor = r.getColor(R.color.text_dim);
        textFaintColor = r.getColor(R.color.text_faint);
        whiteColor = r.getColor(R.color.white);
        r.getColor(R.color.bg_light);
        r.getColor(R.color.card_light);
        textLightColor = r.getColor(R.color.text_light);
        initialized = true;
    }

    /**
     * Five keys map to palette colors or white. Any other key, including null, falls back to
     * p.text.
     */
    public static int colorForKey(Item p, String key) {
        if (StringDecoder.decode("", "").equals(key)) return p.accent;
        if (StringDecoder.decode("", "").equals(key)) return p.accentAlt;
        if (StringDecoder.decode("", "").equals(key)) return p.textDim;
        if (StringDecoder.decode("", "").equals(key)) return p.textFaint;
        if (StringDecoder.decode("", "").equals(key)) return Color.WHITE;
        return p.text;
    }

    /**
     * Returns the plain card when shimmer is disabled or when building it throws. Otherwise a
     * faint shimmer with the same corner radius is layered over the card.
     */
    public static Drawable withGlow(Context c, GradientDrawable card, float radiusDp, Item p) {
        if (!ShimmerDrawable.ENABLED) return card;
        try {
            int p1 = Color.argb(34, 226, 240, 255);
            ShimmerDrawable shimmer = new ShimmerDrawable(dpToPx(c, radiusDp), p1);
            return new LayerDrawable(new Drawable[]{card, shimmer});
        } catch (Exception e) {
            return card;
        }
    }

    /**
     * Maps stock color ids to their palette equivalents, and white stays white. Any other id is
     * read from resources, and a failed lookup falls back to p.text.
     */
    public static int resolveColor(Context c, int resId) {
        Item p = currentPalette(c);
        if (resId == R.color.white) return Color.WHITE;
        if (resId == R.color.bg || resId == R.color.bg2) return p.background;
        if (resId == R.color.card || resId == R.color.card2) return p.card;
        if (resId == R.color.stroke || resId == R.color.stroke2) return p.stroke;
        if (resId == R.color.field) return p.field;
        if (resId == R.color.accent) return p.accent;
        if (resId == R.color.accent2 || resId == R.color.accent3) return p.accentAlt;
        if (resId == R.color.text || resId == R.color.text_light) return p.text;
        if (resId == R.color.text_dim) return p.textDim;
        if (resId == R.color.text_faint) return p.textFaint;
        if (resId == R.color.bg_light) return p.background;
        if (resId == R.color.card_light) return p.card;
        try { return c.getResources().getColor(resId); }
        catch (Exception e) { return p.text; }
    }

    /**
     * Interpolates each channel linearly: t = 0 gives from and t = 1 gives to. Fractions are
     * truncated, and both alphas are dropped, so the result is always opaque.
     */
    public static int blendColors(float t, int from, int to) {
        int fa = Color.red(from), fb = Color.green(from), fc = Color.blue(from);
        int ta = Color.red(to), tb = Color.green(to), tc = Color.blue(to);
        return Color.rgb((int) (fa + t * (ta - fa)),
                (int) (fb + t * (tb - fb)),
                (int) (fc + t * (tc - fc)));
    }

    /**
     * A null dialog or window is ignored. A failure in styleWindow does not stop the text pass,
     * which recolors only text and never backgrounds.
     */
    public static void applyDialogTheme(Dialog d) {
        if (d == null) return;
        Window w = d.getWindow();
        if (w == null) return;
        Context c = d.getContext();
        try { DialogFactory.styleWindow(c, w); }
        catch (Exception ignored) {}
        try {
            View root = w.getDecorView();
            if (root != null) {
                Item p = currentPalette(c);
                applyTextColors(c, root, p);
            }
        } catch (Exception ignored) {}
    }

    // Maps a stock resource color to the active palette, keeping its alpha.
    public static int remapColor(Context c, int color) {
        initColors(c);
        Item p = currentPalette(c);
        // The alpha is kept apart because the matching below compares only the opaque form of the
        // color.
        int alpha = (color >>> 24) & 0xff;
        int base = color | 0xff000000;
        int mapped;
        // Pure white and the stock white map to white, and pure black maps to the text color. The
        // earlier branch wins if two stock colors share the same RGB. Any color that matches
        // nothing is returned unchanged, alpha included.
        if (base == 0xffffffff || base == (0xff000000 | whiteColor)) mapped = Color.WHITE;
        else if (base == 0xff000000) mapped = p.text;
        else if (base == (0xff000000 | textColor) || base == (0xff000000 | textLightColor)) mapped = p.text;
        else if (base == (0xff000000 | textDimColor)) mapped = p.textDim;
        else if (base == (0xff000000 | textFaintColor)) mapped = p.textFaint;
        else if (base == (0xff000000 | accentColor)) mapped = p.accent;
        else if (base == (0xff000000 | accent2Color) || base == (0xff000000 | accent3Color)) mapped = p.accentAlt;
        else if (base == (0xff000000 | bgColor) || base == (0xff000000 | bg2Color)) mapped = p.background;
        else if (base == (0xff000000 | cardColor) || base == (0xff000000 | card2Color)) mapped = p.card;
        else if (base == (0xff000000 | strokeColor) || base == (0xff000000 | stroke2Color)) mapped = p.stroke;
        else if (base == (0xff000000 | fieldColor)) mapped = p.field;
        else return color;
        // Alpha of 250 or more is treated as opaque and returns the palette color whole. Lower
        // alphas keep the original alpha on the palette RGB; for example, 0x66 alpha on the stock
        // dim text color gives alpha 0x66 with p.textDim's RGB.
        if (alpha >= 250) return mapped;
        return (alpha << 24) | (mapped & 0x00ffffff);
    }

    public static Item currentPalette(Context c) {
        // The volatile field is read once into a local, so the null check and the return see the
        // same value. Two threads racing past the null check both resolve and store the same
        // entry.
        Item cached = cachedPalette;
        if (cached != null) return cached;

        int level = readThemeIndex(c);
        Item resolved = (level >= 0 && level < palettes.length) ? palettes[level] : palettes[0];

        cachedPalette = resolved;
        return resolved;
    }
}
