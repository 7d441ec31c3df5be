package com.ixriro.base;

import android.os.Environment;

import com.github.gzuliyujiang.oaid.IGetter;
import com.ixriro.iflydown.util.Config;

/**
 * The application's shared statics, and the callback that stores the device's OAID once the OAID
 * SDK answers.
 */
public final class BaseApp$Companion implements IGetter {

   public static BaseApp getAppContext() {
      return BaseApp.appContext;
   }

   public static String getExternalStoragePath() {
      return Environment.getExternalStorageDirectory().getAbsolutePath();
   }

   @Override
   public final void onOAIDGetComplete(String oaid) {
      Config.oaid = oaid;
   }

   @Override
   public final void onOAIDGetError(Exception error) {
      // On failure the OAID is set to an empty string instead of being left unset.
      Config.oaid = "";
   }
}
