/*
 * An immutable value object: all three strings are required, and two descriptors are equal only
 * when all three match.
 */
package unnamed;

import java.util.Objects;

/** A metric descriptor holding its name, description and unit. */
final class SimpleMetricDescriptor extends Descriptor.MetricDescriptor {
    private final String name;
    private final String description;
    private final String unit;

    SimpleMetricDescriptor(String name, String description, String unit) {
        // A null field fails here with NullPointerException naming the field, so equals and
        // hashCode can skip null checks.
        this.name = Objects.requireNonNull(name, "name");
        this.description = Objects.requireNonNull(description, "description");
        this.unit = Objects.requireNonNull(unit, "unit");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public boolean equals(Object other) {
        // Only another SimpleMetricDescriptor can be equal, so a SimpleTagDescriptor with the same
        // three strings is not.
        return other instanceof SimpleMetricDescriptor && name.equals(((SimpleMetricDescriptor) other).name)
                && description.equals(((SimpleMetricDescriptor) other).description) && unit.equals(((SimpleMetricDescriptor) other).unit);
    }

    @Override
    public int hashCode() {
        // Built from the fields equals compares, so equal descriptors hash alike.
        return Objects.hash(name, description, unit);
    }
}
