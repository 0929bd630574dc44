package app.core;

import android.hardware.camera2.TotalCaptureResult;

import app.core.m0_2;
import app.core.q0_2;

public final class CaptureResultMapper implements b0.a_2 {
    public final int flags;
    public final m0_2 controller;

    public CaptureResultMapper(m0_2 controller, int flags) {
        this.controller = controller;
        this.flags = flags;
    }

    @Override
    public final z8.b_2 apply(Object obj) {
        TotalCaptureResult result = (TotalCaptureResult) obj;
        m0_2 controller = this.controller;
        if (q0_2.l(flags, result)) {
            controller.f = m0_2.j;
        }
        return controller.h.a(result);
    }
}
