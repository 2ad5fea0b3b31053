/*
 * Draws a vertical bar chart with five horizontal grid lines labelled at multiples of tickStep.
 * Each label gets one column, with its name written at 45 degrees under the zero line and a
 * rounded bar with its integer value above. setData copies values and labels, sets the step and
 * bar colour, finds the largest integer value, then invalidates and requests layout. The plot
 * height is 73% of the view height, and columns split the width left after paddingNumberLeft.
 * Detaching nulls the lists, paints and resources and attaching rebuilds them, so drawing relies
 * on the view being attached.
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

public class VerticalChart extends View {

    public Resources resources;
    public Paint linePaint;
    public Paint textPaint;
    /**
     * Bar heights, one per label; when non-empty it must be at least as long as labels, since
     * onDraw indexes it by label position.
     */
    public ArrayList<Float> values = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * Largest value truncated to int; bars are drawn only while it is above 0.
     */
    public int maxValue = 0;//数据中的最大值
    public Paint paint = new Paint();
    public RectF barRect = new RectF();
    //y轴
    public int tickCount = 5;//总的y轴刻度个数
    public int tickStep = 20;
    public String tickLabel = "0";//y轴单位刻度值


    //颜色
    public int textColor = Color.parseColor("#666666");
    /**
     * Colour of the value text over each bar; tick and column labels use textColor.
     */
    public int labelColor = Color.parseColor("#999999");
    public int gridColor = Color.parseColor("#F2F2F2");
    public int barColor = Color.parseColor("#A5AAFF");


    public VerticalChart(Context context) {
        super(context);
        initPaints();
    }



    public VerticalChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public VerticalChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        resources = getContext().getResources();
        linePaint = new Paint();
        linePaint.setColor(gridColor);
        linePaint.setStrokeWidth(resources.getDimension(R.dimen.gridGreyWidth));

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(resources.getDimension(R.dimen.labelTextSize));
        textPaint.setAntiAlias(true);
        // Tick labels are left-aligned at paddingLeftText.
        textPaint.setTextAlign(Paint.Align.LEFT);
    }


    /**
     * Builds again what onDetachedFromWindow dropped, when the view is attached once more (a pager
     * or list re-adding it), so onDraw and setData can run.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a preceding detach leaves values null.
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
        // Truncated to int, so a 1000 px view gives a 730 px plot.
        int graphHeight = (int) (getHeight()*0.73);

        float bottomMargin = resources.getDimension(R.dimen.paddingBottom);
        // Baseline y of the zero grid line: graphHeight plus labelTextSizeDrop from the top.
        float yAxisStart = graphHeight + resources.getDimension(R.dimen.labelTextSizeDrop);

        // Each label gets an equal share of the width left after paddingNumberLeft.
        float groupWidth = (width - resources.getDimension(R.dimen.paddingNumberLeft)) / labels.size();
        float paddingLeftText = resources.getDimension(R.dimen.paddingLeftText);
        float paddingLabelTop = yAxisStart + resources.getDimension(R.dimen.paddingLabelTop);

        //绘制y轴的坐标
        for (int i = 0; i < tickCount; i++) {
            canvas.save();
            tickLabel = tickStep * i + "";
            // Single-digit tick values get two tab characters in front; with the default step of
            // 20 only the zero tick does, and with step 2 the first five do.
            if (tickStep * i <10){
                canvas.drawText("\t\t"+tickLabel, paddingLeftText, paddingLabelTop-i*graphHeight/4 ,textPaint);
            }else {
                canvas.drawText(tickLabel, paddingLeftText, paddingLabelTop-i*graphHeight/4 ,textPaint);
            }

            // i*graphHeight/4 is integer arithmetic: with 730 px the lines sit 182, 365, 547 and
            // 730 px above yAxisStart.
            canvas.drawLine(paddingLeftText + resources.getDimension(R.dimen.paddingLabelLeft), yAxisStart-i*graphHeight/4, width - resources.getDimension(R.dimen.paddingLeftText), yAxisStart-i*graphHeight/4, linePaint);
            canvas.restore();
        }

        //计算连续的名字显示
        if (labels.size() == 0){
            return;
        }

        for (int i = 0; i < labels.size(); i++) {
            paint.reset();// 将画笔重置为默认
            paint.setAntiAlias(true);// 不使用锯齿效果
            paint.setColor(textColor);// 字体颜色
            paint.setTextSize(resources.getDimension(R.dimen.labelTextSize));// 字体大小
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.save();
            // Rotating about the label's anchor slopes the name at 45 degrees under its column;
            // save and restore keep the turn away from the bar.
            canvas.rotate(-45, paddingLeftText + groupWidth/2 + i * groupWidth + resources.getDimension(R.dimen.gridWhiteWidth),
                    yAxisStart + resources.getDimension(R.dimen.labelOblique));
            canvas.drawText(labels.get(i), paddingLeftText + groupWidth/2 + i * groupWidth + resources.getDimension(R.dimen.gridWhiteWidth),
                    yAxisStart + resources.getDimension(R.dimen.labelOblique), paint);
            canvas.rotate(45, paddingLeftText + groupWidth/2 + i * groupWidth + resources.getDimension(R.dimen.gridWhiteWidth),
                    yAxisStart + resources.getDimension(R.dimen.labelOblique));
            canvas.restore();

            if (values.size() > 0 && maxValue > 0 && values.get(i).intValue() > 0) {
                // Column centre measured from bottomMargin, extended left by barLeft and right by
                // the grid stroke width.
                barRect.left = groupWidth/2 + bottomMargin
                        + i * groupWidth - resources.getDimension(R.dimen.barLeft);
                // Float division against the full scale tickStep*4: value 40 with step 20 gives
                // 0.5, so on a 730 px plot the top sits 365 px above yAxisStart.
                barRect.top = yAxisStart - values.get(i)/(tickStep*4) * graphHeight;
                barRect.right = groupWidth/2 + bottomMargin
                        + i * groupWidth + resources.getDimension(R.dimen.gridGreyWidth);
                // Stops one grid stroke above the zero line so the line stays visible.
                barRect.bottom = yAxisStart - resources.getDimension(R.dimen.gridGreyWidth);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(barColor);
                canvas.drawRoundRect(barRect, 6, 6, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(labelColor);
                paint.setTextSize(resources.getDimension(R.dimen.labelTextSize));// 字体大小
                paint.setTextAlign(Paint.Align.LEFT);

                // One-digit values are shifted right by paddingTopText; all value text sits
                // paddingLabelTop above the bar top.
                if (values.get(i).intValue() < 10){
                    canvas.drawText(String.valueOf(values.get(i).intValue()), barRect.left + resources.getDimension(R.dimen.paddingTopText),
                            barRect.top - resources.getDimension(R.dimen.paddingLabelTop), paint );
                }else {
                    canvas.drawText(String.valueOf(values.get(i).intValue()), barRect.left,
                            barRect.top - resources.getDimension(R.dimen.paddingLabelTop), paint );
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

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
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * color replaces barColor and shows at the next onDraw, because the bar paint is reset and
     * recoloured for each bar.
     */
    public void setData(List<Float> xValues, List<String> yLabels, int mTick, int color) {

        values.clear();
        labels.clear();
        values.addAll(xValues);
        labels.addAll(yLabels);
        tickStep = mTick;
        barColor = color;
        //计算数据中的最大值
        maxValue = 0;
        for (Float mvalue : values
        ) {
            maxValue = maxValue < mvalue.intValue() ? mvalue.intValue() : maxValue;
        }

        invalidate();
        requestLayout();
    }
}
