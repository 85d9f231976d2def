/*
 * An immutable value object: all three strings are required, and equality needs all three to
 * match.
 */
package unnamed;

import java.util.Objects;

/** A tag descriptor holding its name, description and unit. */
final class SimpleTagDescriptor extends Descriptor.TagDescriptor {
    private final String name;
    private final String description;
    private final String unit;

    SimpleTagDescriptor(String name, String description, String unit) {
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
        // Only another SimpleTagDescriptor can be equal, so a metric descriptor with the same
        // strings is not.
        return other instanceof SimpleTagDescriptor && name.equals(((SimpleTagDescriptor) other).name)
                && description.equals(((SimpleTagDescriptor) other).description) && unit.equals(((SimpleTagDescriptor) other).unit);
    }

    @Override
    public int hashCode() {
        // Uses the fields equals compares, keeping the two consistent.
        return Objects.hash(name, description, unit);
    }
}
