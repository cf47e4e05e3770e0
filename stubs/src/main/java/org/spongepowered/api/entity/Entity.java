// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.entity;

import com.flowpowered.math.vector.Vector3d;

import java.util.EnumMap;
import java.util.Map;

import org.spongepowered.api.data.key.Keys;

/**
 * Has a type and a fixed position, with values kept per key in a map.
 */
public final class Entity {
   private final EntityTypes type;
   private final Vector3d position;
   private final Map<Keys, Object> values = new EnumMap<>(Keys.class);

   public Entity(EntityTypes type, Vector3d position) {
      this.type = type;
      this.position = position;
   }

   public EntityTypes getType() {
      return type;
   }

   public Vector3d getPosition() {
      return position;
   }

   public void offer(Keys key, Object value) {
      values.put(key, value);
   }

   public Object get(Keys key) {
      return values.get(key);
   }
}
