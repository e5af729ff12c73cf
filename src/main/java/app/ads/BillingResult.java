/*
 * Pairs a billing response code with a readable debug message.
 */
package app.ads;

public final class BillingResult {
    public String debugMessage;
    public int   responseCode;

}
