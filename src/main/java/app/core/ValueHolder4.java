/*
 * Wraps one final ValueScope; Lombok generates the constructor that sets it.
 */
package app.core;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class ValueHolder4 {
    @SuppressWarnings("PublicField")
    public final ValueScope value;
}
