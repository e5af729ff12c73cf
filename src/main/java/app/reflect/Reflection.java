/*
 * Chooses one reflection backend at class load: the Kotlin full-reflection implementation when it
 * can be loaded and instantiated, otherwise a plain ReflectionBackend.
 */
package app.reflect;

import java.util.Objects;

import meta.KotlinClass;

/**
 * The factory used to create reflection instances.
 *
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public class Reflection {
  public static final ReflectionBackend factory;

  public static final KotlinClass[] emptyKClasses;

  static {
    // noinspection ConstantConditions
    ReflectionBackend kotlinReflectionFactory = null;
    // Any of the caught loading failures is swallowed, leaving the local null so that the fallback
    // below is used.
    try {
      kotlinReflectionFactory = (ReflectionBackend) Class.forName(
          "kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    } catch (final ClassCastException | ClassNotFoundException | InstantiationException |
        IllegalAccessException ignore) {
    }
    // noinspection ConstantConditions
    factory = kotlinReflectionFactory == null ? new ReflectionBackend() : kotlinReflectionFactory;
    emptyKClasses = new KotlinClass[0];
  }

  // Returns a new ClassRef on each call; factory is only checked for null, not used to build the
  // result.
  public static KotlinClass kotlinClassOf(final Class type) {
    Objects.requireNonNull(factory);
    return new ClassRef(type);
  }
}
