// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EventManager {
   private final List<Object> listeners = new ArrayList<>();

   public void registerListeners(Object plugin, Object listener) {
      listeners.add(listener);
   }

   /** Hands the event to every registered @Listener method whose parameter type it matches. */
   public void post(Object event) {
      for (Object listener : new ArrayList<>(listeners)) {
         for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(Listener.class) && method.getParameterTypes()[0].isInstance(event)) {
               try {
                  method.invoke(listener, event);
               } catch (ReflectiveOperationException e) {
                  e.printStackTrace();
               }
            }
         }
      }
   }
}
