/*
 * Static HTTP helpers built on HttpURLConnection. openConnection2 creates each request with
 * automatic redirects off, so postBody, fetchResponse, fetchBytes, downloadToFile and
 * headContentLength follow redirects themselves within a fixed budget. They resolve relative
 * targets with resolveUrl and drop filtered headers through stripSensitiveHeaders (uploadMultipart
 * turns automatic redirects back on). fetchResponse, fetchBytes and downloadToFile retry retryable
 * statuses up to four times, with delays from getRetryDelay waited out by waitWithCancel, and
 * these retries do not consume the redirect budget. Stored values from DefaultOptions.instance are
 * attached only to requests whose host passes a fixed check, and the request methods release their
 * streams and connections in finally blocks through the quiet close helpers.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class HttpUtils
{
    /**
     * Resolved once at class load and sent by defaultHeaders and by every preset built on it.
     */
    public static final String defaultUserAgent = StringDecoder.decode("", "");
    /**
     * Backoff base and cap used by getRetryDelay when the server gives no usable delay: attempt 0
     * waits 1000 ms, and the wait doubles per attempt up to 8000 ms.
     */
    private static final int baseBackoffMs = 1000;
    private static final int maximumBackoffMs = 8000;

    /**
     * Statuses that make fetchResponse, fetchBytes and downloadToFile wait and try again, up to
     * four times per call; any other status at or above 400 goes straight to their error handling.
     */
    public static boolean isRetryableCode(int statusCode) {
        return statusCode == 429 || statusCode == 500 || statusCode == 502
                || statusCode == 503 || statusCode == 504;
    }

    /**
     * Statuses treated as redirects by the manual redirect loops; 304 is not among them, so it is
     * returned like an ordinary response.
     */
    public static boolean isRedirectCode(int statusCode) {
        return statusCode == 301 || statusCode == 302 || statusCode == 303
                || statusCode == 307 || statusCode == 308;
    }

    /**
     * Builds a new map instead of editing the caller's, so the original headers stay intact; null
     * input gives null, which openConnection2 accepts as no headers.
     */
    public static HashMap stripSensitiveHeaders(Map headers) {
        if (headers == null) {
            return null;
        }
        HashMap filtered = new HashMap();
        Set<Map.Entry> entries = headers.entrySet();
        for (Map.Entry entry : entries) {
            // Entries with a null key are skipped, so they never reach the copy.
            String key = (String) entry.getKey();
            if (key == null) {
                continue;
            }
            // Locale.US keeps lowercasing stable in locales with special case rules, such as the
            // Turkish dotted i, so the comparisons below still match.
            String lowerKey = key.toLowerCase(Locale.US);

            // Drops four exact names and every name starting with one fixed prefix; all other
            // entries are copied with their values unchanged.
            if (lowerKey.equals(StringDecoder.decode("", "")) || lowerKey.equals(StringDecoder.decode("", "")) || lowerKey.equals(StringDecoder.decode("", "")) || lowerKey.equals(StringDecoder.decode("", "")) || lowerKey.startsWith(StringDecoder.decode("", ""))) {
                continue;
            }
            filtered.put(key, entry.getValue());
        }
        return filtered;
    }

    /**
     * Returns -1 when the header is absent, blank or not a valid long, so callers can tell a
     * missing size from a stated one.
     */
    public static long getContentLength(HttpURLConnection connection) {
        try {
            String value = connection.getHeaderField(StringDecoder.decode("", ""));
            if (value != null && value.trim().length() > 0) {
                return Long.parseLong(value.trim());
            }
        } catch (Exception e) {
        }
        return -1L;
    }

    /**
     * A server-supplied delay in whole seconds from 0 to 120 wins, e.g. 5 gives 5000 ms; a value
     * outside that range or one that cannot be parsed falls back to backoff. Callers here pass
     * attempt indexes 0 to 3, giving 1000, 2000, 4000 and 8000 ms.
     */
    public static long getRetryDelay(HttpURLConnection connection, int attemptIndex) {
        try {
            String value = connection.getHeaderField(StringDecoder.decode("", ""));
            if (value != null && value.trim().length() > 0) {
                long seconds = Long.parseLong(value.trim());
                if (seconds >= 0L && seconds <= 120L) {
                    return seconds * 1000L;
                }
            }
        } catch (Exception e) {
        }

        // exponential backoff, capped
        long delay = (long) baseBackoffMs << attemptIndex;
        // The cap matters only for indexes of 4 or more, where 1000 << 4 = 16000 would exceed
        // 8000.
        return delay > (long) maximumBackoffMs ? maximumBackoffMs : delay;
    }

    /**
     * Sleeps in 250 ms slices, so a cancel from the listener is noticed within about a quarter
     * second and the wait may overrun by up to one slice; a null listener makes it a plain wait.
     */
    public static void waitWithCancel(long durationMs, ProgressListener listener) throws IOException {
        long start = System.currentTimeMillis();
        long end = start + durationMs;
        while (System.currentTimeMillis() < end) {
            if (listener != null && listener.isCanceled()) {
                // Cancellation surfaces as an IOException, so the download loop aborts through its
                // normal failure path.
                throw new IOException(StringDecoder.decode("", ""));
            }
            try {
                Thread.sleep(250L);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early without an exception, so the caller goes on to
                // its next attempt at once.
                break;
            }
        }
    }

    /**
     * Swallows every exception so that cleanup in a finally block cannot replace the exception
     * already propagating.
     */
    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null-tolerant close for finally blocks, where a stream may never have been opened; close
     * failures are ignored.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a configured, not yet connected request: caller headers first, then stored values for
     * matching hosts, so a stored value replaces a caller header of the same name. Redirects are
     * disabled so that callers see redirect statuses and follow them with their own budget and
     * header stripping.
     */
    public static HttpURLConnection openConnection2(String url, Map headers, int timeoutMs) throws IOException {
        // The URL passes through HttpClient2.resolveUrl before the validity check, and that result
        // is what gets opened.
        url = HttpClient2.resolveUrl(url, null);
        if (HttpClient2.isInvalidUrl(url)) {
            // A rejected URL fails with an IOException whose message is built around the URL.
            throw new IOException(TextUtils2.concat("", "", new StringBuilder(), url));
        }
        HttpURLConnection connection =
                (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        // The same timeout applies to connecting and to each read, not to the whole transfer.
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        if (headers != null) {
            // Header keys and values must be Strings; the casts fail on anything else.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                connection.setRequestProperty((String) entry.getKey(),
                        (String) entry.getValue());
            }
        }

        // the stored credentials are only attached for the matching hosts
        try {
            // The URL is parsed again only to get its host; a parse failure or a null host returns
            // the connection without stored values.
            String host = new URL(url).getHost();
            if (host == null) {
                return connection;
            }
            host = host.toLowerCase(Locale.US);
            // Passing hosts are two exact names and any host ending in one of two suffixes; a host
            // matching none of them returns with only the caller's headers.
            if (!host.equals(StringDecoder.decode("", "")) && !host.endsWith(StringDecoder.decode("", ""))
                    && !host.equals(StringDecoder.decode("", "")) && !host.endsWith(StringDecoder.decode("", ""))) {
                return connection;
            }
        } catch (Exception e) {
            return connection;
        }
        // Shared global settings, so changing them affects every later request to matching hosts.
        LinkInfo info = DefaultOptions.instance;
        // Each stored value is used only when it is non-null and non-empty.
        if (info.authorization != null && info.authorization.length() > 0) {
            String value = info.authorization;
            // A leading 7-character prefix, compared ignoring case, is removed and the rest
            // trimmed before the value is rebuilt through TextUtils2.concat.
            if (value.regionMatches(true, 0, StringDecoder.decode("", ""), 0, 7)) {
                value = value.substring(7).trim();
            }
            connection.setRequestProperty(StringDecoder.decode("", ""), TextUtils2.concat("", "", new StringBuilder(), value));
        }
        if (info.cookies != null && info.cookies.length() > 0) {
            connection.setRequestProperty(StringDecoder.decode("", ""), info.cookies);
        }
        if (info.referer != null && info.referer.length() > 0) {
            connection.setRequestProperty(StringDecoder.decode("", ""), info.referer);
        }
        // Any failure while building this header is ignored, and the request goes out without it.
        try {
            // The value embeds the current time in milliseconds, so it changes on every request;
            // it is Base64-encoded without line breaks because a wrapped value would not fit on
            // one header line.
            String id = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "");
            String encoded = Base64.encodeToString(
                    id.getBytes(StringDecoder.decode("", "")), Base64.NO_WRAP);
            connection.setRequestProperty(StringDecoder.decode("", ""), encoded);
        } catch (Exception e) {
        }
        return connection;
    }

    /**
     * Reads to the end of the stream and decodes with a fixed charset; the caller keeps ownership
     * of the stream and closes it.
     */
    public static String readString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long total = 0L;
        // 24 MiB (24 × 1024 × 1024): a body of exactly this size is accepted, and one byte more
        // throws.
        long maximumBytes = 25165824L;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return new String(output.toByteArray(), StringDecoder.decode("", ""));
            }
            total += (long) read;
            // The count is checked before writing, so the chunk that crosses the limit is never
            // buffered.
            if (total > maximumBytes) {
                break;
            }
            output.write(buffer, 0, read);
        }
        throw new IOException(StringDecoder.decode("", ""));
    }

    public static String resolveUrl(String baseUrl, String location) {
        try {
            URL baseUrlObject = new URL(baseUrl);
            URL resolved = new URL(baseUrlObject, location);
            return resolved.toString();
        } catch (Exception e) {
            return location;
        }
    }

    /**
     * Returns an empty string when the URL cannot be parsed, so two unparseable URLs compare as
     * the same host and do not trigger header stripping.
     */
    public static String getLowerHost(String url) {
        try {
            String host = new URL(url).getHost();
            if (host != null) {
                return host.toLowerCase(Locale.US);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Public entry point that starts the redirect count at zero.
     */
    public static HttpResponse postBody(String url, String body, HashMap headers, int timeoutMs) throws IOException {
        return postBody(url, body, headers, timeoutMs, 0);
    }

    // Follows up to 8 redirects like fetchResponse; a 303 is followed with a GET.
    private static HttpResponse postBody(String url, String body, HashMap headers, int timeoutMs, int redirectCount) throws IOException {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            connection = openConnection2(url, headers, timeoutMs);
            // The method is set after openConnection2 has applied headers, and it must be set
            // before getOutputStream connects.
            connection.setRequestMethod(StringDecoder.decode("", ""));
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            // A null body is sent as zero bytes, and the length header comes from the encoded byte
            // count rather than the character count, so multibyte text is measured correctly.
            byte[] bytes = body == null ? new byte[0]
                    : body.getBytes(StringDecoder.decode("", ""));
            connection.setRequestProperty(StringDecoder.decode("", ""), String.valueOf(bytes.length));
            // Getting the output stream opens the connection, so every header must already be set
            // by this point.
            outputStream = connection.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();

            // Reading the status finishes sending the request and waits for the response.
            int statusCode = connection.getResponseCode();
            // Once the count reaches 8, or when the target header is missing, the redirect
            // response itself is returned below with its body.
            if (isRedirectCode(statusCode) && redirectCount < 8) {
                String location = connection.getHeaderField(StringDecoder.decode("", ""));
                if (location != null && location.length() > 0) {
                    location = resolveUrl(url, location);
                    // Unlike the GET loops, which strip only when the host changes, every POST
                    // redirect filters the headers, even one to the same host.
                    HashMap redirectHeaders = stripSensitiveHeaders(headers);
                    if (statusCode == 303) {
                        // A 303 switches to fetchResponse, which starts its own budget of 8 and
                        // adds retries, so the total number of hops can exceed 8.
                        return fetchResponse(location, redirectHeaders, timeoutMs);
                    }
                    // The recursive call runs inside this try, so this connection stays open until
                    // the followed request finishes.
                    HttpResponse response = postBody(location, body, redirectHeaders, timeoutMs, redirectCount + 1);
                    return response;
                }
            }
            // Error statuses read the error stream, which may be null; a null stream yields an
            // empty body.
            if (statusCode >= 400) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }
            HttpResponse response = new HttpResponse();
            response.statusCode = statusCode;
            response.body = inputStream == null ? ""
                    : readString(inputStream);
            // The reported URL is the one this request went to, which after redirects is the last
            // hop, not the caller's original.
            response.url = url;
            return response;
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            disconnectQuietly(connection);
        }
    }

    /**
     * Follows redirects while carrying cookies across hops, and retries retryable statuses. The
     * loop condition counts only redirects, so up to 4 retries come on top of 8 redirects. Checked
     * IOExceptions escape through sneakyThrow even though none are declared.
     */
    public static HttpResponse<String> fetchResponse(String url, HashMap headers, int timeoutMs) {
        try {
            int retryCount = 0;
            int redirectCount = 0;
            // Cookies from every hop accumulate here in first-seen order; a later hop setting the
            // same name overwrites its value but keeps its position.
            LinkedHashMap cookies = new LinkedHashMap();
            while (redirectCount < 8) {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    connection = openConnection2(url, headers, timeoutMs);
                    int statusCode = connection.getResponseCode();
                    // Cookies are parsed before the status is acted on, so those set by redirect
                    // and retry responses are kept too.
                    parseSetCookies(connection, cookies);
                    if (isRedirectCode(statusCode)) {
                        String location = connection.getHeaderField(StringDecoder.decode("", ""));
                        // A redirect without a target ends the loop with that status, an empty
                        // body and the cookies gathered so far.
                        if (location == null) {
                            HttpResponse response = new HttpResponse();
                            response.statusCode = statusCode;
                            response.body = "";
                            response.url = url;
                            response.cookie = formatPairs(cookies);
                            return response;
                        }
                        String nextUrl = resolveUrl(url, location);
                        // Headers are filtered only when the host changes, and the filtered map
                        // then stays in use for every later hop, even back on the original host.
                        if (!getLowerHost(nextUrl).equals(getLowerHost(url))) {
                            headers = stripSensitiveHeaders(headers);
                        }
                        redirectCount++;
                        // The connection is released here and nulled so that the finally block has
                        // nothing left to disconnect.
                        disconnectQuietly(connection);
                        connection = null;
                        url = nextUrl;
                        continue;
                    }
                    // Non-retryable errors, and retryable ones after the fourth retry, fall
                    // through and return the error body.
                    if (isRetryableCode(statusCode) && retryCount < 4) {
                        long delay = getRetryDelay(connection, retryCount);
                        retryCount++;
                        disconnectQuietly(connection);
                        connection = null;
                        // No listener is passed, so this wait cannot be cancelled.
                        waitWithCancel(delay, null);
                        continue;
                    }
                    if (statusCode >= 400) {
                        inputStream = connection.getErrorStream();
                    } else {
                        inputStream = connection.getInputStream();
                    }
                    String body = inputStream == null ? ""
                            : readString(inputStream);
                    HttpResponse response = new HttpResponse();
                    response.statusCode = statusCode;
                    response.body = body;
                    response.url = url;
                    response.cookie = formatPairs(cookies);
                    return response;
                } finally {
                    closeQuietly(inputStream);
                    disconnectQuietly(connection);
                }
            }
            // Reached only after 8 redirects; status 0 marks the exhaustion, and url holds the
            // last target, which was never requested.
            HttpResponse fallback = new HttpResponse();
            fallback.statusCode = 0;
            fallback.body = "";
            fallback.url = url;
            fallback.cookie = formatPairs(cookies);
            return fallback;
        } catch (IOException e) {
            // The declared RuntimeException return exists only so this throw statement compiles;
            // the original IOException is what actually propagates.
            throw sneakyThrow(e);
        }
    }

    /**
     * Skips the null key, which HttpURLConnection uses for the status line, and reads only headers
     * whose name matches one fixed name ignoring case.
     */
    public static void parseSetCookies(HttpURLConnection connection, LinkedHashMap cookies) {
        Map<String, List<String>> headers = connection.getHeaderFields();
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            if (key == null) {
                continue;
            }
            if (!key.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                continue;
            }
            List<String> values = entry.getValue();
            for (String value : values) {
                if (value == null) {
                    continue;
                }
                // Attributes after the first semicolon are dropped and the split is at the first
                // equals sign, so 'a=b=c; x=y' yields name a with value b=c; entries with an empty
                // name or no equals sign are skipped.
                int semicolon = value.indexOf(';');
                if (semicolon >= 0) {
                    value = value.substring(0, semicolon);
                }
                int equals = value.indexOf('=');
                if (equals <= 0) {
                    continue;
                }
                String name = value.substring(0, equals).trim();
                String val = value.substring(equals + 1).trim();
                cookies.put(name, val);
            }
        }
    }

    /**
     * Joins entries in map order as name=value with a fixed separator between them; an empty map
     * gives an empty string, and keys and values must be Strings.
     */
    public static String formatPairs(LinkedHashMap pairs) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) pairs.entrySet()) {
            if (builder.length() > 0) {
                builder.append(StringDecoder.decode("", ""));
            }
            builder.append((String) entry.getKey());
            builder.append('=');
            builder.append((String) entry.getValue());
        }
        return builder.toString();
    }

    /**
     * Reads a whole body into memory with a fixed 30-second timeout, following up to 8 redirects
     * with up to 4 retries. A missing redirect target, a final error status and exhausted
     * redirects all return an empty array, so an empty result does not distinguish failure from an
     * empty body.
     */
    public static byte[] fetchBytes(String url, HashMap headers) throws IOException {
        int retryCount = 0;
        int redirectCount = 0;
        while (redirectCount < 8) {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try {
                connection = openConnection2(url, headers, 30000);
                int statusCode = connection.getResponseCode();
                if (isRedirectCode(statusCode)) {
                    String location = connection.getHeaderField(StringDecoder.decode("", ""));
                    if (location == null) {
                        return new byte[0];
                    }
                    String nextUrl = resolveUrl(url, location);
                    if (!getLowerHost(nextUrl).equals(getLowerHost(url))) {
                        headers = stripSensitiveHeaders(headers);
                    }
                    redirectCount++;
                    disconnectQuietly(connection);
                    connection = null;
                    url = nextUrl;
                    continue;
                }
                if (isRetryableCode(statusCode) && retryCount < 4) {
                    long delay = getRetryDelay(connection, retryCount);
                    retryCount++;
                    disconnectQuietly(connection);
                    connection = null;
                    waitWithCancel(delay, null);
                    continue;
                }
                if (statusCode >= 400) {
                    // An error returns no body at all, unlike fetchResponse, which returns the
                    // error stream's text.
                    return new byte[0];
                }
                inputStream = connection.getInputStream();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                long total = 0L;
                // 48 MiB (48 × 1024 × 1024), twice the readString limit; exceeding it throws
                // instead of returning a partial array.
                long maximumBytes = 50331648L;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    total += (long) read;
                    if (total > maximumBytes) {
                        throw new IOException(StringDecoder.decode("", ""));
                    }
                    output.write(buffer, 0, read);
                }
                byte[] result = output.toByteArray();
                return result;
            } finally {
                closeQuietly(inputStream);
                disconnectQuietly(connection);
            }
        }
        return new byte[0];
    }

    /**
     * Writes the body to destination, resuming from the existing file length when allowed, and
     * returns the final file length in bytes. Redirects, resume restarts and 405 or 416 repeats
     * share the budget of 8 passes, while retries are counted separately up to 4. A
     * rateLimitKbPerSec of zero or less disables throttling.
     */
    public static long downloadToFile(String url, File destination, HashMap headers, int timeoutMs, ProgressListener listener, int rateLimitKbPerSec, boolean allowResume) throws IOException {
        // Resume is turned off when the lowercased URL contains any of three fixed substrings.
        if (allowResume && url != null) {
            String lowerUrl = url.toLowerCase(Locale.US);
            if (lowerUrl.contains(StringDecoder.decode("", ""))
                    || lowerUrl.contains(StringDecoder.decode("", ""))
                    || lowerUrl.contains(StringDecoder.decode("", ""))) {
                allowResume = false;
            }
        }
        // The existing file length becomes the resume offset; without resume the offset is 0 and
        // the file is overwritten from the start.
        long bytesWritten = allowResume && destination.exists() ? destination.length() : 0L;
        HashMap currentHeaders = headers;
        String currentUrl = url;
        int retryCount = 0;
        int redirectCount = 0;
        while (redirectCount < 8) {
            HttpURLConnection connection = null;
            FileOutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                connection = openConnection2(currentUrl, currentHeaders, timeoutMs);
                // A range header asking for bytes from the current offset is sent only while there
                // is a partial file to continue.
                if (bytesWritten > 0L) {
                    connection.setRequestProperty(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + bytesWritten + StringDecoder.decode("", ""));
                }
                int statusCode = connection.getResponseCode();
                if (isRedirectCode(statusCode)) {
                    String location = connection.getHeaderField(StringDecoder.decode("", ""));
                    if (location == null) {
                        // Unlike fetchBytes, a redirect without a target is an error here.
                        throw new IOException(StringDecoder.decode("", ""));
                    }
                    location = resolveUrl(currentUrl, location);
                    // A redirect whose host contains a fixed substring is refused with an
                    // exception rather than followed.
                    if (getLowerHost(location).toLowerCase(Locale.US)
                            .contains(StringDecoder.decode("", ""))) {
                        throw new IOException(StringDecoder.decode("", ""));
                    }
                    if (!getLowerHost(location).equals(getLowerHost(currentUrl))) {
                        currentHeaders = stripSensitiveHeaders(currentHeaders);
                    }
                    currentUrl = location;
                    redirectCount++;
                    disconnectQuietly(connection);
                    connection = null;
                    continue;
                }

                boolean append = false;
                // A 405 deletes any partial file and starts again from zero, now without a range
                // header, using one pass of the budget.
                if (statusCode == 405) {
                    if (destination.exists()) {
                        destination.delete();
                    }
                    bytesWritten = 0L;
                    redirectCount++;
                    continue;
                }
                if (statusCode == 416) { // Range not satisfiable
                    // With an offset, the file is taken as already complete and its length is
                    // returned; with no offset the same request is repeated at the cost of one
                    // pass.
                    if (bytesWritten > 0L) {
                        return bytesWritten;
                    }
                    bytesWritten = 0L;
                    redirectCount++;
                    continue;
                }
                // This wait can be cancelled through the listener, which ends the download with an
                // IOException.
                if (isRetryableCode(statusCode) && retryCount < 4) {
                    long delay = getRetryDelay(connection, retryCount);
                    retryCount++;
                    disconnectQuietly(connection);
                    connection = null;
                    waitWithCancel(delay, listener);
                    continue;
                }
                if (statusCode >= 400) {
                    // With a partial file, most errors are taken as a rejected resume, but 401,
                    // 403, 404 and 410 are final and throw with the status appended, as does any
                    // error when there is no partial file.
                    if (bytesWritten > 0L && statusCode != 401 && statusCode != 403
                            && statusCode != 404 && statusCode != 410) {
                        // resume rejected: discard the partial file and start over
                        destination.delete();
                        bytesWritten = 0L;
                        redirectCount++;
                        continue;
                    }
                    throw new IOException(StringDecoder.decode("", "") + statusCode);
                }
                if (bytesWritten > 0L && statusCode == 206) {
                    // response is a partial content
                    append = true;
                }
                // Because append stays false in this case, opening the file below truncates it,
                // and counting restarts at zero.
                if (bytesWritten > 0L && statusCode == 200) {
                    // response is NOT partial content. restart from scratch.
                    bytesWritten = 0L;
                }
                // Without append, the total is just the stated length, which is -1 when unknown.
                long contentLength = getContentLength(connection);
                long totalBytes = contentLength;
                if (append) {
                    // total size from the part after '/' in the range header
                    long ranged = -1L;
                    try {
                        String rangeHeader = connection.getHeaderField(StringDecoder.decode("", ""));
                        if (rangeHeader != null) {
                            int slash = rangeHeader.lastIndexOf('/');
                            if (slash >= 0) {
                                String totalText = rangeHeader.substring(slash + 1).trim();
                                // A fixed placeholder after the slash means the total is unknown
                                // and leaves -1; for a value ending in /5000 the total is 5000.
                                if (!StringDecoder.decode("", "").equals(totalText)) {
                                    ranged = Long.parseLong(totalText);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ranged = -1L;
                    }
                    // Fallback order is the range total, then offset plus this response's length
                    // (3000 already written plus 2000 sent gives 5000), otherwise unknown (-1).
                    if (ranged > 0L) {
                        totalBytes = ranged;
                    } else if (contentLength > 0L) {
                        totalBytes = bytesWritten + contentLength;
                    } else {
                        totalBytes = -1L;
                    }
                }
                inputStream = connection.getInputStream();
                // Append mode keeps the partial bytes; otherwise the file is truncated.
                outputStream = new FileOutputStream(destination, append);
                byte[] buffer = new byte[65536];
                long windowStartMs = System.currentTimeMillis();
                long windowBytes = 0L;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Cancellation is checked after each read and before writing, so the chunk
                    // just read is discarded while the partial file stays on disk.
                    if (listener != null && listener.isCanceled()) {

                        throw new IOException(StringDecoder.decode("", ""));
                    }
                    outputStream.write(buffer, 0, read);
                    // bytesWritten includes the resumed offset, so progress and the return value
                    // describe the whole file, not just this response.
                    bytesWritten += (long) read;
                    windowBytes += (long) read;

                    // throttle to rateLimitKbPerSec kilobytes per second
                    if (rateLimitKbPerSec > 0) {
                        long nowMs = System.currentTimeMillis();
                        long elapsed = nowMs - windowStartMs;
                        // The window lasts one second: with a limit of 100, allowed is 102400
                        // bytes, and two 65536-byte reads make 131072; if those took 300 ms the
                        // loop sleeps 700 ms and opens a new window, while a window that ran a
                        // full second resets without sleeping.
                        long allowed = (long) rateLimitKbPerSec * 1024L;
                        if (elapsed < 1000L && windowBytes > allowed) {
                            long sleepMs = 1000L - elapsed;
                            try {
                                // An interrupt only cuts the pause short, and the download
                                // continues.
                                Thread.sleep(Math.max(1L, sleepMs));
                            } catch (InterruptedException ignored) {
                            }
                            windowStartMs = System.currentTimeMillis();
                            windowBytes = 0L;
                        } else if (elapsed >= 1000L) {
                            windowStartMs = System.currentTimeMillis();
                            windowBytes = 0L;
                        }
                    }
                    if (listener != null) {
                        // totalBytes can be -1 when the size is unknown, so listeners must handle
                        // that value.
                        listener.onBufferingUpdate(bytesWritten, totalBytes);
                    }
                }
                // Flush and sync push the bytes to storage before returning; a sync failure is
                // ignored and the download still counts as done.
                outputStream.flush();
                try {
                    outputStream.getFD().sync();
                } catch (Exception ignored) {
                }
                // fail on a truncated download when the total size is known
                if (totalBytes > 0L && bytesWritten < totalBytes
                        && connection.getHeaderField(StringDecoder.decode("", "")) == null) {
                    // The check is skipped whenever one particular response header is present, and
                    // the message carries the bytes received and the bytes expected.
                    throw new IOException(StringDecoder.decode("", "") + bytesWritten
                            + StringDecoder.decode("", "") + totalBytes);
                }
                return bytesWritten;
            } finally {
                closeQuietly(outputStream);
                closeQuietly(inputStream);
                disconnectQuietly(connection);
            }
        }
        // Reached when all 8 passes are used up by redirects or restarts.
        throw new IOException(StringDecoder.decode("", ""));
    }

    /**
     * Copies the caller's headers, which must not be null since putAll reads them, and adds two
     * defaults only when the caller has not set them, so caller values win; a null body is
     * replaced by a fixed default.
     */
    public static HttpResponse postForm(String url, String formBody, HashMap headers, int timeoutMs) throws IOException {
        HashMap requestHeaders = new HashMap();
        requestHeaders.putAll(headers);
        if (!requestHeaders.containsKey(StringDecoder.decode("", ""))) {
            requestHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        if (!requestHeaders.containsKey(StringDecoder.decode("", ""))) {
            requestHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return postBody(url, formBody == null ? StringDecoder.decode("", "") : formBody, requestHeaders, timeoutMs);
    }

    /** Posts the fields form-encoded and returns the response body. */
    public static String postFormText(String url, Map fields, HashMap headers, int timeoutMs) throws IOException {
        // Keys and values pass through String.valueOf and URL encoding as UTF-8, joined with '&':
        // key 'a b' with value 'c&d' becomes a+b=c%26d, and a null value becomes the text null.
        StringBuilder form = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(java.net.URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        // The response status is not checked, so an error body is returned the same way as a
        // successful one.
        Object body = postForm(url, form.toString(), headers, timeoutMs).body;
        return body == null ? "" : (String) body;
    }

    /**
     * Sends one multipart POST: each field as its own part, then the file as a part when
     * fileFieldName is not null, then the closing boundary. Unlike the other requests, automatic
     * redirects are re-enabled and nothing is retried; headers and fields must be non-null.
     */
    public static HttpResponse uploadMultipart(String url, HashMap headers, HashMap fields, String fileFieldName, File file, String fileName, String contentType, int timeoutMs) throws IOException {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        InputStream inputStream = null;
        // The boundary embeds the current time in milliseconds, so uploads started in different
        // milliseconds get different boundaries.
        String boundary = StringDecoder.decode("", "") + System.currentTimeMillis();
        try {
            HashMap requestHeaders = new HashMap();
            requestHeaders.putAll(headers);
            // The boundary is also sent in a header so the server can split the body into parts.
            requestHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + boundary);
            connection = openConnection2(url, requestHeaders, timeoutMs);
            connection.setRequestMethod(StringDecoder.decode("", ""));
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(true);
            // Opening the output stream connects, so the headers set above are final from here on.
            outputStream = connection.getOutputStream();
            for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                outputStream.write((StringDecoder.decode("", "") + boundary + "\r\n").getBytes(StringDecoder.decode("", "")));
                outputStream.write((StringDecoder.decode("", "") + (String) entry.getKey() + StringDecoder.decode("", "")).getBytes(StringDecoder.decode("", "")));
                // Field values must be Strings; a null value is sent as an empty part.
                String value = entry.getValue() != null ? (String) entry.getValue() : "";
                outputStream.write(value.getBytes(StringDecoder.decode("", "")));
                outputStream.write("\r\n".getBytes(StringDecoder.decode("", "")));
            }
            if (fileFieldName != null) {
                // The file's own name is used when fileName is null, and a fixed content type when
                // contentType is null.
                String safeName = fileName != null ? fileName : file.getName();
                String safeType = contentType != null ? contentType
                        : StringDecoder.decode("", "");
                outputStream.write((StringDecoder.decode("", "") + boundary + "\r\n").getBytes(StringDecoder.decode("", "")));
                outputStream.write((StringDecoder.decode("", "") + fileFieldName + StringDecoder.decode("", "") + safeName + StringDecoder.decode("", "")).getBytes(StringDecoder.decode("", "")));
                outputStream.write((StringDecoder.decode("", "") + safeType + "\r\n\r\n").getBytes(StringDecoder.decode("", "")));
                fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[65536];
                int read;
                // The file is copied in 64 KiB chunks, so it is never held in memory whole.
                while ((read = fileInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.write("\r\n".getBytes(StringDecoder.decode("", "")));
            }
            // The closing boundary ends the body and is written even when there are no fields and
            // no file.
            outputStream.write((StringDecoder.decode("", "") + boundary + StringDecoder.decode("", "")).getBytes(StringDecoder.decode("", "")));
            outputStream.flush();

            int statusCode = connection.getResponseCode();
            if (statusCode >= 400) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }
            String body = inputStream == null ? "" : readString(inputStream);
            HttpResponse response = new HttpResponse();
            response.statusCode = statusCode;
            response.body = body;
            response.url = url;
            return response;
        } finally {
            // The file stream is closed first, then the request and response streams, then the
            // connection.
            closeQuietly(fileInputStream);
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            disconnectQuietly(connection);
        }
    }

    /**
     * Each call returns a fresh mutable map holding the fixed user agent and two more fixed
     * entries; the other presets start from it.
     */
    public static HashMap defaultHeaders() {
        HashMap headers = new HashMap();
        headers.put(StringDecoder.decode("", ""), defaultUserAgent);
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return headers;
    }

    /**
     * Adds three fixed entries to a fresh defaultHeaders map, replacing any default that has the
     * same name.
     */
    public static HashMap browserHeaders() {
        HashMap headers = defaultHeaders();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return headers;
    }

    /**
     * Adds one fixed entry to a fresh defaultHeaders map.
     */
    public static HashMap acceptHeaders() {
        HashMap headers = defaultHeaders();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return headers;
    }

    /**
     * Adds three fixed entries to a fresh defaultHeaders map, replacing any default that has the
     * same name.
     */
    public static HashMap extendedHeaders() {
        HashMap headers = defaultHeaders();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return headers;
    }

    /**
     * Same pattern as extendedHeaders, with its own three fixed entries.
     */
    public static HashMap richHeaders() {
        HashMap headers = defaultHeaders();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return headers;
    }

    /**
     * Same pattern, with three more fixed entries added to a fresh default map.
     */
    public static HashMap jsonHeaders() {
        HashMap headers = defaultHeaders();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return headers;
    }

    /**
     * Sends a request with a fixed method and returns the size from getContentLength. It follows
     * up to 6 redirects with no retries and returns -1 on any exception, a missing redirect
     * target, an error status or exhausted redirects.
     */
    public static long headContentLength(String url, HashMap headers, int timeoutMs) {
        int redirectCount = 0;
        while (redirectCount < 6) {
            HttpURLConnection connection = null;
            try {
                connection = openConnection2(url, headers, timeoutMs);
                connection.setRequestMethod(StringDecoder.decode("", ""));
                int statusCode = connection.getResponseCode();
                if (isRedirectCode(statusCode)) {
                    String location = connection.getHeaderField(StringDecoder.decode("", ""));
                    if (location == null) {
                        return -1L;
                    }
                    String nextUrl = resolveUrl(url, location);
                    if (!getLowerHost(nextUrl).equals(getLowerHost(url))) {
                        headers = stripSensitiveHeaders(headers);
                    }
                    url = nextUrl;
                    redirectCount++;
                    // This hop's connection is released by the finally block when continue leaves
                    // the try.
                    continue;
                }
                if (statusCode >= 400) {
                    return -1L;
                }
                return getContentLength(connection);
            } catch (Exception e) {
                return -1L;
            } finally {
                disconnectQuietly(connection);
            }
        }
        return -1L;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the Throwable is thrown as it is and nothing
        // is ever returned.
        throw (T) thrown;
    }

}
