/*
 * Stand-in for enviews' ENPlayView (moe.codeest.enviews): not served by the registry. A plain
 * View for the player's start button in video_layout_cover/audio_layout_cover; it draws nothing
 * and has no animation, so only inflation and the View API the player uses are supported.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ENPlayView extends View {

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
