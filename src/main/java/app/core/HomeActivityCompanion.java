/*
 * Fills module in its constructor with six bindings, each keyed by the Kotlin class of its type
 * with no qualifier. Every definition receives the container and the lookup parameters. Shared
 * SharedPreferences come from the container and resources from its context. The presenter and
 * DialogHost definitions read their first parameter, so lookups must pass an array with the
 * activity or context at index 0, or the casts throw.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import dralalio.launcher.R;

import java.time.LocalDate;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

/** HomeActivity.Companion: the module that gives each HomeActivity its presenter and the parts of its terms check. */
public final class HomeActivityCompanion {
    public final Scope module = new Scope();

    public HomeActivityCompanion() {
        // The presenter is built through CaseInitializer with the first lookup parameter.
        bind(HomePresenter.class, BindingSpec.FACTORY,
                (container, params) -> new CaseInitializer(22, ((Object[]) params)[0]).invoke());
        // The terms the app ships (version, text and date from its resources), and which of them were fetched and shown.
        bind(TermsRepository.class, BindingSpec.SINGLE, (container, params) ->
                new TermsRepository(preferences(container), resources(container).getInteger(R.integer.terms_version)));
        // The effective date goes through LocalDate.parse, so that string resource must be in ISO
        // yyyy-MM-dd form. Otherwise this definition throws DateTimeParseException when it runs.
        bind(TermsStore.class, BindingSpec.SINGLE, (container, params) -> new TermsStore(preferences(container),
                new Terms(resources(container).getInteger(R.integer.terms_version), resources(container).getString(R.string.terms_text),
                        LocalDate.parse(resources(container).getString(R.string.terms_effective_date)))));
        // The terms dialogs show over the activity handed to the lookup.
        bind(DialogHost.class, BindingSpec.FACTORY, (container, params) -> new DialogHost((Context) ((Object[]) params)[0]));
        bind(AppSettings.class, BindingSpec.SINGLE, (container, params) -> new AppSettings(preferences(container)));
        bind(ConsentPersisterFactory.class, BindingSpec.SINGLE,
                (container, params) -> new ConsentPersisterFactory(((DependencyContainer) container).context, new AppScope()));
    }

    private void bind(Class<?> type, int kind, Function2<Object, Object, Object> definition) {
        // getKotlinClass converts the Java Class into the KClass that the binding spec is keyed
        // on.
        module.addBinding(new Binding(new BindingSpec(JvmClassMappingKt.getKotlinClass(type), null, definition, kind)));
    }

    private static SharedPreferences preferences(Object container) {
        return ((DependencyContainer) container).get(SharedPreferences.class);
    }

    private static Resources resources(Object container) {
        return ((DependencyContainer) container).context.getResources();
    }
}
