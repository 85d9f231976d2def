/*
 * Describes metrics and tags by name, description and unit, built through the static create
 * factories, which check the name before returning the simple implementations. Because the
 * Descriptor constructor is private, subclasses can only be declared inside Descriptor.
 */
package unnamed;

public abstract class Descriptor {
   private Descriptor() {
   }

   public abstract static class MetricDescriptor extends Descriptor {
      MetricDescriptor() {
         super();
      }

      public abstract String getName();

      public abstract String getDescription();

      public abstract String getUnit();

      public static Descriptor.MetricDescriptor create(String name, String description, String unit) {
         // A name passes only if it is ASCII and at most 255 characters, so 255 characters is
         // accepted and 256 is rejected. Description and unit are not checked.
         Preconditions.checkArgument(
                 StringUtils.isAsciiString(name) && name.length() <= 255,
                 "Name should be a ASCII string with a length no greater than 255 characters."
         );
         return new SimpleMetricDescriptor(name, description, unit);
      }
   }

   public abstract static class TagDescriptor extends Descriptor {
      TagDescriptor() {
         super();
      }

      public abstract String getName();

      public abstract String getDescription();

      public abstract String getUnit();

      public static Descriptor.TagDescriptor create(String name, String description, String unit) {
         Preconditions.checkArgument(
                 StringUtils.isAsciiString(name) && name.length() <= 255,
                 "Name should be a ASCII string with a length no greater than 255 characters."
         );
         return new SimpleTagDescriptor(name, description, unit);
      }
   }
}
