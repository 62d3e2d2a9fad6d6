package app.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dralalio.launcher.ui.HomeActivity;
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
        assertSame(RuntimeEnvironment.getApplication(), ContainerHolder.current.context);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        assertSame(activity, activity.presenter.activity);
    }

    @Test
    public void singleBindingsKeepOneInstanceAndLaterModulesReplaceKeys() {
        Scope base = new Scope();
        base.addBinding(new Binding(new BindingSpec(JvmClassMappingKt.getKotlinClass(StringBuilder.class), null,
                (c, p) -> new StringBuilder("base"), BindingSpec.SINGLE)));
        Scope later = new Scope();
        later.install(base);
        Binding eager = new Binding(new BindingSpec(JvmClassMappingKt.getKotlinClass(Object.class), null,
                (c, p) -> new Object(), BindingSpec.SINGLE));
        later.addBinding(eager);
        later.eagerFactories.add(eager);
        DependencyContainer container = ContainerHolder.start(RuntimeEnvironment.getApplication(), later);
        assertSame(container, ContainerHolder.current);
        StringBuilder first = container.get(StringBuilder.class);
        assertSame(first, container.get(StringBuilder.class));
        assertTrue(first.toString().equals("base"));
        assertNotSame(new DependencyContainer(null).getOrNull(JvmClassMappingKt.getKotlinClass(Object.class), null), container.get(Object.class));
        try {
            container.get(String.class);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
