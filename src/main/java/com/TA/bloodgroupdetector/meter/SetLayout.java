/*
 * Converts positions and sizes laid out in design pixels into this screen's pixels, using two
 * scale factors fixed once at construction from the display metrics. Callers scale each value with
 * the Get methods first and then pass the results to SetRelativeLayout, which casts every float to
 * int and applies them as margins and size.
 */
package com.TA.bloodgroupdetector.meter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Places views laid out on a 750 x 1334 design onto this screen: design x and widths scale by the
 * screen's width / 750, design y and heights by its height / 1334.
 */
public class SetLayout
{
	private static final float DESIGN_WIDTH = 750f;
	private static final float DESIGN_HEIGHT = 1334f;

	private float scaleX, scaleY;

	public SetLayout(Context context, Activity activity)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// On a 320 px wide screen scaleX is 320 / 750 ≈ 0.4267, so design x 257 becomes 109.65.
		scaleX = metrics.widthPixels / DESIGN_WIDTH;
		scaleY = metrics.heightPixels / DESIGN_HEIGHT;
	}

	public float GetX(float x)
	{
		return x * scaleX;
	}

	public float GetY(float y)
	{
		return y * scaleY;
	}

	public float GetDesignWidth(float width)
	{
		return width * scaleX;
	}

	public float GetDesignHeight(float height)
	{
		return height * scaleY;
	}

	/**
	 * Gives the view RelativeLayout params of the given size, with the four numbers as its left,
	 * top, right and bottom margins.
	 */
	public void SetRelativeLayout(View view, float left, float top, float right, float bottom,
			float width, float height)
	{
		// The int casts truncate rather than round, so 109.65 becomes 109 and 87.7 becomes 87.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
		params.setMargins((int) left, (int) top, (int) right, (int) bottom);
		view.setLayoutParams(params);
	}
}
