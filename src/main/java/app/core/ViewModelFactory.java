package app.core;

/**
 * Builds view models from a model class, a Java class, or a class plus creation arguments.
 */
public interface ViewModelFactory {
    ViewModelInstance create(ModelClass modelClass, CreationArgs creationArgs);

    ViewModelInstance create(Class cls);

    ViewModelInstance create(Class cls, CreationArgs creationArgs);
}
