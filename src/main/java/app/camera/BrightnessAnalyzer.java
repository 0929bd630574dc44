/*
 * Computes the mean of the first image plane's bytes for each analysed camera frame and passes
 * that average to every registered listener. Each frame's arrival time is pushed onto a bounded
 * deque, newest first. The frame is closed after the listeners run, or at once when there are
 * none.
 */
package app.camera;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BrightnessAnalyzer implements ImageAnalysis.Analyzer {
    public final ArrayDeque<Long> timestamps;
    public final ArrayList<Function1> listeners;

    /**
     * Starts with the no-op consumer registered, so the listener list is not empty and frames are
     * analysed from the first one.
     */
    public BrightnessAnalyzer() {
        NoOpConsumer noOp = NoOpConsumer.INSTANCE;
        this.timestamps = new ArrayDeque<>(5);
        ArrayList<Function1> list = new ArrayList<>();
        list.add(noOp);
        this.listeners = list;
    }

    @Override
    public final void analyze(ImageProxy image) {
        if (this.listeners.isEmpty()) {
            image.close();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamps.push(Long.valueOf(currentTimeMillis));
        // push adds at the front, so trimming from the back drops the oldest entries; the loop
        // keeps at most 7, e.g. an 8th push leaves 7.
        while (this.timestamps.size() >= 8) {
            this.timestamps.removeLast();
        }
        Long t0 = this.timestamps.peekFirst();
        long timestampFirst = t0 != null ? t0.longValue() : 0L;
        Long t1 = this.timestamps.peekLast();
        long timestampLast = t1 != null ? t1.longValue() : 0L;
        int timestampCount = this.timestamps.size();
        long newestTimestamp = this.timestamps.getFirst().longValue();

        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        Intrinsics.checkNotNullExpressionValue(buffer, "getBuffer(...)");
        ((Buffer) buffer).rewind();
        // The copy follows the rewind, so it covers the buffer from position 0 up to its limit,
        // even if earlier reads had moved the position.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        ArrayList<Integer> list = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255.
            list.add(b & 0xFF);
        }
        double sum = 0.0;
        int count = 0;
        for (Integer pixel : list) {
            sum += pixel;
            count++;
            if (count < 0) throw new ArithmeticException("Count overflow has happened.");
        }
        // An empty buffer gives NaN rather than a division by zero.
        double avgLuminance = count == 0 ? Double.NaN : sum / count;

        for (Function1 listener : this.listeners) {
            listener.invoke(avgLuminance);
        }
        image.close();
    }
}
