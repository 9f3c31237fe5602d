// Stand-in for MaterialIntroView's MaterialIntroListener (not served by any registry): told the
// usage id of an intro the user has dismissed.
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
