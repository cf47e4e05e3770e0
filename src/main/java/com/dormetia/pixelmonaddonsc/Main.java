/*
 * Sets up the plugin once the server has started: it records each Pixelmon item's current maximum
 * stack quantity, loads the HOCON config and applies any custom stack sizes in it, then registers
 * the two listeners and the dittofuse and base commands. The saved-defaults map is state shared
 * between startup and reload. On reload, every recorded item is first set back to its saved size
 * and only then is the config read again, so an entry removed from the config falls back to its
 * default. Both commands receive this instance, so they can call reload and read the loaded root
 * node.
 */
package com.dormetia.pixelmonaddonsc;

import com.dormetia.pixelmonaddonsc.commands.DittoFusion;
import com.dormetia.pixelmonaddonsc.commands.Reload;
import com.dormetia.pixelmonaddonsc.events.BlockBreakEvent;
import com.dormetia.pixelmonaddonsc.events.ItemDropEvent;
import com.pixelmonmod.pixelmon.config.PixelmonItems;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.inject.Inject;

import net.minecraft.item.Item;

import ninja.leaping.configurate.ConfigurationNode;
import ninja.leaping.configurate.commented.CommentedConfigurationNode;
import ninja.leaping.configurate.hocon.HoconConfigurationLoader;
import ninja.leaping.configurate.loader.ConfigurationLoader;

import org.spongepowered.api.Sponge;
import org.spongepowered.api.command.CommandManager;
import org.spongepowered.api.command.args.GenericArguments;
import org.spongepowered.api.command.spec.CommandSpec;
import org.spongepowered.api.config.DefaultConfig;
import org.spongepowered.api.event.EventManager;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.game.state.GameStartedServerEvent;
import org.spongepowered.api.item.ItemType;
import org.spongepowered.api.plugin.Plugin;
import org.spongepowered.api.text.Text;

@Plugin(id = "pixelmonaddonsc", name = "PixelmonAddonsC", version = "1.12.2-1.3.0", description = "A sidemod for pixelmon.", authors = { "ExampleAuthor" })
public class Main {
   @Inject
   private Logger logger;
   @Inject
   @DefaultConfig(sharedRoot = true)
   private Path defaultConfig;
   @Inject
   @DefaultConfig(sharedRoot = true)
   private ConfigurationLoader<CommentedConfigurationNode> configManager;
   // Filled once at server start, before any custom size is applied, so it holds the unchanged
   // values; resetting on reload depends on this.
   private HashMap<Item, Integer> defaultStackSizes = new HashMap<Item, Integer>();
   // Null until loadConfig has read the file; replaced on each successful load, and kept at its
   // previous value if loading throws.
   private ConfigurationNode rootNode;

   @Listener
   public void onServerStart(GameStartedServerEvent e) {
      // Must run before loadConfig; otherwise the recorded defaults would already contain the
      // configured sizes, and a reset could not undo them.
      this.saveDefaultStackSizes();
      this.loadConfig();
      this.registerEvents();
      this.registerCommands();
   }

   private void registerEvents() {
      EventManager em = Sponge.getEventManager();
      em.registerListeners(this, new BlockBreakEvent());
      em.registerListeners(this, new ItemDropEvent());
   }

   private void registerCommands() {
      CommandManager cm = Sponge.getCommandManager();
      cm.register(this, this.buildDittoFusionCommand(), "dittofuse", "dittofusion");
      cm.register(this, this.buildPACCommand(), "pixelmonaddonsc", "paddonsc");
   }

   private CommandSpec buildDittoFusionCommand() {
      return CommandSpec.builder()
              .description(Text.of("Fuses 2 Ditto together into 1 with improved IVs."))
              .permission("pixelmonaddonsc.command.dittofusion")
              .arguments(GenericArguments.onlyOne(GenericArguments.integer(Text.of("slot1"))),
                      GenericArguments.onlyOne(GenericArguments.integer(Text.of("slot2"))),
                      GenericArguments.optional(GenericArguments.string(Text.of("growth"))))
              .executor(new DittoFusion(this)).build();
   }

   private CommandSpec buildPACCommand() {
      return CommandSpec.builder().description(Text.of("Base command for PixelmonAddonsC."))
              .permission("pixelmonaddonsc.command.base").child(this.buildReloadCommand(), "reload").build();
   }

   private CommandSpec buildReloadCommand() {
      return CommandSpec.builder().description(Text.of("Reloads the config file."))
              .permission("pixelmonaddonsc.command.reload").executor(new Reload(this)).build();
   }

   private void saveDefaultStackSizes() {

      for (Item item : PixelmonItems.getAllItems()) {
         // The cast relies on the runtime item class also implementing Sponge's ItemType.
         ItemType itemType = (ItemType) item;
         this.defaultStackSizes.put(item, itemType.getMaxStackQuantity());
      }

   }

   private void resetStackSizes() {

      for (Item item : this.defaultStackSizes.keySet()) {
         // Writes each saved default back onto its item through func_77625_d, dropping any custom
         // size set by the previous load.
         item.func_77625_d(this.defaultStackSizes.get(item));
      }

   }

   public ConfigurationNode getConfig() {
      return this.rootNode;
   }

   public void reload() {
      // The reset comes first, so that items later removed from the config or made invalid in it
      // end up at their defaults instead of keeping the old custom size.
      this.resetStackSizes();
      this.loadConfig();
   }

   private void loadConfig() {

      try {
         ConfigurationLoader<CommentedConfigurationNode> loader = HoconConfigurationLoader.builder().setPath(this.defaultConfig).build();
         // Copies the bundled default.conf only when no config file exists yet, so edits already
         // made to the file survive; get() throws if the asset is absent.
         Sponge.getAssetManager().getAsset(this, "default.conf").get().copyToFile(this.defaultConfig, false, true);
         this.rootNode = loader.load();
         // A missing or non-boolean key reads as false, so the customStackSizes section is ignored
         // unless this flag is set.
         boolean customStackSizes = this.rootNode.getNode("enableCustomStackSizes").getBoolean();
         if (customStackSizes) {
            Map<Object, ? extends ConfigurationNode> stackSizes = this.rootNode.getNode("customStackSizes").getChildrenMap();
            Iterator<Object> iter = stackSizes.keySet().iterator();

            while(iter.hasNext()) {
               Object stack = iter.next();
               String item = stack.toString();
               // A missing or non-numeric value reads as 0 and is then rejected by the range check
               // below.
               int stackSize = stackSizes.get(stack).getInt();
               ItemType itemType = (ItemType) PixelmonItems.getItemFromName(item);
               if (itemType == null) {
            	 this.logger.warning("[PixelmonAddonsC]: Invalid item name in config. -> " + item);
               } else if (stackSize >= 1 && stackSize <= 64) {
                	  // Looks up the item by the id of the matched Sponge type and sets the new
                	  // size through func_77625_d.
                	  Item.func_111206_d(itemType.getId()).func_77625_d(stackSize);
               } else {
               this.logger.warning("[PixelmonAddonsC]: Stack size must be between 1-64 for -> " + item);
               }
            }
         }
      } catch (IOException e1) {
         // An IO failure is only printed; startup or reload carries on and rootNode keeps its
         // earlier value.
         e1.printStackTrace();
      }

   }
}
