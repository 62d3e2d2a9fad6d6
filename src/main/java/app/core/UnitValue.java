package app.core;

import kotlin.Unit;

/**
 * kotlin.Unit under the name the code uses: {@code UnitValue.INSTANCE} is the library's
 * {@code Unit.INSTANCE}, so a value returned through it is the real Unit.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
