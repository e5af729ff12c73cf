/*
 * Forwards a success flag and message to an optional callback, doing nothing when it is null.
 */
package app.bravevel

class ResultMessageCallback(private val callback:((Boolean, String)-> Unit)?) :(Boolean, String)->Unit {
    override fun invoke(success:Boolean, strMessage:String) {
        if(callback != null) {
            callback.invoke(success, strMessage);
        }
    }
}
