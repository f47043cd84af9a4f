// Stand-in: the language runtime's sequence-builder block, written from its callers: create() runs the
// block into the scope (values given with scope.yieldValue / yieldAll) and returns the step left to run
// (an Iterator of further values) or null.
package unnamed;

public abstract class SuspendBlock {
    public abstract Object create(SequenceIterator scope, Object completion);
}
