package app.bravevel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter of the catalog screens: each row shows its item's text (toString) after the given
 * icon.
 */
public final class ImageItemAdapter<T> extends ArrayAdapter<T> {
    public final int iconResId;

    public ImageItemAdapter(Context context, int iconResId, List<T> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.iconResId = iconResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, so this cast also holds for recycled rows.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        // 16 is in pixels, not dp.
        textView.setCompoundDrawablePadding(16);
        return textView;
    }
}
