// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.IVStore;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

/**
 * Holds a species, a changeable growth and IVs, all given at construction.
 */
public class Pokemon {
   private final EnumSpecies species;
   private EnumGrowth growth;
   private final IVStore ivs;

   public Pokemon(EnumSpecies species, EnumGrowth growth, IVStore ivs) {
      this.species = species;
      this.growth = growth;
      this.ivs = ivs;
   }

   public EnumSpecies getSpecies() {
      return species;
   }

   public EnumGrowth getGrowth() {
      return growth;
   }

   public void setGrowth(EnumGrowth growth) {
      this.growth = growth;
   }

   public IVStore getIVs() {
      return ivs;
   }
}
