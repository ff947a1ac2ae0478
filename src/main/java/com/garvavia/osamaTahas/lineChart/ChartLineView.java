/*
 * Wraps a LineChart in an inflated layout with a title and a hidden TextView used as a value
 * popup. Taps reported by the chart move the popup to the touched point and fade it in. A callback
 * with x equal to 0 fades it out. The setters swap field references without touching the layout.
 */
package com.garvavia.osamaTahas.lineChart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;

public class ChartLineView extends FrameLayout {
    TextView viewTitle;
    LineChart canvas;
    CardView container;
    TextView box;
    Animation inAnimation;
    Animation outAnimation;

    public ChartLineView(@NonNull Context context) {
        super(context);
        init(context, null);

    }

    public ChartLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChartLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }



    @SuppressLint("ResourceType")
    private void init(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this frame, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_chart_dots, this);
        iniAnimation();
        canvas = findViewById(R.id.canvas);

        box = findViewById(R.id.box);
        box.setVisibility(GONE);
        viewTitle = findViewById(R.id.title_chart);

        container = findViewById(R.id.container);

        canvas.setOnClickListener(new LineChart.onItemsSelected() {
            @Override
            public void onclick(float x, float y, String yAxis) {
                // LineChart sends x of 0 for a tap that missed every point, so zero is the hide
                // signal. A real touch at exactly x 0 is treated the same way.
                if (x!=0) {
                    if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        // In right-to-left layouts the popup ends at the touch point instead of
                        // starting there; a 60px wide popup at x 200 is placed at 140.
                        float boxX = x-box.getWidth();
                        show();
                        box.setX(boxX);
                        // The touch y is relative to the chart, so adding the chart's offset
                        // within its parent moves it into the parent's coordinates. Subtracting
                        // 50px lifts the popup above the finger.
                        box.setY(y + canvas.getY() - 50);
                        box.setText(yAxis);

                    } else {
                        show();
                        box.setX(x);
                        box.setY(y + canvas.getY() - 50);
                        box.setText(yAxis);


                    }
                }else {
                    if (box.getVisibility() == View.VISIBLE){
                        hide();
                    }

                }

            }
        });

    }

    private void iniAnimation() {
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.in_animation);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_animation);
    }
    public void show(){
        box.setVisibility(VISIBLE);
        box.startAnimation(inAnimation);
    }
    public void hide(){
        box.setVisibility(GONE);
        box.startAnimation(outAnimation);
    }
    private void hideAndShow(float x, float y, String yAxis){
        // This replaces any earlier listener on outAnimation, so the reposition-and-show step runs
        // only once the fade-out ends.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                box.startAnimation(inAnimation);
                box.setX(x);
                box.setY(y + canvas.getY() - 50);
                box.setText(yAxis);
                box.setVisibility(VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        box.startAnimation(outAnimation);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        init(getContext(),null);
    }

    public TextView getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(TextView viewTitle) {
        this.viewTitle = viewTitle;
    }

    public LineChart getCanvas() {
        return canvas;
    }

    public void setCanvas(LineChart canvas) {
        this.canvas = canvas;
    }

    public TextView getBox() {
        return box;
    }

    /**
     * The tap listener reads the box field at each callback, so the box set here is the one later
     * taps move and fill.
     */
    public void setBox(TextView box) {
        this.box = box;
    }

    public CardView getContainer() {
        return container;
    }

    public void setContainer(CardView container) {
        this.container = container;
    }
}
