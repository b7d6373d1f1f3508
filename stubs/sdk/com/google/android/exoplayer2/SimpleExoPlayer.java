// Stand-in for ExoPlayer 2 (video player): plays nothing; keeps the prepared source and whether it was released.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {
    private MediaSource mediaSource;
    private boolean released;

    protected SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        if (!released) this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void release() {
        released = true;
        mediaSource = null;
    }

    public boolean isReleased() {
        return released;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
