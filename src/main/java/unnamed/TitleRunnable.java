package unnamed;

/** Download service text on the main screen: 0 an error line, 1 the current item's name. */
public final class TitleRunnable implements Runnable {
    public final int mode;
    public final ActivityBridge bridge;
    public final String text;

    public TitleRunnable(int mode, ActivityBridge bridge, String text) {
        this.mode = mode;
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public final void run() {
        if (mode == 0) bridge.activity.errorText.setText(text == null ? "" : text);
        else bridge.activity.infoText.setText(text == null ? "" : text);
    }
}
