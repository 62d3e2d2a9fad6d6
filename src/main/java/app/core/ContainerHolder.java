/*
 * Process-wide slot for the dependency container, filled by start.
 */
package app.core;

/** The running container, set by the Application at start (AppUtils.getKoinApp reads it). */
public final class ContainerHolder {
    /**
     * volatile, so a container set on one thread is seen by all other threads.
     */
    public static volatile DependencyContainer current;

    private ContainerHolder() {}

    /** Makes a container of the modules, sets it as current and makes the bindings marked to start with it. */
    public static DependencyContainer start(android.content.Context context, Scope... modules) {
        DependencyContainer container = new DependencyContainer(context);
        for (Scope module : modules) container.load(module);
        // current is set before eager creation, so instances made then that read current find this
        // container. Calling start again replaces it.
        current = container;
        container.createEagerInstances();
        return container;
    }
}
