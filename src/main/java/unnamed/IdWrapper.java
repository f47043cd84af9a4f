/*
 * Wraps a FailureReason so equality and hashing delegate to it. The same instance is equal,
 * another IdWrapper compares keys, and anything else is unequal.
 */
package unnamed;

public final class IdWrapper {
    public final FailureReason key;
    public IdWrapper(final FailureReason key) {
        this.key = key;
        return;
    }
    
    @Override 
    public final boolean equals(final Object obj) {
         boolean equals = true;
         if (this != obj) {
              if (obj instanceof IdWrapper) {
                   equals = key.equals(( (IdWrapper) obj).key);
              }
               else {
                   equals = false;
               }
          }
          return equals;
      }
    
    
    @Override 
    public final int hashCode() {
         return key.hashCode();
     }
}
