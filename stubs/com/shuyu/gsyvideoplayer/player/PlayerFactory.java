/*
 * Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer.player): not served by
 * the registry. Remembers the kernel class the app selects and builds one per prepared video;
 * IjkPlayerManager when none was selected.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        if (sPlayManager == null) {
            sPlayManager = IjkPlayerManager.class;
        }
        try {
            return sPlayManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A kernel that cannot be built throws here; GSYVideoPlayer's factory returns null
            // instead.
            throw new IllegalStateException("Cannot create player kernel " + sPlayManager.getName(), e);
        }
    }
}
