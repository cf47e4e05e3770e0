// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.item.enchantment;

public final class Enchantment {
   private final EnchantmentTypes type;

   public Enchantment(EnchantmentTypes type) {
      this.type = type;
   }

   public EnchantmentTypes getType() {
      return type;
   }
}
