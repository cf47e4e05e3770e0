// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command.args;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class CommandContext {
   private final Map<String, Object> values = new HashMap<>();

   void putArg(String key, Object value) {
      values.put(key, value);
   }

   @SuppressWarnings("unchecked")
   public <T> Optional<T> getOne(String key) {
      return Optional.ofNullable((T) values.get(key));
   }
}
