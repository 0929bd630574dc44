/*
 * Lets one class take on one of several unrelated roles, chosen by its integer tag: the
 * constructors set tag, primary and secondary, and each method casts those two fields to the types
 * its role needs. The roles seen here are a decode callback over Glide input streams, a grouped
 * linked map of pooled keys (tag 13), a cache from key digests to hex strings (tag 14), Room
 * preference access over a WorkDatabase (tag 0), a CameraManager wrapper (tag 2), a ViewPager
 * insets listener (tag 7), a Pair-like value (tag 8) and future or task callbacks. A method called
 * on a holder with the wrong role fails on a cast or a null field.
 */
package app.holder;

import static app.core.LibraryAccess.construct;
import static app.core.LibraryAccess.field;
import static app.core.LibraryAccess.invoke;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.util.Pools;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import bitmappool.LinkedEntry;
import bitmappool.PoolKey;
import app.cache.DigestKeyHasher;
import camera.CameraAccessError;
import camera.CameraCompat;
import capture.CaptureNode;
import capture.ImageResource;
import completer.ResultCompleter;
import java.util.concurrent.Executor;
import factories.TaggedFactory;
import app.pool.PoolFactory;
import shapes.Shape;
import shapes.ShapePoint;
import state.PendingState;
import util.SizedCache;
import util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Multi-purpose holder; what primary and secondary hold depends on the tag.
 */
public class TaggedHolder implements FutureCallback, OnApplyWindowInsetsListener, Downsampler.DecodeCallbacks, BiddingTokenCallback, Continuation {

	/**
	 * Fixed at construction; equals, hashCode, toString, onFailure and onSuccess switch on it.
	 */
	public final int tag;
	public Object primary, secondary;

	/**
	 * No switch case handles tag 9, so equals, hashCode and toString fall back to identity here,
	 * and both fields stay null.
	 */
	public TaggedHolder() { this.tag = 9; }

	/**
	 * Only tags 12, 13, 14 and 16 get fields allocated here; any other tag leaves both fields
	 * null.
	 */
	public TaggedHolder(int tag) {
		this.tag = tag;
		switch (tag) {
			case 12: {
				primary = new HashMap<>();
				secondary = new HashMap<>();
				break;
			}
			case 13: {
				// The entry with a null key is the sentinel head of a circular list: head.next is
				// the front (most recently used) and head.prev is the tail.
				primary = new LinkedEntry(null);
				secondary = new HashMap<>();
				break;
			}
			case 14: {
				primary = new SizedCache(1000L);
				// Pool that computeDigestHex borrows DigestKeyHasher objects from and returns them
				// to.
				secondary = PoolFactory.create(10, new TaggedFactory(this, 26));
				break;
			}
			case 16: {
				primary = new AtomicReference<>();
				secondary = new PendingState();
				break;
			}
		}
	}

	/**
	 * Same fields as the next constructor; only the position of the int argument tells the two
	 * apart.
	 */
	public TaggedHolder(int tag, Object secondary, Object primary) {
		this.tag = tag;
		this.secondary = secondary;
		this.primary = primary;
	}

	public TaggedHolder(Object primary, Object secondary, int tag) {
		this.tag = tag;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Only points is null-checked; shape may be null.
	 */
	public TaggedHolder(Shape shape, ShapePoint[] points) {
		this.tag = 17;
		Intrinsics.checkNotNullParameter(points, "points");
		this.primary = shape;
		this.secondary = points;
	}

	public TaggedHolder(WorkDatabase workDatabase) {
		this.tag = 0;
		this.primary = workDatabase;
		// The insertion adapter is read by field name from a new DAO built over the same database,
		// so insertInTransaction writes through the database held in primary.
		this.secondary = field(new PreferenceDao_Impl(workDatabase), "__insertionAdapterOfPreference");
	}

	public TaggedHolder(Context context, CameraCompat cameraCompat) {
		this.tag = 2;
		this.primary = (CameraManager) context.getSystemService("camera");
		this.secondary = cameraCompat;
	}

	public TaggedHolder(ViewPager viewPager) {
		this.tag = 7;
		this.secondary = viewPager;
		// Scratch rect reused by each onApplyWindowInsets call.
		this.primary = new Rect();
	}

	public TaggedHolder(CardView cardView) {
		this.tag = 5;
		// primary stays null because setCardPadding reads only secondary.
		this.secondary = cardView;
	}

	@Override
	public final void onDecodeComplete(BitmapPool bitmapStore, Bitmap bitmap) {
		// If the stream recorded an IOException during decoding, the bitmap goes back to the pool
		// before the exception is rethrown, so the pool gets it back even though the decode fails.
		try {
			ExceptionPassthroughInputStream stream = (ExceptionPassthroughInputStream) this.secondary;
			IOException exception = stream.getException();
			if (exception != null) {
				if (bitmap != null) {
					bitmapStore.put(bitmap);
				}
				throw exception;
			}
		} catch (Throwable error) {
			// sneakyThrow lets the checked IOException leave a method that declares none.
			throw sneakyThrow(error);
		}
	}

	@Override
	public final void onObtainBounds() {
		RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.primary;
		synchronized (stream) {
			stream.fixMarkLimit();
		}
	}

	/**
	 * Creates an empty marker file named by primary; if the file already exists, createNewFile
	 * returns false and that is ignored, and an IOException is only logged.
	 */
	public final void createMarker() {
		try {
			FileStore markerStore = (FileStore) this.secondary;
			String markerName = (String) this.primary;
			markerStore.getClass();
			markerStore.getCommonFile(markerName).createNewFile();
		} catch (IOException e) {
			Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.primary), e);
		}
	}

	/**
	 * Finds or creates the entry for key, moves it to the front, then pops its last value, so
	 * values come back last in, first out; returns null when the entry holds none.
	 */
	public final Object getFromLinkedMap(PoolKey key) {
		ArrayList values;
		LinkedEntry entry = (LinkedEntry)((Map)this.secondary).get(key);
		if (entry == null) {
			entry = new LinkedEntry(key);
			((Map)this.secondary).put(key, entry);
		} else {
			// The map already holds an entry for this key, so the caller's key is not stored and
			// is passed to offer().
			key.offer();
		}
		// unlink the entry and move it to the front, right after the head
		LinkedEntry previous = entry.prev;
		previous.next = entry.next;
		entry.next.prev = previous;

		// Relinks the entry between the head and the old front entry.
		entry.next = ((LinkedEntry)this.primary).next;
		entry.prev = (LinkedEntry)this.primary;
		entry.next.prev = entry;
		entry.prev.next = entry;

		Object value = null;
		ArrayList entryValues = entry.values;
		// Example: values [a, b] give size 2, remove(1) returns b and leaves [a].
		int size = entryValues != null ? entryValues.size() : 0;
		if (size > 0) {
			values = entry.values;
			size--;
			value = values.remove(size);
		}
		return value;
	}

	public CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessError {
		try {
			return ((CameraManager)this.primary).getCameraCharacteristics(cameraId);
		} catch (CameraAccessException e) {
			throw CameraAccessError.from(e);
		}
	}

	@Override
	public final boolean equals(Object other) {
		// Only a Pair can be equal, even for tag 8; another tag-8 holder with the same contents is
		// not.
		switch (tag) {
			case 8: {
				if (!(other instanceof Pair)) {
					return false;
				}
				Pair pair = (Pair) other;
				Object otherFirst = pair.first;
				Object ownFirst = this.primary;
				// Null-safe comparison: two nulls count as equal.
				if (otherFirst != ownFirst && (otherFirst == null || !otherFirst.equals(ownFirst))) {
					return false;
				}
				Object ownSecond = this.secondary;
				Object otherSecond = pair.second;
				return otherSecond == ownSecond || (otherSecond != null && otherSecond.equals(ownSecond));
			}
			default:
				return super.equals(other);
		}
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		// The pager's own inset handling runs first; if that consumes the insets, they are
		// returned unchanged.
		WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
		if (applied.isConsumed()) {
			return applied;
		}
		// The rect starts at the pager's system insets, and each side is then lowered to the
		// smallest value any child returns.
		Rect rect = (Rect) this.primary;
		rect.left = applied.getSystemWindowInsetLeft();
		rect.top = applied.getSystemWindowInsetTop();
		rect.right = applied.getSystemWindowInsetRight();
		rect.bottom = applied.getSystemWindowInsetBottom();
		int childCount = ((ViewPager) this.secondary).getChildCount();
		for (int i = 0; i < childCount; i++) {
			// Every child receives the same applied insets, not what an earlier sibling left.
			// Example: pager top 60, children returning 60 and 0 give a top of 0.
			WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.secondary).getChildAt(i), applied);
			rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
			rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
			rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
			rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
		}
		return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
	}

	public final Long loadLongPreference(String key) {
		// A null result means no row matched or the stored long_value is NULL; the cursor and
		// query are released on both the normal and the error path.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
		query.bindString(1, key);
		((RoomDatabase) this.primary).assertNotMainThread();
		Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false, null);
		try {
			Long value = cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
			cursor.close();
			query.release();
			return value;
		} catch (Throwable error) {
			cursor.close();
			query.release();
			throw error;
		}
	}

	/**
	 * Checks the cache under its lock. On a miss, it feeds the key into a pooled hasher's digest
	 * and hex-encodes the bytes, then stores the result. Two threads missing at once both compute,
	 * and the later put wins.
	 */
	public final String computeDigestHex(Key key) {
		String hex;
		synchronized ((SizedCache)this.primary) {
			hex = (String)((SizedCache)this.primary).get(key);
		}
		if (hex == null) {
			Object pooled = ((Pools.Pool)this.secondary).acquire();
			Intrinsics.checkNotNull(pooled);
			DigestKeyHasher digestKeyHasher = (DigestKeyHasher)pooled;
			try {
				key.updateDiskCacheKey(digestKeyHasher.digest);
				byte[] digest = digestKeyHasher.digest.digest();
				char[] chars = Util.DIGEST_CHARS;
				// The shared char buffer is locked while it is filled and copied, because every
				// caller writes into it.
				synchronized (chars) {
					for (int index = 0; index < digest.length; index++) {
						int offset = index * 2;
						byte value = digest[index];
						// Masking with 255 stops sign extension. Example: byte -89 becomes 167, so
						// the high index is 167 >>> 4 = 10 and the low index is 167 & 15 = 7.
						chars[offset] = Util.HEX_CHARS[(value & 255) >>> 4];
						chars[offset + 1] = Util.HEX_CHARS[value & 15];
					}
					// The string takes the whole buffer, so the buffer length sets the output
					// length.
					hex = new String(chars);
				}
			} finally {
				((Pools.Pool)this.secondary).release(digestKeyHasher);
			}
		}
		synchronized ((SizedCache)this.primary) {
			((SizedCache)this.primary).put(key, hex);
			return hex;
		}
	}

	@Override
	public final int hashCode() {
		switch (tag) {
			// XOR of the two hashes, with null counted as 0, matching the element-wise equals
			// above.
			case 8: {
				Object first = this.primary;
				int secondHash = 0;
				int firstHash = first == null ? 0 : first.hashCode();
				Object second = this.secondary;
				if (second != null) {
					secondHash = second.hashCode();
				}
				return firstHash ^ secondHash;
			}
			default:
				return super.hashCode();
		}
	}

	/**
	 * endTransaction in finally rolls the insert back unless setTransactionSuccessful was reached.
	 */
	public final void insertInTransaction(Preference entry) {
		((RoomDatabase) this.primary).assertNotMainThread();
		((RoomDatabase) this.primary).beginTransaction();
		try {
			((EntityInsertionAdapter) this.secondary).insert(entry);
			((RoomDatabase) this.primary).setTransactionSuccessful();
		} finally {
			((RoomDatabase) this.primary).endTransaction();
		}
	}

	public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessError {
		// The getClass calls fail fast with a NullPointerException on a null executor or callback.
		executor.getClass();
		stateCallback.getClass();
		// The callback is wrapped reflectively together with the executor, and the camera is
		// opened with a null handler.
		CameraDevice.StateCallback wrappedCallback = (CameraDevice.StateCallback) construct("androidx.camera.camera2.internal.compat.CameraDeviceCompat$StateCallbackExecutorWrapper", executor, stateCallback);
		CameraCompat cameraCompat = (CameraCompat)this.secondary;
		try {
			CameraManager cameraManager = (CameraManager)this.primary;
			cameraCompat.getClass();
			cameraManager.openCamera(cameraId, wrappedCallback, null);
		} catch (CameraAccessException e) {
			throw new CameraAccessError(e);
		}
	}

	/**
	 * A new key is linked at the tail, just before the head; an existing entry keeps its place.
	 * The value is appended, so putting x twice gives [x, x].
	 */
	public final void putInLinkedMap(PoolKey key, Object value) {
		LinkedEntry entry = (LinkedEntry)((Map)this.secondary).get(key);
		if (entry == null) {
			entry = new LinkedEntry(key);
			entry.next = entry;
			entry.prev = entry;

			// link the new entry at the tail, right before the head
			entry.prev = ((LinkedEntry)this.primary).prev;
			entry.next = (LinkedEntry)this.primary;
			((LinkedEntry)this.primary).prev = entry;
			entry.prev.next = entry;

			((Map)this.secondary).put(key, entry);
		} else {
			key.offer();
		}
		if (entry.values == null) {
			entry.values = new ArrayList();
		}
		entry.values.add(value);
	}

	public void onCameraFailure(Executor executor, CameraManager.AvailabilityCallback listener) {
		((CameraCompat)this.secondary).getClass();
		throw null;
	}

	/**
	 * Walks from the tail toward the head and returns the last value of the first entry that has
	 * one; returns null when every entry is empty.
	 */
	public final Object evictLast() {
		ArrayList values;
		Object value;
		ArrayList entryValues;
		for (LinkedEntry entry = ((LinkedEntry)this.primary).prev; !entry.equals(((LinkedEntry)this.primary)); entry = entry.prev) {
			value = null;
			entryValues = entry.values;
			int size = entryValues != null ? entryValues.size() : 0;
			if (size > 0) {
				values = entry.values;
				size--;
				value = values.remove(size);
			}
			if (value != null) {
				return value;
			}
			// the entry is empty: unlink it and drop its key
			LinkedEntry previous = entry.prev;
			previous.next = entry.next;
			entry.next.prev = previous;
			((Map)this.secondary).remove(entry.key);
			((PoolKey) entry.key).offer();
		}
		return null;
	}

	/**
	 * Stores the given padding, then passes each side plus the matching side of the content padding.
	 */
	public final void setCardPadding(int left, int top, int right, int bottom) {
		invoke(field(this.secondary, "mCardViewDelegate"), "setShadowPadding", left, top, right, bottom);
	}

	public void unregisterAvailability(CameraManager.AvailabilityCallback listener) {
		Object wrapper = null;
		if (listener != null) {
			CameraCompat cameraCompat = (CameraCompat)this.secondary;
			// The wrapper is removed under the map's lock, then disabled, and only then
			// unregistered from the manager.
			synchronized (cameraCompat.wrapperMap) {
				wrapper = cameraCompat.wrapperMap.remove(listener);
			}
		}
		if (wrapper != null) {
			invoke(wrapper, "setDisabled");
		}
		((CameraManager)this.primary).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) wrapper);
	}

	@Override
	public final void onBiddingTokenCollected(String token) {
		((SignalCallbacks)this.primary).onSuccess(token);
	}

	@Override
	public final void onFailure(Throwable error) {
		switch (tag) {
			// Tag 3 closes its image resource only on failure; onSuccess does nothing for tag 3.
			case 3:
				((ImageResource)this.primary).close();
				break;
			default:
				((CaptureNode)this.secondary).finish();
				((ResultCompleter)this.primary).fail(error);
		}
	}

	@Override
	public final void onSuccess(Object result) {
		switch (tag) {
			case 3:
				break;
			default:
				((CaptureNode)this.secondary).finish();
		}
	}

	@Override
	public final Object then(Task task) throws Exception {
		// Ignores the finished task and runs the callable; anything it throws propagates to the
		// task chain.
		return ((Callable)this.primary).call();
	}

	@Override
	public final String toString() {
		switch (tag) {
			case 6:
				return "Bounds{lower=" + ((Insets)this.primary) + " upper=" + ((Insets)this.secondary) + "}";
			case 8:
				return "Pair{" + this.primary + " " + this.secondary + "}";
			// Lists entries from front to tail as {key:count}. Example: two entries give
			// "GroupedLinkedMap( {k1:2}, {k2:0} )", while an empty list gives "GroupedLinkedMap(
			// )".
			case 13: {
				StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
				LinkedEntry entry = ((LinkedEntry)this.primary).next;
				boolean hasEntries = false;
				while (true) {
					if (entry.equals(((LinkedEntry)this.primary))) {
						break;
					}
					hasEntries = true;
					sb.append('{');
					sb.append(entry.key);
					sb.append(':');
					ArrayList values = entry.values;
					sb.append(values != null ? values.size() : 0);
					sb.append("}, ");
					entry = entry.next;
				}
				if (hasEntries) {
					// Removes the trailing ", " after the last entry.
					sb.delete(sb.length() - 2, sb.length());
				}
				return sb.append(" )").toString();
			}
			default:
				return super.toString();
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
