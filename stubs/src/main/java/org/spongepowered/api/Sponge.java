// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api;

import org.spongepowered.api.asset.AssetManager;
import org.spongepowered.api.command.CommandManager;
import org.spongepowered.api.event.CauseStackManager;
import org.spongepowered.api.event.EventManager;

public final class Sponge {
   private static EventManager eventManager;
   private static CommandManager commandManager;
   private static final AssetManager assetManager = new AssetManager();
   private static final CauseStackManager causeStackManager = new CauseStackManager();

   private Sponge() {}

   /** Called by the stand-in server as it starts: a new server has no listeners or commands yet. */
   public static void start() {
      eventManager = new EventManager();
      commandManager = new CommandManager();
   }

   public static EventManager getEventManager() {
      return eventManager;
   }

   public static CommandManager getCommandManager() {
      return commandManager;
   }

   public static AssetManager getAssetManager() {
      return assetManager;
   }

   public static CauseStackManager getCauseStackManager() {
      return causeStackManager;
   }
}
