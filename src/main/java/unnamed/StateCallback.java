/*
 * Callback with two steps: onPrepare receives a frame buffer, an extractor output and an id
 * generator, and onResult receives parsed byte data.
 */
package unnamed;

public interface StateCallback {
	
	void onPrepare(FrameBuffer buffer, ExtractorOutput sink, IdGenerator generator);
	
	void onResult(ParsableByteArray byteArray);
}
