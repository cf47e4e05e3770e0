/*
 * Refunds ranch upgrades when a player with the refund permission breaks a Pixelmon ranch block.
 * It scans the break transactions for the first one whose original block is a ranch block. It then
 * reads that block's tile entity bounds and turns the width beyond the base size into a number of
 * upgrade items, which are dropped at the block's location. Breaks whose direct source is not a
 * player, or whose player lacks the permission, are ignored.
 */
package com.dormetia.pixelmonaddonsc.events;

import com.dormetia.pixelmonaddonsc.util.WorldMethods;
import com.pixelmonmod.pixelmon.blocks.tileEntities.TileEntityRanchBlock;
import com.pixelmonmod.pixelmon.config.PixelmonBlocks;
import com.pixelmonmod.pixelmon.config.PixelmonItems;

import java.util.Iterator;

import org.spongepowered.api.block.BlockSnapshot;
import org.spongepowered.api.block.BlockState;
import org.spongepowered.api.block.BlockType;
import org.spongepowered.api.data.Transaction;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.block.ChangeBlockEvent;
import org.spongepowered.api.item.ItemType;
import org.spongepowered.api.item.inventory.ItemStack;
import org.spongepowered.api.world.Location;
import org.spongepowered.api.world.World;

public class BlockBreakEvent {
   @Listener
   public void onRanchBlockBreak(ChangeBlockEvent.Break e) {
      BlockType blockType;
      if (e.getSource() instanceof Player) {
         Player player = (Player)e.getSource();
         if (player.hasPermission("pixelmonaddonsc.ranchblock.refund")) {
            Iterator<Transaction<BlockSnapshot>> iterator = e.getTransactions().iterator();

            Transaction<BlockSnapshot> tr;
            BlockSnapshot block;
            // Stops at the first ranch block and returns without effect if no transaction holds
            // one, so at most one ranch is refunded per event.
            do {
               if (!iterator.hasNext()) {
                  return;
               }

               tr = iterator.next();
               block = tr.getOriginal();
               BlockState blockState = block.getState();
               blockType = blockState.getType();
            } while(blockType != PixelmonBlocks.ranchBlock);

            Location<World> location = block.getLocation().get();
            TileEntityRanchBlock ranchBlock = (TileEntityRanchBlock)location.getTileEntity().get();
            int x1 = ranchBlock.getBounds().left;
            int x2 = ranchBlock.getBounds().right;
            int z1 = ranchBlock.getBounds().top;
            int z2 = ranchBlock.getBounds().bottom;
            int xWidth = Math.abs(x1 - x2);
            int zWidth = Math.abs(z1 - z2);
            int defaultWidth = 8;
            // Each block of width beyond 8 on either axis counts as one upgrade. Example: bounds 0
            // to 10 by 0 to 9 give widths 10 and 9, so (10-8)+(9-8) = 3 upgrade items.
            int numUpgrades = xWidth - defaultWidth + (zWidth - defaultWidth);
            // An unexpanded ranch has nothing to refund
            if (numUpgrades > 0) {
               ItemStack ranchUpgrades = ItemStack.builder().itemType((ItemType) PixelmonItems.ranchUpgrade).quantity(numUpgrades).build();
               // The break event itself is left uncancelled; the refund stack is spawned in
               // addition to whatever the break produces.
               WorldMethods.SpawnItem(ranchUpgrades, location);
            }
         }
      }

   }
}
