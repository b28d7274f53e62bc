/*
 * Forwards video lifecycle events from the binder stub to LifecycleCallbacks. End, play-complete
 * and start call onEnd, onPlayComplete and onStart. Pause and mute only call getClass, which
 * throws NullPointerException if callbacks is null and otherwise does nothing.
 */
package ads.client;

import video.VideoPlayback;

public final class VideoLifecycleCallbackProxy extends VideoLifecycleStub {
    public final VideoPlayback.LifecycleCallbacks callbacks;

    public VideoLifecycleCallbackProxy(VideoPlayback.LifecycleCallbacks callbacks) {
        // The descriptor passed to the stub names the interface under which these overrides
        // receive calls.
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        this.callbacks = callbacks;
    }

    @Override // ads.client.VideoLifecycleStub
    public final void onVideoPause() {
        this.callbacks.getClass();
    }

    @Override // ads.client.VideoLifecycleStub
    public final void onVideoMute(boolean muted) {
        this.callbacks.getClass();
    }

    @Override // ads.client.VideoLifecycleStub
    public final void onVideoEnd() {
        this.callbacks.onEnd();
    }

    @Override // ads.client.VideoLifecycleStub
    public final void onVideoPlayComplete() {
        this.callbacks.onPlayComplete();
    }

    @Override // ads.client.VideoLifecycleStub
    public final void onVideoStart() {
        this.callbacks.onStart();
    }
}
