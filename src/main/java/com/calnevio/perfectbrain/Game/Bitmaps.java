/*
 * Loads the tile images and scales each one to a square of the given size in pixels. They are
 * stored in two static arrays that other classes read after construction. numbers holds the digits
 * one to nine at indexes 0 to 8, and mathAct holds the operator images. Constructing again
 * replaces every entry, so the most recent size wins.
 */
package com.calnevio.perfectbrain.Game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calnevio.perfectbrain.R;

public class Bitmaps {
	
	/**
	 * Index i holds the image for digit i+1.
	 */
	public static Bitmap[] numbers = new Bitmap[9];
	public static Bitmap[] mathAct = new Bitmap[4];// -, x, +, /
	
	public Bitmaps(Context context, int size) {
		Bitmap temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.one);
		// The false flag turns off bilinear filtering, so scaling samples the nearest pixels.
		numbers[0] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.two);
		numbers[1] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.three);
		numbers[2] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.four);
		numbers[3] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.five);
		numbers[4] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.six);
		numbers[5] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.seven);
		numbers[6] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.eight);
		numbers[7] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.nine);
		numbers[8] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.minus);
		mathAct[0] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.plus);
		// Slots follow the order noted on mathAct rather than the load order: plus goes to index 2
		// and multiply to index 1.
		mathAct[2] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.multiply);
		mathAct[1] = Bitmap.createScaledBitmap(temp, size, size, false);
		
		temp = BitmapFactory.decodeResource(context.getResources(),R.drawable.divide);
		mathAct[3] = Bitmap.createScaledBitmap(temp, size, size, false);
	}
}
