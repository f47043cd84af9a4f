/*
 * Static helpers that each forward to one operation, such as returning a fixed string, reading a
 * field of a cast object or calling a method on it, but only when a counter from a helper class
 * passes a comparison; otherwise they return null, zero or false, or do nothing. Callers pass
 * plain Object arguments and the helpers cast them, so a wrong argument type surfaces here as a
 * ClassCastException. Two decoders turn encoded data back into text, and SEED, set once in the
 * static initializer, feeds getMagicValue.
 */
package kotlin.jvm.internal;

import android.app.job.JobStateHelper;
import android.app.job.JobRequestBuilder;
import android.media.AudioAttributesHelper;
import android.support.v4.app.FragmentHelper;
import android.support.v4.app.NotificationHelper;
import android.support.v4.media.MediaMetadataHelper;

import androidx.media3.exoplayer.image.ImageDecoderHelper;
import androidx.media3.exoplayer.image.ImageFrameHelper;
import androidx.media3.exoplayer.scheduler.CollectionHelper;
import androidx.media3.exoplayer.video.spherical.SphericalHelper;
import androidx.media3.exoplayer.video.VideoHelper;
import androidx.media3.exoplayer.video.VideoFilterHelper;
import androidx.media3.session.SessionHelper;
import androidx.media3.session.SessionTokenHelper;
import androidx.recyclerview.widget.RecyclerHelper;
import androidx.versionedparcelable.ParcelHelper;

import com.lantario.sunodl.ui.ActivityHelper;
import com.chaquo.python.internal.PythonHelper;
import com.github.megatronking.stringfog.StringFogHelper;
import com.github.megatronking.stringfog.xor.XorHelper;

import kotlin.jvm.functions.FunctionHelper;

import unnamed.MediaInfo2;
import unnamed.BitmapCallback;
import unnamed.ImageLoader;
import unnamed.SettingsStore;
import unnamed.DownloadPanel;

public class ObfuscatedStrings {
  /**
   * Starts at 0 and is set to 779 when the class initializes, before any static method of the
   * class runs.
   */
  public static int SEED = 0;

  static {
    SEED = 779;
  }

  // XORs each short of the given range with the key and returns the result as text.
  public static String decodeShorts(short[] arr, int offset, int len, int key) {
    char[] buf = new char[len];
    for (int i = 0; i < len; i++) buf[i] = (char)(arr[offset+i] ^ key);
    return new String(buf);
  }

  /**
   * Gives the fixed string when SphericalHelper's count is positive and null otherwise; the other
   * getLabel methods follow the same shape, each with its own helper and comparison.
   */
  public static String getLabelA() {
    if (SphericalHelper.getCountA() > 0) return "\u06e3\u06e3\u06e6";
    return null;
  }

  public static String getLabelB() {
    if (MediaMetadataHelper.getCountB() > 0) return "\u06e7\u06e2\u06e4";
    return null;
  }

  public static String decodeHexString(String s) {
    String hexChars = "";
    int x;
    String y = "";
    // hexChars ends up holding the digits for 0 through 14, one char each, so indexOf maps such a
    // digit to its value; y collects fifteen decimal numbers, each a random digit XORed with the
    // loop index, so its text varies between calls.
    for(x = 0; x < 15; x++) {
      hexChars += Integer.toHexString(x);
      y += ((int) (Math.random() * 10) ^ x);
    }
    while(hexChars.length() > 0){ }
    java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream(s.length()/2);
    // Reads the input two chars at a time, first char as the high nibble, so an odd length makes
    // charAt(x+1) throw; for "1a" the pair gives (1 << 4) | 10 = 26.
    for (x = 0; x < s.length (); x+=2)
    {
      raw.write( (hexChars.indexOf( s.charAt( x ) ) <<4 ) | hexChars.indexOf( s.charAt( x+1 ) ) );
    }
    byte[] arr = raw.toByteArray();
    final int len = arr.length;
    final int ylen = y.length();
    // Reuses y's chars as a repeating key across all decoded bytes, wrapping with x % ylen.
    for (x=0; x < len; x++) { arr[x] ^= y.charAt( x % ylen ); }
    return new String(arr);
  }

  public static int getQueueJobFlag() {
    if (JobStateHelper.getCountC() >= 0) return com.lantario.sunodl.core.QueueJob.ZERO_FLAG_C;
    return 0;
  }

  /**
   * Casts o to a List without checking, so any other type throws instead of returning 0.
   */
  public static int getListSize(Object o) {
    if (CollectionHelper.getCountD() >= 0) return ((java.util.List<Object>) o).size();
    return 0;
  }

  public static String getLabelC() {
    if (ImageDecoderHelper.getCountE() > 0) return "\u06e7\u06e6\u06df";
    return null;
  }

  public static String getSettingsFilterKey() {
    if (VideoFilterHelper.getCountF() > 0) return SettingsStore.keyFilter;
    return null;
  }

  public static android.widget.ImageButton getLikeButton(Object o) {
    // The comparison here is <= 0, unlike the >= 0 and > 0 tests in neighbouring helpers, so each
    // method's gate must be read on its own before changing it.
    if (FragmentHelper.getCountG() <= 0) return ((com.lantario.sunodl.ui.FullPlayerActivity) o).likeButton;
    return null;
  }

  public static int scheduleJob(Object o, Object o1) {
    if (ActivityHelper.getCountH() <= 0) return ((android.app.job.JobScheduler) o).schedule(((android.app.job.JobInfo) o1));
    return 0;
  }

  public static String getSettingsNotificationsKey() {
    if (SessionHelper.getCountI() >= 0) return SettingsStore.keyNotifications;
    return null;
  }

  public static String getLabelD() {
    if (JobRequestBuilder.getCountJ() <= 0) return "\u06e0\u06e4\u06e3";
    return null;
  }

  public static String getLabelE() {
    if (SessionTokenHelper.getCountK() <= 0) return "\u06df\u06e3\u06e5";
    return null;
  }

  public static String getLabelF() {
    if (ParcelHelper.getCountL() <= 0) return "\u06e6\u06e5\u06e8";
    return null;
  }

  public static void loadImageIfNeeded(Object o, int i, Object o1) {
    if (StringFogHelper.getCountM() >= 0) ImageLoader.loadImage(((String) o), i, ((BitmapCallback) o1));
  }

  public static void addSectionRows(Object o, Object o1, Object o2, Object o3) {
    // Runs the call only when the count is negative; otherwise the method does nothing.
    if (ImageFrameHelper.getCountN() < 0) ((com.lantario.sunodl.ui.AboutAppActivity) o).addSectionRows(((android.widget.LinearLayout) o1), ((String) o2), ((String) o3));
  }

  public static int hashCodeOf(Object o) {
    // Throws NullPointerException when o is null, since no gate or check precedes the call.
    return o.hashCode();
  }

  public static String getDownloadKey(Object o) {
    if (AudioAttributesHelper.getCountO() < 0) return ((MediaInfo2) o).key;
    return null;
  }

  public static String getLabelG() {
    if (VideoHelper.getCountP() > 0) return "\u06e5\u06e0\u06e8";
    return null;
  }

  public static String getLabelH() {
    if (RecyclerHelper.getCountQ() > 0) return "\u06e7\u06e4\u06e4";
    return null;
  }

  public static void releaseService(Object o) {
    if (XorHelper.getCountR() >= 0) ((com.lantario.sunodl.media.PlayerService) o).release();
  }

  public static boolean addToList(Object o, Object o1) {
    if (NotificationHelper.getCountS() <= 0) return ((java.util.List<Object>) o).add(o1);
    return false;
  }

  public static android.widget.EditText getUrlInput(Object o) {
    if (FunctionHelper.getCountT() <= 0) return ((DownloadPanel) o).urlInput;
    return null;
  }

  public static String getLabelI() {
    if (PythonHelper.getCountU() >= 0) return "\u06df\u06e7\u06e6";
    return null;
  }

  public static int getMagicValue() {
    // The result depends on SEED, so it reflects the value assigned in the static initializer
    // rather than the field's initial 0.
    return 994 ^ SEED;
  }
}
