/*
 * One click listener for history rows, and action picks what the click does with the entry. The
 * year field is used as the item's content Uri and trackNumber as its type code. Case 0 copies
 * text, 1 opens the lyrics value as a link, 2 plays or opens the item, 3 opens the metadata
 * editor, and any other value shares the item. Where a failure is caught, the action shows the
 * history_gone message, except case 1, which ignores it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.HistoryActivity;
import com.lantario.sunodl.ui.MetaEditorActivity;

import java.util.ArrayList;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int action;
    public final TrackInfo2 entry;
    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity historyActivity, TrackInfo2 trackInfo2, int i) {
        action = i;
        activity = historyActivity;
        entry = trackInfo2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        String string2;
        Context context = activity;
        TrackInfo2 trackInfo2 = entry;
        switch (action) {
            case 0:
                // Copies the lyrics, falling back to the year text when they are null or empty.
                if (trackInfo2.lyrics != null && trackInfo2.lyrics.length() > 0) {
                    string2 = trackInfo2.lyrics;
                } else {
                    string2 = trackInfo2.year;
                }
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode("", ""));
                // With no clipboard service, nothing happens and no message is shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("", ""), string2));
                    Toast.makeText(context, R.string.dl_copied, 0).show();
                    return;
                }
                return;
            case 1:
                try {
                    // The lyrics value is parsed as a Uri; any failure, including a null value, is
                    // ignored without a message.
                    Intent i2 = new Intent(StringDecoder.decode("", ""), Uri.parse(trackInfo2.lyrics));
                    context.startActivity(i2);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                // A missing or empty Uri string means the item is gone.
                if (trackInfo2.year != null && trackInfo2.year.length() != 0) {
                    try {
                        // Type code 2 plays the item in the app's player; other codes hand it to
                        // an outside viewer.
                        if (trackInfo2.trackNumber == 2) {
                            if (trackInfo2.title != null && trackInfo2.title.length() > 0) {
                                string = trackInfo2.title;
                            } else {
                                string = trackInfo2.album;
                            }
                            // One-item queue: title, or album if the title is empty, with the year
                            // string as source. Null artist or cover becomes an empty string.
                            TrackInfo4 TrackInfo4 = new TrackInfo4(string, trackInfo2.year);
                            TrackInfo4.artist = trackInfo2.artist == null ? "" : trackInfo2.artist;
                            TrackInfo4.genre = trackInfo2.coverUrl != null ? trackInfo2.coverUrl : "";
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(TrackInfo4);
                            PlayerService.playAt(context, arrayList, 0);
                            context.startActivity(new Intent(context, FullPlayerActivity.class));
                        } else {
                            Intent intent = new Intent(StringDecoder.decode("", ""));
                            // MIME type comes from getLabelForIndex for the type code; flag 1
                            // grants read access to the Uri.
                            intent.setDataAndType(Uri.parse(trackInfo2.year), HistoryActivity.getLabelForIndex(trackInfo2.trackNumber));
                            intent.addFlags(1);
                            context.startActivity(intent);
                        }
                        return;
                    } catch (Exception unused) {
                        Toast.makeText(context, context.getString(R.string.history_gone), 0).show();
                        return;
                    }
                }
                Toast.makeText(context, context.getString(R.string.history_gone), 0).show();
                return;
            case 3:
                Intent intent2 = new Intent(context, MetaEditorActivity.class);
                // The editor gets the Uri string and the title as extras.
                intent2.putExtra(StringDecoder.decode("", ""), trackInfo2.year);
                intent2.putExtra(StringDecoder.decode("", ""), trackInfo2.title);
                context.startActivity(intent2);
                return;
            default:
                try {
                    Intent intent3 = new Intent(StringDecoder.decode("", ""));
                    // Shares the Uri as an extra through a chooser; a failure to start it counts
                    // as the item being gone.
                    intent3.setType(HistoryActivity.getLabelForIndex(trackInfo2.trackNumber));
                    intent3.putExtra(StringDecoder.decode("", ""), Uri.parse(trackInfo2.year));
                    intent3.addFlags(1);
                    context.startActivity(Intent.createChooser(intent3, context.getString(R.string.history_share)));
                    return;
                } catch (Exception e2) {
                    Toast.makeText(context, context.getString(R.string.history_gone), 0).show();
                    return;
                }
        }
    }
}
