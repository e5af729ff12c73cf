/*
 * Callback pair: setSelection takes a flag and two doubles, and setProgress takes one double.
 */
package app.bravevel.widget;

public interface EditorListener {
    public void setSelection(boolean z, double d, double d2);

    public void setProgress(double d);
}
