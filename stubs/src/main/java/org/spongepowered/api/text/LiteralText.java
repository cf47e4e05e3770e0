// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.text;

import org.spongepowered.api.text.format.TextColors;

public final class LiteralText {
   private LiteralText() {}

   public static class Builder extends Text.Builder {
      Builder(String content) {
         super(content);
      }

      @Override
      public Builder color(TextColors color) {
         super.color(color);
         return this;
      }
   }
}
