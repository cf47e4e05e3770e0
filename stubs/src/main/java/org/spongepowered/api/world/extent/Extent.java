// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.world.extent;

import com.flowpowered.math.vector.Vector3d;

import java.util.Optional;

import org.spongepowered.api.entity.Entity;
import org.spongepowered.api.entity.EntityTypes;

public interface Extent {
   Entity createEntity(EntityTypes type, Vector3d position);

   boolean spawnEntity(Entity entity);

   Optional<Object> getTileEntity(Vector3d position);
}
