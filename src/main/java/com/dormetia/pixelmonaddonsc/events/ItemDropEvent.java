/*
 * Replaces the drops of a destroyed Pixelmon healer with a single healer item when the breaking
 * player qualifies. To qualify, the player must hold one of two specific tools in the main hand.
 * The player must also either have the plain receive permission, or have the silk permission while
 * the tool carries Silk Touch. When the player qualifies and the event source is a healer block
 * snapshot, the event's own drops are cancelled and one healer item is spawned at the block's
 * location.
 */
package com.dormetia.pixelmonaddonsc.events;

import com.dormetia.pixelmonaddonsc.util.WorldMethods;
import com.pixelmonmod.pixelmon.config.PixelmonBlocks;

import java.util.Iterator;
import java.util.Optional;

import net.minecraft.init.Items;

import org.spongepowered.api.block.BlockSnapshot;
import org.spongepowered.api.block.BlockState;
import org.spongepowered.api.block.BlockType;
import org.spongepowered.api.data.manipulator.mutable.item.EnchantmentData;
import org.spongepowered.api.data.type.HandTypes;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.item.inventory.DropItemEvent;
import org.spongepowered.api.item.ItemType;
import org.spongepowered.api.item.enchantment.Enchantment;
import org.spongepowered.api.item.enchantment.EnchantmentTypes;
import org.spongepowered.api.item.inventory.ItemStack;
import org.spongepowered.api.world.Location;
import org.spongepowered.api.world.World;

public class ItemDropEvent {
   @Listener
   public void onHealerBlockBreak(DropItemEvent.Destruct e) {
      // The player is taken from anywhere in the cause, not only from its root.
      Optional<Player> optPlayer = e.getCause().first(Player.class);
      if (optPlayer.isPresent()) {
         Player player = optPlayer.get();
         Optional<ItemStack> heldItem = player.getItemInHand(HandTypes.MAIN_HAND);
         boolean dropHealer = false;
         if (heldItem.isPresent()) {
            if (heldItem.get().getType() == Items.field_151046_w || heldItem.get().getType() == Items.field_151035_b) {
               // getOrCreate yields an empty enchantment list for an unenchanted tool, so the loop
               // below finds nothing and hasSilkTool stays false.
               EnchantmentData enchants = heldItem.get().getOrCreate(EnchantmentData.class).get();
               boolean hasSilkTool = false;
               Iterator<Enchantment> enchantIterator = enchants.asList().iterator();

               while(enchantIterator.hasNext()) {
                  Enchantment enchant = enchantIterator.next();
                  if (enchant.getType() == EnchantmentTypes.SILK_TOUCH) {
                     hasSilkTool = true;
                     break;
                  }
               }

               // The plain permission is enough whatever the enchantments; the silk permission
               // counts only together with Silk Touch. Holding any other item leaves dropHealer
               // false.
               if (player.hasPermission("pixelmonaddonsc.healer.receive")) {
                  dropHealer = true;
               } else if (player.hasPermission("pixelmonaddonsc.healer.receive.silk") && hasSilkTool) {
                  dropHealer = true;
               }
            }

            if (dropHealer && e.getSource() instanceof BlockSnapshot) {
               BlockSnapshot block = (BlockSnapshot)e.getSource();
               BlockState blockState = block.getState();
               BlockType blockType = blockState.getType();
               if (blockType == PixelmonBlocks.healer) {
                  Location<World> location = block.getLocation().get();
                  // The item type is derived from the block snapshot, and a second stack is built
                  // from that type alone, so the spawned item is a plain single healer.
                  ItemType healerType = ItemStack.builder().fromBlockSnapshot(block).quantity(1).build().getType();
                  ItemStack healer = ItemStack.builder().itemType(healerType).quantity(1).build();
                  // Cancelling removes the event's own drops, so only this single healer item
                  // appears.
                  e.setCancelled(true);
                  WorldMethods.SpawnItem(healer, location);
               }
            }

         }
      }
   }
}
