/*
 * ImageView that takes the full width it is offered and sets its height to keep the drawable's
 * aspect ratio. For example, width 600 with a 400x300 drawable gives 600*300/400 = 450, with the
 * integer division truncating.
 */
package com.ixvonix.hairstyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {
	public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScalableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScalableImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		try {

			Drawable d = getDrawable();

			if (d == null) {
				setMeasuredDimension(0, 0);
			} else {
				int w = MeasureSpec.getSize(widthMeasureSpec);
				setMeasuredDimension(w,
						w * d.getIntrinsicHeight() / d.getIntrinsicWidth());
			}

		} catch (Exception e) {
			// Integer division by a zero intrinsic width throws here, so the view falls back to
			// ImageView's own measuring and records this in isScalable.
			isScalable = false;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public boolean isScalable = true;
}
