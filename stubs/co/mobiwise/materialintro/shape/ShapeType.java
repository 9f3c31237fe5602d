// Stand-in for MaterialIntroView's ShapeType (not served by any registry): the highlight's shape.
// Only the value the app uses.
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    CIRCLE
}
