// Stand-in for Media3's audio renderer event dispatcher (renamed audio.AudioRenderer).
package audio;

public final class AudioRenderer {
    public static final class EventDispatcher {
        public final AudioEventListener listener;

        public EventDispatcher(AudioEventListener listener) {
            this.listener = listener;
        }
    }
}
