// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.data.manipulator.mutable.item;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.api.item.enchantment.Enchantment;

public final class EnchantmentData {
   private final List<Enchantment> enchantments;

   public EnchantmentData(List<Enchantment> enchantments) {
      this.enchantments = enchantments;
   }

   public List<Enchantment> asList() {
      return new ArrayList<>(enchantments);
   }
}
