// Stand-in for the host server (Sponge on Minecraft 1.12.2 with Pixelmon), which can't be had here:
// it creates the plug-in, starts it, and lets one player type commands and act in the world.
package standin;

import com.dormetia.pixelmonaddonsc.Main;
import com.flowpowered.math.vector.Vector3d;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.blocks.tileEntities.TileEntityRanchBlock;
import com.pixelmonmod.pixelmon.config.PixelmonBlocks;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.IVStore;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import javax.inject.Inject;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import ninja.leaping.configurate.hocon.HoconConfigurationLoader;

import org.spongepowered.api.Sponge;
import org.spongepowered.api.block.BlockSnapshot;
import org.spongepowered.api.block.BlockState;
import org.spongepowered.api.data.Transaction;
import org.spongepowered.api.data.key.Keys;
import org.spongepowered.api.data.type.HandTypes;
import org.spongepowered.api.entity.Entity;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.event.block.ChangeBlockEvent;
import org.spongepowered.api.event.cause.Cause;
import org.spongepowered.api.event.game.state.GameStartedServerEvent;
import org.spongepowered.api.event.item.inventory.DropItemEvent;
import org.spongepowered.api.item.enchantment.Enchantment;
import org.spongepowered.api.item.enchantment.EnchantmentTypes;
import org.spongepowered.api.item.inventory.ItemStack;
import org.spongepowered.api.plugin.Plugin;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.world.Location;
import org.spongepowered.api.world.World;

public class Server {
   static final String USAGE = "Usage: /<command> [args] | perm <node> | party <slot 1-6> <species> <growth> <hp> <atk> <def>"
           + " <spatk> <spdef> <speed> | hold <item id> [silk] | break <block id> [left right top bottom] | item <name>";
   private static final List<Block> BLOCKS = Arrays.asList(PixelmonBlocks.ranchBlock, PixelmonBlocks.healer);

   private final PrintStream out;
   private final Player player = new Player(this::print);
   private final World world = new World();

   /** Starts a server whose config folder is under root, and starts the plug-in in it. */
   public Server(Path root, PrintStream out) throws IllegalAccessException {
      this.out = out;
      Sponge.start();
      PixelmonItems.init();
      Main plugin = new Main();
      String id = Main.class.getAnnotation(Plugin.class).id();
      Path config = root.resolve("config").resolve(id + ".conf");
      for (Field field : Main.class.getDeclaredFields()) {
         if (field.isAnnotationPresent(Inject.class)) {
            Class<?> type = field.getType();
            field.setAccessible(true);
            // Any @Inject field that is neither a Logger nor a Path gets a config loader whatever
            // its type, whereas Sponge's injector resolves each field by its declared type and
            // qualifiers.
            field.set(plugin, type == Logger.class ? Logger.getLogger(id)
                    : type == Path.class ? config : HoconConfigurationLoader.builder().setPath(config).build());
         }
      }
      Sponge.getEventManager().registerListeners(plugin, plugin);
      // Only this lifecycle event is posted, whereas Sponge posts construction,
      // pre-initialization, initialization and other state events before it.
      Sponge.getEventManager().post(new GameStartedServerEvent());
   }

   public static void main(String[] args) throws Exception {
      Server server = new Server(Paths.get(""), System.out);
      System.out.println("Server started. " + USAGE);
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      for (String line = in.readLine(); line != null; line = in.readLine()) {
         server.handle(line.trim());
      }
   }

   /** Acts on one typed line as the player. */
   public void handle(String line) {
      String[] words = line.split("\\s+");
      try {
         if (line.startsWith("/")) {
            Sponge.getCommandManager().process(player, line);
         } else if (words[0].equals("perm") && words.length == 2) {
            player.grantPermission(words[1]);
            out.println("Granted " + words[1]);
         } else if (words[0].equals("party") && words.length == 10) {
            int[] ivs = Arrays.stream(words, 4, 10).mapToInt(Integer::parseInt).toArray();
            Pokemon pokemon = new Pokemon(EnumSpecies.valueOf(words[2]), EnumGrowth.valueOf(words[3]), new IVStore(ivs));
            Pixelmon.storageManager.getParty(player.getUniqueId()).set(Integer.parseInt(words[1]) - 1, pokemon);
            out.println("Party slot " + words[1] + ": " + words[2]);
         } else if (words[0].equals("hold") && Item.func_111206_d(words[1]) != null
                 && (words.length == 2 || words.length == 3 && words[2].equals("silk"))) {
            Enchantment[] enchantments = words.length == 3 ? new Enchantment[] { new Enchantment(EnchantmentTypes.SILK_TOUCH) } : new Enchantment[0];
            player.setItemInHand(HandTypes.MAIN_HAND, new ItemStack(Item.func_111206_d(words[1]), 1, enchantments));
            out.println("Holding " + String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
         } else if (words[0].equals("break") && (words.length == 2 || words.length == 6)) {
            breakBlock(words);
         } else if (words[0].equals("item") && words.length == 2 && PixelmonItems.getItemFromName(words[1]) != null) {
            out.println(words[1] + " max stack size: " + PixelmonItems.getItemFromName(words[1]).getMaxStackQuantity());
         } else {
            out.println(USAGE);
         }
      } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
         out.println(USAGE);
      }
   }

   private void breakBlock(String[] words) {
      Block block = BLOCKS.stream().filter(b -> b.getId().equals(words[1])).findFirst().orElseThrow(IllegalArgumentException::new);
      Location<World> location = new Location<>(world, new Vector3d(0, 64, 0));
      if (block == PixelmonBlocks.ranchBlock) {
         int[] bounds = { 0, 8, 0, 8 };
         for (int i = 2; i < words.length; i++) {
            bounds[i - 2] = Integer.parseInt(words[i]);
         }
         world.setTileEntity(location.getPosition(), new TileEntityRanchBlock(bounds[0], bounds[1], bounds[2], bounds[3]));
      }
      BlockSnapshot snapshot = new BlockSnapshot(new BlockState(block), location);
      int spawned = world.getEntities().size();
      Sponge.getEventManager().post(new ChangeBlockEvent.Break(new Cause(player), Collections.singletonList(new Transaction<>(snapshot))));
      // The drop event is posted even when a listener cancelled the break event, whereas on Sponge
      // a cancelled break leaves the block and its drops in place.
      DropItemEvent.Destruct drops = new DropItemEvent.Destruct(new Cause(snapshot, player));
      Sponge.getEventManager().post(drops);
      out.println("Broke " + block.getId() + (drops.isCancelled() ? "; a listener cancelled its default drops" : " with its default drops"));
      // Default drops never appear as entities, so only entities spawned by listeners are listed;
      // a real server would also spawn uncancelled drops into the world.
      for (Entity entity : world.getEntities().subList(spawned, world.getEntities().size())) {
         ItemStack item = (ItemStack) entity.get(Keys.REPRESENTED_ITEM);
         out.println("Spawned " + entity.getType() + " " + item.getType().getId() + " x" + item.getQuantity() + " at " + entity.getPosition());
      }
   }

   private void print(Text message) {
      out.println(message.toPlain());
      printActions(message);
   }

   private void printActions(Text text) {
      text.getHoverAction().ifPresent(hover -> out.println("  hover: " + hover.toPlain().replace("\n", " | ")));
      text.getClickAction().ifPresent(command -> out.println("  click: " + command));
      text.getChildren().forEach(this::printActions);
   }
}
