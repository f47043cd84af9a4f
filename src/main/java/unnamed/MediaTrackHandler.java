/*
 * Each method casts target to the type it needs and works only on that object. Track-naming
 * methods use Resources, the cue methods use an ArrayList of Cue objects, the Matroska methods use
 * a MatroskaReader, and the download and player callbacks use DownloadService, Downloader or
 * FullPlayerActivity, so calling a method on an instance built with another kind of target throws
 * ClassCastException. The type field records which role the constructor set up, but no method here
 * reads it. The cue methods all rely on a list kept sorted by start time, which insertCue
 * maintains, and the Matroska methods read and write parser state that earlier elements must
 * already have set on the reader. Download callbacks update the service and then forward to the
 * static DownloadService.taskHandle bridge, posting to its activity handler when a bridge is
 * registered.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.MainActivity;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Shared callback implementation; the type selects which role the wrapped target plays.
public final class MediaTrackHandler implements Constants, RequestExecutor, StatusCallback, ProgressListener, Callback, EventCallback, ClipboardListener, HistoryListener, ResultCallback, OnSwipeListener, LoadCallback {

    /**
     * Role code chosen by the constructor; no method in this class reads it, so behavior depends
     * only on the runtime type of target.
     */
    public final int type;
    /**
     * Every method casts this to its own expected type, so the object passed in must match the
     * methods that will be called, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Wraps an existing object under the given role code without checking that the two agree.
     */
    public MediaTrackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds an AudioAttributes from the config and keeps the built object as target, with role
     * code 2. The capture policy is applied only on SDK 29 and later and the spatialization
     * behavior only on SDK 32 and later, because the builder methods those helpers call exist only
     * from those platform releases; on older devices those config fields are ignored.
     */
    public MediaTrackHandler(AudioConfig2 target) {
        this.type = 2;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(target.contentType)
                .setFlags(target.flags)
                .setUsage(target.usage);

        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 29) {
            ApiHelper29.setAllowedCapturePolicy(builder, target.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            ApiHelper32.setSpatializationBehavior(builder, target.spatializationBehavior);
        }
        this.target = builder.build();
    }

    /**
     * Creates an empty backing container for the role code: 4, 13, 25 and 26 get dedicated types,
     * and every other code falls back to an empty CopyOnWriteArrayList. Only code 26 produces the
     * plain ArrayList that the cue methods cast to.
     */
    public MediaTrackHandler(int type) {
        this.type = type;

        switch (type) {
            case 4:
                this.target = new FrameBuffer3(4);
                break;
            case 13:
                this.target = new LruMap(5, 1.0f, false);
                break;
            case 25:
                this.target = new TrackList();
                break;
            case 26:
                this.target = new ArrayList();
                break;
            default:
                this.target = new CopyOnWriteArrayList();
                break;
        }
    }

    /**
     * Keeps Resources for the track-naming methods; the getClass() call throws
     * NullPointerException here if null is passed, instead of later inside a naming call.
     */
    public MediaTrackHandler(Resources target) {
        this.type = 9;
        target.getClass();
        this.target = target;
    }

    /**
     * Builds a readable track label from format, inferring the track type when the sample MIME
     * type does not give one.
     */
    public String buildTrackName(Format format) {
        String trackName;

        // When the MIME type yields -1, the codecs string is checked first, then the dimensions,
        // then the audio parameters. A format with width 1920 and no codecs becomes type 2, while
        // one with only sampleRate 44100 becomes type 1.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType == -1) {
            if (MimeTypes.getVideoCodecType(format.codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioCodecType(format.codecs) != null) {
                trackType = 1;
            } else if (format.width != -1 || format.height != -1) {
                trackType = 2;
            } else if (format.channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            } else {
                trackType = -1;
            }
        }

        // Requires target to be Resources, that is, an instance built by the Resources
        // constructor.
        Resources resources = (Resources) this.target;

        if (trackType == 2) {
            // Type 2 combines the role, resolution and bitrate labels; a bitrate of 2500000 is
            // passed to the bitrate string as 2.5F, in millions.
            String roleLabel = buildRoleLabel(format);
            String resolution = (format.width != -1 && format.height != -1)
                    ? resources.getString(R.string.exo_track_resolution, format.width, format.height)
                    : "";
            String bitrate = (format.bitrate != -1)
                    ? resources.getString(R.string.exo_track_bitrate, format.bitrate / 1_000_000f)
                    : "";
            trackName = joinNonEmpty(roleLabel, resolution, bitrate);
        } else if (trackType == 1) {
            String languageLabel = buildLanguageLabel(format);
            // A channel count of 1 or more picks a layout label: 6 and 7 both map to the 5.1
            // string, 8 maps to 7.1, and 3 to 5 or anything above 8 gets the generic surround
            // string. A count of -1 or 0 leaves this part empty.
            String audioChannelLabel = (format.channelCount != -1 && format.channelCount >= 1)
                    ? switch (format.channelCount) {
                        case 1 -> resources.getString(R.string.exo_track_mono);
                        case 2 -> resources.getString(R.string.exo_track_stereo);
                        case 6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1);
                        case 8 -> resources.getString(R.string.exo_track_surround_7_point_1);
                        default -> resources.getString(R.string.exo_track_surround);
                    }
                    : "";
            String bitrate = (format.bitrate != -1)
                    ? resources.getString(R.string.exo_track_bitrate, format.bitrate / 1_000_000f)
                    : "";
            trackName = joinNonEmpty(languageLabel, audioChannelLabel, bitrate);
        } else {
            // Any other type, including an unresolved -1, is labeled by language and role only.
            trackName = buildLanguageLabel(format);
        }

        // If every part came out empty, falls back to the unknown-track string, and uses the form
        // that includes the language only when the language code has non-blank text.
        if (trackName.length() == 0) {
            String language = format.language;
            trackName = (language == null || language.trim().isEmpty())
                    ? resources.getString(R.string.exo_track_unknown)
                    : resources.getString(R.string.exo_track_unknown_name, language);
        }

        return trackName;
    }

    /**
     * Produces a localized language name followed by any role labels, falling back to format.label
     * and finally to an empty string.
     */
    public String buildLanguageLabel(Format format) {

        String label;

        String language = format.language;
        // An empty language code and the undetermined code "und" produce no language name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {

            // Locale.forLanguageTag needs SDK 21; older releases treat the whole code as a bare
            // language.
            Locale locale = Util.SDK_INT >= 21 ?
                    Locale.forLanguageTag(language) :
                    new Locale(language);

            // On SDK 24 and later the DISPLAY category locale is used, so names follow the user's
            // display language rather than the general default.
            Locale defaultLocale = Util.SDK_INT >= 24 ?
                    Locale.getDefault(Locale.Category.DISPLAY) :
                    Locale.getDefault();

            // For example, "fr" rendered with an English display locale gives "French".
            label = locale.getDisplayName(defaultLocale);

            if (!TextUtils.isEmpty(label)) {

                // Taking one code point rather than one char keeps a surrogate pair together, so a
                // name that starts with a supplementary character is uppercased as one unit. If
                // the offset fails, the catch keeps the label as it was.
                try {

                    // Capitalize the first code point of the display name.
                    int firstCodePointLen = label.offsetByCodePoints(0, 1);

                    String firstChar = label.substring(0, firstCodePointLen)
                            .toUpperCase(defaultLocale);

                    String rest = label.substring(firstCodePointLen);

                    label = firstChar + rest;

                } catch (IndexOutOfBoundsException ignored) {
                }

            } else {
                label = "";
            }

        } else {
            label = "";
        }

        // Role labels follow the language name, so a French commentary track shows both parts
        // joined by the list string.
        String result = joinNonEmpty(label, buildRoleLabel(format));

        if (TextUtils.isEmpty(result)) {
            String fallback = format.label;
            result = TextUtils.isEmpty(fallback) ? "" : fallback;
        }

        return result;
    }

    /**
     * Appends one resource string for each recognized bit of roleFlags, in a fixed order: bit 2,
     * then 4, then 8, then either 1024 or 64, which share one label even when both are set. For
     * example, roleFlags 10 sets bits 2 and 8 and yields the alternate and commentary strings
     * joined.
     */
    public String buildRoleLabel(Format format) {

        Resources resources = (Resources) this.target;

        String label = "";

        if ((format.roleFlags & 2) != 0) {
            label = resources.getString(R.string.exo_track_role_alternate);
        }

        if ((format.roleFlags & 4) != 0) {
            label = joinNonEmpty(label,
                    resources.getString(R.string.exo_track_role_supplementary));
        }

        if ((format.roleFlags & 8) != 0) {
            label = joinNonEmpty(label,
                    resources.getString(R.string.exo_track_role_commentary));
        }

        if ((format.roleFlags & 1024) != 0 || (format.roleFlags & 64) != 0) {
            label = joinNonEmpty(label,
                    resources.getString(R.string.exo_track_role_closed_captions));
        }

        return label;
    }

    /**
     * Joins the non-empty parts from left to right through the exo_item_list format string, so
     * three parts become format(format(a, b), c). Empty parts are skipped entirely, and a null
     * part throws NullPointerException on the length check.
     */
    public String joinNonEmpty(String... strings) {

        String joined = "";

        for (String part : strings) {
            if ((part.length()) > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    joined = ((Resources) target).getString(R.string.exo_item_list, joined, part);
                }
            }
        }

        return joined;
    }

    /**
     * Fills the host's input field with title and moves the cursor to the end; nothing happens
     * when either the field or the title is null.
     */
    public void setTitleText(String title) {
        TextView input = ((InputHolder) target).host.inputField;
        if (input != null && title != null) {
            input.setText(title);
            EditText inputText = ((InputHolder) target).host.inputField;
            // Setting the selection after setText puts the caret after the last character, for
            // example at position 5 for "hello".
            inputText.setSelection(inputText.getText().length());
        }

    }

    /**
     * Logs the sink error, then forwards it through the renderer's event dispatcher on that
     * dispatcher's handler; when there is no handler, the error is only logged.
     */
    public void onAudioSinkError(Exception error) {
        MediaUtils.logErrorWithThrowable("MediaCodecAudioRenderer", "Audio sink error", error);
        AudioSink renderer = (AudioSink) this.target;
        EventDispatcher2 dispatcher = renderer.eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorRunnable(dispatcher, error, 4));
        }

    }

    /**
     * Handles the start of a Matroska master element by id, creating or resetting the reader state
     * that later child elements fill in; ids not listed are ignored. The reader's extractorOutput
     * must be set before parsing, because checkNotNull runs on every call.
     */
    public void parseMasterStart(int id, long contentPosition, long contentSize) throws ParserException {
        MatroskaReader reader = (MatroskaReader) this.target;
        MediaFileUtils.checkNotNull(reader.extractorOutput);
        if (id != 160) {
            if (id != 174) {
                if (id != 187) {
                    if (id != 19899) {
                        if (id != 20533) {
                            if (id != 21968) {
                                if (id != 408125543) {
                                    if (id != 475249515) {
                                        // Runs only before a seek map has been written. If cues
                                        // are available at a known offset, output is deferred by
                                        // setting seekPending; otherwise a seek map built from
                                        // durationUs alone is written at once, and seekMapWritten
                                        // keeps this from happening again.
                                        if (id == 524531317 && !reader.seekMapWritten) {
                                            if (reader.cuesAvailable && reader.cuesOffset != -1L) {
                                                reader.seekPending = true;
                                            } else {
                                                reader.extractorOutput.seekMap(new BaseSeekMap(reader.durationUs));
                                                reader.seekMapWritten = true;
                                            }
                                        }
                                    } else {
                                        // Fresh holders replace any earlier ones, so the values
                                        // parseElementInteger appends for ids 179 and 241
                                        // afterward start from empty.
                                        reader.cueTrackPositions = new PooledHolder(4, (byte) 0);
                                        reader.cueClusterPositions = new PooledHolder(4, (byte) 0);
                                    }
                                } else {
                                    // A segment offset is accepted once. A second element of this
                                    // id at a different position throws, while a repeat at the
                                    // same position is allowed. The stored offset is the base that
                                    // id 21420 later adds to seek positions.
                                    long segmentOffset = reader.segmentOffset;
                                    if (segmentOffset != -1L && segmentOffset != contentPosition) {
                                        throw ParserException.createForMalformed((String) null, "Multiple Segment elements not supported");
                                    }

                                    reader.segmentOffset = contentPosition;
                                    reader.segmentSize = contentSize;
                                }
                            } else {
                                // beginTrackElement runs before the flag is set, as it does for
                                // every per-track field in these parsing methods.
                                reader.beginTrackElement(id);
                                reader.currentTrack.forced = true;
                            }
                        } else {
                            reader.beginTrackElement(id);
                            reader.currentTrack.hidden = true;
                        }
                    } else {
                        // Resets the seek entry pair so that ids 21419 and 21420 fill it anew.
                        reader.seekId = -1;
                        reader.seekPosition = -1L;
                    }
                } else {
                    // Clearing blockSeen lets the next id 241 value be recorded once.
                    reader.blockSeen = false;
                }
            } else {
                // Starts a new current track. Most fields begin at -1 or -1.0F, while a few get
                // concrete defaults that stay unless the stream overrides them: light levels 1000
                // and 200, level 1, sample rate 8000, isDefault true and language "eng".
                TrackInfo3 track = new TrackInfo3();
                track.cropBottom = -1;
                track.sampleSize = -1;
                track.cropTop = -1;
                track.displayHeight = -1;
                track.bitDepth = -1;
                track.cropRight = 0;
                track.projectionType = -1;
                track.minLuminance = 0.0F;
                track.whitePointY = 0.0F;
                track.maxFrameLight = 0.0F;
                track.projectionData = null;
                track.stereoMode = -1;
                track.forced = false;
                track.colorPrimaries = -1;
                track.colorTransfer = -1;
                track.colorRange = -1;
                track.maxContentLight = 1000;
                track.maxFrameAverageLight = 200;
                track.rotation = -1.0F;
                track.scaleFactor = -1.0F;
                track.lastLuminance = -1.0F;
                track.luminance = -1.0F;
                track.primaryX = -1.0F;
                track.primaryY = -1.0F;
                track.whitePointX = -1.0F;
                track.gain = -1.0F;
                track.frameRate = -1.0F;
                track.maxLuminance = -1.0F;
                track.level = 1;
                track.maxCllNits = -1;
                track.sampleRate = 8000;
                track.timecodeScale = 0L;
                track.duration = 0L;
                track.isDefault = true;
                track.language = "eng";
                reader.currentTrack = track;
            }
        } else {
            // Resets the per-group flag and duration so that a value from an earlier group cannot
            // carry into the next one.
            reader.blockGroupOpen = false;
            reader.blockDuration = 0L;
        }

    }

    /**
     * Forwards the title to the registered activity bridge; when no bridge is registered, the call
     * does nothing.
     */
    public void cancelDownload(String title) {
        ActivityBridge bridge = DownloadService.taskHandle;
        if (bridge != null) {
            bridge.onTitle(title);
        }

    }

    /**
     * Any change in play state only refreshes the player views; the playing flag itself is not
     * used.
     */
    @Override
    public void onPlayingChanged(boolean playing) {
        FullPlayerActivity activity = (FullPlayerActivity) this.target;

        activity.updateViews();
    }

    /**
     * Returns the next time after timeUs at which the active cue set changes, or Long.MIN_VALUE
     * when no change remains. The cues must be sorted by start time.
     */
    public long getNextSyncTime(long timeUs) {
        ArrayList cues = (ArrayList) this.target;
        long result = -9223372036854775808L;
        if (cues.isEmpty()) {
            return -9223372036854775808L;
        } else if (timeUs < ((Cue) cues.get(0)).timeUs) {
            return ((Cue) cues.get(0)).timeUs;
        } else {
            for (int i = 1; i < cues.size(); ++i) {
                Cue cue = (Cue) cues.get(i);
                if (timeUs < cue.timeUs) {
                    long previousEndUs = ((Cue) cues.get(i - 1)).endTimeUs;
                    long startUs = cue.timeUs;
                    // The earlier cue's end is chosen only if it falls strictly between timeUs and
                    // the next start. With cue A at 0 ending at 100 and cue B at 200, time 50
                    // returns 100, and time 150 returns 200 because A has already ended.
                    if (previousEndUs == -9223372036854775807L || previousEndUs <= timeUs || previousEndUs >= startUs) {
                        previousEndUs = startUs;
                    }

                    return previousEndUs;
                }
            }

            // After the last start, that cue's end is the only change left, and only while it is
            // still ahead of timeUs. An end equal to -9223372036854775807L marks a cue that never
            // ends, which gives Long.MIN_VALUE.
            long lastEndUs = ((Cue) Dispatcher.lastOf(cues)).endTimeUs;
            if (lastEndUs != -9223372036854775807L && timeUs < lastEndUs) {
                result = lastEndUs;
            }

            return result;
        }
    }

    /**
     * Adds flag to the TrackList target when enabled is true.
     */
    public void setFlagEnabled(int flag, boolean enabled) {
        TrackList flags = (TrackList) this.target;
        if (enabled) {
            flags.add(flag);
        } else {
            flags.getClass();
        }

    }

    /**
     * Records progress on the service, refreshes its notification, and mirrors the counts to the
     * activity on that activity's handler.
     */
    public void updateProgress(int completed, int total) {
        DownloadService service = (DownloadService) this.target;
        service.completed = completed;
        service.total = total;
        // The notification is flagged as finished only when total is positive and completed has
        // reached it: 5 of 5 passes true, and 0 of 0 passes false.
        service.showNotification(total > 0 && completed >= total);
        ActivityBridge bridge = DownloadService.taskHandle;
        if (bridge != null) {
            // CountRunnable receives total before completed, the reverse of this method's
            // parameter order.
            bridge.activity.handler.post(new CountRunnable(bridge, total, completed));
        }

    }

    /**
     * Reports the final counts to the activity bridge first, then posts a completion notification
     * that opens MainActivity when tapped.
     */
    public void showDownloadNotification(int done, int failed, int skipped) {
        ActivityBridge bridge = DownloadService.taskHandle;
        if (bridge != null) {
            bridge.onSizeChanged(done, failed, skipped);
        }

        DownloadService service = (DownloadService) this.target;
        // getClass() throws NullPointerException before the try block if target is null, so that
        // failure is not swallowed by the catch below.
        service.getClass();

        try {
            // Any exception while building or posting the notification is caught and ignored, so
            // it never reaches the caller; by then the bridge has already been told the counts.
            NotificationManager manager = NotificationChannels.getNotificationManager(service);
            if (manager != null) {
                Notification.Builder builder = NotificationChannels.createNotificationBuilder(service, StringDecoder.decode("", "")).setSmallIcon(R.drawable.ic_download).setContentTitle(service.getString(R.string.notif_done)).setContentText(service.getString(R.string.notif_summary, done, failed, skipped)).setAutoCancel(true).setOngoing(false);
                Intent intent = new Intent(service, MainActivity.class);
                intent.setFlags(603979776);
                PendingIntent contentIntent = PendingIntent.getActivity(service, 1, intent, 201326592);
                builder.setContentIntent(contentIntent);
                // Posting with a fixed notification id replaces any earlier notification that used
                // the same id.
                manager.notify(1102, builder.build());
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Hands the text to MainActivity's input processing through two wrapper layers: target must be
     * a UiTaskRunner whose own target is a ClipChangeListener.
     */
    @Override
    public void showMessage(String message) {
        MainActivity activity = ((ClipChangeListener) ((UiTaskRunner) this.target).target).activity;
        String defaultTag = MainActivity.DEFAULT_TAG;
        activity.processInput(message);
    }

    /**
     * Moves the seek bar only while activity.isPlaying is false, but updates the elapsed-time text
     * and the progress text on every call, using the same progress value for all three.
     */
    @Override
    public void onPosition(int progress) {
        FullPlayerActivity activity = (FullPlayerActivity) this.target;
        if (!activity.isPlaying) {
            activity.seekBar.setProgress(progress);
        }

        TextView elapsedText = activity.elapsedText;
        String elapsed = FullPlayerActivity.formatTime(progress);
        elapsedText.setText(elapsed);
        activity.updateProgressText(progress);
    }

    /**
     * Relays download byte progress to the activity bridge. The listener getClass() call throws if
     * the downloader has no listener, and PositionRunnable receives total before progress.
     */
    @Override
    public void onBufferingUpdate(long progress, long total) {
        ((Downloader) this.target).listener.getClass();
        ActivityBridge bridge = DownloadService.taskHandle;
        if (bridge != null) {
            bridge.activity.handler.post(new PositionRunnable(bridge, total, progress, 0));
        }

    }

    /**
     * Reads the downloader's canceled field directly on each call.
     */
    @Override
    public boolean isCanceled() {
        return ((Downloader) this.target).canceled;
    }

    /**
     * Stores the name as the service tag, refreshes the notification as unfinished, and posts the
     * name to the activity through TitleRunnable.
     */
    public void setServiceName(String name) {
        DownloadService service = (DownloadService) this.target;
        service.tag = name;
        service.showNotification(false);
        ActivityBridge bridge = DownloadService.taskHandle;
        if (bridge != null) {
            bridge.activity.handler.post(new TitleRunnable(1, bridge, name));
        }

    }

    /**
     * Chooses the codec adapter. It is asynchronous on SDK 31 and later; on SDK 28 to 30 only when
     * target is a non-null Context whose package manager reports one specific system feature; and
     * synchronous on every release below 28. For example, SDK 29 without the feature yields
     * ResultHolder.
     */
    @Override
    public ExecutionResult execute(CodecConfig config) throws IOException {
        int sdkInt = Util.SDK_INT;
        boolean asynchronous = sdkInt >= 31;
        if (sdkInt >= 23 && sdkInt < 31) {
            Context context = (Context) this.target;
            // target is cast to Context only inside the 23 to 30 range, so other releases never
            // touch it.
            asynchronous = context != null && sdkInt >= 28 && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen");
        }
        if (asynchronous) {
            int trackType = MimeTypes.getTrackType(config.format.sampleMimeType);
            MediaUtils.logInfo("Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType));
            // The track type comes from the config format's sample MIME type and is passed to the
            // asynchronous holder.
            return new TypedHolder(trackType).execute(config);
        }

        return new ResultHolder().execute(config);
    }

    /**
     * Maps an image MIME type to a support result: 4 when this SDK can handle the type, 1 for an
     * image type it cannot, and 0 for anything that is not an image.
     */
    public int getImageSupport(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeTypes.isImageMimeType(mimeType)) {
            int sdkInt = Util.SDK_INT;
            int imageType = -1;
            // Turns the MIME string into a small index so the SDK checks below can group formats;
            // unlisted image types keep -1 and reach the result of 1.
            switch (format.sampleMimeType) {
                case "image/avif":
                    imageType = 0;
                    break;
                case "image/heic":
                    imageType = 1;
                    break;
                case "image/heif":
                    imageType = 2;
                    break;
                case "image/jpeg":
                    imageType = 3;
                    break;
                case "image/webp":
                    imageType = 4;
                    break;
                case "image/bmp":
                    imageType = 5;
                    break;
                case "image/png":
                    imageType = 6;
                    break;
                default:
                    break;
            }

            switch (imageType) {
                case 0:
                    // AVIF needs SDK 34, HEIC and HEIF need SDK 26, and JPEG, WebP, BMP and PNG
                    // are accepted on every SDK, so HEIC on SDK 25 falls through to 1.
                    if (sdkInt >= 34) {
                        return TrackSupport.create(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (sdkInt >= 26) {
                        return TrackSupport.create(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return TrackSupport.create(4, 0, 0, 0);
                default:
                    break;
            }

            return TrackSupport.create(1, 0, 0, 0);
        } else {
            return TrackSupport.create(0, 0, 0, 0);
        }
    }

    /**
     * Finds the time from which a seek to timeUs should start so that the cue covering that time
     * is included. It returns the -9223372036854775807L marker when the list is empty or timeUs
     * comes before the first cue.
     */
    public long getAdjustedSeekTimeUs(long timeUs) {
        ArrayList cues = (ArrayList) this.target;
        if (!cues.isEmpty() && timeUs >= ((Cue) cues.get(0)).timeUs) {
            for (int i = 1; i < cues.size(); ++i) {
                long startUs = ((Cue) cues.get(i)).timeUs;
                // An exact match with a cue start returns that start.
                if (timeUs == startUs) {
                    return startUs;
                }

                if (timeUs < startUs) {
                    Cue previous = (Cue) cues.get(i - 1);
                    long endUs = previous.endTimeUs;
                    // If the previous cue never ends or is still running, the seek goes to its
                    // start; if it has already ended, its end is enough. With cue A at 0 ending at
                    // 100 and cue B at 200, time 50 gives 0 and time 150 gives 100.
                    if (endUs == -9223372036854775807L || endUs > timeUs) {
                        endUs = previous.timeUs;
                    }

                    return endUs;
                }
            }

            Cue last = (Cue) Dispatcher.lastOf(cues);
            long lastEndUs = last.endTimeUs;
            // The same rule applies to the last cue, which has no following start to compare
            // against.
            if (lastEndUs == -9223372036854775807L || timeUs < lastEndUs) {
                lastEndUs = last.timeUs;
            }

            return lastEndUs;
        } else {
            return -9223372036854775807L;
        }
    }

    /**
     * A duration change only refreshes the views; the value itself is not used.
     */
    @Override
    public void onDurationChanged(int duration) {

        ((FullPlayerActivity) this.target).updateViews();
    }

    /**
     * Wraps the dialog factory's default headers in a HeaderMap and attaches a new encoder to it.
     */
    public HeaderMap buildRequestHeaders() {
        Map headers = ((DialogFactory) this.target).getDefaults();
        HeaderEncoder encoder = new HeaderEncoder();
        HeaderMap headerMap = new HeaderMap(headers);
        headerMap.encoder = encoder;
        return headerMap;
    }

    /**
     * Requires a non-null surface. It posts the first-frame event with the current elapsedRealtime
     * when the dispatcher has a handler, and marks the first frame as rendered in either case.
     */
    public void onRenderedFirstFrame() {
        RendererHolder renderer = (RendererHolder) this.target;
        MediaFileUtils.checkNotNull(renderer.surface);
        Surface surface = renderer.surface;
        EventDispatcher2 dispatcher = renderer.eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            long renderTimeMs = SystemClock.elapsedRealtime();
            handler.post(new DispatchTask(dispatcher, surface, renderTimeMs));
        }

        renderer.renderedFirstFrame = true;
    }

    /**
     * Removes every cue while keeping the same list object.
     */
    public void clear() {
        ((ArrayList) this.target).clear();
    }

    /**
     * Returns the cue group active at timeUs: that of the latest cue starting at or before it,
     * unless that cue's end has passed. With cue A at 0 ending at 100, time 100 gives the empty
     * list because the end is exclusive.
     */
    public ImmutableList getSubtitles(long timeUs) {
        int index = this.findIndexAfter(timeUs);
        if (index == 0) {
            FixedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
            return RegularImmutableList.EMPTY;
        } else {
            ArrayList cues = (ArrayList) this.target;
            Cue cue = (Cue) cues.get(index - 1);
            long endUs = cue.endTimeUs;
            if (endUs != -9223372036854775807L && timeUs >= endUs) {
                FixedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                return RegularImmutableList.EMPTY;
            } else {
                return cue.cues;
            }
        }
    }

    /**
     * Delegates to the renderer's setOutputState with the arguments 0 and 1.
     */
    public void resetSurface() {
        ((RendererHolder) this.target).setOutputState(0, 1);
    }

    /**
     * Runs once every source has reported. pending is decremented on every call, and the body runs
     * only when its value before the decrement was 1 or less: with pending at 2, the first call
     * leaves 1 and returns, and the second proceeds and leaves 0.
     */
    public void prepareTracks() {
        MediaPeriodHolder holder = (MediaPeriodHolder) this.target;
        if (holder.pending-- <= 1) {
            int totalGroups = 0;
            TrackSource[] sources = holder.sources;

            // The first pass adds up the group counts so the result array can be sized exactly;
            // sources with 2 and 3 groups give 5 slots.
            for (TrackSource source : sources) {
                source.prepare();
                totalGroups += source.trackGroups.length;
            }

            TrackGroup[] groups = new TrackGroup[totalGroups];
            int groupIndex = 0;
            sources = holder.sources;

            for (TrackSource source : sources) {
                source.prepare();
                int count = source.trackGroups.length;

                // groupIndex advances with each copied group across all sources, so the groups are
                // laid out source by source in their original order.
                for (int i = 0; i < count; ++groupIndex) {
                    source.prepare();
                    groups[groupIndex] = source.trackGroups.get(i);
                    ++i;
                }
            }

            holder.trackGroups = new TrackGroupArray(groups);
            // The callback fires only after trackGroups is assigned, so it can read the finished
            // array.
            holder.callback.onTracksReady(holder);
        }
    }

    /**
     * Scans linearly for the first cue that starts strictly after timeUs, and returns the list
     * size when none does. With starts 0, 100 and 200, time 100 gives 2 and time -5 gives 0.
     */
    public int findIndexAfter(long timeUs) {
        for (int i = 0; i < ((ArrayList) this.target).size(); ++i) {
            if (timeUs < ((Cue) ((ArrayList) this.target).get(i)).timeUs) {
                return i;
            }
        }

        return ((ArrayList) this.target).size();
    }

    /**
     * Finishing playback only refreshes the views.
     */
    @Override
    public void onFinished() {

        ((FullPlayerActivity) this.target).updateViews();
    }

    /**
     * Clears the remembered title and queue before refreshing, so the views do not keep the
     * previous track; message and code are not used.
     */
    @Override
    public void onTrackChanged(String message, int code) {
        FullPlayerActivity activity = (FullPlayerActivity) this.target;
        activity.lastTitle = "";
        activity.queue = null;
        activity.updateViews();
    }

    /**
     * Inserts cue while keeping the list sorted by start time, and reports whether the new cue
     * will be active at timeUs. The start must not be -9223372036854775807L, or checkArgument
     * fails.
     */
    public boolean insertCue(Cue cue, long timeUs) {
        long startUs = cue.timeUs;
        MediaFileUtils.checkArgument(startUs != -9223372036854775807L);
        boolean activeAtTime;
        if (startUs <= timeUs) {
            long endUs = cue.endTimeUs;
            // The cue counts as active only when it has started and either never ends or ends
            // after timeUs.
            activeAtTime = endUs == -9223372036854775807L || timeUs < endUs;
        } else {
            activeAtTime = false;
        }

        ArrayList cues = (ArrayList) this.target;
        // Scanning from the end places a new cue after existing cues with an equal start, so ties
        // keep their arrival order. Example: the list holds a cue at 100 and the new cue starts at
        // 50 with time 120; the cue at 100 starts later but is already running, so the result is
        // false and the new cue goes to index 0.
        for (int i = cues.size() - 1; i >= 0; i--) {
            if (startUs >= ((Cue) cues.get(i)).timeUs) {
                cues.add(i + 1, cue);
                return activeAtTime;
            }

            // A cue already starting at or before the time replaces this one as the active cue.
            if (((Cue) cues.get(i)).timeUs <= timeUs) {
                activeAtTime = false;
            }
        }

        // Reached when every existing cue starts later than the new one, or the list is empty.
        cues.add(0, cue);
        return activeAtTime;
    }

    /**
     * Shows a short toast (length 0) with the cannot-play string.
     */
    @Override
    public void onPlayFailed() {
        Toast.makeText((FullPlayerActivity) this.target, R.string.cant_play, 0).show();
    }

    /**
     * Drops every cue that starts at or before timeUs, that is, all entries below the index
     * findIndexAfter returns; with starts 0, 100 and 200 and time 150, the first two are removed.
     */
    public void discardBefore(long timeUs) {
        int index = this.findIndexAfter(timeUs);
        if (index > 0) {
            ((ArrayList) this.target).subList(0, index).clear();
        }

    }

    /**
     * Applies one unsigned-integer Matroska element to the reader by id. Per-track ids call
     * beginTrackElement first and write to currentTrack, version and algorithm ids only check the
     * value and throw ParserException for unsupported ones, and unknown ids are ignored.
     */
    public void parseElementInteger(int id, long value) throws ParserException {
        MatroskaReader reader = (MatroskaReader) this.target;
        reader.getClass();
        // The two encoding ids are tested before the switch: the order must be 0 and the scope
        // must be 1.
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        reader.beginTrackElement(id);
                        reader.currentTrack.type = (int) value;
                        break;
                    case 136:
                        reader.beginTrackElement(id);
                        reader.currentTrack.isDefault = value == 1L;
                        break;
                    case 155:
                        // Raw timestamp values are converted with scaleTimestamp before they are
                        // stored, as they are for ids 179 and 231.
                        reader.blockDurationUs = reader.scaleTimestamp(value);
                        break;
                    case 159:
                        reader.beginTrackElement(id);
                        reader.currentTrack.level = (int) value;
                        break;
                    case 176:
                        reader.beginTrackElement(id);
                        reader.currentTrack.cropBottom = (int) value;
                        break;
                    case 179:
                        reader.beginElement(id);
                        reader.cueTrackPositions.addLong(reader.scaleTimestamp(value));
                        break;
                    case 186:
                        reader.beginTrackElement(id);
                        reader.currentTrack.sampleSize = (int) value;
                        break;
                    case 215:
                        reader.beginTrackElement(id);
                        reader.currentTrack.trackIndex = (int) value;
                        break;
                    case 231:
                        reader.clusterTimeUs = reader.scaleTimestamp(value);
                        break;
                    case 238:
                        reader.trackType = (int) value;
                        break;
                    case 241:
                        // Only the first id 241 value after each id 187 start is kept; blockSeen
                        // blocks later values until parseMasterStart clears it.
                        if (!reader.blockSeen) {
                            reader.beginElement(id);
                            reader.cueClusterPositions.addLong(value);
                            reader.blockSeen = true;
                        }
                        break;
                    case 251:
                        // Marks a block group as open; parseMasterStart closes it again for id
                        // 160.
                        reader.blockGroupOpen = true;
                        break;
                    case 16871:
                        reader.beginTrackElement(id);
                        reader.currentTrack.codecId = (int) value;
                        break;
                    case 16980:
                        if (value != 3L) {
                            throw ParserException.createForMalformed((String) null, "ContentCompAlgo " + value + " not supported");
                        }
                        break;
                    case 17029:
                        if (value < 1L || value > 2L) {
                            throw ParserException.createForMalformed((String) null, "DocTypeReadVersion " + value + " not supported");
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw ParserException.createForMalformed((String) null, "EBMLReadVersion " + value + " not supported");
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw ParserException.createForMalformed((String) null, "ContentEncAlgo " + value + " not supported");
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw ParserException.createForMalformed((String) null, "AESSettingsCipherMode " + value + " not supported");
                        }
                        break;
                    case 21420:
                        // Seek positions are relative to the segment, so the segment offset
                        // recorded by parseMasterStart is added: a value of 4096 with offset 52
                        // gives 4148.
                        reader.seekPosition = value + reader.segmentOffset;
                        break;
                    case 21432: {
                        int stereoMode = (int) value;
                        reader.beginTrackElement(id);
                        // Stream values 0, 1, 3 and 15 are stored as 0, 2, 1 and 3; any other
                        // value keeps the -1 set when the track started.
                        switch (stereoMode) {
                            case 0:
                                reader.currentTrack.stereoMode = 0;
                                break;
                            case 1:
                                reader.currentTrack.stereoMode = 2;
                                break;
                            case 3:
                                reader.currentTrack.stereoMode = 1;
                                break;
                            case 15:
                                reader.currentTrack.stereoMode = 3;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 21680:
                        reader.beginTrackElement(id);
                        reader.currentTrack.displayHeight = (int) value;
                        break;
                    case 21682:
                        reader.beginTrackElement(id);
                        reader.currentTrack.cropRight = (int) value;
                        break;
                    case 21690:
                        reader.beginTrackElement(id);
                        reader.currentTrack.bitDepth = (int) value;
                        break;
                    case 21930:
                        reader.beginTrackElement(id);
                        reader.currentTrack.enabled = value == 1L;
                        break;
                    case 21938:
                        reader.beginTrackElement(id);
                        reader.currentTrack.forced = true;
                        reader.currentTrack.cropTop = (int) value;
                        break;
                    case 21998:
                        reader.beginTrackElement(id);
                        reader.currentTrack.channelCount = (int) value;
                        break;
                    case 22186:
                        reader.beginTrackElement(id);
                        reader.currentTrack.timecodeScale = value;
                        break;
                    case 22203:
                        reader.beginTrackElement(id);
                        reader.currentTrack.duration = value;
                        break;
                    case 25188:
                        reader.beginTrackElement(id);
                        reader.currentTrack.maxCllNits = (int) value;
                        break;
                    case 30114:
                        reader.blockDuration = value;
                        break;
                    case 30321: {
                        reader.beginTrackElement(id);
                        int projectionType = (int) value;
                        // Values 0 to 3 are copied unchanged; any other value keeps the -1
                        // default.
                        switch (projectionType) {
                            case 0:
                                reader.currentTrack.projectionType = 0;
                                break;
                            case 1:
                                reader.currentTrack.projectionType = 1;
                                break;
                            case 2:
                                reader.currentTrack.projectionType = 2;
                                break;
                            case 3:
                                reader.currentTrack.projectionType = 3;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 2352003:
                        reader.beginTrackElement(id);
                        reader.currentTrack.defaultDuration = (int) value;
                        break;
                    case 2807729:
                        // This scale is stored on the reader itself, not on the current track.
                        reader.timecodeScale = value;
                        break;
                    default:
                        // Ids not matched above go through a second switch for the color values;
                        // anything else falls through silently.
                        switch (id) {
                            case 21945: {
                                reader.beginTrackElement(id);
                                int colorRange = (int) value;
                                // Range values 1 and 2 are swapped when stored; other values keep
                                // -1.
                                switch (colorRange) {
                                    case 1:
                                        reader.currentTrack.colorRange = 2;
                                        break;
                                    case 2:
                                        reader.currentTrack.colorRange = 1;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            }
                            case 21946: {
                                reader.beginTrackElement(id);
                                // ColorMapper returns -1 for values it does not map, and in that
                                // case the earlier value is left in place.
                                int colorTransfer = ColorMapper.mapTransfer((int) value);
                                if (colorTransfer != -1) {
                                    reader.currentTrack.colorTransfer = colorTransfer;
                                }
                                break;
                            }
                            case 21947: {
                                reader.beginTrackElement(id);
                                reader.currentTrack.forced = true;
                                int colorPrimaries = ColorMapper.mapPrimaries((int) value);
                                if (colorPrimaries != -1) {
                                    reader.currentTrack.colorPrimaries = colorPrimaries;
                                }
                                break;
                            }
                            case 21948:
                                reader.beginTrackElement(id);
                                reader.currentTrack.maxContentLight = (int) value;
                                break;
                            case 21949:
                                reader.beginTrackElement(id);
                                reader.currentTrack.maxFrameAverageLight = (int) value;
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw ParserException.createForMalformed((String) null, "ContentEncodingScope " + value + " not supported");
            }
        } else if (value != 0L) {
            throw ParserException.createForMalformed((String) null, "ContentEncodingOrder " + value + " not supported");
        }

    }

    /**
     * Passes the holder, not the reporting source, to the holder's callback; the cast to
     * TrackSource only checks the source's type.
     */
    @Override
    public void onSourceReady(SourceCallback source) {
        TrackSource trackSource = (TrackSource) source;
        MediaPeriodHolder holder = (MediaPeriodHolder) this.target;
        holder.callback.onSourceReady(holder);
    }

    /**
     * Handles binary Matroska elements by id. For block ids 161 and 163 it works as a state
     * machine in reader.parseState: state 0 reads the track number, state 1 reads the header and
     * lacing sizes, and state 2 reads the frames, with each result kept on the reader so that a
     * later call continues where the last one stopped. Other ids read or skip their whole payload,
     * and unknown ids throw.
     */
    public void parseBlockElement(int id, int contentSize, ExtractorInput2 input) throws EOFException, ParserException, BufferException, DrmException, SampleException, ErrorCodeException, TrackException, EndOfStreamException {
        MatroskaReader reader = (MatroskaReader) this.target;
        SparseArray tracks = reader.tracks;
        int headerSize = 4;
        switch (id) {
            case 161:
            case 163: {
                int parseState = reader.parseState;
                ParsableByteArray blockBuffer = reader.blockBuffer;
                if (parseState == 0) {
                    VarintReader varintReader = reader.varintReader;
                    // The track number is read as a varint of up to 8 bytes; its length becomes
                    // blockHeaderSize, the part of contentSize taken before the block header.
                    reader.blockTrackNumber = (int) varintReader.readUint(input, false, true, 8);
                    reader.blockHeaderSize = varintReader.length;
                    reader.blockDurationUs = -9223372036854775807L;
                    reader.parseState = 1;
                    blockBuffer.reset(0);
                }

                TrackInfo3 track = (TrackInfo3) tracks.get(reader.blockTrackNumber);
                // Blocks for tracks not in the map are skipped whole, and the state returns to 0.
                if (track == null) {
                    input.skipFully(contentSize - reader.blockHeaderSize);
                    reader.parseState = 0;
                    return;
                }

                // Throws NullPointerException if the track has no encryption object.
                track.encryption.getClass();
                if (reader.parseState == 1) {
                    // readScratch fills blockBuffer up to the given length, so bytes 0 and 1 hold
                    // the relative timecode and byte 2 holds the flags.
                    reader.readScratch(input, 3);
                    // Bits 1 and 2 of the flags byte give the lacing mode from 0 to 3; flags 0x06
                    // give 3 and flags 0x02 give 1.
                    int lacing = (blockBuffer.data[2] & 6) >> 1;
                    if (lacing == 0) {
                        reader.frameCount = 1;
                        // Size arrays grow to the larger of double their length and the needed
                        // count, and are reused across blocks, so entries past frameCount may hold
                        // values from earlier blocks.
                        int[] sizes = reader.frameSizes;
                        if (sizes == null) {
                            sizes = new int[1];
                        } else if (sizes.length < 1) {
                            sizes = new int[Math.max(sizes.length * 2, 1)];
                        }
                        reader.frameSizes = sizes;
                        // Without lacing, the single frame is everything after the track number
                        // and the 3 header bytes.
                        sizes[0] = contentSize - reader.blockHeaderSize - 3;
                    } else {
                        reader.readScratch(input, 4);
                        // Byte 3 holds the frame count minus one, so 0 means 1 frame and 255 means
                        // 256.
                        int frameCount = (blockBuffer.data[3] & 0xff) + 1;
                        reader.frameCount = frameCount;
                        int[] sizes = reader.frameSizes;
                        if (sizes == null) {
                            sizes = new int[frameCount];
                        } else if (sizes.length < frameCount) {
                            sizes = new int[Math.max(sizes.length * 2, frameCount)];
                        }
                        reader.frameSizes = sizes;
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Xiph lacing: each size is a run of 255 bytes plus a final byte.
                                int frameIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = reader.frameCount - 1;
                                    if (frameIndex >= lastIndex) {
                                        break;
                                    }
                                    reader.frameSizes[frameIndex] = 0;
                                    while (true) {
                                        int nextHeaderSize = headerSize + 1;
                                        reader.readScratch(input, nextHeaderSize);
                                        // Each size byte is added to the frame's size, and a byte
                                        // of 255 means another byte follows: bytes 255 then 10
                                        // give 265, and headerSize moves past both.
                                        int byteValue = blockBuffer.data[headerSize] & 0xff;
                                        int frameSize = reader.frameSizes[frameIndex] += byteValue;
                                        if (byteValue != 255) {
                                            totalSize += frameSize;
                                            frameIndex++;
                                            headerSize = nextHeaderSize;
                                            break;
                                        }
                                        headerSize = nextHeaderSize;
                                    }
                                }
                                // The last frame has no stored size and takes the bytes left after
                                // the track number, the lacing header and all the earlier frames.
                                reader.frameSizes[lastIndex] = contentSize - reader.blockHeaderSize - headerSize - totalSize;
                            } else {
                                if (lacing != 3) {
                                    throw ParserException.createForMalformed((String) null, "Unexpected lacing value: " + lacing);
                                }
                                // EBML lacing: first size is a varint, later ones are signed differences.
                                int frameIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = reader.frameCount - 1;
                                    if (frameIndex >= lastIndex) {
                                        break;
                                    }
                                    reader.frameSizes[frameIndex] = 0;
                                    int readPosition = headerSize + 1;
                                    reader.readScratch(input, readPosition);
                                    // A zero first byte has no length bit, so no valid varint can
                                    // start there.
                                    if (blockBuffer.data[headerSize] == 0) {
                                        throw ParserException.createForMalformed((String) null, "No valid varint length mask found");
                                    }
                                    int lengthIndex = 0;
                                    long readValue;
                                    while (true) {
                                        if (lengthIndex >= 8) {
                                            readValue = 0L;
                                            headerSize = readPosition;
                                            break;
                                        }
                                        // The first set bit from the top gives lengthIndex, the
                                        // number of extra bytes that follow.
                                        int lengthMask = 1 << 7 - lengthIndex;
                                        if ((blockBuffer.data[headerSize] & lengthMask) == 0) {
                                            lengthIndex++;
                                            continue;
                                        }
                                        int endPosition = readPosition + lengthIndex;
                                        reader.readScratch(input, endPosition);
                                        // The marker bit is removed before the extra bytes are
                                        // shifted in.
                                        readValue = blockBuffer.data[headerSize] & 0xff & ~lengthMask;
                                        for (; readPosition < endPosition; readPosition++) {
                                            readValue = readValue << 8 | blockBuffer.data[readPosition] & 0xff;
                                        }
                                        if (frameIndex > 0) {
                                            // Every size after the first is a signed difference
                                            // from the previous size, stored with a bias of
                                            // 2^(7*lengthIndex+6)-1: a single byte 0x81 gives 1 -
                                            // 63 = -62, which is then added to the previous
                                            // frame's size.
                                            readValue -= (1L << lengthIndex * 7 + 6) - 1L;
                                        }
                                        headerSize = endPosition;
                                        break;
                                    }
                                    // Values outside the int range are rejected before the
                                    // narrowing cast.
                                    if (readValue < -2147483648L || readValue > 2147483647L) {
                                        throw ParserException.createForMalformed((String) null, "EBML lacing sample size out of range.");
                                    }
                                    int frameSize = (int) readValue;
                                    int[] frameSizes = reader.frameSizes;
                                    if (frameIndex != 0) {
                                        frameSize += frameSizes[frameIndex - 1];
                                    }
                                    frameSizes[frameIndex] = frameSize;
                                    totalSize += frameSize;
                                    frameIndex++;
                                }
                                // The last frame again takes the bytes that remain after the
                                // lacing header and the earlier frames.
                                reader.frameSizes[lastIndex] = contentSize - reader.blockHeaderSize - headerSize - totalSize;
                            }
                        } else {
                            // Fixed-size lacing: all frames share the remaining bytes equally.
                            int remaining = contentSize - reader.blockHeaderSize - 4;
                            int count = reader.frameCount;
                            // Integer division drops the remainder: 100 remaining bytes over 3
                            // frames gives 33 bytes each.
                            Arrays.fill(sizes, 0, count, remaining / count);
                        }
                    }
                    byte[] data = blockBuffer.data;
                    // Byte 0 is signed, so the timecode is a signed 16-bit offset; bytes 0xFF and
                    // 0xF6 give -10, which is scaled and added to the cluster time.
                    int timecodeHigh = data[0] << 8;
                    int timecode = data[1] & 0xff | timecodeHigh;
                    long clusterTimeUs = reader.clusterTimeUs;
                    reader.blockTimeUs = reader.scaleTimestamp(timecode) + clusterTimeUs;
                    // sampleFlags is 1 for tracks of type 2, or for id 163 blocks whose flags byte
                    // has bit 0x80 set, and 0 otherwise.
                    reader.sampleFlags = track.type != 2 && (id != 163 || (blockBuffer.data[2] & 0x80) != 128) ? 0 : 1;
                    reader.parseState = 2;
                    reader.sampleIndex = 0;
                }

                // Id 163 blocks commit each frame at once, spacing frames by defaultDuration /
                // 1000: with 20000 and index 2, the frame time is blockTimeUs + 40. parseState
                // returns to 0 only after every frame has been committed.
                if (id == 163) {
                    while (true) {
                        int sampleIndex = reader.sampleIndex;
                        if (sampleIndex >= reader.frameCount) {
                            break;
                        }
                        int sampleSize = reader.readSample(input, track, reader.frameSizes[sampleIndex], false);
                        long blockTimeUs = reader.blockTimeUs;
                        reader.commitSample(track, reader.sampleIndex * track.defaultDuration / 1000 + blockTimeUs, reader.sampleFlags, sampleSize, 0);
                        reader.sampleIndex++;
                    }
                    reader.parseState = 0;
                    return;
                }

                // Id 161 blocks read frames without committing them. Each returned size replaces
                // its frame-size entry, and parseState stays at 2 so that id 165 can act on this
                // block.
                while (true) {
                    int sampleIndex = reader.sampleIndex;
                    if (sampleIndex >= reader.frameCount) {
                        return;
                    }
                    int[] frameSizes = reader.frameSizes;
                    frameSizes[sampleIndex] = reader.readSample(input, track, frameSizes[sampleIndex], true);
                    reader.sampleIndex++;
                }
            }
            case 165:
                // Acts only while a block is in state 2; otherwise the call returns without
                // reading or skipping the payload.
                if (reader.parseState == 2) {
                    TrackInfo3 blockTrack = (TrackInfo3) tracks.get(reader.blockTrackNumber);
                    // The payload is kept in vp9Buffer only when reader.trackType is 4 and the
                    // block's track has codec name V_VP9; in every other case it is skipped.
                    if (reader.trackType == 4 && "V_VP9".equals(blockTrack.codecName)) {
                        ParsableByteArray vp9Buffer = reader.vp9Buffer;
                        vp9Buffer.reset(contentSize);
                        input.readFully(vp9Buffer.data, 0, contentSize, false);
                    } else {
                        input.skipFully(contentSize);
                    }
                }
                return;
            case 16877: {
                reader.beginTrackElement(id);
                TrackInfo3 currentTrack = reader.currentTrack;
                int codecId = currentTrack.codecId;
                // Metadata is kept only for the two codec id values tested here; other tracks skip
                // the payload.
                if (codecId != 1685485123 && codecId != 1685480259) {
                    input.skipFully(contentSize);
                    return;
                }

                input.readFully(currentTrack.hdrMetadata = new byte[contentSize], 0, contentSize, false);
                return;
            }
            case 16981:
                reader.beginTrackElement(id);
                input.readFully(reader.currentTrack.extraData = new byte[contentSize], 0, contentSize, false);
                return;
            case 18402: {
                // The payload is read before beginTrackElement is called, unlike the other
                // per-track ids.
                byte[] drmData = new byte[contentSize];
                input.readFully(drmData, 0, contentSize, false);
                reader.beginTrackElement(id);
                reader.currentTrack.drmInfo = new DrmInfo(drmData, 1, 0, 0);
                return;
            }
            case 21419: {
                ParsableByteArray scratch = reader.scratch;
                Arrays.fill(scratch.data, (byte) 0);
                // The id is right-aligned in a zeroed 4-byte buffer and read as an unsigned
                // big-endian int, so a 2-byte payload lands at offsets 2 and 3; contentSize must
                // not exceed 4.
                input.readFully(scratch.data, 4 - contentSize, contentSize, false);
                scratch.setPosition(0);
                reader.seekId = (int) scratch.readUnsignedInt();
                return;
            }
            case 25506:
                reader.beginTrackElement(id);
                input.readFully(reader.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize, false);
                return;
            case 30322:
                reader.beginTrackElement(id);
                input.readFully(reader.currentTrack.projectionData = new byte[contentSize], 0, contentSize, false);
                return;
            default:
                // Any other id that reaches this method is treated as malformed input.
                throw ParserException.createForMalformed((String) null, "Unexpected id: " + id);
        }
    }
}
