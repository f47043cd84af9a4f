/*
 * Loads typefaces for font families through an implementation picked once by platform level. For a
 * provider-backed family, loadFont first tries an installed system family, then the shared
 * download cache, then a fetch from the font provider; it posts the outcome to the main thread and
 * also returns it. Resource families go straight to the implementation, and any non-null result is
 * stored in fontCache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.LruCache;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.lantario.sunodl.R;

public abstract class TypefaceCompat {
    public static final LruCache<String, Typeface> fontCache;
    public static HttpClient2 compatImpl;

    static {
        // Levels are checked from the newest down, so each device gets the highest implementation
        // it supports; below 26 the API 24 implementation is used only when its addFontWeightStyle
        // is non-null, and the API 21 one otherwise.
        if (Build.VERSION.SDK_INT >= 29) {
            compatImpl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            compatImpl = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            compatImpl = new TypefaceCompatApi26Impl();
        } else {
            if (TypefaceCompatApi24Impl.addFontWeightStyle == null) {
                Log.w("TypefaceCompatApi24Impl", "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            if (TypefaceCompatApi24Impl.addFontWeightStyle != null) {
                compatImpl = new TypefaceCompatApi24Impl();
            } else {
                compatImpl = new TypefaceCompatApi21Impl();
            }
        }
        // Holds at most 16 typefaces and drops the least recently used entry first.
        fontCache = new LruCache<>(16);
    }

    /**
     * Path and style feed only the cache key and do not pick the font; the result is null when
     * every route fails.
     */
    public static Typeface loadFont(Context context, ItemSource family, Resources resources, String path, int style) {
        HttpClient2 impl = compatImpl;
        Typeface typeface;

        if (family instanceof ProviderFontResource) {
            ProviderFontResource providerResource = (ProviderFontResource) family;
            String systemFamilyName = providerResource.systemFontFamilyName;
            Typeface systemTypeface = null;
            if (systemFamilyName != null && !systemFamilyName.isEmpty()) {
                Typeface created = Typeface.create(systemFamilyName, 0);
                Typeface normal = Typeface.create(Typeface.DEFAULT, 0);
                // Typeface.create falls back to the default family for a name it does not know, so
                // a result equal to the plain default means the family is treated as not
                // installed.
                if (created != null && !created.equals(normal)) {
                    systemTypeface = created;
                }
            }

            if (systemTypeface != null) {
                // An installed system family returns at once, skipping the provider, the
                // main-thread post and fontCache.
                return systemTypeface;
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                ResultHolder holder = new ResultHolder();
                FontProviderRequest req = providerResource.request;
                
                // The key is the request identifier plus "-0"; a download stored below under the
                // same key is found here on later calls.
                String cacheKey = req.identifier + "-0";
                typeface = FontCache.cache.get(cacheKey);
                
                if (typeface != null) {
                    mainHandler.post(new FontResultRunnable(holder, typeface));
                } else {
                    LruCache<String, Typeface> downloadCache = FontCache.cache;
                    Typeface cachedTf = downloadCache.get(cacheKey);
                    PooledHolder result;
                    
                    if (cachedTf != null) {
                        result = new PooledHolder(cachedTf);
                    } else {
                        try {
                            PooledHolder frames = DialogFactory.fetchFonts(req, context);
                            FontInfo[] fontInfos = (FontInfo[]) frames.storage;
                            int statusCode = frames.size;
                            
                            int errorCode;
                            // With status 0 and at least one font, the first non-zero per-font
                            // code decides, with negatives becoming -3: codes {0, 3} give 3, {0,
                            // -1} give -3, and all zeros give 0. Status 0 with no fonts gives 1,
                            // status 1 gives -2, and any other status gives -3.
                            if (statusCode == 0) {
                                if (fontInfos != null && fontInfos.length != 0) {
                                    int i = 0;
                                    while (true) {
                                        if (i < fontInfos.length) {
                                            int code = fontInfos[i].getResultCode();
                                            if (code != 0) {
                                                errorCode = (code < 0) ? -3 : code;
                                                break;
                                            } else {
                                                i++;
                                            }
                                        } else {
                                            errorCode = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    errorCode = 1;
                                }
                            } else if (statusCode == 1) {
                                errorCode = -2;
                            } else {
                                errorCode = -3;
                            }

                            if (errorCode != 0) {
                                result = new PooledHolder(errorCode, 1);
                            } else {
                                // Only a full success is turned into a typeface, and a null from
                                // the implementation is reported as -3.
                                Typeface downloadedTf = impl.createFromFontInfo(context, fontInfos);
                                if (downloadedTf != null) {
                                    downloadCache.put(cacheKey, downloadedTf);
                                    result = new PooledHolder(downloadedTf);
                                } else {
                                    result = new PooledHolder(-3, 1);
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // A provider package that cannot be found is reported as -1.
                            result = new PooledHolder(-1, 1);
                        }
                    }
                    
                    Object target = result.storage;
                    int resultCode = result.size;
                    // The outcome goes to the holder on the main looper, while this method returns
                    // on the calling thread without waiting for it.
                    if (resultCode == 0) {
                        mainHandler.post(new FontResultRunnable(holder, (Typeface) target));
                    } else {
                        mainHandler.post(new FontResultRunnable(holder, resultCode));
                    }
                    typeface = (Typeface) target;
                }
            }
        } else {
            // Any family that is not a ProviderFontResource is cast to ItemList and built from
            // resources.
            typeface = impl.createFromFamilyResource(context, (ItemList) family, resources);
        }

        if (typeface != null) {
            LruCache<String, Typeface> cache = fontCache;
            // The key always uses the roboto_medium_numbers id, so entries differ only by path and
            // style.
            String key = buildCacheKey(resources, R.font.roboto_medium_numbers, path, style);
            cache.put(key, typeface);
        }
        return typeface;
    }

    /**
     * Joins the resource package, path, style and id with dashes and adds a trailing "-0": package
     * "pkg", path "a.ttf", style 1 and id 42 give "pkg-a.ttf-1-42-0".
     */
    public static String buildCacheKey(Resources resources, int id, String path, int style) {
        StringBuilder sb = new StringBuilder(resources.getResourcePackageName(id));
        sb.append('-');
        sb.append(path);
        sb.append('-');
        sb.append(style);
        sb.append('-');
        sb.append(id);
        sb.append("-0");
        return sb.toString();
    }
}
