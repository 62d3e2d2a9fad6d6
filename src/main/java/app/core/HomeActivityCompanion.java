package app.core;

import dralalio.launcher.ui.HomeActivity;
import kotlin.jvm.JvmClassMappingKt;

/** HomeActivity.Companion: the module that gives each HomeActivity its presenter. */
public final class HomeActivityCompanion {
    public final Scope module = new Scope();

    public HomeActivityCompanion() {
        module.addBinding(new Binding(new BindingSpec(JvmClassMappingKt.getKotlinClass(HomePresenter.class), null,
                (container, params) -> new HomePresenter((HomeActivity) params[0]), BindingSpec.FACTORY)));
    }
}
