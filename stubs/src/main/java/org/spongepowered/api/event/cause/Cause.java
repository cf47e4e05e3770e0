// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.event.cause;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public final class Cause {
   private final List<Object> causes;

   public Cause(Object... causes) {
      this.causes = Arrays.asList(causes);
   }

   public Object root() {
      return causes.get(0);
   }

   public <T> Optional<T> first(Class<T> target) {
      return causes.stream().filter(target::isInstance).map(target::cast).findFirst();
   }
}
