/*
 * Lets the user drag one crop-corner handle inside polygonView's parentView. A down event records
 * the touch point in the handle's own frame and the handle's position. Each move shifts the handle
 * by the finger's offset, and only when the handle stays inside the parent. Up recolours
 * polygonView.paint and dismisses the magnifier, and every event ends with a parent redraw.
 */
package app.crop.touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Magnifier;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.components.PolygonView;

public final class CornerTouchListener implements View.OnTouchListener {
    public final PolygonView polygonView;
    public PointF lastPosition = new PointF();
    public final PointF touchStart = new PointF();

    public CornerTouchListener(PolygonView polygonView) {
        this.polygonView = polygonView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // These are the raw MotionEvent action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
        // ACTION_MOVE; any other action only triggers the redraw below.
        switch (event.getAction()) {
            case 0:
                this.touchStart.x = event.getX();
                this.touchStart.y = event.getY();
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
                // Because touchStart stays in the handle's frame while the handle follows the
                // finger, this is the movement since the last accepted move: with the handle at x
                // 100 and down at local x 10, a finger at screen x 115 gives local 15, delta 5,
                // and the handle goes to 105.
                PointF delta = new PointF(event.getX() - this.touchStart.x, event.getY() - this.touchStart.y);
                // A move that would touch or pass any side of the parent is dropped whole, not
                // clamped: with parent width 1000, handle width 60 and x 900, a delta of 50 gives
                // 1010, so nothing moves.
                if ((this.lastPosition.x + delta.x) + ((float) v.getWidth()) < ((float) this.polygonView.parentView.getWidth()) && (this.lastPosition.y + delta.y) + ((float) v.getHeight()) < ((float) this.polygonView.parentView.getHeight()) && this.lastPosition.x + delta.x > 0.0f && this.lastPosition.y + delta.y > 0.0f) {
                    v.setX((int) (this.lastPosition.x + delta.x));
                    v.setY((int) (this.lastPosition.y + delta.y));
                    this.lastPosition = new PointF(v.getX(), v.getY());
                    float x = this.lastPosition.x + ((float) 50);
                    float y = this.lastPosition.y + ((float) 50);
                    Magnifier magnifier2 = this.polygonView.magnifier;
                    if (magnifier2 != null) {
                        magnifier2.show(x, y);
                    }
                    break;
                }
                break;
        }
        this.polygonView.parentView.invalidate();
        // Returning true keeps the move and up events coming to this listener after the down.
        return true;
    }
}
