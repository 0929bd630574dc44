/*
 * Abstract tracker that watches one ad view and reports it once, after the view has stayed visible
 * for a set time. The view holds a weak reference and is tagged with the tracking id, so the
 * tracker can tell when the view is bound to another tracker. Once JhQ() has started tracking,
 * repeated xO() calls record the start of a visible stretch and call Wz() when Mv_3 milliseconds
 * have passed. Wz() reports at most once, with a width, height and alpha snapshot.
 */
package com.bytedance.sdk.openadsdk.wvM.JhQ;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.KT;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Htx {

  /**
   * Set once, by the first Wz(). After that VN() is true, Htx() returns 1 and xO() does nothing.
   */
  private final AtomicBoolean bqQ_3;
  protected final AtomicBoolean gn;
  private final int Mv_3;
  private final Integer xO_3;
  private volatile  boolean fyV;
  protected KT Htx;
  private final int VN;
  /**
   * Start time of the current timing run, or -1 when no run is in progress.
   */
  private final AtomicLong Wz_3;
  protected WeakReference<View> JhQ;

  public Htx(Integer trackingId, View view, KT adModel, int durationMs, int source) {
    this.xO_3 = trackingId;
    this.Mv_3 = durationMs;
    this.Htx = adModel;
    this.fyV = false;
    this.VN = source;
    // xO_3 is assigned above, so the tag written here already carries this tracker's id.
    JhQ(view);
    this.gn = new AtomicBoolean(false);
    this.Wz_3 = new AtomicLong(-1);
    this.bqQ_3 = new AtomicBoolean(false);
  }

  public static Htx JhQ(
      boolean useTimer, Integer id, View view, KT model, int sourceType) {
    if (useTimer) {
      return new fyV(id, view, model, sourceType);
    } else {
      return new gn(id, view, model, sourceType);
    }
  }

  public int Htx() {
    if (VN()) return 1;

    View currentView = (JhQ != null) ? JhQ.get() : null;
    if (currentView == null || fyV) return 3;

    Object tagId = currentView.getTag(33554433);

    // The view was re-bound to another tracker
    if (!QhF().equals(tagId)) {
      sY();
      bqQ.Htx(QhF());
      return 3;
    }

    return QhF().equals(tagId) && gn() ? 1 : 2;
  }

  public void JhQ() {
    if (this.gn.compareAndSet(false, true)) {
     xO.JhQ(this);
    }
  }

  /**
   * Action 4 starts tracking, 8 pauses and resets the timer, and 9 reports at once. Any other code
   * goes to the subclass hook.
   */
  public void JhQ(int action) {
    if (action == 4) {
      JhQ();
    } else if (action == 8) {
      qYu();
    } else if (action == 9) {
      Wz();
    } else {
      Htx(action);
    }
  }

  public void JhQ(View view) {
    if (view != null) {
      view.setTag(33554433, QhF());
    }
    this.JhQ = new WeakReference<>(view);
  }

  public abstract void Htx(int event);

  public abstract int Mv();

  public boolean NH() {
    return this.gn.get();
  }

  public Integer QhF() {
    return this.xO_3;
  }

  public boolean VN() {
    return this.bqQ_3.get();
  }

  public void Wz() {
    if (this.bqQ_3.compareAndSet(false, true)) {
      Wz.JhQ(this.Htx, bqQ(), this.VN);
    }
  }

  /**
   * Returns all -1 if no view was ever bound, and zeros if the view has been collected.
   */
  public JhQ bqQ() {
    if (JhQ == null) return new JhQ(-1, -1, -1);

    View view = JhQ.get();
    if (view == null) return new JhQ(0, 0, 0);

    return new JhQ(view.getWidth(), view.getHeight(), view.getAlpha());
  }

  public void fyV() {
    this.Wz_3.set(-1);
  }

  public abstract boolean gn();

  public void qYu() {
    this.gn.set(false);
    fyV();
  }

  public void sY() {
    this.fyV = true;
    xO.Htx(this);
  }

  public void xO() {
    if (VN()) return;
    if (!this.gn.get()) {
      fyV();
      return;
    }
    // The first call after a start stores the current time and returns. Later calls measure from
    // it: with Mv_3 at 1000 and a start at 5000, a call at 6000 gives elapsed 1000 and reports.
    if (this.Wz_3.compareAndSet(-1, System.currentTimeMillis())) {
      return;
    }
    long start = this.Wz_3.get();
    long elapsed = System.currentTimeMillis() - start;
    if (start != -1 && elapsed >= (long) this.Mv_3) {
      Wz();
    }
  }
}
