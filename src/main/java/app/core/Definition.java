package app.core;

/** Makes the instance of a binding; params are what the caller of DependencyContainer.get passed. */
public interface Definition {
    Object create(DependencyContainer container, Object[] params);
}
