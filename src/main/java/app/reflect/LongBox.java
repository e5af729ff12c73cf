package app.reflect;

import java.io.Serializable;

/**
 * A {@link #value} wrapper used to pass a reference to a {@code long}.
 *
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class LongBox implements Serializable {
  /**
   * The value of the box.
   */
  public long value;

  // Prints like the bare long, without any L suffix.
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
