/* Stand-in for RxHttp (rxhttp.wrapper.entity): only what the app calls. */
package rxhttp.wrapper.entity;

/**
 * How far a download has got, in percent (0..100).
 */
public class Progress {
    private final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
