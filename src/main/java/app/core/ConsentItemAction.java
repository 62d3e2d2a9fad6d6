/*
 * Function bound to the analytics opt-in row. It flips the shared consent flag.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The analytics opt-in row: switches the consent. */
public final class ConsentItemAction implements Function1<Object, Object> {
    public final int index;
    public final AnalyticsConsent consent;
    public ConsentItemAction(int index, AnalyticsConsent consent) {
        this.index = index;
        this.consent = consent;
    }

    @Override
    public Object invoke(Object arg) {
        // Each call inverts granted, so two taps restore the starting value. The argument is not
        // read.
        consent.granted = !consent.granted;
        return Unit.INSTANCE;
    }
}
