package cameradevice;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.SystemClock;
import android.view.Surface;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.Executor;

/**
 * ImageCapture's picture reader on the stand-in camera: each still capture queues one plain
 * generated frame as a JPEG, the upper half {@link #TOP} and the lower half {@link #BOTTOM}.
 */
final class StandInImageReader implements ImageReaderProxy {

    static final int TOP = Color.rgb(40, 90, 200);
    static final int BOTTOM = Color.rgb(250, 250, 240);

    private final int width, height, format, maxImages;
    /**
     * Nothing is ever drawn into this surface, so frames arrive only through deliverFrame.
     */
    private final Surface surface = new Surface(new SurfaceTexture(0));
    private final Deque<ImageProxy> frames = new ArrayDeque<>();
    private ImageReaderProxy.OnImageAvailableListener listener;
    private Executor executor;

    StandInImageReader(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    void deliverFrame() {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(BOTTOM);
        frame.setPixels(filled(width * (height / 2), TOP), 0, width, 0, 0, width, height / 2);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Always JPEG, whatever format was asked for, even though the requested format is what
        // getFormat reports.
        frame.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        synchronized (frames) {
            frames.add(new Frame(jpeg.toByteArray()));
        }
        ImageReaderProxy.OnImageAvailableListener listener = this.listener;
        if (listener != null) {
            // The queue has no bound, so maxImages is never enforced.
            executor.execute(() -> listener.onImageAvailable(this));
        }
    }

    private static int[] filled(int count, int color) {
        int[] pixels = new int[count];
        Arrays.fill(pixels, color);
        return pixels;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        synchronized (frames) {
            ImageProxy latest = frames.pollLast();
            // Older frames are dropped without being closed, where a real reader closes them.
            frames.clear();
            return latest;
        }
    }

    @Override
    public ImageProxy acquireNextImage() {
        synchronized (frames) {
            return frames.pollFirst();
        }
    }

    @Override
    public void close() {
        surface.release();
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getImageFormat() {
        return format;
    }

    @Override
    public int getMaxImages() {
        return maxImages;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void clearOnImageAvailableListener() {
        listener = null;
    }

    /** One JPEG frame: a single plane holding the JPEG bytes, as a camera's JPEG image has. */
    private final class Frame implements ImageProxy {
        private final ByteBuffer jpeg;
        private final ImageInfo info =
                ImmutableImageInfo.create(TagBundle.emptyBundle(), SystemClock.uptimeMillis() * 1_000_000L, 0, new Matrix(), 0);
        private Rect cropRect = new Rect(0, 0, width, height);

        Frame(byte[] bytes) {
            jpeg = ByteBuffer.wrap(bytes);
        }

        /**
         * Closing a frame frees nothing and returns no slot to the reader.
         */
        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect != null ? rect : new Rect(0, 0, width, height);
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            return new ImageProxy.PlaneProxy[] {new ImageProxy.PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return jpeg;
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public Image getImage() {
            // Null, where a real frame gives its underlying Image.
            return null;
        }
    }
}
