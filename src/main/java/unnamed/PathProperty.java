package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A {@link Property} that moves a point along a path.
 *
 * <p>The float value passed to the property setter is used to get the point at the correct length
 * along the {@linkplain PathMeasure path}, and is then used to set the value of the
 * {@linkplain Property property} that this property wraps.
 */
class PathProperty<T> extends Property<T, Float> {

  private final Property<T, PointF> pointProperty;
  private final PathMeasure pathMeasure;
  private final float pathLength;

  private final float[] position = new float[2];
  private final PointF tempPoint = new PointF();

  private float currentFraction;

  /**
   * @param pointProperty the property to set the current animation point on
   * @param path the path to animate along
   */
  PathProperty(Property<T, PointF> pointProperty, Path path) {
    // The property is named after the wrapped point property.
    super(Float.class, pointProperty.getName());
    this.pointProperty = pointProperty;
    // With forceClosed set to false, open paths are measured as drawn.
    this.pathMeasure = new PathMeasure(path, false);
    pathLength = pathMeasure.getLength();
  }

  @Override
  public void set(T object, Float value) {
    currentFraction = value;

    // The value is a fraction of the length. For a 200-long path, 0.25 gives the point 50 along
    // it.
    pathMeasure.getPosTan(pathLength * value, position, null /* tangent */);
    tempPoint.x = position[0];
    tempPoint.y = position[1];

    // The same PointF instance is passed on every call, so a receiver that keeps it must copy it.
    pointProperty.set(object, tempPoint);
  }

  @Override
  public Float get(T object) {
    // Returns the last fraction set, not a value read back from the object.
    return currentFraction;
  }
}
