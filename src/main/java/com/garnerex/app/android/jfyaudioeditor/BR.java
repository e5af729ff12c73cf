package com.garnerex.app.android.jfyaudioeditor;

/**
 * What the data-binding generator would write (it does not run in this build): the app's BR.
 * The bindings name only _all; their variable ids are literals in their setters.
 */
public class BR {
  /**
   * Index 0 stands for all bindable properties at once in data binding's change notifications.
   */
  public static final int _all = 0;
}
