/*
 * Dialog click handler that passes a list of media items to the download panel. In mode 0 it first
 * drops items that the panel's duplicate checker flags, by title, for the panel's current result
 * URL. Any other mode downloads every item.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.lantario.sunodl.R;

import java.util.ArrayList;

public final class DuplicateCheckListener
    implements DialogInterface.OnClickListener
{

    public DuplicateCheckListener(DownloadPanel downloadpanel, ArrayList arraylist, int mode)
    {
        this.mode = mode;
        panel = downloadpanel;
        entries = arraylist;
    }

    public final void onClick(DialogInterface dialoginterface, int which)
    {
        switch(mode)
        {
        case 0: // '\0'
            ArrayList arraylist = new ArrayList();
            for(int index = 0; index < entries.size(); index++)
            {
                MediaItem resultentry = (MediaItem)entries.get(index);
                if(!panel.duplicateChecker.isDuplicate(panel.result.url, resultentry.title))
                    arraylist.add(resultentry);
            }

            // When every item was a duplicate, nothing is downloaded. Instead the status label is
            // made visible (0 is View.VISIBLE) in the warn color and shows the duplicate message.
            if(arraylist.isEmpty())
            {
                panel.statusLabel.setVisibility(0);
                TextView textview = panel.statusLabel;
                Context context = panel.activity;
                textview.setTextColor(ThemeStyler.resolveColor(context, R.color.warn));
                TextView textview1 = panel.statusLabel;
                Context context1 = panel.activity;
                textview1.setText(context1.getString(R.string.dl_dup));
            } else
            {
                panel.startDownload(arraylist);
            }
            break;

        default:
            // Passes a new copy, so the panel does not receive this listener's own list.
            ArrayList arraylist1 = new ArrayList(entries);
            panel.startDownload(arraylist1);
            break;
        }
    }

    public final int mode;
    public final DownloadPanel panel;
    public final ArrayList entries;
}
