/*
 * Draws a dot-and-line chart from labelled integer values and reports taps near a dot through an
 * onItemsSelected listener. Each draw rereads size, padding and direction, then rebuilds
 * dimentionlList with one screen point per value in list order. It then joins consecutive points
 * and prints each label under its point. Touch handling searches that same point list, so the two
 * lists' indices must stay aligned.
 */
package com.garvavia.osamaTahas.lineChart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LineChart extends View {
    /**
     * Colors default to 0, which is fully transparent, so dots, lines and labels stay invisible
     * until their setters are called.
     */
    int cirlceColor;
    int lineColor;
    int xAxisColor;
    List<ChartsModel> list = new ArrayList<>();
    List<DimentionModel> dimentionlList;
    private Canvas mCanvas;
    float viewHieght;
    float viewWight;
    float viewPadding;
    private onItemsSelected mListener=null;
    private boolean isRtl;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }


    private void init() {
    }

    private void initVariable() {
        viewHieght = getHeight();
        viewWight = getWidth();
        viewPadding = convertDpToPixel(12, getContext());
        isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // A fresh list per draw stops points from earlier draws piling up.
        dimentionlList = new ArrayList<>();

    }




    public List<ChartsModel> getList() {
        return list;
    }

    public void setList(List<ChartsModel> list) {
        this.list = list;
        invalidate();

    }

    public int getCirlceColor() {
        return cirlceColor;
    }

    public void setCirlceColor(int cirlceColor) {
        this.cirlceColor = cirlceColor;
        invalidate();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();

    }

    public int getxAxisColor() {
        return xAxisColor;
    }

    public void setxAxisColor(int xAxisColor) {
        this.xAxisColor = xAxisColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCanvas = canvas;
        initVariable();
        if (isRtl) {
            drawCirlceRtl(canvas);
        } else {
            drawCirlceLtr(canvas);

        }
        drawingLines(canvas);
        drawingText(canvas);

    }

    private void drawCirlceRtl(Canvas canvas) {
        if (list.size() != 0) {
            Integer numbers[] = new Integer[list.size()];
            for (int i = 0; i < list.size(); i++)
                numbers[i] = list.get(i).getValue();
            Integer[] dupNumbers = numbers.clone();
            // Sorting a copy in descending order puts the largest value first without reordering
            // list.
            Arrays.sort(dupNumbers, Collections.reverseOrder());
            int maxValue = dupNumbers[0];
            float selection = viewPadding * 2 + 12;
            float y = viewHieght - selection;
            int dataSize = list.size();
            float x = (viewWight - viewPadding * 2) / dataSize;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(cirlceColor);
            paint.setAntiAlias(true);
            for (int i = 0; i < dataSize; i++) {
                // Points run leftwards from the right edge. Width 400, padding 12 and four values
                // give spacing 94 and x of 368, 274, 180 and 86.
                float xAxis = viewWight - (20+ viewPadding + i * x);
                float yAxis = y - list.get(i).getValue() * y / (maxValue + 10);
                dimentionlList.add(new DimentionModel(xAxis, yAxis));
                canvas.drawCircle(xAxis, yAxis, 10, paint);
            }
        } else {
            // With no values dimentionlList stays empty, so the line and label passes draw nothing
            // and only this message shows.
            drawCenter(canvas, "Empty For Now !");
        }
    }


    private void drawingText(Canvas canvas) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(xAxisColor);
        textPaint.setTextSize(20);
        int size = dimentionlList.size();
        for (int i = 0; i < size; i++) {
            if (isRtl) {
                float reOrder = 25;
                canvas.drawText(list.get(i).getLabel(), dimentionlList.get(i).getX() - reOrder, viewHieght - viewPadding, textPaint);
            } else {
                canvas.drawText(list.get(i).getLabel(), dimentionlList.get(i).getX(), viewHieght - viewPadding, textPaint);
            }
        }
    }

    private void drawingLines(Canvas canvas) {
        int size = this.dimentionlList.size();
        Paint paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        // Stopping at size - 1 draws one segment per consecutive pair, so a single point gets no
        // line.
        for (int i = 0; i < size - 1; i++) {
            canvas.drawLine(dimentionlList.get(i).getX(), dimentionlList.get(i).getY(), dimentionlList.get(i + 1).getX(), dimentionlList.get(i + 1).getY(), paint);
        }
    }

    private void drawCirlceLtr(Canvas canvas) {
        if (list.size() != 0) {

            Integer numbers[] = new Integer[list.size()];
            for (int i = 0; i < list.size(); i++)
                numbers[i] = list.get(i).getValue();
            Integer[] dupNumbers = numbers.clone();
            Arrays.sort(dupNumbers, Collections.reverseOrder());
            int maxValue = dupNumbers[0];
            // The bottom margin leaves room for labels. With height 300 and 12px padding the
            // baseline y is 300 - 36 = 264.
            float selection = viewPadding * 2 + 12;
            float y = viewHieght - selection;
            int dataSize = list.size();
            float x = (viewWight - viewPadding * 2) / dataSize;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(cirlceColor);
            paint.setAntiAlias(true);
            for (int i = 0; i < dataSize; i++) {
                // Width 400 and four values give spacing (400 - 24) / 4 = 94 and x of 12, 106, 200
                // and 294.
                float xAxis = viewPadding + i * x;
                // Scaling against max + 10 keeps even the largest dot below the top. With max 90,
                // value 45 maps to 264 - 45*264/100 = 145.2 and value 90 maps to 26.4.
                float yAxis = y - list.get(i).getValue() * y / (maxValue + 10);
                dimentionlList.add(new DimentionModel(xAxis, yAxis));
                canvas.drawCircle(xAxis, yAxis, 10, paint);
            }
        } else {
            drawCenter(canvas, "Empty For Now !");
        }
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // densityDpi / 160 is the pixels per dp, so at 480 dpi the 12dp padding becomes 36px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Only presses are examined. Returning true consumes every event, including moves and
        // releases.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each point checked before a hit sends the (0, 0, "0") hide signal first. The
            // listener must be set, and the chart drawn, before any touch arrives.
            for (int i = 0; i < dimentionlList.size(); i++) {

                // a touch within 40px of a point selects it
                if ( Math.sqrt((dimentionlList.get(i).getX() - event.getX()) * (dimentionlList.get(i).getX() - event.getX()) + (dimentionlList.get(i).getY() - event.getY()) * (dimentionlList.get(i).getY() - event.getY())) < 40) {
                    Log.e("TSYUS",list.get(i).getLabel()+ "  //  " +list.get(i).getValue());
                    // The reported position is the touch, not the dot's centre. The text is the
                    // value as a decimal string.
                    mListener.onclick(x, y, String.valueOf(list.get(i).getValue()));
                        DrawingInfo();

                    return true;
                } else {
                    mListener.onclick(0, 0, String.valueOf(0));
                }
            }
            return true;
        }
        return true;
    }

    private void DrawingInfo() {
        View view = new View(getContext());
        view.layout(0,0, (int) convertDpToPixel(30,getContext()), (int) convertDpToPixel(10,getContext()));
    }

    private void drawCenter(Canvas canvas, String text) {
        Paint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(convertDpToPixel(20, getContext()));

        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int textWidth = textBounds.width();
        // The y is a text baseline, so the text sits slightly above the true centre.
        canvas.drawText(text, (getWidth() / 2) - (textWidth / 2), getHeight() / 2, paint);
    }

    private boolean isTouchCirlce(float x, float y, float xAxis, float yAxis, int radius) {
        double dx = (xAxis) - (x + radius);
        double dy = (yAxis) - (y + radius);
        return (dx * dx) + (dy * dy) <= radius * radius;
    }

    /**
     * This overload takes the chart's own callback type and does not replace View's click
     * listener.
     */
    public void setOnClickListener(onItemsSelected listener) {
        mListener = listener;
    }
    public interface onItemsSelected {
        void onclick(float x, float y, String yAxis);
    }
}
