// Stand-in for the host (Minecraft 1.12.2): only what the plug-in and the stand-in server call.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
   /** The diamond pickaxe. */
   public static final Item field_151046_w = Item.func_111206_d("minecraft:diamond_pickaxe");
   /** The iron pickaxe. */
   public static final Item field_151035_b = Item.func_111206_d("minecraft:iron_pickaxe");
}
