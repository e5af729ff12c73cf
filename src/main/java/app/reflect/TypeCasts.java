package app.reflect;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains casting helpers for built-in types.
 *
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public class TypeCasts {
  /**
   * Casts {@code instance} to a function of the expected {@code arity}.
   * @param instance the instance to cast.
   * @param arity the arity of the function.
   * @return {@code instance} cast as a function of the given {@code arity}
   */
  public static Object castToFunction(final Object instance, final int arity) {
    Object result = null;
    // FunctionWithArity reports its own arity, NoArgFunction counts as 0, OneArgFunction as 1 and
    // Function2 as 2. Anything else is no function; null passes through for any arity.
    final boolean cast = instance == null || (instance instanceof FunctionWithArity ? ((FunctionWithArity) instance).getArity() :
        instance instanceof lambdas.NoArgFunction ? 0 :
            instance instanceof lambdas.OneArgFunction ? 1 : instance instanceof kotlin.jvm.functions.Function2 ? 2 : -1) == arity;
    if (cast) {
      result = instance;
    } else {
      // This call always throws, so result is returned only on a match.
      throwCastException(instance, "kotlin.jvm.functions.Function" + arity);
    }
    return result;
  }

  // Always throws. The message names the runtime class, or "null" for a null value.
  public static void throwCastException(final Object actualValue, final String expectedType) {
    final String instanceType = actualValue == null ? "null" : actualValue.getClass().getName();
    final ClassCastException exception = new ClassCastException(instanceType + " cannot be cast to " + expectedType);
    Intrinsics.cleanStackTrace(exception, TypeCasts.class.getName());
    throw exception;
  }
}
