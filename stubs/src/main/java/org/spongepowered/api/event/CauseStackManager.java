// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.event;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumMap;
import java.util.Map;

import org.spongepowered.api.event.cause.EventContextKeys;

/**
 * Frame context never reaches events here; in Sponge it joins their cause.
 */
public final class CauseStackManager {
   private final Deque<StackFrame> frames = new ArrayDeque<>();

   public StackFrame pushCauseFrame() {
      StackFrame frame = new StackFrame();
      frames.push(frame);
      return frame;
   }

   public final class StackFrame implements AutoCloseable {
      private final Map<EventContextKeys, Object> context = new EnumMap<>(EventContextKeys.class);

      public void addContext(EventContextKeys key, Object value) {
         context.put(key, value);
      }

      @Override
      public void close() {
         frames.remove(this);
      }
   }
}
