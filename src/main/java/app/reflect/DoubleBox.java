package app.reflect;

import java.io.Serializable;

/**
 * A {@link #value} wrapper used to pass a reference to a {@code double}.
 *
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class DoubleBox implements Serializable {
  /**
   * The value of the box.
   */
  public double value;

  // Prints like the bare double, for example 1.5 or NaN.
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
