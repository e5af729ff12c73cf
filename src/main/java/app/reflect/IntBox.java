package app.reflect;

import java.io.Serializable;

/**
 * A {@link #value} wrapper used to pass a reference to an {@code int}.
 *
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class IntBox implements Serializable {
  /**
   * The value of the box.
   */
  public int value;

  // Prints like the bare int, so a box holding 7 prints 7.
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
