/*
 * Handles a value returned to a WebView ValueCallback during login. The value is trimmed and one
 * enclosing character is stripped from each end. If it carries the expected prefix, it is joined
 * into the stored secure token and installed with the saved cookie as the new shared
 * DefaultOptions. A saved message is then shown and the activity closes.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.LoginActivity;

public final class LoginCallback implements ValueCallback {
  public final LoginActivity activity;
  public final Context context;

  public LoginCallback(LoginActivity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public final void onReceiveValue(Object rawToken) {
    String token = (String) rawToken;
    // A null value becomes empty, so the prefix checks below simply fail and only the toast and
    // finish run.
    token = token == null ? "" : token.trim();

    // Drop one enclosing character from each end of the returned value.
    if (token.startsWith(StringDecoder.decode("", ""))
            && token.endsWith(StringDecoder.decode("", ""))
            && token.length() >= 2) {
      token = token.substring(1, token.length() - 1);
    }

    if (token.startsWith(StringDecoder.decode("", ""))) {
      String savedCookie = DefaultOptions.instance.cookies;
      try {
        SettingsStore settings = new SettingsStore(context);
        String current = settings.resolveSecureToken();
        // The new value is appended only when the separator is absent from the current stored
        // value, so repeated logins do not stack entries.
        if (current.indexOf(StringDecoder.decode("", "")) < 0) {
          settings.storeValidatedKey(current + StringDecoder.decode("", "") + token);
        }
        // Re-reading after the store lets DefaultOptions use the stored form; if SettingsStore
        // throws, the earlier cookies from DefaultOptions are kept.
        savedCookie = settings.resolveSecureToken();
      } catch (Exception shouldNeverHappen) {
      }
      // The replacement happens while holding the DefaultOptions class lock, so it does not
      // interleave with other code that locks the same class.
      synchronized (DefaultOptions.class) {
        DefaultOptions.instance = DefaultOptions.create(token, savedCookie);
      }
    }

    Toast.makeText(context, context.getString(R.string.login_saved), Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}
