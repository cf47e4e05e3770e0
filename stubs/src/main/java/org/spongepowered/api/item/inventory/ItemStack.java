// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.item.inventory;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.item.Item;

import org.spongepowered.api.block.BlockSnapshot;
import org.spongepowered.api.data.manipulator.mutable.item.EnchantmentData;
import org.spongepowered.api.item.ItemType;
import org.spongepowered.api.item.enchantment.Enchantment;

public final class ItemStack {
   private final ItemType type;
   private final int quantity;
   private final List<Enchantment> enchantments;

   public ItemStack(ItemType type, int quantity, Enchantment... enchantments) {
      this.type = type;
      this.quantity = quantity;
      this.enchantments = Arrays.asList(enchantments);
   }

   public static Builder builder() {
      return new Builder();
   }

   public ItemType getType() {
      return type;
   }

   public int getQuantity() {
      return quantity;
   }

   /** Only EnchantmentData is held: the stack's enchantments, empty when it has none. */
   public <T> Optional<T> getOrCreate(Class<T> manipulator) {
      // Other manipulator classes make the cast throw, where Sponge returns an empty Optional.
      return Optional.of(manipulator.cast(new EnchantmentData(enchantments)));
   }

   public ItemStack createSnapshot() {
      return new ItemStack(type, quantity, enchantments.toArray(new Enchantment[0]));
   }

   public static final class Builder {
      private ItemType type;
      private int quantity = 1;

      public Builder itemType(ItemType type) {
         this.type = type;
         return this;
      }

      public Builder quantity(int quantity) {
         this.quantity = quantity;
         return this;
      }

      /** The item registered under the id of the snapshot's block. */
      public Builder fromBlockSnapshot(BlockSnapshot snapshot) {
         return itemType(Item.func_111206_d(snapshot.getState().getType().getId()));
      }

      public ItemStack build() {
         // A missing item type is not rejected here, unlike Sponge's builder, which throws.
         return new ItemStack(type, quantity);
      }
   }
}
