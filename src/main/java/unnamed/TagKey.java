/*
 * Value key made of a name and two flags. It is equal only to another TagKey with the same name
 * text and flags.
 */
package unnamed;

import android.text.TextUtils;

public final class TagKey {
    
    public final boolean isFirst;
    public final boolean isSecond;
    public final String name;
    public TagKey(String string, boolean first, boolean second) {
          name = string;
        
        isFirst = first;
        isSecond = second;
        return;
    }
    
    
    @Override 
    public final boolean equals(Object another) {
        boolean equal;
        if (this == another) {
              return true;
        }
        if (another == null) return false;
        
        // Compares the exact class; null was already ruled out above, so getClass cannot throw
        // here.
        if (another.getClass() == TagKey.class) {
              final TagKey key = ((TagKey) another);
            // TextUtils.equals treats two null names as equal.
            if (TextUtils.equals(name, key.name) && isFirst == key.isFirst&& 
                isSecond == key.isSecond) {
                  equal = true;
              }
             else {
                  equal = false;
              }
        }
         else {
              equal = false;
        }
         return equal;
    }
    
    @Override 
    public final int hashCode() {
         // Flags add 1231 or 1237, as Boolean.hashCode does; two keys that differ only in isSecond
         // have hashes 6 apart.
         return ((name.hashCode() + 31) * 31 +
             (isFirst ? 1231 : 1237)) * 31 +
            (isSecond ? 1231 : 1237);
    }
}
