/*
 * Converts the rows returned by a Parse query into LocalizedLabel2 objects and hands the list to a
 * two-argument block. On an error the block gets an empty list plus an Error. On a null result it
 * gets an empty list with no error. Otherwise it gets one label per row, in query order, with a
 * null error.
 */
package app.bravevel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ParseCategoryCallback implements FindCallback<ParseObject> {
    public final Function2 block;

    public ParseCategoryCallback(Function2 block) {
        this.block = block;
    }

    @Override
    public final void done(List<ParseObject> Obj, ParseException th) {
        List list = (List) Obj;
        Exception exc = (ParseException) th;
        Function2 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        ArrayList retval = new ArrayList();
        // Callers always receive a non-null list, even when the query failed.
        if (exc != null) {
            block.invoke(retval, new Error(exc.getMessage()));
        } else if (list == null) {
            block.invoke(retval, null);
        } else {
            String str3;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ParseObject itSub = (ParseObject) it.next();
                LocalizedLabel2 productInfo = new LocalizedLabel2();
                String str = itSub.getObjectId();
                String str2 = "";
                // A missing object id becomes an empty string, as the missing names do below, so
                // no label field is left null.
                if (str == null) {
                    str = "";
                }
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                productInfo.objectId = str;
                // name_gb fills primaryText and name_en fills fallbackText. A row that has only
                // one of the two names keeps the other field as an empty string.
                str = itSub.getString("name_gb");
                if (str == null) {
                    str3 = "";
                } else {
                    str3 = str;
                }
                Intrinsics.checkNotNullParameter(str3, "<set-?>");
                productInfo.primaryText = str3;
                str3 = itSub.getString("name_en");
                if (str3 == null) {
                    str3 = "";
                }
                Intrinsics.checkNotNullParameter(str3, "<set-?>");
                productInfo.fallbackText = str3;
                str = itSub.getString("parent");
                if (str != null) {
                    str2 = str;
                }
                Intrinsics.checkNotNullParameter(str2, "<set-?>");
                retval.add(productInfo);
            }
            // The block is invoked once, after every row has been converted.
            block.invoke(retval, null);
        }
    }
}
