package com.ixriro.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.executor.GlideExecutor$UncaughtThrowableStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder$MediaMetadataRetrieverInitializer;
import com.bumptech.glide.load.resource.file.FileResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil$SafeArray;
import com.bumptech.glide.util.pool.FactoryPools$Factory;
import com.github.gzuliyujiang.oaid.IGetter;
import com.ixriro.iflydown.database.DBManager;
import com.ixriro.iflydown.ui.CommonWebViewActivity;
import com.ixriro.iflydown.util.FirebaseUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.UnsignedKt;

/**
 * One instance type serves several callback interfaces, and classId only changes behaviour in
 * handle().
 */
public final class BaseApp$Companion implements GlideExecutor$UncaughtThrowableStrategy,
        VideoDecoder$MediaMetadataRetrieverInitializer, ResourceTranscoder, FactoryPools$Factory, IGetter {
   // Selects which of the shared callback roles this instance plays
   public int classId;

   public BaseApp$Companion(int id) {
      this.classId = id;
   }

   public BaseApp$Companion(int id, int dummy) {
      // Ids other than 1, 15, 16 and 18 to 29 become 0, and the second argument is ignored.
      this((id == 1 || id == 15 || id == 16 || id >= 18 && id <= 29) ? id : 0);
   }

   public BaseApp$Companion() {
      // The default id 7 makes handle() rethrow.
      this(7);
   }

   public static BaseApp getAppContext() {
      return BaseApp.appContext;
   }

   public static String getExternalStoragePath() {
      return Environment.getExternalStorageDirectory().getAbsolutePath();
   }

   public static void start(FragmentActivity activity, String title, String url) {
      Intent intent = new Intent(activity, CommonWebViewActivity.class);
      intent.putExtra("title", title);
      intent.putExtra("url", url);
      try {
         activity.startActivity(intent);
         FirebaseUtils.loginActivityEvent(url);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public final DBManager getInstance(Context context) {
      DBManager instance = DBManager.instance;
      if (instance == null) {
         synchronized (this) {
            // Builds with the application context so the database does not keep the caller's
            // Activity alive.
            Context applicationContext = context.getApplicationContext();
            instance = (DBManager) UnsignedKt.databaseBuilder(applicationContext, DBManager.class,
                    "YTDLnisDatabase").build();
            // Cached here so later calls return the same database without building it again.
            DBManager.instance = instance;
         }
      }
      return instance;
   }

   @Override
   public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object object) {
      AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) object;
      // Passes the offset and length so only the asset's own slice of the file descriptor is read.
      mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
   }

   @Override
   public final void handle(Throwable throwable) {
      // Only id 5 swallows the throwable; every other id rethrows it wrapped in a
      // RuntimeException.
      switch (classId) {
         case 5:
            return;
         default:
            throw new RuntimeException("Request threw uncaught throwable", throwable);
      }
   }

   @Override
   public final Object create() {
      return new ArrayList<>();
   }

   @Override
   public final void onOAIDGetComplete(String oaid) {
      ResultKt.oaid = oaid;
   }

   @Override
   public final void onOAIDGetError() {
      // On failure the OAID is set to an empty string instead of being left unset.
      ResultKt.oaid = "";
   }

   // Copies the raw GIF bytes, reusing the backing array when it covers the whole buffer
   @Override
   public final Resource transcode(Resource resource, Options options) {
      ByteBuffer buffer = ((StandardGifDecoder) ((GifDrawable) resource.get()).state.frameLoader.gifDecoder).rawData
              .asReadOnlyBuffer();
      ByteBufferUtil$SafeArray safeArray;
      if (!buffer.isReadOnly() && buffer.hasArray()) {
         safeArray = new ByteBufferUtil$SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
      } else {
         safeArray = null;
      }
      byte[] bytes;
      if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
         bytes = buffer.array();
      } else {
         // The position is reset to 0 so the copy always spans the whole buffer up to its limit.
         ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
         bytes = new byte[readOnlyBuffer.limit()];
         ((Buffer) readOnlyBuffer).position(0);
         readOnlyBuffer.get(bytes);
      }
      return new FileResource(bytes);
   }
}
