/*
 * Parse query callback that turns each returned ParseObject into a list item and passes the list
 * to a Kotlin block as (items, error). Mode 0 builds LocalizedText items, and any other mode
 * builds LocalizedFileLabel items. A query error becomes an empty list plus an Error carrying the
 * message. A null result becomes an empty list with no error. The block is invoked exactly once
 * per callback on every path. String columns that are missing are stored as "".
 */
package app.bravevel;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SoundListCallback implements FindCallback<ParseObject> {
    /**
     * 0 builds LocalizedText items; every other value builds LocalizedFileLabel items.
     */
    public final int mode;
    /**
     * Called with (List, Throwable or null) once each time the query completes.
     */
    public final Function2 block;
    public final String name;
    /**
     * Used only to find the cache directory when building each file's full path.
     */
    public final Context context;

    @Override
    public void done(List<ParseObject> object, ParseException t) {
        switch (mode) {
            default: {
                // done has only a default case, so every mode is forwarded unchanged to
                // handleResult, which does the per-mode work.
                handleResult((List) object, (ParseException) t);
                break;
            }
        }
    }

    public final void handleResult(List parsedObjects, ParseException parseException) {
        switch (mode) {
            case 0: {
                Function2 block = this.block;
                Context context = this.context;
                Intrinsics.checkParameterIsNotNull(block, "$block");
                Intrinsics.checkParameterIsNotNull(context, "$context");
                // Created before the error check, so the block always receives a non-null list,
                // which is empty on error or on a null result.
                final List items = new ArrayList();
                if (parseException != null) {
                    // Wraps the ParseException in an Error that keeps only its message text, so
                    // callers receive a plain Throwable.
                    final Throwable error = new Error(parseException.getMessage());
                    block.invoke(items, error);
                } else {
                    if (parsedObjects == null) {
                        // A null result list is treated as a successful query with no rows.
                        block.invoke(items, null);
                    } else {
                        for (final ParseObject parseObject : (List<ParseObject>) parsedObjects) {
                            // Maps name_gb to text, name_en to fallbackText, filename to label and
                            // path to hint.
                            LocalizedText item = new LocalizedText();
                            parseObject.getObjectId();
                            String nameGB = parseObject.getString("name_gb");
                            if (nameGB == null) {
                                nameGB = "";
                            }
                            item.text = nameGB;
                            String nameEN = parseObject.getString("name_en");
                            if (nameEN == null) {
                                nameEN = "";
                            }
                            item.fallbackText = nameEN;
                            int displayGB = parseObject.getInt("is_display_gb");
                            int displayEN = parseObject.getInt("is_display_en");
                            String fileName = parseObject.getString("filename");
                            if (fileName == null) {
                                fileName = "";
                            }
                            item.label = fileName;
                            String originalFileName = parseObject.getString("original_filename");
                            double fileLength = parseObject.getDouble("file_length");
                            String imageFileName = parseObject.getString("image_filename");
                            String path = parseObject.getString("path");
                            if (path == null) {
                                path = "";
                            }
                            item.hint = path;
                            String copyRight = parseObject.getString("copyright");
                            String source = parseObject.getString("source");

                            String strFullFileName = null;
                            String s = item.label;
                            // label was defaulted to "" above, so this branch always runs. An
                            // empty filename yields "<cacheDir>/".
                            if (s != null) {
                                strFullFileName = String.format("%s/%s", Arrays.copyOf(new Object[]{context.getCacheDir().getAbsolutePath(), s}, 2));
                                Intrinsics.checkNotNullExpressionValue(strFullFileName, "java.lang.String.format(format, *args)");
                            }

                            if (strFullFileName != null) {
                                final boolean fileExists = (new File(strFullFileName)).exists();
                            }

                            // Items keep the order in which the query returned the objects.
                            items.add(item);
                        }
                        block.invoke(items, null);
                    }
                }
                return;
            }
            default: {
                Function2 block = this.block;
                Context context = this.context;
                Intrinsics.checkParameterIsNotNull(block, "$block");
                Intrinsics.checkParameterIsNotNull(context, "$context");
                final List items = new ArrayList();
                if (parseException != null) {
                    final Throwable error = new Error(parseException.getMessage());
                    block.invoke(items, error);
                } else {
                    if (parsedObjects == null) {
                        block.invoke(items, null);
                    } else {
                        for (final ParseObject parseObject : (List<ParseObject>) parsedObjects) {
                            // Same steps as mode 0, but stores name_gb, name_en, filename and path
                            // in nameGb, nameEn, fileName and path on a LocalizedFileLabel.
                            LocalizedFileLabel item = new LocalizedFileLabel();
                            parseObject.getObjectId();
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
                            int displayGB = parseObject.getInt("is_display_gb");
                            int displayEN = parseObject.getInt("is_display_en");
                            String fileName = parseObject.getString("filename");
                            if (fileName == null) {
                                fileName = "";
                            }
                            item.fileName = fileName;
                            String originalFileName = parseObject.getString("original_filename");
                            double fileLength = parseObject.getDouble("file_length");
                            String imageFileName = parseObject.getString("image_filename");
                            String path = parseObject.getString("path");
                            if (path == null) {
                                path = "";
                            }
                            item.path = path;
                            String copyRight = parseObject.getString("copyright");
                            String source = parseObject.getString("source");

                            String strFullFileName = null;
                            String s = item.fileName;
                            // fileName was defaulted to "" above, so this always builds
                            // "<cacheDir>/<fileName>".
                            if (s != null) {
                                strFullFileName = String.format("%s/%s", Arrays.copyOf(new Object[]{context.getCacheDir().getAbsolutePath(), s}, 2));
                                Intrinsics.checkNotNullExpressionValue(strFullFileName, "java.lang.String.format(format, *args)");
                            }

                            if (strFullFileName != null) {
                                final boolean fileExists = (new File(strFullFileName)).exists();
                            }

                            items.add(item);
                        }
                        block.invoke(items, null);
                    }
                }
                return;
            }
        }
    }

    /**
     * The arguments come in the order block, name, context, mode, which differs from the field
     * order; callers must pass them that way.
     */
    public SoundListCallback(Function2 block, String name, Context context, int mode) {
        this.mode = mode;
        this.block = block;
        this.name = name;
        this.context = context;
    }
}
