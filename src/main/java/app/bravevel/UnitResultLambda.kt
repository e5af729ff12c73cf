/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.bravevel

object UnitResultLambda : (()-> Unit){

    override fun invoke() {

    }
}
