package app.core;

/** Options applied to a binding after it is declared (AppUtils.visitNode). */
public interface DefinitionOptions {
    void applyTo(BindingSpec spec);
}
