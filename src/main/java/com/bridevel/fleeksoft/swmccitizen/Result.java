/*
 * Models an operation's outcome as one of three subclasses, Error, Idle and Success, each holding
 * an optional value beside a mutable message kept in the base class. Idle and Success start with
 * an empty message; Error requires a non-null one. The constructors taking an int mask and a
 * DefaultConstructorMarker replace each parameter whose bit is set with its default, as Kotlin
 * default arguments do. Only Success exposes its value through a getter.
 */
package com.bridevel.fleeksoft.swmccitizen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
   private String message;

   private Result(String message) {
      this.message = message;
   }

   // Bit 0 of the mask selects the default empty message.
   Result(String message, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : message);
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(String message) {
      // Rejects null, so a message set through here is never null.
      Intrinsics.checkNotNullParameter(message, "<set-?>");
      this.message = message;
   }

   public Result(String message, DefaultConstructorMarker marker) {
      this(message);
   }

   public static final class Error<T> extends Result<T> {
      private T value;

      public Error(String message, T value) {
         super(message, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(message, "message");
         this.value = value;
      }

      // Bit 1 of the mask selects the default null value.
      public Error(String message, T value, int mask, DefaultConstructorMarker marker) {
         this(message, (mask & 2) != 0 ? null : value);
      }
   }

   public static final class Idle<T> extends Result<T> {
      private T value;

      public Idle(T value) {
         super("", (DefaultConstructorMarker)null);
         this.value = value;
      }

      // Bit 0 of the mask selects the default null value.
      public Idle(T value, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? null : value);
      }
   }

   public static final class Success<T> extends Result<T> {
      private T value;

      public Success(T value) {
         super("", (DefaultConstructorMarker)null);
         this.value = value;
      }

      public final T getValue() {
         return this.value;
      }
   }
}
