// Stand-in for the host (Minecraft 1.12.2): only what the plug-in and the stand-in server call.
package net.minecraft.block;

import org.spongepowered.api.block.BlockType;

public class Block implements BlockType {
   private final String id;

   public Block(String id) {
      this.id = id;
   }

   @Override
   public String getId() {
      return id;
   }
}
