// Stand-in for MaterialIntroView's Focus (not served by any registry): how large the highlight is.
// Only the value the app uses: a circle as wide as the target's shorter side.
package co.mobiwise.materialintro.shape;

public enum Focus {
    MINIMUM
}
