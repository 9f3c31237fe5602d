/*
 * Compares a stored face image with a newly captured one through Amazon Rekognition and reports
 * the outcome through a FaceMatchCallback. compareFaces sets the region and identity pool fields,
 * builds Cognito credentials and a Rekognition client from them, and reads both image files fully
 * into memory on the caller's thread. It then sends one CompareFaces request from a new thread and
 * turns the result into a "success" or "failed" status. The two fields are shared state:
 * resolveRegion reads region, so it must run after compareFaces assigns it.
 */
package competent.groove.feetport.facerecognition;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.rekognition.AmazonRekognition;
import com.amazonaws.services.rekognition.AmazonRekognitionClient;
import com.amazonaws.services.rekognition.model.CompareFacesMatch;
import com.amazonaws.services.rekognition.model.CompareFacesRequest;
import com.amazonaws.services.rekognition.model.CompareFacesResult;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.amazonaws.services.rekognition.model.BoundingBox;

public class FaceMatcher {

    /**
     * Region name that resolveRegion reads. It is only meaningful after compareFaces assigns it.
     */
    private String region = "";
  private String identityPoolId = "";



    /**
     * Maps the region field to a Regions constant, ignoring case, by testing each listed name in
     * turn. Any name not in the list yields null, which is then handed to the credentials
     * provider.
     */
    private Regions resolveRegion() {
        if (region.equalsIgnoreCase("us-east-2"))
            return Regions.US_EAST_2;
        else if (region.equalsIgnoreCase("us-east-1"))
            return Regions.US_EAST_1;
        else if (region.equalsIgnoreCase("us-west-1"))
            return Regions.US_WEST_1;
        else if (region.equalsIgnoreCase("us-west-2"))
            return Regions.US_WEST_2;
        else if (region.equalsIgnoreCase("ca-central-1"))
            return Regions.CA_CENTRAL_1;
        else if (region.equalsIgnoreCase("ap-south-1"))
            return Regions.AP_SOUTH_1;
        else if (region.equalsIgnoreCase("ap-northeast-2"))
            return Regions.AP_NORTHEAST_2;
        else if (region.equalsIgnoreCase("ap-southeast-1"))
            return Regions.AP_SOUTHEAST_1;
        else if (region.equalsIgnoreCase("ap-southeast-2"))
            return Regions.AP_SOUTHEAST_2;
        else if (region.equalsIgnoreCase("ap-northeast-1"))
            return Regions.AP_NORTHEAST_1;
        else if (region.equalsIgnoreCase("cn-north-1"))
            return Regions.CN_NORTH_1;
        else if (region.equalsIgnoreCase("cn-northwest-1"))
            return Regions.CN_NORTHWEST_1;
        else if (region.equalsIgnoreCase("eu-central-1"))
            return Regions.EU_CENTRAL_1;
        else if (region.equalsIgnoreCase("eu-west-1"))
            return Regions.EU_WEST_1;
        else if (region.equalsIgnoreCase("eu-west-2"))
            return Regions.EU_WEST_2;
        else if (region.equalsIgnoreCase("eu-west-3"))
            return Regions.EU_WEST_3;
        else if (region.equalsIgnoreCase("sa-east-1"))
            return Regions.SA_EAST_1;
            else
                return null;
    }
    /**
     * Returns as soon as the worker thread starts. onResult is then called from that thread, or
     * from the caller's when an image cannot be read, so UI callers must switch to the main thread
     * before touching views.
     */
    public void compareFaces(Context mcontext, String faceToMatchPath, String storedEncodingPath, FaceMatchCallback faceMatchCallback) throws Exception{

        // Similarity threshold in percent. Only faces scoring at least 70 come back in the match
        // list; weaker faces appear among the unmatched faces.
        Float mSimilarity = 70f;
        ByteBuffer sourceImageBytes=null;
        ByteBuffer targetImageBytes=null;
        System.out.println("Failed to load source image " + storedEncodingPath);
        System.out.println("Failed to load source targetImage " + faceToMatchPath);
        region="ap-south-1";
        // Cognito identity pool ids have the form region:id, so the region name is joined to the
        // id with a colon.
        identityPoolId = "ap-south-1".concat(":").concat("IDENTITY_POOL_ID_PLACEHOLDER");
        // The provider needs the Android context to cache the identities it obtains. It is built
        // with the region from resolveRegion, which is ap-south-1 here.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(mcontext, identityPoolId, resolveRegion());
        // A new client is created on every call; nothing is kept between comparisons.
        AmazonRekognition client = new AmazonRekognitionClient(credentialsProvider);

        // If either image file cannot be read, the callback reports "failed" and the method
        // returns.
        try (FileInputStream sourceStream = new FileInputStream(new File(storedEncodingPath))) {
            // The whole source file is read into a byte array and wrapped, so memory use grows
            // with the image size. The stream closes whether or not the read succeeds.
            sourceImageBytes = ByteBuffer.wrap(IOUtils.toByteArray(sourceStream));
        }
        catch(Exception e)
        {
            System.out.println("Failed to load source image " + storedEncodingPath);
            faceMatchCallback.onResult("Face did not match", "failed");
            return;
        }
        // The target image is read the same way, and only after the source has loaded.
        try (FileInputStream targetStream = new FileInputStream(new File(faceToMatchPath))) {
            targetImageBytes=ByteBuffer.wrap(IOUtils.toByteArray(targetStream));
        }
        catch(Exception e)
        {
            System.out.println("Failed to load target images: " + faceToMatchPath);
            faceMatchCallback.onResult("Face did not match", "failed");
            return;
        }

        // The stored image is the source and the image to match is the target.
        Image source=new Image();
        source.setBytes(sourceImageBytes);
        Image target=new Image();
        target.setBytes(targetImageBytes);
        CompareFacesRequest compareFacesRequest= new CompareFacesRequest();
        compareFacesRequest.setSourceImage(source);
        compareFacesRequest.setTargetImage(target);
        compareFacesRequest.setSimilarityThreshold(mSimilarity);

        // The Rekognition call goes over the network, and Android forbids that on the main thread,
        // so it runs on its own thread. The client and request are captured from the enclosing
        // method.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This blocking call may throw on network, credential or service errors; the
                    // catch below handles all of them.
                    CompareFacesResult compareFacesResult = client.compareFaces(compareFacesRequest);
                    List<CompareFacesMatch> faceDetails = compareFacesResult.getFaceMatches();
                    // onResult is called exactly once: "success" if any face matched, else "failed".
                    for (CompareFacesMatch face : faceDetails) {
                        BoundingBox comparedFace = face.getFace().getBoundingBox();
                        System.out.println("Face at " + comparedFace.getLeft().toString()
                                + " " + comparedFace.getTop()
                                + " matches with " + face.getSimilarity().toString()
                                + "% confidence.");
                    }
                    // Faces found in the target that fell below the similarity threshold. They are
                    // only counted for the log.
                    List uncompared = compareFacesResult.getUnmatchedFaces();

                    System.out.println("There was " + uncompared.size()
                            + " face(s) that did not match");
                    // The match list holds only faces at or above 70% similarity, so an empty list
                    // means no face reached the threshold.
                    if(faceDetails.isEmpty())
                    {
                        faceMatchCallback.onResult("Face did not match", "failed");
                    }
                    else
                    {
                        faceMatchCallback.onResult("Face matched ", "success");
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are reported with the same message and status as a non-match, so
                    // the caller cannot tell an error from a mismatch.
                    faceMatchCallback.onResult("Face did not match", "failed");
                }
            }
        }).start();

    }
}
