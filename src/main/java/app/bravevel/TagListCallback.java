/*
 * Parse query callback that turns each returned ParseObject into a LocalizedLabel holding its
 * object id and its name_gb and name_en strings. A missing value is stored as "". A query error
 * yields an empty list plus an Error carrying the message. A null result yields an empty list with
 * no error. The block is invoked exactly once with (items, error).
 */
package app.bravevel;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TagListCallback implements FindCallback<ParseObject> {
    public final Function2 block;

    @Override
    public void done(List<ParseObject> object, ParseException t) {
        List parsedObjects = (List) object;
        ParseException parseException = (ParseException) t;
        Function2 block = this.block;
        Intrinsics.checkParameterIsNotNull(block, "$block");
        // Created before the checks, so even on error the block receives a non-null, empty list.
        List items = new ArrayList();
        if (parseException != null) {
            final Throwable error = new Error(parseException.getMessage());
            block.invoke(items, error);
        } else {
            if (parsedObjects == null) {
                block.invoke(items, null);
            } else {
                for (final ParseObject parseObject : (List<ParseObject>) parsedObjects) {
                    LocalizedLabel item = new LocalizedLabel();

                    String id = parseObject.getObjectId();
                    // A null object id becomes "", so every item has a non-null id.
                    if (id == null) {
                        id = "";
                    }
                    item.id = id;

                    String nameGB = parseObject.getString("name_gb");
                    if (nameGB == null) {
                        nameGB = "";
                    }
                    item.nameGb = nameGB;

                    String nameEN = parseObject.getString("name_en");
                    if (nameEN == null) {
                        nameEN = "";
                    }
                    item.nameEn = nameEN;

                    // the parent is read but not stored
                    String parentName = parseObject.getString("parent");
                    if (parentName == null) {
                        parentName = "";
                    }

                    items.add(item);
                }
                // Items keep the order in which the query returned them.
                block.invoke(items, null);
            }
        }
    }

    public TagListCallback(Function2 block) {
        this.block = block;
    }
}
