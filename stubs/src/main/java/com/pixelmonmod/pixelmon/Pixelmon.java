// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Pixelmon {
   public static final StorageManager storageManager = new StorageManager();

   public static class StorageManager {
      private final Map<UUID, PartyStorage> parties = new HashMap<>();

      public PartyStorage getParty(UUID uuid) {
         return parties.computeIfAbsent(uuid, id -> new PartyStorage());
      }
   }

   /** A player's six party slots, numbered from 0; an empty slot holds null. */
   public static class PartyStorage {
      private final Pokemon[] slots = new Pokemon[6];

      public Pokemon get(int slot) {
         return slots[slot];
      }

      public void set(int slot, Pokemon pokemon) {
         slots[slot] = pokemon;
      }
   }
}
