/*
 * Callback that takes two values and whose body may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface BiAction<T, U> {
    void accept(T t, U u) throws IOException;
}
