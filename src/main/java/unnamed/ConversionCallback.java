package unnamed;

/** Handed to the audio conversion session while a file is converted. */
public interface ConversionCallback {
}
