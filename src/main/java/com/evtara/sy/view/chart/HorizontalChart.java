/*
 * Draws a horizontal bar chart in which each label gets one row down the left side, with a rounded
 * bar and then the bar's integer value. Bar lengths are scaled against an x axis of tickCount
 * rotated tick labels at multiples of tickStep. setData copies the values and labels into the
 * view's own lists, stores the step and the largest integer value, then invalidates and requests
 * layout so onMeasure and onDraw run again. onDetachedFromWindow nulls the lists, paints and
 * resources, and onAttachedToWindow rebuilds them, so drawing relies on the view being attached.
 * Every position comes from dimension resources plus fractions of the view's width and height.
 */
package com.evtara.sy.view.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evtara.sy.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalChart extends View {
    public Paint linePaint;
    public Paint textPaint;
    public Resources resources;
    /**
     * Bar lengths, indexed in step with labels; onDraw reads values.get(i) for each label, so when
     * non-empty it must hold at least as many entries as labels.
     */
    public ArrayList<Float> values = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * Largest value after truncation to int; it stays 0 when every value is below 1, and then no
     * bar is drawn.
     */
    public int maxValue = 0;//数据中的最大值
    public Paint paint = new Paint();
    public RectF barRect = new RectF();

    //x轴
    public int tickCount = 11;//总的x轴刻度个数
    /**
     * Value spacing between x ticks; with the default 11 ticks the axis runs from 0 to
     * tickStep*10, which is also the full scale for bar length.
     */
    public int tickStep = 5;
    /**
     * Scratch text for the tick being drawn, overwritten on each pass of the tick loop.
     */
    public String tickLabel = "0";//x轴刻度文字

    //颜色
    public int textColor = Color.parseColor("#666666");
    public int gridColor = Color.parseColor("#F2F2F2");
    public int barColor = Color.parseColor("#F89B9B");

    public HorizontalChart(Context context) {
        super(context);
        initPaints();
    }

    public HorizontalChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HorizontalChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Builds the grid-line and tick-label paints from the context's resources; every constructor
     * calls it, and so does a reattach. The tick paint centres text on its anchor.
     */
    public final void initPaints() {
        resources = getContext().getResources();
        linePaint = new Paint();
        linePaint.setColor(gridColor);
        linePaint.setStrokeWidth(resources.getDimension(R.dimen.gridGreyWidth));
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(resources.getDimension(R.dimen.labelTextSize));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Builds again what onDetachedFromWindow dropped, when the view is attached once more (a pager
     * or list re-adding it), so onDraw and setData can run.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // values is null only after onDetachedFromWindow, so a first attach keeps the objects made
        // at construction.
        if (values == null) {
            values = new ArrayList<>();
            labels = new ArrayList<>();
            paint = new Paint();
            barRect = new RectF();
            initPaints();
        }
    }

    /**
     * Empties and drops the data lists and drawing objects, which onAttachedToWindow builds again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        values.clear();
        values = null;

        labels.clear();
        labels = null;

        paint = null;
        barRect = null;
        linePaint = null;
        textPaint = null;
        resources = null;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Rows share the height left after subtracting paddingLeftText, e.g. 600 px minus 40 px
        // over 4 labels gives 140 px per row.
        float graphHeight = height - resources.getDimension(R.dimen.paddingLeftText);//获取整个柱状图的高度
        float groupHeight = graphHeight / labels.size();//获取指定item高度

        float xAxisYPx = height - resources.getDimension(R.dimen.paddingRight);
        float xAxisXStart = resources.getDimension(R.dimen.paddingLabelRight);
        float xAxisLabelY = height - resources.getDimension(R.dimen.paddingNumberTop);
        float xAxisLabelX = resources.getDimension(R.dimen.paddingNumberLeft);
        // The plot spans 78% of the view width, truncated to int, so a 1000 px view gives 780 px.
        int graphWidth = (int) (width*0.78);//获取整个图的宽度

        //绘制x坐标
        for (int i = 0; i < tickCount; i++) {
            // graphWidth * i / 10 is integer arithmetic, so ticks fall at truncated tenths of the
            // plot: with 780 px, tick 3 sits 234 px right of xAxisXStart.
            float tickX = xAxisXStart + graphWidth * i / 10;//刻度线的x轴位置
            xAxisLabelX = resources.getDimension(R.dimen.paddingNumberLeft) + graphWidth * i / 10;
            // save and restore around the rotate pair keep any leftover turn from reaching the
            // grid line or the next tick.
            canvas.save();
            if (i == 0) {
                tickLabel = "0";
            } else {
                tickLabel = tickStep * i + "";//具体X轴上面显示的文字内容
            }
            // Turns the canvas about the label anchor so the tick text slopes at 45 degrees; the
            // opposite turn afterwards puts the axes back for the vertical grid line.
            canvas.rotate(-45, xAxisLabelX, xAxisLabelY);
            canvas.drawText(tickLabel, xAxisLabelX, xAxisLabelY, textPaint);
            canvas.rotate(45, xAxisLabelX, xAxisLabelY);//文字旋转45度
            // Vertical grid line from the top of the view down to the axis line.
            canvas.drawLine(tickX, 0, tickX, xAxisYPx, linePaint);
            canvas.restore();
        }
        canvas.drawLine(xAxisXStart, xAxisYPx, xAxisXStart + graphWidth, xAxisYPx, linePaint);//绘制底线

        //计算连续的名字显示
        if (labels.size() == 0) {//如果无数据就直接返回
            return;
        }

        for (int i = 0; i < labels.size(); i++) {
            paint.reset();// 将画笔重置为默认
            paint.setAntiAlias(true);// 不使用锯齿效果
            paint.setColor(textColor);// 字体颜色
            paint.setTextSize(resources.getDimension(R.dimen.labelTextSize));// 字体大小
            paint.setTextAlign(Paint.Align.LEFT);
            // Row label at the left, its baseline half a row down plus fixed offsets, lifted by
            // half of labelTextSizeDrop.
            canvas.drawText(labels.get(i),
                    resources.getDimension(R.dimen.paddingLeftText),
                    groupHeight / 2 + resources.getDimension(R.dimen.paddingTopText) + resources.getDimension(R.dimen.gridWhiteWidth) + i * groupHeight - resources.getDimension(R.dimen.labelTextSizeDrop) / 2,
                    paint);

            // A bar is drawn only when its value truncates to at least 1, so 0.6 shows neither a
            // bar nor a number.
            if (values.size() > 0 && maxValue > 0 && values.get(i).intValue() > 0) {
                // Starts right of the axis by the grid stroke width so the bar leaves the line
                // visible.
                barRect.left = xAxisXStart + resources.getDimension(R.dimen.gridGreyWidth);
                barRect.top = groupHeight / 2 + resources.getDimension(R.dimen.paddingTopText) + resources.getDimension(R.dimen.gridWhiteWidth) + i * groupHeight - resources.getDimension(R.dimen.barDrop);
                // Float division scales the value against the full scale tickStep*10: value 25
                // with step 5 gives 0.5, so on a 780 px plot the bar ends 390 px right of
                // xAxisXStart.
                barRect.right = values.get(i) / (tickStep * 10) * graphWidth + xAxisXStart;
                barRect.bottom = groupHeight / 2 + resources.getDimension(R.dimen.paddingTopText)
                        + resources.getDimension(R.dimen.gridWhiteWidth) + i * groupHeight
                        - resources.getDimension(R.dimen.labelTextSizeDrop)
                        + resources.getDimension(R.dimen.barSpacing);

                // The shared paint is reset before each use because the text calls leave text
                // settings on it.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(barColor);
                canvas.drawRoundRect(barRect, 6, 6, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(textColor);// 字体颜色
                paint.setTextSize(resources.getDimension(R.dimen.labelTextSize));// 字体大小
                paint.setTextAlign(Paint.Align.LEFT);
                // The integer value follows the bar end, offset by paddingTopText, on the row
                // label's baseline.
                canvas.drawText(String.valueOf(values.get(i).intValue()),
                        barRect.right + resources.getDimension(R.dimen.paddingTopText) ,
                        groupHeight / 2
                                + resources.getDimension(R.dimen.paddingTopText)
                                + resources.getDimension(R.dimen.gridWhiteWidth)
                                + i * groupHeight
                                - resources.getDimension(R.dimen.labelTextSizeDrop) / 2,
                        paint);
            }

        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super.onMeasure with measureSize applied to each spec separately.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * In UNSPECIFIED mode this returns the size hint, or else the current height, for width as
     * well.
     */
    public final int measureSize(int measureSpec) {
        int result = 0;

        // Decode the measurement specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {
            // A scroll container passes the space it shows as a hint; before the first layout the
            // current height is 0.
            result = specSize > 0 ? specSize : getHeight();
        } else if (specMode == MeasureSpec.AT_MOST) {
            // wrap_content takes the whole offered size, as the chart has no content-based size.
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * mTick becomes tickStep, changing both the tick labels and the bar scale; the given lists are
     * copied, so later changes to them reach the chart only through another setData.
     */
    public void setData(List<Float> xValues, List<String> yLabels, int mTick) {

        values.clear();
        labels.clear();
        values.addAll(xValues);
        labels.addAll(yLabels);
        tickStep = mTick;

        //计算数据中的最大值
        maxValue = 0;
        for (Float mvalue : values
        ) {
            // The maximum starts at 0, so negative values never raise it.
            maxValue = maxValue < mvalue.intValue() ? mvalue.intValue() : maxValue;
        }

        // invalidate schedules onDraw, and requestLayout reruns onMeasure.
        invalidate();
        requestLayout();
    }
}
