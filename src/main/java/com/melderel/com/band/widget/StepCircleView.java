/*
 * Draws a step-progress ring from bitmaps. A grey full ring is drawn first, then the coloured ring
 * is clipped to a wedge whose angle is step / targetStep of 270 degrees. setStep and setTargetStep
 * recompute endAngle and call invalidate. onLayout records the size that the draw methods scale
 * into, and onMeasure keeps the view square so that the width alone can define the circle.
 */
package com.melderel.com.band.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melderel.com.band.R;

public class StepCircleView extends View {

    private Paint mPaint;
    /**
     * The default goal is 10000 steps. With a goal of 0 and a positive step, the float ratio
     * becomes infinite, and the clamp in drawOutCircleFg turns that into a full ring.
     */
    private int targetStep = 10000;
    private int step = 0;
    private float startAngle;
    private float endAngle;
    private float viewWidth, viewHeight;

    private Matrix mMatrix;
    private int screenHeight, screenWeight;
    /**
     * The ring spans 270 degrees, so endAngle = step / targetStep * 270; for example, 5000 of
     * 10000 steps gives 135.
     */
    private float maxAngle = 270;
    private Bitmap dian;
    private Bitmap inCircleBG, inCircleFG;
    private Bitmap outCircleBG, outCircleFG;

    public StepCircleView(Context context) {
        super(context);
        init();
    }

    public StepCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        outCircleBG = BitmapFactory.decodeResource(getResources(), R.drawable.bg_huan_438_hui);
        outCircleFG = BitmapFactory.decodeResource(getResources(), R.drawable.bg_huan_438);

        dian = BitmapFactory.decodeResource(getResources(), R.drawable.ico_faguangdian);
        startAngle = 0;
        // Both values are still at their defaults here (step 0), so the ring starts empty.
        endAngle = (float) step / (float) targetStep * maxAngle;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
        endAngle = (float) step / (float) this.targetStep * maxAngle;
        invalidate();
    }

    public void setStep(int step) {
        this.step = step;
        // invalidate schedules onDraw, which reads the new endAngle.
        endAngle = (float) this.step / (float) targetStep * maxAngle;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These sizes stay 0 until the first layout, so a draw before that scales the bitmaps into
        // an empty rectangle.
        viewWidth = right - left;
        viewHeight = bottom - top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height follows the width; getArc
        // relies on this by using viewWidth / 2 for both centre coordinates.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background goes first so that the clipped foreground arc is painted over it.
        drawOutCircleBg(canvas);
        drawOutCircleFg(canvas);
    }

    private void drawOutCircleBg(Canvas canvas) {

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null source rectangle scales the whole bitmap to fill the view.
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawBitmap(outCircleBG, null, rectF, mPaint);
    }

    private void drawOutCircleFg(Canvas canvas) {
        // save and restore keep the clip below from affecting anything drawn after this method.
        canvas.save();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Path arc;
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        // The end angle is clamped to maxAngle, so reaching or passing the goal shows a full
        // 270-degree ring.
        arc = getArc(viewWidth / 2, viewWidth / 2, viewWidth / 2, startAngle, (endAngle > maxAngle ? maxAngle : endAngle));
        // Only the part of the foreground bitmap inside the wedge is painted.
        canvas.clipPath(arc);
        canvas.drawBitmap(outCircleFG, null, rectF, mPaint);

        canvas.restore();

    }

    private void drawPoint(Canvas canvas) {
        canvas.save();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mMatrix = new Matrix();
        // The point bitmap is rotated about the view centre by the current progress angle.
        mMatrix.setRotate(endAngle, viewWidth / 2, viewWidth / 2);

        canvas.setMatrix(mMatrix);
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawBitmap(dian, null, rectF, mPaint);

        canvas.restore();

    }

    private Path getArc(float x, float y, float radius, float start, float sweep) {
        // The fifth argument is an end angle, not a sweep. Both angles are shifted by -225
        // degrees. Canvas angles run clockwise from 3 o'clock, so 0 progress lands at lower left;
        // for example, start 0 and end 135 become -225 and -90 (12 o'clock).
        start = start - 90 - 90 - 45;
        sweep = sweep - 90 - 90 - 45;
        RectF oval = new RectF(x - radius, y - radius, x + radius,
                y + radius);
        Path result = new Path();
        result.moveTo(x, y);
        // cos and sin take radians, hence the conversion; addArc below takes degrees directly.
        result.lineTo((float) (x + radius * Math.cos(start * Math.PI / 180)),
                (float) (y + radius * Math.sin(start * Math.PI / 180)));
        result.lineTo((float) (x + radius * Math.cos(sweep * Math.PI / 180)),
                (float) (y + radius * Math.sin(sweep * Math.PI / 180)));
        // The sweep is end minus start, which cancels the equal shift; in the example above, -90 -
        // (-225) = 135.
        result.addArc(oval, start, sweep - start);
        return result;
    }
}
