/*
 * Renders an audio level display from a fixed buffer of up to 2048 samples, in a style chosen by
 * displayMode. setSamples copies data in and requests a redraw. onDraw then paints in two passes:
 * a background (a centered line, a grid of colored bar cells, or concentric colored rings) and a
 * foreground (a filled mirrored waveform, lit bar columns with falling peak markers, or lit rings
 * scaled by volume). Each foreground reads the window of sampleCount/zoomFactor samples selected
 * by stepIndex. peakLevel and displayHeights carry over between frames, while rawLevels and
 * normalizedLevels are scratch lists refilled on each use.
 */
package com.garnerex.library.android.gtaudioeditorlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.bravevel.widget.EditorColors;

public class JGTAudioDisplayWaveView extends View{

	/**
	 * Held peak per bar column for mode 1, as a fraction 0..1 of the grid height; padded with
	 * zeros up to the column count, never shrunk, and lowered one row per frame.
	 */
	public ArrayList<Double> displayHeights = new ArrayList<Double>();

	public int sampleCount;
	public int stepIndex; //重新计算比例的起始绘制点，不为0表示放大，0表示全部绘制
	public int zoomFactor; //绘制时，每一步的缩放因子
	
	/**
	 * Cell size and gap in pixels for the mode 1 grid; with the default 64.72 + 2 pitch, a
	 * 400px-wide view fits floor(400/66.72) = 5 columns.
	 */
	public float barWidth 		= 64.72f;
	public float barHeight 		= 40;
	public float barGap			= 2;
	/**
	 * Color thresholds as fractions of the view height measured up from the bottom (bar modes), or
	 * of the ring radius measured out from the center (ring modes): past outerRatio gives the top
	 * color, between the two the middle color, otherwise the base color.
	 */
	public float innerRatio 	= 0.618f;
	public float outerRatio 	= 0.85407597f;
	/**
	 * Adjacent rings differ in radius by (ringWidth + ringSpacing)/2, which is 10px with these
	 * defaults.
	 */
	public float ringWidth 		= 5f;
	public float ringSpacing 	= 15f;
	
	/**
	 * Fixed capacity of 2048; only the first sampleCount entries are current data.
	 */
	public float[] samples = new float[2048];

	public Paint fillPaint = new Paint();
	public Paint linePaint = new Paint();

	public ArrayList<Double> rawLevels = new ArrayList<Double>();
	public ArrayList<Double> normalizedLevels = new ArrayList<Double>();
	/**
	 * Largest level seen so far by the mode 1 and mode 2 foregrounds, so meters are relative to
	 * the loudest earlier frame; neither reset nor setSamples clears it.
	 */
	public double peakLevel = 0;


	/**
	 * 2, the default, selects the ring display; values other than 0, 1 and 2 fall back to the
	 * baseline plus waveform drawing of mode 0.
	 */
	public int displayMode = 2;// 显示模式：1 柱状显示，0显示为 基线位置。

	/**
	 * Every foreground divides sampleCount by zoomFactor, so it must be nonzero before drawing;
	 * setting it to 1 makes the whole buffer one window.
	 */
	public JGTAudioDisplayWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		sampleCount = 0;
		
		for(int i = 0; i < samples.length; i++) {
			
			samples[i] = 0f;
		}
		
		this.zoomFactor 	= 1;
	}
	
	/**
	 * Zeroes and empties the buffer; stepIndex, peakLevel and displayHeights keep their values,
	 * and no redraw is requested.
	 */
	public void reset(){
		
		for(int i = 0; i < samples.length; i++) {
			
			samples[i] = 0f;
		}
		
		sampleCount = 0;
	}
	
	/**
	 * Fills the canvas with the background color and draws a 2px line across the full width at the
	 * vertical center; for height 100 it covers y 49 to 51. Always returns 0.
	 */
	public int drawBaseline(Canvas canvas) {
		
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		int leftPadding = 0;
		int topPadding = 0;
		

		//背景
		Color bgclr = EditorColors.waveBackground;
		// EditorColors channels are floats in 0..1, so each is scaled by 255 and truncated to an
		// int for the ARGB call.
		canvas.drawARGB((int)(bgclr.alpha()*255.0f), (int)(bgclr.red()*255.0f), (int)(bgclr.green()*255.0f), (int)(bgclr.blue()*255.0f));
				
		int rectheight = (int)2;
		
		int recttop = (int)((height/2)+topPadding-(rectheight/2));				
		Rect r = new Rect((int)(0+leftPadding), recttop, (int)(width+leftPadding), recttop+rectheight);
		Color clr = EditorColors.waveColor;
		linePaint.setARGB((int)(clr.alpha()*255.0f), (int)(clr.red()*255.0f),(int)(clr.green()*255.0f),(int)(clr.blue()*255.0f));
				
		canvas.drawRect(r, linePaint);				
				
		return 0;
	}
	
	/**
	 * Draws a filled shape, symmetric about the horizontal center, whose half-height at each
	 * column follows the normalized level of the current window. Returns 0 on every path,
	 * including early exits for an empty window or a zero-sized canvas.
	 */
	public int drawWaveform(Canvas canvas) {
		
		if( stepIndex >= zoomFactor ) {
			
			stepIndex = zoomFactor-1; //< 越界
		}
		
		int step = sampleCount/zoomFactor;
		if( step <= 0 )
			return 0;
		
		//计算起始点
		int start = step*stepIndex;
		// The window is [start, end); e.g. sampleCount 2048, zoomFactor 4, stepIndex 1 give step
		// 512, start 512 and end 1024. The cap keeps the last window inside sampleCount.
		int end = start + step;
		if( end > sampleCount-1 )
			end = sampleCount-1;

		int width = canvas.getWidth();
		int height = canvas.getHeight();
		int leftPadding = 0;
		int topPadding = 0;
		
		if ( width == 0 )
			return 0;
			
		if ( height == 0 )
			return 0;
		
		// One level per two pixels: width 400 gives 200 columns, and a 2048-sample window gives
		// deltastep floor(2048/200) = 10, so column i combines samples start+10i to start+10i+9.
		int xcount =  width/2;
		int deltastep = (int) Math.floor(step/((float)xcount));
			
		rawLevels.clear();
			
		// With at least two samples per column, a column takes the square root of the sum of
		// squares; with fewer, it copies one sample; a window shorter than the column count gives
		// one entry per sample, and the shape stretches over the width.
		if( step >= xcount ) {
				
			for( int i = 0; i < xcount; i++ ) {
			
				if( deltastep > 1 ) {
						
					double ds = 0.0;
					for( int j = 0; j < deltastep; j++ ) {
							
						int index = i*deltastep + j + start;
						if( index > end-1 )
							index = end-1;
							
						if( index < sampleCount ) {
								
							ds += (double)samples[index]*samples[index];
						}
					}
						
					// The sum is not divided by deltastep; normalizing by the maximum below
					// removes the scale.
					ds = Math.sqrt(ds);
						
					rawLevels.add(ds);
						
				}
				else {
						
					int index = start + i;
					if( index > end-1 )
						index = end-1;
					
					double ds = 0;
					if( index < sampleCount )
						ds = samples[index];
					
					rawLevels.add(ds);
				}
			}
		}
		else {
				
			for( int i = 0; i < step; i++ ) {
					
				int index = start+i;
				if( index > end-1 )
					index = end-1;
				
				double ds = 0;
				if( index < sampleCount )
					ds = samples[index];
				
				rawLevels.add(ds);
			}
		}
		
		
		// maxdb starts at 0, so negative single-sample values never raise it; a window whose
		// values are all zero or negative uses 1 so the division stays defined.
		double maxdb = 0.0;
		for(Double db : rawLevels) {
			
			if(db > maxdb) {
				
				maxdb = db;
			}
		}
		
		if( maxdb == 0.0 )
			maxdb = 1.0;
		
		normalizedLevels.clear();
		for(Double db : rawLevels) {

			double range = db/maxdb;
			normalizedLevels.add(range);
		}

		//显示
		int size = normalizedLevels.size();
		
		Color clr = EditorColors.waveColor;
		fillPaint.setARGB((int)(clr.alpha()*255.0f), (int)(clr.red()*255.0f),(int)(clr.green()*255.0f),(int)(clr.blue()*255.0f));
		fillPaint.setStyle(Paint.Style.FILL);
		
		Path path = new Path();
		// The path starts at the left edge on the center line, runs along the top edge left to
		// right, returns along the mirrored bottom edge right to left, and closes.
		path.moveTo(0+leftPadding, 0+(height/2)+topPadding);
		for(int i = 0; i < size; i++) {


			// Integer division sets the spacing: width 400 with 200 levels gives 2px, while 300
			// levels give 1px and leave the right quarter empty.
			float x = (float) (0+leftPadding + ((width/size)*i));
			double factorRange = normalizedLevels.get(i) * height * 0.9;
			// Level 1.0 spans 90% of the height: for height 100 the top y is (100 - 90)/2 = 5 and
			// the mirrored bottom y is 95.
			float y = (float) ((height-factorRange)/2.0+topPadding);

			path.lineTo((float)x, (float)y);
		}

		for(int i = size-1; i >= 0; i--) {

			float x = (float) (0+leftPadding + ((width/size)*i));
			double factorRange = normalizedLevels.get(i) * height * 0.9;
			float y = (float) (0+height-(height-factorRange)/2.0+topPadding);

			path.lineTo((float)x, (float)y);
		}

		path.close();
		canvas.drawPath(path, fillPaint);


		return 0;
	}
	

	/**
	 * Copies at most 2048 values, narrowed to float; samplearr must hold at least count values.
	 * Returns to the first window and schedules onDraw through invalidate. Entries past count keep
	 * old data but lie outside sampleCount.
	 */
	public void setSamples(double[] samplearr, int count) {
		

		if( count > 2048 )
			count = 2048;
		
		for(int i = 0; i < count; i++) {
			
			samples[i] = (float)samplearr[i];
		}
		
		sampleCount = count;
		
		stepIndex = 0;
		
		invalidate();
		
		return;
	}
	
	/**
	 * The background branch fills the whole canvas first, so the foreground branch must come after
	 * it to stay visible.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		
		//通过计算振幅竖向柱子数目，决定显示宽度。
		//通过计算音量，参看2048采样，决定color bar的高度。
		
		super.onDraw(canvas);
		
		if( displayMode == 0 ) {
			
			drawBaseline(canvas);
		}
		else if( displayMode == 1 ) {//color bar mode
		
			int width = canvas.getWidth();
			int height = canvas.getHeight();
						
			
			//画上背景
			Color bgclr = EditorColors.waveBackground;
			canvas.drawARGB((int)(bgclr.alpha()*255.0f), (int)(bgclr.red()*255.0f), (int)(bgclr.green()*255.0f), (int)(bgclr.blue()*255.0f));
			
			//计算总共多少个bar
			 float fwidth 	= width;
			 float fheight	= height;
			 float barw 	= barWidth;
			 float barh 	= barHeight;
			 float bargap 	= barGap;
			 // The grid is centered: a 400x200 view gives countx 5, county floor(200/42) = 4,
			 // offsetx (400 - 323.6 - 8)/2 = 34.2 and offsety (200 - 160 - 6)/2 = 17.
			 int countx		= (int) Math.floor(fwidth/(barw + bargap));
			 int county		= (int) Math.floor(fheight/(barh + bargap));
			float offsetx	= (fwidth - countx*barw - (countx-1)*bargap)/2.0f;
			float offsety	= (fheight - county*barh - (county-1)*bargap)/2.0f;
			
			// Thresholds are y values from the top. For that view, yellowpos = 200 - 123.6 + 17 =
			// 93.4 and redpos = 200 - 170.8 + 17 = 46.2, so the row at y 17 is maroon, y 59 olive,
			// and y 101 and 143 teal.
			float yellowpos = fheight - fheight*innerRatio + offsety; //黄色块的起始位置(y轴)
			float redpos = fheight - fheight*outerRatio + offsety;
			 for( int i = 0; i < countx; i++ ) {
				 
				 for( int j = 0; j < county; j++ ) {
					 
					 float ypos = (float) (offsety + j*(barh+bargap));
					 
					 int xstart = (int) (offsetx + i*(barw+bargap) );
					 Rect r = new Rect( xstart, (int)ypos, xstart + (int)barw, (int)ypos + (int)barh);

					 Color clr = EditorColors.tealColor;
					 if( ypos < redpos )
						 clr = EditorColors.maroonColor;
					 else if ( (ypos >= redpos) && ypos <  yellowpos )
						clr = EditorColors.oliveColor;

					 fillPaint.setARGB((int)(clr.alpha()*255.0f), (int)(clr.red()*255.0f),(int)(clr.green()*255.0f),(int)(clr.blue()*255.0f));
					 fillPaint.setStyle(Paint.Style.FILL);
				

					 canvas.drawRect(r, fillPaint);
				 }

			 }
						
					
		}
		else if( displayMode == 2 ) { //圆形color bar
			
			
			//画上背景
			Color bgclr = EditorColors.waveBackground;
			canvas.drawARGB((int)(bgclr.alpha()*255.0f), (int)(bgclr.red()*255.0f), (int)(bgclr.green()*255.0f), (int)(bgclr.blue()*255.0f));
			
			int width = canvas.getWidth();
			int height = canvas.getHeight();
			if ( width != 0 && height != 0 ) {
			
				float ringw 	= ringWidth;
				float ringspcing =  ringSpacing;
				float ringgap = ringw + ringspcing;
				// Rings fit the smaller side, and centerx and centery reduce to half the width and
				// height. For 400x200: radius 95, diameter 190, ringgap 20, factorOfRings 9.
				float radius = ( (width>height)?height:width)/2.0f;
				radius = radius - ringw;
				float diameter = radius*2;
				float centerx = (float) (0 + (width-diameter)/2.0f);
				float centery = (float) (0 + (height-diameter)/2.0f);
				centerx = centerx + radius;
				centery = centery + radius;
			
				
				Point center = new Point((int)centerx, (int)centery);
				
				int factorOfRings = (int) Math.floor(diameter / ringgap );
				
				float yellowpos = radius*innerRatio; //黄色环的起始半径
				float redpos = radius*outerRatio;
				
				// Only indexes from factorOfRings/2 up are drawn, at radius i*ringgap/2. In the
				// 400x200 case i runs 4..8 for radii 40 to 80; against thresholds 58.7 and 81.1,
				// the first two are teal and the rest olive.
				for(int i = factorOfRings*1/2; i < factorOfRings; i++) {
					 
					float myrad 	= i*(ringgap)/2.0f;
					Color clr = EditorColors.tealColor;
					if( myrad >= yellowpos && myrad < redpos )
						clr = EditorColors.oliveColor;
					if( myrad >= redpos )
					
						clr = EditorColors.maroonColor;
					
					fillPaint.setARGB((int)(clr.alpha()*255.0f), (int)(clr.red()*255.0f),(int)(clr.green()*255.0f),(int)(clr.blue()*255.0f));
					fillPaint.setStrokeWidth(ringw);
					fillPaint.setStyle(Paint.Style.STROKE);
			
					for(int angle = 0; angle < 360/4; angle++ ) {
						
						
						int offset = angle%3;
						if( offset == 0 || offset == 1) {
							
							canvas.drawCircle(centerx, centery, myrad, fillPaint);
						}
					}
				}
			}
			
		}
		else {
			
			drawBaseline(canvas);
		}
		
		//前景：波形或音量
		if( displayMode == 0 ) {
			
			drawWaveform(canvas);
		}
		else if( displayMode == 1 ) { //音量柱，带下落的峰值标记
			
			if( stepIndex >= zoomFactor )
				stepIndex = zoomFactor-1;
			
			int step = sampleCount/zoomFactor;
			if( step > 0 ) {
				
				int start = step*stepIndex;
				int end = start + step;
				if( end > sampleCount-1 )
					end = sampleCount-1;
				
				int width = canvas.getWidth();
				int height = canvas.getHeight();
				if( width != 0 && height != 0 ) {
					
					float fwidth 	= width;
					float fheight	= height;
					float barw 		= barWidth;
					float barh 		= barHeight;
					float bargap 	= barGap;
					int countx		= (int) Math.floor(fwidth/(barw + bargap));
					int county		= (int) Math.floor(fheight/(barh + bargap));
					float offsetx	= (fwidth - countx*barw - (countx-1)*bargap)/2.0f;
					float offsety	= (fheight - county*barh - (county-1)*bargap)/2.0f;
					float yellowpos = fheight - fheight*innerRatio + offsety;
					float redpos 	= fheight - fheight*outerRatio + offsety;
					
					// Padding displayHeights to countx keeps the per-column get and set in range;
					// extra entries left from a wider earlier layout go unused.
					int size = displayHeights.size();
					if( size < countx ) {
						
						int missing = countx - size;
						for( int i = 0; i < missing; i++ )
							displayHeights.add(0.0);
					}
					
					// Each column combines step/countx samples; a 2048-sample window over 5
					// columns gives 409 per column. countx 0 gives no columns.
					int deltastep = (countx > 0) ? step/countx : 0;
					rawLevels.clear();
					for( int i = 0; i < countx; i++ ) {
						
						double ds = 0.0;
						for( int j = 0; j < deltastep; j++ ) {
							
							int index = i*deltastep + j + start;
							if( index > end-1 )
								index = end-1;
							
							double sample = samples[index];
							ds = sample*sample + ds;
						}
						
						rawLevels.add(Math.sqrt(ds));
					}
					
					// peakLevel only rises, so a quiet frame after a loud one shows short bars.
					for( int i = 0; i < countx; i++ ) {
						
						double level = rawLevels.get(i);
						if( level > peakLevel )
							peakLevel = level;
					}
					
					normalizedLevels.clear();
					for( int i = 0; i < countx; i++ ) {
						
						double level = rawLevels.get(i);
						// A zero peak becomes 1 so silence divides to 0.
						if( peakLevel == 0.0 )
							peakLevel = 1.0;
						
						normalizedLevels.add(level/peakLevel);
					}
					
					for( int i = 0; i < countx; i++ ) {
						
						double level = normalizedLevels.get(i);
						double held = displayHeights.get(i);
						// A held peak above the current level drops one row per frame and is drawn
						// as a single cell; otherwise the held value jumps straight to the level.
						if( held > level ) {
							
							//峰值标记每帧下降一格
							double rows = county;
							// With county 4 and held 0.75: peakRow = 3 - 1 = 2, lowered = 0.5,
							// peakRow becomes 1, and the marker lands in grid row 4 - 1 - 1 = 2
							// from the top, the highest cell a level of 0.5 lights.
							int peakRow = (int) Math.floor(held*rows) - 1;
							double lowered = held - 1.0/rows;
							if( lowered < 0.0 )
								lowered = 0.0;
							
							displayHeights.set(i, lowered);
							peakRow--;
							
							float ypos = offsety + (county-1-peakRow)*(barh+bargap);
							int xstart = (int) (offsetx + i*(barw+bargap));
							Rect r = new Rect( xstart, (int)ypos, xstart + (int)barw, (int)ypos + (int)barh);
							
							Color clr = EditorColors.greenColor;
							if( ypos < redpos )
								clr = EditorColors.redColor;
							else if ( (ypos >= redpos) && ypos < yellowpos )
								clr = EditorColors.yellowColor;
							
							fillPaint.setARGB((int)(clr.alpha()*255.0f), (int)(clr.red()*255.0f),(int)(clr.green()*255.0f),(int)(clr.blue()*255.0f));
							fillPaint.setStyle(Paint.Style.FILL);
							canvas.drawRect(r, fillPaint);
						}
						else {
							
							displayHeights.set(i, level);
						}
						
						// Lit cells count up from the bottom row; level 0.6 with 4 rows lights
						// floor(2.4) = 2 cells.
						int litRows = (int) Math.floor(county*level);
						for( int j = 0; j < litRows; j++ ) {
							
							float ypos = offsety + (county-1-j)*(barh+bargap);
							int xstart = (int) (offsetx + i*(barw+bargap));
							Rect r = new Rect( xstart, (int)ypos, xstart + (int)barw, (int)ypos + (int)barh);
							
							Color clr = EditorColors.greenColor;
							if( ypos < redpos )
								clr = EditorColors.redColor;
							else if ( (ypos >= redpos) && ypos < yellowpos )
								clr = EditorColors.yellowColor;
							
							fillPaint.setARGB((int)(clr.alpha()*255.0f), (int)(clr.red()*255.0f),(int)(clr.green()*255.0f),(int)(clr.blue()*255.0f));
							fillPaint.setStyle(Paint.Style.FILL);
							canvas.drawRect(r, fillPaint);
						}
					}
				}
			}
		}
		else if( displayMode == 2 ) { //圆形音量环
			
			// Reduces the whole window to one volume, the square root of its sum of squares, and
			// lights rings outward from the middle ring index.
			double energy = 0.0;
			
			if( stepIndex >= zoomFactor )
				stepIndex = zoomFactor-1;
			
			int step = sampleCount/zoomFactor;
			if( step > 0 ) {
				
				int start = step*stepIndex;
				int end = step + start;
				if( end > sampleCount-1 )
					end = sampleCount-1;
				
				for( int i = start; i < end; i++ ) {
					
					float sample = samples[i];
					energy += (double)(sample*sample);
				}
				
				double volume = Math.sqrt(energy);
				if( volume > peakLevel )
					peakLevel = volume;
				
				// If volume and peakLevel are both 0 this is 0/0 = NaN, which floor and the int
				// cast turn into 0 lit rings.
				double level = volume/peakLevel;
				
				int width = canvas.getWidth();
				int height = canvas.getHeight();
				if( width != 0 && height != 0 ) {
					
					float ringw 	= ringWidth;
					float ringspcing =  ringSpacing;
					float ringgap = ringw + ringspcing;
					float radius = ( (width>height)?height:width)/2.0f;
					radius = radius - ringw;
					float diameter = radius*2;
					float centerx = (float) (0 + (width-diameter)/2.0f);
					float centery = (float) (0 + (height-diameter)/2.0f);
					centerx = centerx + radius;
					centery = centery + radius;
					
					Point center = new Point((int)centerx, (int)centery);
					
					int factorOfRings = (int) Math.floor(diameter / ringgap );
					// Level 0.8 with 9 rings gives litRings 7, so rings 4 to 6 draw at radii 40,
					// 50 and 60: green, green and yellow against thresholds 58.7 and 81.1. A level
					// below 5/9 lights none, since the loop starts at factorOfRings/2.
					int litRings = (int) Math.floor(level*factorOfRings);
					
					float yellowpos = radius*innerRatio;
					float redpos = radius*outerRatio;
					
					for(int i = factorOfRings*1/2; i < litRings; i++) {
						
						float myrad 	= i*(ringgap)/2.0f;
						Color clr = EditorColors.greenColor;
						if( myrad >= yellowpos && myrad < redpos )
							clr = EditorColors.yellowColor;
						if( myrad >= redpos )
							clr = EditorColors.redColor;
						
						fillPaint.setARGB((int)(clr.alpha()*255.0f), (int)(clr.red()*255.0f),(int)(clr.green()*255.0f),(int)(clr.blue()*255.0f));
						fillPaint.setStrokeWidth(ringw);
						fillPaint.setStyle(Paint.Style.STROKE);
						
						for(int angle = 0; angle < 360/4; angle++ ) {
							
							int offset = angle%3;
							if( offset == 0 || offset == 1) {
								
								canvas.drawCircle(centerx, centery, myrad, fillPaint);
							}
						}
					}
				}
			}
		}
		else {
			
			drawWaveform(canvas);
		}
	}
	
}
