/*
 * Plain holder pairing one frame's bytes with detected faces and a matrix.
 */
package app.camera;

import android.graphics.Matrix;
import android.hardware.Camera;

public class FrameData {
    public byte[] data;
    public Camera.Face[] faces;
    public Matrix matrix;
}
