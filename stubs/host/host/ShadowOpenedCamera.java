/*
 * The device's camera: Robolectric's Camera, which also keeps the cameras the app opened since the device booted,
 * so that the host can put a picture before them (Host.camera).
 */
package host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;

@Implements(Camera.class)
public class ShadowOpenedCamera extends ShadowCamera {
    static final List<Camera> opened = new ArrayList<>();

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        opened.add(camera);
        return camera;
    }
}
