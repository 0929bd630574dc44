package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Magnifier;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crop.touch.CornerTouchListener;
import app.crop.touch.EdgeHandleTouchListener;

/**
 * The crop outline over the shown page: four corner handles, an edge handle in the middle of each
 * side, and the lines between the corners. The view is the page plus scanPadding on every side, and
 * a handle is twice scanPadding wide, so a handle's x and y are its corner's point on the page.
 */
public class PolygonView extends FrameLayout {

    /** The outline's paint; the touch listeners make it blue with four points, orange otherwise. */
    public Paint paint;

    /** Enlarges the spot under a dragged handle (Android 9 and later). */
    public Magnifier magnifier;

    /** The view the handles move in, which draws the outline: this one. */
    public View parentView;

    private ImageView pointer1;
    private ImageView pointer2;
    private ImageView pointer3;
    private ImageView pointer4;
    private ImageView midPointer12;
    private ImageView midPointer13;
    private ImageView midPointer24;
    private ImageView midPointer34;
    private int handleSize;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parentView = this;
        handleSize = 2 * (int) getResources().getDimension(R.dimen.scanPadding);
        int blue = getResources().getColor(R.color.blue);
        // Corners 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right; midPointerAB sits between A and B.
        pointer1 = handle(blue, Color.WHITE);
        pointer2 = handle(blue, Color.WHITE);
        pointer3 = handle(blue, Color.WHITE);
        pointer4 = handle(blue, Color.WHITE);
        midPointer12 = handle(Color.WHITE, blue);
        midPointer13 = handle(Color.WHITE, blue);
        midPointer24 = handle(Color.WHITE, blue);
        midPointer34 = handle(Color.WHITE, blue);
        for (ImageView corner : new ImageView[]{pointer1, pointer2, pointer3, pointer4}) {
            corner.setOnTouchListener(new CornerTouchListener(this));
        }
        midPointer12.setOnTouchListener(new EdgeHandleTouchListener(this, pointer1, pointer2));
        midPointer13.setOnTouchListener(new EdgeHandleTouchListener(this, pointer1, pointer3));
        midPointer24.setOnTouchListener(new EdgeHandleTouchListener(this, pointer2, pointer4));
        midPointer34.setOnTouchListener(new EdgeHandleTouchListener(this, pointer3, pointer4));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(blue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            magnifier = new Magnifier(this);
        }
        setWillNotDraw(false);
    }

    /** A round handle: a ring of one colour filled with the other. */
    private ImageView handle(int ring, int fill) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(fill);
        shape.setStroke(handleSize / 6, ring);
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(shape);
        addView(view, new LayoutParams(handleSize, handleSize));
        return view;
    }

    /** The four corners, keyed as getOrderedPoints keys them (fewer than four when they cross). */
    public Map<Integer, PointF> getPoints() {
        List<PointF> points = new ArrayList<>();
        for (ImageView corner : new ImageView[]{pointer1, pointer2, pointer3, pointer4}) {
            points.add(new PointF(corner.getX(), corner.getY()));
        }
        return getOrderedPoints(points);
    }

    /** Puts the corner handles on four points keyed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. */
    public void setPoints(Map<Integer, PointF> points) {
        if (points.size() == 4) {
            place(pointer1, points.get(0));
            place(pointer2, points.get(1));
            place(pointer3, points.get(2));
            place(pointer4, points.get(3));
            placeEdgeHandles();
            invalidate();
        }
    }

    public void setPointColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Keys each point by its quarter around the points' centre: 0 top-left, 1 top-right, 2
     * bottom-left, 3 bottom-right. A point on a centre line gets no key, and two points in one
     * quarter share a key, so such a shape gives fewer than four entries.
     */
    public static HashMap<Integer, PointF> getOrderedPoints(List<PointF> points) {
        PointF center = new PointF();
        for (PointF point : points) {
            center.x += point.x / points.size();
            center.y += point.y / points.size();
        }
        HashMap<Integer, PointF> ordered = new HashMap<>();
        for (PointF point : points) {
            if (point.x < center.x && point.y < center.y) {
                ordered.put(0, point);
            } else if (point.x > center.x && point.y < center.y) {
                ordered.put(1, point);
            } else if (point.x < center.x && point.y > center.y) {
                ordered.put(2, point);
            } else if (point.x > center.x && point.y > center.y) {
                ordered.put(3, point);
            }
        }
        return ordered;
    }

    private static void place(View handle, PointF point) {
        handle.setX(point.x);
        handle.setY(point.y);
    }

    private void placeEdgeHandles() {
        between(midPointer12, pointer1, pointer2);
        between(midPointer13, pointer1, pointer3);
        between(midPointer24, pointer2, pointer4);
        between(midPointer34, pointer3, pointer4);
    }

    private static void between(View handle, View a, View b) {
        handle.setX((a.getX() + b.getX()) / 2);
        handle.setY((a.getY() + b.getY()) / 2);
    }

    /** The outline under the handles; the edge handles follow the corners that were dragged. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        placeEdgeHandles();
        line(canvas, pointer1, pointer2);
        line(canvas, pointer1, pointer3);
        line(canvas, pointer2, pointer4);
        line(canvas, pointer3, pointer4);
    }

    private void line(Canvas canvas, View a, View b) {
        float half = handleSize / 2f;
        canvas.drawLine(a.getX() + half, a.getY() + half, b.getX() + half, b.getY() + half, paint);
    }
}
