// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.event.item.inventory;

import org.spongepowered.api.event.Event;
import org.spongepowered.api.event.cause.Cause;

public class DropItemEvent {
   /** The drops of a destroyed block; cancelling it removes them. */
   public static class Destruct extends Event {
      public Destruct(Cause cause) {
         super(cause);
      }
   }
}
