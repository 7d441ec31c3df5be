/*
 * Wraps one object in zza_3 and exposes whichever role the class id and constructor chose. The
 * roles are ExoPlayer loader fan-out, a single-segment DASH index, Smooth Streaming manifest
 * parsing, Matroska element handling, event dispatch, Play services connection and task callbacks,
 * Cast session analytics, measurement session start, and protobuf-style field writing. Every
 * method casts zza_3 to the type its role expects without checking it, so calling a method from
 * another role fails with a ClassCastException. The Matroska callbacks share the extractor's state
 * (currentTrack, blockState, the lacing arrays), so they must arrive in document order:
 * startMasterElement creates currentTrack before the integer, float, string and binary callbacks
 * fill it in. The measurement methods zza(long, boolean), zzb(long, boolean) and zza$2 share one
 * flag in the zzlx preferences, which decides when a new session is started.
 */
package com.google.android.gms.cast;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.collection.ArrayMap;
import androidx.compose.ui.Modifier$_CC;
import androidx.core.view.ViewKt;
import androidx.media3.common.util.Util$$ExternalSyntheticLambda8;
import androidx.tracing.Trace;

import com.bumptech.glide.load.Option$1;
import com.bumptech.glide.util.ByteBufferUtil$SafeArray;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap$Unseekable;
import com.google.android.exoplayer2.extractor.TrackOutput$CryptoData;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor$Track;
import com.google.android.exoplayer2.extractor.mkv.VarintReader;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser$SmoothStreamingMediaParser;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.ParsingLoadable$Parser;
import com.google.android.exoplayer2.util.EventDispatcher$Event;
import com.google.android.exoplayer2.util.EventDispatcher$HandlerAndListener;
import com.google.android.exoplayer2.util.LongArray;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.RemoteMediaClient$Callback;
import com.google.android.gms.cast.framework.media.zzbg;
import com.google.android.gms.cast.framework.media.zzbk;
import com.google.android.gms.cast.framework.media.zzbl;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient$BaseOnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient$ConnectionProgressReportCallbacks;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzk;
import com.google.android.gms.internal.cast.zzl;
import com.google.android.gms.internal.cast.zzmi;
import com.google.android.gms.internal.cast.zzmp;
import com.google.android.gms.internal.cast.zzmq;
import com.google.android.gms.internal.cast.zzse;
import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.internal.measurement.zzdf$zzb;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzfy;
import com.google.android.gms.internal.measurement.zzhd;
import com.google.android.gms.internal.measurement.zzhm;
import com.google.android.gms.internal.measurement.zzig$zza;
import com.google.android.gms.internal.measurement.zziz;
import com.google.android.gms.internal.measurement.zzkj;
import com.google.android.gms.internal.measurement.zzlb;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.internal.measurement.zzps;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzft;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzgn$zza;
import com.google.android.gms.measurement.internal.zzgp;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzih$zza;
import com.google.android.gms.measurement.internal.zziq;
import com.google.android.gms.measurement.internal.zzlx;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.internal.zzd;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Merged delegate; the behaviour of each member depends on {@code $r8$classId} and the wrapped target.
 */
public final class zzay implements SequenceableLoader, DashSegmentIndex, ParsingLoadable$Parser,
        com.google.android.gms.cast.internal.zzat, RemoteCall, BaseGmsClient$ConnectionProgressReportCallbacks,
        BaseGmsClient$BaseConnectionCallbacks, BaseGmsClient$BaseOnConnectionFailedListener, SessionManagerListener,
        zznf, OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * Chooses the branch taken by accept, zza$1, zza$2 and toString. Each constructor sets it; the
     * value seen in the code ranges from 1 (Matroska) and 13 (RemoteMediaClient) up to 29 (latch).
     */
    public int $r8$classId;
    /**
     * The wrapped target. Its runtime type depends on the role: a SequenceableLoader[], a
     * MatroskaExtractor, a CopyOnWriteArrayList, an EnumMap, a CountDownLatch, a
     * RemoteMediaClient, the field output, and so on.
     */
    public final Object zza_3;

    /**
     * Class id 13 sends zza$2 into the branch that notifies this client's callbacks of ad-break
     * status updates.
     */
    public zzay(RemoteMediaClient client) {
        $r8$classId = 13;
        zza_3 = client;
    }

    /**
     * Performs the remote call on the already-bound client and then completes the task. It never
     * sets an exception on the task; any throwable escapes through rethrow$ instead.
     */
    @Override
    public final void accept(GmsClient client, Object o) {
        try {
            int classId = $r8$classId;
            Object target = this.zza_3;
            switch (classId) {
                case 0:
                    {
                        zzbt owner = (zzbt) target;
                        BaseGmsClient castClient = (zzx) client;
                        TaskCompletionSource source = (TaskCompletionSource) o;
                        zaa service = (zzag) castClient.getService();
                        zzbs listener = owner.zza;
                        // With class id 0 the owner's listener is written into a parcel and sent
                        // as transaction 18. Transaction 17 follows with an empty parcel on a
                        // second service handle, and only then does the task resolve with null.
                        Parcel parcel = service.zza_4();
                        zzc.zze(parcel, listener);
                        service.zzd(parcel, 18);
                        zaa secondService = (zzag) castClient.getService();
                        secondService.zzd(secondService.zza_4(), 17);
                        source.setResult(null);
                        return;
                    }
                default:
                    {
                        Parcelable telemetryData = (TelemetryData) target;
                        BaseGmsClient serviceClient = (zap) client;
                        TaskCompletionSource source = (TaskCompletionSource) o;
                        zaa service = (zai) serviceClient.getService();
                        // The parcel starts with the interface token, then an int flag: 0 means no
                        // telemetry follows, and 1 is followed by the TelemetryData body. This
                        // lets the receiver tell a null argument apart from an empty one.
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(service.zab);
                        int initMarker = zac.$r8$clinit;
                        if (telemetryData == null) {
                            parcel.writeInt(0);
                        } else {
                            parcel.writeInt(1);
                            telemetryData.writeToParcel(parcel, 0);
                        }
                        try {
                            // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel and the
                            // call returns without waiting for the remote side. The task is
                            // therefore resolved as soon as the data is handed to the binder.
                            service.zaa.transact(1, parcel, null, 1);
                        } finally {
                            // The recycle is in a finally block so the parcel goes back to the
                            // pool even when transact throws, for example on a dead binder.
                            parcel.recycle();
                        }
                        source.setResult(null);
                        return;
                    }
            }
        } catch (Throwable undeclared$) {
            // Throwables, checked ones included, leave the method unchanged even though accept
            // declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives each listener a single registration: an existing entry for the same listener instance
     * (compared with ==) is marked released and removed before the new handler pair is appended.
     * Re-adding a listener therefore moves it to the new handler instead of duplicating it.
     */
    public final void addListener(Handler handler, Object listener) {
        ViewKt.checkArgument(handler != null && listener != null);
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) this.zza_3;
        // The for-each walks the CopyOnWriteArrayList's snapshot, so removing an entry inside the
        // loop does not throw ConcurrentModificationException.
        for (EventDispatcher$HandlerAndListener entry : (CopyOnWriteArrayList<EventDispatcher$HandlerAndListener>) list) {
            if (entry.listener == listener) {
                entry.released = true;
                list.remove(entry);
            }
        }
        list.add(new EventDispatcher$HandlerAndListener(handler, listener));
    }

    /**
     * Consumes the payload of a binary element whose id selects the destination. IDs 161 and 163
     * are blocks holding samples; the other known ids copy contentSize bytes into a track or seek
     * field. Any id not handled here throws ParserException.
     */
    public final void binaryElement(int id, int contentSize, DefaultExtractorInput input) throws IOException,
            InterruptedException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.zza_3;
        extractor.getClass();
        // This counter lives outside the branches but is only used by the EBML lacing loop, where
        // it indexes the sample size being decoded.
        int ebmlSampleIndex = 0;
        if (id != 161 && id != 163) {
            if (id != 16981) {
                if (id != 18402) {
                    if (id != 21419) {
                        if (id != 25506) {
                            if (id != 30322) {
                                throw new ParserException(Modifier$_CC.m("Unexpected id: ", id));
                            }
                            input.readFully(extractor.currentTrack.projectionData = new byte[contentSize], 0, contentSize, false);
                        } else {
                            input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize, false);
                        }
                    } else {
                        // A seek id may be 0 to 4 bytes long. The bytes are right-aligned in a
                        // zeroed 4-byte buffer, so readUnsignedInt gives the big-endian value. For
                        // example, size 2 with bytes 1A 45 becomes 00 00 1A 45, which is 6725.
                        ByteBufferUtil$SafeArray seekEntryIdBytes = extractor.seekEntryIdBytes;
                        if (contentSize < 0 || contentSize > 4) {
                            throw new ParserException(Modifier$_CC.m("Invalid SeekID size: ", contentSize));
                        }
                        Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                        input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize, false);
                        seekEntryIdBytes.setPosition(0);
                        extractor.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                    }
                } else {
                    // The key id is kept in a fresh array owned by the current track's crypto
                    // data; the offsets passed with it are 0.
                    byte[] encryptionKeyId = new byte[contentSize];
                    input.readFully(encryptionKeyId, 0, contentSize, false);
                    extractor.currentTrack.cryptoData = new TrackOutput$CryptoData(1, encryptionKeyId, 0, 0);
                }
            } else {
                input.readFully(extractor.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize, false);
            }
        } else {
            // Block parsing is split into states kept on the extractor across calls. 0 means the
            // track number has not been read yet, 1 means the header is still to be parsed, and 2
            // means the samples are being written. Each phase runs once per block.
            int blockState = extractor.blockState;
            ByteBufferUtil$SafeArray scratch = extractor.scratch;
            if (blockState == 0) {
                VarintReader varintReader = extractor.varintReader;
                // Reads the track-number varint of at most 8 bytes and remembers how many bytes it
                // used, because the sample sizes below are computed from contentSize minus this
                // length. blockDurationUs is reset to the unset marker so a duration from an
                // earlier block is not carried over.
                extractor.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = varintReader.length;
                extractor.blockDurationUs = -9223372036854775807L;
                extractor.blockState = 1;
                // Clears scratch so that the header bytes read next land at index 0, which the
                // fixed indices below (data[0] to data[3]) depend on.
                scratch.reset();
            }
            MatroskaExtractor$Track track = (MatroskaExtractor$Track) extractor.tracks.get(extractor.blockTrackNumber);
            // For a track the extractor does not know, the rest of the block (contentSize minus
            // the track-number bytes already consumed) is skipped and the state returns to 0 for
            // the next block.
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength);
                extractor.blockState = 0;
            } else {
                if (extractor.blockState == 1) {
                    // Reads 3 header bytes: a 16-bit relative timecode and a flags byte. Bits 1
                    // and 2 of the flags give the lacing type. For example, flags 0x06 give (6 &
                    // 6) >> 1 = 3, which is EBML lacing; 0x02 gives 1 (Xiph) and 0x04 gives 2
                    // (fixed size).
                    extractor.readScratch(input, 3);
                    int lacing = (scratch.data[2] & 6) >> 1;
                    if (lacing == 0) {
                        extractor.blockLacingSampleCount = 1;
                        // The size array is reused between blocks and only grown, so a block with
                        // one sample allocates only when the array is null or empty.
                        int[] blockLacingSampleSizes = extractor.blockLacingSampleSizes;
                        if (blockLacingSampleSizes == null) {
                            blockLacingSampleSizes = new int[1];
                        } else if (blockLacingSampleSizes.length < 1) {
                            blockLacingSampleSizes = new int[Math.max(blockLacingSampleSizes.length * 2, 1)];
                        }
                        extractor.blockLacingSampleSizes = blockLacingSampleSizes;
                        // A block without lacing holds a single sample that fills the payload
                        // after the track number and the 3 header bytes. For example, contentSize
                        // 1000 with a 1-byte track number gives 996.
                        blockLacingSampleSizes[0] = contentSize - extractor.blockTrackNumberLength - 3;
                    } else {
                        // Only id 163 may carry lacing; a laced block with id 161 throws
                        // ParserException.
                        if (id != 163) {
                            throw new ParserException("Lacing only supported in SimpleBlocks.");
                        }
                        int headerSize = 4;
                        extractor.readScratch(input, 4);
                        // The fourth header byte stores the sample count minus one, so 0x03 means
                        // 4 samples and 0xFF means 256.
                        int sampleCount = (scratch.data[3] & 0xff) + 1;
                        extractor.blockLacingSampleCount = sampleCount;
                        int[] blockLacingSampleSizes = extractor.blockLacingSampleSizes;
                        if (blockLacingSampleSizes == null) {
                            blockLacingSampleSizes = new int[sampleCount];
                        } else if (blockLacingSampleSizes.length < sampleCount) {
                            // The array grows to twice its length, or to sampleCount if that is
                            // larger. Old contents are not kept because every lacing branch below
                            // rewrites each entry from 0 to sampleCount - 1.
                            blockLacingSampleSizes = new int[Math.max(blockLacingSampleSizes.length * 2, sampleCount)];
                        }
                        extractor.blockLacingSampleSizes = blockLacingSampleSizes;
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Xiph lacing: each size is a run of bytes terminated by a byte below 255.
                                int sampleIndex = 0;
                                int totalSize = 0;
                                int blockLacingSampleCount;
                                while (true) {
                                    blockLacingSampleCount = extractor.blockLacingSampleCount;
                                    // Only the first count - 1 sizes are stored in the header; the
                                    // last one is computed from what remains of the payload.
                                    if (sampleIndex >= blockLacingSampleCount - 1) {
                                        break;
                                    }
                                    extractor.blockLacingSampleSizes[sampleIndex] = 0;
                                    int byteValue;
                                    int sampleSize;
                                    // headerSize grows by one for every lace byte read, so by the
                                    // end it counts the 4 fixed bytes plus all size bytes. For
                                    // example, bytes FF FF 10 give 255 + 255 + 16 = 526.
                                    do {
                                        headerSize++;
                                        extractor.readScratch(input, headerSize);
                                        byteValue = scratch.data[headerSize - 1] & 0xff;
                                        sampleSize = extractor.blockLacingSampleSizes[sampleIndex] += byteValue;
                                    } while (byteValue == 255);
                                    totalSize += sampleSize;
                                    sampleIndex++;
                                }
                                // The last sample takes whatever is left. For example, contentSize
                                // 1200, track number 1 byte, headerSize 7 and earlier sizes
                                // summing to 900 give 1200 - 1 - 7 - 900 = 292.
                                extractor.blockLacingSampleSizes[blockLacingSampleCount - 1] = contentSize
                                        - extractor.blockTrackNumberLength - headerSize - totalSize;
                            } else {
                                if (lacing != 3) {
                                    throw new ParserException(Modifier$_CC.m("Unexpected lacing value: ", lacing));
                                }
                                // EBML lacing: first size is a varint, the rest are signed differences.
                                int lengthBits = 0;
                                int totalSize = 0;
                                int blockLacingSampleCount;
                                while (true) {
                                    blockLacingSampleCount = extractor.blockLacingSampleCount;
                                    if (ebmlSampleIndex >= blockLacingSampleCount - 1) {
                                        break;
                                    }
                                    // Each lace size starts with one byte whose leading zero bits
                                    // (lengthBits) say how many extra bytes follow. headerSize is
                                    // advanced first so readScratch pulls that byte into scratch.
                                    extractor.blockLacingSampleSizes[ebmlSampleIndex] = 0;
                                    headerSize++;
                                    extractor.readScratch(input, headerSize);
                                    byte[] data = scratch.data;
                                    int byteIndex = headerSize - 1;
                                    // A zero byte has no marker bit, so the length of the varint
                                    // cannot be determined.
                                    if (data[byteIndex] == 0) {
                                        throw new ParserException("No valid varint length mask found");
                                    }
                                    long value;
                                    while (true) {
                                        if (lengthBits >= 8) {
                                            value = 0L;
                                            break;
                                        }
                                        // Scans from the top bit down for the first set bit. Its
                                        // position gives lengthBits: 0x81 gives 0, and 0x40 gives
                                        // 1, meaning one extra byte.
                                        int mask = 1 << 7 - lengthBits;
                                        if ((scratch.data[byteIndex] & mask) == 0) {
                                            lengthBits++;
                                            continue;
                                        }
                                        headerSize += lengthBits;
                                        extractor.readScratch(input, headerSize);
                                        // The marker bit is cleared and the following bytes are
                                        // appended big-endian. For example, 0x40 0x05 gives 5, and
                                        // 0x81 gives 1.
                                        value = ~mask & (scratch.data[byteIndex] & 0xff);
                                        for (int k = byteIndex + 1; k < headerSize; k++) {
                                            value = value << 8 | scratch.data[k] & 0xff;
                                        }
                                        // After the first sample, each varint is a signed
                                        // difference stored with a bias of 2^(7n - 1) - 1 for an
                                        // n-byte value. For one byte the bias is 63, so 0xBF (63)
                                        // means +0 and 0x80 (0) means -63.
                                        if (ebmlSampleIndex > 0) {
                                            value -= (1L << lengthBits * 7 + 6) - 1L;
                                        }
                                        break;
                                    }
                                    // The size is checked against the int range before narrowing,
                                    // so a corrupt difference throws instead of wrapping around.
                                    if (value < -2147483648L || value > 2147483647L) {
                                        throw new ParserException("EBML lacing sample size out of range.");
                                    }
                                    int sampleSize = (int) value;
                                    int[] sampleSizes = extractor.blockLacingSampleSizes;
                                    // A difference is added to the previous sample's size. For
                                    // example, a first size of 500 followed by a difference of -20
                                    // gives 480.
                                    if (ebmlSampleIndex != 0) {
                                        sampleSize += sampleSizes[ebmlSampleIndex - 1];
                                    }
                                    sampleSizes[ebmlSampleIndex] = sampleSize;
                                    totalSize += sampleSize;
                                    ebmlSampleIndex++;
                                    // lengthBits is reset because each sample's varint declares
                                    // its own length.
                                    lengthBits = 0;
                                }
                                extractor.blockLacingSampleSizes[blockLacingSampleCount - 1] = contentSize
                                        - extractor.blockTrackNumberLength - headerSize - totalSize;
                            }
                        } else {
                            // With fixed-size lacing the payload after the 4 header bytes is split
                            // evenly. For example, contentSize 1005 with a 1-byte track number and
                            // 4 samples gives 1000 / 4 = 250 each. Integer division drops any
                            // remainder.
                            int lacedSize = contentSize - extractor.blockTrackNumberLength - 4;
                            int blockLacingSampleCount = extractor.blockLacingSampleCount;
                            Arrays.fill(blockLacingSampleSizes, 0, blockLacingSampleCount, lacedSize / blockLacingSampleCount);
                        }
                    }
                    byte[] header = scratch.data;
                    // header[0] is a signed byte, so shifting it keeps the sign and the timecode
                    // is a signed 16-bit offset. For example, FF FE gives -256 | 254 = -2, which
                    // is scaled and added to the cluster's start time.
                    int timecodeHigh = header[0] << 8;
                    int timecode = header[1] & 0xff | timecodeHigh;
                    long clusterTimecodeUs = extractor.clusterTimecodeUs;
                    extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                    byte flags = scratch.data[2];
                    int isInvisible = (flags & 8) == 8 ? 1 : 0;
                    // Flag bit 1 is set for every sample of a track whose type is 2, and otherwise
                    // only for a SimpleBlock with header bit 0x80. An invisible frame (header bit
                    // 0x08) also sets the sign bit.
                    extractor.blockFlags = (track.type != 2 && (id != 163 || (flags & 0x80) != 128) ? 0 : 1)
                            | (isInvisible != 0 ? Integer.MIN_VALUE : 0);
                    extractor.blockState = 2;
                    extractor.blockLacingSampleIndex = 0;
                }
                // For a SimpleBlock, every laced sample is written and committed here. Each one is
                // stamped with blockTimeUs plus index × defaultSampleDurationNs / 1000, so index 2
                // with a 20,000,000 ns duration adds 40,000 µs. The state then returns to 0.
                if (id == 163) {
                    while (true) {
                        int blockLacingSampleIndex = extractor.blockLacingSampleIndex;
                        if (blockLacingSampleIndex >= extractor.blockLacingSampleCount) {
                            break;
                        }
                        extractor.writeSampleData(input, track, extractor.blockLacingSampleSizes[blockLacingSampleIndex]);
                        extractor.commitSampleToOutput(track,
                                extractor.blockTimeUs + extractor.blockLacingSampleIndex * track.defaultSampleDurationNs / 1000);
                        extractor.blockLacingSampleIndex++;
                    }
                    extractor.blockState = 0;
                    return;
                }
                // For id 161, only the first sample's data is written here. This method does not
                // commit the sample or reset blockState for that id.
                extractor.writeSampleData(input, track, extractor.blockLacingSampleSizes[0]);
            }
        }
    }

    /**
     * Lets the loaders that are furthest behind, and any whose next load position is at or before
     * positionUs, continue. It repeats until a whole pass makes no progress or every loader
     * reports Long.MIN_VALUE. For example, with loaders at 5 s and 8 s and positionUs at 6 s, only
     * the 5 s loader is asked to continue. The method returns true if any pass made progress.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            // The combined minimum is recomputed on every pass because loading moves each loader's
            // next position.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            SequenceableLoader[] loaders = (SequenceableLoader[]) this.zza_3;
            madeProgressThisIteration = false;
            for (SequenceableLoader loader : loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                if (loaderNextLoadPositionUs == nextLoadPositionUs
                        || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    /**
     * Posts the event to each registered handler, so listeners run later on their handlers'
     * threads rather than on the caller's thread. Iterating a snapshot means pairs added during
     * dispatch miss this event.
     */
    public final void dispatch(EventDispatcher$Event event) {
        for (EventDispatcher$HandlerAndListener listener : (CopyOnWriteArrayList<EventDispatcher$HandlerAndListener>) zza_3) {
            listener.getClass();
            Util$$ExternalSyntheticLambda8 lambda = new Util$$ExternalSyntheticLambda8(listener, event, 29);
            listener.handler.post(lambda);
        }
    }

    /**
     * Stores float elements on the current track or the extractor. Id 181 becomes the sample rate
     * (truncated to int), 17545 the duration timecode (truncated to long), and 21969 to 21978 the
     * color primaries, white point and mastering luminance. Any other id is ignored.
     */
    public final void floatElement(int id, double value) {
        MatroskaExtractor extractor = (MatroskaExtractor) this.zza_3;
        if (id != 181) {
            if (id != 17545) {
                switch (id) {
                    case 21969:
                        extractor.currentTrack.primaryRChromaticityX = (float) value;
                        break;
                    case 21970:
                        extractor.currentTrack.primaryRChromaticityY = (float) value;
                        break;
                    case 21971:
                        extractor.currentTrack.primaryGChromaticityX = (float) value;
                        break;
                    case 21972:
                        extractor.currentTrack.primaryGChromaticityY = (float) value;
                        break;
                    case 21973:
                        extractor.currentTrack.primaryBChromaticityX = (float) value;
                        break;
                    case 21974:
                        extractor.currentTrack.primaryBChromaticityY = (float) value;
                        break;
                    case 21975:
                        extractor.currentTrack.whitePointChromaticityX = (float) value;
                        break;
                    case 21976:
                        extractor.currentTrack.whitePointChromaticityY = (float) value;
                        break;
                    case 21977:
                        extractor.currentTrack.maxMasteringLuminance = (float) value;
                        break;
                    case 21978:
                        extractor.currentTrack.minMasteringLuminance = (float) value;
                        break;
                    default:
                        {
                            extractor.getClass();
                            break;
                        }
                }
            } else {
                extractor.durationTimecode = (long) value;
            }
        } else {
            extractor.currentTrack.sampleRate = (int) value;
        }
    }

    /**
     * Returns the smallest buffered position among the loaders, skipping those that report
     * Long.MIN_VALUE. For example, 3 s, MIN_VALUE and 7 s give 3 s. When all loaders report
     * MIN_VALUE, or the array is empty, the result is Long.MIN_VALUE.
     */
    @Override
    public final long getBufferedPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.zza_3;
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long loaderBufferedPositionUs = loader.getBufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    /**
     * As a DashSegmentIndex, this describes exactly one segment. Its number is 0, it starts at
     * time 0 and it lasts the whole period, whatever arguments are passed.
     */
    @Override
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public final long getFirstSegmentNum() {
        return 0L;
    }

    /**
     * Same minimum rule as getBufferedPositionUs. For example, next positions of 4 s and MIN_VALUE
     * give 4 s, and MIN_VALUE is returned only when no loader has anything left to load.
     */
    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.zza_3;
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public final int getSegmentCount(long periodDurationUs) {
        return 1;
    }

    @Override
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        return 0L;
    }

    /**
     * Every segment number maps to the single wrapped RangedUri.
     */
    @Override
    public final RangedUri getSegmentUrl(long segmentNum) {
        return (RangedUri) zza_3;
    }

    @Override
    public final long getTimeUs(long segmentNum) {
        return 0L;
    }

    /**
     * Applies integer elements. Unsupported values in the format and encoding settings throw
     * ParserException: compression algorithm other than 3, DocTypeReadVersion outside 1 to 2,
     * EBMLReadVersion other than 1, encryption algorithm other than 5, cipher mode other than 1,
     * ContentEncodingOrder other than 0 and ContentEncodingScope other than 1. Timecode values are
     * scaled to microseconds with the current timecodeScale.
     */
    public final void integerElement(int id, long value) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.zza_3;
        extractor.getClass();
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        extractor.currentTrack.type = (int) value;
                        break;
                    case 136:
                        extractor.currentTrack.flagDefault = value == 1L;
                        break;
                    case 155:
                        extractor.blockDurationUs = extractor.scaleTimecodeToUs(value);
                        break;
                    case 159:
                        extractor.currentTrack.channelCount = (int) value;
                        break;
                    case 176:
                        extractor.currentTrack.width = (int) value;
                        break;
                    case 179:
                        extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value));
                        break;
                    case 186:
                        extractor.currentTrack.height = (int) value;
                        break;
                    case 215:
                        extractor.currentTrack.number = (int) value;
                        break;
                    case 231:
                        extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value);
                        break;
                    case 241:
                        // Only the first cluster position inside a cue point is recorded.
                        // startMasterElement clears the flag when id 187 starts the next cue
                        // point.
                        if (!extractor.seenClusterPositionForCurrentCuePoint) {
                            extractor.cueClusterPositions.add(value);
                            extractor.seenClusterPositionForCurrentCuePoint = true;
                        }
                        break;
                    case 251:
                        extractor.sampleSeenReferenceBlock = true;
                        break;
                    case 16980:
                        if (value != 3L) {
                            throw new ParserException("ContentCompAlgo " + value + " not supported");
                        }
                        break;
                    case 17029:
                        if (value < 1L || value > 2L) {
                            throw new ParserException("DocTypeReadVersion " + value + " not supported");
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw new ParserException("EBMLReadVersion " + value + " not supported");
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw new ParserException("ContentEncAlgo " + value + " not supported");
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw new ParserException("AESSettingsCipherMode " + value + " not supported");
                        }
                        break;
                    case 21420:
                        // The seek position is relative to the segment's content, so the segment
                        // start is added. For example, a segment starting at 48 and a relative
                        // value of 1000 give 1048.
                        extractor.seekEntryPosition = value + extractor.segmentContentPosition;
                        break;
                    case 21432:
                        {
                            // Maps the raw stereo mode: 0 becomes 0, 1 becomes 2, 3 becomes 1 and
                            // 15 becomes 3. Any other value leaves the track's previous stereoMode
                            // unchanged.
                            int stereoMode = (int) value;
                            if (stereoMode != 0) {
                                if (stereoMode != 1) {
                                    if (stereoMode != 3) {
                                        if (stereoMode != 15) {
                                            break;
                                        }
                                        extractor.currentTrack.stereoMode = 3;
                                        break;
                                    }
                                    extractor.currentTrack.stereoMode = 1;
                                    break;
                                }
                                extractor.currentTrack.stereoMode = 2;
                                break;
                            }
                            extractor.currentTrack.stereoMode = 0;
                            break;
                        }
                    case 21680:
                        extractor.currentTrack.displayWidth = (int) value;
                        break;
                    case 21682:
                        extractor.currentTrack.displayUnit = (int) value;
                        break;
                    case 21690:
                        extractor.currentTrack.displayHeight = (int) value;
                        break;
                    case 21930:
                        extractor.currentTrack.flagForced = value == 1L;
                        break;
                    case 22186:
                        extractor.currentTrack.codecDelayNs = value;
                        break;
                    case 22203:
                        extractor.currentTrack.seekPreRollNs = value;
                        break;
                    case 25188:
                        extractor.currentTrack.audioBitDepth = (int) value;
                        break;
                    case 2352003:
                        extractor.currentTrack.defaultSampleDurationNs = (int) value;
                        break;
                    case 2807729:
                        // Timecodes read after this use the new scale, which is why it should
                        // appear before the cluster and block times in the stream.
                        extractor.timecodeScale = value;
                        break;
                    default:
                        switch (id) {
                            case 21945:
                                {
                                    // Swaps the raw range codes: 1 becomes 2 and 2 becomes 1. Any
                                    // other value leaves colorRange unchanged.
                                    int colorRange = (int) value;
                                    if (colorRange != 1) {
                                        if (colorRange != 2) {
                                            break;
                                        }
                                        extractor.currentTrack.colorRange = 1;
                                        break;
                                    }
                                    extractor.currentTrack.colorRange = 2;
                                    break;
                                }
                            case 21946:
                                {
                                    // Transfer codes 1, 6 and 7 all become 3, 16 becomes 6 and 18
                                    // becomes 7. Any other value leaves colorTransfer unchanged.
                                    int colorTransfer = (int) value;
                                    if (colorTransfer != 1) {
                                        if (colorTransfer == 16) {
                                            extractor.currentTrack.colorTransfer = 6;
                                            break;
                                        }
                                        if (colorTransfer == 18) {
                                            extractor.currentTrack.colorTransfer = 7;
                                            break;
                                        }
                                        if (colorTransfer != 6 && colorTransfer != 7) {
                                            break;
                                        }
                                    }
                                    extractor.currentTrack.colorTransfer = 3;
                                    break;
                                }
                            case 21947:
                                {
                                    // hasColorInfo is set even when the space code is
                                    // unrecognized. The mapping is 1 to 1, 9 to 6, and 4 to 7 to
                                    // 2.
                                    MatroskaExtractor$Track currentTrack = extractor.currentTrack;
                                    currentTrack.hasColorInfo = true;
                                    int colorSpace = (int) value;
                                    if (colorSpace != 1) {
                                        if (colorSpace != 9) {
                                            if (colorSpace != 4 && colorSpace != 5 && colorSpace != 6 && colorSpace != 7) {
                                                break;
                                            }
                                            currentTrack.colorSpace = 2;
                                            break;
                                        }
                                        currentTrack.colorSpace = 6;
                                        break;
                                    }
                                    currentTrack.colorSpace = 1;
                                    break;
                                }
                            case 21948:
                                extractor.currentTrack.maxContentLuminance = (int) value;
                                break;
                            case 21949:
                                extractor.currentTrack.maxFrameAverageLuminance = (int) value;
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw new ParserException("ContentEncodingScope " + value + " not supported");
            }
        } else if (value != 0L) {
            throw new ParserException("ContentEncodingOrder " + value + " not supported");
        }
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    /**
     * A task that is canceled, fails or succeeds all release the same latch, so the waiter in
     * zza$2 wakes on any outcome.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) zza_3).countDown();
    }

    /**
     * Connection callbacks are forwarded to the wrapped listener; the connection hint Bundle is
     * dropped.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionCallbacks) zza_3).onConnected();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((OnConnectionFailedListener) zza_3).onConnectionFailed(result);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ConnectionCallbacks) zza_3).onConnectionSuspended(cause);
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) zza_3).countDown();
    }

    /**
     * A zero status code means the service was bound. The client then requests the remote service
     * with its own scopes. On any other result the failure goes to the client's zzx listener if
     * one is set, and is otherwise ignored.
     */
    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        boolean success = result.zzb == 0;
        Object target = this.zza_3;
        if (success) {
            BaseGmsClient client = (BaseGmsClient) target;
            client.getRemoteService(null, client.getScopes());
            return;
        }
        BaseGmsClient$BaseOnConnectionFailedListener failedListener = ((BaseGmsClient) target).zzx;
        if (failedListener != null) {
            failedListener.onConnectionFailed(result);
        }
    }

    /**
     * Each session callback first stores the CastSession in tracker.zzi, because the tracker
     * methods called next read it (the new-session branch in onSessionResuming, for example).
     * Ended, resume-failed and start-failed all end in zzk.zzn with the error code.
     */
    @Override
    public final void onSessionEnded(Session session, int error) {
        CastSession castSession = (CastSession) session;
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        zzk.zzn(tracker, error);
    }

    @Override
    public final void onSessionEnding(Session session) {
        CastSession castSession = (CastSession) session;
        ((zzk) zza_3).zzi = castSession;
    }

    @Override
    public final void onSessionResumeFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        zzk.zzn(tracker, error);
    }

    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        // Requires an analytics session (zzh) to exist, which checkNotNull enforces. The session
        // part of the event carries wasSuspended, and the event is sent with code 227 before zzp
        // and zzw run.
        zzk.zza.d("onSessionResumed with wasSuspended = %b", Boolean.valueOf(wasSuspended));
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        tracker.zzu();
        Trace.checkNotNull(tracker.zzh);
        zzmp eventBuilder = tracker.zzc.zzh(tracker.zzh);
        zzse sessionBuilder = zzmi.zzc(eventBuilder.zza());
        sessionBuilder.zzt();
        zzmi.zzg((zzmi) sessionBuilder.zza, wasSuspended);
        eventBuilder.zzt();
        zzmq.zzg((zzmq) eventBuilder.zza, (zzmi) sessionBuilder.zzp());
        zzmq event = (zzmq) eventBuilder.zzp();
        tracker.zzb.zzd(event, 227);
        zzk.zzp(tracker);
        tracker.zzw();
    }

    /**
     * Uses the existing analytics session when tracker.zzz accepts it for this session id.
     * Otherwise it restores one from SharedPreferences and checks that, and if that also fails it
     * creates a new one. It then reports the resume with code 226.
     */
    @Override
    public final void onSessionResuming(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
        Logger logger = zzk.zza;
        boolean outputSwitcherDefault = false;
        logger.d("onSessionResuming with sessionId = %s", sessionId);
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        SharedPreferences preferences = tracker.zzg;
        if (tracker.zzz(sessionId)) {
            logger.d("Use the existing ApplicationAnalyticsSession if it is available and valid.");
            Trace.checkNotNull(tracker.zzh);
        } else {
            Logger sessionLogger = zzl.zzl;
            zzl restored;
            // A restore succeeds only when preferences exist and each of application_id,
            // receiver_metrics_id, analytics_session_id, event_sequence_number and
            // receiver_session_id is present. The first missing key leaves restored as null.
            if (preferences != null) {
                boolean appBackgrounded = preferences.getBoolean("is_app_backgrounded", false);
                restored = new zzl(appBackgrounded);
                restored.zzj = preferences.getBoolean("is_output_switcher_enabled", false);
                if (preferences.contains("application_id")) {
                    restored.zzb = preferences.getString("application_id", "");
                    if (preferences.contains("receiver_metrics_id")) {
                        restored.zzc = preferences.getString("receiver_metrics_id", "");
                        if (preferences.contains("analytics_session_id")) {
                            restored.zzd = preferences.getLong("analytics_session_id", 0L);
                            if (preferences.contains("event_sequence_number")) {
                                restored.zze = preferences.getInt("event_sequence_number", 0);
                                if (preferences.contains("receiver_session_id")) {
                                    restored.zzf = preferences.getString("receiver_session_id", "");
                                    // These three keys are optional and fall back to their
                                    // defaults (0, an empty string, 0) instead of failing the
                                    // restore.
                                    restored.zzg = preferences.getInt("device_capabilities", 0);
                                    restored.zzh = preferences.getString("device_model_name", "");
                                    restored.zzk = preferences.getInt("analytics_session_start_type", 0);
                                } else {
                                    restored = null;
                                }
                            } else {
                                restored = null;
                            }
                        } else {
                            restored = null;
                        }
                    } else {
                        restored = null;
                    }
                } else {
                    restored = null;
                }
            } else {
                restored = null;
            }
            tracker.zzh = restored;
            if (tracker.zzz(sessionId)) {
                logger.d("Use the restored ApplicationAnalyticsSession if it is valid.");
                Trace.checkNotNull(tracker.zzh);
                // The static zzl.zza counter is set one past the restored analytics_session_id.
                // For example, a restored 41 gives 42.
                zzl.zza = tracker.zzh.zzd + 1L;
            } else {
                logger.d("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                boolean appBackgrounded = tracker.zzj;
                zzl created = new zzl(appBackgrounded);
                // A new analytics session takes its output-switcher flag from the current
                // CastSession when there is one, its application id from the CastContext and its
                // receiver session id from sessionId.
                zzl.zza += 1L;
                tracker.zzh = created;
                CastSession currentSession = tracker.zzi;
                created.zzj = currentSession != null && currentSession.zzg.zzf ? true : outputSwitcherDefault;
                Logger contextLogger = CastContext.zzb;
                // CastContext is read under main-thread checks, so this path only runs on the main
                // thread.
                Trace.checkMainThread("Must be called from the main thread.");
                CastContext castContext = CastContext.zzd;
                Trace.checkNotNull(castContext);
                Trace.checkMainThread("Must be called from the main thread.");
                created.zzb = castContext.zzk.zza;
                zzl analyticsSession = tracker.zzh;
                Trace.checkNotNull(analyticsSession);
                analyticsSession.zzf = sessionId;
            }
        }
        Trace.checkNotNull(tracker.zzh);
        zzmp eventBuilder = tracker.zzc.zzh(tracker.zzh);
        zzse sessionBuilder = zzmi.zzc(eventBuilder.zza());
        sessionBuilder.zzt();
        // The session part is rebuilt twice: first with value 10 through zzi, then with the
        // resumed flag set to true. Both are written back before the event is built.
        zzmi.zzi((zzmi) sessionBuilder.zza, 10);
        eventBuilder.zze((zzmi) sessionBuilder.zzp());
        zzse resumedBuilder = zzmi.zzc(eventBuilder.zza());
        resumedBuilder.zzt();
        zzmi.zzg((zzmi) resumedBuilder.zza, true);
        eventBuilder.zzt();
        zzmq.zzg((zzmq) eventBuilder.zza, (zzmi) resumedBuilder.zzp());
        zzmq event = (zzmq) eventBuilder.zzp();
        tracker.zzb.zzd(event, 226);
    }

    @Override
    public final void onSessionStartFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        zzk.zzn(tracker, error);
    }

    /**
     * Stores the receiver session id on the current analytics session without a null check, so zzh
     * must already be set by then. It reports code 222, then runs zzp and zzw.
     */
    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
        zzk.zza.d("onSessionStarted with sessionId = %s", sessionId);
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        tracker.zzu();
        zzl analyticsSession = tracker.zzh;
        analyticsSession.zzf = sessionId;
        zzmq event = (zzmq) tracker.zzc.zzh(analyticsSession).zzp();
        tracker.zzb.zzd(event, 222);
        zzk.zzp(tracker);
        tracker.zzw();
    }

    /**
     * An existing analytics session only causes a warning; zzv runs regardless and the event is
     * built from zzh afterwards. When the session's start type (zzk) is 1, value 17 is added to
     * the session part. The event is reported with code 221.
     */
    @Override
    public final void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
        Logger logger = zzk.zza;
        logger.d("onSessionStarting");
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        if (tracker.zzh != null) {
            logger.w("Start a session while there's already an active session. Create a new one.");
        }
        tracker.zzv();
        com.google.android.gms.internal.cast.zzm eventFactory = tracker.zzc;
        zzl analyticsSession = tracker.zzh;
        zzmp eventBuilder = eventFactory.zzh(analyticsSession);
        if (analyticsSession.zzk == 1) {
            zzse sessionBuilder = zzmi.zzc(eventBuilder.zza());
            sessionBuilder.zzt();
            zzmi.zzi((zzmi) sessionBuilder.zza, 17);
            eventBuilder.zze((zzmi) sessionBuilder.zzp());
        }
        zzmq event = (zzmq) eventBuilder.zzp();
        tracker.zzb.zzd(event, 221);
    }

    /**
     * After reporting code 225 with the suspend reason, the pending zze callback is removed from
     * zzf so it does not run while the session is suspended.
     */
    @Override
    public final void onSessionSuspended(Session session, int reason) {
        CastSession castSession = (CastSession) session;
        zzk.zza.d("onSessionSuspended with reason = %d", Integer.valueOf(reason));
        zzk tracker = (zzk) this.zza_3;
        tracker.zzi = castSession;
        tracker.zzu();
        Trace.checkNotNull(tracker.zzh);
        zzmq event = tracker.zzc.zze(tracker.zzh, reason);
        tracker.zzb.zzd(event, 225);
        zzk.zzp(tracker);
        tracker.zzf.removeCallbacks(tracker.zze);
    }

    @Override
    public final void onSuccess(Object o) {
        ((CountDownLatch) zza_3).countDown();
    }

    /**
     * Creates a fresh pull parser for each call from the shared factory, so concurrent parses do
     * not share parser state. A null encoding lets the parser detect it from the stream. XML
     * errors are rethrown as ParserException.
     */
    @Override
    public final Object parse(Uri uri, DataSourceInputStream stream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) zza_3).newPullParser();
            parser.setInput(stream, null);
            return (SsManifest) new SsManifestParser$SmoothStreamingMediaParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            throw new ParserException(e);
        }
    }

    /**
     * Forwards the position to every loader, with no ordering or filtering.
     */
    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.zza_3;
        for (SequenceableLoader loader : loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Listeners are de-duplicated by equals under the zzf lock. A duplicate logs a warning and is
     * ignored.
     */
    public final void registerOnMeasurementEventListener(zzd listener) {
        zzdf measurement = (zzdf) this.zza_3;
        measurement.getClass();
        zzdf$zzb wrapper;
        synchronized (measurement.zzf) {
            for (int i = 0; i < measurement.zzf.size(); i++) {
                if (listener.equals(((Pair) measurement.zzf.get(i)).first)) {
                    Log.w(measurement.zzc, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new zzdf$zzb(listener);
            measurement.zzf.add(new Pair(listener, wrapper));
        }
        // Direct registration is tried only when zzj is set. If it is null, or if any of the
        // listed exceptions occurs, the wrapper is registered through the zzdh task passed to
        // measurement.zza instead. Success returns before that fallback.
        if (measurement.zzj != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                measurement.zzj.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.zzc,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurement.zza(new zzdh(measurement, wrapper, 1));
    }

    /**
     * Handles the start of master elements. Id 160 clears sampleSeenReferenceBlock, 174 creates a
     * new currentTrack, 187 clears the cue-point flag, 19899 resets the seek entry to -1, and
     * 20533 and 21968 mark encryption and color info on the track. Id 408125543 records the
     * segment bounds and 475249515 starts empty cue arrays. For id 524531317, before any seek map
     * has been sent, the extractor either marks that cues should be sought or emits an unseekable
     * map with durationUs.
     */
    public final void startMasterElement(int id, long contentPosition, long contentSize)
            throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.zza_3;
        extractor.getClass();
        if (id != 160) {
            if (id != 174) {
                if (id != 187) {
                    if (id != 19899) {
                        if (id != 20533) {
                            if (id != 21968) {
                                if (id != 408125543) {
                                    if (id != 475249515) {
                                        if (id == 524531317 && !extractor.sentSeekMap) {
                                            if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                                                extractor.seekForCues = true;
                                            } else {
                                                extractor.extractorOutput.seekMap(new SeekMap$Unseekable(extractor.durationUs));
                                                extractor.sentSeekMap = true;
                                            }
                                        }
                                    } else {
                                        extractor.cueTimesUs = new LongArray(0);
                                        extractor.cueClusterPositions = new LongArray(0);
                                    }
                                } else {
                                    long segmentContentPosition = extractor.segmentContentPosition;
                                    // -1 means no segment has been seen. Seeing the same start
                                    // position again is accepted, but a second segment at a
                                    // different position throws ParserException.
                                    if (segmentContentPosition != -1L
                                            && segmentContentPosition != contentPosition) {
                                        throw new ParserException("Multiple Segment elements not supported");
                                    }
                                    extractor.segmentContentPosition = contentPosition;
                                    extractor.segmentContentSize = contentSize;
                                }
                            } else {
                                extractor.currentTrack.hasColorInfo = true;
                            }
                        } else {
                            extractor.currentTrack.hasContentEncryption = true;
                        }
                    } else {
                        extractor.seekEntryId = -1;
                        extractor.seekEntryPosition = -1L;
                    }
                } else {
                    extractor.seenClusterPositionForCurrentCuePoint = false;
                }
            } else {
                extractor.currentTrack = new MatroskaExtractor$Track();
            }
        } else {
            extractor.sampleSeenReferenceBlock = false;
        }
    }

    /**
     * Stores string elements: 134 becomes codecId, 21358 the track name and 2274716 the language.
     * Id 17026 must be "webm" or "matroska" or ParserException is thrown. Any other id is ignored.
     */
    public final void stringElement(int id, String stringValue) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.zza_3;
        extractor.getClass();
        if (id != 134) {
            if (id != 17026) {
                if (id != 21358) {
                    if (id == 2274716) {
                        extractor.currentTrack.language = stringValue;
                    }
                } else {
                    extractor.currentTrack.name = stringValue;
                }
            } else if (!"webm".equals(stringValue) && !"matroska".equals(stringValue)) {
                throw new ParserException(Modifier$_CC.m("DocType ", stringValue, " not supported"));
            }
        } else {
            extractor.currentTrack.codecId = stringValue;
        }
    }

    @Override
    public final String toString() {
        // With class id 24 the result is "1" followed by one character per zzih$zza constant in
        // declaration order. A missing entry counts as UNSET. zza(String) reads this format back.
        switch ($r8$classId) {
            case 24:
                {
                    StringBuilder builder = new StringBuilder("1");
                    for (zzih$zza type : zzih$zza.values()) {
                        zzaj level = (zzaj) ((EnumMap) zza_3).get(type);
                        if (level == null) {
                            level = zzaj.UNSET;
                        }
                        builder.append(zzaj.zza(level));
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Completes the pending result with the given status code. If a result has already been set,
     * the IllegalStateException is logged instead of propagated.
     */
    @Override
    public final void zza(int statusCode, long requestId, zzap data) {
        if (true != data instanceof zzap) {}
        try {
            ((zzbk) zza_3).setResult(new zzbl(new Status(statusCode, null)));
            return;
        } catch (IllegalStateException e) {
            RemoteMediaClient.zzb.e(e, "Result already set when calling onRequestCompleted");
            return;
        }
    }

    public final int zza$1() {
        // Class id 21 always reports 1; every other id delegates to the wrapped zzhm's zzb.
        switch ($r8$classId) {
            case 21:
                return 1;
            default:
                return ((zzhm) zza_3).zzb();
        }
    }

    public final void zza$2() {
        try {
            int classId = $r8$classId;
            Object target = this.zza_3;
            // Class id 13 notifies callbacks of an ad-break status change. Class id 28 may start a
            // measurement session. The default, class id 29, blocks until the latch is counted
            // down.
            switch (classId) {
                case 13:
                    {
                        RemoteMediaClient client = (RemoteMediaClient) target;
                        Iterator iterator = client.zzj.iterator();
                        if (iterator.hasNext()) {
                            Modifier$_CC.m(iterator.next());
                            throw null;
                        }
                        // Each callback registered on the client gets onAdBreakStatusUpdated, in
                        // list order, on the calling thread.
                        for (RemoteMediaClient$Callback callback : (CopyOnWriteArrayList<RemoteMediaClient$Callback>) client.zza) {
                            callback.onAdBreakStatusUpdated();
                        }
                        return;
                    }
                case 28:
                    {
                        zzlx sessionManager = (zzlx) target;
                        sessionManager.zzt();
                        zzgd preferences = sessionManager.zzk();
                        ((Option$1) sessionManager.zzb()).getClass();
                        // When the preferences say a new session is due at the current time, the
                        // shared flag is set. If the process is currently in the foreground
                        // (importance 100 means foreground), a session is started at once through
                        // zzb.
                        if (preferences.zza(System.currentTimeMillis())) {
                            sessionManager.zzk().zzg.zza(true);
                            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                            ActivityManager.getMyMemoryState(info);
                            if (info.importance == 100) {
                                sessionManager.zzj().zzl.zza("Detected application was in foreground");
                                ((Option$1) sessionManager.zzb()).getClass();
                                zzb(System.currentTimeMillis(), false);
                            }
                        }
                        return;
                    }
                // await waits until one of the task callbacks counts down. An InterruptedException
                // leaves through rethrow$ without being declared.
                default:
                    ((CountDownLatch) target).await();
                    return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Completes the pending result with status 2103 when the request was replaced. As in zza, a
     * result that was already set is only logged.
     */
    @Override
    public final void zzb(long requestId) {
        try {
            BasePendingResult pendingResult = (zzbk) this.zza_3;
            Status status = new Status(2103, null);
            pendingResult.setResult(new zzbg(status, 1));
            return;
        } catch (IllegalStateException e) {
            RemoteMediaClient.zzb.e(e, "Result already set when calling onRequestReplaced");
            return;
        }
    }

    /**
     * Writes the tag for the field with wire type 0 (varint), then the int value through zzb_2.
     */
    public final void zzc(int fieldNumber, int value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        output.zzb_2(value);
    }

    /**
     * Wire type 5 marks a fixed 32-bit field, written through the int overload of output.zza.
     */
    public final void zzd(int fieldNumber, int value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 5);
        output.zza(value);
    }

    /**
     * Passes the same ad-break id array to every callback registered on the client.
     */
    public final void zze(int[] adBreakIds) {
        for (RemoteMediaClient$Callback callback : (CopyOnWriteArrayList<RemoteMediaClient$Callback>) ((RemoteMediaClient) zza_3).zza) {
            callback.zza(adBreakIds);
        }
    }

    /**
     * Like zzc(int, int), this writes a varint-typed field, but the value goes through zzc_3
     * instead of zzb_2.
     */
    public final void zzf(int fieldNumber, int value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        output.zzc_3(value);
    }

    /**
     * Used by the roles that have no dedicated constructor; the caller picks the class id and the
     * target.
     */
    public zzay(Object target, int classId) {
        $r8$classId = classId;
        zza_3 = target;
    }

    /**
     * Class id 25. The target must not be null, which checkNotNull enforces before it is stored.
     */
    public zzay(zzgn$zza target) {
        $r8$classId = 25;
        Trace.checkNotNull(target);
        this.zza_3 = target;
    }

    /**
     * Examples: -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small negative numbers produce
     * short varints.
     */
    public final void zze(int fieldNumber, int value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        // ZigZag encoding for signed 32-bit values.
        output.zzc_3(value >> 31 ^ value << 1);
    }

    /**
     * Wire type 1 marks a fixed 64-bit field, written through the long overload of output.zza.
     */
    public final void zzc(int fieldNumber, long value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 1);
        output.zza(value);
    }

    /**
     * Example: -3 becomes (-1) ^ (-6) = 5, and 3 becomes 6. The value is then written as a varint.
     */
    public final void zzd(int fieldNumber, long value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        // ZigZag encoding for signed 64-bit values.
        output.zzb(value >> 63 ^ value << 1);
    }

    /**
     * The argument is ignored. The latch count of 1 means a single onSuccess, onFailure or
     * onCanceled releases the waiter in zza$2.
     */
    public zzay(Object ignored) {
        $r8$classId = 29;
        zza_3 = new CountDownLatch(1);
    }

    /**
     * Starts a measurement session. It returns at once when zzac is false. Otherwise it records
     * the timestamp, logs the elapsed realtime, and sets the "_sid" user property to the timestamp
     * in seconds (12,345,678 ms gives 12,345). It then stores that id, clears the shared flag and
     * logs the "_s" event.
     */
    public final void zzb(long timestampMillis, boolean includePlaybackMetrics) {
        zzlx sessionManager = (zzlx) this.zza_3;
        sessionManager.zzt();
        if (!((zzhf) sessionManager.mOverlayViewGroup).zzac()) {
            return;
        }
        sessionManager.zzk().zzk.zza(timestampMillis);
        ((Option$1) sessionManager.zzb()).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        zzfr monitor = sessionManager.zzj();
        Long elapsedRealtimeValue = elapsedRealtime;
        monitor.zzl.zza(elapsedRealtimeValue, "Session started, time");
        Long sessionId = timestampMillis / 1000L;
        sessionManager.zzm().zza("auto", "_sid", sessionId, timestampMillis);
        zzgd preferences = sessionManager.zzk();
        long sessionIdValue = sessionId;
        preferences.zzl.zza(sessionIdValue);
        sessionManager.zzk().zzg.zza(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // "_aib" is set to 1 only when the zzbj feature is enabled and the caller asked for it.
        if (sessionManager.zze().zzf(null, com.google.android.gms.measurement.internal.zzbi.zzbj) && includePlaybackMetrics) {
            bundle.putLong("_aib", 1L);
        }
        sessionManager.zzm().zza(timestampMillis, bundle, "auto", "_s");
        ((zznu) zznv.zza.get()).getClass();
        // When the zzbm_2 feature is enabled and the stored value is non-empty, a separate "_ssr"
        // event carries it as "_ffr".
        if (sessionManager.zze().zzf(null, com.google.android.gms.measurement.internal.zzbi.zzbm_2)) {
            String storedValue = sessionManager.zzk().zzq.zza();
            if (!TextUtils.isEmpty(storedValue)) {
                Bundle ssrBundle = new Bundle();
                ssrBundle.putString("_ffr", storedValue);
                sessionManager.zzm().zza(timestampMillis, ssrBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Writes the long unchanged as a varint, unlike the ZigZag form used by zzd(int, long).
     */
    public final void zze(int fieldNumber, long value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        output.zzb(value);
    }

    /**
     * Class id 21. A null output throws NullPointerException. The output is linked back to this
     * writer through output.zza.
     */
    public zzay(zzig$zza output) {
        $r8$classId = 21;
        Charset charset = zziz.zza;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.zza_3 = output;
        output.zza = this;
    }

    /**
     * Chooses the log channel from the level's ordinal. For ordinals 1 and 4, an internal message
     * outranks a service message, which outranks a plain one. Ordinals 0 and 3 have fixed
     * channels, and any other ordinal uses zzj.
     */
    public final void zza(zzs level, String message, List args, boolean isInternal, boolean isService) {
        int ordinal = level.ordinal();
        Object target = this.zza_3;
        zzft logTarget;
        switch (ordinal) {
            case 0:
                logTarget = ((zzgp) target).zzj().zzk;
                break;
            case 1:
                if (isInternal) {
                    logTarget = ((zzgp) target).zzj().zze;
                    break;
                }
                if (!isService) {
                    logTarget = ((zzgp) target).zzj().zzf;
                    break;
                }
                logTarget = ((zzgp) target).zzj().zzd;
                break;
            case 4:
                if (isInternal) {
                    logTarget = ((zzgp) target).zzj().zzh;
                    break;
                }
                if (!isService) {
                    logTarget = ((zzgp) target).zzj().zzi;
                    break;
                }
                logTarget = ((zzgp) target).zzj().zzg;
                break;
            case 3:
                logTarget = ((zzgp) target).zzj().zzl;
                break;
            default:
                logTarget = ((zzgp) target).zzj().zzj;
                break;
        }
        // One, two or three arguments are passed through to the channel. Zero or more than three
        // log only the message and drop the arguments.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logTarget.zza(message);
                    return;
                }
                logTarget.zza(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            logTarget.zza(message, args.get(0), args.get(1));
            return;
        }
        logTarget.zza(args.get(0), message);
    }

    /**
     * Copies the entries into a new EnumMap, so later puts on the argument do not change this
     * instance.
     */
    public zzay(EnumMap map) {
        $r8$classId = 24;
        zza_3 = new EnumMap<>(zzih$zza.class);
        ((EnumMap) zza_3).putAll(map);
    }

    /**
     * Picks the target from the class id: 5 gives an empty CopyOnWriteArrayList, 24 an empty
     * EnumMap, 8 a MediaQueueContainerMetadata and 9 a MediaQueueData. Every other id gives a new
     * XmlPullParserFactory, and if that cannot be created a RuntimeException is thrown.
     */
    public zzay(int classId) throws XmlPullParserException {
        $r8$classId = classId;
        if (classId != 5) {
            if (classId != 24) {
                if (classId != 8) {
                    if (classId != 9) {
                        try {
                            zza_3 = XmlPullParserFactory.newInstance();
                            return;
                        } catch (XmlPullParserException e) {
                            throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                        }
                    }
                    zza_3 = new MediaQueueData();
                    return;
                }
                zza_3 = new MediaQueueContainerMetadata();
                return;
            }
            zza_3 = new EnumMap<>(zzih$zza.class);
            return;
        }
        zza_3 = new CopyOnWriteArrayList<>();
    }

    /**
     * Class id 1. All Matroska callbacks cast zza_3 to the extractor.
     */
    public zzay(MatroskaExtractor extractor) {
        this(extractor, 1);
    }

    /**
     * Only an empty origin is accepted, and the event is then logged as "auto" at the current
     * wall-clock time. A non-empty origin throws IllegalStateException.
     */
    @Override
    public final void zza(String origin, String name, Bundle params) {
        boolean empty = TextUtils.isEmpty(origin);
        Object target = this.zza_3;
        if (!empty) {
            ((zzhf) ((zziq) target).mOverlayViewGroup).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        zziq eventLogger = (zziq) target;
        ((Option$1) eventLogger.zzb()).getClass();
        eventLogger.zza("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * Same encoding as zzd(int, int): a fixed 32-bit field.
     */
    public final void zzb(int fieldNumber, int value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 5);
        output.zza(value);
    }

    /**
     * Parses the format written by toString: a leading '1', then character i + 1 gives the level
     * for constant i. A string that is too short or does not start with '1' yields an instance
     * with an empty map instead of failing. A null value throws from length().
     */
    public static zzay zza(String value) {
        try {
            EnumMap map = new EnumMap<>(zzih$zza.class);
            if (value.length() >= zzih$zza.values().length) {
                int typeIndex = 0;
                if (value.charAt(0) == '1') {
                    zzih$zza[] types = zzih$zza.values();
                    int length = types.length;
                    int charIndex = 1;
                    while (typeIndex < length) {
                        map.put(types[typeIndex], zzaj.zza(value.charAt(charIndex)));
                        typeIndex++;
                        charIndex++;
                    }
                    return new zzay(map);
                }
            }
            return new zzay(24);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes the long unchanged as a varint, like zze(int, long).
     */
    public final void zzb(int fieldNumber, long value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        output.zzb(value);
    }

    /**
     * A length-delimited message. The serialized size computed through the schema is written
     * before the body, because the prefix has to be known before schema.zza writes the bytes.
     */
    public final void zzb(int fieldNumber, zzlb schema, Object o) {
        zzig$zza output = (zzig$zza) this.zza_3;
        zzkj message = (zzkj) o;
        output.zzc(fieldNumber, 2);
        output.zzc_3(((zzhd) message).zza(schema));
        schema.zza(message, output.zza);
    }

    /**
     * A boolean is written as a one-byte varint, 1 or 0.
     */
    public final void zza(int fieldNumber, boolean value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        output.zza((byte) (value ? 1 : 0));
    }

    /**
     * When the preferences say a new session is due, the shared flag is set and, with the zzbs_2
     * feature enabled, zzg().zzag() runs. The timestamp is always recorded. A session starts
     * through zzb only while the flag is set, and zzb clears it, so repeated calls start one
     * session per due period.
     */
    public final void zza(long timestampMillis, boolean includePlaybackMetrics) {
        zzlx sessionManager = (zzlx) this.zza_3;
        sessionManager.zzt();
        sessionManager.zzab();
        if (sessionManager.zzk().zza(timestampMillis)) {
            sessionManager.zzk().zzg.zza(true);
            zzps.zza();
            if (sessionManager.zze().zzf(null, com.google.android.gms.measurement.internal.zzbi.zzbs_2)) {
                sessionManager.zzg().zzag();
            }
        }
        sessionManager.zzk().zzk.zza(timestampMillis);
        if (sessionManager.zzk().zzg.zza()) {
            zzb(timestampMillis, includePlaybackMetrics);
        }
    }

    /**
     * Queries the provider. A null cursor or zero rows return an empty immutable map. Up to 256
     * rows go into an ArrayMap, and more go into a HashMap sized to the row count with load factor
     * 1.0. Column 0 is the key and column 1 the value, so a later duplicate key overwrites an
     * earlier one. The cursor is closed in the finally block.
     */
    public final Object zza() {
        zzfy provider = (zzfy) this.zza_3;
        Cursor cursor = provider.zzc.query(provider.zzd, zzfy.zzb, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    /**
     * A lazy field is written length-delimited: its size from zzb first, then its bytes.
     */
    public final void zza(int fieldNumber, zzhm lazyField) {
        try {
            zzig$zza output = (zzig$zza) this.zza_3;
            output.zzc(fieldNumber, 2);
            output.zzc_3(lazyField.zzb());
            lazyField.zza(output);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Maps a code to a level: -20 and 0 give API, -10 gives MANIFEST and 30 gives INITIALIZATION.
     * Any other code stores UNSET rather than leaving the previous entry.
     */
    public final void zza(zzih$zza type, int code) {
        zzaj level = zzaj.UNSET;
        if (code != -20) {
            if (code == -10) {
                level = zzaj.MANIFEST;
            } else if (code != 0) {
                if (code == 30) {
                    level = zzaj.INITIALIZATION;
                }
            } else {
                level = zzaj.API;
            }
        } else {
            level = zzaj.API;
        }
        ((EnumMap) zza_3).put(type, level);
    }

    /**
     * The raw bits are written as a fixed 64-bit field, so NaN payloads and -0.0 survive
     * unchanged.
     */
    public final void zza(int fieldNumber, double value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.getClass();
        long doubleToRawLongBits = Double.doubleToRawLongBits(value);
        output.zzc(fieldNumber, 1);
        output.zza(doubleToRawLongBits);
    }

    /**
     * Replaces the level for this type; the string written by toString reflects the change on its
     * next call.
     */
    public final void zza(zzih$zza type, zzaj level) {
        ((EnumMap) zza_3).put(type, level);
    }

    /**
     * An int field written as a varint, the same as zzc(int, int).
     */
    public final void zza(int fieldNumber, int value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 0);
        output.zzb_2(value);
    }

    /**
     * A fixed 64-bit field, the same as zzc(int, long).
     */
    public final void zza(int fieldNumber, long value) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.zzc(fieldNumber, 1);
        output.zza(value);
    }

    /**
     * The value comes before the field number in this overload. The raw float bits are written as
     * a fixed 32-bit field.
     */
    public final void zza(float value, int fieldNumber) {
        zzig$zza output = (zzig$zza) this.zza_3;
        output.getClass();
        int floatToRawIntBits = Float.floatToRawIntBits(value);
        output.zzc(fieldNumber, 5);
        output.zza(floatToRawIntBits);
    }

    /**
     * The body has no length prefix. The reader finds its end at the end-group tag (wire type 4)
     * for the same field number.
     */
    public final void zza(int fieldNumber, zzlb schema, Object o) {
        zzig$zza output = (zzig$zza) this.zza_3;
        zzkj message = (zzkj) o;
        // Group encoding: start tag, body, end tag.
        output.zzc(fieldNumber, 3);
        schema.zza(message, output.zza);
        output.zzc(fieldNumber, 4);
    }

    /**
     * The unchecked cast to T is erased, so a checked exception passes through without being
     * declared or wrapped. The RuntimeException return type only lets callers write throw
     * rethrow$(...), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
