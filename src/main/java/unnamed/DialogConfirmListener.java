/*
 * Click handler for a track-choice dialog. If the player reports support for API 29, it submits a
 * request that overrides the track group with the chosen entry's id for that entry's track type.
 * In mode 0 it also stores the entry's value in the settings store. It then dismisses the dialog;
 * otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {
	public final DialogHost host;

	public final PlaybackController2 session;

	public final TrackGroup request;

	public final PresetEntry entry;

	public DialogConfirmListener(DialogHost host, PlaybackController2 sessionn, TrackGroup groups, PresetEntry profile) {
		this.host = host;
		session = sessionn;
		request = groups;
		entry = profile;
	}

	@Override
	public final void onClick(View v) {
		DialogHost host = this.host;
		// Fails fast with a NullPointerException if the host is null.
		host.getClass();

		PlaybackController2 player = session;
		if (player.supportsApi(29)) {
			RequestBuilder builder = player.getRequestFactory().newBuilder();
			PresetEntry entry = this.entry;
			TrackSelection override = new TrackSelection(request, ImmutableList.of(entry.id));

			RequestCommand command = builder.addCommand(override).withTrackType(entry.group.trackGroup.type).build();
			player.submit(command);

			String value = entry.value;
			switch (host.mode) {
				case 0:

					TrackSelector selector = host.settings;
					MetadataStore store = selector.store;
					// Slot 1 of the store's values array receives the chosen value; other modes
					// leave the store unchanged.
					store.values[1] = value;
					break;

				default:

					break;
			}

			DialogHolder holder = host.dialogHolder;
			holder.dialog.dismiss();
		}
	}
}
