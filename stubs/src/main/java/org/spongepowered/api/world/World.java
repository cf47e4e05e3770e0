// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.world;

import com.flowpowered.math.vector.Vector3d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.spongepowered.api.entity.Entity;
import org.spongepowered.api.entity.EntityTypes;
import org.spongepowered.api.world.extent.Extent;

public class World implements Extent {
   private final List<Entity> entities = new ArrayList<>();
   private final Map<Vector3d, Object> tileEntities = new HashMap<>();

   @Override
   public Entity createEntity(EntityTypes type, Vector3d position) {
      return new Entity(type, position);
   }

   @Override
   public boolean spawnEntity(Entity entity) {
      // No spawn event is posted, so listeners can't cancel the spawn as in Sponge; the add always
      // returns true.
      return entities.add(entity);
   }

   @Override
   public Optional<Object> getTileEntity(Vector3d position) {
      return Optional.ofNullable(tileEntities.get(position));
   }

   public void setTileEntity(Vector3d position, Object tileEntity) {
      tileEntities.put(position, tileEntity);
   }

   /** Every entity spawned so far, oldest first. */
   public List<Entity> getEntities() {
      return entities;
   }
}
