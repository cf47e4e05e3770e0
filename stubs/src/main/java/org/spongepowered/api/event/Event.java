// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.event;

import org.spongepowered.api.event.cause.Cause;

public abstract class Event {
   private final Cause cause;
   private boolean cancelled;

   protected Event(Cause cause) {
      this.cause = cause;
   }

   public Cause getCause() {
      return cause;
   }

   public Object getSource() {
      return cause.root();
   }

   public boolean isCancelled() {
      return cancelled;
   }

   public void setCancelled(boolean cancelled) {
      this.cancelled = cancelled;
   }
}
