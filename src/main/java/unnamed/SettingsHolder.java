package unnamed;

/** The settings, the value view and the screen that a choice dialog updates. */
public final class SettingsHolder {
    public final Object settings;
    public final Object state;
    public final Object activity;

    public SettingsHolder(Object settings, Object state, Object activity) {
        this.settings = settings;
        this.state = state;
        this.activity = activity;
    }
}
