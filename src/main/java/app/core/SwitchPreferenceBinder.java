/*
 * Exposes seven boolean setters. Each calls ensureAttached before casting the inherited target to
 * ToggleTarget and passing the flag to the matching setter. The target must therefore be a
 * ToggleTarget when any setter runs, or the cast throws ClassCastException.
 */
package app.core;

public final class SwitchPreferenceBinder extends ToggleBinderBase {
    public SwitchPreferenceBinder(BinderHost binderHost) {
        super(binderHost);
    }

    public final void setFirstToggle(boolean z) {
        ensureAttached();
        ((ToggleTarget) this.target).setFirst(z);
    }

    public final void setFourthToggle(boolean z) {
        ensureAttached();
        ((ToggleTarget) this.target).setFourth(z);
    }

    public final void setSecondToggle(boolean z) {
        ensureAttached();
        ((ToggleTarget) this.target).setSecond(z);
    }

    public final void setSeventhToggle(boolean z) {
        ensureAttached();
        ((ToggleTarget) this.target).setSeventh(z);
    }

    public final void setSixthToggle(boolean z) {
        ensureAttached();
        ((ToggleTarget) this.target).setSixth(z);
    }

    public final void setThirdToggle(boolean z) {
        ensureAttached();
        ((ToggleTarget) this.target).setThird(z);
    }

    public final void setFifthToggle(boolean z) {
        ensureAttached();
        ((ToggleTarget) this.target).setFifth(z);
    }
}
