// Stand-in for the host (Minecraft 1.12.2): only what the plug-in and the stand-in server call.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.api.item.ItemType;

public class Item implements ItemType {
   private static final Map<String, Item> REGISTRY = new HashMap<>();

   static {
      new Item("minecraft:diamond_pickaxe", 1);
      new Item("minecraft:iron_pickaxe", 1);
   }

   private final String id;
   private int maxStackSize;

   /** Registers the item under its id, in place of any item registered there before. */
   public Item(String id, int maxStackSize) {
      this.id = id;
      this.maxStackSize = maxStackSize;
      REGISTRY.put(id, this);
   }

   /** Sets the max stack size. */
   public Item func_77625_d(int maxStackSize) {
      this.maxStackSize = maxStackSize;
      return this;
   }

   /** The item registered under the id, or null. */
   public static Item func_111206_d(String id) {
      return REGISTRY.get(id);
   }

   @Override
   public String getId() {
      return id;
   }

   @Override
   public int getMaxStackQuantity() {
      return maxStackSize;
   }
}
