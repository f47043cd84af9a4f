/*
 * Runs background checks for the settings screen, chosen by mode, and each ends by posting a
 * DismissAction on the UI thread. Mode 0 validates the stored secure token: it applies the store's
 * options to DefaultOptions, tries two POST endpoints and then two GET endpoints, and stops at the
 * first conclusive reply, restoring the previous options afterwards. Any other mode times a
 * request to each saved, default and fixed URL and builds a text report with one line per URL.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.SettingsActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class HealthCheckTask implements Runnable
{
	public final SettingsActivity activity;

	public final int mode;

	public final SettingsStore source;

	public HealthCheckTask(int mode, final SettingsStore source, final SettingsActivity activity) {
		this.mode = mode;
		this.source = source;
		this.activity = activity;
	}

	@Override
    public final void run() {
		switch (mode) {
			case 0:
			{
				final SettingsStore store = source;
				final String secureToken = store.resolveSecureToken();
				String s;
				// A missing or blank token skips all requests and goes straight to the else
				// branch's message.
				if (secureToken != null && secureToken.trim().length() != 0) {
					// Keeps the current DefaultOptions so the finally block can put them back,
					// whatever path leaves the check block.
					final LinkInfo previous = DefaultOptions.instance;
					// Each outcome assigns s and breaks out of this labeled block; falling through
					// both loops assigns the final fallback message.
					check: {
						try {
							DefaultOptions.apply(store);
							final String[] urls = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
							final String body = StringDecoder.decode("", "");
							for (int i = 0; i < 2; ++i) {
								try {
									// Status 2xx with a body longer than 8 characters counts as
									// success, 401 or 403 is reported as a rejection, and anything
									// else, including an exception, moves on to the next URL.
									final HttpResponse response = HttpUtils.postBody(urls[i], body, HttpUtils.defaultHeaders(), 12000);
									if (response != null && response.statusCode >= 200 && response.statusCode < 300) {
										final String text = (String)response.body;
										if (text != null && text.length() > 8) {
											s = StringDecoder.decode("", "");
											break check;
										}
									}
									if (response != null && (response.statusCode == 401 || response.statusCode == 403)) {
										s = StringDecoder.decode("", "");
										break check;
									}
								}
								catch (Exception ex) {}
							}
							final String[] backupUrls = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
							for (int j = 0; j < 2; ++j) {
								try {
									final HttpResponse response = HttpUtils.fetchResponse(backupUrls[j], HttpUtils.defaultHeaders(), 12000);
									if (response.statusCode >= 200 && response.statusCode < 300) {
										final String text = (String)response.body;
										if (text != null && text.length() > 8) {
											s = StringDecoder.decode("", "");
											break check;
										}
									}
									if (response.statusCode == 401 || response.statusCode == 403) {
										s = StringDecoder.decode("", "");
										break check;
									}
								}
								catch (Exception ex2) {}
							}
							s = StringDecoder.decode("", "");
						}
						finally {
							// Runs on every exit from the try, including the labeled breaks, so
							// the options applied for the check never outlive it.
							DefaultOptions.restore(previous);
						}
					}
				}
				else {
					s = StringDecoder.decode("", "");
				}
				// DismissAction kind 1 carries the token check message.
				activity.runOnUiThread(new DismissAction(this, s, 1));
				return;
			}
			default:
			{
				final StringBuilder sb = new StringBuilder();
				final ArrayList<String> list = new ArrayList<String>();
				final SharedPreferences prefs = source.prefs;
				String saved = "";
				// Saved entries come as one string split by a separator; only trimmed parts with
				// the required prefix are probed.
				final String string = prefs.getString(SettingsStore.keyGroup, "");
				if (string != null) {
					saved = string;
				}
				if (saved.trim().length() != 0) {
					final String[] parts = saved.split(StringDecoder.decode("", ""));
					for (int i = 0; i < parts.length; ++i) {
						final String part = parts[i].trim();
						if (part.startsWith(StringDecoder.decode("", ""))) {
							list.add(part);
						}
					}
				}
				final String[] defaults = DefaultEndpoints.urls;
				final int length = defaults.length;
				final String[] copy = new String[length];
				// Copies the default URL array and takes at most its first four entries, so a
				// longer list adds no more probes.
				System.arraycopy(defaults, 0, copy, 0, defaults.length);
				for (int i = 0; i < length && i < 4; ++i) {
					list.add(copy[i]);
				}
				// Two fixed URLs always end the list.
				list.add(StringDecoder.decode("", ""));
				list.add(StringDecoder.decode("", ""));
				for (int index = 0; index < list.size(); ++index) {
					final String url = list.get(index);
					// Timing covers connect and response; if the request throws, the elapsed time
					// up to the exception is still recorded.
					final long currentTimeMillis = System.currentTimeMillis();
					TextOption textOption;
					try {
						final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
						httpURLConnection.setConnectTimeout(4000);
						httpURLConnection.setReadTimeout(4000);
						httpURLConnection.setInstanceFollowRedirects(true);
						httpURLConnection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						httpURLConnection.setRequestMethod(StringDecoder.decode("", ""));
						final int responseCode = httpURLConnection.getResponseCode();
						httpURLConnection.disconnect();
						// Any response code from 1 to 499 counts as reachable, so a 404 or 403
						// still passes; 5xx, -1 or a failed connection does not.
						final boolean reachable = responseCode > 0 && responseCode < 500;
						textOption = new TextOption((int)(System.currentTimeMillis() - currentTimeMillis), url, reachable);
					}
					catch (Exception ex3) {
						textOption = new TextOption((int)(System.currentTimeMillis() - currentTimeMillis), url, false);
					}
					// Each line is the option's text, then either the ok string filled with its
					// index or the bad string.
					sb.append(textOption.text).append(" ").append(textOption.selected ? activity.getString(R.string.health_ok, new Object[] { textOption.index }) : activity.getString(R.string.health_bad)).append("\n");
				}
				// Kind 2 hands the whole report builder to DismissAction.
				activity.runOnUiThread(new DismissAction(this, sb, 2));
				return;
			}
		}
    }
}
