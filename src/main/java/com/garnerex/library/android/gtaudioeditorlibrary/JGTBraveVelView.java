/*
 * Lays out an audio editing strip and turns handle drags into a time selection. The strip stacks a
 * time ruler, a waveform panel and a horizontal progress bar, with one pair of handles above the
 * ruler and one below the waveform marking selectionStart and selectionEnd. A touch down picks the
 * left or right pair. Move and up map the finger's x across the waveform width to a time in [0,
 * duration]. refreshViews then pushes fractions to the subviews and calls layoutHandles, and any
 * listener receives the new selection and progress.
 */
package com.garnerex.library.android.gtaudioeditorlibrary;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garnerex.app.android.jfyaudioeditor.R;

import app.bravevel.widget.EditorListener;
import app.bravevel.widget.TimeRuler;
import app.bravevel.widget.WaveformPanel;

public class JGTBraveVelView extends ViewGroup {
	
	// ===========================================================
	// Fields
	// ===========================================================
	public boolean seekEnabled = true;						// \u9009\u533a\u4f7f\u80fd
	public double duration = 0;								// total length
	/**
	 * Serves as the playback position: every handle drag sets it to selectionStart, and
	 * refreshViews maps it to waveView.progress.
	 */
	public double previousValue = 0;						// \u8bbe\u7f6e\u503c\u65f6\u7684\u5386\u53f2\u65f6\u95f4
	public double selectionStart = 0;						// \u9009\u533a\u5f00\u59cb\u65f6\u95f4
	public double selectionEnd = 0;							// \u9009\u533a\u7ed3\u675f\u65f6\u95f4
	public WaveformPanel waveView;
	public TimeRuler rulerView;
	public ProgressBar progressBar;
	public ImageView leftTopHandle;
	public ImageView rightTopHandle;
	public ImageView leftBottomHandle;
	public ImageView rightBottomHandle;
	public EditorListener listener = null;
	public boolean leftTopPressed = false;
	public boolean rightTopPressed = false;
	public boolean leftBottomPressed = false;
	public boolean rightBottomPressed = false;
	/**
	 * Height of the time ruler band, which onLayout places between y = waveHeight and y =
	 * topOffset + waveHeight.
	 */
	public int topOffset = 48;
	/**
	 * Used twice vertically: as the band above the ruler where the top handles sit, and as the gap
	 * below the waveform where the bottom handles hang.
	 */
	public int waveHeight = 100;
	public int bottomOffset = 48;		// \u8fdb\u5ea6\u6761
	public int leftPadding = 16;
	public int rightPadding = 16;
	/**
	 * Lifts the progress bar this many pixels off the view's bottom edge.
	 */
	public int progressBottomMargin = 4;
	public boolean handlesVisible = true;	// handlesVisible \u4f7f\u80fd\uff0c\u5373handles\u662f\u5426\u663e\u793a
	
	// ===========================================================
	// Constructors
	// ===========================================================
	public JGTBraveVelView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Create subviews
		waveView = new WaveformPanel(getContext());
		rulerView = new TimeRuler(getContext());
		leftTopHandle = new ImageView(getContext());
		// Each handle gets a 64 x 64 frame before any layout pass, so layoutHandles reads real
		// widths and heights instead of zero.
		leftTopHandle.layout(0, 0, 64, 64);
		rightTopHandle = new ImageView(getContext());
		rightTopHandle.layout(0, 0, 64, 64);
		leftBottomHandle = new ImageView(getContext());
		leftBottomHandle.layout(0, 0, 64, 64);
		rightBottomHandle = new ImageView(getContext());
		rightBottomHandle.layout(0, 0, 64, 64);
		leftTopHandle.setImageResource(R.drawable.ic_top);
		rightTopHandle.setImageResource(R.drawable.ic_top);
		leftBottomHandle.setImageResource(R.drawable.ic_bottom);
		rightBottomHandle.setImageResource(R.drawable.ic_bottom);
		leftTopHandle.setScaleType(ImageView.ScaleType.FIT_CENTER);
		rightTopHandle.setScaleType(ImageView.ScaleType.FIT_CENTER);
		leftBottomHandle.setScaleType(ImageView.ScaleType.FIT_CENTER);
		rightBottomHandle.setScaleType(ImageView.ScaleType.FIT_CENTER);
		progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMin(0);
		progressBar.setMax(100);
		progressBar.setIndeterminate(false);
		
		// Attach subviews
		addView(leftTopHandle);
		addView(rightTopHandle);
		addView(leftBottomHandle);
		addView(rightBottomHandle);
		addView(waveView);
		addView(rulerView);
		addView(progressBar);
		
		// Runs while the view still has zero size; onLayout places everything again once the view
		// is sized.
		refreshViews();

		requestLayout();
	}

	// bounds of the waveform panel, between the ruler and the progress bar
	public final Rect computeWaveBounds() {
		// Example: a 1080 x 600 view with the default offsets gives left 16, top 148, width 1048
		// and height 600 - 48 - 200 - 48 = 304, so bottom 452. The height is negative for views
		// shorter than 296 px.
		int width = this.getWidth() - (leftPadding + rightPadding);
		int height = this.getHeight() - this.topOffset - this.waveHeight * 2 - this.bottomOffset;
		int left = this.leftPadding;
		int top = this.topOffset + this.waveHeight;
		int right = left + width;
		int bottom = top + height;
		return new Rect(left, top, right, bottom);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// 时间轴
		rulerView.layout(leftPadding, this.waveHeight,
				leftPadding + this.getWidth() - (rightPadding + leftPadding),
				topOffset + this.waveHeight);
		
		Rect bounds;

        // The waveform's top, topOffset + waveHeight, equals the ruler's bottom set just above, so
        // ruler and waveform touch.
        bounds = computeWaveBounds();
        waveView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
		// The bar spans height - bottomOffset - progressBottomMargin to height -
		// progressBottomMargin. A 600 px view gives 548..596, leaving 96 px between the waveform
		// bottom at 452 and the bar.
		progressBar.layout(leftPadding, this.getHeight() - this.bottomOffset - progressBottomMargin,
				leftPadding + this.getWidth() - (rightPadding + leftPadding),
				this.getHeight() - this.bottomOffset - progressBottomMargin + this.bottomOffset);

		// handles
		layoutHandles();
	}

	//
	// Touch handling
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down, move and up are handled and consumed here; cancel and other actions go to the
		// superclass.
		int action = event.getAction();
		
		// first pressed the point
		if (action == MotionEvent.ACTION_DOWN) {
			// Each flag uses the enlarged hit box of isTouchingView, so a finger landing between
			// handles can match several.
			this.leftTopPressed = isTouchingView(event, this.leftTopHandle);
			this.rightTopPressed = isTouchingView(event, this.rightTopHandle);
			this.leftBottomPressed = isTouchingView(event, this.leftBottomHandle);
			this.rightBottomPressed = isTouchingView(event, this.rightBottomHandle);
			// layout of selectedHandle
			int leftTopLeft = (int)(this.leftTopHandle.getLeft());
			int leftTopTop = (int)(this.leftTopHandle.getTop());
			int rightTopLeft = (int)(this.rightTopHandle.getLeft());
			int rightTopTop = (int)(this.rightTopHandle.getTop());
			int leftBottomLeft = (int)(this.leftBottomHandle.getLeft());
			int leftBottomTop = (int)(this.leftBottomHandle.getTop());
			int rightBottomLeft = (int)(this.rightBottomHandle.getLeft());
			int rightBottomTop = (int)(this.rightBottomHandle.getTop());
			
			// If a left and a right handle both match, this branch clears the right flags first,
			// so the left pair wins and the next block is skipped.
			if(this.leftTopPressed || this.leftBottomPressed)
			{
				this.rightTopPressed = false;
				this.rightBottomPressed = false;
				
				// The grabbed pair is enlarged to 96 x 96 and the other pair is reset to 64 x 64.
				this.leftTopHandle.layout(leftTopLeft, leftTopTop, leftTopLeft + 96, leftTopTop + 96);
				this.leftBottomHandle.layout(leftBottomLeft, leftBottomTop, leftBottomLeft + 96, leftBottomTop + 96);
				this.rightTopHandle.layout(rightTopLeft, rightTopTop, rightTopLeft + 64, rightTopTop + 64);
				this.rightBottomHandle.layout(rightBottomLeft, rightBottomTop, rightBottomLeft + 64, rightBottomTop + 64);
				layoutHandles();
			}
			
			if(this.rightTopPressed || this.rightBottomPressed)
			{
				this.leftTopPressed = false;
				this.leftBottomPressed = false;
				
				this.rightTopHandle.layout(rightTopLeft, rightTopTop, rightTopLeft + 96, rightTopTop + 96);
				this.rightBottomHandle.layout(rightBottomLeft, rightBottomTop, rightBottomLeft + 96, rightBottomTop + 96);
				this.leftTopHandle.layout(leftTopLeft, leftTopTop, leftTopLeft + 64, leftTopTop + 64);
				this.leftBottomHandle.layout(leftBottomLeft, leftBottomTop, leftBottomLeft + 64, leftBottomTop + 64);
				layoutHandles();
			}

			// Returning true on down keeps the gesture's later move and up events coming to this
			// view.
			return true;
		}
		else if (action == MotionEvent.ACTION_MOVE) {
			// pos calc.
			float pos = 0;
			// x is measured from the waveform's left edge, which sits at leftPadding.
			float x = event.getX() - leftPadding; // off x
			float waveviewWidth = waveView.getRight() - waveView.getLeft();

			if(this.leftTopPressed || this.leftBottomPressed)
			{
				// Example: waveform width 1048 and finger at x = 278 give pos = 262 / 1048 = 0.25,
				// so with duration 40 the new time is 10. Touches beyond either waveform edge
				// clamp to 0 or to duration.
				pos = x / waveviewWidth;
				pos = pos > 1 ? 1 : pos;
				pos = pos < 0 ? 0 : pos;

				double newisValue = pos * this.duration;
				// Dragging the left handle past the end keeps the range ordered: with end 8 and a
				// new value of 10, start becomes 8 and end becomes 10.
				if(newisValue <= this.selectionEnd)
				{
					this.selectionStart = newisValue; // sync
				}
				else
				{
					this.selectionStart = this.selectionEnd;
					this.selectionEnd = newisValue;
				}
				this.previousValue = this.selectionStart;
				
				// The views are redrawn first, then the listener, if set, receives the same start,
				// end and progress, with seekEnabled passed through.
				refreshViews();
				if (listener != null) {
					listener.setSelection(this.seekEnabled,
							this.selectionStart,
							this.selectionEnd);
					listener.setProgress(this.previousValue);
				}
			}
			else if(this.rightTopPressed || this.rightBottomPressed)
			{
				
				pos = x / waveviewWidth;
				pos = pos > 1 ? 1 : pos;
				pos = pos < 0 ? 0 : pos;

				double newisValue = pos * this.duration;
				// Dragging the right handle before the start collapses the selection: with start
				// 10 and a new value of 6, both start and end become 6.
				if(newisValue >= this.selectionStart)
				{
					this.selectionEnd = newisValue; // sync
				}
				else
				{
					this.selectionStart = newisValue;
					this.selectionEnd = newisValue;
				}	
				// As with the left pair, progress is set to selectionStart, not to the dragged
				// end.
				this.previousValue = this.selectionStart;
				
				refreshViews();
				if (listener != null) {
					listener.setSelection(this.seekEnabled,
							this.selectionStart,
							this.selectionEnd);
					listener.setProgress(this.previousValue);
				}
			}
		
			return true;
		}
		else if(action == MotionEvent.ACTION_UP) {
			// layout of selectedHandle
			float pos = 0;
			float x = event.getX() - leftPadding; // off x
			float waveviewWidth = waveView.getRight() - waveView.getLeft();
			// Corners are read again so the release can shrink the enlarged pair back to 64 x 64
			// in place before the selection update re-centers it.
			int leftTopLeft = (int)(this.leftTopHandle.getLeft());
			int leftTopTop = (int)(this.leftTopHandle.getTop());
			int rightTopLeft = (int)(this.rightTopHandle.getLeft());
			int rightTopTop = (int)(this.rightTopHandle.getTop());
			int leftBottomLeft = (int)(this.leftBottomHandle.getLeft());
			int leftBottomTop = (int)(this.leftBottomHandle.getTop());
			int rightBottomLeft = (int)(this.rightBottomHandle.getLeft());
			int rightBottomTop = (int)(this.rightBottomHandle.getTop());
			if(this.leftTopPressed || this.leftBottomPressed || this.rightTopPressed || this.rightBottomPressed)
			{
				this.rightTopHandle.layout(rightTopLeft, rightTopTop, rightTopLeft + 64, rightTopTop + 64);
				this.rightBottomHandle.layout(rightBottomLeft, rightBottomTop, rightBottomLeft + 64, rightBottomTop + 64);
				this.leftTopHandle.layout(leftTopLeft, leftTopTop, leftTopLeft + 64, leftTopTop + 64);
				this.leftBottomHandle.layout(leftBottomLeft, leftBottomTop, leftBottomLeft + 64, leftBottomTop + 64);
			}
			// Repeats the move step at the release point, so the final selection matches where the
			// finger lifted even without an intervening move event.
			if(this.leftTopPressed || this.leftBottomPressed)
			{
				pos = x / waveviewWidth;
				pos = pos > 1 ? 1 : pos;
				pos = pos < 0 ? 0 : pos;

				double newisValue = pos * this.duration;
				if(newisValue <= this.selectionEnd)
				{
					this.selectionStart = newisValue; // sync
				}
				else
				{
					this.selectionStart = this.selectionEnd;
					this.selectionEnd = newisValue;
				}
				
				this.previousValue = this.selectionStart;
				
				refreshViews();
				if (listener != null) {
					listener.setSelection(this.seekEnabled,
							this.selectionStart,
							this.selectionEnd);
					listener.setProgress(this.previousValue);
				}
			}
			else if(this.rightTopPressed || this.rightBottomPressed)
			{
				pos = x / waveviewWidth;
				pos = pos > 1 ? 1 : pos;
				pos = pos < 0 ? 0 : pos;

				double newisValue = pos * this.duration;
				if(newisValue >= this.selectionStart)
				{
					this.selectionEnd = newisValue; // sync
				}
				else
				{
					this.selectionStart = newisValue;
					this.selectionEnd = newisValue;
				}
				
				this.previousValue = this.selectionStart;
				
				refreshViews();
				if (listener != null) {
					listener.setSelection(this.seekEnabled,
							this.selectionStart,
							this.selectionEnd);
					listener.setProgress(this.previousValue);
				}
			}

			return true;
		}
		else {
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Hit test in this view's coordinates against the child's frame, grown by the child's own
	 * width on each side and its own height above and below.
	 */
	public final boolean isTouchingView(MotionEvent event, View v) {
		float x = event.getX();
		float y = event.getY();

		int left = v.getLeft();
		int top = v.getTop();
		int right = v.getRight();
		int bottom = v.getBottom();

		// Create a larger touch target for easier dragging
		float leftTouchTarget = (float) (right - left) * 2 / 2.0f;
		float topTouchTarget = (float) (bottom - top) * 2 / 2.0f;
		left -= leftTouchTarget;
		right += leftTouchTarget;
		top -= topTouchTarget;
		bottom += topTouchTarget;
		
		return x >= left && x <= right && y >= top && y <= bottom;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================

	public void refreshViews() {
		// Selection and progress go to the waveform as fractions of duration: start 10, end 20 and
		// duration 40 give 0.25 and 0.5.
		waveView.selected = this.seekEnabled;
		// With zero duration the fractions are not computed, so the waveform keeps whatever
		// fractions it already had.
		if (0 != this.duration) {
			waveView.selectionStart = (float) (this.selectionStart / this.duration);
			waveView.selectionEnd = (float) (this.selectionEnd / this.duration);
			waveView.progress = (float) (this.previousValue / this.duration);
		}
		waveView.layoutChildren();
        waveView.invalidate();
        
        rulerView.duration = this.duration;
        rulerView.invalidate();
      
        // Handles are placed last, from the same selection values.
        layoutHandles();
	}
	
	public final void layoutHandles()
	{
		// Sizes come from each handle's current frame, so a pair enlarged to 96 px by a touch is
		// centered using 96, not 64.
		int leftTopWidth = leftTopHandle.getWidth();
		int leftTopHeight = leftTopHandle.getHeight();
		int rightTopWidth = rightTopHandle.getWidth();
		int rightTopHeight = rightTopHandle.getHeight();
		
		int leftBottomWidth = leftBottomHandle.getWidth();
		int leftBottomHeight = leftBottomHandle.getHeight();
		int rightBottomWidth = rightBottomHandle.getWidth();
		int rightBottomHeight = rightBottomHandle.getHeight();
	
		Rect bounds = computeWaveBounds();
		int left = bounds.left;
		int top = bounds.top;
		int width = bounds.right - left;
		int height = bounds.bottom - top;
		
		// handles\u7684\u5de6\u5b9a\u4f4d\u9700\u8981\u4f7f\u7528\u76f8\u5bf9\u5bbd\u5ea6
		float leftHandlePos = 0;
		float rightHandlePos = 0;
		float currentX = 0;
		// Zero duration leaves both fractions at 0, putting both pairs at the waveform's left
		// edge. Otherwise the fractions are clamped to [0, 1], so an out-of-range selection pins
		// to an edge.
		if (0 != this.duration) {
			leftHandlePos = (float) (selectionStart / duration);
			rightHandlePos = (float) (selectionEnd / duration);

			if (leftHandlePos > 1) {
				leftHandlePos = 1;
			}
			if (leftHandlePos < 0) {
				leftHandlePos = 0;
			}
			if (rightHandlePos > 1) {
				rightHandlePos = 1;
			}
			if (rightHandlePos < 0) {
				rightHandlePos = 0;
			}
		}

		// Each pair is centered on its time: left 16, width 1048 and fraction 0.25 give x = 278,
		// so a 64 px handle starts at 246. Half-widths use integer division.
		currentX = left + leftHandlePos * width;
		float leftTopLeft = currentX - (leftTopWidth / 2);
		float leftBottomLeft = currentX - (leftBottomWidth / 2);
		currentX = left + rightHandlePos * width;
		float rightTopLeft = currentX - (rightTopWidth / 2);
		float rightBottomLeft = currentX - (rightBottomWidth / 2);
		// Top handles end exactly at y = waveHeight, the ruler's top edge.
		float leftTopTop = waveHeight - leftTopHeight;
		float rightTopTop = waveHeight - rightTopHeight;
		// Equals the waveform's bottom edge from computeWaveBounds, so the bottom handles hang
		// just below the waveform.
		float bottomTop = topOffset + waveHeight + height;

		leftTopHandle.layout((int) leftTopLeft, (int) leftTopTop,
				(int) (leftTopLeft + leftTopWidth), (int) (leftTopTop + leftTopHeight));
		leftBottomHandle.layout((int) leftBottomLeft, (int) bottomTop,
				(int) (leftBottomLeft + leftBottomWidth), (int) (bottomTop + leftBottomHeight));
		rightTopHandle.layout((int) rightTopLeft, (int) rightTopTop,
				(int) (rightTopLeft + rightTopWidth), (int) (rightTopTop + rightTopHeight));
		rightBottomHandle.layout((int) rightBottomLeft, (int) bottomTop,
				(int) (rightBottomLeft + rightBottomWidth), (int) (bottomTop + rightBottomHeight));
		
		// \u53ef\u89c1\u6027
		if(this.handlesVisible)
		{
			// Visibility is reapplied on every placement, so a change to handlesVisible shows at
			// the next refreshViews, layout or handle touch.
			this.leftTopHandle.setVisibility(ViewGroup.VISIBLE);
			this.rightTopHandle.setVisibility(ViewGroup.VISIBLE);
			this.leftBottomHandle.setVisibility(ViewGroup.VISIBLE);
			this.rightBottomHandle.setVisibility(ViewGroup.VISIBLE);
		}
		else
		{
			this.leftTopHandle.setVisibility(ViewGroup.INVISIBLE);
			this.rightTopHandle.setVisibility(ViewGroup.INVISIBLE);
			this.leftBottomHandle.setVisibility(ViewGroup.INVISIBLE);
			this.rightBottomHandle.setVisibility(ViewGroup.INVISIBLE);
		}
	}

}
