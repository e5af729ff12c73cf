/*
 * Shows a time in seconds as a large text line above four label-and-stepper rows for hours,
 * minutes, seconds and milliseconds, with a warning line at the bottom. setValue splits a seconds
 * value into the four parts and pushes each into its stepper. The static updateDisplay does the
 * reverse: it rebuilds value from the parts, clamps it to maxValue when that is positive, and
 * rewrites the time text. onMeasure and onLayout stack the rows top to bottom with rowSpacing
 * between them.
 */
package com.garnerex.library.android.gtaudioeditorlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.media.TimeFormatUtils;

import widget.HourChangeListener;
import widget.MillisecondChangeListener;
import widget.MinuteChangeListener;
import app.bravevel.widget.NumberStepper;
import widget.SecondChangeListener;

public class JGTTimeView extends ViewGroup {
	
	/**
	 * Set when updateDisplay clamps a value; while it is true, each updateDisplay call writes the
	 * red warning text.
	 */
	public boolean exceedsMax = false;
	/**
	 * A value of zero or less turns off the clamp in updateDisplay.
	 */
	public double maxValue = 0.0F;
	public double value = 0.0F;
	/**
	 * The four parts that updateDisplay combines into value; setValue fills them from a seconds
	 * value.
	 */
	public int hours = 0;
	public int minutes = 0;
	public int seconds = 0;
	public int milliseconds = 0;
	
	public TextView timeText;	// TimeText
	public TextView hourLabel;
	public TextView minuteLabel;
	public TextView secondLabel;
	public TextView millisecondLabel;
	public NumberStepper hourPicker;
	public NumberStepper minutePicker;
	public NumberStepper secondPicker;
	public NumberStepper millisecondPicker;
	public TextView warningText;
	/**
	 * Vertical gap in pixels between rows, used both by onLayout and by the height estimate in
	 * onMeasure.
	 */
	public int rowSpacing = 8;
	
	public JGTTimeView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		timeText = new TextView(getContext());
		hourLabel = new TextView(getContext());
		minuteLabel = new TextView(getContext());
		secondLabel = new TextView(getContext());
		millisecondLabel = new TextView(getContext());
		warningText = new TextView(getContext());
		hourPicker = new NumberStepper(getContext());
		minutePicker = new NumberStepper(getContext());
		secondPicker = new NumberStepper(getContext());
		millisecondPicker = new NumberStepper(getContext());
		
		// Attach subviews
		addView(timeText);
		addView(hourLabel);
		addView(minuteLabel);
		addView(secondLabel);
		addView(millisecondLabel);
		addView(hourPicker);
		addView(minutePicker);
		addView(secondPicker);
		addView(millisecondPicker);
		addView(warningText);
		
		// set listener
		hourPicker.listener = new HourChangeListener(this);
		minutePicker.listener = new MinuteChangeListener(this);
		secondPicker.listener = new SecondChangeListener(this);
		millisecondPicker.listener = new MillisecondChangeListener(this);
		
		timeText.setTypeface(Typeface.DEFAULT_BOLD);
		timeText.setTextSize(30);
		timeText.setTextAlignment(TEXT_ALIGNMENT_CENTER);	
		timeText.setBackgroundColor(Color.BLACK);
		timeText.setTextColor(Color.GREEN);
		timeText.setSingleLine(true);
		// Shows the initial value of 0.0 through the same formatter that setValue uses.
		timeText.setText(TimeFormatUtils.formatTime(Double.valueOf(this.value)));

		warningText.setSingleLine(true);
		warningText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
		warningText.setTextSize(12);
		warningText.setText("");
		
		hourLabel.setTextAlignment(TEXT_ALIGNMENT_CENTER);
		minuteLabel.setTextAlignment(TEXT_ALIGNMENT_CENTER);
		secondLabel.setTextAlignment(TEXT_ALIGNMENT_CENTER);
		millisecondLabel.setTextAlignment(TEXT_ALIGNMENT_CENTER);
		
		hourLabel.setText(R.string.JGTTimeView_Hour);
		minuteLabel.setText(R.string.JGTTimeView_Minute);
		secondLabel.setText(R.string.JGTTimeView_Second);
		millisecondLabel.setText(R.string.JGTTimeView_Millisecond);
		hourLabel.setSingleLine(true);
		minuteLabel.setSingleLine(true);
		secondLabel.setSingleLine(true);
		millisecondLabel.setSingleLine(true);
		
		// Hours go up to 999 while minutes and seconds stop at 59, so the largest value the
		// steppers can form is 999 h 59 min 59.999 s.
		hourPicker.setMin(0);
		hourPicker.setMax(999);
		minutePicker.setMin(0);
		minutePicker.setMax(59);
		secondPicker.setMin(0);
		secondPicker.setMax(59);
		millisecondPicker.setMin(0);
		millisecondPicker.setMax(999);
	}// end of construction
	
	public double getMaxValue() {
		return this.maxValue;
	}
	
	public double getValue() {
		return this.value;
	}
		
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    	int width = r - l;
    	int labelWidth = width / 4;			// labels take the first quarter, pickers the rest
    	// Example: a width of 800 gives 200 px labels on the left and 600 px steppers on the
    	// right.
    	int pickerWidth = width - labelWidth;
    	int rowTop = 0;
    	int rowHeight = 0;
    	int labelHeight = 0;
    	int pickerHeight = 0;
    	int offsetLabelTopY = 0;
    	int offsetPickerTopY = 0;

    	//line 1, time text
    	int timeBottom = timeText.getMeasuredHeight();
    	timeText.setLeft(0);
		timeText.setTop(0);
		timeText.setRight(width);
		timeText.setBottom(timeBottom);
		rowTop = timeBottom + rowSpacing;
    	
		//line 2, hour
		labelHeight = hourLabel.getMeasuredHeight();
		pickerHeight = hourPicker.getMeasuredHeight();
		// Each row is as tall as its taller child and centers the other: a 40 px label beside a
		// 120 px stepper gets a 40 px top offset.
		rowHeight = Math.max(labelHeight, pickerHeight);
		offsetLabelTopY = (rowHeight - labelHeight) / 2;
	    offsetPickerTopY = (rowHeight - pickerHeight) / 2;
	    
		hourLabel.setLeft(0);
		hourLabel.setTop(rowTop + offsetLabelTopY);
		hourLabel.setRight(labelWidth);
		hourLabel.setBottom(rowTop + offsetLabelTopY + labelHeight);

		hourPicker.setLeft(labelWidth);
		hourPicker.setTop(rowTop + offsetPickerTopY);
		hourPicker.setRight(labelWidth + pickerWidth);
		hourPicker.setBottom(rowTop + offsetPickerTopY + pickerHeight);
		// The steppers also get layout() with the same edges, taking them through the framework
		// layout pass; the labels and text lines only have their edges set.
		hourPicker.layout(labelWidth,
				          rowTop + offsetPickerTopY,
				          labelWidth + pickerWidth,
				          rowTop + offsetPickerTopY + pickerHeight);
		rowTop += rowHeight + rowSpacing;
		
		//line 3, minute
		labelHeight = minuteLabel.getMeasuredHeight();
		pickerHeight = minutePicker.getMeasuredHeight();
		rowHeight = Math.max(labelHeight, pickerHeight);
		offsetLabelTopY = (rowHeight - labelHeight) / 2;
	    offsetPickerTopY = (rowHeight - pickerHeight) / 2;
	    
		minuteLabel.setLeft(0);
		minuteLabel.setTop(rowTop + offsetLabelTopY);
		minuteLabel.setRight(labelWidth);
		minuteLabel.setBottom(rowTop + offsetLabelTopY + labelHeight);

		minutePicker.setLeft(labelWidth);
		minutePicker.setTop(rowTop + offsetPickerTopY);
		minutePicker.setRight(labelWidth + pickerWidth);
		minutePicker.setBottom(rowTop + offsetPickerTopY + pickerHeight);
		minutePicker.layout(labelWidth,
				          rowTop + offsetPickerTopY,
				          labelWidth + pickerWidth,
				          rowTop + offsetPickerTopY + pickerHeight);
		rowTop += rowHeight + rowSpacing;
		
		//line 4, second
		labelHeight = secondLabel.getMeasuredHeight();
		pickerHeight = secondPicker.getMeasuredHeight();
		rowHeight = Math.max(labelHeight, pickerHeight);
		offsetLabelTopY = (rowHeight - labelHeight) / 2;
	    offsetPickerTopY = (rowHeight - pickerHeight) / 2;
	    
		secondLabel.setLeft(0);
		secondLabel.setTop(rowTop + offsetLabelTopY);
		secondLabel.setRight(labelWidth);
		secondLabel.setBottom(rowTop + offsetLabelTopY + labelHeight);

		secondPicker.setLeft(labelWidth);
		secondPicker.setTop(rowTop + offsetPickerTopY);
		secondPicker.setRight(labelWidth + pickerWidth);
		secondPicker.setBottom(rowTop + offsetPickerTopY + pickerHeight);
		secondPicker.layout(labelWidth,
				          rowTop + offsetPickerTopY,
				          labelWidth + pickerWidth,
				          rowTop + offsetPickerTopY + pickerHeight);
		rowTop += rowHeight + rowSpacing;

		//line 5, millisecond
		labelHeight = millisecondLabel.getMeasuredHeight();
		pickerHeight = millisecondPicker.getMeasuredHeight();
		rowHeight = Math.max(labelHeight, pickerHeight);
		offsetLabelTopY = (rowHeight - labelHeight) / 2;
	    offsetPickerTopY = (rowHeight - pickerHeight) / 2;
	    
		millisecondLabel.setLeft(0);
		millisecondLabel.setTop(rowTop + offsetLabelTopY);
		millisecondLabel.setRight(labelWidth);
		millisecondLabel.setBottom(rowTop + offsetLabelTopY + labelHeight);

		millisecondPicker.setLeft(labelWidth);
		millisecondPicker.setTop(rowTop + offsetPickerTopY);
		millisecondPicker.setRight(labelWidth + pickerWidth);
		millisecondPicker.setBottom(rowTop + offsetPickerTopY + pickerHeight);
		millisecondPicker.layout(labelWidth,
				          rowTop + offsetPickerTopY,
				          labelWidth + pickerWidth,
				          rowTop + offsetPickerTopY + pickerHeight);
		// No spacing follows the last row, so the warning text starts right under the millisecond
		// row.
		rowTop += rowHeight;
    			
		//line 6, warning text
		int warningBottom = rowTop + warningText.getMeasuredHeight();
		warningText.setLeft(0);
		warningText.setTop(rowTop);
		warningText.setRight(width);
		warningText.setBottom(warningBottom);

    }
	
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sets provisional dimensions, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  
        // Every child is measured against this view's own specs, so each can claim the full width;
        // onLayout later assigns the widths.
        measureChild(timeText, widthMeasureSpec, heightMeasureSpec);
        measureChild(hourLabel, widthMeasureSpec, heightMeasureSpec);
        measureChild(minuteLabel, widthMeasureSpec, heightMeasureSpec);
        measureChild(secondLabel, widthMeasureSpec, heightMeasureSpec);
        measureChild(millisecondLabel, widthMeasureSpec, heightMeasureSpec);
        measureChild(hourPicker, widthMeasureSpec, heightMeasureSpec);
        measureChild(minutePicker, widthMeasureSpec, heightMeasureSpec);
        measureChild(secondPicker, widthMeasureSpec, heightMeasureSpec);
        measureChild(millisecondPicker, widthMeasureSpec, heightMeasureSpec);
        measureChild(warningText, widthMeasureSpec, heightMeasureSpec);                    	
        
        int w = getSuggestedMinimumWidth();
        int h = getSuggestedMinimumHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST and EXACTLY both take the offered width; UNSPECIFIED keeps the larger of the
        // suggested minimum and the spec size.
        switch(widthMode)
        {
        case MeasureSpec.AT_MOST:
        	w = widthSize;
        	break;
        case MeasureSpec.EXACTLY:
        	w = widthSize;
        	break;
        case MeasureSpec.UNSPECIFIED:
        	w = Math.max(w, widthSize);
        	break;
        default:	break;	
        }
        
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch(heightMode)
        {
        case MeasureSpec.AT_MOST:
        {
            // four label/picker rows, plus the time text and the warning text
            int rowHeight = Math.max(hourLabel.getMeasuredHeight(), hourPicker.getMeasuredHeight())
    		    + rowSpacing;
    		// The hour row's height stands in for all four rows. Example: 120 px rows, 8 px
    		// spacing, 60 px time text and a 20 px warning give 4 * 128 + 60 + 20 = 592 plus
    		// padding. That is the same total onLayout stacks when all rows match.
    		h = rowHeight * 4;
    		h += timeText.getMeasuredHeight(); 
			h += warningText.getMeasuredHeight();
    		h += getPaddingTop();  
    		h += getPaddingBottom();  
        	break;	
        }
        case MeasureSpec.EXACTLY:
         	h = heightSize;
        	break;
        case MeasureSpec.UNSPECIFIED:
         	h = Math.max(h, heightSize);
        	break;
        default:	break;	
        }
        setMeasuredDimension(w, h);
    }
    
	/**
	 * Sets the maximum value in seconds.
	 *
	 * @param max - the maximum value
	 */	
	public void setMaxValue(double max) {
		this.maxValue = max;
	}

	/**
	 * Sets the value in seconds and updates the time text and the pickers.
	 *
	 * @param value - the number of seconds
	 */	
	public void setValue(double value) {
		this.value = value;
		this.timeText.setText(TimeFormatUtils.formatTime(value));

		// Each part is derived from the full value, not from the previous part, and is stored in
		// its field before its stepper shows it.
		this.hours = TimeFormatUtils.hoursPart(value);
		this.hourPicker.setCurrent(hours);
		
		this.minutes = TimeFormatUtils.minutesPart(value);
		this.minutePicker.setCurrent(minutes);
		
		this.seconds = TimeFormatUtils.secondsPart(value);
		this.secondPicker.setCurrent(seconds);
		
		this.milliseconds = TimeFormatUtils.millisPart(value);
		this.millisecondPicker.setCurrent(milliseconds);
	}

	//
	// Static methods
	//
	public static void updateDisplay(JGTTimeView jtv)
	{
		// Example: 1 h, 2 min, 3 s and 45 ms give 3723 + 0.045 = 3723.045 seconds. The
		// whole-second sum is computed as an int before the conversion.
		jtv.value = (double)(jtv.hours * 3600 + jtv.minutes * 60 + jtv.seconds) + (double)jtv.milliseconds / 1000;
		// Only a positive maxValue clamps; setValue then rewrites the parts and steppers from the
		// maximum.
		if(0 < jtv.maxValue && jtv.value > jtv.maxValue)
		{
			// clamp to the maximum value
			jtv.value = jtv.maxValue;
			jtv.setValue(jtv.value);
			
			jtv.exceedsMax = true;
		}
		if(jtv.exceedsMax)
		{
			// The warning comes from a resource format string with the formatted maximum inserted.
			String formatMaxValue = TimeFormatUtils.formatTime(jtv.maxValue);
			String info = String.format(jtv.getResources().getString(R.string.JGTTimeView_GeaterThanMaxValue), formatMaxValue);
			jtv.warningText.setText(info);
			jtv.warningText.setTextColor(Color.RED);
		}
		// The time text is rebuilt from the parts, replacing what setValue wrote during a clamp.
		// The parts in the example above give 01:02:03:045.
		String timeNow = String.format("%02d:%02d:%02d:%03d", jtv.hours, jtv.minutes, jtv.seconds, jtv.milliseconds);
		jtv.timeText.setText(timeNow);
	}
	
}
