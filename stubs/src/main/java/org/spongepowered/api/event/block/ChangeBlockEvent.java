// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.event.block;

import java.util.List;

import org.spongepowered.api.block.BlockSnapshot;
import org.spongepowered.api.data.Transaction;
import org.spongepowered.api.event.Event;
import org.spongepowered.api.event.cause.Cause;

public class ChangeBlockEvent {
   public static class Break extends Event {
      private final List<Transaction<BlockSnapshot>> transactions;

      public Break(Cause cause, List<Transaction<BlockSnapshot>> transactions) {
         super(cause);
         this.transactions = transactions;
      }

      public List<Transaction<BlockSnapshot>> getTransactions() {
         return transactions;
      }
   }
}
