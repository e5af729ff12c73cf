package app.reflect;

import java.io.Serializable;

/**
 * A {@link #value} wrapper used to pass a reference to a {@code boolean}.
 *
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class BooleanBox implements Serializable {
  /**
   * The value of the box.
   */
  public boolean value;

  // Prints like the bare value, either true or false.
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
