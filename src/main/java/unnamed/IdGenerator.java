package unnamed;

/**
 * Produces predictable increasing ids.
 */
public final class IdGenerator {

    public final String prefix;
    public final int firstId;
    public final int increment;
    
    public int lastId;
    public String fullId;
    
    public IdGenerator(int firstId, int increment) {
        this(Integer.MIN_VALUE, firstId, increment);
    }


    /**
     * @param idPrefix
     *            Optional prefix to prepend to every id produced by this generator;
     *            Integer.MIN_VALUE means no prefix.
     * @param firstId
     *            The first id the generator returns.
     * @param increment
     *            The increment between two successive ids.
     */
    public IdGenerator(int idPrefix, int firstId, int increment) {
        this.prefix = (idPrefix == Integer.MIN_VALUE ? "" : idPrefix + "/");
        this.firstId = firstId;
        this.increment = increment;
        this.lastId = Integer.MIN_VALUE;
        this.fullId = "";
    }
    
    public final void generateNewId() {
        lastId = lastId == Integer.MIN_VALUE ? firstId : lastId + increment;
        fullId = prefix + lastId;
    }

    public final void checkIdGenerated() {
        if (lastId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
