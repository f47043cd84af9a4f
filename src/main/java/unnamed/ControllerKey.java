/*
 * Value key that pairs a controller descriptor with an optional extras bundle. It gives that pair
 * equality, hashing and a package/uid text form.
 */
package unnamed;

import java.util.Arrays;

public final class ControllerKey {
    public final ControllerDescriptor controllerInfo;
    public final ExtraBundle extra;
    public ControllerKey(ControllerDescriptor controllerDescriptor, ExtraBundle extraBundle) {
        controllerInfo = controllerDescriptor;
        extra = extraBundle;
    }
    
    
    @Override 
    public final boolean equals(Object obj) {
         if (!(obj instanceof ControllerKey)) {
              return false;
         }
         if (this == obj) {
              return true;
         }
         ControllerKey key = ( (ControllerKey) obj);
         ExtraBundle bundle = this.extra;
         // Without extras on either side the controller descriptors decide
         if (bundle == null && key.extra == null) {
              return controllerInfo.equals(key.controllerInfo);
         }
         // Once either side has extras, only the extras are compared; the descriptors are not
         // consulted.
         return Util.areEqual(bundle, key.extra);
    }
    
    @Override 
    public final int hashCode() {
         // Hashes both fields in the order extras, descriptor; a null extras is accepted by
         // Arrays.hashCode.
         return Arrays.hashCode(new Object[] {extra, controllerInfo});
    }
    
    
    @Override 
    public final String toString() {
         // Only the package name and uid from the descriptor's user info are shown; the extras are
         // left out.
         return ("ControllerInfo {pkg=" + controllerInfo.userInfo.packageName+
             ", uid=" + controllerInfo.userInfo.uid+ "}");
    }
}
