/*
 * Combines an EditText with minus and plus ImageButtons to edit an integer held in the public
 * current field, bounded by min and max. IntegerTextWatcher, DecrementClickListener and
 * IncrementClickListener each hold this object and read and write its fields directly. Each of
 * them writes the value back into the text field and calls listener when one is set. The shared
 * updating flag lets the watcher ignore the text change it makes itself. onMeasure sizes the view
 * from the input's height, and onLayout puts the input on the left with the two square buttons
 * after it.
 */
package app.bravevel.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.garnerex.app.android.jfyaudioeditor.R;

public class NumberStepper extends ViewGroup {

    public EditText input;
    public ImageButton minusButton;
    public ImageButton plusButton;

    public int min;
    public int max;

    /**
     * The watcher and the click listeners keep this inside min..max. setCurrent stores any value,
     * but its setText runs the watcher, which then clamps it.
     */
    public int current;
    /**
     * True only while IntegerTextWatcher rewrites the text, so that it ignores the change it
     * causes.
     */
    public boolean updating;

    /**
     * Optional; every caller checks it for null before use.
     */
    public ValueChangeListener listener = null;

    /**
     * Told the new value after each click or text change.
     */
    public interface ValueChangeListener {
        void onValueChanged(int value);
    }

    public NumberStepper(Context context) {
        super(context);
        // The defaults give a range of 0 to 100, starting at 0.
        min = 0;
        max = 100;
        updating = false;
        current = 0;
        input = new EditText(this.getContext());
        minusButton = new ImageButton(this.getContext());
        plusButton = new ImageButton(this.getContext());
        addView(input);
        addView(minusButton);
        addView(plusButton);
        String startText = String.format("%d", current);
        // The text is set before the watcher is attached, so this first value does not run it.
        input.setText(startText);
        this.input.addTextChangedListener(new IntegerTextWatcher(this));
        minusButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        minusButton.setImageResource(R.drawable.ic_minus);
        minusButton.setOnClickListener(new DecrementClickListener(this));
        plusButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        plusButton.setImageResource(R.drawable.ic_plus);
        plusButton.setOnClickListener(new IncrementClickListener(this));
    }

    /**
     * Only stores the bound. Current, the text and the buttons' enabled states are not rechecked
     * until the next click or edit.
     */
    public void setMin(int value) {
        this.min = value;
    }

    public void setMax(int value) {
        this.max = value;
    }

    public void setCurrent(int value) {
        this.current = value;
        String text = String.format("%d", this.current);
        this.input.setText(text);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The input is measured first because the height below is taken from its measured height.
        measureChild(input, widthMeasureSpec, heightMeasureSpec);
        int w;
        int h;
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST and EXACTLY take the full offered width, so 320 stays 320. UNSPECIFIED takes the
        // larger of that and the suggested minimum.
        switch (widthMode) {
            case MeasureSpec.AT_MOST: {
                w = widthSize;
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                w = Math.max(desiredWidth, widthSize);
                break;
            }
            case MeasureSpec.EXACTLY: {
                w = widthSize;
                break;
            }
            default: {
                w = desiredWidth;
                break;
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        // Every listed mode gives the same height, the input's height plus vertical padding, so
        // the offered height is not used.
        switch (heightMode) {
            case MeasureSpec.AT_MOST: {
                h = this.input.getMeasuredHeight() + this.getPaddingTop() + this.getPaddingBottom();
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                h = this.input.getMeasuredHeight() + this.getPaddingTop() + this.getPaddingBottom();
                break;
            }
            case MeasureSpec.EXACTLY: {
                h = this.input.getMeasuredHeight() + this.getPaddingTop() + this.getPaddingBottom();
                break;
            }
            default: {
                h = desiredHeight;
                break;
            }
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Buttons are squares 16 px shorter than the input. Example: an input height of 56 and a
        // width of 400 give 40 by 40 buttons at top 8. The input then spans 0 to 304, minus spans
        // 304 to 344 and plus spans 360 to 400, ending at the right edge.
        int buttonWidth = (this.input.getMeasuredHeight() - 16) * 1;
        int buttonHeight = this.input.getMeasuredHeight() - 16;
        int buttonTop = 8;
        int inputWidth = (right - left) - (buttonWidth * 2) - 16;
        int inputHeight = this.input.getMeasuredHeight();

        int inputLeft = 0;
        int inputTop = 0;
        int inputRight = inputLeft + inputWidth;
        int inputBottom = inputTop + inputHeight;
        this.input.setLeft(inputLeft);
        this.input.setTop(inputTop);
        this.input.setRight(inputRight);
        this.input.setBottom(inputBottom);
        this.input.layout(inputLeft, inputTop, inputRight, inputBottom);

        int minusLeft = inputRight;
        int minusTop = buttonTop;
        int minusRight = minusLeft + buttonWidth;
        int minusBottom = buttonTop + buttonHeight;
        this.minusButton.setLeft(minusLeft);
        this.minusButton.setTop(minusTop);
        this.minusButton.setRight(minusRight);
        this.minusButton.setBottom(minusBottom);
        this.minusButton.layout(minusLeft, minusTop, minusRight, minusBottom);

        int plusLeft = minusRight + 16;
        int plusTop = buttonTop;
        int plusRight = plusLeft + buttonWidth;
        int plusBottom = buttonTop + buttonHeight;
        this.plusButton.setLeft(plusLeft);
        this.plusButton.setTop(plusTop);
        this.plusButton.setRight(plusRight);
        this.plusButton.setBottom(plusBottom);
        this.plusButton.layout(plusLeft, plusTop, plusRight, plusBottom);
    }
}
