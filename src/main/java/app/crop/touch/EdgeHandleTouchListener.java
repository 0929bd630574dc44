/*
 * Drags an edge handle that sits between two crop corners, imageView and imageView2, and moves
 * both corners along the one axis that crosses that edge. A down event stores the touch point in
 * the handle's frame and the handle's position. On each move the listener computes the finger's
 * offset and checks each corner against the parent's bounds on its own. It then shifts the handle
 * and whichever corners fit. Up recolours polygonView.paint by the point count and dismisses the
 * magnifier, and every event redraws parentView.
 */
package app.crop.touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Magnifier;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.components.PolygonView;

public final class EdgeHandleTouchListener implements View.OnTouchListener {
    public PointF lastPosition;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final PolygonView polygonView;
    public final PointF touchStart = new PointF();

    public EdgeHandleTouchListener(PolygonView polygonView, ImageView imageView, ImageView imageView2) {
        this.polygonView = polygonView;
        this.lastPosition = new PointF();
        this.imageView = imageView;
        this.imageView2 = imageView2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                this.touchStart.x = event.getX();
                this.touchStart.y = event.getY();
                // This is the base that the first move adds its delta to; it is refreshed after
                // each corner that moves.
                this.lastPosition = new PointF(v.getX(), v.getY());
                break;
            case 1:
                if (this.polygonView.getPoints().size() != 4) {
                    this.polygonView.paint.setColor(this.polygonView.getResources().getColor(R.color.orange));
                } else {
                    this.polygonView.paint.setColor(this.polygonView.getResources().getColor(R.color.blue));
                }
                Magnifier magnifier = this.polygonView.magnifier;
                if (magnifier != null) {
                    magnifier.dismiss();
                    break;
                }
                break;
            case 2:
                PointF delta = new PointF(event.getX() - this.touchStart.x, event.getY() - this.touchStart.y);
                // The handle moves by delta once, from where it stood before this event, even when
                // both corners move.
                PointF start = this.lastPosition;
                // Corners lie side by side (horizontal edge): drag moves the edge vertically
                if (Math.abs(this.imageView.getX() - this.imageView2.getX()) > Math.abs(this.imageView.getY() - this.imageView2.getY())) {
                    // The bounds use imageView2's position with the handle's height, not the
                    // corner's. A corner that would touch or pass the top or bottom of parentView
                    // stays put, and the other corner is still checked.
                    if ((this.imageView2.getY() + delta.y) + ((float) v.getHeight()) < ((float) this.polygonView.parentView.getHeight()) && this.imageView2.getY() + delta.y > 0.0f) {
                        v.setY((int) (this.lastPosition.y + delta.y));
                        this.lastPosition = new PointF(v.getX(), v.getY());
                        this.imageView2.setY((int) (this.imageView2.getY() + delta.y));
                    }
                    if ((this.imageView.getY() + delta.y) + ((float) v.getHeight()) < ((float) this.polygonView.parentView.getHeight()) && this.imageView.getY() + delta.y > 0.0f) {
                        // When both checks pass, this writes the same y as the first block. The
                        // handle therefore moves whenever at least one corner can move, and stays
                        // put if neither can.
                        v.setY((int) (start.y + delta.y));
                        this.lastPosition = new PointF(v.getX(), v.getY());
                        this.imageView.setY((int) (this.imageView.getY() + delta.y));
                    }
                } else {
                    // This branch runs when the corners' x gap is not larger than their y gap,
                    // ties included. Corners at (100,200) and (110,500) form a vertical edge, so
                    // only delta.x is applied.
                    if ((this.imageView2.getX() + delta.x) + ((float) v.getWidth()) < ((float) this.polygonView.parentView.getWidth()) && this.imageView2.getX() + delta.x > 0.0f) {
                        v.setX((int) (this.lastPosition.x + delta.x));
                        this.lastPosition = new PointF(v.getX(), v.getY());
                        this.imageView2.setX((int) (this.imageView2.getX() + delta.x));
                    }
                    if ((this.imageView.getX() + delta.x) + ((float) v.getWidth()) < ((float) this.polygonView.parentView.getWidth()) && this.imageView.getX() + delta.x > 0.0f) {
                        v.setX((int) (start.x + delta.x));
                        this.lastPosition = new PointF(v.getX(), v.getY());
                        this.imageView.setX((int) (this.imageView.getX() + delta.x));
                    }
                }
                // The magnifier is shown 50 past the handle's latest top-left in each axis, even
                // when no corner moved on this event.
                float x = this.lastPosition.x + ((float) 50);
                float y = this.lastPosition.y + ((float) 50);
                Magnifier magnifier2 = this.polygonView.magnifier;
                if (magnifier2 != null) {
                    magnifier2.show(x, y);
                }
                break;
        }
        // Redrawing parentView after every action lets the polygon follow the moved corners.
        this.polygonView.parentView.invalidate();
        return true;
    }
}
