/*
 * Holds an ad unit identifier and a nested holder for a text label.
 */
package app.ads;

public final class AdInfo {

    public String adUnitId;

    public static final class Tag {

        public String label;
    }

}
