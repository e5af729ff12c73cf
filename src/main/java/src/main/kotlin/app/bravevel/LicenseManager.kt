/*
 * Wraps Parse user state and a product lookup. A user counts as logged in only when a current user
 * exists and is not linked as anonymous. queryProduct asks for the first ProductApp row whose
 * product_identifier matches and hands the answer to ProductFetchCallback asynchronously.
 */
package app.bravevel

import com.parse.ParseAnonymousUtils
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser

object LicenseManager {

    fun isLoggedIn(): Boolean {
        return (ParseUser.getCurrentUser() != null
                && !ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()))
    }

    fun getCurrentUsername(): String {
        if (!isLoggedIn()) {
            // Anonymous or absent users both give an empty name.
            return ""
        }
        // A logged-in user with no username also yields "".
        return ParseUser.getCurrentUser().username ?: ""
    }

    fun queryProduct(strProductIdentifier: String, productCallback: (ValueHolder?, Error?) -> Unit) {
        val query = ParseQuery.getQuery<ParseObject>("ProductApp")
        query.whereEqualTo("product_identifier", strProductIdentifier)
        query.getFirstInBackground(ProductFetchCallback(strProductIdentifier, productCallback))
    }

    data class KParseReturnParame(
        val ResultCode: String?,
        val message: String?
    )

    data class KParseReturnLicense(
        val ResultCode: String?,
        val product_identifier: String?,
        val expiration_timestamp: String?,
        val message: String?
    )
}
