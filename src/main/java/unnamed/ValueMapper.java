/*
 * A single-method contract that maps one object to another and redeclares equals.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface ValueMapper {
    Object apply(Object obj);

    @Override
    boolean equals(@CheckForNull Object obj);
}
