/*
 * Static helpers that read format descriptions from JSON objects. `parseResolution` maps text
 * markers to a numeric rank, and `addEntry` builds a labelled `MediaItem` from one object and
 * appends it to a `MediaInfo3`'s `tags` list. The class keeps no state of its own apart from
 * strings decoded once at class load.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

public abstract class MediaEntryParser {
    public static final String endpoint;
    public static final String headerValue;

    static {
        endpoint = StringDecoder.decode("", "");
        headerValue = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * Joins two string fields with a space, uppercases them, and tests fixed markers from highest
     * to lowest, so the first match wins. Video returns 1080 down to 144, and audio returns 320
     * down to 40. With no match, it falls back to a numeric field divided by 10000.
     */
    public static int parseResolution(JSONObject info, boolean isVideo) {
        String rawString1 = info.optString(StringDecoder.decode("", ""), "");
        String rawString2 = info.optString(StringDecoder.decode("", ""), "");
        
        StringBuilder sb = new StringBuilder();
        sb.append(rawString1);
        sb.append(" ");
        sb.append(rawString2);
        
        String searchStr = sb.toString().toUpperCase(Locale.US);

        if (isVideo) {
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 1080;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 720;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 480;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 360;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 240;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 144;
            }
        } else {
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 320;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 256;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 192;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 160;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 128;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 48;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 48;
            }
            if (searchStr.contains(StringDecoder.decode("", ""))) {
                return 40;
            }
        }

        // A missing field yields 0. For example, 1,280,000 gives 128, and 200,000,000 gives
        // 20,000, which is capped to 10,000.
        long bitrate = info.optLong(StringDecoder.decode("", ""), 0L);
        return (int) Math.min(bitrate / 10000L, 10000L);
    }

    /**
     * Reads an id, a format (whose fallback depends on whether `typeCode` is 0), a quality and a
     * size, which defaults to -1 when absent. The lowercased format then picks the resolution and
     * category strings.
     */
    public static void addEntry(MediaInfo3 mediaInfo, JSONObject data, int typeCode) {
        String entryId = data.optString(StringDecoder.decode("", ""), "");
        
        String formatKey = StringDecoder.decode("", "");
        String fallbackFormat = typeCode == 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        
        String format = data.optString(formatKey, fallbackFormat);
        String quality = data.optString(StringDecoder.decode("", ""), "");
        long fileSize = data.optLong(StringDecoder.decode("", ""), -1L);
        String lowerFormat = format.toLowerCase(Locale.US);

        String resData;
        String catData;

        // Type 2 chooses among three resolution/category pairs by substring. Every other type
        // chooses between two.
        if (typeCode == 2) {
            if (lowerFormat.contains(StringDecoder.decode("", "")) || lowerFormat.contains(StringDecoder.decode("", "")) || lowerFormat.contains(StringDecoder.decode("", ""))) {
                resData = StringDecoder.decode("", "");
                catData = StringDecoder.decode("", "");
            } else if (lowerFormat.contains(StringDecoder.decode("", ""))) {
                resData = StringDecoder.decode("", "");
                catData = StringDecoder.decode("", "");
            } else {
                resData = StringDecoder.decode("", "");
                catData = StringDecoder.decode("", "");
            }
        } else {
            if (lowerFormat.contains(StringDecoder.decode("", ""))) {
                resData = StringDecoder.decode("", "");
                catData = StringDecoder.decode("", "");
            } else {
                resData = StringDecoder.decode("", "");
                catData = StringDecoder.decode("", "");
            }
        }

        String displayName = typeCode == 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        // Quality is preferred for the label, with the format used when quality is empty.
        displayName = displayName + (quality.length() > 0 ? quality : format);

        // Size is appended only when positive. At 1,048,576 bytes or more it is formatted as a
        // fraction: 3,145,728 passes 3.0. From 1024 bytes it is shown as whole KiB, so 5000 gives
        // 4. Below that the raw byte count is used.
        if (fileSize > 0) {
            StringBuilder sb = StringConcat.builderOf(displayName);
            sb.append(StringDecoder.decode("", ""));
            
            if (fileSize >= 1048576L) {
                Object[] formatArgs = new Object[]{Double.valueOf(fileSize / 1048576.0)};
                sb.append(String.format(Locale.US, StringDecoder.decode("", ""), formatArgs));
            } else if (fileSize >= 1024L) {
                long kb = fileSize / 1024;
                sb.append(kb);
                sb.append(StringDecoder.decode("", ""));
            } else {
                sb.append(StringConcat.concat("", "", new StringBuilder().append(fileSize)));
            }
            displayName = sb.toString();
        }

        // The new item inherits the parent's album and is appended, so `tags` keeps call order.
        MediaItem newItem = new MediaItem(typeCode, entryId, displayName, resData, catData);
        newItem.album = mediaInfo.album;
        mediaInfo.tags.add(newItem);
    }
}
