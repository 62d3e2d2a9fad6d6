package app.core;

import kotlin.jvm.JvmClassMappingKt;

/** HomeActivity.Companion: the module that gives each HomeActivity its presenter. */
public final class HomeActivityCompanion {
    public final Scope module = new Scope();

    public HomeActivityCompanion() {
        module.addBinding(new Binding(new BindingSpec(JvmClassMappingKt.getKotlinClass(HomePresenter.class), null,
                (container, params) -> new CaseInitializer(22, ((Object[]) params)[0]).invoke(), BindingSpec.FACTORY)));
    }
}
