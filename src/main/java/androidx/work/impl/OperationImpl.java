/*
 * One class plays many unrelated roles, and the int classId chosen by the constructor decides
 * which one. Each role keeps its data in the same two object fields, which are cast to the role's
 * own types inside each method. The roles include: a work operation that posts its state and
 * completes a future, a token registry guarded by a lock object, and Glide bitmap pooling built on
 * a grouped LRU linked map. Others are disk-cache key hashing and write-lock release, Compose
 * pointer hit-path trees and relayout sets, emoji EditText wiring, CardView padding, gradient
 * stops and a content-observer-backed string reader. Calling a method meant for a different role
 * fails with a ClassCastException.
 */
package androidx.work.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.R$styleable;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.compose.runtime.Stack;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier$Node;
import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.input.pointer.Node;
import androidx.compose.ui.input.pointer.NodeParent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DepthSortedSet;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.InnerNodeCoordinator;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat$Api29Impl;
import androidx.core.app.ActivityCompat$1;
import androidx.core.graphics.Insets;
import androidx.core.os.CancellationSignal$OnCancelListener;
import androidx.core.provider.FontRequestWorker$TypefaceResult;
import androidx.core.util.Pools$Pool;
import androidx.core.view.ViewKt;
import androidx.databinding.ViewDataBinding$2;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.Pager;
import androidx.preference.Preference;
import androidx.preference.Preference$OnPreferenceClickListener;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.room.RoomDatabase;
import androidx.transition.Transition;
import androidx.work.Operation;
import androidx.work.Operation$State$FAILURE;
import androidx.work.Operation$State$SUCCESS;
import androidx.work.Worker$1;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.futures.SettableFuture;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.AttributeStrategy$Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap$LinkedEntry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool$KeyPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.bumptech.glide.load.engine.cache.DiskCacheWriteLocker$WriteLock;
import com.bumptech.glide.load.engine.cache.DiskCacheWriteLocker$WriteLockPool;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator$PoolableDigestContainer;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler$DecodeCallbacks;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.util.Util;
import com.google.android.gms.cast.zzbq;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.internal.measurement.zzfu;
import com.google.android.gms.internal.measurement.zzfw;
import com.google.android.gms.internal.measurement.zzgb;
import com.google.android.gms.tasks.zzr;
import com.neo.highlight.core.Highlight;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.properties.NotNullVar;

import okio.Utf8;

import kotlin.jvm.internal.Intrinsics;

public final class OperationImpl implements zzgb, Preference$OnPreferenceClickListener, CancellationSignal$OnCancelListener, Operation, LruPoolStrategy, ResourceEncoder, Downsampler$DecodeCallbacks {
    /**
     * Shared instance whose content observer clearInstance unregisters before setting the field
     * back to null.
     */
    public static OperationImpl instance;
    // Selects which of the merged roles this instance plays.
    public final int classId;
    /**
     * Holds the role's primary data. Examples are the lookahead DepthSortedSet, the lock object
     * for token maps, the head sentinel of the grouped linked map, the key pool, the RoomDatabase
     * and the wrapped Context. Its meaning is set by the constructor that ran.
     */
    public Object mOperationState;
    /**
     * Holds the role's secondary data. Examples are the non-lookahead DepthSortedSet, the token
     * map, the key-to-entry map, the wrapped pool or encoder, the EmojiEditTextHelper and the
     * NodeParent root of the hit-path tree.
     */
    public final Object mOperationFuture;

    /**
     * Builds the relayout-tracking role. The state field holds nodes whose change affects
     * lookahead, and the future field holds all the others.
     */
    public OperationImpl() {
        this.classId = 6;
        this.mOperationState = new DepthSortedSet();
        this.mOperationFuture = new DepthSortedSet();
    }

    /**
     * Generic constructor for roles whose two objects are built elsewhere; the state argument
     * comes first.
     */
    public OperationImpl(Object operationState, Object operationFuture, int classId) {
        this.classId = classId;
        this.mOperationState = operationState;
        this.mOperationFuture = operationFuture;
    }

    // Same as the three-argument form, but takes the future before the state.
    public OperationImpl(Object operationFuture, Object operationState, int classId, int ignored) {
        this.classId = classId;
        this.mOperationFuture = operationFuture;
        this.mOperationState = operationState;
    }

    /**
     * Registers a content observer on the zzfr.zza URI with descendants included, so changes under
     * that URI also reach the observer. clearInstance must later unregister it, or the
     * ContentResolver keeps it registered.
     */
    public OperationImpl(Context context) {
        this.classId = 1;
        this.mOperationState = context;
        zzfu observer = new zzfu();
        this.mOperationFuture = observer;
        context.getContentResolver().registerContentObserver(zzfr.zza, true, (ContentObserver) this.mOperationFuture);
    }

    /**
     * Uses an identity-based set, so two objects that are equal() but distinct are stored as
     * separate members.
     */
    public OperationImpl(RoomDatabase roomDatabase) {
        this.classId = 16;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.mOperationState = roomDatabase;
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        Intrinsics.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(IdentityHashMap())");
        this.mOperationFuture = newSetFromMap;
    }

    /**
     * The helper builds the bracketed width-by-height prefix, and the config is then appended;
     * logBitmap uses this to describe pooled bitmaps.
     */
    public static String getBitmapString(int width, int height, Bitmap.Config config) {
        StringBuilder builder = Modifier$_CC.m_3("[", width, "x", height, "], ");
        builder.append(config);
        return builder.toString();
    }

    public static synchronized void clearInstance() {
        synchronized (OperationImpl.class) {
            OperationImpl operationImpl = instance;
            // All three checks are needed because the int constructor's case 1 leaves both fields
            // null; only a fully built instance has an observer to unregister.
            if (operationImpl != null && operationImpl.mOperationState != null && operationImpl.mOperationFuture != null) {
                ((Context) operationImpl.mOperationState).getContentResolver().unregisterContentObserver((ContentObserver) instance.mOperationFuture);
            }
            instance = null;
        }
    }

    /**
     * Lookahead nodes always go into the state set. Other nodes go into the future set only when
     * the lookahead set does not already hold them, so a node is never queued in both through this
     * path.
     */
    public final void add(LayoutNode layoutNode, boolean affectsLookahead) {
        if (affectsLookahead) {
            ((DepthSortedSet) this.mOperationState).add(layoutNode);
        } else if (!((DepthSortedSet) this.mOperationState).contains(layoutNode)) {
            ((DepthSortedSet) this.mOperationFuture).add(layoutNode);
        }
    }

    /**
     * Merges one pointer's hit path into the tree under the NodeParent. While the path still
     * follows existing children, the matching child is reused, marked as in, and given the pointer
     * id. After the first miss, every later modifier node gets a fresh Node chained under the
     * previous one. For example, with an existing tree A→B and the path A, C, D: A is reused, C is
     * new under A, and D is new under C.
     */
    public final void addHitPath_KNwqfcY(long pointerId, HitTestResult hitTestResult) {
        NodeParent parent = (NodeParent) this.mOperationFuture;
        int count = hitTestResult.size;
        boolean matchingExisting = true;
        for (int i = 0; i < count; i++) {
            Modifier$Node modifierNode = (Modifier$Node) hitTestResult.get(i);
            if (matchingExisting) {
                MutableVector children = parent.children;
                int childCount = children.size;
                Node existing = null;
                for (int j = 0; j < childCount; j++) {
                    Node candidate = (Node) children.content[j];
                    // Children are matched on their modifier node, so the same node seen by a
                    // second pointer shares one tree Node and gathers both pointer ids.
                    if (Intrinsics.areEqual(candidate.modifierNode, modifierNode)) {
                        existing = candidate;
                        break;
                    }
                }
                if (existing != null) {
                    existing.isIn = true;
                    existing.pointerIds.add_0FcD4WY(pointerId);
                    parent = existing;
                    continue;
                }
                matchingExisting = false;
            }
            Node newNode = new Node(modifierNode);
            newNode.pointerIds.add_0FcD4WY(pointerId);
            parent.children.add(newNode);
            parent = newNode;
        }
    }

    /**
     * Borrows a MessageDigest container from the pool, lets the key write its bytes into it, and
     * hex-encodes the digest. The finally block returns the container to the pool on every exit,
     * including when updateDiskCacheKey throws.
     */
    public final String calculateHexStringDigest(Key key) {
        String digestString;
        Object acquired = ((Pools$Pool) this.mOperationFuture).acquire();
        ViewKt.checkNotNull(acquired);
        SafeKeyGenerator$PoolableDigestContainer container = (SafeKeyGenerator$PoolableDigestContainer) acquired;
        try {
            key.updateDiskCacheKey(container.messageDigest);
            byte[] digest = container.messageDigest.digest();
            char[] hexChars = Util.SHA_256_CHARS;
            // The char buffer is a single shared static array, so encoding and copying it into a
            // String must happen under its lock; otherwise two threads could interleave their hex
            // digits.
            synchronized (hexChars) {
                for (int i = 0; i < digest.length; i++) {
                    // Masking with 255 turns the signed byte into 0–255, and each byte fills two
                    // chars at index i*2. For example, byte -1 becomes 255, and 255 >>> 4 and 255
                    // & 15 both give the last hex digit, written into positions 2i and 2i+1.
                    int value = digest[i] & 255;
                    int index = i * 2;
                    char[] hexAlphabet = Util.HEX_CHAR_ARRAY;
                    hexChars[index] = hexAlphabet[value >>> 4];
                    hexChars[index + 1] = hexAlphabet[value & 15];
                }
                digestString = new String(hexChars);
            }
            return digestString;
        } finally {
            ((Pools$Pool) this.mOperationFuture).release(container);
        }
    }

    /**
     * Drains the reference queue. Each reference the garbage collector has enqueued is removed
     * from the tracked vector, so the vector keeps only references whose targets may still be
     * alive; the loop ends at the first null poll.
     */
    public final void clearWeakReferences() {
        while (true) {
            Reference poll = ((ReferenceQueue) this.mOperationFuture).poll();
            if (poll != null) {
                MutableVector mutableVector = (MutableVector) this.mOperationState;
                int indexOf = mutableVector.indexOf(poll);
                if (indexOf >= 0) {
                    mutableVector.removeAt(indexOf);
                }
            }
            if (poll == null) {
                return;
            }
        }
    }

    /**
     * Reads the token map under the shared lock object, as tokenFor and both remove methods do, so
     * lookups never see a half-finished change.
     */
    public final boolean contains(WorkGenerationalId id) {
        boolean containsKey;
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.mOperationState) {
            containsKey = ((Map) this.mOperationFuture).containsKey(id);
        }
        return containsKey;
    }

    /**
     * Runs the three passes in order. If buildCache reports nothing to dispatch, it returns false
     * without running the main or final pass. Otherwise it returns true when either the main pass
     * or the final pass returned true.
     */
    public final boolean dispatchChanges(zzr event, boolean isInBounds) {
        boolean dispatched;
        NodeParent nodeParent = (NodeParent) this.mOperationFuture;
        dispatched = true;
        if (!nodeParent.buildCache((LongSparseArray) event.zza, (LayoutCoordinates) this.mOperationState, event, isInBounds)) {
            return false;
        }
        boolean dispatchMainEventPass = nodeParent.dispatchMainEventPass((LongSparseArray) event.zza, (LayoutCoordinates) this.mOperationState, event, isInBounds);
        if (true != nodeParent.dispatchFinalEventPass(event)) {
            if (!dispatchMainEventPass) {
                dispatched = false;
            }
        }
        return dispatched;
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the stored pool and hands it to
     * the wrapped bitmap encoder, so drawable resources reuse the bitmap encoding path.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        Resource resource = (Resource) data;
        return ((ResourceEncoder) this.mOperationFuture).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.mOperationState), file, options);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        AttributeStrategy$Key key = (AttributeStrategy$Key) ((LruArrayPool$KeyPool) this.mOperationState).get();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((OperationImpl) this.mOperationFuture).get(key);
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.mOperationFuture).getEncodeStrategy(options);
    }

    /**
     * A NumberKeyListener is returned unchanged; every other listener is passed to the emoji
     * helper to be wrapped.
     */
    public final KeyListener getKeyListener(KeyListener keyListener) {
        if (!(!(keyListener instanceof NumberKeyListener))) {
            return keyListener;
        }
        return ((ViewDataBinding$2) ((EmojiEditTextHelper) this.mOperationFuture).mHelper).getKeyListener(keyListener);
    }

    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        // Asks the parser for the orientation using the stored stream and array pool. The finally
        // block resets the stream to its mark, so the next parser reads from the same position
        // even if this one fails.
        try {
            return imageHeaderParser.getOrientation((InputStream) this.mOperationState, (ArrayPool) this.mOperationFuture);
        } finally {
            ((InputStream) this.mOperationState).reset();
        }
    }

    public final boolean getPreventCornerOverlap() {
        return ((CardView) this.mOperationFuture).getPreventCornerOverlap();
    }

    /**
     * Checks the LRU cache under its lock and computes the digest outside the lock, so hashing
     * does not block other callers. The value is then stored under the lock again. Two threads
     * missing at the same time both compute the same string, and the later put replaces the
     * earlier one.
     */
    public final String getSafeKey(Key key) {
        String result;
        String safeKey;
        synchronized (((LruCache) this.mOperationState)) {
            safeKey = (String) ((LruCache) this.mOperationState).get(key);
        }
        if (safeKey == null) {
            safeKey = calculateHexStringDigest(key);
        }
        synchronized (((LruCache) this.mOperationState)) {
            ((LruCache) this.mOperationState).put(key, safeKey);
            result = safeKey;
        }
        return result;
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    /**
     * True when either set still holds a node, that is, when some relayout work remains.
     */
    public final boolean isNotEmpty() {
        return !(((DepthSortedSet) this.mOperationFuture).isEmpty() && ((DepthSortedSet) this.mOperationState).isEmpty());
    }

    /**
     * Reads the enabled flag from the AppCompatTextView attributes and defaults to true when it is
     * absent. The TypedArray is recycled in finally before the value is passed to the emoji
     * helper.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean enabled;
        TypedArray obtainStyledAttributes = ((EditText) this.mOperationState).getContext().obtainStyledAttributes(attributeSet, R$styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        ((ViewDataBinding$2) ((EmojiEditTextHelper) this.mOperationFuture).mHelper).setEnabled(enabled);
    }

    @Override
    public final String logBitmap(int width, int height, Bitmap.Config config) {
        return getBitmapString(width, height, config);
    }

    /**
     * The state is always posted to the LiveData. Only SUCCESS or FAILURE complete the future,
     * with FAILURE completing it exceptionally with its throwable; any other state, such as
     * IN_PROGRESS, leaves the future pending.
     */
    public final void markState(Utf8 state) {
        ((MutableLiveData) this.mOperationState).postValue(state);
        if (state instanceof Operation$State$SUCCESS) {
            ((SettableFuture) this.mOperationFuture).set((Operation$State$SUCCESS) state);
        } else if (state instanceof Operation$State$FAILURE) {
            ((SettableFuture) this.mOperationFuture).setException(((Operation$State$FAILURE) state).mThrowable);
        }
    }

    /**
     * Returns null below API 29, where ContentCaptureSession does not exist. From API 29 on, the
     * view must already have an autofill id, or requireNonNull throws.
     */
    public final AutofillId newAutofillId(long virtualChildId) {
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        ContentCaptureSession session = (ContentCaptureSession) this.mOperationState;
        NotNullVar autofillId = Utf8.getAutofillId((View) this.mOperationFuture);
        Objects.requireNonNull(autofillId);
        return ContentCaptureSessionCompat$Api29Impl.newAutofillId(session, (AutofillId) autofillId.value, virtualChildId);
    }

    /**
     * Without an array pool, a new array of the exact size is allocated; with one, the pool
     * supplies a byte array for that size.
     */
    public final byte[] obtainByteArray(int size) {
        if (((ArrayPool) this.mOperationFuture) == null) {
            return new byte[size];
        }
        return (byte[]) ((LruArrayPool) ((ArrayPool) this.mOperationFuture)).get(size, byte[].class);
    }

    @Override
    public final void onCancel() {
        ((Transition) this.mOperationState).cancel();
    }

    /**
     * A null connection is returned as null without reaching the emoji helper.
     */
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        if (inputConnection == null) {
            return null;
        }
        return ((ViewDataBinding$2) ((EmojiEditTextHelper) this.mOperationFuture).mHelper).onCreateInputConnection(inputConnection, editorInfo);
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) {
        // The stream stores an IOException instead of throwing it during decoding. When one was
        // stored, any decoded bitmap goes back to the pool before the exception is rethrown, so
        // the bitmap is not lost.
        try {
            IOException exception = ((ExceptionCatchingInputStream) this.mOperationFuture).exception;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original checked IOException unchanged, even though this
            // override declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream recyclableBufferedInputStream = (RecyclableBufferedInputStream) this.mOperationState;
        // Sets the mark limit to the current buffer length while holding the stream's lock.
        synchronized (recyclableBufferedInputStream) {
            recyclableBufferedInputStream.marklimit = recyclableBufferedInputStream.buf.length;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ((PreferenceGroup) this.mOperationState).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
        PreferenceGroupAdapter preferenceGroupAdapter = (PreferenceGroupAdapter) this.mOperationFuture;
        Handler handler = preferenceGroupAdapter.mHandler;
        Worker$1 syncRunnable = preferenceGroupAdapter.mSyncRunnable;
        // Removing any pending sync before posting leaves one queued sync at most, even after
        // repeated clicks.
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);
        ((PreferenceGroup) this.mOperationState).getClass();
        // Returning true reports the click as handled.
        return true;
    }

    public final void onTypefaceResult(FontRequestWorker$TypefaceResult typefaceResult) {
        // A result code of 0 posts the typeface to the handler's thread as a success; any other
        // code posts a failure carrying that code.
        if (typefaceResult.mResult == 0) {
            ((Handler) this.mOperationFuture).post(new zzbq(this, 2, (Stack) this.mOperationState, typefaceResult.mTypeface));
        } else {
            ((Handler) this.mOperationFuture).post(new ActivityCompat$1(this, (Stack) this.mOperationState, typefaceResult.mResult, 4, 0));
        }
    }

    @Override
    public final void put(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        AttributeStrategy$Key key = (AttributeStrategy$Key) ((LruArrayPool$KeyPool) this.mOperationState).get();
        key.width = width;
        key.height = height;
        key.config = config;
        ((OperationImpl) this.mOperationFuture).put(key, bitmap);
    }

    /**
     * Drops one interest in the lock for this key. For example, a count of 2 becomes 1 and the
     * lock stays mapped; a count of 1 becomes 0, the lock is removed from the map and offered back
     * to the pool. Calling it for a key with no lock, or with a count below 1, throws.
     */
    public final void release(String safeKey) {
        DiskCacheWriteLocker$WriteLock writeLock;
        synchronized (this) {
            Object lockObject = ((Map) this.mOperationState).get(safeKey);
            ViewKt.checkNotNull(lockObject);
            writeLock = (DiskCacheWriteLocker$WriteLock) lockObject;
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }
            int remaining = interestedThreads - 1;
            writeLock.interestedThreads = remaining;
            if (remaining == 0) {
                DiskCacheWriteLocker$WriteLock removedLock = (DiskCacheWriteLocker$WriteLock) ((Map) this.mOperationState).remove(safeKey);
                if (removedLock.equals(writeLock)) {
                    ((DiskCacheWriteLocker$WriteLockPool) this.mOperationFuture).offer(removedLock);
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removedLock + ", safeKey: " + safeKey);
                }
            }
        }
        // The unlock runs outside the synchronized block, so the map's monitor is not held while
        // the disk-cache lock is released.
        writeLock.lock.unlock();
    }

    /**
     * Returns the removed token, or null when the id had none.
     */
    public final StartStopToken remove(WorkGenerationalId id) {
        StartStopToken startStopToken;
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.mOperationState) {
            startStopToken = (StartStopToken) ((Map) this.mOperationFuture).remove(id);
        }
        return startStopToken;
    }

    @Override
    public final Bitmap removeLast() {
        // Pops a value from the grouped map, starting from the least recently used entry.
        return (Bitmap) ((OperationImpl) this.mOperationFuture).removeLastValue();
    }

    /**
     * Builds a Message carrying the request code, arg1 of 1, the bundle and the reply messenger.
     * It sends the Message through the wrapped Messenger; a dead remote end surfaces as a
     * RemoteException.
     */
    public final void sendRequest(int what, Bundle bundle, Messenger replyTo) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = what;
        obtain.arg1 = 1;
        obtain.setData(bundle);
        obtain.replyTo = replyTo;
        ((Messenger) this.mOperationState).send(obtain);
    }

    /**
     * Records the shadow insets, then sets the card's padding to shadow plus content padding on
     * each side. For example, a shadow left of 4 with content left 8 gives a left padding of 12.
     */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        ((CardView) this.mOperationFuture).mShadowBounds.set(left, top, right, bottom);
        CardView cardView = (CardView) this.mOperationFuture;
        CardView.access$001(cardView, left + cardView.mContentPadding.left, top + cardView.mContentPadding.top, right + cardView.mContentPadding.right, bottom + cardView.mContentPadding.bottom);
    }

    @Override
    public final String toString() {
        int id = this.classId;
        switch (id) {
            case 12:
                return "Bounds{lower=" + ((Insets) this.mOperationState) + " upper=" + ((Insets) this.mOperationFuture) + "}";
            case 22:
                return "AttributeStrategy:\n  " + ((OperationImpl) this.mOperationFuture);
            case 23:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                // The map is a circular list with the state field as its head sentinel. Iteration
                // starts at head.next and stops on returning to the head, printing each entry as
                // {key:valueCount}.
                GroupedLinkedMap$LinkedEntry entry = ((GroupedLinkedMap$LinkedEntry) this.mOperationState).next;
                boolean hasEntries = false;
                while (true) {
                    Object head = this.mOperationState;
                    if (entry.equals((GroupedLinkedMap$LinkedEntry) head)) {
                        break;
                    }
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                    hasEntries = true;
                }
                // Trims the trailing ", " after the last entry. For example, two entries give
                // "GroupedLinkedMap( {k1:2}, {k2:0} )", and an empty map gives "GroupedLinkedMap(
                // )".
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns the existing token for the id or creates and stores one, all under the lock.
     * Repeated calls with the same id therefore share one token until it is removed.
     */
    public final StartStopToken tokenFor(WorkGenerationalId id) {
        StartStopToken startStopToken;
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.mOperationState) {
            Map map = (Map) this.mOperationFuture;
            Object token = map.get(id);
            if (token == null) {
                token = new StartStopToken(id);
                map.put(id, token);
            }
            startStopToken = (StartStopToken) token;
        }
        return startStopToken;
    }

    @Override
    public final Object zza(String key) {
        Context context = (Context) this.mOperationState;
        // Returns null without reading when there is no context, or when the zzfw checks fail.
        if (context == null || (zzfw.zza() && !zzfw.zzc(context))) {
            return null;
        }
        try {
            Highlight reader = new Highlight(this, key, 5);
            try {
                // If the first read is refused with a SecurityException, it is retried with the
                // caller's binder identity cleared. The identity is restored in finally even when
                // the retry throws.
                return (String) reader.zza();
            } catch (SecurityException unused) {
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    return (String) reader.zza();
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            // Read failures are logged with the key and reported as null instead of propagating.
            Log.e("GservicesLoader", "Unable to read GServices for: " + key, e);
            return null;
        }
    }

    /**
     * With affectsLookahead true, only the lookahead set is checked. Otherwise a node counts as
     * present if either set holds it.
     */
    public final boolean contains(LayoutNode layoutNode, boolean affectsLookahead) {
        boolean contains = ((DepthSortedSet) this.mOperationState).contains(layoutNode);
        if (!affectsLookahead && !contains) {
            return ((DepthSortedSet) this.mOperationFuture).contains(layoutNode);
        }
        return contains;
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Walks backwards from the tail (head.prev) and removes the last value of the first entry that
     * has one. Each empty entry on the way is unlinked, its key is dropped from the map and
     * returned to its pool, and null is returned only once the walk reaches the head.
     */
    public final Object removeLastValue() {
        GroupedLinkedMap$LinkedEntry entry = ((GroupedLinkedMap$LinkedEntry) this.mOperationState).prev;
        while (true) {
            Object head = this.mOperationState;
            if (entry.equals((GroupedLinkedMap$LinkedEntry) head)) {
                return null;
            }
            ArrayList values = entry.values;
            int size = values != null ? values.size() : 0;
            Object removed = size > 0 ? entry.values.remove(size - 1) : null;
            if (removed != null) {
                return removed;
            }
            // Entry is empty: unlink it and recycle its key.
            GroupedLinkedMap$LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            Object key = entry.key;
            ((Map) this.mOperationFuture).remove(key);
            ((Poolable) key).offer();
            // The unlinked entry's own prev pointer is left untouched, so it still leads to the
            // next entry to try.
            entry = entry.prev;
        }
    }

    /**
     * Finds or creates the entry for the key. When an entry already exists, the passed-in key is
     * offered back to its pool because the stored key stays in use. The entry is then moved to the
     * front so it counts as most recently used, and it stays even when it has no values.
     */
    public final Object get(Poolable poolable) {
        Map keyToEntry = (Map) this.mOperationFuture;
        GroupedLinkedMap$LinkedEntry entry = (GroupedLinkedMap$LinkedEntry) keyToEntry.get(poolable);
        if (entry == null) {
            entry = new GroupedLinkedMap$LinkedEntry(poolable);
            keyToEntry.put(poolable, entry);
        } else {
            poolable.offer();
        }
        // Unlinking first lets the same relinking steps serve an entry moved from anywhere in the
        // list.
        GroupedLinkedMap$LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        // Move the entry to the front, right after the head.
        GroupedLinkedMap$LinkedEntry head = (GroupedLinkedMap$LinkedEntry) this.mOperationState;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        if (size <= 0) {
            return null;
        }
        return entry.values.remove(size - 1);
    }

    /**
     * A new key gets an entry at the back of the list, just before the head, while an existing
     * entry keeps its place and the duplicate key goes back to its pool. The value is appended to
     * the entry's list, so entries hold several values per key.
     */
    public final void put(Poolable poolable, Object value) {
        Map keyToEntry = (Map) this.mOperationFuture;
        GroupedLinkedMap$LinkedEntry entry = (GroupedLinkedMap$LinkedEntry) keyToEntry.get(poolable);
        if (entry == null) {
            entry = new GroupedLinkedMap$LinkedEntry(poolable);
            GroupedLinkedMap$LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            // New entries go to the back, right before the head.
            GroupedLinkedMap$LinkedEntry head = (GroupedLinkedMap$LinkedEntry) this.mOperationState;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToEntry.put(poolable, entry);
        } else {
            poolable.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Removes every token whose generational id has this work spec id, across all generations.
     * Matches are first copied into a LinkedHashMap and removed in a second loop, because removing
     * from the map during iteration over its entry set would throw
     * ConcurrentModificationException. The tokens come back in the map's iteration order.
     */
    public final List remove(String workSpecId) {
        List list;
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (this.mOperationState) {
            Map map = (Map) this.mOperationFuture;
            LinkedHashMap matching = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (Intrinsics.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId id : (Set<WorkGenerationalId>) matching.keySet()) {
                ((Map) this.mOperationFuture).remove(id);
            }
            list = CollectionsKt___CollectionsKt.toList(matching.values());
        }
        return list;
    }

    /**
     * Wraps the binder in a Messenger for sendRequest and keeps the bundle beside it.
     */
    public OperationImpl(IBinder binder, Bundle bundle) {
        this.classId = 2;
        this.mOperationState = new Messenger(binder);
        this.mOperationFuture = bundle;
    }

    /**
     * Creates the emoji helper for this EditText; the key-listener, input-connection and attribute
     * methods go through it.
     */
    public OperationImpl(EditText editText) {
        this.classId = 3;
        this.mOperationState = editText;
        this.mOperationFuture = new EmojiEditTextHelper(editText);
    }

    /**
     * Starts an empty hit-path tree whose root NodeParent is filled by addHitPath, and keeps the
     * coordinator for dispatchChanges.
     */
    public OperationImpl(InnerNodeCoordinator innerNodeCoordinator) {
        this.classId = 5;
        this.mOperationState = innerNodeCoordinator;
        this.mOperationFuture = new NodeParent();
    }

    /**
     * Three colors spread evenly, at stop offsets 0, 0.5 and 1.
     */
    public OperationImpl(int startColor, int centerColor, int endColor) {
        this.classId = 10;
        this.mOperationState = new int[]{startColor, centerColor, endColor};
        this.mOperationFuture = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Two colors at stop offsets 0 and 1.
     */
    public OperationImpl(int startColor, int endColor) {
        this.classId = 10;
        this.mOperationState = new int[]{startColor, endColor};
        this.mOperationFuture = new float[]{0.0f, 1.0f};
    }

    /**
     * Copies colors and offsets pairwise into primitive arrays sized by the color list, so the
     * offsets list must hold at least as many items as the colors list.
     */
    public OperationImpl(ArrayList colors, ArrayList offsets) {
        this.classId = 10;
        int size = colors.size();
        this.mOperationState = new int[size];
        this.mOperationFuture = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.mOperationState)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.mOperationFuture)[i] = ((Float) offsets.get(i)).floatValue();
        }
    }

    public OperationImpl(int classId) {
        this.classId = classId;
        // Picks the role's two objects. Case 23 is the grouped linked map with a sentinel head and
        // a key-to-entry HashMap, and case 22 wraps a key pool around a nested case-23 map. Every
        // id not listed becomes a work operation that starts in IN_PROGRESS.
        switch (classId) {
            case 1:
                this.mOperationState = null;
                this.mOperationFuture = null;
                return;
            case 8:
                this.mOperationState = new MutableVector(new Reference[16]);
                this.mOperationFuture = new ReferenceQueue();
                return;
            case 18:
                this.mOperationState = new Object();
                this.mOperationFuture = new LinkedHashMap();
                return;
            case 29:
                this.mOperationState = new AtomicReference();
                this.mOperationFuture = new ArrayMap();
                return;
            case 22:
                this.mOperationState = new LruArrayPool$KeyPool(1);
                this.mOperationFuture = new OperationImpl(23);
                return;
            case 23:
                this.mOperationState = new GroupedLinkedMap$LinkedEntry(null);
                this.mOperationFuture = new HashMap();
                return;
            case 24:
                this.mOperationState = new HashMap();
                this.mOperationFuture = new DiskCacheWriteLocker$WriteLockPool(0);
                return;
            case 25:
                // Safe keys are cached in an LruCache with a limit of 1000. Digest containers come
                // from a pool of 10 created through CloseableKt.threadSafe.
                this.mOperationState = new LruCache(1000L);
                this.mOperationFuture = CloseableKt.threadSafe(10, new Pager(this, 15));
                return;
            default:
                this.mOperationState = new MutableLiveData();
                this.mOperationFuture = new SettableFuture();
                markState(Operation.IN_PROGRESS);
                return;
        }
    }

    /**
     * Only the card is stored; the state field is left null for this role.
     */
    public OperationImpl(CardView cardView) {
        this.classId = 4;
        this.mOperationFuture = cardView;
    }

    /**
     * Converts the platform lower and upper bounds into compat Insets, which toString prints.
     */
    public OperationImpl(WindowInsetsAnimation.Bounds bounds) {
        this.classId = 12;
        this.mOperationState = Insets.toCompatInsets(bounds.getLowerBound());
        this.mOperationFuture = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Stores the list under a key built from all three classes, with the map's monitor held.
     */
    public final void put(Class dataClass, Class resourceClass, Class transcodeClass, List list) {
        synchronized (((ArrayMap) this.mOperationFuture)) {
            ((ArrayMap) this.mOperationFuture).put(new MultiClassKey(dataClass, resourceClass, transcodeClass), list);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable leaves unchanged;
        // the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
