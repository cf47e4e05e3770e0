// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.world;

import com.flowpowered.math.vector.Vector3d;

import java.util.Optional;

import org.spongepowered.api.world.extent.Extent;

public final class Location<E extends Extent> {
   private final E extent;
   private final Vector3d position;

   public Location(E extent, Vector3d position) {
      this.extent = extent;
      this.position = position;
   }

   public E getExtent() {
      return extent;
   }

   public Vector3d getPosition() {
      return position;
   }

   public Optional<Object> getTileEntity() {
      return extent.getTileEntity(position);
   }
}
