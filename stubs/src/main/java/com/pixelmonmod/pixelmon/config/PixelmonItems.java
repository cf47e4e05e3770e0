// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon.config;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;

public class PixelmonItems {
   public static Item ranchUpgrade;
   private static List<Item> allItems;

   /** Called by the stand-in server as it starts: registers new items at their default sizes. */
   public static void init() {
      ranchUpgrade = new Item("pixelmon:ranch_upgrade", 16);
      allItems = Arrays.asList(ranchUpgrade, new Item("pixelmon:ranch", 64), new Item("pixelmon:healer", 64),
              new Item("pixelmon:rare_candy", 64), new Item("pixelmon:poke_ball", 64), new Item("pixelmon:exp_all", 1));
   }

   public static List<Item> getAllItems() {
      return allItems;
   }

   /** The item whose id is pixelmon:<name>, or null. */
   public static Item getItemFromName(String name) {
      for (Item item : allItems) {
         if (item.getId().equals("pixelmon:" + name)) {
            return item;
         }
      }
      return null;
   }
}
