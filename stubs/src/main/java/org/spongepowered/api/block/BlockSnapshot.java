// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.block;

import java.util.Optional;

import org.spongepowered.api.world.Location;
import org.spongepowered.api.world.World;

public final class BlockSnapshot {
   private final BlockState state;
   private final Location<World> location;

   public BlockSnapshot(BlockState state, Location<World> location) {
      this.state = state;
      this.location = location;
   }

   public BlockState getState() {
      return state;
   }

   public Optional<Location<World>> getLocation() {
      return Optional.of(location);
   }
}
