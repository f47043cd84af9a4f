/*
 * Checks for, downloads, vets and installs an update of the running app. fetchUpdateInfo turns an
 * HTTP JSON response into a ServiceSession. downloadApk takes that session, turns some
 * host-specific share links into a direct file URL, and downloads into a cleared cache subfolder.
 * Once isValidApkFile accepts the bytes, downloadApk passes the file to verifyApk, which deletes
 * it and throws on any failed check: package name, version code, native ABIs, signing certificate
 * digests and an optional whole-file digest. installApk then opens the system installer for the
 * checked file through the ApkProvider authority.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.lantario.sunodl.core.ApkProvider;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * Utilities for fetching update metadata, downloading and validating APK packages
 * (signatures, ABIs and hashes), and preparing an installation intent.
 */
public abstract class ApkUpdater {

    /**
     * Base that downloadApk puts in front of an extracted file id, both for the first direct link
     * and for the signed retry URL.
     */
    public static final String urlPrefix = DC.decode("",
            "");

    static {
        DC.decode("",
                "");
    }

    /**
     * Downloads the update APK into the cache directory, verifies it and returns the file.
     */
    public static File downloadApk(Context context, ServiceSession update, DownloadListener listener) throws Exception {
        String rawUrl = update.getDownloadUrl();
        // An empty URL fails at once, and so does a URL whose lower-cased form lacks the required
        // prefix, before any file work is done.
        if (rawUrl.length() == 0) throw new Exception(DC.decode("", ""));
        String lower = rawUrl.toLowerCase(Locale.US);
        if (!lower.startsWith(DC.decode("", ""))) {
            throw new Exception(DC.decode("", ""));
        }

        File dir = new File(context.getCacheDir(), DC.decode("", ""));
        // Every entry in the cache subfolder is deleted before the download, so only one
        // downloaded APK is kept there. Delete is not recursive, so a non-empty subdirectory would
        // stay.
        if (!dir.exists()) dir.mkdirs();
        File[] oldFiles = dir.listFiles();
        if (oldFiles != null) {
            for (File old : oldFiles) old.delete();
        }

        // The file name is a fixed prefix, then the version name with regex replacements applied
        // (or a default when it is null or empty), then a suffix.
        String version = update.versionName;
        File apkFile = new File(dir, DC.decode("", "")
                + (version != null && version.length() != 0
                ? version.replaceAll(DC.decode("", ""), DC.decode("", ""))
                : DC.decode("", ""))
                + DC.decode("", ""));
        String sourceUrl = rawUrl.trim();
        String lowerSourceUrl = sourceUrl.toLowerCase(Locale.US);

        // Some hosts need the direct file link resolved before downloading
        String downloadUrl;
        if (lowerSourceUrl.contains(DC.decode("", ""))
                || lowerSourceUrl.contains(DC.decode("", ""))) {
            // Two file-id patterns are tried in turn. If neither matches, the share URL itself is
            // downloaded unchanged.
            String fid = ApkUpdater.matchFirstGroup(sourceUrl, DC.decode("", ""));
            if (fid == null) {
                fid = ApkUpdater.matchFirstGroup(sourceUrl, DC.decode("", ""));
            }
            downloadUrl = fid == null ? sourceUrl
                    : DecodedText.build("", "", new StringBuilder().append(urlPrefix).append(fid));
        } else if (lowerSourceUrl.contains(DC.decode("",
                ""))) {
            // Starts from the share URL so that any lookup failure, including an exception from
            // the page fetch, leaves a usable URL.
            downloadUrl = sourceUrl;
            try {
                HttpResponse<String> resp = HttpUtils.fetchResponse(sourceUrl, HttpUtils.defaultHeaders(), 30000);
                String body = resp.body;
                if (body != null) {
                    String decoded = null;
                    String encoded = ApkUpdater.matchFirstGroup(body, DC.decode("", ""));
                    if (encoded != null) {
                        try {
                            // A base64 value from the page is accepted only if it decodes with the
                            // named charset and starts with the expected prefix. Bad base64 is
                            // ignored, and the code falls through to the plain-link patterns.
                            String candidate = new String(Base64.decode(encoded, Base64.DEFAULT), DC.decode("", ""));
                            if (candidate.startsWith(DC.decode("", ""))) decoded = candidate;
                        } catch (Exception ignored) {
                        }
                    }
                    if (decoded != null) {
                        downloadUrl = decoded;
                    } else {
                        String directUrl = ApkUpdater.matchFirstGroup(body,
                                DC.decode("",
                                        ""));
                        if (directUrl == null) {
                            directUrl = ApkUpdater.matchFirstGroup(body,
                                    DC.decode("",
                                            ""));
                        }
                        // The page is searched with two direct-link patterns in order. The first
                        // match wins, and with no match the share URL is kept.
                        if (directUrl != null) downloadUrl = directUrl;
                    }
                }
            } catch (Exception ignored) {
                downloadUrl = sourceUrl;
            }
        } else {
            downloadUrl = sourceUrl;
        }

        HttpUtils.downloadToFile(downloadUrl, apkFile, HttpUtils.defaultHeaders(), 60000, listener, 0, false);
        // A wrong payload such as an HTML page fails here. The retry below runs only for the
        // matching hosts and for files under 400000 bytes, which are too small to be the real
        // package.
        if (!isValidApkFile(context, apkFile)) {
            String lowerSource = sourceUrl.toLowerCase(Locale.US);
            boolean cloudDriveUrl = lowerSource.contains(DC.decode("", ""))
                    || lowerSource.contains(DC.decode("", ""));
            if (cloudDriveUrl && apkFile.length() < 400000) {
                String fid = ApkUpdater.matchFirstGroup(sourceUrl, DC.decode("", ""));
                if (fid == null) {
                    fid = ApkUpdater.matchFirstGroup(sourceUrl, DC.decode("", ""));
                }
                // This fetch is outside any try block, so a network error here reaches the caller
                // rather than the generic failure message.
                HttpResponse<String> resp = HttpUtils.fetchResponse(downloadUrl, HttpUtils.defaultHeaders(), 30000);
                String sign = ApkUpdater.matchFirstGroup(resp.body, DC.decode("", ""));
                if (sign == null) {
                    sign = ApkUpdater.matchFirstGroup(resp.body, DC.decode("", ""));
                }
                // When neither body pattern yields a sign value, the response cookie is split. The
                // first trimmed part that starts with the built key prefix and has text after it
                // gives the value.
                if (sign == null) {
                    String cookie = resp.cookie;
                    String signKey = DC.decode("", "");
                    if (cookie != null && signKey != null) {
                        String[] parts = cookie.split(DC.decode("", ""));
                        for (String part : parts) {
                            String p = part.trim();
                            String prefix = DecodedText.build("", "", DecodedText.builder(signKey));
                            if (p.startsWith(prefix) && p.length() > prefix.length()) {
                                sign = p.substring(prefix.length());
                                break;
                            }
                        }
                    }
                }
                String ts = ApkUpdater.matchFirstGroup(resp.body, DC.decode("", ""));
                if (ts == null) {
                    ts = ApkUpdater.matchFirstGroup(resp.body, DC.decode("", ""));
                }
                // A retry needs both a file id and a sign value. The timestamp is optional and
                // adds a suffix only when found.
                if (fid != null && sign != null) {
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append(urlPrefix);
                    urlBuilder.append(fid);
                    DecodedText.append("", "", urlBuilder, sign);
                    String financeUrl = urlBuilder.append(ts != null ? DecodedText.buildWith("", "", new StringBuilder(), ts)
                            : "").toString();
                    HashMap<String, String> downloadHeaders = HttpUtils.defaultHeaders();
                    String responseCookie = resp.cookie;
                    if (responseCookie != null && responseCookie.length() > 0) {
                        // Sends the response cookie back on the retry, because the signed link may
                        // be tied to that session.
                        downloadHeaders.put(DC.decode("", ""), resp.cookie);
                    }
                    HttpUtils.downloadToFile(financeUrl, apkFile, downloadHeaders, 60000, listener, 0, false);
                    if (isValidApkFile(context, apkFile)) {
                        // A retried file still goes through verifyApk, which may delete it and
                        // throw.
                        verifyApk(context, update, apkFile);
                        return apkFile;
                    }
                }
            }
            // Reached when the first download is invalid and either no retry applied or the
            // retried file was also invalid.
            throw new Exception(DC.decode("",
                    ""));
        }
        verifyApk(context, update, apkFile);
        return apkFile;
    }

    /**
     * Returns capture group 1 of the first match, or null when the input is null, nothing matches,
     * the pattern is invalid or it has no group 1. For example, pattern id=(\w+) on a?id=42&b
     * gives 42.
     */
    public static String matchFirstGroup(String input, String pattern) {
        if (input == null) return null;
        try {
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(pattern).matcher(input);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Open Android's package installer for a complete APK file.
     */
    public static void installApk(Context context, File file) {
        // Missing or zero-length files are rejected before any intent is built.
        if (!file.exists() || file.length() == 0) throw new IllegalArgumentException(DC.decode("", ""));
        String stateFileName = file.getName();
        String authority = ApkProvider.AUTHORITY;
        // The URI holds only the file name as its single path segment, so ApkProvider must find
        // the file from the name alone.
        Uri apkUri = new Uri.Builder()
                .scheme(DC.decode("", ""))
                .authority(ApkProvider.AUTHORITY)
                .appendPath(stateFileName)
                .build();

        Intent intent = new Intent(DC.decode("", ""));
        intent.setDataAndType(apkUri, DC.decode("", ""));
        // NEW_TASK is needed because the context may not be an Activity. The read grant, together
        // with the ClipData copy of the URI, lets the installer open the provider URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri(DC.decode("", ""), apkUri));
        intent.putExtra(DC.decode("", ""), true);
        try {
            // If no activity handles the first action, a second action without the extra is tried.
            // If that also has no handler, the ActivityNotFoundException reaches the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback intent when no activity handles the first one
            Intent fallback = new Intent(DC.decode("", ""));
            fallback.setDataAndType(apkUri, DC.decode("", ""));
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fallback.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fallback.setClipData(ClipData.newRawUri(DC.decode("", ""), apkUri));
            context.startActivity(fallback);
        }
    }

    public static void verifyApk(Context context, ServiceSession update, File file) throws Exception {
        PackageManager pm = context.getPackageManager();
        // Reads the archive without flags. A null result means the file is not a parsable package.
        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (info == null) {
            file.delete();
            throw new Exception(DC.decode("", ""));
        }
        // The archive must declare the same package name as the running app.
        if (!context.getPackageName().equals(info.packageName)) {
            file.delete();
            throw new Exception(DC.decode("", "") + info.packageName + DC.decode("", ""));
        }
        long installedVersionCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            installedVersionCode = info.getLongVersionCode();
        } else {
            installedVersionCode = info.versionCode;
        }
        // The archive's version code (held in installedVersionCode) must be strictly greater than
        // the running app's, so an equal code is rejected. Since getVersionCode returns 0 when its
        // lookup throws, any positive code then passes.
        if (installedVersionCode <= getVersionCode(context)) {
            file.delete();
            throw new Exception(DC.decode("", ""));
        }
        // Validate native libraries against current device ABI
        ZipFile zip = null;
        boolean abiMismatch = false;
        try {
            zip = new ZipFile(file);
            java.util.HashSet<String> apkAbis = new java.util.HashSet<>();
            Enumeration<? extends java.util.zip.ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                java.util.zip.ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(DC.decode("", ""))) {
                    // For an entry under the decoded prefix, the text from index 4 up to the next
                    // slash is taken as an ABI name. A name with its slash at index 13 gives a
                    // 9-character ABI. A slash at index 4 gives nothing.
                    int slash = name.indexOf('/', 4);
                    if (slash > 4) {
                        apkAbis.add(name.substring(4, slash));
                    }
                }
            }
            // An APK with no native library folders counts as compatible. Otherwise at least one
            // of the device's supported ABIs must appear in the APK.
            if (!apkAbis.isEmpty()) {
                String[] deviceAbis = Build.SUPPORTED_ABIS;
                if (deviceAbis != null) {
                    boolean compatible = false;
                    for (String abi : deviceAbis) {
                        if (apkAbis.contains(abi)) {
                            compatible = true;
                            break;
                        }
                    }
                    abiMismatch = !compatible;
                }
            }
        } catch (Exception ignored) {
        } finally {
            try { if(zip!=null) zip.close(); } catch (Exception ignored){}
        }
        if (abiMismatch) {
            file.delete();
            // The message names only the device's first (preferred) ABI.
            throw new Exception(DC.decode("", "")
                    + Build.SUPPORTED_ABIS[0]
                    + DC.decode("", ""));
        }
        // Verify signature matches installed app
        String installedHash;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            android.content.pm.SigningInfo signingInfo = installedInfo.signingInfo;
            // On P and later, the current signers are used when there are several, and otherwise
            // the certificate history. The new archive is read the same way below, so the two
            // strings are comparable.
            installedHash = signingInfo == null ? "" : getSignatureHash(signingInfo.hasMultipleSigners()
                    ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory());
        } else {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            //noinspection deprecation
            installedHash = getSignatureHash(installedInfo.signatures);
        }
        String newHash;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo newInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (newInfo != null && newInfo.signingInfo != null) {
                android.content.pm.SigningInfo si = newInfo.signingInfo;
                android.content.pm.Signature[] sigs = si.hasMultipleSigners() ? si.getApkContentsSigners() : si.getSigningCertificateHistory();
                newHash = getSignatureHash(sigs);
            } else {
                newHash = "";
            }
        } else {
            PackageInfo newInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            //noinspection deprecation
            newHash = newInfo != null ? getSignatureHash(newInfo.signatures) : "";
        }
        // An empty digest on either side is a failure, so the check cannot pass when signatures
        // are missing. Order matters too: getSignatureHash joins the digests in array order.
        if (installedHash.length() == 0 || newHash.length() == 0 || !installedHash.equals(newHash)) {
            file.delete();
            throw new Exception(DC.decode("",
                    ""));
        }

        String expected = update.sha256;
        // The hash check is skipped when update.sha256 is null or blank. Otherwise the expected
        // text is cleaned with a regex, lower-cased, and must be exactly 64 characters equal to
        // the formatted digest.
        if (expected != null && expected.trim().length() > 0) {
            expected = expected.replaceAll(DC.decode("", ""), "").toLowerCase(Locale.US);
            MessageDigest md = MessageDigest.getInstance(DC.decode("", ""));
            FileInputStream in = new FileInputStream(file);
            try {
                // Streams the file in 64 KiB blocks, so the whole APK never has to fit in memory.
                byte[] buf = new byte[65536];
                int n;
                while ((n = in.read(buf)) != -1) {
                    md.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            byte[] raw = md.digest();
            StringBuilder sb = new StringBuilder(64);
            for (byte b : raw) {
                sb.append(String.format(Locale.US, DC.decode("", ""), b & 0xff));
            }
            String actual = sb.toString();
            if (expected.length() != 64 || !expected.equals(actual)) {
                file.delete();
                throw new Exception(DC.decode("",
                        ""));
            }
        }
    }

    /**
     * Check if a file is actually a valid APK by verifying magic bytes and parsability.
     * Catches HTML error pages, partial downloads, corrupt files, etc.
     */
    public static boolean isValidApkFile(Context context, File file) {
        // Files under 20000 bytes are rejected at once, which catches empty files and short error
        // pages.
        if (!file.exists() || file.length() < 20000) return false;

        // Check for ZIP magic bytes (PK\x03\x04) - APKs are ZIP files
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] header = new byte[4];
            // A read that returns fewer than four bytes counts as invalid rather than being
            // retried.
            if (fis.read(header) < 4) return false;

            // ZIP magic: 0x50 0x4B 0x03 0x04
            if ((header[0] & 0xFF) != 0x50
                    || (header[1] & 0xFF) != 0x4B
                    || (header[2] & 0xFF) != 0x03
                    || (header[3] & 0xFF) != 0x04) {
                return false; // Not a valid ZIP/APK
            }
        } catch (Exception e) {
            return false;
        } finally {
            try { if (fis != null) fis.close(); } catch (Exception ignored) {}
        }

        // Quick parse check with PackageManager (lightweight)
        try {
            // Parsing with PackageManager also catches files that start like a ZIP but are
            // truncated or are not packages.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static Intent createAppDetailsIntent(Context context) {
        Intent i = new Intent(DC.decode("",
                ""));
        // The data URI is a decoded prefix followed by the app's own package name.
        i.setData(Uri.parse(DC.decode("", "") + context.getPackageName()));
        return i;
    }

    public static ServiceSession fetchUpdateInfo(String apiUrl) throws Exception {
        HttpResponse<String> response = HttpUtils.fetchResponse(apiUrl, HttpUtils.acceptHeaders(), 20000);
        // Any status outside 200 to 299, or a null body, throws with the status code added to the
        // message.
        if (response.statusCode < 200 || response.statusCode >= 300 || response.body == null) {
            throw new Exception(DC.decode("", "") + response.statusCode);
        }
        String body = response.body.trim();
        // Leading text before the first brace is dropped. When there is no brace, the index is -1,
        // the body stays as it is and fails the check below.
        int objectStart = body.indexOf('{');
        if (objectStart > 0) {
            body = body.substring(objectStart);
        }
        if (body.trim().length() == 0) {
            throw new Exception(DC.decode("", ""));
        }
        if (body.charAt(0) != '{') {
            throw new Exception(DC.decode("", ""));
        }
        org.json.JSONObject json = new org.json.JSONObject(body);

        // Replaces the top-level object with a nested object under one key when that value is an
        // object, so a response wrapped one level deep is handled.
        if (json.has(DC.decode("", "")) && json.optJSONObject(DC.decode("", "")) != null) {
            json = json.optJSONObject(DC.decode("", ""));
        }

        ServiceSession update = new ServiceSession();
        // Each firstNonEmpty call tries its keys in the order given, so the earlier key wins when
        // more than one is present.
        update.versionName = ServiceSession.firstNonEmpty(
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json));
        update.downloadUrl = ServiceSession.readString(DC.decode("", ""), json);
        update.fallbackUrl = ServiceSession.firstNonEmpty(
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json));
        update.pageUrl = ServiceSession.firstNonEmpty(
            ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json));
        // The first key is read with the second key as its default. Dismissible falls back to the
        // opposite of mandatory, so a mandatory update cannot be dismissed unless a key says so.
        update.mandatory = json.optBoolean(DC.decode("", ""), json.optBoolean(DC.decode("", ""), false));
        update.dismissible = json.optBoolean(DC.decode("", ""), json.optBoolean(DC.decode("", ""), !update.mandatory));
        update.message = ServiceSession.firstNonEmpty(
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json));
        update.versionCode = json.optInt(DC.decode("", ""), json.optInt(DC.decode("", ""), 0));
        update.sha256 = ServiceSession.firstNonEmpty(
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json),
                ServiceSession.readString(DC.decode("", ""), json));

        org.json.JSONArray array = json.optJSONArray(DC.decode("", ""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                if (item instanceof org.json.JSONObject) {
                    org.json.JSONObject object = (org.json.JSONObject) item;
                    String title = ServiceSession.readString(DC.decode("", ""), object);
                    String value = ServiceSession.firstNonEmpty(
                            ServiceSession.readString(DC.decode("", ""), object),
                            ServiceSession.readString(DC.decode("", ""), object));
                    // Object entries without a value are skipped. An entry without a title is
                    // named with a prefix plus its 1-based position, so the third item gets the
                    // number 3.
                    if (value.length() == 0) continue;
                    if (title.length() == 0) {
                        title = DC.decode("", "") + (i + 1);
                    }
                    update.assets.add(new NamedValue2(title, value));
                } else if (item != null) {
                    // Entries that are neither objects nor null are kept as their trimmed string
                    // form and get a positional title.
                    String value = String.valueOf(item).trim();
                    if (value.length() > 0) {
                        update.assets.add(new NamedValue2(DC.decode("", "") + (i + 1), value));
                    }
                }
            }
        }

        // resolvedUrl is computed before an empty downloadUrl is replaced by the default below, so
        // it does not see that default.
        update.resolvedUrl = update.getDownloadUrl();
        if (update.downloadUrl.length() == 0) {
            update.downloadUrl = DC.decode("", "");
        }
        return update;
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The long version code is cast to int, which keeps only the low 32 bits. Any
                // lookup failure returns 0.
                return (int) info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing version name or a failed lookup returns an empty string rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSignatureHash(android.content.pm.Signature[] signatures)
            throws java.security.NoSuchAlgorithmException {
        // Returns an empty string for null or empty arrays, which verifyApk treats as a failed
        // match.
        if (signatures == null || signatures.length == 0) return "";
        MessageDigest md = MessageDigest.getInstance(DC.decode("", ""));
        StringBuilder sb = new StringBuilder();
        for (android.content.pm.Signature sig : signatures) {
            // digest() resets the MessageDigest after each call, so every certificate is hashed on
            // its own. The formatted bytes are followed by a bar separator, which keeps the
            // digests of several signers apart.
            byte[] hash = md.digest(sig.toByteArray());
            for (byte b : hash) {
                sb.append(String.format(Locale.US, DC.decode("", ""), b));
            }
            sb.append('|');
        }
        return sb.toString();
    }
}
