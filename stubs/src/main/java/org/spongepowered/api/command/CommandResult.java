// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command;

public final class CommandResult {
   private static final CommandResult SUCCESS = new CommandResult();
   private static final CommandResult EMPTY = new CommandResult();

   private CommandResult() {}

   public static CommandResult success() {
      return SUCCESS;
   }

   public static CommandResult empty() {
      return EMPTY;
   }
}
