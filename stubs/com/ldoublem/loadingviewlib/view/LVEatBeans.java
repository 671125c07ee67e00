// Stand-in for the loading-view library's eating-beans view (not served): an eater crossing a row
// of beans, drawn from its progress (0 to 1) in the view's colour.
package com.ldoublem.loadingviewlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LVEatBeans extends View {

    public ValueAnimator animator;
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LVEatBeans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4.0F;
        float y = getHeight() / 2.0F;
        float x = radius + progress * (getWidth() - 2 * radius);
        for (float bean = x + 2 * radius; bean < getWidth(); bean += 2 * radius) {
            canvas.drawCircle(bean, y, radius / 4, paint);
        }
        // The mouth opens and closes five times a cycle.
        float mouth = 40 * Math.abs((progress * 10) % 2 - 1);
        canvas.drawArc(x - radius, y - radius, x + radius, y + radius, mouth, 360 - 2 * mouth, true, paint);
    }
}
