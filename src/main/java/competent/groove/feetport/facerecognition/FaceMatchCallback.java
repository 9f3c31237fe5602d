/*
 * Receives the outcome of one face comparison as a message and a status string.
 */
package competent.groove.feetport.facerecognition;

public  interface FaceMatchCallback {
    void onResult(String message, String status);
}
