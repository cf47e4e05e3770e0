// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public class IVStore {
   private final int[] values = new int[StatsType.values().length];

   /** The IVs of the six battle stats, in the order of StatsType. */
   public IVStore(int... battleStats) {
      System.arraycopy(battleStats, 0, values, 0, 6);
   }

   public int getStat(StatsType stat) {
      return values[stat.ordinal()];
   }

   public void setStat(StatsType stat, int value) {
      values[stat.ordinal()] = value;
   }

   /** The six battle stats' total out of 186, as a percentage with that many decimals. */
   public String getPercentageString(int decimals) {
      int total = 0;
      for (int i = 0; i < 6; i++) {
         total += values[i];
      }
      return String.format("%." + decimals + "f", total * 100 / 186.0);
   }
}
