package app.reflect;

import java.io.Serializable;

/**
 * A {@link #value} wrapper used to pass a reference to an object of type {@code T}.
 *
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class ItemHolder<T> implements Serializable {
  /**
   * The value of the box.
   */
  public T value;

  // Prints "null" when no value is set, instead of throwing.
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
