// Stand-in for ExoPlayer 2 (video player): the player a PlayerView shows.
package com.google.android.exoplayer2;

public interface Player {
    void release();
}
