// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.data;

public final class Transaction<T> {
   private final T original;

   public Transaction(T original) {
      this.original = original;
   }

   public T getOriginal() {
      return original;
   }
}
