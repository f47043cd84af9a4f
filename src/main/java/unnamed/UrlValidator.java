/*
 * Screens URL strings. validateUrl either returns the trimmed text or throws an Exception with a
 * decoded message, and sanitize rewrites a string with two decoded regex replacements. Checks run
 * cheapest first: length and forbiddenPattern, then URI parsing, the scheme, the host text, and
 * last the DNS resolution of the host.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class UrlValidator {
 /**
  * Compiled once when the class loads; validateUrl rejects the input if this pattern is found
  * anywhere in it, not only when it matches the whole string.
  */
 public static final Pattern forbiddenPattern = Pattern.compile(
 StringDecoder.decode("",
 ""));

 public static String sanitize(String s) {
 if (s == null) return "";
 // Null becomes the empty string. The second replaceAll runs on the output of the first, so
 // swapping them can change the result.
 return s.replaceAll(StringDecoder.decode("",
 ""), StringDecoder.decode("", "")).replaceAll(
 StringDecoder.decode("", ""),
 StringDecoder.decode("", ""));
 }

 /** Validates; returns the trimmed URL or throws with a short reason. */
 public static String validateUrl(String url) throws Exception {
 if (url == null) throw new Exception(StringDecoder.decode("", ""));
 String u = url.trim();
 // Length is measured after trimming: 1 to 8192 characters pass.
 if (u.length() == 0 || u.length() > 8192)
 throw new Exception(StringDecoder.decode("", ""));
 if (forbiddenPattern.matcher(u).find())
 throw new Exception(StringDecoder.decode("", ""));

 // Bad syntax makes the URI constructor throw URISyntaxException, which leaves this method as its
 // Exception.
 URI uri = new URI(u);
 String scheme = uri.getScheme();
 // The scheme must equal one of two decoded names, ignoring case; a relative URL has no scheme and
 // fails here.
 if (scheme == null
 || !(StringDecoder.decode("", "").equalsIgnoreCase(scheme)
 || StringDecoder.decode("", "").equalsIgnoreCase(scheme)))
 throw new Exception(StringDecoder.decode("", ""));

 // getHost returns null when the authority cannot be parsed as a server host, so such URLs are
 // rejected.
 String host = uri.getHost();
 if (host == null || host.length() == 0)
 throw new Exception(StringDecoder.decode("", ""));
 // Locale.US keeps lowercasing the same on every device locale, for example Turkish dotted I.
 String h = host.toLowerCase(Locale.US);
 if (StringDecoder.decode("", "").equals(h)
 || h.endsWith(StringDecoder.decode("",
 ""))
 || h.endsWith(StringDecoder.decode("", ""))
 || h.equals(StringDecoder.decode("", ""))
 || h.startsWith(StringDecoder.decode("", ""))
 || h.startsWith(StringDecoder.decode("", ""))
 || h.startsWith(StringDecoder.decode("", ""))
 || h.startsWith(StringDecoder.decode("", ""))
 || h.matches(StringDecoder.decode("", "")))
 throw new Exception(StringDecoder.decode("", ""));

 try {
 // Every resolved address is checked, and one match rejects the URL. That Exception is not an
 // UnknownHostException, so the catch below lets it through.
 for (InetAddress a : InetAddress.getAllByName(host)) {
 if (a.isAnyLocalAddress() || a.isLoopbackAddress() || a.isLinkLocalAddress()
 || a.isSiteLocalAddress()
 || StringDecoder.decode("", "").equals(a.getHostAddress()))
 throw new Exception(StringDecoder.decode("", ""));
 }
 } catch (UnknownHostException e) {
 // an unresolvable host is not rejected here.
 }
 // The trimmed string is returned, not the caller's original.
 return u;
 }
}
