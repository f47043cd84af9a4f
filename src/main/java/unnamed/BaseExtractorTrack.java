/*
 * Empty abstract subclass of TrackBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseExtractorTrack extends TrackBase {

}
