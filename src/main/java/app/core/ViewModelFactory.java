/*
 * Declares three ways to create a ViewModel: from a Kotlin class with creation extras, from a Java
 * class alone, or from a Java class with extras.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public interface ViewModelFactory {
    ViewModel create(KClass modelClass, CreationExtras creationArgs);

    ViewModel create(Class cls);

    ViewModel create(Class cls, CreationExtras creationArgs);
}
