// Stand-in for MaterialIntroView's FocusGravity (not served by any registry): where the highlight
// sits on the target. Only the value the app uses: the target's centre.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
