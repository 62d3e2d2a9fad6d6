/*
 * Checks the dependency container in three ways. First, app startup installs the container bound
 * to the application context, and the container gives HomeActivity a presenter that refers back to
 * that activity. Second, every binding reachable from the root registry resolves to one shared
 * instance of its key type. Third, options applied to a binding index it under a qualified
 * secondary type as well and mark it for eager creation. The registry walk visits nested scopes
 * without recursion by appending each scope's includes to the list being iterated.
 */
package app.core;

import static org.junit.Assert.*;

import dralalio.launcher.ui.HomeActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    @Test
    public void startGivesHomeActivityItsPresenterFromTheContainer() {
        // The container is already running before any activity exists, since the holder's context
        // is the Robolectric application at this point.
        assertSame(RuntimeEnvironment.getApplication(), ContainerHolder.current.context);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Building the activity runs its lifecycle, and the presenter it receives must point at
        // this very activity, so the container supplies the activity when creating it.
        assertSame(activity, activity.presenter.activity);
    }

    @Test
    public void everyRegisteredBindingGivesAnInstanceOfItsKey() {
        DependencyContainer container = AppUtils.getKoinApp();
        List<Scope> modules = new ArrayList<>(Collections.singletonList(ComponentRegistry.registry));
        int count = 0;
        // The size is read again on every pass, so scopes appended below are visited later; a
        // scope included twice would be visited and counted twice.
        for (int i = 0; i < modules.size(); i++) {
            modules.addAll(modules.get(i).includes);
            for (Binding binding : modules.get(i).mappings.values()) {
                // Bindings are keyed by Kotlin classes, so the primary type is converted to its
                // Java class before lookup and the instance check.
                Class<?> type = JvmClassMappingKt.getJavaClass(binding.definition.primaryType);
                Object instance = container.get(type);
                assertTrue(type.getName(), type.isInstance(instance));
                // A second lookup returning the identical object shows the binding is resolved
                // once and then shared.
                assertSame(instance, container.get(type));
                count++;
            }
        }
        // Pins the number of bindings reached, so adding or removing a binding means updating this
        // total.
        assertEquals(125, count);
        assertSame(RuntimeEnvironment.getApplication(), container.get(ContextHolder.class).context);
        // A type with no binding makes get throw IllegalStateException; fail() is reached only if
        // it returns normally.
        try {
            container.get(String.class);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void optionsIndexSecondaryTypesAndStartEagerly() {
        Scope module = new Scope();
        // bind registers the spec under its primary type in the module and returns the binding;
        // options set later must also reach the module's index.
        Binding binding = Strings.bind(new BindingSpec(JvmClassMappingKt.getKotlinClass(ArrayList.class), null,
                (scope, params) -> new ArrayList<>(), BindingSpec.SINGLE), module);
        // The lambda sets a qualifier, a secondary type and eager creation on the spec, and the
        // checks below show the module is indexed again afterwards.
        AppUtils.visitNode(new Subscription(module, binding), spec -> {
            BindingSpec s = (BindingSpec) spec;
            s.qualifier = new Qualifier("q");
            s.secondaryTypes = Collections.singletonList(JvmClassMappingKt.getKotlinClass(List.class));
            s.createdAtStart = true;
            return Unit.INSTANCE;
        });
        // Keys join type name, qualifier and scope name with colons, so the one binding appears
        // under both ArrayList and List.
        assertSame(binding, module.mappings.get("java.util.ArrayList:q:_root_"));
        assertSame(binding, module.mappings.get("java.util.List:q:_root_"));
        assertTrue(module.eagerFactories.contains(binding));
        // Both keys lead to one single-instance binding, so asking for ArrayList and for List with
        // the same qualifier yields the same object.
        DependencyContainer container = ContainerHolder.start(RuntimeEnvironment.getApplication(), module);
        assertSame(container.getOrNull(JvmClassMappingKt.getKotlinClass(ArrayList.class), new Qualifier("q")),
                container.get(JvmClassMappingKt.getKotlinClass(List.class), new Qualifier("q")));
    }
}
