/*
 * Finds media links for a page address by combining a POST search to a fixed endpoint with direct
 * fetches of the page under several header sets, and gathers the links into a MediaInfo3 whose
 * tags list holds MediaItem entries. parseSource drives the work: it asks searchByQuery, then
 * fetchWithVariants, and returns as soon as hasPreferredLink accepts a result. If neither source
 * gives a preferred link, it works out a second address and runs both searches again with it. Both
 * page parsers share the same addItem and HashSet routine, so a link string is added at most once
 * per result. Later results replace earlier ones only when the earlier ones are empty.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Парсер ссылок. Ищет ссылки через POST-запрос к сервису и через разбор страницы,
 * загруженной с разными вариантами заголовков; при неудаче повторяет поиск по адресу,
 * извлечённому из страницы.
 */
public abstract class MediaLinkParser {

    /**
     * Target of the POST in searchByQuery.
     */
    public static final String endpointUrl      = StringDecoder.decode("", "");
    /**
     * Value sent as the last header of every searchByQuery request.
     */
    public static final String extraHeaderValue = StringDecoder.decode("", "");
    /**
     * One header value per fetch attempt in fetchWithVariants, tried in array order; parseSource
     * also reuses the element at index 1 for its single redirect probe.
     */
    public static final String[] headerVariants = {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    /**
     * Запрашивает URL с каждым вариантом заголовков по очереди и разбирает ответ.
     * Результат с предпочтительной ссылкой возвращается сразу, иначе — первый непустой.
     */
    public static MediaInfo3 fetchWithVariants(String url) {
        // Holds the first result that has items but no preferred link; it stays null if no variant
        // yields any items.
        MediaInfo3 best = null;
        for (int i = 0; i < headerVariants.length; i++) {
            try {
                HashMap headers = new HashMap();
                headers.put(StringDecoder.decode("", ""), headerVariants[i]);
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // The 30000 timeout matches the other requests in this class.
                HttpResponse response = HttpUtils.fetchResponse(url, headers, 30000);
                String body = (String) response.body;
                // Missing or very short bodies (under 80 characters) are skipped, so
                // parseAlternatePage only ever sees a non-null body of 80 or more characters from
                // here.
                if (body == null || body.length() < 80) continue;

                MediaInfo3 fromAlt = parseAlternatePage(body, url);
                // A preferred link ends the loop early, so the remaining header variants are not
                // requested.
                if (hasPreferredLink(fromAlt)) return fromAlt;
                // Only the earliest non-empty result is kept; later non-empty results do not
                // overwrite it.
                if (best == null && hasItems(fromAlt)) best = fromAlt;
            } catch (Exception e) {
                // этот вариант не сработал, пробуем следующий
            }
        }
        // Any exception from one variant is swallowed per iteration, so a failing request or parse
        // only moves on to the next variant.
        return best;
    }

    /** Берёт значение по метке: сначала по первому шаблону, затем по второму. */
    public static String findAfterLabel(String text, String label) {
        // The label is quoted, so regex metacharacters in it match literally; the value is capture
        // group 1, cleaned by cleanValue.
        Pattern p = Pattern.compile(StringDecoder.decode("", "") + Pattern.quote(label) + StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);
        if (m.find()) return cleanValue(m.group(1));
        // Second pattern, used only when the first finds nothing; matching stays case-insensitive.
        p = Pattern.compile(StringDecoder.decode("", "") + Pattern.quote(label) + StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
        m = p.matcher(text);
        if (m.find()) return cleanValue(m.group(1));
        // Returns an empty string rather than null, which lets callers call startsWith or trim on
        // the result without a null check.
        return "";
    }

    /**
     * Поиск по ссылке через сервис и прямым запросом, затем то же по адресу, извлечённому
     * со страницы. Бросает исключение, если ничего не найдено.
     */
    public static MediaInfo3 parseSource(String url) throws Exception {
        // Every later request uses the validated address, not the raw argument.
        String safeUrl = UrlValidator.validateUrl(url);

        // 1. Поиск через сервис по самой ссылке
        MediaInfo3 result = searchByQuery(safeUrl);
        // Step 1 result is kept even when it has no preferred link, because step 5 may still
        // return it.
        if (hasPreferredLink(result)) return result;

        // 2. Разбор самой страницы с разными вариантами заголовков
        MediaInfo3 resultDirect = fetchWithVariants(safeUrl);
        // Step 2 result is likewise kept as a fallback.
        if (hasPreferredLink(resultDirect)) return resultDirect;

        // 3. Извлекаем адрес для повторного поиска
        String title = TrackLookup.resolveTitle(safeUrl);

        // A title already counts as usable when it contains the first marker and either of the
        // other two; then no extra request is made.
        boolean isReadyTitle = title != null &&
                title.contains(StringDecoder.decode("", "")) &&
                (title.contains(StringDecoder.decode("", "")) ||
                 title.contains(StringDecoder.decode("", "")));

        // When the title passes the check, only stripQuery is applied to it.
        if (isReadyTitle) {
            title = stripQuery(title);
        } else {
            boolean resolved = false;
            try {
                HashMap headers = new HashMap();
                // Single probe request with the second header variant; any failure here is
                // swallowed and falls through to the unresolved branch.
                headers.put(StringDecoder.decode("", ""), headerVariants[1]);
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                HttpResponse response = HttpUtils.fetchResponse(safeUrl, headers, 30000);

                // The response url field is tried first; it is accepted only if it contains one
                // marker and lacks another.
                String httpTitle = (String) response.url;
                if (httpTitle != null && httpTitle.contains(StringDecoder.decode("", "")) &&
                    !httpTitle.contains(StringDecoder.decode("", ""))) {
                    title = stripQuery(httpTitle);
                    resolved = true;
                } else {
                    String body = (String) response.body;
                    if (body != null) {
                        // Next tries a labelled value in the body, which must start with one
                        // marker and contain another.
                        String bodyTitle = findAfterLabel(body, StringDecoder.decode("", ""));
                        if (bodyTitle.startsWith(StringDecoder.decode("", "")) && bodyTitle.contains(StringDecoder.decode("", ""))) {
                            title = stripQuery(bodyTitle);
                            resolved = true;
                        } else {
                            // Last attempt uses the whole regex match (group 0) from the body,
                            // taken as is with no stripQuery.
                            Matcher titleMatcher = Pattern.compile(
                                StringDecoder.decode("", ""),
                                Pattern.CASE_INSENSITIVE
                            ).matcher(body);
                            if (titleMatcher.find()) {
                                title = titleMatcher.group(0);
                                resolved = true;
                            }
                        }
                    }
                }
            } catch (Exception e) { }

            // For example, a null title with no resolved value becomes safeUrl, and step 4 is then
            // skipped because the title equals safeUrl.
            if (!resolved) {
                // Иначе берём то, что вернулось раньше, или хотя бы исходную ссылку
                title = title != null ? stripQuery(title) : safeUrl;
            }
        }

        // The retry runs only for an address different from the one already searched, so the same
        // query is not sent twice.
        if (title != null && !title.equals(safeUrl)) {
            // 4. Повторяем оба поиска по найденному адресу
            MediaInfo3 retry = searchByQuery(title);
            if (hasPreferredLink(retry)) return retry;
            // A retry result replaces the step 1 result only if step 1 had no items. A null retry
            // can overwrite an earlier null, which changes nothing.
            if (!hasItems(result)) result = retry;

            MediaInfo3 retryDirect = fetchWithVariants(title);
            if (hasPreferredLink(retryDirect)) return retryDirect;
            // Same rule for the direct-fetch pair.
            if (!hasItems(resultDirect)) resultDirect = retryDirect;
        }

        // 5. Если предпочтительных ссылок нет, отдаём то, что есть
        if (hasItems(result)) return result;
        // The search result wins over the direct result when both have items but neither has a
        // preferred link.
        if (!hasItems(resultDirect)) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        return resultDirect;
    }

    /** POST-запрос к сервису, затем расшифровка и {@link #parseResultPage}; null при неудаче. */
    public static MediaInfo3 searchByQuery(String query) {
        try {
            // Form-style body: a fixed prefix followed by the URL-encoded query.
            String body = StringDecoder.decode("", "") + URLEncoder.encode(query, StringDecoder.decode("", ""));
            HashMap headers = new HashMap();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), extraHeaderValue);
            HttpResponse response = HttpUtils.postBody(endpointUrl, body, headers, 30000);
            // An empty or missing body counts as failure and yields null, the same as an
            // exception.
            if (response == null || response.body == null || ((String) response.body).length() == 0) return null;

            // The body is deciphered first. decipherPayload returns its input unchanged when no
            // payload pattern is found, so plain pages still reach parseResultPage.
            String decoded = decipherPayload((String) response.body);
            return parseResultPage(decoded, query);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Расшифровывает пейлоад: группы символов разделены символом alphabet[init], символы
     * группы заменяются их индексами в алфавите, группа читается как число в системе
     * счисления с основанием init (не меньше 2), из результата вычитается shift.
     * Если шаблон не найден или данные некорректны, возвращается исходная строка.
     */
    public static String decipherPayload(String raw) {
        if (raw == null) return "";
        try {
            // DOTALL lets the payload pattern span line breaks. Groups 1, 3, 4 and 5 give the
            // encoded text, the alphabet, the shift and the base index.
            Pattern m = Pattern.compile(StringDecoder.decode("", ""), Pattern.DOTALL);
            Matcher mm = m.matcher(raw);
            if (!mm.find()) return raw;
            String encoded = mm.group(1);
            String alphabet = mm.group(3);
            int shift = Integer.parseInt(mm.group(4));
            int init = Integer.parseInt(mm.group(5));
            // Rejects an empty alphabet or an init that is not a valid index into it, because init
            // picks the delimiter character below.
            if (alphabet.length() == 0 || init < 0 || init >= alphabet.length()) return raw;
            char delimiter = alphabet.charAt(init);
            String digits = StringDecoder.decode("", "");
            StringBuilder result = new StringBuilder();
            // The inner while consumes one group up to the delimiter, and the for increment then
            // steps over the delimiter itself. A trailing or doubled delimiter produces an empty
            // group.
            for (int i = 0; i < encoded.length(); i++) {
                StringBuilder group = new StringBuilder();
                while (i < encoded.length() && encoded.charAt(i) != delimiter) {
                    group.append(encoded.charAt(i));
                    i++;
                }
                String property = group.toString();
                for (int j = 0; j < alphabet.length(); j++) {
                    // Each alphabet character is replaced by its index in turn. Later replacements
                    // also act on digits produced by earlier ones, so the result depends on
                    // alphabet order.
                    property = property.replace(String.valueOf(alphabet.charAt(j)), Integer.toString(j));
                }
                // An init of 0 or 1 would give a useless base, so the base is raised to 2.
                int base = init <= 1 ? 2 : init;
                // Keeps the first base characters of the digit string; a character's digit value
                // is its position there. The first group trims it, and later groups find it
                // already at that length.
                if (digits.length() >= base) {
                    digits = digits.substring(0, base);
                }
                int codePoint = 0;
                // Reads the group right to left with place values 1, base, base squared and so on.
                // For example, base 5 with digit values 3 then 2 gives 3*5+2 = 17, and a shift of
                // 10 then makes 7.
                for (int j = 0; j < property.length(); j++) {
                    int digit = digits.indexOf(property.charAt(property.length() - 1 - j));
                    // A character that is not among the digits adds nothing but still uses up its
                    // place value.
                    if (digit < 0) continue;
                    int multiplier = 1;
                    for (int k = 0; k < j; k++) {
                        multiplier = multiplier * base;
                    }
                    codePoint = codePoint + multiplier * digit;
                }
                codePoint = codePoint - shift;
                // Results below zero or above the Unicode maximum are dropped instead of appended.
                // An empty group yields 0 minus shift, so it is dropped whenever shift is
                // positive.
                if (codePoint >= 0 && codePoint <= 0x10FFFF) {
                    result.append((char) codePoint);
                }
            }
            String json = result.toString();
            try {
                String charsetName = StringDecoder.decode("", "");
                // Re-reads the text by taking its bytes in one charset and decoding them with
                // another. If that fails, the text is kept as built.
                json = new String(json.getBytes(charsetName), StringDecoder.decode("", ""));
            } catch (Exception charsetError) {
                // оставляем строку без перекодирования
            }
            // Two fixed substitutions applied after re-encoding, in this order.
            json = json.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            json = json.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return json;
        } catch (Exception e) {
            return raw;
        }
    }

    /** Заменяет служебные последовательности в значении. */
    public static String cleanValue(String s) {
        if (s == null) return "";
        // The five replacements run in sequence, so each one sees the output of the one before;
        // reordering them can change results. A null input gives an empty string.
        return s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /** Разбор страницы ответа сервиса. Возвращает null, если ссылок не найдено. */
    public static MediaInfo3 parseResultPage(String html, String query) {
        // Input under 20 characters is treated as having no result page.
        if (html == null || html.length() < 20) return null;
        MediaInfo3 info = new MediaInfo3();
        info.url = query;
        info.sourceType = StringDecoder.decode("", "");

        String labelTitle = findAfterLabel(html, StringDecoder.decode("", ""));
        // запасной вариант: текст после '>' открывающей метки до закрывающей
        String tag = StringDecoder.decode("", "");
        String endTag = StringDecoder.decode("", "");
        String tagTitle = "";
        // Both sides are lowercased for a case-insensitive search; the end tag, by contrast, is
        // matched exactly as given.
        int start = html.toLowerCase(java.util.Locale.US).indexOf(tag.toLowerCase(java.util.Locale.US));
        if (start >= 0) {
            int gt = html.indexOf('>', start);
            // The end tag is searched from the '>' that closes the opening tag, so the title text
            // lies between them with spaces normalised.
            int end = html.indexOf(endTag, gt >= 0 ? gt : start);
            if (gt >= 0 && end > gt) {
                tagTitle = normalizeSpace(html.substring(gt + 1, end)).trim();
            }
        }
        // Priority order: labelled value, then tag text, then a fixed fallback.
        info.title = firstNonBlank(labelTitle, tagTitle, StringDecoder.decode("", ""));

        String size = findAfterLabel(html, StringDecoder.decode("", ""));
        // Trimmed value, or an empty string if blank.
        info.mimeType = size != null && size.trim().length() > 0 ? size.trim() : "";
        info.album = findAfterLabel(html, StringDecoder.decode("", ""));

        // Shared by both link passes below, so a link found in the first pass is not added again
        // by the plain-link pass.
        HashSet added = new HashSet();
        Matcher link = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE).matcher(html);
        while (link.find()) {
            String raw = link.group(1);
            String candidate;
            // A null capture becomes an empty candidate, which must still pass the prefix check
            // below.
            if (raw == null) {
                candidate = "";
            } else {
                Matcher inner = TextBuilder.matchFirst("", "", raw);
                if (inner.find()) raw = inner.group(1);

                candidate = cleanValue(raw);
                if (candidate.startsWith(StringDecoder.decode("", ""))) candidate = TextBuilder.appendTo("", "", new StringBuilder(), candidate);
                else if (candidate.startsWith(StringDecoder.decode("", ""))) candidate = TextBuilder.appendTo("", "", new StringBuilder(), candidate);
            }

            // Only candidates with the required prefix go on to classification.
            if (!candidate.startsWith(StringDecoder.decode("", ""))) continue;

            // Окно текста вокруг ссылки: 240 символов до и 80 после, в пределах страницы
            int startIdx = Math.max(0, link.start() - 240);
            // Context window of 240 characters before and 80 after the match, clamped to the page.
            // A match starting at 100 gives startIdx 0; a match ending 10 characters before the
            // end gives endIdx equal to the page length.
            int endIdx = Math.min(html.length(), link.end() + 80);
            String lower = normalizeSpace(html.substring(startIdx, endIdx)).toLowerCase(java.util.Locale.US);
            String candidateLower = candidate.toLowerCase(java.util.Locale.US);

            // Excluded links are dropped before any classification, whatever their context.
            boolean skipLink =
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                (candidateLower.contains(StringDecoder.decode("", "")) &&
                 !candidateLower.contains(StringDecoder.decode("", "")) &&
                 !candidateLower.contains(StringDecoder.decode("", "")) &&
                 !candidateLower.contains(StringDecoder.decode("", "")));
            if (skipLink) continue;

            // Checks only the link text itself.
            boolean linkMatch =
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", ""));

            boolean contextMatch =
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                candidateLower.contains(StringDecoder.decode("", "")) ||
                lower.contains(StringDecoder.decode("", "")) ||
                lower.contains(StringDecoder.decode("", "")) ||
                lower.contains(StringDecoder.decode("", "")) ||
                lower.contains(StringDecoder.decode("", "")) ||
                lower.contains(StringDecoder.decode("", ""));

            // A link counts as primary through isValidLink, a pair of markers in the link, or
            // certain words in the surrounding window.
            boolean primaryLink =
                isValidLink(candidate) ||
                (candidateLower.contains(StringDecoder.decode("", "")) &&
                 candidateLower.contains(StringDecoder.decode("", ""))) ||
                lower.contains(StringDecoder.decode("", "")) ||
                lower.contains(StringDecoder.decode("", "")) ||
                lower.contains(StringDecoder.decode("", ""));

            // Type 0 items need both a link match and a context match without being primary. The
            // window text then picks which arguments build the item text.
            if (linkMatch && contextMatch && !primaryLink) {
                String metaText;
                String metaClass;
                if (lower.contains(StringDecoder.decode("", ""))) {
                    metaText = "";
                    metaClass = "";
                } else if (lower.contains(StringDecoder.decode("", ""))) {
                    metaText = "";
                    metaClass = "";
                } else {
                    metaText = "";
                    metaClass = "";
                }
                addItem(info, candidate, 0, StringDecoder.decode(metaText, metaClass), StringDecoder.decode("", ""), StringDecoder.decode("", ""), added);
            } else if (primaryLink || (linkMatch && !contextMatch)) {
                // Primary links, and matching links with no supporting context, become type 1
                // items.
                addItem(info, candidate, 1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), added);
            } else if (candidateLower.contains(StringDecoder.decode("", "")) || candidateLower.contains(StringDecoder.decode("", ""))) {
                // Remaining candidates are kept as type 0 only if they contain either of two
                // markers; all others are dropped.
                addItem(info, candidate, 0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), added);
            }
        }
        // Second pass over a simpler pattern; it adds only links that pass isValidLink.
        Matcher plainLink = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE).matcher(html);
        while (plainLink.find()) {
            String candidate = cleanValue(plainLink.group(1));
            if (isValidLink(candidate)) {
                addItem(info, candidate, 1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), added);
            }
        }

        // An info with no items becomes null, so callers can treat null and empty alike.
        return hasItems(info) ? info : null;
    }

    /**
     * Applies two regex replacements with a single space, then trims; null gives an empty string.
     */
    public static String normalizeSpace(String s) {
        if (s == null) return "";
        return s.replaceAll(StringDecoder.decode("", ""), " ").replaceAll(StringDecoder.decode("", ""), " ").trim();
    }

    /**
     * Builds a result from labelled values on a directly fetched page. Unlike parseResultPage it
     * has no minimum-length check, since its caller filters short bodies.
     */
    public static MediaInfo3 parseAlternatePage(String html, String query) {
        MediaInfo3 info = new MediaInfo3();
        info.url = query;
        info.sourceType = StringDecoder.decode("", "");
        String title = findAfterLabel(html, StringDecoder.decode("", ""));
        info.title = title != null && title.trim().length() > 0 ? title.trim() : StringDecoder.decode("", "");
        // The first label wins when non-blank; an empty string is used if both are blank.
        info.mimeType = firstNonBlank(findAfterLabel(html, StringDecoder.decode("", "")), findAfterLabel(html, StringDecoder.decode("", "")), "");
        String artist = findAfterLabel(html, StringDecoder.decode("", ""));
        info.artist = artist != null && artist.trim().length() > 0 ? artist.trim() : StringDecoder.decode("", "");
        info.album = cleanValue(findAfterLabel(html, StringDecoder.decode("", "")));
        HashSet added = new HashSet();
        // Three labelled values are offered as type 0 items, each with its own fallback text and
        // only if it has the required prefix.
        addFromText(info, findAfterLabel(html, StringDecoder.decode("", "")), StringDecoder.decode("", ""), added);
        addFromText(info, findAfterLabel(html, StringDecoder.decode("", "")), StringDecoder.decode("", ""), added);
        addFromText(info, findAfterLabel(html, StringDecoder.decode("", "")), StringDecoder.decode("", ""), added);

        // Here the whole match (group 0) is the candidate, not a capture group.
        Matcher m = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE).matcher(html);
        int fileIndex = 0;
        while (m.find()) {
            String candidate = cleanValue(m.group(0));
            if (isValidLink(candidate) || candidate.contains(StringDecoder.decode("", ""))) {
                if (candidate.contains(StringDecoder.decode("", "")) || candidate.contains(StringDecoder.decode("", "")) ||
                    candidate.contains(StringDecoder.decode("", "")) || candidate.contains(StringDecoder.decode("", "")) ||
                    candidate.contains(StringDecoder.decode("", ""))) continue;
                fileIndex++;
                // fileIndex counts candidates that pass the filters, so the first gets the plain
                // text and the second gets the text with 2 appended. A duplicate rejected by
                // addItem still uses up a number.
                String text = fileIndex <= 1 ? StringDecoder.decode("", "") : StringDecoder.decode("", "") + fileIndex;
                addItem(info, candidate, 1, text, StringDecoder.decode("", ""), StringDecoder.decode("", ""), added);
            }
        }
        // If nothing was collected but album holds a prefixed link, that link becomes the single
        // type 1 item.
        if (info.album.startsWith(StringDecoder.decode("", "")) && info.tags.isEmpty()) {
            addItem(info, info.album, 1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), added);
        }
        return hasItems(info) ? info : null;
    }

    /**
     * Returns the trimmed first non-blank argument, but the fallback as given.
     */
    public static String firstNonBlank(String a, String b, String fallback) {
        if (a != null && a.trim().length() > 0) return a.trim();
        if (b != null && b.trim().length() > 0) return b.trim();
        return fallback;
    }


    /**
     * cleanValue turns a null raw value into an empty string, which then fails the prefix check
     * instead of throwing.
     */
    public static void addFromText(MediaInfo3 info, String raw, String fallbackText, HashSet added) {
        String candidate = cleanValue(raw);
        if (!candidate.startsWith(StringDecoder.decode("", ""))) return;
        addItem(info, candidate, 0, fallbackText, StringDecoder.decode("", ""), StringDecoder.decode("", ""), added);
    }

    /**
     * Scans items in order and returns true at the first lowercased url containing any of six
     * markers; items with a null url are skipped.
     */
    public static boolean hasPreferredLink(MediaInfo3 info) {
        if (!hasItems(info)) return false;
        for (int i = 0; i < info.tags.size(); i++) {
            MediaItem item = (MediaItem) info.tags.get(i);
            if (item.url == null) continue;
            String link = item.url.toLowerCase(java.util.Locale.US);
            if (link.contains(StringDecoder.decode("", "")) ||
                link.contains(StringDecoder.decode("", "")) ||
                link.contains(StringDecoder.decode("", "")) ||
                link.contains(StringDecoder.decode("", "")) ||
                link.contains(StringDecoder.decode("", "")) ||
                link.contains(StringDecoder.decode("", ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe: a null info or a null tags list both count as empty.
     */
    public static boolean hasItems(MediaInfo3 info) {
        return info != null && info.tags != null && !info.tags.isEmpty();
    }

    /**
     * Adds one item unless raw is null, lacks the prefix, or was added before under the same exact
     * string.
     */
    public static void addItem(MediaInfo3 info, String raw, int type, String text, String size, String desc, HashSet added) {
        if (raw == null || !raw.startsWith(StringDecoder.decode("", ""))) return;
        // HashSet.add returns false for a repeat, which is what skips duplicates; the test is
        // exact and case-sensitive.
        if (added.add(raw)) {
            info.tags.add(new MediaItem(type, raw, text, size, desc));
            // The first type 1 link fills album only while album is empty, so a labelled album
            // value set earlier is kept.
            if (info.album.length() == 0 && type == 1) info.album = raw;
        }
    }

    /**
     * The last test uses String.matches, so the pattern must match the whole lowercased string,
     * not just part of it.
     */
    public static boolean isValidLink(String url) {
        String lower = url.toLowerCase(java.util.Locale.US);
        return lower.contains(StringDecoder.decode("", "")) ||
               lower.contains(StringDecoder.decode("", "")) ||
               lower.matches(StringDecoder.decode("", ""));
    }

    /** Выполняет замену в адресе и для некоторых ссылок отрезает хвост после '?'. */
    public static String stripQuery(String url) {
        // Null gives an empty string; otherwise one substitution is applied before the query
        // check.
        if (url == null) return "";
        String u = url.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        int q = u.indexOf('?');
        // q > 0 keeps an address that starts with '?'. The cut at the first '?' happens only when
        // one of four markers is present; other addresses keep their query.
        if (q > 0 && (u.contains(StringDecoder.decode("", "")) ||
                      u.contains(StringDecoder.decode("", "")) ||
                      u.contains(StringDecoder.decode("", "")) ||
                      u.contains(StringDecoder.decode("", "")))) {
            return u.substring(0, q);
        }
        return u;
    }
}
