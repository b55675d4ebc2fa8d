package com.velrelio.qiqu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

public class LedView extends View {

    public Paint paint;
    public PaintFlagsDrawFilter drawFilter;
    public Paint strokePaint;


    public int[] colorSeqA = new int[]{Color.rgb(95, 222, 53/*绿*/),
            Color.rgb(71, 123, 201/*蓝*/), Color.rgb(230, 46, 37/*红*/),
            Color.rgb(244, 169, 39/*黄*/)};
    public int[] colorSeqB = new int[]{Color.rgb(244, 169, 39/*黄*/),
            Color.rgb(95, 222, 53/*绿*/), Color.rgb(71, 123, 201/*蓝*/),
            Color.rgb(230, 46, 37/*红*/)};
    public int[] colorSeqC = new int[]{Color.rgb(230, 46, 37/*红*/),
            Color.rgb(244, 169, 39/*黄*/), Color.rgb(95, 222, 53/*绿*/),
            Color.rgb(71, 123, 201/*蓝*/)};
    public int[] colorSeqD = new int[]{Color.rgb(71, 123, 201/*蓝*/),
            Color.rgb(230, 46, 37/*红*/), Color.rgb(244, 169, 39/*黄*/),
            Color.rgb(95, 222, 53/*绿*/)};
    public int indexA = 0;
    public int indexB = 0;
    public int indexC = 0;
    public int indexD = 0;

    public LedView(Context context) {
        this(context, null);
    }

    public LedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LedView(Context context, AttributeSet attrs,
                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);
        strokePaint.setColor(Color.rgb(61, 152, 119));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.setDrawFilter(drawFilter);
        drawLeds(canvas);
        // Schedules another draw 800 ms later, so the view keeps animating while it is drawn; each
        // frame moves the colors one step.
        postInvalidateDelayed(800);// 指定时间之后再次调用draw
    }

    /**
     * 绘制Led
     */
    public final void drawLeds(Canvas canvas) {
        int startX = 0;
        int startY = 0;
        // The lower row sits three fifths of the width down. For width 500 that is y=300, and
        // because division comes first, width 502 also gives 300.
        int descH = getWidth() / 5 * 3;
        int width = getWidth() - startX;
        // Each index runs 0 to 3; it is wrapped here, before use, because the end of the last
        // frame pushed it to 4.
        if (indexA > 3) {
            indexA = 0;
        }
        if (indexB > 3) {
            indexB = 0;
        }
        if (indexC > 3) {
            indexC = 0;
        }
        if (indexD > 3) {
            indexD = 0;
        }

        // 19 lamps per row at x = width/20 * i; width 400 puts them at 20, 40 ... 380. i % 4
        // chooses one of four sequences, and since all indexes move together, any four
        // neighbouring lamps show four different colors.
        for (int i = 1; i < 20; i++) {
            if (i % 4 == 1) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorSeqA[indexA]);
            } else if (i % 4 == 2) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorSeqB[indexB]);
            } else if (i % 4 == 3) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorSeqC[indexC]);
            } else if (i % 4 == 0) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorSeqD[indexD]);
            }

            // Radius 10 with the center at y=10 puts the top row against the top edge.
            canvas.drawCircle(startX + width / 20 * i,
                    startY + 10, 10, paint);// 绘制上排的灯
            canvas.save();

            canvas.drawCircle(startX + width / 20 * i,
                    descH, 10, paint);// 绘制下排的灯
            canvas.save();
        }
        // All four indexes advance together, so the color pattern shifts by one step per frame.
        indexA = indexA + 1;
        indexB = indexB + 1;
        indexC = indexC + 1;
        indexD = indexD + 1;
    }
}
