// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.block;

public final class BlockState {
   private final BlockType type;

   public BlockState(BlockType type) {
      this.type = type;
   }

   public BlockType getType() {
      return type;
   }
}
