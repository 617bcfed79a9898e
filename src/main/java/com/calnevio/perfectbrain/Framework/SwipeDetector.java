/*
 * Classifies a drag as left, right, top or down by whichever axis moved more.
 */
package com.calnevio.perfectbrain.Framework;

public class SwipeDetector 
{
	/**
	 * Persists between calls. When the chosen axis shows no movement, the previous direction is
	 * returned, starting from top; ties between the axes are treated as vertical.
	 */
	private String swipe = "top"; 
	    
	public String detectSwipe(float oldPartX, float newdPartX,
			float oldPartY, float newPartY) {
		if(Math.abs(oldPartX- newdPartX)>Math.abs(oldPartY- newPartY)){
    		if(oldPartX>newdPartX)	swipe = "left";
    		else if(newdPartX>oldPartX)	swipe = "right";
    	}else{
    		if(oldPartY>newPartY)	swipe = "top";
    		else if(newPartY>oldPartY)	swipe = "down";
    	}
		return swipe;
	}

}
