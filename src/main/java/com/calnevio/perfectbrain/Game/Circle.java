/*
 * Draws the operator badges shown between tiles. Each Circle adds itself to a static list when it
 * is built and stays there until clear is called. draw paints every registered badge as a filled
 * disc, a thin black ring and the operator symbol centred inside. The shared static paints, size
 * and radius must be set before draw runs.
 */
package com.calnevio.perfectbrain.Game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public class Circle {
	
	private float cx;
	private float cy;
	private String mathAct;
	
	public static float size;
	public static float radius; 

	public static Paint circlePaint;
	public static Paint circleTextPaint;
	
	private static ArrayList<Circle> all = new ArrayList<>();

	//############## CONSTRUCTOR ##############
	
	public Circle(float cx, float cy, String mathAct) {
		// Because it registers here, creating a Circle is enough for it to be drawn.
		all.add(this);
		this.cx = cx;
		this.cy = cy;
		this.mathAct = mathAct;
	}

	//############## METHODS ##############
	
	static void clear(){all.clear();}
	
	static void draw(Canvas canvas, Paint paint){
		float origWidth = paint.getStrokeWidth();
		for(Circle circle : all){
			paint.setStrokeWidth(origWidth);
			circlePaint.setStyle(Paint.Style.FILL);
			circlePaint.setColor(Color.parseColor("#faf8ef"));									
			// Adding size/2 moves the drawn centre half a tile below cy.
			canvas.drawCircle(circle.cx, circle.cy+size/2, radius, circlePaint); //circle back frame
	       		
			circlePaint.setStyle(Paint.Style.STROKE);
			circlePaint.setColor(Color.BLACK);
			circlePaint.setStrokeWidth(1.2f);
	       	canvas.drawCircle(circle.cx, circle.cy+size/2, radius, circlePaint); //circle frame
	       	
	       	if(circle.mathAct.equals("-")){
	       		// A minus gets radius*3 text with a 0.8 stroke; every other symbol gets radius*1.4
	       		// with a 1.2 stroke.
	       		circleTextPaint.setTextSize(radius*3f);
	       		circleTextPaint.setStrokeWidth(0.8f);
	       	}else{
	       		circleTextPaint.setTextSize(radius*1.4f);
	       		circleTextPaint.setStrokeWidth(1.2f);
	       	}
			// Subtracting half of descent plus ascent centres the glyph vertically on the disc
			// centre.
			canvas.drawText(circle.mathAct,
					circle.cx,
					circle.cy+size/2 -(circleTextPaint.descent() + circleTextPaint.ascent()) / 2,
					circleTextPaint);
		}
		// Restores the caller's stroke width on the passed paint.
		paint.setStrokeWidth(origWidth);
	}
}
