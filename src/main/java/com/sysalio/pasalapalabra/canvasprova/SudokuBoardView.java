/*
 * Draws a filled square centred in the view and places one copy of a bitmap resource for each
 * letter, evenly spaced around a ring inside that square. onMeasure makes the view square when
 * only one side is fixed by the parent. onDraw recomputes WIDTH from the current size before
 * calling getX and getY, so those helpers are only correct after that assignment.
 */
package com.sysalio.pasalapalabra.canvasprova;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sysalio.comun.config.Config;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.R;

import java.util.ArrayList;

public class SudokuBoardView extends View {
	
	private ArrayList<BoxCanvas> boxes = new ArrayList<BoxCanvas>();
	private Paint paint;
	/**
	 * Subtracted from WIDTH before halving, so the ring radius is (WIDTH - BOX_SIZE)/2 rather than
	 * WIDTH/2.
	 */
	private int BOX_SIZE = 45;
	private int WIDTH = 1000;
	
    public SudokuBoardView(Context context) {
            this(context, null);
    }

    public SudokuBoardView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setFocusable(true);
    		setFocusableInTouchMode(true);
    		paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            int width = widthSize;
            int height = heightSize;

            // Example: a width of exactly 720 with a height of at most 1200 gives a height of 720,
            // so the view is a 720 by 720 square.
            if (widthMode != MeasureSpec.EXACTLY) {
                    width = height;
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                    height = width;
            }
            // Never exceed the space the parent allows
            if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
            }
            if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
            }
            setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int W = getWidth();
            int H = getHeight();
            int radi;
            if (W > H) radi = H / 2;
            else radi = W / 2;
            int cx = W / 2;
            int cy = H / 2;
            // The square's side is the smaller dimension; for example, 1080 by 1600 gives radi 540
            // and WIDTH 1080.
            WIDTH = radi * 2;
            Logs.info("width "+W+" height "+H);
            paint.setColor(getResources().getColor(R.color.lollipop_laia));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(cx - radi, cy - radi, cx + radi, cy + radi, paint);
            
            Bitmap bitmapBlau = BitmapFactory.decodeResource(getResources(), R.drawable.blau);
            for (int i = 0; i < Config.getNumLletres(); i++) {
    			canvas.drawBitmap(bitmapBlau, getX(i), getY(i), null);
    		}
    }
    
    private float getX(int i) {
		// The ring radius uses integer division, and adding it a second time shifts the ring into
		// the square. The last term centres the square horizontally. With WIDTH 1000, the radius
		// is 477, so index 0 gives x = 477.
		return (float) Math.sin(getAngle(i))*((WIDTH - BOX_SIZE)/2)+((WIDTH - BOX_SIZE)/2)+(getWidth() - WIDTH)/2;
	}

	private float getY(int i) {
		// cos(angle + PI) equals -cos(angle), so index 0 sits at the top of the ring (y = 0 with
		// WIDTH 1000 in a square view) and later indices move clockwise.
		return (float) Math.cos(getAngle(i)+Math.PI)*((WIDTH - BOX_SIZE)/2)+((WIDTH - BOX_SIZE)/2)+(getHeight() - WIDTH)/2;
	}

	private double getAngle(int i) {
		// The 180 factors cancel, leaving 2*PI*i/n; with n = 20, index 10 lands at PI, the bottom
		// of the ring.
		return (2*Math.PI*180*i)/(Config.getNumLletres()*180);
	}
}
